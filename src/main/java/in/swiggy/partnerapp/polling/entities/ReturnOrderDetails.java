/*
 * Return status and OTP decoded by Gson; this class has no accessors.
 */
package in.swiggy.partnerapp.polling.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReturnOrderDetails implements Serializable {
    @SerializedName("returnStatus")
    private String mReturnStatus;

    @SerializedName("otp")
    private String mOtp;
}

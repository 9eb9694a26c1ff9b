/*
 * Special-instruction opt-in flag, instruction text and status string, read from the si_ keys.
 */
package in.swiggy.partnerapp.polling.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpecialInstructions implements Serializable {
    @SerializedName("si_opted_in")
    public boolean siOptedIn;

    @SerializedName("si_cx_instruction")
    public String siCxInstruction;

    @SerializedName("si_status")
    public String siStatus;
}

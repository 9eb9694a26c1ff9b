/*
 * Declares the Retrofit calls the native side makes: fetching new orders, registering a device for
 * notifications, and fetching item reminders. All three are POSTs with relative paths, so the host
 * comes from whatever Retrofit instance creates this service. Every caller passes the user-agent,
 * Accept, Content-Type and accessToken headers explicitly on each call, because no header is fixed
 * in the annotations.
 */
package in.swiggy.partnerapp.api;

import in.swiggy.partnerapp.entities.AddDeviceData;
import in.swiggy.partnerapp.entities.FetchItemRemindersResponseData;
import in.swiggy.partnerapp.polling.entities.FetchOrderRequestData;
import in.swiggy.partnerapp.polling.entities.FetchOrderResponseData;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PartnerApiService {
    /**
     * Unlike the other two calls, this one also sends a versionName header. The body object is
     * serialised by the Retrofit converter.
     */
    @POST("orders/v1/fetchOrders/")
    public Call<FetchOrderResponseData> getNewOrders(@Header("user-agent") String userAgent,
                                                     @Header("Accept") String accept,
                                                     @Header("Content-Type") String contentType,
                                                     @Header("accessToken") String accessToken,
                                                     @Header("versionName") String versionName,
                                                     @Body FetchOrderRequestData bodyData);

    /**
     * The body is a free-form map, so the caller alone decides which fields are sent.
     */
    @POST("notification/v1/deviceAdd/")
    public Call<AddDeviceData> updateNotificationInfo(@Header("user-agent") String userAgent,
                                                      @Header("Accept") String accept,
                                                      @Header("Content-Type") String contentType,
                                                      @Header("accessToken") String accessToken,
                                                      @Body Map<String, Object> bodyData);

    /**
     * The `deviceUniqueId` argument is sent as the user-agent header. The body maps each key to a
     * list of integer ids.
     */
    @POST("items-in-stock/fetch-reminder/")
    Call<FetchItemRemindersResponseData> fetchItemReminders(@Header("user-agent") String deviceUniqueId,
                                                            @Header("Accept") String accept,
                                                            @Header("Content-Type") String contentType,
                                                            @Header("accessToken") String accessToken,
                                                            @Body Map<String, List<Integer>> restIdsMap);

}

/*
 * Gson model of a push notification payload, where each private String field is filled from the
 * JSON key named in its SerializedName annotation. The class has no constructor logic, setters or
 * getters, so the fields are set by Gson reflection. Within the class, only toString reads them,
 * printing every field in one line for logging.
 */
package in.swiggy.partnerapp.notifications;

import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class PushNotificationData {
    @SerializedName("body")
    private String body;

    @SerializedName("imageId")
    private String imageId;

    @SerializedName("pushFrom")
    private String pushFrom;

    @SerializedName("metaInfo")
    private String metaInfo;

    @SerializedName("key")
    private String key;

    @SerializedName("title")
    private String title;

    @SerializedName("timeToLive")
    private String timeToLive;

    @SerializedName("landingActivity")
    private String landingActivity;

    @Override
    public String toString() {
        return "ClassPojo [body = " + body + ", title = " + title + ", imageId = " + imageId + ", landingActivity = " + landingActivity + ", metaInfo = " + metaInfo + ", pushFrom = " + pushFrom + ", key = " + key + ", timeToLive = " + timeToLive + "]";
    }
}

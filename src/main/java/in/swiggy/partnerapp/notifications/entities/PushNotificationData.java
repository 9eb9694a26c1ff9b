/*
 * Holds a push payload that Gson fills by the serialized field names. It offers getters for the
 * display fields and for priority and time to live. The metaInfo field is itself a JSON string and
 * is parsed into a string map only when asked for.
 */
package in.swiggy.partnerapp.notifications.entities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.HashMap;

@Instrumented
public class PushNotificationData {
    @SerializedName("imageId")
    private String imageId;

    @SerializedName("body")
    private String body;

    @SerializedName("title")
    private String title;

    @SerializedName("metaInfo")
    private String metaInfo;

    @SerializedName("priority")
    private String priority;

    @SerializedName("timeToLive")
    private String timeToLive;

    @SerializedName("pushFrom")
    private String pushFrom;

    @SerializedName("key")
    private String key;

    @SerializedName("landingActivity")
    private String landingActivity;

    public String getLandingActivity ()
    {
        return landingActivity;
    }


    public String getImageId ()
    {
        return imageId;
    }


    public String getBody ()
    {
        return body;
    }


    public String getTitle ()
    {
        return title;
    }

    /**
     * Parses metaInfo with a fresh Gson on every call, so each call returns a new map. For a
     * metaInfo of {"a":"1"}, the result maps a to 1. A null or empty metaInfo returns null rather
     * than an empty map. The raw HashMap return type leaves callers with unchecked entries.
     */
    public HashMap getMetaInfo() {
        Gson gson = new Gson();
        if(!TextUtils.isEmpty(metaInfo)) {
            // The anonymous TypeToken subclass keeps the generic String-to-String type that
            // erasure would otherwise drop.
            Type type = new TypeToken<HashMap<String, String>>() {}.getType();
            HashMap<String, String> metaInfoMap = GsonInstrumentation.fromJson(gson,metaInfo, type);
            return metaInfoMap;
        }
        return null;
    }

    public String getPriority() {
        return priority;
    }

    public String getTimeToLive() {
        return timeToLive;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [body = "+body+", title = "+title+", imageId = "+imageId+", landingActivity = "+landingActivity+", metaInfo = "+metaInfo+", pushFrom = "+pushFrom+", key = "+key+", timeToLive = "+timeToLive+"]";
    }
}

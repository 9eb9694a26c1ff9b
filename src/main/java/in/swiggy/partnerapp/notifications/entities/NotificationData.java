/*
 * Builds a notification record from a string map, keeping its eventId and eventType and parsing
 * the optional extras entry as JSON.
 */
package in.swiggy.partnerapp.notifications.entities;

import android.text.TextUtils;

import in.swiggy.partnerapp.logger.AnalyticsUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationData {
    private String mEventId;
    private String mEventType;
    private JSONObject mExtras;

    /**
     * Missing keys leave the fields null. When extras is absent or empty, mExtras stays null. When
     * extras is malformed JSON, the error is printed and reported, mExtras stays null, and the
     * object is still built. Callers should check hasExtras before using getExtras.
     */
    public NotificationData(final Map<String, String> data){
        this.mEventId = data.get("eventId");
        this.mEventType = data.get("eventType");

        //if extras exists in the json
        String extras = data.get("extras");
        if(!TextUtils.isEmpty(extras)){
            try {
                mExtras  = new JSONObject(extras);
            } catch (JSONException e) {
                e.printStackTrace();
                AnalyticsUtils.getInstance().newRelicHandledException("NotificationData constructor", e);
            }
        }
    }

    @Override
    public String toString() {
        return "NotificationData{" +
                "mEventId='" + mEventId + '\'' +
                ", mEventType='" + mEventType + '\'' +
                ", mExtras='" + mExtras + '\'' +
                '}';
    }

    public String getEventId() {
        return mEventId;
    }

    public JSONObject getExtras() {
        return mExtras;
    }

    public boolean hasExtras() {
        return mExtras != null;
    }
}

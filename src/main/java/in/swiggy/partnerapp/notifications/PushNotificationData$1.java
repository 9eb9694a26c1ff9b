/*
 * Gson type token that captures HashMap<String, String> for deserializing string maps.
 */
package in.swiggy.partnerapp.notifications;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class PushNotificationData$1 extends TypeToken<HashMap<String, String>> {
    PushNotificationData$1() {
    }
}

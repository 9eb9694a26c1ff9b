/*
 * Flattens a Firebase RemoteMessage into a React Native WritableMap for JavaScript. Envelope
 * strings are copied only when non-null, so absent keys are left out rather than set to null. The
 * data map is always present, and it is empty when the message has no entries.
 */
package in.swiggy.partnerapp.FCMUtil;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

class ReactNativeFirebaseMessagingSerializer {

    static WritableMap remoteMessageToWritableMap(RemoteMessage remoteMessage) {
        WritableMap message = Arguments.createMap();
        WritableMap data = Arguments.createMap();
        if (remoteMessage.getCollapseKey() != null) {
            message.putString("collapseKey", remoteMessage.getCollapseKey());
        }
        if (remoteMessage.getFrom() != null) {
            message.putString("from", remoteMessage.getFrom());
        }
        if (remoteMessage.getTo() != null) {
            message.putString("to", remoteMessage.getTo());
        }
        if (remoteMessage.getMessageId() != null) {
            message.putString("messageId", remoteMessage.getMessageId());
        }
        if (remoteMessage.getMessageType() != null) {
            message.putString("messageType", remoteMessage.getMessageType());
        }
        if (remoteMessage.getData().size() > 0) {
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                data.putString(entry.getKey(), entry.getValue());
            }
        }

        message.putMap("data", data);

        // ttl and sentTime go out as doubles because the bridge map has no long type. An
        // epoch-millisecond sentTime is far below 2^53, so it converts exactly.
        message.putDouble("ttl", remoteMessage.getTtl());

        message.putDouble("sentTime", remoteMessage.getSentTime());

        return message;
    }

}

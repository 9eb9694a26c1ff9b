/*
 * Reacts to connectivity broadcasts by checking the active network and logging a network_status
 * analytics event marked connected or disconnected. On a live connection before Android O, it also
 * asks TimerServiceUtils to start the timer service and tags that request with this receiver's
 * name.
 */
package in.swiggy.partnerapp.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;

import in.swiggy.partnerapp.logger.AnalyticsUtils;
import in.swiggy.partnerapp.polling.TimerServiceUtils;

public class NetworkStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the absence of an active network both leave
        // networkInfo null, and both land in the disconnected branch.
        NetworkInfo networkInfo = connMgr != null ? connMgr.getActiveNetworkInfo() : null;
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {

            // From Android O onward this branch does not start the timer service. Only older
            // releases request it on reconnect, and the connected event is logged either way.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                TimerServiceUtils.getInstance().start("NetworkStatusReceiver");
            }

            Bundle bundle = new Bundle();
            bundle.putString("field1", "network_status");
            bundle.putString("field2", "custom-client-event");
            bundle.putString("field3", "connected");
            bundle.putString("field4", "NetworkStatusReceiver");
            AnalyticsUtils.getInstance().logGTMEventFromNative("network_status", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("field1", "network_status");
            bundle.putString("field2", "custom-client-event");
            bundle.putString("field3", "disconnected");
            bundle.putString("field4", "NetworkStatusReceiver");
            AnalyticsUtils.getInstance().logGTMEventFromNative("network_status", bundle);
        }
    }
}

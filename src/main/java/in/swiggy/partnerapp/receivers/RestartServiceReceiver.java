/*
 * Restarts the polling timer through TimerServiceUtils when this broadcast arrives, but only below
 * Android 8.0 (Oreo); on newer versions the broadcast does nothing.
 */
package in.swiggy.partnerapp.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import in.swiggy.partnerapp.polling.TimerServiceUtils;

public class RestartServiceReceiver extends BroadcastReceiver {

    public RestartServiceReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            TimerServiceUtils.getInstance().start("RestartServiceReceiver");
        }
    }
}

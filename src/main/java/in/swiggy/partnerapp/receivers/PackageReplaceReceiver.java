/*
 * Clears old notification channels through PushNotificationUtils when this broadcast arrives, then
 * stores an empty CodePush version in SharedUtils.
 */
package in.swiggy.partnerapp.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import in.swiggy.partnerapp.notifications.PushNotificationUtils;
import in.swiggy.partnerapp.util.SharedUtils;

public class PackageReplaceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationUtils.getInstance().clearOldNotificationChannels();
        // Clear Code push version on upgrade
        SharedUtils.putCodePushVersion(context, "");
    }

}

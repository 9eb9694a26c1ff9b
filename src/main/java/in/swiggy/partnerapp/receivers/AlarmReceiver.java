/*
 * Handles an alarm broadcast. When the alarm's "timer_alarm" extra matches the timer request code,
 * it logs a timer_service start event through AnalyticsUtils and then starts TimerService. Any
 * other value is ignored.
 */
package in.swiggy.partnerapp.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.swiggy.partnerapp.logger.AnalyticsUtils;
import in.swiggy.partnerapp.polling.TimerService;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Bundle.getInt returns 0 when the key is absent, so such broadcasts fail the check below
        // and do nothing.
        int extra = intent.getExtras().getInt("timer_alarm");
        // request code of the timer service alarm
        if (extra == 121003) {
            Bundle bundle = new Bundle();
            bundle.putString("field1", "timer_service_start");
            bundle.putString("field2", "custom-client-event");
            AnalyticsUtils.getInstance().logGTMEventFromNative("timer_service", bundle);
            Intent intent1 = new Intent(context, TimerService.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startService(intent1);
        }
    }
}

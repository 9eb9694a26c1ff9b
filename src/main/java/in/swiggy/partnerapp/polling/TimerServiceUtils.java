package in.swiggy.partnerapp.polling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import in.swiggy.partnerapp.MainApplication;
import in.swiggy.partnerapp.logger.Log;
import in.swiggy.partnerapp.receivers.AlarmReceiver;
import in.swiggy.partnerapp.util.Utils;

/**
 * Starts and stops the order polling service. A watchdog alarm starts the service again through
 * AlarmReceiver if the system stops it.
 */
public class TimerServiceUtils {
    private static final String TAG = "TimerServiceUtils";

    /** The alarm's request code, also its "timer_alarm" extra, which AlarmReceiver checks. */
    private static final int TIMER_ALARM = 121003;

    private static TimerServiceUtils mInstance;

    public static TimerServiceUtils getInstance() {
        if (mInstance == null)
            mInstance = new TimerServiceUtils();
        return mInstance;
    }

    /**
     * Starts polling, or restarts it if it runs, when polling may happen (logged in, not a ROP
     * user, with the orders permission).
     */
    public void start(String caller) {
        Context context = MainApplication.getmContext();
        if (!Utils.canPollHappen(context, caller).equals("YES")) {
            return;
        }
        Log.d(TAG, "starting polling for " + caller);
        ContextCompat.startForegroundService(context, new Intent(context, TimerService.class));
        getAlarmManager(context).setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_FIFTEEN_MINUTES,
                AlarmManager.INTERVAL_FIFTEEN_MINUTES, watchdog(context));
    }

    public void stop(String caller) {
        Context context = MainApplication.getmContext();
        Log.d(TAG, "stopping polling for " + caller);
        context.stopService(new Intent(context, TimerService.class));
        getAlarmManager(context).cancel(watchdog(context));
    }

    private static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent watchdog(Context context) {
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra("timer_alarm", TIMER_ALARM);
        return PendingIntent.getBroadcast(context, TIMER_ALARM, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}

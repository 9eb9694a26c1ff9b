/*
 * Runs order polling from a foreground service. onCreate posts the ongoing notification and enters
 * the foreground. onStartCommand cancels any queued tick and runs one at once. Each tick starts an
 * OrderPoll and then reposts itself after the interval that SharedUtils stores. Removing the
 * callback before every run keeps a single chain of ticks, and onDestroy removes it to end the
 * chain.
 */
package in.swiggy.partnerapp.polling;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import in.swiggy.partnerapp.MainActivity;
import in.swiggy.partnerapp.R;
import in.swiggy.partnerapp.logger.AnalyticsUtils;
import in.swiggy.partnerapp.logger.Log;
import in.swiggy.partnerapp.notifications.PushNotificationUtils;
import in.swiggy.partnerapp.util.SharedUtils;
import in.swiggy.partnerapp.util.Utils;

/**
 * The order polling service: in the foreground, it polls orders once every stored polling
 * interval. Each start polls at once and restarts the timer, so a changed interval takes effect.
 */
public class TimerService extends Service {
    private static final String TAG = "TimerService";

    private static final int NOTIFICATION_ID = 2;

    /**
     * A Handler built without a looper binds to the constructing thread's looper, which for a
     * Service is the main thread, so every tick runs there.
     */
    private final Handler handler = new Handler();

    private final Runnable timerTic = new Runnable() {
        @Override
        public void run() {
            // A failed poll is logged, and the next one is still scheduled.
            try {
                OrderPoll.getInstance().start(OrderPoll.CallSource.POLLING_SERVICE, null,
                        new OrderPollCallbacks(OrderPoll.CallSource.POLLING_SERVICE, null) {});
                // This is reached only when start returns without throwing, so a failed start is
                // not recorded.
                SharedUtils.setOrderPollingTimestampAndTodaysCount(TimerService.this);
            } catch (Exception e) {
                Log.d(TAG, "exception starting poll: " + e);
                AnalyticsUtils.getInstance().newRelicHandledException("orderTimerTic", e);
            }
            // The delay is read again on every tick, so a changed interval applies from the next
            // tick on.
            handler.postDelayed(this, SharedUtils.getPollingInterval(TimerService.this));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        PushNotificationUtils.getInstance().createNotificationChannel(NOTIFICATION_ID, "Order Lookup Service");
        // Tapping the notification opens MainActivity. Since Android 12 a PendingIntent must state
        // its mutability, hence FLAG_MUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        Notification notification = new NotificationCompat.Builder(this,
                PushNotificationUtils.getInstance().getChannelIdByNotificationId(NOTIFICATION_ID))
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.looking_for_orders))
                .setContentIntent(pendingIntent)
                .build();
        try {
            // From Q on, startForeground takes a service type, and
            // FOREGROUND_SERVICE_TYPE_MANIFEST uses the types the manifest declares for this
            // service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
            } else {
                startForeground(NOTIFICATION_ID, notification);
            }
        } catch (Exception e) {
            // If the system refuses the promotion, the service keeps running unpromoted and the
            // failure is only logged.
            Utils.logStartForegroundServiceNewRelicEvent(this, TAG, e.getMessage());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Cancels a queued tick, so that repeated starts never run two interleaved chains.
        handler.removeCallbacks(timerTic);
        // Runs synchronously, so a poll begins before onStartCommand returns.
        timerTic.run();
        // Asks the system to recreate the service after killing it. The restart may come with a
        // null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the queued tick would keep reposting itself after the service is gone.
        handler.removeCallbacks(timerTic);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

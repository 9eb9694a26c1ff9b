package in.swiggy.partnerapp.receivers;

import android.app.Activity;
import android.os.Bundle;

/**
 * The target of every notification's tap and dismiss intent: it does what the intent's
 * notification_arg asks, through NotificationActionsReceiver, and closes at once.
 */
public class NotificationActionHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new NotificationActionsReceiver().onReceive(this, getIntent());
        finish();
    }
}

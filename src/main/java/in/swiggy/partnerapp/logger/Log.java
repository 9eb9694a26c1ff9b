package in.swiggy.partnerapp.logger;

import android.text.TextUtils;

import io.sentry.Sentry;

/**
 * Only adds a Sentry breadcrumb; the tag is ignored and empty messages are dropped. Every level
 * adds the same breadcrumb.
 */
public class Log {
    public static void d(String tag, String message) {
        e(tag, message);
    }

    public static void i(String tag, String message) {
        e(tag, message);
    }

    public static void e(String tag, String message) {
        if(!TextUtils.isEmpty(message)) {
            Sentry.addBreadcrumb(message, "native-android");
        }
    }
}

/*
 * Holds only an enum of reasons a logout can occur.
 */
package in.swiggy.partnerapp.util;

public class FirebaseAnalyticsUtils {

    public enum LogoutReasons {
        LOGOUT_API_CALLED, SESSION_ENDED, SESSION_ENDED_IN_POLL, SESSION_INVALID_IN_POLL, PASSWORD_CHANGED, SESSION_INVALID_IN_COMPLAINTS_POLL
    }

}

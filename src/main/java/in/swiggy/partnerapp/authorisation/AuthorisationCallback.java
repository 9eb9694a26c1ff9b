package in.swiggy.partnerapp.authorisation;

/**
 * Subclasses override only what they need; the default silent-logout hook does nothing.
 */
public abstract class AuthorisationCallback {

    public void onPostSilentLogout() {
        // to do nothing
    }
}

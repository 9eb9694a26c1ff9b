/*
 * Task listener that logs "clearCachedData: success" or "clearCachedData: failed" under
 * Authorisation.TAG, depending on task.isSuccessful(). It behaves the same as
 * AuthorisationTaskListenerOne and changes no state.
 */
package in.swiggy.partnerapp.authorisation;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import in.swiggy.partnerapp.logger.Log;

class AuthorisationTaskListenerTwo implements OnCompleteListener<Void> {

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.i(Authorisation.TAG, "clearCachedData: success");
        } else {
            Log.i(Authorisation.TAG, "clearCachedData: failed");
        }
    }
}

/*
 * A deferred task that posts one named event with its parameters through
 * AttributionManager.postEvent. It uses the inherited CallableTask fields, which must be set
 * before call(). A non-empty locale aborts the post and reports failure instead.
 */
package com.calveria.android.attribution;

import com.calveria.android.ShieldCallback;
import com.calveria.android.ShieldException;
import com.calveria.android.internal.CallableTask;

import java.util.HashMap;

final class AttributionManager$13 extends CallableTask
{
    private AttributionManager owner;
    private String eventName;
    private HashMap params;
    private ShieldCallback callback;
    private static long[] keys;
    
    static {
        AttributionManager$13.keys = new long[] { 1097921135L, 2113294734L, 1784633296L };
    }
    
    AttributionManager$13(final AttributionManager owner, final ShieldCallback callback, final String eventName, final HashMap params) {
        super();
        this.owner = owner;
        this.callback = callback;
        this.eventName = eventName;
        this.params = params;
    }
    
    @Override
    public final Void call() throws Exception {
        // The locale check comes first, so an earlier failure's text reaches the callback and
        // postEvent is skipped.
        if (this.locale != null && this.locale.length() > 0) {
            if (this.callback != null) {
                this.callback.onFailure(ShieldException.unexpectedError(new Throwable(this.locale)));
            }
            return null;
        }
        // The owner's postEvent result is passed straight back to the caller.
        return this.owner.postEvent(this.userAgent, this.endpoint, this.retryable, this.appId, this.eventName, this.params, this.callback);
    }
}

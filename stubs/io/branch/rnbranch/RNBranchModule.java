// Stand-in for react-native-branch's RNBranchModule (an npm module for the Branch deep-link service,
// which can't be reached here): records the link each session was started with.
package io.branch.rnbranch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** The deep-link session: only the uri it was started with is kept. */
public final class RNBranchModule {

    private static volatile Uri sessionUri;

    private RNBranchModule() {
    }

    /** Starts a session for the link the activity was opened with (null when none). */
    public static void initSession(Uri uri, Activity reactActivity) {
        sessionUri = uri;
    }

    /** Starts a session for the link of an intent that reaches a running activity. */
    public static void onNewIntent(Intent intent) {
        sessionUri = intent.getData();
    }

    /** The uri of the latest session, or null. */
    public static Uri getSessionUri() {
        return sessionUri;
    }
}

// Stand-in for react-native-bootsplash's RNBootSplash (an npm module built with React Native, which
// can't run on the JVM): puts the boot theme on the launcher activity before its first frame.
package com.zoontek.rnbootsplash;

import android.app.Activity;

/** The boot splash: its theme is set on the activity before super.onCreate. */
public final class RNBootSplash {

    private RNBootSplash() {
    }

    public static void init(Activity activity, int themeResId) {
        activity.setTheme(themeResId);
    }
}

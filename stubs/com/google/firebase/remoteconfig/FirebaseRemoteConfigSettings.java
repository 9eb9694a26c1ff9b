// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (firebase-config is not served
// here): the settings given to FirebaseRemoteConfig; the app sets none of its own.
package com.google.firebase.remoteconfig;

/** Remote Config settings, made by a Builder; the app uses the defaults. */
public final class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static final class Builder {

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}

// Stand-in for React Native's ReactActivity (React Native can't run on the JVM): the activity that
// hosts the app, passing creation and its life cycle to its ReactActivityDelegate.
package com.facebook.react;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Hosts the app: the delegate from createReactActivityDelegate loads it in onCreate. */
public abstract class ReactActivity extends AppCompatActivity {

    private ReactActivityDelegate delegate;

    /** The name of the JavaScript main component; none by default. */
    protected String getMainComponentName() {
        return null;
    }

    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName());
    }

    /** The view the app was loaded into, once created. */
    public ReactRootView getReactRootView() {
        return delegate == null ? null : delegate.getReactRootView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate = createReactActivityDelegate();
        delegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        delegate.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        delegate.onDestroy();
    }
}

// Stand-in for React Native's ViewManager (React Native can't run on the JVM): the type of the
// native views a package offers; the app's packages offer none.
package com.facebook.react.uimanager;

import android.view.View;

/** Makes native views of type T for JavaScript components; C is the type of its layout nodes. */
public abstract class ViewManager<T extends View, C> {

    /** The name JavaScript finds the view by. */
    public abstract String getName();
}

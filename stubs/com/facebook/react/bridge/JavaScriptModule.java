// Stand-in for React Native's JavaScriptModule (React Native can't run on the JVM): the marker type
// of interfaces whose calls go to the JavaScript side; getJSModule(Class) hands out such interfaces.
package com.facebook.react.bridge;

/** Marks an interface implemented by the JavaScript side. */
public interface JavaScriptModule {
}

// Stand-in for React Native's NativeModule (React Native can't run on the JVM): a module the host
// registers in the one ReactApplicationContext, found by its name or class.
package com.facebook.react.bridge;

/** A native module: named for JavaScript, initialized once registered, told when torn down. */
public interface NativeModule {

    /** The name JavaScript finds the module by; unique within a context. */
    String getName();

    /** Called once, after every module of the context has been created. */
    void initialize();

    /** Called when the context is torn down. */
    void onCatalystInstanceDestroy();
}

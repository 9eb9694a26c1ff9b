// Stand-in for React Native's DefaultNewArchitectureEntryPoint (React Native can't run on the JVM):
// answers whether the new architecture's renderer is on; here it never is.
package com.facebook.react.defaults;

/** The new-architecture flags: off, since the modules run as old-architecture bridge modules. */
public final class DefaultNewArchitectureEntryPoint {

    private DefaultNewArchitectureEntryPoint() {
    }

    public static boolean getFabricEnabled() {
        return false;
    }

    public static boolean getConcurrentReactEnabled() {
        return false;
    }
}

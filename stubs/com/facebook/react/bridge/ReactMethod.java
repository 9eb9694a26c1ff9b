// Stand-in for React Native's ReactMethod (React Native can't run on the JVM): marks the methods of
// a native module that JavaScript may call.
package com.facebook.react.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A method JavaScript may call; a blocking synchronous one returns its result directly. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactMethod {

    boolean isBlockingSynchronousMethod() default false;
}

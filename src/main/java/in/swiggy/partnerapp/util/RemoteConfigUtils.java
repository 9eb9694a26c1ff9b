/*
 * Declares an empty public class with no fields or methods.
 */
package in.swiggy.partnerapp.util;

public class RemoteConfigUtils {
}

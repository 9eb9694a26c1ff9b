/*
 * Declares an abstract class that has no members and does nothing.
 */
package in.swiggy.partnerapp;

public abstract class AppConfigModuleHelper0 {
}

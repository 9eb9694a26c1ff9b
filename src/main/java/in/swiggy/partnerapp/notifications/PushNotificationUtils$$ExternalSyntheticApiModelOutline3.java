/*
 * Empty abstract class in the notifications package, defining no members or behavior.
 */
package in.swiggy.partnerapp.notifications;

public abstract class PushNotificationUtils$$ExternalSyntheticApiModelOutline3 {
}

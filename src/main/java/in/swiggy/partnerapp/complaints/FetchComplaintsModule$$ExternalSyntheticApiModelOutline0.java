/*
 * Declares an empty abstract class that has no fields or methods.
 */
package in.swiggy.partnerapp.complaints;

public abstract /* synthetic */ class FetchComplaintsModule$$ExternalSyntheticApiModelOutline0 {
}

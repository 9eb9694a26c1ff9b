/*
 * Abstract base class with no members.
 */
package in.swiggy.partnerapp.authorisation;

public abstract class AuthorisationApiModelOutline {
}

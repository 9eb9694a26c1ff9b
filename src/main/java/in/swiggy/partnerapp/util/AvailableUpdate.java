/*
 * Declares an empty package-private class with no fields or methods.
 */
package in.swiggy.partnerapp.util;

class AvailableUpdate {}

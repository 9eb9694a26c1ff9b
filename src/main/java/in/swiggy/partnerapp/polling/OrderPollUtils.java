/*
 * Declares an empty utility class with no members.
 */
package in.swiggy.partnerapp.polling;

public class OrderPollUtils {}

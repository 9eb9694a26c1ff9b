/*
 * Empty Serializable type with no fields or methods.
 */
package in.swiggy.partnerapp.polling.entities;

import java.io.Serializable;

public class Variants implements Serializable {
}

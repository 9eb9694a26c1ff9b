package in.swiggy.partnerapp.polling.entities;

import java.io.Serializable;

/**
 * A variant chosen for a cart item.
 */
public class NewVariants implements Serializable {
    public long variationId;
    public double price;
    public String name;
}

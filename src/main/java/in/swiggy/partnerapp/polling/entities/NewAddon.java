package in.swiggy.partnerapp.polling.entities;

import java.io.Serializable;

/**
 * An addon chosen for a cart item.
 */
public class NewAddon implements Serializable {
    public String name;
    public double price;
    public long choiceId;
}

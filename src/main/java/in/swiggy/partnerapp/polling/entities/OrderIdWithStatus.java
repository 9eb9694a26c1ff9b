package in.swiggy.partnerapp.polling.entities;

/**
 * Pairs an order id with the status code it should move to.
 */
public class OrderIdWithStatus {
    /*
    orderId to uniquely identify order on which status
    is to be changed
     */
    public String orderId;
    /*
    Transitioning status for the order
     */
    public int status;
}

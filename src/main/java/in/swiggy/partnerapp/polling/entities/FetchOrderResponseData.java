package in.swiggy.partnerapp.polling.entities;

import java.util.List;

/**
 * The fetch-orders response: a status code, each restaurant's data and orders, and the server's
 * polling config.
 */
public class FetchOrderResponseData {
    public int statusCode;
    public List<RestaurantData> restaurantData;
    public Config config;

    public static class Config {
        public long polling_interval;

        @Override
        public String toString() {
            return "Config{polling_interval=" + polling_interval + "}";
        }
    }
}

package in.swiggy.partnerapp.polling.entities;

import java.util.List;

/**
 * The fetch-orders request body: each restaurant with the time its orders were last fetched, and
 * what started the poll.
 */
public class FetchOrderRequestData {
    public List<RestaurantTimeMap> restaurantTimeMap;
    public SourceMessageIDMap sourceMessageIdMap;

    public static class RestaurantTimeMap {
        public String restaurantId;
        public String lastUpdatedTime;
    }

    /** The poll's source and, for FCM-started polls, the message that started it. */
    public static class SourceMessageIDMap {
        public String source;
        public String messageID;
    }
}

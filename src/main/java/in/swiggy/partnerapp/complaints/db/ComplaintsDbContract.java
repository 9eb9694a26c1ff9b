package in.swiggy.partnerapp.complaints.db;

/**
 * Table and column names shared with ComplaintsDBHelper. Each value must equal the name spelled
 * out in its CREATE TABLE statement, or reads fail at runtime.
 */
public final class ComplaintsDbContract {

    /**
     * This class makes it easy for clients to access the underlying store.
     * The user of this class can directly see the values of the constants herein,
     * without the necessity of obtaining an instance of the class.
     */
    public static class ComplaintsEntry {
        public static final String TABLE_NAME = "complaints";
        public static final String COLUMN_NAME_COMPLAINT_ID = "complaintId";
        public static final String COLUMN_NAME_RID = "rid";
        public static final String COLUMN_NAME_ORDER_ID = "orderid";
        public static final String COLUMN_NAME_COMPLAINT_JSON_STRING = "complaint_json";
        public static final String COLUMN_NAME_COMPLAINT_POLLED_TIME = "complaintPolledTime";

    }

    /**
     * This class makes it easy for clients to access the underlying store.
     * The user of this class can directly see the values of the constants herein,
     * without the necessity of obtaining an instance of the class.
     */
    public static class Rating {
        /**
         * onCreate spells the ratings names out literally, so any rename here must also be made
         * there.
         */
        public static final String TABLE_NAME = "ratings";
        public static final String COLUMN_NAME_COMPLAINT_ID = "complaintId";
        public static final String COLUMN_NAME_RID = "rid";
        public static final String COLUMN_NAME_ORDER_ID = "orderid";
        public static final String COLUMN_NAME_LATEST_RATING = "latestRating";
        public static final String COLUMN_NAME_PAST_RATING = "pastRating";

        /**
         * Stored in a TEXT column, so SQL comparisons on it are textual, not numeric.
         */
        public static final String COLUMN_NAME_LATEST_RATING_EPOCH = "latestRatingEpoch";

    }

}

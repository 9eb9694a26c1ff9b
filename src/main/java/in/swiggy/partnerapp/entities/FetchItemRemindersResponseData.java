/*
 * Reads a Gson-mapped response that keeps item reminders and a mark-in-stock time for each id
 * string. The outer object carries a status code and message and wraps a Data object whose map
 * goes from each id to a RestIdData entry. getReminders and getMarkInStockTime look the id up in
 * that map. When the id is absent they return an empty list or an empty string instead of null.
 */
package in.swiggy.partnerapp.entities;

import com.google.gson.annotations.SerializedName;

import in.swiggy.partnerapp.reminders.entities.ItemReminder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FetchItemRemindersResponseData {
    @SerializedName("statusCode")
    public int statusCode;

    @SerializedName("statusMessage")
    public String statusMessage;

    @SerializedName("data")
    public Data data;

    /**
     * An unknown id gives a new empty ArrayList, so callers can iterate the result without a null
     * check.
     */
    public List getReminders(String rest_id) {
        RestIdData reminders = (RestIdData) getData().get(rest_id);
        if (reminders == null) {
            return new ArrayList();
        }
        return reminders.getReminders();
    }

    public Map getData() {
        return data.getData();
    }

    /**
     * An unknown id gives an empty string, so this result cannot be told apart from an entry whose
     * stored time is empty.
     */
    public String getMarkInStockTime(String rest_id) {
        RestIdData data = (RestIdData) getData().get(rest_id);
        if (data == null) {
            return "";
        }
        return data.getMarkInStockTime();
    }

    @Override
    public String toString() {
        return "FetchItemRemindersData{" +
                "statusCode=" + statusCode +
                ", statusMessage='" + statusMessage + '\'' +
                ", data=" + data +
                '}';
    }

    public Data getRespData() {
        return this.data;
    }

    /**
     * One map value: the reminders for a single id and the time at which they are marked in stock.
     */
    private class RestIdData {

        @SerializedName("reminders")
        public List<ItemReminder> reminders;


        @SerializedName("mark_in_stock_time")
        public String markInStockTime;

        public List getReminders() {
            return reminders;
        }

        public String getMarkInStockTime() {
            return markInStockTime;
        }
    }

    /**
     * Unlike the outer object, this wrapper reads snake_case status keys (status_code,
     * status_message).
     */
    public class Data {

        @SerializedName("status_code")
        public int statusCode;

        @SerializedName("status_message")
        public String statusMessage;

        /**
         * The accessors above cast each value of this map to RestIdData.
         */
        @SerializedName("data")
        public Map<String, RestIdData> data;

        public Map getData() {
            return data;
        }
    }
}

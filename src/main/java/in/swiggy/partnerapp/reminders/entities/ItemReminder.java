/*
 * Gson model for one reminder entry, mapping item_id, item_name and reminder_ids, with a toString
 * that prints all three.
 */
package in.swiggy.partnerapp.reminders.entities;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class ItemReminder {
    /**
     * The JSON sends item_id as a number; Gson reads it as text, so 8428214 becomes "8428214".
     */
    @SerializedName("item_id")
    String itemId;
    @SerializedName("item_name")
    String itemName;
    @SerializedName("reminder_ids")
    String []reminderIds;

    @Override
    public String toString() {
        return "ItemReminder{" +
                "itemId='" + itemId + '\'' +
                ", itemName='" + itemName + '\'' +
                ", reminderIds='" + Arrays.toString(reminderIds) + '\'' +
                '}';
    }
}

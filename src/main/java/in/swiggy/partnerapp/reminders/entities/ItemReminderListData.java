/*
 * Gson wrapper for a restaurant's "reminders" array; the getter returns null when the key is
 * absent.
 */
package in.swiggy.partnerapp.reminders.entities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ItemReminderListData {
    @SerializedName("reminders")
    private ArrayList<ItemReminder> itemReminderList;
    public ArrayList getItemReminderList() {
        return itemReminderList;
    }
}

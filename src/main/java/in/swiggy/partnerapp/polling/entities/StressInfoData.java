/*
 * Stress flag with start and end times as longs, read from a restaurant's stressInfo object.
 */
package in.swiggy.partnerapp.polling.entities;

import com.google.gson.annotations.SerializedName;

public class StressInfoData {
    @SerializedName("stress")
    public boolean stress;

    @SerializedName("start_time")
    public long startTime;

    @SerializedName("end_time")
    public long endTime;
}

// Stand-in for MPAndroidChart's Entry (MPAndroidChart is not served here): one value of a chart.
package com.github.mikephil.charting.data;

/** A chart value. */
public class Entry {

    private final float val;

    public Entry(float val) {
        this.val = val;
    }

    public float getVal() {
        return val;
    }
}

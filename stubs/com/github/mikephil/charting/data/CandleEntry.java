// Stand-in for MPAndroidChart's CandleEntry (MPAndroidChart is not served here): one candle of a
// candlestick chart, of which the markers show the close price.
package com.github.mikephil.charting.data;

/** A candle, known here by its close price, which is also its value. */
public class CandleEntry extends Entry {

    private final float close;

    public CandleEntry(float close) {
        super(close);
        this.close = close;
    }

    public float getClose() {
        return close;
    }
}

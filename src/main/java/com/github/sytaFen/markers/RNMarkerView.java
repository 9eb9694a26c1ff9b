/*
 * Base chart marker that finds a text view and a relative layout by the resource ids given to its
 * constructor. On each redraw it writes the highlighted entry's value into the text view. Its
 * offsets place it centered just above the touched point.
 */
package com.github.sytaFen.markers;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

public abstract class RNMarkerView extends MarkerView {

  private TextView tvContent;
  private RelativeLayout markerContent;

  public RNMarkerView(Context context, int layoutResource, int markerContent, int tvContent) {
    super(context, layoutResource);
    this.tvContent = (TextView) findViewById(tvContent);
    this.markerContent = (RelativeLayout) findViewById(markerContent);
  }

  // callbacks every time the MarkerView is redrawn, can be used to update the
  // content (user-interface)
  @Override
  public void refreshContent(Entry e, Highlight highlight) {
    // Candle entries show their close price with two decimals; any other entry shows its value
    // with no decimals.
    if (e instanceof CandleEntry) {

      CandleEntry ce = (CandleEntry) e;
      tvContent.setText("" + Utils.formatNumber(ce.getClose(), 2, true));
    } else {
      tvContent.setText("" + Utils.formatNumber(e.getVal(), 0, true));
    }
  }

  @Override
  public int getXOffset(float xpos) {
    // Moving left by half the width centers the marker on the point; for example, a width of 120
    // gives -60.
    return -(getWidth() / 2);
  }

  @Override
  public int getYOffset(float ypos) {
    // Moving up by the full height puts the marker's bottom edge at the point.
    return -getHeight();
  }

  public RelativeLayout getMarkerContent() {
    return markerContent;
  }

  public TextView getTvContent() {
    return tvContent;
  }
}

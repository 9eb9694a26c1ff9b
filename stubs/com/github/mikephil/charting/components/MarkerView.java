// Stand-in for MPAndroidChart's MarkerView (MPAndroidChart is not served here): the view drawn over
// a highlighted chart value, made from a layout resource.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** A marker: the layout is inflated into it; subclasses fill it and place it by offsets. */
public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
    }

    /** Fills the marker for the highlighted entry. */
    public abstract void refreshContent(Entry e, Highlight highlight);

    /** The marker's horizontal offset from the value's position xpos. */
    public abstract int getXOffset(float xpos);

    /** The marker's vertical offset from the value's position ypos. */
    public abstract int getYOffset(float ypos);
}

// Stand-in for MPAndroidChart's Highlight (MPAndroidChart is not served here): the highlighted point
// a marker is refreshed for; the markers read nothing from it.
package com.github.mikephil.charting.highlight;

/** A highlighted chart point. */
public class Highlight {
}

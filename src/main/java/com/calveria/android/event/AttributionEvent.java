package com.calveria.android.event;

import java.util.HashMap;

/** An event of the host app, sent by AttributionTracker.handleEvent. */
public class AttributionEvent {
    public final String name;
    public final HashMap<String, String> params;

    public AttributionEvent(String name, HashMap<String, String> params) {
        this.name = name;
        this.params = params;
    }
}

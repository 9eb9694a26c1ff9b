package com.calveria.android.base;

import org.json.JSONObject;

/** Information about the device or session that the SDK sends as a JSON payload. */
public abstract class BaseInfo {
    public abstract JSONObject buildPayload();
}

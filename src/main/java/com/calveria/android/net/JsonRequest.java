/*
 * POST request that sends its parameters as one JSON string under a single key, passed through the
 * ByteEncoder when encrypted is set. Callers fill params with encodeParams before sending.
 * buildHeaders merges createHeaders(appId, secret) into the shared headers map on every call.
 * onResponse and handleError set success and error for the caller to read afterwards.
 */
package com.calveria.android.net;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.calveria.android.Shield;
import com.calveria.android.ShieldException;
import com.calveria.android.crypto.ByteEncoder;
import com.calveria.android.internal.Logger;
import com.calveria.android.logging.DebugLogger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BaseRequest whose params are sent as a JSON string, optionally encoded.
 *
 */
@Instrumented
public final class JsonRequest extends BaseRequest {

  private static long[] xorKeys = new long[]{35803404L, 828163888L, 206812240L, 1754932081L};

  private final String appId;
  private final String secret;
  private final String endpoint;
  private final Logger logger;
  private final ByteEncoder crypto;
  private final HashMap<String, String> headers;
  private final HashMap<String, Object> params = new HashMap<>();
  private String version;
  private boolean encrypted;
  public String signature;
  public boolean success;
  public ShieldException error;

  @Override public HashMap<String, String> buildHeaders() {
    // Keys from createHeaders overwrite any same-named headers added earlier through addHeaders,
    // and the same mutable map is returned each time.
    headers.putAll(createHeaders(appId, secret));
    return headers;
  }

  public JsonRequest(String appId, String url, Logger logger, ByteEncoder crypto, String sdk, String secret) {
    // Both flags start from the low bit of a value derived from xorKeys. setEncrypted can change
    // encrypted later, before encodeParams runs.
    encrypted = (((int) xorKeys[1] ^ 0x315cc731) & 1) != 0;
    success = ((0x222510c ^ (int) xorKeys[0]) & 1) != 0;
    headers = new HashMap<>();
    this.appId = appId;
    this.logger = logger;
    this.crypto = crypto;
    this.endpoint = url;
    this.secret = secret;
    headers.put(decodeString(""), decodeString(""));
  }

  @Override public String getBody() {
    return decodeString("");
  }

  @Override public HttpMethod getMethod() {
    return HttpMethod.POST;
  }

  @Override public ContentType getFormat() {
    return ContentType.JSON;
  }

  public void addHeaders(HashMap<String, String> h) {
    headers.putAll(h);
  }

  public void encodeParams(Map<String, Object> payload) {
    String p = decodeString("");
    try {
      JSONObject json = new JSONObject();
      // Non-null values are stored through toString, so numbers and booleans are sent as JSON
      // strings; for example, 5 becomes "5". Null values become JSONObject.NULL.
      for (Map.Entry<String, Object> entry : payload.entrySet()) {
        if (entry.getValue() != null) {
          json.put(entry.getKey(), entry.getValue().toString());
        } else {
          json.put(entry.getKey(), JSONObject.NULL);
        }
      }
      String serialized = JSONObjectInstrumentation.toString(json);
      p = encrypted ? crypto.encode(serialized) : serialized;
    } catch (Exception e) {
      logger.error(e, decodeString(""));
    }
    // Clearing first means only the payload from the latest encodeParams call is sent.
    params.clear();
    params.put(decodeString(""), p);
  }

  @Override public void onResponse(String json) {
    try {
      // Parse bool responses only
      Logger.forLevel(Shield.LOG_LEVEL).log(json);
      // error is reset so that an earlier failure does not survive a good response. If parsing
      // throws, success keeps whatever value it had before.
      error = null;
      DebugLogger.getInstance().debug(decodeString("") + json);
      // getBoolean throws JSONException when the key is missing or not a boolean, and that
      // exception is handled below.
      success = new JSONObject(json).getBoolean(decodeString(""));
    } catch (JSONException jse) {
      error = ShieldException.unexpectedError(jse);
      DebugLogger.getInstance().logException(jse);
    }
  }

  @Override public void handleError(ShieldException e) {
    try {
      // HTTP errors are logged with both the server message and the response body; other kinds are
      // logged with the message only.
      if (e.kind == ShieldException.Kind.HTTP) {
        logger.error(e, decodeString(""), e.message, e.body);
      } else {
        logger.error(e, e.message);
      }
      error = e;
    } catch (Exception ignored) {}
  }

  @Override public Map<String, Object> getParams() {
    return params;
  }

  @Override public String getSignature() {
    return signature;
  }

  @Override public String getVersion() {
    return version;
  }

  public static String decodeString(String string) {
    StringBuilder output = new StringBuilder();
    for (int i = 0x222510c ^ (int) xorKeys[0]; i < string.length(); ++i) {
      output.append((char) (string.charAt(i) ^ ((int) xorKeys[3] ^ 0x689a8b28)));
    }
    return output.toString();
  }

  public void setEncrypted(boolean e) {
    encrypted = e;
  }

  public void setVersion(String s) {
    version = s;
  }

  @Override public String getAppId() {
    return appId;
  }
}

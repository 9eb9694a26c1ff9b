/*
 * GET request whose onResponse marks success without reading the body, while handleError stores
 * any failure in error. The body is a format string filled with the secret, headers come from
 * createHeaders(appId, secret), and params are built fresh on every getParams call. version and
 * signature are only set through their setters.
 */
package com.calveria.android.net;

import com.calveria.android.ShieldException;
import com.calveria.android.logging.DebugLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * BaseRequest used for signature requests
 *
 */
public final class SignatureRequest extends BaseRequest {

  private static long[] xorKeys = new long[]{996848724L, 314583247L, 1588259345L,
    55119941L, 1279894552L, 1947545384L};

  private final String appId;
  private final String secret;
  private final String region;
  private String version;
  private String signature;
  /**
   * success starts from the low bit of a value derived from xorKeys and becomes true once any
   * response is delivered.
   */
  public boolean success = (((int) xorKeys[0] ^ 0x3b6ab454) & 1) != 0;
  public ShieldException error;

  @Override public void onResponse(String response) {
    // Don't need anything from response.
    success = true;
  }

  public SignatureRequest(String appId, String region, String secret) {
    this.secret = secret;
    this.appId = appId;
    this.region = region;
  }


  @Override public String getBody() {
    // The secret is substituted into the format pattern each time the body is requested.
    return String.format(decodeString(""), secret);
  }

  @Override public HashMap<String, String> buildHeaders() {
    return BaseRequest.createHeaders(appId, secret);
  }

  @Override public HttpMethod getMethod() {
    return HttpMethod.GET;
  }

  @Override public String getAppId() {
    return appId;
  }

  @Override public String getSignature() {
    return signature;
  }

  @Override public ContentType getFormat() {
    // No content type is given, so callers of getFormat must accept null.
    return null;
  }

  @Override public Map<String, Object> getParams() {
    // A new map is built on each call, so changes a caller makes to the returned map do not carry
    // over to the next request.
    HashMap<String, Object> params = new HashMap<>();
    params.put(decodeString(""), decodeString(""));
    params.put(decodeString(""), Boolean.TRUE);

    return params;
  }

  @Override public String getVersion() {
    return version;
  }

  @Override public void handleError(ShieldException e) {
    try {
      if (e.kind == ShieldException.Kind.HTTP) {
        // HTTP errors go to the shared DebugLogger with their message and body. Unlike
        // JsonRequest, this class has no logger of its own.
        DebugLogger.getInstance().error(e, decodeString(""), e.message, e.body);
      } else {
        DebugLogger.getInstance().error(e, e.message);
      }
      error = e;
    } catch (Exception ignored) {}
  }

  public void setSignature(String s) {
    signature = s;
  }

  public void setVersion(String s) {
    version = s;
  }

  public static String decodeString(String string) {
    // The seed, the start index and the shift amounts below are all derived from xorKeys rather
    // than written directly.
    int key = (int) xorKeys[3] ^ 0x3499d9a;
    StringBuilder output = new StringBuilder();
    for (int i = 0x3b6ab454 ^ (int) xorKeys[0]; i < string.length(); ++i) {
      // Linear feedback shift register over the 16-bit key
      int feedback = key >> (0x3b6ab454 ^ (int) xorKeys[0])
        ^ key >> (0x5eaaea13 ^ (int) xorKeys[2])
        ^ key >> (0x4c49a41b ^ (int) xorKeys[4])
        ^ key >> 5;
      // The char cast keeps the key within 16 bits after the feedback bit is shifted into the top
      // position.
      key = (char) (key >> (0x12c028ce ^ (int) xorKeys[1])
        | (char) (feedback & (0x12c028ce ^ (int) xorKeys[1])) << (0x74152f27
        ^ (int) xorKeys[5]));
      output.append((char) (string.charAt(i) ^ key));
    }
    return output.toString();
  }

}

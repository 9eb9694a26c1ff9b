/*
 * Wraps one HTTP(S) connection made for a ConfigRequester call, and on close it finishes the
 * exchange. It reads the server certificate chain to track an issuer name in the shared static
 * ConfigRequester.certificateIssuer. It then checks the status code and either hands the body to
 * the request's onResponse or throws a ShieldException. For a ConfigRequest, a new issuer that
 * differs from a known non-empty one replaces it and triggers
 * Shield.getInstance().sendDeviceSignature. For a ShieldRequest, any non-empty issuer is stored.
 */
package com.calveria.android.net;

import com.calveria.android.Shield;
import com.calveria.android.ShieldException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

final class ConfigRequester$1 extends ConnectionWrapper {
  private static long[] xorKeys = new long[]{748000264L, 291534683L, 1304554285L};

  private BaseRequest delegate;
  private ConfigRequester owner;

  ConfigRequester$1(ConfigRequester requester, HttpURLConnection conn, InputStream input, OutputStream writer, BaseRequest payload) throws IOException {
    super(conn, input, writer);
    this.owner = requester;
    this.delegate = payload;
  }

  @Override public void close() throws IOException {
    if (connection == null) {
      return;
    }
    // Make sure we submit Root CA name
    if (delegate instanceof ConfigRequest) {
      // Any failure in this block is swallowed, such as the cast to HttpsURLConnection or an
      // out-of-range certificate index, so tracking the issuer cannot stop the response from being
      // read.
      try {
        String caName = ConfigRequester.certificateIssuer;
        // An empty stored issuer is treated like null. This branch therefore never records a first
        // issuer; it only replaces one that is already known.
        String knownIssuer = caName != null && caName.length() > 0 ? caName : null;
        if (knownIssuer != null) {
          Certificate[] certs = ((HttpsURLConnection) connection).getServerCertificates();
          if (certs != null && certs.length > 0) {
            // The index into the chain comes from an xorKeys value, so which certificate's issuer
            // is read depends on that table.
            X509Certificate cert = (X509Certificate) certs[(int) xorKeys[0]
              ^ 0x2c959408];
            if (cert.getIssuerX500Principal() != null) {
              String rootCa = cert.getIssuerX500Principal().toString();
              if (rootCa.length() > 0 && !Objects.equals(knownIssuer, rootCa)) {
                ConfigRequester.certificateIssuer = rootCa;
                Shield.getInstance().sendDeviceSignature(decodeString(""));
              }
            }
          }
        }
      } catch (Exception inner) {}
    } else if (delegate instanceof ShieldRequest) {
      // This branch has no try, so a cast or index failure here propagates before the finally
      // block below is entered.
      Certificate[] certs = ((HttpsURLConnection) connection).getServerCertificates();
      if (certs != null && certs.length > 0) {
        X509Certificate cert = (X509Certificate) certs[(int) xorKeys[0]
          ^ 0x2c959408];
        if (cert.getIssuerX500Principal() != null) {
          String rootCa = cert.getIssuerX500Principal().toString();
          if (rootCa.length() > 0) {
            ConfigRequester.certificateIssuer = rootCa;
          }
        }
      }
    }
    try {
      int code = connection.getResponseCode();
      // If status >= 300, return an error. Otherwise, let request handler do its job.
      if (code >= 300) {
        String body;
        // getInputStream is tried first. If it throws, the error stream is read instead, so the
        // exception still carries whatever body the server sent.
        try {
          body = ConfigRequester.readStream(this.owner, connection.getInputStream());
        } catch (IOException e) {
          // Fallback in case of http error
          body = ConfigRequester.readStream(this.owner, connection.getErrorStream());
        }

        throw ShieldException.httpError(
          ConfigRequester.requestUrl(this.owner, delegate), code, code + decodeString("")
            + connection
            .getResponseMessage(), body);
      }
      String response;
      // An IOException from reading or from onResponse becomes a network error. Any other
      // exception thrown by onResponse, such as a parse failure, becomes an unexpected error.
      try {
        response = ConfigRequester.readStream(this.owner, connection.getInputStream());
        delegate.onResponse(response);
      } catch (IOException io) {
        throw ShieldException.networkError(io);
      } catch (Exception anyOthers) {
        throw ShieldException.unexpectedError(anyOthers);
      }
    } finally {
      // super.close disconnects the connection. The output stream is closed after that, once the
      // status has been handled or an exception is on its way out.
      super.close();
      output.close();
    }
  }

  public static String decodeString(String string) {
    StringBuilder output = new StringBuilder();
    // Every character from the derived start index is XORed with one fixed key taken from xorKeys,
    // so the same input always yields the same output.
    for (int i = 0x2c959408 ^ (int) xorKeys[0]; i < string.length(); ++i) {
      output.append((char) (string.charAt(i) ^ ((int) xorKeys[1] ^ 0x1160ee69)));
    }
    return output.toString();
  }

}

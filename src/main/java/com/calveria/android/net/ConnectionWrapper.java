/*
 * Base for closeable holders of one HttpURLConnection together with its input and output streams.
 * Subclasses such as ConfigRequester$1 override close to read the response, then call this close
 * to disconnect.
 */
package com.calveria.android.net;

import com.calveria.android.logging.DebugLogger;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

abstract class ConnectionWrapper implements Closeable {
  final HttpURLConnection connection;
  final InputStream input;
  final OutputStream output;

  ConnectionWrapper(HttpURLConnection connection, InputStream input, OutputStream writer) throws IOException {
    try {
      // Logging runs before the null check. getContent connects if the connection is not yet
      // connected, and any failure here, including a null connection, is ignored so that the check
      // below reports it.
      DebugLogger.getInstance().log(connection.getContent().toString());
      DebugLogger.getInstance().log(connection.getURL().toString());
    } catch (Exception ignore) {}
    if (connection == null) {
      throw new IllegalArgumentException(decodeString(""));
    }
    this.connection = connection;
    this.input = input;
    this.output = writer;
  }

  @Override public void close() throws IOException {
    this.connection.disconnect();
  }

  public static String decodeString(String string) {
    char key = 0x7400;
    StringBuilder output = new StringBuilder();
    for (int i = 0x0; i < string.length(); ++i) {
      // Linear feedback shift register over the 16-bit key
      key = (char) (key >> 1 | (char) ((key >> 2 ^ key ^ key >> 3 ^ key >> 5) & 1) << 15);
      output.append((char) (string.charAt(i) ^ key));
    }
    return output.toString();
  }

}

/*
 * Turns a failed request into one exception type that callbacks can take, with kind telling which
 * factory made it. Only httpError gives a status code and a response body. networkError and
 * unexpectedError set code to 0 and body to null, and keep the original throwable as the cause.
 */
package com.calveria.android;

import java.io.IOException;

/** An error of an SDK request: an HTTP status of 300 or more, a network failure, or anything unexpected. */
public class ShieldException extends RuntimeException {
    public enum Kind { HTTP, NETWORK, UNEXPECTED }

    public final Kind kind;
    public final int code;
    public final String message;
    public final String body;

    private ShieldException(Kind kind, int code, String message, String body, String detail, Throwable cause) {
        super(detail, cause);
        this.kind = kind;
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public static ShieldException httpError(String url, int code, String message, String body) {
        // The Throwable detail is the status message, a space, then the URL, while the message
        // field keeps only the status message.
        return new ShieldException(Kind.HTTP, code, message, body, message + " " + url, null);
    }

    public static ShieldException networkError(IOException e) {
        return new ShieldException(Kind.NETWORK, 0, e.getMessage(), null, e.getMessage(), e);
    }

    public static ShieldException unexpectedError(Throwable e) {
        return new ShieldException(Kind.UNEXPECTED, 0, e.getMessage(), null, e.getMessage(), e);
    }
}

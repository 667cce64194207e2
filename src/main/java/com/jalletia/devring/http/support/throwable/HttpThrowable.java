package com.jalletia.devring.http.support.throwable;

/**
 * A failed request: an error status (the message says "HTTP 500 ..."), a network failure or a
 * body that could not be read, with the original as its cause.
 */
public class HttpThrowable extends Exception {

    public HttpThrowable(Throwable cause) {
        // Takes the cause's message, which is null when the cause has none.
        super(cause.getMessage(), cause);
    }
}

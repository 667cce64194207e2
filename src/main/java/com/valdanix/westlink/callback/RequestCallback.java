package com.valdanix.westlink.callback;

/**
 * The answer of a request or a choice: a success flag or a string; callers override what they use.
 */
public abstract class RequestCallback {

    /**
     * The defaults are empty, so an answer the caller does not override is dropped.
     */
    public void onResponse(boolean success) {
    }

    public void onResponseString(String response) {
    }
}

/*
 * Stand-in for the iFlytek MSC speech engine (an engine no registry serves): why speaking failed.
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {
    public SpeechError(String description) {
        super(description);
    }
}

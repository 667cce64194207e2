package com.jalletia.devring.http.support.body;

/**
 * Listens to the progress of an upload or download; nothing in the app listens yet.
 */
public interface ProgressListener {
}

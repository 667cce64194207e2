package com.jalletia.devring.other;

/**
 * The list of open activities, for the component; nothing in the app reads it yet.
 */
public class ActivityListManager {
}

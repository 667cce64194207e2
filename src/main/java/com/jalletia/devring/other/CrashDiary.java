package com.jalletia.devring.other;

/**
 * Keeps a diary of crashes once something turns it on; nothing in the app does yet.
 */
public class CrashDiary {
}

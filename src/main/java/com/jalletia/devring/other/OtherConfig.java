package com.jalletia.devring.other;

/**
 * Settings of the crash diary and the other small parts; nothing in the app sets any yet.
 */
public class OtherConfig {
}

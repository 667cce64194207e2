package com.jalletia.devring.bus;

/**
 * Settings of the event bus; the bus is EventBus's default instance and nothing sets any yet.
 */
public class BusConfig {
}

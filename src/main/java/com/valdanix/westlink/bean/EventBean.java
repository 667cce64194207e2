package com.valdanix.westlink.bean;

/**
 * What the app posts on EventBus: a type that subscribers match on, and its data.
 */
public class EventBean<T> {

    private String eventType;
    private T data;

    /**
     * Subscribers call equals on the literal, so a null type matches nothing.
     */
    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

package com.calnevia.indosat.care.models;

/** What a dialog hands back to its caller: the event type is the request id the caller gave it. */
public class DialogResponseEvent {

    private int eventType;

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}

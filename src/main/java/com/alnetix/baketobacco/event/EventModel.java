/*
 * Pairs an EventType with an untyped payload, which receivers cast by type: AgreementFragment
 * casts the payload of ADD_CONTRACT to Contract.DataBean, while HomeFragment's group events carry
 * an empty string.
 */
package com.alnetix.baketobacco.event;

public class EventModel {
    private EventType eventType;
    private Object extra;

    public EventModel(EventType eventType, Object extra) {
        this.eventType = eventType;
        this.extra = extra;
    }

    public EventType getEventType() {
        return eventType;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

}

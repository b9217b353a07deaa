package com.alnetix.baketobacco.event;

/**
 * Plain holder of a single boolean flag.
 */
public class AddEvent {
    private boolean isAdd;
    public AddEvent(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }
}

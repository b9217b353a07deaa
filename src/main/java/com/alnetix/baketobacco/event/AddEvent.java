package com.alnetix.baketobacco.event;

/**
 * Plain holder of a single boolean flag; the shown code puts no rule on its value.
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

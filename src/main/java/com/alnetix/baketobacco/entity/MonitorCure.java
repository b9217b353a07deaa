/*
 * Serializable bundle of one curve's data: a curve type, a step number, and three string lists for
 * time labels, dry readings and wet readings. Nothing here keeps the lists the same length, so
 * code pairing them by index should check their sizes first.
 */
package com.alnetix.baketobacco.entity;

import java.io.Serializable;
import java.util.List;

public class MonitorCure implements Serializable {
    private String curveType;

    /**
     * The setters store the caller's list reference as given.
     */
    private List<String>timeList;

    private List<String> dry;

    private List<String> wet;

    private String stepNum;

    public List<String> getDry() {
        return dry;
    }

    public void setDry(List<String> dry) {
        this.dry = dry;
    }

    public List<String> getWet() {
        return wet;
    }

    public void setWet(List<String> wet) {
        this.wet = wet;
    }

    public List<String> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<String> timeList) {
        this.timeList = timeList;
    }

    public String getStepNum() {
        return stepNum;
    }

    public void setStepNum(String stepNum) {
        this.stepNum = stepNum;
    }

    public String getCurveType() {
        return curveType;
    }

    public void setCurveType(String curveType) {
        this.curveType = curveType;
    }
}

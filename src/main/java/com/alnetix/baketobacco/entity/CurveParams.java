/*
 * Holds one curve point as a mutable bean: temperatures are doubles, times and indices are ints,
 * and this class fixes no time unit.
 */
package com.alnetix.baketobacco.entity;

/**
 * 烘烤曲线上的一个点：干湿球目标温度，稳温时间(durationTime)和其后的升温时间(stageTime)
 */
public class CurveParams {
    //当前运行阶段
    private int stage;
    private double dry;
    private double wet;
    /**
     * Plain int; nothing limits it to non-negative values.
     */
    private int durationTime;
    //曲线点序号，从1开始
    private int stageNo;
    private int stageTime;

    /**
     * stage and stageNo have setters but no getters here, so nothing in this class reads them
     * back.
     */
    public void setStage(int stage) {
        this.stage = stage;
    }

    public double getDry() {
        return dry;
    }

    public void setDry(double dry) {
        this.dry = dry;
    }

    public double getWet() {
        return wet;
    }

    public void setWet(double wet) {
        this.wet = wet;
    }

    public int getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(int durationTime) {
        this.durationTime = durationTime;
    }

    public void setStageNo(int stageNo) {
        this.stageNo = stageNo;
    }

    public int getStageTime() {
        return stageTime;
    }

    public void setStageTime(int stageTime) {
        this.stageTime = stageTime;
    }
}

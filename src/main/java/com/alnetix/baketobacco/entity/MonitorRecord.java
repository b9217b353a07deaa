/*
 * Serializable snapshot of a room's latest readings, all as strings: dry and wet temperatures with
 * their targets, bake and step times, step, voltage, remaining time and update time. The sample in
 * the doc block shows several values carrying units or prefixes, so conversion is left to callers.
 */
package com.alnetix.baketobacco.entity;

import java.io.Serializable;

/**
 * 监控参数
 */
public class MonitorRecord implements Serializable {
    /**
     * drytemperature : 62.90
     * wettemperature : 41.80
     * drytargettemperature : 0.00
     * wettargettemperature : 0.00
     * baketime : 125h33min1sec
     * steptime : 10h35min24sec
     * step : statis2_64_45
     * voltage : V213.48
     * surplusTime : 13h34min59sec
     * updateTime : 2022-04-22T05:00:23.000+00:00
     */

    private String drytemperature;
    /**
     * Names are all lowercase, unlike the camelCase dryTemperature in HistoricalCurve rows, so the
     * two types don't share accessor names.
     */
    private String wettemperature;
    /**
     * In the sample, the targets are "0.00" even while the actual readings are non-zero.
     */
    private String drytargettemperature;
    private String wettargettemperature;
    /**
     * Bake time text like "125h33min1sec" converts to 125*3600 + 33*60 + 1 = 451981 seconds.
     */
    private String baketime;
    private String steptime;
    private String step;
    /**
     * Voltage carries a leading letter, e.g. "V213.48", which must be stripped before parsing:
     * "V213.48".substring(1) gives "213.48".
     */
    private String voltage;
    /**
     * Remaining time uses the same pattern: "13h34min59sec" is 46800 + 2040 + 59 = 48899 seconds.
     */
    private String surplusTime;
    private String updateTime;

    public String getDrytemperature() {
        return drytemperature;
    }

    public void setDrytemperature(String drytemperature) {
        this.drytemperature = drytemperature;
    }

    public String getWettemperature() {
        return wettemperature;
    }

    public void setWettemperature(String wettemperature) {
        this.wettemperature = wettemperature;
    }

    public String getDrytargettemperature() {
        return drytargettemperature;
    }

    public void setDrytargettemperature(String drytargettemperature) {
        this.drytargettemperature = drytargettemperature;
    }

    public String getWettargettemperature() {
        return wettargettemperature;
    }

    public void setWettargettemperature(String wettargettemperature) {
        this.wettargettemperature = wettargettemperature;
    }

    public String getBaketime() {
        return baketime;
    }

    public void setBaketime(String baketime) {
        this.baketime = baketime;
    }

    public String getSteptime() {
        return steptime;
    }

    public void setSteptime(String steptime) {
        this.steptime = steptime;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getSurplusTime() {
        return surplusTime;
    }

    public void setSurplusTime(String surplusTime) {
        this.surplusTime = surplusTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

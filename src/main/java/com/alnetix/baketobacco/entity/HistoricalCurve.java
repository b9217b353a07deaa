/*
 * Reply body for a history query: a code, a message, and a list of ResultBean rows, one per
 * recorded sample. Every row value stays a string exactly as sent, including numbers, flags and
 * timestamps, so each consumer parses what it needs. The doc block on ResultBean shows one sample
 * row.
 */
package com.alnetix.baketobacco.entity;

import java.util.List;

/**
 * 历史查询返回实体类
 */
public class HistoricalCurve {
    /**
     * message
     * data
     * code
     */

    private String message;
    private String code;
    /**
     * Null when the reply carries no data; nothing here substitutes an empty list.
     */
    private List<ResultBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ResultBean> getData() {
        return data;
    }

    public void setData(List<ResultBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so rows can be created without a HistoricalCurve instance.
     */
    public static class ResultBean {
        /**
         * bakeTime : 9hr2min36sec
         * bakeNum : 57
         * wetTemperature : 36.60
         * dryTemperature : 37.90
         * voltage :
         * dryTargetTemperature : 38.00
         * stepTime : statis5_38_45
         * wind_door_status : 0
         * high_speed : 1
         * combustion_fan_status : 0
         * createdate : 2023-08-19T02:34:14.000+00:00
         * wetTargetTemperature : 1.00
         * step : statis5_38_45
         */
        private String bakeTime;
        private String bakeNum;
        /**
         * Temperatures arrive with two decimals, e.g. "36.60", which Float.parseFloat turns into
         * 36.6.
         */
        private String wetTemperature;
        private String dryTemperature;
        /**
         * The sample row has an empty voltage, and Float.parseFloat("") throws
         * NumberFormatException, so parsing must handle blanks.
         */
        private String voltage;
        private String dryTargetTemperature;
        private String stepTime;
        /**
         * Three status fields keep snake_case names, and their accessors follow suit:
         * getWind_door_status, getHigh_speed and getCombustion_fan_status.
         */
        private String wind_door_status;
        private String high_speed;
        private String combustion_fan_status;
        /**
         * ISO-8601 timestamp with offset, e.g. "2023-08-19T02:34:14.000+00:00", kept unparsed.
         */
        private String createdate;
        private String wetTargetTemperature;
        private String step;

        public String getDryTemperature() {
            return dryTemperature;
        }

        public void setDryTemperature(String dryTemperature) {
            this.dryTemperature = dryTemperature;
        }

        public String getHigh_speed() {
            return high_speed;
        }

        public void setHigh_speed(String high_speed) {
            this.high_speed = high_speed;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getVoltage() {
            return voltage;
        }

        public void setVoltage(String voltage) {
            this.voltage = voltage;
        }

        public String getWetTemperature() {
            return wetTemperature;
        }

        public void setWetTemperature(String wetTemperature) {
            this.wetTemperature = wetTemperature;
        }

        public String getBakeNum() {
            return bakeNum;
        }

        public void setBakeNum(String bakeNum) {
            this.bakeNum = bakeNum;
        }

        /**
         * The sample target wet value is "1.00" while the dry target is "38.00"; both are plain
         * strings with no range checks.
         */
        public String getWetTargetTemperature() {
            return wetTargetTemperature;
        }

        public void setWetTargetTemperature(String wetTargetTemperature) {
            this.wetTargetTemperature = wetTargetTemperature;
        }

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }

        /**
         * Elapsed time as text such as "9hr2min36sec", which converts to 9*3600 + 2*60 + 36 =
         * 32556 seconds. MonitorRecord's sample uses "h" rather than "hr", so one parser may not
         * fit both.
         */
        public String getBakeTime() {
            return bakeTime;
        }

        public void setBakeTime(String bakeTime) {
            this.bakeTime = bakeTime;
        }

        /**
         * In the sample row, stepTime holds the same text as step rather than a duration.
         */
        public String getStepTime() {
            return stepTime;
        }

        public void setStepTime(String stepTime) {
            this.stepTime = stepTime;
        }

        public String getDryTargetTemperature() {
            return dryTargetTemperature;
        }

        public void setDryTargetTemperature(String dryTargetTemperature) {
            this.dryTargetTemperature = dryTargetTemperature;
        }

        public String getCombustion_fan_status() {
            return combustion_fan_status;
        }

        public void setCombustion_fan_status(String combustion_fan_status) {
            this.combustion_fan_status = combustion_fan_status;
        }

        public String getWind_door_status() {
            return wind_door_status;
        }

        public void setWind_door_status(String wind_door_status) {
            this.wind_door_status = wind_door_status;
        }
    }
}

/*
 * Server reply for biomass furnace data: a code and a message alongside a BiomassFurnace payload
 * that holds temperature, state and error fields, all kept as strings. The outer fields are public
 * and also reachable through getters and setters, so both paths read and write the same values.
 */
package com.alnetix.baketobacco.entity;

public class BiomassFurnaceInfo {
    public String code;
    public String message;
    public BiomassFurnace data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BiomassFurnace getData() {
        return data;
    }

    public void setData(BiomassFurnace data) {
        this.data = data;
    }

    /**
     * Declared as a non-static inner class, so creating one in code needs an enclosing instance,
     * e.g. info.new BiomassFurnace(). Its fields are private and reached only through the
     * accessors below.
     */
    public class BiomassFurnace{
        /*温度*/
        private String temperature;
        /*运行状态*/
        private String runStat;
        /*控制状态*/
        private String ctrlStat;
        /*引火状态*/
        private String fireStat;
        /*传感器错误*/
        private String sensorErr;
        /*堵料错误*/
        private String blockErr;
        /*除渣错误*/
        private String removeErr;

        /**
         * Temperature comes back as raw text; callers convert it themselves, and nothing here
         * checks that it is numeric.
         */
        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getRunStat() {
            return runStat;
        }

        public void setRunStat(String runStat) {
            this.runStat = runStat;
        }

        public String getCtrlStat() {
            return ctrlStat;
        }

        public void setCtrlStat(String ctrlStat) {
            this.ctrlStat = ctrlStat;
        }

        public String getFireStat() {
            return fireStat;
        }

        public void setFireStat(String fireStat) {
            this.fireStat = fireStat;
        }

        public String getSensorErr() {
            return sensorErr;
        }

        public void setSensorErr(String sensorErr) {
            this.sensorErr = sensorErr;
        }

        public String getBlockErr() {
            return blockErr;
        }

        public void setBlockErr(String blockErr) {
            this.blockErr = blockErr;
        }

        public String getRemoveErr() {
            return removeErr;
        }

        public void setRemoveErr(String removeErr) {
            this.removeErr = removeErr;
        }
    }
}

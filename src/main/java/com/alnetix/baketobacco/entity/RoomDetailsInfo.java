/*
 * Server reply for one room's details: a string code, a message of type Object, and a
 * RoomListModel payload. RoomListModel is a flat set of public string fields, each also exposed
 * through a getter and setter. They cover upper and lower dry and wet readings, targets, times,
 * fan and damper states, alarms and contact data. The doc block above RoomListModel gives each
 * field's meaning, including which fields hold 0/1 codes; the class itself converts nothing and
 * checks nothing.
 */
package com.alnetix.baketobacco.entity;

import java.io.Serializable;

public class RoomDetailsInfo {

    /**
     * message
     * code
     * data : 房间详情
     */

    private Object message;
    /**
     * The reply code is kept as text; nothing here interprets it.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The message is typed Object, so it holds whatever value the parser placed there; callers
     * need to check its type before treating it as text.
     */
    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public RoomListModel getData() {
        return data;
    }

    public void setData(RoomListModel data) {
        this.data = data;
    }

    /**
     * Public and declared after its accessors; code can set it directly or through setData with
     * the same effect.
     */
    public RoomListModel data;

    /**
     * contactName 负责人
     * runStep 烟机阶段
     * runStatus 运行状态
     * gufengj 补湿轴流风机状态。值为：0（关）、1（开）
     * lengfengmen 补湿冷风门状态。值为：0（关）、1（开）
     * xunhuanfengji 循环风机状态。值为：0（关）、1（开）
     * stepTime 阶段时间
     * wet 实时湿球温度
     * dry 实时干球温度
     * targetDryTemp 目标干球温度
     * targetWetTemp 目标湿球温度
     * curve_type 曲线类型
     * voltage 电压
     * targetTime 目标时间
     * bakeTime 烘烤时间
     * sensorErr 传感器状态。值为：0（正常）、1（故障）
     * updry 上干球温度
     * upwet 上湿球温度
     * downdry 下干球温度
     * downwet 下湿球温度
     * alarmDatas 警报状态（0为正常，1为故障）
     */

    public class RoomListModel implements Serializable {

        public String pianWenAlarm; //偏温报警
        /**
         * Target and actual temperatures are all strings; converting them needs Float.parseFloat
         * and a guard for null or blank values.
         */
        public String targetDryTemp;
        public String runStep;
        public String roomBingdUser;
        /**
         * upwet, updry, downwet and downdry are upper and lower readings kept alongside the single
         * dry and wet values.
         */
        public String upwet;
        public String stepTime;
        public String wet;
        /**
         * Per the doc block, "0" means off and "1" means on. Because the value is a string,
         * "1".equals(xunhuanfengji) tests for on without risking null.
         */
        public String xunhuanfengji;
        public String factoryName;
        public  String idTBI;
        public String localRoomNo;
        //0（关）、1（开）
        public String lengfengmen;
        //0（关）、1（开）
        public String gufengj;
        /**
         * This is the only snake_case field here; its accessors are getCurve_type and
         * setCurve_type.
         */
        public String curve_type;

        public String downwet;
        public String voltage;
        public String dry;
        public String bakeTime;
        /**
         * Per the doc block, "0" is normal and "1" is a fault, so a value of "1" marks a failed
         * sensor.
         */
        public String sensorErr;
        /**
         * targetTime, stepTime and bakeTime are durations stored as text, and this class does not
         * fix their format, so check the actual text before parsing.
         */
        public String targetTime;
        public String targetWetTemp;
        public String downdry;
        /**
         * bakeroomId is a separate value from localRoomNo; both are strings.
         */
        public String bakeroomId;
        public String auth;
        public String mobile;
        public String updry;
        /**
         * Held as a single string despite the plural name; the doc block gives 0 for normal and 1
         * for fault.
         */
        public String alarmDatas;

        public String bakeShed; //烤棚
        public String runStatus;
        public String contactName; //负责人
        /**
         * Accessors follow for each field. Because the fields are also public, a setter is not the
         * only way their values change.
         */
        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getRoomBingdUser() {
            return roomBingdUser;
        }

        public void setRoomBingdUser(String roomBingdUser) {
            this.roomBingdUser = roomBingdUser;
        }

        public String getAuth() {
            return auth;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }

        public String getBakeroomId() {
            return bakeroomId;
        }

        public void setBakeroomId(String bakeroomId) {
            this.bakeroomId = bakeroomId;
        }

        public String getStepTime() {
            return stepTime;
        }

        public void setStepTime(String stepTime) {
            this.stepTime = stepTime;
        }

        public String getTargetTime() {
            return targetTime;
        }

        public void setTargetTime(String targetTime) {
            this.targetTime = targetTime;
        }

        public String getBakeShed() {
            return bakeShed;
        }

        public void setBakeShed(String bakeShed) {
            this.bakeShed = bakeShed;
        }

        public String getUpdry() {
            return updry;
        }

        public void setUpdry(String updry) {
            this.updry = updry;
        }

        public String getUpwet() {
            return upwet;
        }

        public void setUpwet(String upwet) {
            this.upwet = upwet;
        }

        public String getPianWenAlarm() {
            return pianWenAlarm;
        }

        public void setPianWenAlarm(String pianWenAlarm) {
            this.pianWenAlarm = pianWenAlarm;
        }

        public String getCurve_type() {
            return curve_type;
        }

        public void setCurve_type(String curve_type) {
            this.curve_type = curve_type;
        }

        public String getDowndry() {
            return downdry;
        }

        public void setDowndry(String downdry) {
            this.downdry = downdry;
        }

        public String getDownwet() {
            return downwet;
        }

        public void setDownwet(String downwet) {
            this.downwet = downwet;
        }

        /**
         * Returns "0" for off or "1" for on per the doc block, or null if never set.
         */
        public String getGufengj() {
            return gufengj;
        }

        public void setGufengj(String gufengj) {
            this.gufengj = gufengj;
        }

        public String getLengfengmen() {
            return lengfengmen;
        }

        public void setLengfengmen(String lengfengmen) {
            this.lengfengmen = lengfengmen;
        }

        public String getXunhuanfengji() {
            return xunhuanfengji;
        }

        public void setXunhuanfengji(String xunhuanfengji) {
            this.xunhuanfengji = xunhuanfengji;
        }

        public String getSensorErr() {
            return sensorErr;
        }

        public void setSensorErr(String sensorErr) {
            this.sensorErr = sensorErr;
        }

        public String getVoltage() {
            return voltage;
        }

        public void setVoltage(String voltage) {
            this.voltage = voltage;
        }

        /**
         * runStatus and runStep are separate values: per the doc block, the running state versus
         * the current machine stage.
         */
        public String getRunStatus() {
            return runStatus;
        }

        public void setRunStatus(String runStatus) {
            this.runStatus = runStatus;
        }

        public String getBakeTime() {
            return bakeTime;
        }

        public void setBakeTime(String bakeTime) {
            this.bakeTime = bakeTime;
        }

        public String getIdTBI() {
            return idTBI;
        }

        public void setIdTBI(String idTBI) {
            this.idTBI = idTBI;
        }

        public String getTargetWetTemp() {
            return targetWetTemp;
        }

        public void setTargetWetTemp(String targetWetTemp) {
            this.targetWetTemp = targetWetTemp;
        }

        public String getWet() {
            return wet;
        }

        public void setWet(String wet) {
            this.wet = wet;
        }

        public String getTargetDryTemp() {
            return targetDryTemp;
        }

        public void setTargetDryTemp(String targetDryTemp) {
            this.targetDryTemp = targetDryTemp;
        }

        public String getDry() {
            return dry;
        }

        public void setDry(String dry) {
            this.dry = dry;
        }

        public String getAlarmDatas() {
            return alarmDatas;
        }

        public void setAlarmDatas(String alarmDatas) {
            this.alarmDatas = alarmDatas;
        }

        public String getRunStep() {
            return runStep;
        }

        public void setRunStep(String runStep) {
            this.runStep = runStep;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getLocalRoomNo() {
            return localRoomNo;
        }

        public void setLocalRoomNo(String localRoomNo) {
            this.localRoomNo = localRoomNo;
        }
    }
}

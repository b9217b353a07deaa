/*
 * Models a room-list response. A RoomListInfo envelope carries a code and msg string plus a
 * RoomList payload, which holds a list of NewRoomListInfo records. Values go in only through
 * setters and come out only through getters. No method computes, validates or converts anything.
 * Every leaf value is a String, so temperatures, counts, flows and run times arrive and leave as
 * text. Most NewRoomListInfo fields start null, but a few reading fields start as "-", so an
 * unfilled reading shows a dash instead of null.
 */
package com.alnetix.baketobacco.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope. code, msg and data all start null and stay null until their setters run, and
 * no setter checks its argument, so null or empty text is stored as given.
 */
public class RoomListInfo {

    private String code;
    private String msg;
    /**
     * Payload holder. A caller reading getData().getList() must check both links, because either
     * can be null and the chain then throws NullPointerException.
     */
    private RoomList data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RoomList getData() {
        return data;
    }

    public void setData(RoomList data) {
        this.data = data;
    }


    /**
     * Declared without static, so each RoomList belongs to an enclosing RoomListInfo instance.
     * Outside code must write outer.new RoomList() rather than new RoomListInfo.RoomList(), which
     * is the form the static NewRoomListInfo allows.
     */
    public class RoomList{

        /**
         * Null until setList runs. setList keeps the caller's list object itself, not a copy, so
         * later adds or removes on that list show up here, and changes made through getList show
         * up for the caller.
         */
        private List<NewRoomListInfo> list;

        public List<NewRoomListInfo> getList() {
            return list;
        }

        public void setList(List<NewRoomListInfo> list) {
            this.list = list;
        }
    }

    /**
     * Static nested class, so it can be created without any RoomListInfo. It implements
     * Serializable but declares no serialVersionUID, so the runtime derives one from the class
     * shape. Stream data written before a field is added, removed or retyped will not read back
     * into the changed class.
     */
    public static class NewRoomListInfo implements Serializable {
        /**
         * Every field here is a String, numbers included. A caller that parses dryTemp with
         * Double.parseDouble gets NumberFormatException on the "-" default and
         * NullPointerException on a null field, so check for both before converting.
         */
        private String runMode;//运行模式
        private String mobile;
        private String roomBingdUser;
        private String  deviateTempAlarm;//集散湿度偏差报警
        private String  bakeTime;//烘烤时间
        private String  phaseTime;//烘烤阶段时间
        private String  phaseTimeTotal;//烘烤阶段总时间
        private String  targetWetTemp;//设定湿球温度
        private String  serialNo;//房号
        private String  contactName;//联系人姓名
        private String localRoomNo;//烤房编号
        private String  runStatus;//运行状态
        private String  fanStatus;//风机状态
        private String hearthTemp;//火坑温度
        private String  fuelBlocking;//供油阻塞
        private String  sensorErrorOfFirepot;//火坑温度异常
        private String  combustionSupport;//助燃风机
        private String  bakeRunning;//烘烤运行时间
        private String  targetDryTemp;//设定干球温度
        /**
         * A single String rather than a list; whatever form several alarms take in this text is
         * stored and returned unchanged.
         */
        private String  alarmDatas;//故障警告
        private String  downdry;//干球下降温度
        private String  upwet;//湿球升高温度
        /**
         * One of five fields initialised to "-", together with bakeRounds, voltage, dryTemp and
         * bakePhase. On a new instance getWetTemp returns "-", while getTargetWetTemp returns
         * null.
         */
        private String  wetTemp = "-";//湿球温度
        private String  bakeRounds = "-";//烘烤轮数
        private String  auth;//授权
        private String  factoryName;//烟格名
        private String curve;//烘烤阶段
        private String  bakeroomId;//烤房id
        private String  bakeShed;
        private String  idTBI;
        private String unDryTemp;//下降干球温度
        private String unWetTemp;//湿球温度
        private String downwet;//湿球下降温度
        private String dehumidification;//自然除湿
        private String updry;//干球升高温度
        private String fireLighting;//点火状态
        private String exceptionOfDryTemp;//干球异常上升
        private String voltage = "-";//电压
        private String  dryTemp = "-";//干球温度
        /**
         * Time values are plain text. Nothing here parses or orders them, so comparing two
         * lastUpdateTime strings means only as much as their text format allows.
         */
        private String lastUpdateTime;//最后更新时间
        private String heatingType;//加热方式
        private String time;//时间
        private String fireError;//点火失败次数
        private String fireEnding;//停火次数
        private String  driageTarget;//目标含水率
        private String  driage;//含水率
        private String  fanScale;//风机档位
        private String  fanHz;//风机频率
        private String  fanErrorCode;//风机故障码
        private String  weighMsgError1;//秤报文1
        private String  weighMsgError2;//秤报文2
        private String  weighSensorError;//称重传感器错误
        private String  transducerMsgError;//变送器通讯故障
        /**
         * Kept apart from bakeRounds. Nothing here derives one from the other, so each must be set
         * on its own, and this one starts null while bakeRounds starts as "-".
         */
        private String  tempOver60bakeRounds;//超60度烘烤轮数
        private String decokeError;//焦油故障
        private String fuelModel;//燃烧机型号 
        private String fuelGear;//燃烧机档位
        private String fuelFlameStatus;//燃烧器火焰探测
        private String fuelCurrentFlow;//实时流量
        private String fuelIgniteCount;//点火次数
        private String fuelQtripSum;//启停次数
        private String fuelPump1Status;//油泵1状态 
        private String fuelPump1RunTime;//油泵1运行时间
        private String fuelPump2Status;//油泵2状态
        private String fuelPump2RunTime;//油泵2运行时间
        private String fuelMsgError;//通讯故障
        private String fuelFlameTestError;//火焰探测异常
        private String fuelDevError;//点火模块故障
        private String fuelIgniteFailError;//点火失败

        /**
         * The accessors below are plain reads and writes with no checks. The class keeps no rule
         * linking fields, so setting dryTemp never changes targetDryTemp, downdry or
         * exceptionOfDryTemp.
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

        public String getPhaseTime() {
            return phaseTime;
        }

        public void setPhaseTime(String phaseTime) {
            this.phaseTime = phaseTime;
        }

        public String getPhaseTimeTotal() {
            return phaseTimeTotal;
        }

        public void setPhaseTimeTotal(String phaseTimeTotal) {
            this.phaseTimeTotal = phaseTimeTotal;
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

        public String getUnDryTemp() {
            return unDryTemp;
        }

        public void setUnDryTemp(String unDryTemp) {
            this.unDryTemp = unDryTemp;
        }

        public String getUnWetTemp() {
            return unWetTemp;
        }

        public void setUnWetTemp(String unWetTemp) {
            this.unWetTemp = unWetTemp;
        }

        public String getDeviateTempAlarm() {
            return deviateTempAlarm;
        }

        public void setDeviateTempAlarm(String deviateTempAlarm) {
            this.deviateTempAlarm = deviateTempAlarm;
        }

        public String getCurve() {
            return curve;
        }

        public void setCurve(String curve) {
            this.curve = curve;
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

        public String getCombustionSupport() {
            return combustionSupport;
        }

        public void setCombustionSupport(String combustionSupport) {
            this.combustionSupport = combustionSupport;
        }

        public String getDehumidification() {
            return dehumidification;
        }

        public void setDehumidification(String dehumidification) {
            this.dehumidification = dehumidification;
        }

        public String getFanStatus() {
            return fanStatus;
        }

        public void setFanStatus(String fanStatus) {
            this.fanStatus = fanStatus;
        }

        public String getSensorErrorOfFirepot() {
            return sensorErrorOfFirepot;
        }

        public void setSensorErrorOfFirepot(String sensorErrorOfFirepot) {
            this.sensorErrorOfFirepot = sensorErrorOfFirepot;
        }

        /**
         * Returns "-" for an instance whose voltage was never set.
         */
        public String getVoltage() {
            return voltage;
        }

        /**
         * Passing null replaces the "-" for good. The dash is applied only at construction, so
         * after setVoltage(null), getVoltage returns null.
         */
        public void setVoltage(String voltage) {
            this.voltage = voltage;
        }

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

        /**
         * Returns "-" until set, unlike unWetTemp, which starts null, so the two getters differ on
         * a fresh instance.
         */
        public String getWetTemp() {
            return wetTemp;
        }

        /**
         * Like the other defaulted setters, this overwrites the dash with any value, null and
         * empty string included.
         */
        public void setWetTemp(String wetTemp) {
            this.wetTemp = wetTemp;
        }

        public String getTargetDryTemp() {
            return targetDryTemp;
        }

        public void setTargetDryTemp(String targetDryTemp) {
            this.targetDryTemp = targetDryTemp;
        }

        /**
         * Returns "-" until set, while getTargetDryTemp on the same fresh instance returns null.
         */
        public String getDryTemp() {
            return dryTemp;
        }

        /**
         * A dryTemp set to null stays null; nothing restores the dash.
         */
        public void setDryTemp(String dryTemp) {
            this.dryTemp = dryTemp;
        }

        public String getAlarmDatas() {
            return alarmDatas;
        }

        public void setAlarmDatas(String alarmDatas) {
            this.alarmDatas = alarmDatas;
        }

        /**
         * Declared among the methods, but still initialised to "-" before any constructor body
         * runs, like the other defaulted fields.
         */
        private String bakePhase="-";//第几阶段

        public String getBakePhase() {
            return bakePhase;
        }

        public void setBakePhase(String bakePhase) {
            this.bakePhase = bakePhase;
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

        public String getBakeRunning() {
            return bakeRunning;
        }

        public void setBakeRunning(String bakeRunning) {
            this.bakeRunning = bakeRunning;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getExceptionOfDryTemp() {
            return exceptionOfDryTemp;
        }

        public void setExceptionOfDryTemp(String exceptionOfDryTemp) {
            this.exceptionOfDryTemp = exceptionOfDryTemp;
        }

        public String getFireEnding() {
            return fireEnding;
        }

        public void setFireEnding(String fireEnding) {
            this.fireEnding = fireEnding;
        }

        public String getHearthTemp() {
            return hearthTemp;
        }

        public void setHearthTemp(String hearthTemp) {
            this.hearthTemp = hearthTemp;
        }

        /**
         * Returns "-" until set, whereas getTempOver60bakeRounds returns null.
         */
        public String getBakeRounds() {
            return bakeRounds;
        }

        public void setBakeRounds(String bakeRounds) {
            this.bakeRounds = bakeRounds;
        }

        public String getFireLighting() {
            return fireLighting;
        }

        public void setFireLighting(String fireLighting) {
            this.fireLighting = fireLighting;
        }

        public String getFuelBlocking() {
            return fuelBlocking;
        }

        public void setFuelBlocking(String fuelBlocking) {
            this.fuelBlocking = fuelBlocking;
        }

        public String getRunMode() {
            return runMode;
        }

        public void setRunMode(String runMode) {
            this.runMode = runMode;
        }

        public String getFireError() {
            return fireError;
        }

        public void setFireError(String fireError) {
            this.fireError = fireError;
        }

        public String getTempOver60bakeRounds() {
            return tempOver60bakeRounds;
        }

        public void setTempOver60bakeRounds(String tempOver60bakeRounds) {
            this.tempOver60bakeRounds = tempOver60bakeRounds;
        }

        public String getDecokeError() {
            return decokeError;
        }

        public void setDecokeError(String decokeError) {
            this.decokeError = decokeError;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public String getHeatingType() {
            return heatingType;
        }

        public void setHeatingType(String heatingType) {
            this.heatingType = heatingType;
        }

        public String getTransducerMsgError() {
            return transducerMsgError;
        }

        public void setTransducerMsgError(String transducerMsgError) {
            this.transducerMsgError = transducerMsgError;
        }

        public String getWeighSensorError() {
            return weighSensorError;
        }

        public void setWeighSensorError(String weighSensorError) {
            this.weighSensorError = weighSensorError;
        }

        public String getDriageTarget() {
            return driageTarget;
        }

        public void setDriageTarget(String driageTarget) {
            this.driageTarget = driageTarget;
        }

        public String getDriage() {
            return driage;
        }

        public void setDriage(String driage) {
            this.driage = driage;
        }

        public String getFanScale() {
            return fanScale;
        }

        public void setFanScale(String fanScale) {
            this.fanScale = fanScale;
        }

        public String getFanHz() {
            return fanHz;
        }

        public void setFanHz(String fanHz) {
            this.fanHz = fanHz;
        }

        public String getFanErrorCode() {
            return fanErrorCode;
        }

        public void setFanErrorCode(String fanErrorCode) {
            this.fanErrorCode = fanErrorCode;
        }

        public String getWeighMsgError1() {
            return weighMsgError1;
        }

        public void setWeighMsgError1(String weighMsgError1) {
            this.weighMsgError1 = weighMsgError1;
        }

        public String getWeighMsgError2() {
            return weighMsgError2;
        }

        public void setWeighMsgError2(String weighMsgError2) {
            this.weighMsgError2 = weighMsgError2;
        }

        /**
         * Fuel counters are text like the rest. A caller summing fuelIgniteCount across rooms must
         * handle null and parse each value first.
         */
        public String getFuelIgniteCount() {
            return fuelIgniteCount;
        }

        public void setFuelIgniteCount(String fuelIgniteCount) {
            this.fuelIgniteCount = fuelIgniteCount;
        }

        public String getFuelQtripSum() {
            return fuelQtripSum;
        }

        public void setFuelQtripSum(String fuelQtripSum) {
            this.fuelQtripSum = fuelQtripSum;
        }

        public String getFuelCurrentFlow() {
            return fuelCurrentFlow;
        }

        public void setFuelCurrentFlow(String fuelCurrentFlow) {
            this.fuelCurrentFlow = fuelCurrentFlow;
        }

        public String getFuelPump1Status() {
            return fuelPump1Status;
        }

        public void setFuelPump1Status(String fuelPump1Status) {
            this.fuelPump1Status = fuelPump1Status;
        }

        public String getFuelPump2Status() {
            return fuelPump2Status;
        }

        public void setFuelPump2Status(String fuelPump2Status) {
            this.fuelPump2Status = fuelPump2Status;
        }

        /**
         * Pump run times are stored as text with no unit or format enforced here. The two pumps
         * are independent fields, and setting one never touches the other.
         */
        public String getFuelPump1RunTime() {
            return fuelPump1RunTime;
        }

        public void setFuelPump1RunTime(String fuelPump1RunTime) {
            this.fuelPump1RunTime = fuelPump1RunTime;
        }

        public String getFuelPump2RunTime() {
            return fuelPump2RunTime;
        }

        public void setFuelPump2RunTime(String fuelPump2RunTime) {
            this.fuelPump2RunTime = fuelPump2RunTime;
        }

        public String getFuelFlameStatus() {
            return fuelFlameStatus;
        }

        public void setFuelFlameStatus(String fuelFlameStatus) {
            this.fuelFlameStatus = fuelFlameStatus;
        }

        public String getFuelModel() {
            return fuelModel;
        }

        public void setFuelModel(String fuelModel) {
            this.fuelModel = fuelModel;
        }

        public String getFuelGear() {
            return fuelGear;
        }

        public void setFuelGear(String fuelGear) {
            this.fuelGear = fuelGear;
        }



        /**
         * The fuel error fields are Strings, not booleans. Whatever values they carry pass through
         * unchanged, and a null means only that nothing was set.
         */
        public String getFuelMsgError() {
            return fuelMsgError;
        }

        public void setFuelMsgError(String fuelMsgError) {
            this.fuelMsgError = fuelMsgError;
        }

        public String getFuelFlameTestError() {
            return fuelFlameTestError;
        }

        public void setFuelFlameTestError(String fuelFlameTestError) {
            this.fuelFlameTestError = fuelFlameTestError;
        }

        public String getFuelDevError() {
            return fuelDevError;
        }

        public void setFuelDevError(String fuelDevError) {
            this.fuelDevError = fuelDevError;
        }

        public String getFuelIgniteFailError() {
            return fuelIgniteFailError;
        }

        public void setFuelIgniteFailError(String fuelIgniteFailError) {
            this.fuelIgniteFailError = fuelIgniteFailError;
        }


    }
}

/*
 * Holds an auto-controller baking curve reply. code and msg sit at the top, and data holds the
 * curve type, the current phase and three string lists for dry temperatures, wet temperatures and
 * phase times.
 */
package com.alnetix.baketobacco.entity;

import java.util.List;

/**
 * 自控仪烘烤曲线（dev/autoControlCurve）
 */
public class AutoControlCurveEntity {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * Every value is a string, even numbers, and nothing here checks that the three lists have
     * matching lengths.
     */
    public static class DataDTO {
        //曲线类型 0上部叶 1中部叶 2下部叶 3自设
        private String curve;
        //当前烘烤阶段
        private String bakePhase;
        //各点干球温度
        private List<String> dryCurve;
        //各点湿球温度
        private List<String> humidCurve;
        //各阶段时间
        private List<String> phaseTime;

        public String getCurve() {
            return curve;
        }

        public String getBakePhase() {
            return bakePhase;
        }

        public List<String> getDryCurve() {
            return dryCurve;
        }

        public List<String> getHumidCurve() {
            return humidCurve;
        }

        public List<String> getPhaseTime() {
            return phaseTime;
        }
    }
}

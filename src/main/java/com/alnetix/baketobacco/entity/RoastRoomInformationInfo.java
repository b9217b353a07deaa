/*
 * Holds automatic controller replacement records. The outer class has no fields or methods and
 * namespaces HistoricalRecordsModel, one replacement with the old controller, the new controller
 * and the date, all as read-only strings.
 */
package com.alnetix.baketobacco.entity;

/**
 * 烤房信息：自控仪更换记录
 */
public class RoastRoomInformationInfo {

    public static class HistoricalRecordsModel {
        //旧自控仪
        private String oldAutomatic;
        //新自控仪
        private String newAutomatic;
        //更换日期
        private String updateDate;

        public String getOldAutomatic() {
            return oldAutomatic;
        }

        public String getNewAutomatic() {
            return newAutomatic;
        }

        public String getUpdateDate() {
            return updateDate;
        }
    }
}

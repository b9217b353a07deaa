/*
 * Holds the barn spot-check reply: a code and a data list whose entries give one status string per
 * part of the barn, plus free-text remarks. Unlike the other replies here, it has no msg field.
 */
package com.alnetix.baketobacco.entity;

import java.util.List;

/**
 * 烤房点检查询的返回："1" 正常，"0" 损坏；水壶 "1" 正常 "0" 漏水 "2" 干净 "3" 不干净
 */
public class BarnCheckInfo {
    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private String fanStatus;
            private String middlewareIdStatus;
            private String blowerStatus;
            private String heatingStatus;
            private String windDoorStatus;
            /**
             * kettleStatus is the one field with four codes, so a mapping written for the "1"/"0"
             * parts does not cover it.
             */
            private String kettleStatus;
            /**
             * Free text, unlike the coded status fields above.
             */
            private String remarks;

            public String getFanStatus() {
                return fanStatus;
            }

            public String getMiddlewareIdStatus() {
                return middlewareIdStatus;
            }

            public String getBlowerStatus() {
                return blowerStatus;
            }

            public String getHeatingStatus() {
                return heatingStatus;
            }

            public String getWindDoorStatus() {
                return windDoorStatus;
            }

            public String getKettleStatus() {
                return kettleStatus;
            }

            public String getRemarks() {
                return remarks;
            }
        }
    }
}

/*
 * Maps the scan validation response. data.serialNo is the validated controller ID, and data stays
 * null when the response omits it, so check code before reading it.
 */
package com.alnetix.baketobacco.entity;

/**
 * scanCodeValidator 的返回：校验通过的自控仪ID
 */
public class ScanInfo {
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

    public static class DataDTO {
        private String serialNo;

        public String getSerialNo() {
            return serialNo;
        }
    }
}

/*
 * Generic reply of code, msg and data; success is read from data.state, so callers must check
 * getData for null before comparing the state with "1".
 */
package com.alnetix.baketobacco.entity;

/**
 * 通用返回：state 为 "1" 表示成功
 */
public class CommonResponse {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String state;

        public String getState() {
            return state;
        }
    }
}

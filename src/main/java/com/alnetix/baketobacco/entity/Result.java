/*
 * Maps SMS, registration and password-reset responses. Here code is an int, so compare it with ==,
 * and a code absent from the JSON reads as 0.
 */
package com.alnetix.baketobacco.entity;

/**
 * 短信、注册、重置密码的返回，code 为数字
 */
public class Result {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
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

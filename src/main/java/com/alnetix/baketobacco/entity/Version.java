/*
 * Maps the version check response. The outer code is the response status, while data.code is the
 * version number as a string. Parse it before comparing, since as strings "10" sorts before "9".
 */
package com.alnetix.baketobacco.entity;

/**
 * 版本信息：data.code 为版本号，version 为版本名，url 为安装包地址
 */
public class Version {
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
        private String code;
        private String version;
        private String url;

        public String getCode() {
            return code;
        }

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }
    }
}

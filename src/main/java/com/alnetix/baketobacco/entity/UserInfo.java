/*
 * Maps the login response; data carries userId, token and refreshToken. NetRequest keeps its
 * tokens in static fields read from preferences under Config.Constant.TOKEN and REFRESH_TOKEN.
 * After saving new ones, NetRequest.resetToken must run, or requests keep using the old token.
 */
package com.alnetix.baketobacco.entity;

/**
 * 登录返回的用户信息
 */
public class UserInfo {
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
        private String userId;
        private String token;
        private String refreshToken;

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public String getRefreshToken() {
            return refreshToken;
        }
    }
}

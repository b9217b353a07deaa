/*
 * Maps a news-list response: a string status code, a message and a list of items, each carrying
 * url, title, author and date as strings. The class has only getters and no constructor, so its
 * values are set from outside by a field-setting JSON mapper such as GsonUtil.GsonToBean.
 */
package com.alnetix.baketobacco.entity;

import java.util.List;

/**
 * 资讯
 */
public class Information {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String title;
        private String author;
        private String date;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getDate() {
            return date;
        }
    }
}

package com.alnetix.baketobacco.entity;

/**
 * 资讯
 */
public class Information {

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

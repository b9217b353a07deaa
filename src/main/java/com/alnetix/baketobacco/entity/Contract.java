/*
 * Describes one agreement kept only on the device. Contract itself has no members and just
 * encloses DataBean, a mutable bean of nine strings with a getter and a setter each. Dates, the
 * day count, quantity and amount are all plain text, so any parsing or checking happens wherever
 * they are written or read.
 */
package com.alnetix.baketobacco.entity;

import java.io.Serializable;

/**
 * 协议（只保存在本机）
 */
public class Contract {

    /**
     * Serializable, with String fields only, so a DataBean can be put into an Intent or Bundle as
     * a Serializable extra.
     */
    public static class DataBean implements Serializable {
        private String a_name;               // 甲方名称
        private String b_name;               // 乙方名称
        private String state_date;           // 作业开始日期
        private String end_date;             // 作业结束日期
        private String day;                  // 提前终止天数
        private String number;               // 作业数量
        private String price;                // 金额
        private String effective_stateDate;  // 有效开始日期
        private String effective_endDate;    // 有效结束日期

        /**
         * Accessor names copy the field names, underscores included, for example
         * setEffective_stateDate.
         */
        public String getA_name() {
            return a_name;
        }

        /**
         * Setters store the argument as given, null or empty included; nothing validates it.
         */
        public void setA_name(String a_name) {
            this.a_name = a_name;
        }

        public String getB_name() {
            return b_name;
        }

        public void setB_name(String b_name) {
            this.b_name = b_name;
        }

        public String getState_date() {
            return state_date;
        }

        public void setState_date(String state_date) {
            this.state_date = state_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getEffective_stateDate() {
            return effective_stateDate;
        }

        public void setEffective_stateDate(String effective_stateDate) {
            this.effective_stateDate = effective_stateDate;
        }

        public String getEffective_endDate() {
            return effective_endDate;
        }

        public void setEffective_endDate(String effective_endDate) {
            this.effective_endDate = effective_endDate;
        }
    }
}

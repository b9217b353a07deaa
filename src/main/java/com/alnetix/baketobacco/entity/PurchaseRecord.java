/*
 * Describes a purchase record kept on the device; the outer class has no fields or methods and
 * serves as a namespace for DataBean.
 */
package com.alnetix.baketobacco.entity;

/**
 * 采购记录（AddOrderActivity 下单后保存在本机）
 */
public class PurchaseRecord {

    /**
     * Mutable, unlike the response beans, so a record can be built field by field before saving.
     * It adds number to the part fields, and url holds a full address rather than PartsBean's
     * relative path.
     */
    public static class DataBean {
        private String name;
        private String number;
        // 图片完整地址
        private String url;
        private String model;
        private String unit;
        private String price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}

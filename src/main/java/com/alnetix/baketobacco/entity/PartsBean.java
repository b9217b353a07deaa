/*
 * Maps the product parts list response. Unlike most responses here, the list sits at the top level
 * beside code and msg, not under data. Each item carries name, image path, model, unit and price
 * as strings.
 */
package com.alnetix.baketobacco.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 产品配件列表（dev/productList），列表在顶层 list 中
 */
public class PartsBean {
    private String code;
    private String msg;
    private List<ListDTO> list;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * Only the items are Serializable, so a single part can travel in an Intent extra or Bundle
     * while the outer response cannot.
     */
    public static class ListDTO implements Serializable {
        private String name;
        // 图片相对路径
        private String url;
        private String model;
        private String unit;
        private String price;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getModel() {
            return model;
        }

        public String getUnit() {
            return unit;
        }

        public String getPrice() {
            return price;
        }
    }
}

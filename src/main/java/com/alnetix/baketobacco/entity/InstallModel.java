/*
 * Maps the response of the tobacco-loading query: a string code and msg, then data.list of
 * records. Every record field is a string with a getter and no setter. A field-setting JSON mapper
 * such as GsonUtil.GsonToBean fills them, and any field absent from the JSON stays null.
 */
package com.alnetix.baketobacco.entity;

import java.util.List;

/**
 * 装烟管理查询的返回，picUrls 为逗号分隔的图片相对路径
 */
public class InstallModel {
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

    /**
     * Reach the records as getData().getList(), and check both for null first, since a response
     * without data leaves them null.
     */
    public static class DataDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private String loadType;
            private String uniformityOnRods;
            private String arrangeOfRods;
            private String assortment;
            private String waeveType;
            private String averageWeight;
            private String packingAmount;
            private String remarks;
            private String category1;
            private String category2;
            /**
             * Splitting on a comma gives one entry per image, so "a.jpg,b.jpg" yields two;
             * String.split on an empty value yields a single empty entry, so skip empty entries
             * before loading.
             */
            private String picUrls;

            public String getLoadType() {
                return loadType;
            }

            public String getUniformityOnRods() {
                return uniformityOnRods;
            }

            public String getArrangeOfRods() {
                return arrangeOfRods;
            }

            public String getAssortment() {
                return assortment;
            }

            public String getWaeveType() {
                return waeveType;
            }

            public String getAverageWeight() {
                return averageWeight;
            }

            public String getPackingAmount() {
                return packingAmount;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getCategory1() {
                return category1;
            }

            public String getCategory2() {
                return category2;
            }

            public String getPicUrls() {
                return picUrls;
            }
        }
    }
}

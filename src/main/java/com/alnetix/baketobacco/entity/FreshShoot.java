/*
 * Holds the fresh-tobacco query reply: code, msg and a data list. Each entry describes one lot
 * with string attributes, three leaf counts split by maturity, the farmer's name and ID card
 * number, and its pictures.
 */
package com.alnetix.baketobacco.entity;

import java.util.List;

/**
 * 鲜烟管理查询的返回，picUrls 为逗号分隔的图片相对路径
 */
public class FreshShoot {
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

    public static class DataDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private String breed;
            private String part;
            private String moisture;
            private String quality;
            private String type;
            /**
             * The three leaf counts are strings, so they must be parsed before any total is
             * computed.
             */
            private String leafsOfMature;
            private String leafsOfImmature;
            private String leafsOfOverMature;
            private String farmerName;
            /**
             * Holds a personal identity number as received.
             */
            private String farmerIDCard;
            /**
             * One string for all pictures: splitting on commas gives each relative path, so
             * "a.jpg,b.jpg" gives two, and the caller has to add the base address.
             */
            private String picUrls;

            public String getBreed() {
                return breed;
            }

            public String getPart() {
                return part;
            }

            public String getMoisture() {
                return moisture;
            }

            public String getQuality() {
                return quality;
            }

            public String getType() {
                return type;
            }

            public String getLeafsOfMature() {
                return leafsOfMature;
            }

            public String getLeafsOfImmature() {
                return leafsOfImmature;
            }

            public String getLeafsOfOverMature() {
                return leafsOfOverMature;
            }

            public String getFarmerName() {
                return farmerName;
            }

            public String getFarmerIDCard() {
                return farmerIDCard;
            }

            public String getPicUrls() {
                return picUrls;
            }
        }
    }
}

/*
 * Holds the barn basic-information reply: code and msg, then data with a list in which each
 * ListDTO describes one barn by its numbers, type, area, factory, contact and bound user. No field
 * has a setter or is assigned by a constructor, so this class offers no way to change values.
 */
package com.alnetix.baketobacco.entity;

import java.util.List;

/**
 * 烤房基本信息（tobacco/infoQuery）
 */
public class BakeInfoQueryEntity {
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
        /**
         * getList returns this reference directly; the class never creates the list, so it stays
         * null unless filled from outside.
         */
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        /**
         * One barn per entry; every field, ids and phone number included, is a string.
         */
        public static class ListDTO {
            //烤房烟基号，为空表示未绑定
            private String idTBI;
            //烤房类型 2密集烤房
            private String roomType;
            private String areaName;
            private String factoryName;
            //基地烘烤房编号
            private String idLocal;
            private String contactName;
            private String contactMobile;
            private String bindUser;
            //绑定用户id
            private String userId;

            public String getIdTBI() {
                return idTBI;
            }

            public String getRoomType() {
                return roomType;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getFactoryName() {
                return factoryName;
            }

            public String getIdLocal() {
                return idLocal;
            }

            public String getContactName() {
                return contactName;
            }

            public String getContactMobile() {
                return contactMobile;
            }

            public String getBindUser() {
                return bindUser;
            }

            public String getUserId() {
                return userId;
            }
        }
    }
}

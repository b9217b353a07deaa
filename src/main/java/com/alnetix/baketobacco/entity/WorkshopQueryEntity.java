/*
 * Maps the workshop query response: data.list holds the curing workshops of one area, each with an
 * id and a name.
 */
package com.alnetix.baketobacco.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * workshopQuery 的返回：某地区的烤烟工场
 */
public class WorkshopQueryEntity {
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

        /**
         * Picker-ready like SysAreaListEntity's items: the picker shows name through
         * getPickerViewText, and getId gives the value for the choice. setId is the only setter,
         * so id is the one field that can be changed in code.
         */
        public static class ListDTO implements IPickerViewData {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}

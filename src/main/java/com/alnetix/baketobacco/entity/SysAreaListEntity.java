/*
 * Maps the area list response: data.list holds the cities or districts under one area, each with a
 * code and a name.
 */
package com.alnetix.baketobacco.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * sysAreaList 的返回：某地区下的市或区县
 */
public class SysAreaListEntity {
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
         * Implementing IPickerViewData lets the list feed an Android-PickerView picker directly.
         * The picker shows getPickerViewText, which is name, while getCode gives the value to send
         * back for the chosen item.
         */
        public static class ListDTO implements IPickerViewData {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}

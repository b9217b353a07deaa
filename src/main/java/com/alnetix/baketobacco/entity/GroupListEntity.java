/*
 * Holds the user's groups: code, msg and a list of DataDTO, each a group id and name.
 */
package com.alnetix.baketobacco.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * groupList 的返回：用户的分组
 */
public class GroupListEntity {
    private String code;
    private String msg;
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements IPickerViewData {
        private String groupId;
        private String groupName;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        /**
         * The pickerview library shows this text for each entry, so the list can be handed
         * straight to a picker; the text is the group name.
         */
        @Override
        public String getPickerViewText() {
            return groupName;
        }
    }
}

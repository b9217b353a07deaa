/*
 * Holds the grouped barn list: each DataDTO is a group with its id, name and barns, and each
 * ListDTO is one barn. Barn identity fields have only getters. The live readings have setters, so
 * realtime query results can be written onto the same objects after the list arrives; until then
 * they are null.
 */
package com.alnetix.baketobacco.entity;

import java.util.List;

/**
 * groupRoomList 的返回：分组及其下的烤房
 */
public class HomeList {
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

    public static class DataDTO {
        private String groupId;
        private String groupName;
        /**
         * The class never creates this list, so it stays null unless filled from outside.
         */
        private List<ListDTO> list;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        /**
         * The only group field with a setter; it changes the name in this object alone.
         */
        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            /**
             * Three separate barn identifiers, each a string with only a getter.
             */
            private String serialNo;
            private String smokeBaseNo;
            private String localRoomNo;
            private String factoryName;
            private String contactName;
            // 以下为 realtimeQuery 返回后并入的实时数据
            private String bakeRunning;
            private String bakePhase;
            private String targetWetTemp;
            private String targetDryTemp;
            private String lastTime;
            /**
             * wet and dry are kept apart from targetWetTemp and targetDryTemp; each field is set
             * by its own setter.
             */
            private String wet;
            private String dry;

            public String getSerialNo() {
                return serialNo;
            }

            public String getSmokeBaseNo() {
                return smokeBaseNo;
            }

            public String getLocalRoomNo() {
                return localRoomNo;
            }

            public String getFactoryName() {
                return factoryName;
            }

            public String getContactName() {
                return contactName;
            }

            public String getBakeRunning() {
                return bakeRunning;
            }

            /**
             * Each setter overwrites the value, so a later realtime merge replaces the earlier one
             * and a null argument clears it.
             */
            public void setBakeRunning(String bakeRunning) {
                this.bakeRunning = bakeRunning;
            }

            public String getBakePhase() {
                return bakePhase;
            }

            public void setBakePhase(String bakePhase) {
                this.bakePhase = bakePhase;
            }

            public String getTargetWetTemp() {
                return targetWetTemp;
            }

            public void setTargetWetTemp(String targetWetTemp) {
                this.targetWetTemp = targetWetTemp;
            }

            public String getTargetDryTemp() {
                return targetDryTemp;
            }

            public void setTargetDryTemp(String targetDryTemp) {
                this.targetDryTemp = targetDryTemp;
            }

            public String getLastTime() {
                return lastTime;
            }

            public void setLastTime(String lastTime) {
                this.lastTime = lastTime;
            }

            public String getWet() {
                return wet;
            }

            public void setWet(String wet) {
                this.wet = wet;
            }

            public String getDry() {
                return dry;
            }

            public void setDry(String dry) {
                this.dry = dry;
            }
        }
    }
}

/*
 * Holds one record of string attributes together with a list of SmazeManagementInfo rows, each a
 * set of leaf-count and weight strings. Every field is public and also has a getter and setter, so
 * direct field access and the accessors read and write the same storage. Nothing validates,
 * converts or computes values; both classes only carry text between whatever fills them and
 * whatever reads them.
 */
package com.alnetix.baketobacco.entity;

import java.util.List;

/*********************
 * 熏烟控制实体
 ********************/
public class SmazeManagementModel {


    /**
     * These fields are public, so code can skip the setters. A check later added to a setter would
     * not cover direct writes.
     */
    public String issue;//期号
    public String imageFileName;//烟格名称
    public String imageContentType;//烤房
    public String imageFileSize;//面积
    public String imageUpdatedAt;//烤房号
    public String quality;//等级
    public String taskId;
    public String weight;


    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public String getImageContentType() {
        return imageContentType;
    }

    public void setImageContentType(String imageContentType) {
        this.imageContentType = imageContentType;
    }

    public String getImageFileSize() {
        return imageFileSize;
    }

    public void setImageFileSize(String imageFileSize) {
        this.imageFileSize = imageFileSize;
    }

    public String getImageUpdatedAt() {
        return imageUpdatedAt;
    }

    public void setImageUpdatedAt(String imageUpdatedAt) {
        this.imageUpdatedAt = imageUpdatedAt;
    }

    /**
     * Reads the list field declared after the accessors. It is null until set, so callers must
     * check before iterating.
     */
    public List<SmazeManagementInfo> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list are
     * seen here.
     */
    public void setList(List<SmazeManagementInfo> list) {
        this.list = list;
    }

    public List<SmazeManagementInfo> list;

    /**
     * Static nested class, so it can be built without an outer SmazeManagementModel instance. All
     * ten of its fields start null.
     */
    public static class SmazeManagementInfo{

        /**
         * All counts and weights are strings. Nothing here enforces any relation between them,
         * such as weightQ plus weightWq matching weightZz, so any totals must be parsed and
         * checked by callers.
         */
        public String amountLeafs;//总张数
        public String weightZz;//总重量
        public String leafsZz;//总张数
        public String weightWq;//未取重量
        public String leafsWq;//未取张数
        public String weightQ;//已取重量
        public String leafsQ;//已取张数
        public String weightZs;//真实重量
        public String leafsZs;//真实张数
        public String amountWeight;

        public String getAmountWeight() {
            return amountWeight;
        }

        public void setAmountWeight(String amountWeight) {
            this.amountWeight = amountWeight;
        }

        public String getAmountLeafs() {
            return amountLeafs;
        }

        public void setAmountLeafs(String amountLeafs) {
            this.amountLeafs = amountLeafs;
        }

        public String getLeafsZz() {
            return leafsZz;
        }

        public void setLeafsZz(String leafsZz) {
            this.leafsZz = leafsZz;
        }

        public String getWeightZz() {
            return weightZz;
        }

        public void setWeightZz(String weightZz) {
            this.weightZz = weightZz;
        }

        public String getLeafsWq() {
            return leafsWq;
        }

        public void setLeafsWq(String leafsWq) {
            this.leafsWq = leafsWq;
        }

        public String getWeightWq() {
            return weightWq;
        }

        public void setWeightWq(String weightWq) {
            this.weightWq = weightWq;
        }

        public String getLeafsQ() {
            return leafsQ;
        }

        public void setLeafsQ(String leafsQ) {
            this.leafsQ = leafsQ;
        }

        public String getWeightQ() {
            return weightQ;
        }

        public void setWeightQ(String weightQ) {
            this.weightQ = weightQ;
        }

        public String getLeafsZs() {
            return leafsZs;
        }

        public void setLeafsZs(String leafsZs) {
            this.leafsZs = leafsZs;
        }

        public String getWeightZs() {
            return weightZs;
        }

        public void setWeightZs(String weightZs) {
            this.weightZs = weightZs;
        }
    }
}

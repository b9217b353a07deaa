/*
 * Holds the reply to querying or opening a baking task. data.task and data.step are strings, so
 * the -1 and 4 step markers must be compared as text or parsed first.
 */
package com.alnetix.baketobacco.entity;

/**
 * 烘烤任务查询/开启任务的返回：task 任务ID，step 进行到的步骤（-1 无任务，4 已完成）
 */
public class CuringBarnBusiness {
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
        private String step;
        private String task;

        public String getStep() {
            return step;
        }

        public String getTask() {
            return task;
        }
    }
}

/*
 * Holds the reply after submitting a baking-task step: code, msg and data.step, the step reached,
 * kept as a string that callers compare or parse.
 */
package com.alnetix.baketobacco.entity;

/**
 * 烘烤任务各步骤提交的返回：step 提交后的步骤
 */
public class BusinessBack {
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

        public String getStep() {
            return step;
        }
    }
}

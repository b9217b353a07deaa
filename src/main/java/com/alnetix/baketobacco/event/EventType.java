package com.alnetix.baketobacco.event;

/**
 * Receivers compare these constants by identity, so renaming or removing one breaks every handler
 * that checks it.
 */
public enum EventType {
    /**
     * 登陆页面
     */
    LOGIN,
    /**
     * 替换页面
     */
    REPLACE,
    /**
     * 增加页面
     */
    ADD,
    /**
     * 任务页面
     */
    OPENTASK,
    /**
     * BIND and UNTIE carry no description here; their meaning rests on their senders and
     * receivers.
     */
    BIND,
    UNTIE,
    /**
     * 刷新页面
     */
    UPDATE,
    REFRESH,
    /**
     * 请求
     */
    RUN,
    /**
     * 保存
     */
    SAVE,
    /**
     * 添加协议
     */
    ADD_CONTRACT,
    /**
     * 编辑协议
     */
    EDIT_CONTRACT,
    /**
     * 添加
     */
    ADD_BIND_GROUP,
    /**
     * 添加
     */
    ADD_FOLLOW_GROUP,
    /**
     * 登陆
     */
    RE_LOGIN

}

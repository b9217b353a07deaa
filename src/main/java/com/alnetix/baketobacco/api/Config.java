/*
 * Central constants for the app: preference key strings, millisecond timeouts, request-code
 * values, every server endpoint URL, and one login check. isLogin reads the stored phone number
 * through PreferenceUtil, which MyApp.onCreate initializes when the process starts. Endpoint URLs
 * in NewAPI are built by joining a path onto one of a handful of base strings, so editing a base
 * moves every endpoint derived from it.
 */
package com.alnetix.baketobacco.api;

import android.text.TextUtils;

import com.alnetix.baketobacco.utils.PreferenceUtil;

/**
 * 配置和常量
 *
 */
public class Config {

    /**
     * Login state rests only on a non-empty phone number stored under ACCOUNT_PHONE. A missing key
     * yields the default "" and so reports logged out. Stored tokens play no part in this check.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(PreferenceUtil.getString(Constant.ACCOUNT_PHONE, ""));
    }

    /**
     * Keys and numbers shared across screens. Fields without final are not compile-time constants,
     * so they cannot serve as switch case labels; the final String keys can.
     */
    public static class Constant {
        public static String ACCOUNT_PHONE = "accountPhone";
        public static String IS_FIRST_ENTER_APP = "isFirstEnterApp";
        /**
         * Durations are in milliseconds: 30 * 1000 gives 30000 ms, i.e. 30 seconds, and TIME_60
         * gives 60000 ms.
         */
        public static int TIME_30 = 30 * 1000;
        public static int TIME_60 = 60 * 1000;
        public static final String TOKEN = "token";
        public static final String REFRESH_TOKEN = "refreshToken";
        public static final String USER_ID = "userId";

        public static String TYPE = "type";
        public static final String BINDING_LIST = "bindingList";
        public static final String FOLLOW_LIST = "followList";
        //上一页面传过来对应的requestCode
        public static int VALUE1 = 1;
        /**
         * VALUE1 and VALUE2 share their numbers with BINDING (1) and FOLLOW (2), so a code
         * compared against one set also matches the other; UPDATE adds 3.
         */
        public static int VALUE2 = 2;
        //判断requestCode，绑定
        public static int BINDING = 1;
        //判断requestCode，收藏
        public static int FOLLOW = 2;
        //判断requestCode，更换
        public static int UPDATE = 3;
    }

    /**
     * Final fields here that are built only from string literals and other final constants are
     * compile-time constants, which javac copies into calling classes, so changing one means
     * rebuilding those classes. Non-final ones such as HISTORY_QUERY are read at run time instead.
     */
    public static class NewAPI {
        public static final String COMMON_URL = "https://api.curing.example/tobacco/";
        /**
         * Every COMMON_APP_URL endpoint resolves under COMMON_URL's path plus "app/". For example,
         * BIND_BAKERY ends in "tobacco/app/bindBakery".
         */
        public static final String COMMON_APP_URL = COMMON_URL + "app/";
        /**
         * PIC_URL is the host root with no path, unlike the four service bases around it.
         */
        public static final String PIC_URL = "https://api.curing.example/";
        public static final String AUTH_URL = "https://api.curing.example/auth/app/";
        public static final String DEV_URL = "https://api.curing.example/dev/";

        public static final String LOGIN_URL = AUTH_URL + "login"; //登录
        public static final String INFO_QUERY = COMMON_URL + "infoQuery"; //信息查询
        public static final String REALTIME_QUERY = COMMON_URL + "realtimeQuery"; //实时查询
        public static String HISTORY_QUERY = COMMON_URL + "historyQuery";//历史查询
        public static final String TASK_QUERY = COMMON_URL + "taskQuery"; //任务查询
        public static final String TASK_DRY_NEW = COMMON_URL + "taskDryNew"; //干烟任务-创建
        /**
         * Written as COMMON_URL + "app/taskNew", which produces the same string as COMMON_APP_URL
         * + "taskNew".
         */
        public static final String TASK_NEW = COMMON_URL + "app/taskNew"; //任务-创建
        public static final String TASK_FRESH_QUERY = COMMON_URL + "taskFreshQuery"; //鲜烟任务-查询
        public static final String TASK_FRESH_NEW = COMMON_URL + "taskFreshNew"; //鲜烟任务-创建
        public static final String TASK_CHECK_QUERY = COMMON_URL + "taskCheckQuery"; //质检任务-查询
        /**
         * Unlike TASK_CHECK_QUERY above, this endpoint sits under the app/ path.
         */
        public static final String TASK_CHECK_NEW = COMMON_APP_URL + "taskCheckNew"; //质检任务-创建
        public static final String TASK_LOAD_QUERY = COMMON_URL + "taskLoadQuery";//装烟任务-查询
        public static final String TASK_LOAD_NEW = COMMON_URL + "taskLoadNew"; //装烟任务-创建
        //发送验证码
        public static final String POST_SEND_SMS_URL = AUTH_URL + "sendSMS";
        //修改密码
        public static final String UPDATE_PWD_URL = COMMON_URL + "app/updateUserPassword";
        //扫一扫校验
        public static final String VALIDATE_SCAN_URL = COMMON_APP_URL + "scanCodeValidator";
        //账号注销
        public static final String POST_CANCELLATION_URL = COMMON_APP_URL + "cancellation";

        //用户已有账号，忘记密码
        public static final String REFRESH_PWD_URL = AUTH_URL + "refreshPassword";
        //用户还没有用户名，注册
        public static final String POST_REGISTER_URL = AUTH_URL + "register";
        //用户还没有用户名，注册发送验证码
        public static final String POST_REGISTER_SEND_SMS_URL = AUTH_URL + "send_sms";
        //绑定房间
        public static final String BIND_BAKERY = COMMON_APP_URL + "bindBakery";
        //解绑房间
        public static final String UNBIND_BAKERY = COMMON_APP_URL + "unbindBakery";
        //关注房间
        public static String FOLLOW_BAKERY = COMMON_APP_URL + "followBakery";
        //取关房间
        public static final String UNFOLLOW_BAKERY = COMMON_APP_URL + "unfollowBakery";
        //重设密码
        public static final String RESET_PASSWORD_SEND_SMS_URL = AUTH_URL + "sendAssignSMS";

        //刷新token
        public static String REFRESH_TOKEN = AUTH_URL + "refreshToken";
        //版本更新
        public static String GET_APP_VERSION = AUTH_URL + "version";
        //切换分组
        public static String SWITCH_GROUP = COMMON_APP_URL + "switchGroup";
        //获取分组列表
        public static String GROUP_LIST = COMMON_APP_URL + "groupList";
        //获取车间列表
        public static String WORKSHOP_QUERY = COMMON_APP_URL + "workshopQuery";
        //获取区域列表
        public static String SYS_AREA_LIST = COMMON_APP_URL + "sysAreaList";
        //新增分组
        public static String ADD_GROUP = COMMON_APP_URL + "addGroup";
        //修改分组名称
        public static String UPDATE_GROUP_NAME = COMMON_APP_URL + "updateGroup";
        //删除分组
        public static String DELETE_GROUP = COMMON_APP_URL + "deleteGroup";
        //获取产品列表
        public static String PRODUCT_LIST = DEV_URL + "productList";
        //获取分组下房间列表
        public static String GROUP_ROOM_LIST = COMMON_APP_URL + "groupRoomList";
        //资讯列表
        public static String NEWS_LIST = COMMON_APP_URL + "newsList";
        //下发控制模式指令
        public static final String AUTO_CONTROL_PHASE_UPDATE = DEV_URL + "autoControlPhaseUpdate";
        //下发参数设置指令
        public static final String AUTO_CONTROL_PARAMS_UPDATE = DEV_URL + "autoControlParamsUpdate";
        //查询自动控制数据
        public static final String AUTO_CONTROL_ACCESS = DEV_URL + "autoControlAccess";
        //自动控制曲线
        public static final String AUTO_CONTROL_CURVE = DEV_URL + "autoControlCurve";
        //下发自动控制指令
        public static final String AUTO_CONTROL_UPDATE = DEV_URL + "autoControlUpdate";
        //查询生物质炉数据
        public static final String BIOMASS_FURNACE = DEV_URL + "biomassFurnace";
    }
}

/*
 * Gathers the library's integer error and result codes as public static final constants so callers
 * compare against names; as compile-time constants their values are copied into calling code, so
 * changing one means recompiling every user.
 */
package com.tencent.v2xlib.constants;

public class V2xErrorConstants {
    public static final int ERROR_NONE = 0;

    public static final int ERROR_UNKNOWN_EXCEPTION = -1;

    /**
     * The negative codes, this one and -1, are kept apart from the positive request and business
     * codes.
     */
    public static final int ERROR_WX_NO_INSTALL = -1001;

    /**
     * openId错误
     */
    public static final int ERROR_OPEN_ID = 1000;

    /**
     * 车辆不在测试路段
     */
    public static final int ERROR_OUT_OF_TEST_RANGE = 1001;

    /**
     * 请求参数检验不通过：$param
     */
    public static final int ERROR_REQUEST_PARAMETERS_INVALID = 4002;




    /**
     * ### 请求错误
     */
    public static final int ERROR_BODY_ERROR = 2001;
    public static final int ERROR_BODY_LEN_ERROR = 2002;
    public static final int ERROR_BODY_JSON_ERROR = 2003;
    public static final int ERROR_HTTP_METHOD = 403;
    public static final int ERROR_LOGIN_TOKEN_EXPIRED = 4103;//token已过期
    public static final int ERROR_PARAM_ERROR = 5001; //参数错误的时候
    public static final int ERROR_BUSINESS = 5002; //业务处理有问题的时候 或者用于无法区分的场景




}

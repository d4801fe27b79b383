/*
 * Integer result and error codes grouped by area: general, init, login and logout, exit, payment,
 * payment authorization and sharing. Values are unique only within their group. Pay and share both
 * use 0 and 1 for success and failure, and the ERROR_SHARE codes reuse 1 to 5, so a code must be
 * read together with the callback that delivered it.
 */
package com.quaveza.gcenter.base.common;

/**
 * desc   : 常量代码
 */
public class GBaseCode {

    public static final int CODE_NOT_INSTALL = 3;

    /**
     * General outcomes use the 1000 series, while CODE_NO_INIT stands apart at -2000.
     */
    public static final int CODE_NO_INIT            = -2000;
    public static final int CODE_SUCCESS            = 1000;
    public static final int CODE_FAILURE            = 1001;
    public static final int CODE_CANCEL             = 1002;

    /**
     * The token-expire and user-not-exist codes differ only in sign, so compare values exactly.
     */
    public static final int CODE_GC_TOKEN_EXPIRE    = -10001;
    public static final int CODE_USER_NOT_EXIST     = 10001;

    public static final int CODE_INIT_SUCCESS       = 2000;
    public static final int CODE_INIT_FAILURE       = 2001;
    public static final int CODE_LOGIN_SUCCESS      = 3000;
    public static final int CODE_LOGIN_FAILURE      = 3001;
    public static final int CODE_LOGIN_QUEST_FINISH = 3002;
    public static final int CODE_LOGOUT_SUCCESS     = 4000;
    public static final int CODE_LOGOUT_FAILURE     = 4001;

    public static final int CODE_EXIT_SUCCESS       = 5000;
    public static final int CODE_EXIT_CANCEL        = 5001;

    /** 支付错误码 **/
    public static final int CODE_PAY_SUCCESS                = 0;
    public static final int CODE_PAY_FAILED                 = 1;

    /**
     * Payment precondition errors are negative, counting down from -1, so they never clash with
     * CODE_PAY_SUCCESS or CODE_PAY_FAILED.
     */
    public static final int ERROR_PAY_NO_CONTEXT            = -1;
    public static final int ERROR_PAY_NO_INFO               = -2;
    public static final int ERROR_PAY_MONEY_ZERO            = -3;
    public static final int ERROR_PAY_NO_MID                = -4;
    public static final int ERROR_PAY_USER_GUEST            = -5;
    public static final int ERROR_PAY_USER_GUEST_TO_NORMAL  = -6;
    public static final int ERROR_PAY_NO_NOTIFY_URL         = -7;


    /**
     * Authorization errors step by -100 and stay clear of the -1 to -7 payment errors.
     */
    public static final int ERROR_ALI_AUTH_NO_LOGIN         = -100;
    public static final int ERROR_ALI_AUTH_NO_ATX           = -200;
    public static final int ERROR_ALI_AUTH_NO_ACCESS        = -300;
    public static final int ERROR_ALI_AUTH_LOAD_PARAM       = -400;
    public static final int ERROR_ALI_AUTH_NO_CLIENT        = -500;

    /** 分享错误码 **/
    public static final int CODE_SHARE_SUCCESS  = 0;
    public static final int CODE_SHARE_FAIL     = 1;
    public static final int CODE_SHARE_CANCEL   = 2;

    /**
     * These values overlap CODE_SHARE_FAIL (1) and CODE_SHARE_CANCEL (2), so they cannot be mixed
     * with those in the same field.
     */
    public static final int ERROR_SHARE_PARAM       = 1;
    public static final int ERROR_SHARE_CONTEXT     = 2;
    public static final int ERROR_SHARE_MODEL       = 3;
    public static final int ERROR_SHARE_PERMISSION  = 4;
    public static final int ERROR_SHARE_SUPPORT     = 5;

}

package com.quaveza.gcenter.base.platform;

/**
 * Platform results. Codes: 2000 init OK, 3000 login OK, 4000 logout OK, 4001 not logged in,
 * -2000 not initialised, 5000 exit.
 */
public interface IPlatformCallBack {
    void initCallBack(int code, String msg);

    void loginCallBack(int code, String msg, PlatformUserInfo loginData);

    void logoutCallBack(int code, String msg);

    void exitCallBack(int code, String msg);
}

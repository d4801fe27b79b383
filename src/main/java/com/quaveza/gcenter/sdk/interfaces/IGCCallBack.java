package com.quaveza.gcenter.sdk.interfaces;

import com.quaveza.gcenter.sdk.entities.GCUserInfo;

/**
 * The game's SDK callback: init 2000, login 3000 (userInfo null on failure), logout 4000, exit 5000.
 */
public interface IGCCallBack {
    void initCallBack(int state, String msg);

    void loginCallBack(int state, String msg, GCUserInfo userInfo);

    void logoutCallBack(int state, String msg);

    void exitCallBack(int state, String msg);
}

package com.norvarel.open.qbase.account;

import android.text.TextUtils;

/** Stand-in for the maker's qbase library: signed in means a non-EMPTY account with a token. */
public class AccountState {
    public static boolean isLogin() {
        AccountInfo account = AccountManager.getAccount();
        return account != AccountInfo.EMPTY && !TextUtils.isEmpty(account.getToken());
    }
}

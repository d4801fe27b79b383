package com.norvarel.open.qbase.account;

/** Stand-in for the maker's qbase library: holds the current account (EMPTY when none). */
public class AccountManager {
    private static AccountInfo account = AccountInfo.EMPTY;

    public static void setAccount(AccountInfo info) {
        account = info == null ? AccountInfo.EMPTY : info;
    }

    public static AccountInfo getAccount() {
        return account;
    }

    public static String getToken() {
        return account.getToken();
    }

    public static String getMemberId() {
        return account.getMemberId();
    }
}

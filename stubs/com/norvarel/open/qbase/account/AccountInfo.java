package com.norvarel.open.qbase.account;

/** Stand-in for the maker's qbase library: the signed-in account. EMPTY means signed out. */
public class AccountInfo {
    public static final AccountInfo EMPTY = new AccountInfo();

    private String memberId;
    private String token;
    private boolean guest;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isGuest() {
        return guest;
    }

    public void setGuest(boolean guest) {
        this.guest = guest;
    }
}

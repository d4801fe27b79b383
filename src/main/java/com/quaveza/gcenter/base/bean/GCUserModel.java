package com.quaveza.gcenter.base.bean;

/**
 * User profile reply. cert_status and teen_mode_status are "1" when on.
 */
public class GCUserModel {
    public int coin;
    public double money;
    public String nickname;
    public String avatar;
    public String telephone;
    public String certification_desc;
    public String account;
    public String cert_status;
    public String teen_mode_status;
    public boolean is_pwd_set;
}

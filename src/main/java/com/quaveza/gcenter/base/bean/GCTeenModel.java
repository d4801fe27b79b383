package com.quaveza.gcenter.base.bean;

/**
 * Texts of the teen-mode dialog.
 */
public class GCTeenModel {
    public String title;
    public String desc;
}

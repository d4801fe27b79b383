/*
 * Plain holder for one order's data: a notify URL, a flag, a pay signature, a product id and type,
 * an internal trade number and the nested GCPayInfo request parameters. Its accessors follow the
 * snake_case field names, which gives names such as isIs_spc and getInner_trade_no.
 */
package com.quaveza.gcenter.sdk.entities;

public class GCOrderInfo {

    private String inner_notify_url;
    private boolean is_spc;
    private String pay_sign;
    private String market_product_id;
    private String inner_trade_no;
    /**
     * The setter stores the given GCPayInfo reference itself, so later changes made through that
     * object show up here.
     */
    private GCPayInfo request_params;

    /**
     * Only a getter is declared for this field, so within this class it keeps the int default 0.
     */
    private int market_product_type;

    public void setInner_notify_url(String inner_notify_url) {
        this.inner_notify_url = inner_notify_url;
    }

    public String getInner_notify_url() {
        return inner_notify_url;
    }

    public boolean isIs_spc() {
        return is_spc;
    }

    public void setIs_spc(boolean is_spc) {
        this.is_spc = is_spc;
    }

    public String getPay_sign() {
        return pay_sign;
    }

    public void setPay_sign(String pay_sign) {
        this.pay_sign = pay_sign;
    }

    public String getMarket_product_id() {
        return market_product_id;
    }

    public void setMarket_product_id(String market_product_id) {
        this.market_product_id = market_product_id;
    }

    public String getInner_trade_no() {
        return inner_trade_no;
    }

    public void setInner_trade_no(String inner_trade_no) {
        this.inner_trade_no = inner_trade_no;
    }

    public GCPayInfo getRequest_params() {
        return request_params;
    }

    public void setRequest_params(GCPayInfo request_params) {
        this.request_params = request_params;
    }

    public int getMarket_product_type() {
        return market_product_type;
    }

}

/*
 * A serializable bean carrying one charge from the game to the SDK, with only fields and their
 * accessors. Nothing is checked, so any string may be null and waresid reads 0 until it is set.
 */
package com.jalralio.zhifubao.sdk.model;

import java.io.Serializable;

/**
 * A charge: the game's order and role, and the money in yuan.
 */
public class PayInfo implements Serializable {
    /**
     * An explicit id keeps Java from computing the stream id from the class shape, so an object
     * written earlier still reads after compatible changes such as added fields.
     */
    private static final long serialVersionUID = 1L;

    private String order;
    /**
     * Kept as a string, so whatever decimal form the caller sets passes through unparsed.
     */
    private String money;
    private String roleid;
    private String rolename;
    private String serverid;
    private String productName;
    private String extraInfo;
    private int waresid;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public int getWaresid() {
        return waresid;
    }

    public void setWaresid(int waresid) {
        this.waresid = waresid;
    }
}

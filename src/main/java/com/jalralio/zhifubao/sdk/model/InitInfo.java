package com.jalralio.zhifubao.sdk.model;

/**
 * What the SDK is initialised with: the site, its key and the company id (aid) for the SDK's
 * servers, and the merchant's Alipay app id and pid for sign-in.
 */
public class InitInfo {
    /**
     * All fields except version are null until set.
     */
    private String site;
    private String key;
    private String aid;
    private String alipayAppId;
    private String alipayPid;
    /**
     * version always reads "2.0" because it has no setter.
     */
    private String version = "2.0";

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getAlipayAppId() {
        return alipayAppId;
    }

    public void setAlipayAppId(String alipayAppId) {
        this.alipayAppId = alipayAppId;
    }

    public String getAlipayPid() {
        return alipayPid;
    }

    public void setAlipayPid(String alipayPid) {
        this.alipayPid = alipayPid;
    }

    public String getVersion() {
        return version;
    }
}

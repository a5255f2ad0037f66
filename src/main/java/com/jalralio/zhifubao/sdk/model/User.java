package com.jalralio.zhifubao.sdk.model;

/**
 * The signed-in user: the Alipay user id, the platform uid it maps to, and the auth code.
 */
public class User {
    /**
     * All three stay null until set. No check here ties alipayId to platformId.
     */
    private String alipayId;
    private String platformId;
    private String authCode;

    public String getAlipayId() {
        return alipayId;
    }

    public void setAlipayId(String alipayId) {
        this.alipayId = alipayId;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}

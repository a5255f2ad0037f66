package com.jalralio.zhifubao.sdk.model;

/**
 * The signed-in user: the Alipay user id, the platform uid it maps to, and the auth code.
 */
public class User {
    private String alpayId;
    private String platformId;
    private String authCode;

    public String getAlpayId() {
        return alpayId;
    }

    public void setAlpayId(String alpayId) {
        this.alpayId = alpayId;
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

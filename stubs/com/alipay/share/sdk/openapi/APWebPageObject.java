/*
 * Stand-in for the Alipay share SDK: a web page to share.
 */
package com.alipay.share.sdk.openapi;

public class APWebPageObject {
    public String webpageUrl;
}

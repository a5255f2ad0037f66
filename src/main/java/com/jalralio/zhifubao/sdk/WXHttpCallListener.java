/*
 * Callback for one HTTP call: the response body as JSON on success, or an error text on failure.
 */
package com.jalralio.zhifubao.sdk;

public interface WXHttpCallListener {

    public void onFailure(String string);

    public void onSuccess(String json);

}

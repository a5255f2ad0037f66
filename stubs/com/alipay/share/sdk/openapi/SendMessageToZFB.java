/*
 * Stand-in for the Alipay share SDK: a message shared to Alipay (scene 0 a friend, 1 the timeline)
 * and its answer.
 */
package com.alipay.share.sdk.openapi;

public class SendMessageToZFB {
    public static class Req extends BaseReq {
        public APMediaMessage message;
        public int scene;
    }

    public static class Resp extends BaseResp {
    }
}

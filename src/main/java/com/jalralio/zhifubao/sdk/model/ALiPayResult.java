package com.jalralio.zhifubao.sdk.model;

import java.util.Map;

/**
 * Alipay's pay answer as a map: resultStatus, result and memo.
 */
public class ALiPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public ALiPayResult(Map<String, String> rawResult) {
        if (rawResult == null)
            return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}

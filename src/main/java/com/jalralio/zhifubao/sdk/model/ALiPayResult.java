/*
 * Holds Alipay's pay answer as three strings taken from a map with the keys resultStatus, result
 * and memo. The static parse turns the answer's raw text into such a map, so subclasses build
 * themselves by passing parse(raw) to this constructor. A field stays null when the map is null or
 * lacks its key.
 */
package com.jalralio.zhifubao.sdk.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay's pay answer: resultStatus, result and memo.
 */
public class ALiPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A null map leaves all three fields null, and getters then return null.
     */
    public ALiPayResult(Map<String, String> rawResult) {
        if (rawResult == null)
            return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    /**
     * The answer as a string, resultStatus={..};result={..};memo={..}, to a map.
     */
    public static Map<String, String> parse(String rawResult) {
        Map<String, String> map = new HashMap<String, String>();
        if (TextUtils.isEmpty(rawResult))
            return map;
        for (String resultParam : rawResult.split(";")) {
            int open = resultParam.indexOf("={");
            // A piece counts only in the form name={value}: open > 0 requires a non-empty name,
            // and the last brace is dropped. For example, "memo={ok}" has open = 4, so the name is
            // memo and substring(6, 8) is ok. Both "={x}" and "memo=ok" are skipped.
            if (open > 0 && resultParam.endsWith("}")) {
                map.put(resultParam.substring(0, open), resultParam.substring(open + 2, resultParam.length() - 1));
            }
        }
        return map;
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

package com.jalralio.zhifubao.sdk.model;

import android.text.TextUtils;

/**
 * Alipay's sign-in answer: resultStatus={..};result={success=..&result_code=..&auth_code=..&user_id=..};memo={..}
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String userId;

    /**
     * @param removeBrackets whether the values of result are quoted and lose their quotes
     */
    public AuthResult(String rawResult, boolean removeBrackets) {
        if (TextUtils.isEmpty(rawResult))
            return;

        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = getValue(resultParam, "result");
            } else if (resultParam.startsWith("memo")) {
                memo = getValue(resultParam, "memo");
            }
        }

        if (result == null)
            return;
        for (String value : result.split("&")) {
            int eq = value.indexOf('=');
            if (eq < 0)
                continue;
            String name = value.substring(0, eq);
            String content = value.substring(eq + 1);
            if (removeBrackets && content.startsWith("\"") && content.endsWith("\"") && content.length() > 1) {
                content = content.substring(1, content.length() - 1);
            }
            if (name.equals("result_code")) {
                resultCode = content;
            } else if (name.equals("auth_code")) {
                authCode = content;
            } else if (name.equals("user_id")) {
                userId = content;
            }
        }
    }

    private static String getValue(String content, String key) {
        String prefix = key + "={";
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    @Override
    public String toString() {
        return "authCode={" + authCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo + "}; result={" + result + "}";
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

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getuserId() {
        return userId;
    }
}

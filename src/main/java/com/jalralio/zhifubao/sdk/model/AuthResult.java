/*
 * Reads Alipay's sign-in answer. The base class first splits out resultStatus, result and memo.
 * The constructor then splits result on '&' into name=value pairs and keeps result_code, auth_code
 * and user_id. A pair without '=' or with any other name is skipped, and a field stays null when
 * its name never appears.
 */
package com.jalralio.zhifubao.sdk.model;

/**
 * Alipay's sign-in answer: resultStatus={..};result={success=..&result_code=..&auth_code=..&user_id=..};memo={..}
 */
public class AuthResult extends ALiPayResult {
    private String resultCode;
    private String authCode;
    private String userId;

    /**
     * @param removeBrackets whether the values of result are quoted and lose their quotes
     */
    public AuthResult(String rawResult, boolean removeBrackets) {
        super(parse(rawResult));
        if (getResult() == null)
            return;
        for (String value : getResult().split("&")) {
            int eq = value.indexOf('=');
            if (eq < 0)
                continue;
            String name = value.substring(0, eq);
            // Only the first '=' splits the pair, so a value may itself contain '='.
            String content = value.substring(eq + 1);
            // With removeBrackets, a value wrapped in double quotes loses them, so "\"200\""
            // becomes 200. The length check keeps a lone quote character as it is.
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

    @Override
    public String toString() {
        return "authCode={" + authCode + "}; " + super.toString();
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

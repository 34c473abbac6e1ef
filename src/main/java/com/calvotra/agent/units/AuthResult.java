/*
 * All parsing happens in the constructor, and the getters only return what it stored. Every field
 * stays null when the map is null. When result is empty, only the status and the raw result are
 * set.
 */
package com.calvotra.agent.units;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map of an Alipay authorisation (AuthTask.authV2): "resultStatus" ("9000" on
 * success) and "result", a query-like string such as
 * success=true&result_code=200&app_id=...&auth_code=...&user_id=... from which result_code and
 * auth_code are taken. With removeBrackets, quotes around those values are dropped.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Each pair splits at its first '=', so a value that holds '=' is kept whole. Pairs with
        // no '=' are skipped, and a key seen twice keeps its last value.
        for (String pair : result.split("&")) {
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            String key = pair.substring(0, index);
            String value = pair.substring(index + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    private String removeBrackets(String value) {
        // Strips at most one quote at each end, and each end is checked on its own: "\"abc\""
        // becomes abc, and "\"abc" also becomes abc.
        if (value.startsWith("\"")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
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
}

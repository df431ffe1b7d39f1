/*
 * Parses an authorization result map: resultStatus is copied as is, and the result string is split
 * into key=value pairs, from which two codes are kept.
 */
package com.zensario.ahkh.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：resultStatus，以及 result 中的 auth_code 与 result_code
 */
public class AuthResult {

    private final String resultStatus;
    private String authCode;
    private String resultCode;

    /**
     * @param removeBrackets 去掉 result 中取值两边的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves all three fields null.
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        String result = rawResult == null ? null : rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Pairs without '=' are skipped; the value is everything after the first '=', so a=b=c
        // gives key a and value b=c.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            // Only a value that both starts and ends with a double quote is trimmed: "xyz" becomes
            // xyz, while a lone " is left alone.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Unknown keys are ignored, and a repeated key keeps its last value.
            switch (pair.substring(0, eq)) {
                case "auth_code":
                    authCode = value;
                    break;
                case "result_code":
                    resultCode = value;
                    break;
                default:
                    break;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getResultCode() {
        return resultCode;
    }
}

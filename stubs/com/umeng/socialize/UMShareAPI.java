/*
 * Stand-in for Umeng's social sign-in (com.umeng.socialize), behind which is WeChat's sign-in: a
 * sign-in service that is not rebuilt. It refuses (onError) unless a test's own call has set the
 * user data the sign-in answers with.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public final class UMShareAPI {

    private static Map<String, String> sTestResult;

    public static void init(Context context, boolean logEnable) {
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    /** For a test: the user data the next sign-ins answer with (null: refuse again). */
    public static void setTestResult(Map<String, String> result) {
        sTestResult = result;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        Map<String, String> result = sTestResult;
        if (result == null) {
            listener.onError(media, 0, new IllegalStateException("sign-in is not available here"));
        } else {
            listener.onComplete(media, 0, result);
        }
    }
}

/*
 * Stand-in for CSJ's (Pangle) ad SDK entry (com.bytedance.sdk.openadsdk): a service that is not
 * rebuilt. Init succeeds with an app id and fails without one.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import adsim.AdSim;

public final class TTAdSdk {

    private static boolean sReady;

    public static void init(Context context, String appId, InitCallback callback) {
        sReady = AdSim.fills(appId);
        AdSim.post(() -> {
            if (sReady) {
                callback.success();
            } else {
                callback.fail(AdSim.NO_FILL_CODE, "no app id");
            }
        });
    }

    public static boolean isSdkReady() {
        return sReady;
    }

    public interface InitCallback {

        void success();

        void fail(int code, String message);
    }
}

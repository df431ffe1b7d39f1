/*
 * Stand-in for Kuaishou's ad/content SDK entry (com.kwad.sdk): a service that is not rebuilt.
 * Init succeeds with an app id; content pages are plain pages.
 */
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {

    private static boolean sInit;

    public static boolean init(Context context, String appId) {
        sInit = appId != null && !appId.trim().isEmpty();
        return sInit;
    }

    public static boolean haseInit() {
        return sInit;
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }
}

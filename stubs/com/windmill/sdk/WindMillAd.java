/*
 * Stand-in for ToBid's (WindMill/Sigmob) SDK entry: an ad service that is not rebuilt. Init
 * succeeds with an app id.
 */
package com.windmill.sdk;

import android.content.Context;

public final class WindMillAd {

    public static boolean init(Context context, String appId) {
        return appId != null && !appId.trim().isEmpty();
    }
}

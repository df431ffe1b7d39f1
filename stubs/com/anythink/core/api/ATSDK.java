/*
 * Stand-in for Taku's (AnyThink) ATSDK: an ad service that is not rebuilt; its settings and init
 * take effect nowhere.
 */
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void setPersonalizedAdStatus(int status) {
    }

    public static void init(Context context, String appId, String appKey) {
    }
}

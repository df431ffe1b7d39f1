/*
 * Stand-in for Taku's (AnyThink) interstitial auto-load: the app gives it no placement, so nothing
 * loads and the listener is never called.
 */
package com.anythink.interstitial.api;

import android.content.Context;

public final class ATInterstitialAutoAd {

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
    }
}

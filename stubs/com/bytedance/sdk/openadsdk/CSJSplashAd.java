/*
 * Stand-in for CSJ's (Pangle) splash ad: shown in a container as a placeholder, then closed.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import adsim.AdSim;

public class CSJSplashAd {

    private final View splashView;
    private SplashAdListener listener;

    CSJSplashAd(Context context, String codeId) {
        splashView = AdSim.adView(context, codeId);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /** Shows the splash in the container; it closes by itself (close type 1: skipped). */
    public void showSplashView(ViewGroup container) {
        container.addView(splashView);
        AdSim.post(AdSim.removeFrom(container, splashView, () -> listener.onSplashAdClose(this, 1)));
    }

    public interface SplashAdListener {
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}

/*
 * Stand-in for CSJ's (Pangle) full-screen (interstitial) video: showing reports show, then close.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import adsim.AdSim;

public class TTFullScreenVideoAd {

    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the activity and plays no video; the listener only gets onAdShow, then onAdClose.
     */
    public void showFullScreenVideoAd(Activity activity) {
        AdSim.post(listener::onAdShow, listener::onAdClose);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdClose();
    }
}

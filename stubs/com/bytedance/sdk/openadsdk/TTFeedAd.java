/*
 * Stand-in for CSJ's (Pangle) feed ad with mediation express rendering: renders as a placeholder.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import adsim.AdSim;

public class TTFeedAd {

    private final View adView;
    private ExpressRenderListener listener;

    TTFeedAd(Context context, String codeId) {
        adView = AdSim.adView(context, codeId);
    }

    public void setExpressRenderListener(ExpressRenderListener listener) {
        this.listener = listener;
    }

    /**
     * Rendering always succeeds here and onRenderFail is never called, unlike the SDK, where
     * rendering can fail.
     */
    public void render() {
        AdSim.post(() -> listener.onRenderSuccess(adView));
    }

    public View getAdView() {
        return adView;
    }

    public String getShowEcpm() {
        return "1.00";
    }

    public interface ExpressRenderListener {
        void onRenderSuccess(View view);

        void onRenderFail(View view, String msg, int code);
    }
}

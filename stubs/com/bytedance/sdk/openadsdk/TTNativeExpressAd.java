/*
 * Stand-in for CSJ's (Pangle) express (banner) ad: renders as a placeholder and reports the show.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import adsim.AdSim;

public class TTNativeExpressAd {

    private final View expressAdView;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, String codeId) {
        expressAdView = AdSim.adView(context, codeId);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Empty in this stub: no dislike dialog is shown and the callback is never called, unlike the
     * SDK.
     */
    public void setDislikeCallback(Activity activity, DislikeInteractionCallback callback) {
    }

    /** Renders, then reports the show (type 1: banner). */
    public void render() {
        AdSim.post(() -> listener.onRenderSuccess(expressAdView, -1, -2), () -> listener.onAdShow(expressAdView, 1));
    }

    /**
     * A fixed eCPM of 1.00 here, whatever the ad.
     */
    public String getShowEcpm() {
        return "1.00";
    }

    public interface ExpressAdInteractionListener {
        void onAdShow(View view, int type);

        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, String msg, int code);
    }

    public interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);
    }
}

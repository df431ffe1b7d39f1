/*
 * Stand-in for CSJ's (Pangle) ad loader with its mediation: an ad service that is not rebuilt. A
 * non-empty code id fills, an empty one fails with code 4001.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import adsim.AdSim;

/**
 * Unlike CSJ's TTAdNative, which is an interface obtained from the ad manager and whose loads take
 * an AdSlot and request the ad over the network, this stub is built directly and takes a bare code
 * id. It decides fill locally through AdSim.fills and gives its answer in a task handed to
 * AdSim.post.
 */
public class TTAdNative {

    private final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    public void loadRewardVideoAd(String codeId, RewardVideoAdListener listener) {
        AdSim.post(() -> {
            if (AdSim.fills(codeId)) {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(codeId));
            } else {
                listener.onError(AdSim.NO_FILL_CODE, AdSim.NO_FILL_MESSAGE);
            }
        });
    }

    public void loadFullScreenVideoAd(String codeId, FullScreenVideoAdListener listener) {
        AdSim.post(() -> {
            if (AdSim.fills(codeId)) {
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            } else {
                listener.onError(AdSim.NO_FILL_CODE, AdSim.NO_FILL_MESSAGE);
            }
        });
    }

    /** A loaded splash is rendered at once. */
    public void loadSplashAd(String codeId, CSJSplashAdListener listener) {
        AdSim.post(() -> {
            if (AdSim.fills(codeId)) {
                listener.onSplashRenderSuccess(new CSJSplashAd(context, codeId));
            } else {
                listener.onSplashLoadFail(new CSJAdError(AdSim.NO_FILL_CODE, AdSim.NO_FILL_MESSAGE));
            }
        });
    }

    public void loadFeedAd(String codeId, FeedAdListener listener) {
        AdSim.post(() -> {
            if (AdSim.fills(codeId)) {
                listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd(context, codeId)));
            } else {
                listener.onError(AdSim.NO_FILL_CODE, AdSim.NO_FILL_MESSAGE);
            }
        });
    }

    public void loadBannerExpressAd(String codeId, NativeExpressAdListener listener) {
        AdSim.post(() -> {
            if (AdSim.fills(codeId)) {
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, codeId)));
            } else {
                listener.onError(AdSim.NO_FILL_CODE, AdSim.NO_FILL_MESSAGE);
            }
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}

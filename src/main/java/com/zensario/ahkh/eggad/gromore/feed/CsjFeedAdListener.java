/*
 * Callbacks for the feed flow in CsjMediationFeed; each has an empty default, so callers override
 * only what they use.
 */
package com.zensario.ahkh.eggad.gromore.feed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

/**
 * 穿山甲信息流回调，全部可选
 */
public interface CsjFeedAdListener {

    default void onError(int code, String message) {
    }

    default void onFeedAdLoad(List<TTFeedAd> ads) {
    }

    default void onRenderFail(View view, String msg, int code) {
    }

    /** 展示，value 为本次展示的 eCPM */
    default void onAdShow(String value) {
    }

    default void onAdClose() {
    }
}

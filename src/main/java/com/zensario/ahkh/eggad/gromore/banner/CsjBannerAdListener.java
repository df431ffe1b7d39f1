/*
 * Callbacks for a banner flow; every method has an empty default, so callers override only the
 * events they need.
 */
package com.zensario.ahkh.eggad.gromore.banner;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * 穿山甲横幅回调，全部可选；展示时两种 onAdShow 都会回调
 */
public interface CsjBannerAdListener {

    default void onError(int code, String message) {
    }

    /**
     * Receives the whole loaded list before its first ad is rendered; a cache hit in
     * CsjMediationBannerCache skips this call.
     */
    default void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
    }

    default void onAdShow(View view, int type) {
    }

    /** 展示，value 为本次展示的 eCPM */
    default void onAdShow(String value) {
    }

    /** 用户在不感兴趣里选择了原因，横幅已移除 */
    default void onSelected(int index, String reason, boolean enforce) {
    }

    default void onRenderFail(View view, String msg, int code) {
    }

    /** 横幅已放入容器 */
    default void onShow() {
    }
}

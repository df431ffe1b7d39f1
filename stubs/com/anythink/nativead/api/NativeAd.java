/*
 * Stand-in for Taku's (AnyThink) loaded native ad: renders as a placeholder into the self-render
 * view inside its ATNativeView.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import adsim.AdSim;

public class NativeAd {

    private final Context context;
    private final String placementId;

    NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void renderAdContainer(ATNativeView nativeView, View selfRenderView) {
        ViewGroup target = selfRenderView instanceof ViewGroup ? (ViewGroup) selfRenderView : nativeView;
        target.removeAllViews();
        target.addView(AdSim.adView(context, placementId));
        nativeView.setVisibility(View.VISIBLE);
    }
}

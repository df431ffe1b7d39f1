/*
 * Stand-in for Taku's (AnyThink) banner view: an ad service that is not rebuilt. A filled banner
 * shows a placeholder.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import adsim.AdSim;

public class ATBannerView extends FrameLayout {

    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdSim.loadBanner(this, placementId, () -> listener.onBannerFailed(AdError.noFill()), listener::onBannerLoaded,
                showId -> listener.onBannerShow(new ATAdInfo(placementId, showId)));
    }
}

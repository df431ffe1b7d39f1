/*
 * Stand-in for ToBid's (WindMill) banner view: an ad service that is not rebuilt. A filled banner
 * shows a placeholder.
 */
package com.windmill.sdk.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import adsim.AdSim;

public class WMBannerView extends FrameLayout {

    private WMBannerAdListener listener;

    public WMBannerView(Context context) {
        super(context);
    }

    public void setAdListener(WMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String placementId) {
        AdSim.loadBanner(this, placementId, () -> listener.onAdLoadError(WindMillError.noFill(), placementId),
                () -> listener.onAdLoadSuccess(placementId), transId -> listener.onAdShown(new AdInfo(transId)));
    }
}

/*
 * Stand-in for the novel SDK's banner ad provider.
 */
package com.bytedance.sdk.nov.api.iface;

import com.bytedance.sdk.nov.api.widget.AbsNovBannerView;

public interface INovBannerAdProvider {

    AbsNovBannerView getView();
}

/*
 * Stand-in for the novel SDK's between-pages ad provider.
 */
package com.bytedance.sdk.nov.api.iface;

import com.bytedance.sdk.nov.api.widget.AbsNovPageView;

public interface INovMiddlePageAdProvider {

    int getPageInterval();

    AbsNovPageView getView();
}

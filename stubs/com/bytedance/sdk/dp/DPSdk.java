/*
 * Stand-in for the content SDK (DP, draw and grid video pages, com.bytedance.sdk.dp): a content
 * service that is not rebuilt. It starts once CSJ's ad SDK is ready; its widgets are plain pages
 * (DrawPage, GridPage).
 */
package com.bytedance.sdk.dp;

import com.bytedance.sdk.djx.DJXSdk;

import adsim.AdSim;

public final class DPSdk {

    public static void start(DJXSdk.StartListener listener) {
        AdSim.startAfterCsj("content", listener);
    }

    public static Factory factory() {
        return new Factory();
    }

    public static final class Factory {

        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return new IDPWidget(new DrawPage(params));
        }

        public IDPWidget createGrid(DPWidgetGridParams params) {
            return new IDPWidget(new GridPage(params));
        }

        public IDPWidget createDoubleFeed(DPWidgetGridParams params) {
            return new IDPWidget(new GridPage(params));
        }
    }
}

/*
 * Stand-in for the novel SDK (com.bytedance.sdk.nov): a content service that is not rebuilt. It
 * starts once CSJ's ad SDK is ready; its reader home is a plain page (NovelPage).
 */
package com.bytedance.sdk.nov.api;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXWidget;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.nov.api.params.NovWidgetHomeParams;

import adsim.AdSim;

public final class NovSdk {

    public static void start(DJXSdk.StartListener listener) {
        AdSim.startAfterCsj("novel", listener);
    }

    public static Factory factory() {
        return new Factory();
    }

    public static final class Factory {

        public IDJXWidget createStoryHome(NovWidgetHomeParams params) {
            return new DJXWidget(new NovelPage(params.config));
        }
    }
}

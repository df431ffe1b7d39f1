/*
 * Stand-in for the drama SDK (DJX, com.bytedance.sdk.djx): a content service that is not rebuilt.
 * It starts once CSJ's ad SDK is ready; its widgets are plain pages (DramaPages); its service
 * answers from a small catalogue (DramaService). Opening a drama's detail page adds it to the
 * history.
 */
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;

import adsim.AdSim;

public final class DJXSdk {

    private static DramaService sService;

    public static void start(StartListener listener) {
        AdSim.startAfterCsj("drama", listener);
    }

    public static synchronized IDJXService service() {
        if (sService == null) {
            sService = new DramaService();
        }
        return sService;
    }

    public static Factory factory() {
        return new Factory();
    }

    public static final class Factory {

        public IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params) {
            return new DJXWidget(new DramaPages.Home(params));
        }

        public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
            ((DramaService) service()).addHistory(params.dramaId);
            return new DJXWidget(new DramaPages.Detail(params));
        }
    }

    public interface StartListener {

        void onStartComplete(boolean isSuccess, String message);
    }
}

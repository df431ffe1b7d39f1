/*
 * Stand-in for the content SDK's (DP) grid params: the listener that the grid page drives; its
 * card style and ads are the renderer's, which is not rebuilt.
 */
package com.bytedance.sdk.dp;

public class DPWidgetGridParams {

    public IDPGridListener listener;

    public static DPWidgetGridParams obtain() {
        return new DPWidgetGridParams();
    }

    public DPWidgetGridParams cardStyle(int cardStyle) {
        return this;
    }

    public DPWidgetGridParams listener(IDPGridListener listener) {
        this.listener = listener;
        return this;
    }

    public DPWidgetGridParams adListener(IDPAdListener adListener) {
        return this;
    }
}

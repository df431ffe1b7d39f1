/*
 * Stand-in for the content SDK's (DP) grid params.
 */
package com.bytedance.sdk.dp;

public class DPWidgetGridParams {

    public int cardStyle;
    public IDPGridListener listener;
    public IDPAdListener adListener;

    public static DPWidgetGridParams obtain() {
        return new DPWidgetGridParams();
    }

    public DPWidgetGridParams cardStyle(int cardStyle) {
        this.cardStyle = cardStyle;
        return this;
    }

    public DPWidgetGridParams listener(IDPGridListener listener) {
        this.listener = listener;
        return this;
    }

    public DPWidgetGridParams adListener(IDPAdListener adListener) {
        this.adListener = adListener;
        return this;
    }
}

/*
 * Stand-in for the novel SDK's page ad view: a frame the app fills.
 */
package com.bytedance.sdk.nov.api.widget;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class AbsNovPageView extends FrameLayout {

    public AbsNovPageView(Context context) {
        super(context);
    }

    public abstract void updateByTheme(int theme);

    public abstract int getRealMeasureHeight();
}

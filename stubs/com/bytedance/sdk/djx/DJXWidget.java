/*
 * The widget the content SDK stand-ins hand back: its page keeps the params it was built from.
 */
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

import adsim.WidgetFragment;

public class DJXWidget implements IDJXWidget {

    private final Fragment fragment;

    public DJXWidget(Object params) {
        fragment = new WidgetFragment(params);
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void destroy() {
    }
}

/*
 * Stand-in for the content SDK's (DP) widget: its page is a plain Fragment that keeps the params.
 */
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

import adsim.WidgetFragment;

public class IDPWidget {

    private final Fragment fragment;

    IDPWidget(Object params) {
        fragment = new WidgetFragment(params);
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setCurrentPage(int page) {
    }

    public void destroy() {
    }
}

/*
 * The widget the drama and novel SDK stand-ins hand back: its page is a plain Fragment.
 */
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public class DJXWidget implements IDJXWidget {

    private final Fragment fragment;

    public DJXWidget(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void destroy() {
    }
}

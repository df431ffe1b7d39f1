/*
 * Stand-in for the content SDK's (DP) widget: its page is a plain Fragment (DrawPage, GridPage).
 */
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public class IDPWidget {

    private final Fragment fragment;

    IDPWidget(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /** Moves the draw page to the given video. */
    public void setCurrentPage(int page) {
        ((DrawPage) fragment).setCurrentPage(page);
    }

    public void destroy() {
    }
}

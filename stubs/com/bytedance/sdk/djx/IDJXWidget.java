/*
 * Stand-in for the drama SDK's (DJX) widget: its page is a plain Fragment.
 */
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {

    Fragment getFragment();

    void destroy();
}

/*
 * Stand-in for the drama SDK's (DJX) detail page config. The app opens its own player through
 * the home's enter delegate, so the SDK's player that would read it is not reached.
 */
package com.bytedance.sdk.djx.model;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

public class DJXDramaDetailConfig {

    public static DJXDramaDetailConfig obtain(DJXDramaUnlockAdMode mode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        return new DJXDramaDetailConfig();
    }

    public DJXDramaDetailConfig hideTopInfo(boolean hide) {
        return this;
    }

    public DJXDramaDetailConfig hideBottomInfo(boolean hide) {
        return this;
    }
}

/*
 * Stand-in for the drama SDK's (DJX) detail page config.
 */
package com.bytedance.sdk.djx.model;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

public class DJXDramaDetailConfig {

    public final DJXDramaUnlockAdMode mode;
    public final int freeSet;
    public final IDJXDramaUnlockListener unlockListener;
    public boolean hideTopInfo;
    public boolean hideBottomInfo;

    private DJXDramaDetailConfig(DJXDramaUnlockAdMode mode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        this.mode = mode;
        this.freeSet = freeSet;
        this.unlockListener = unlockListener;
    }

    public static DJXDramaDetailConfig obtain(DJXDramaUnlockAdMode mode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        return new DJXDramaDetailConfig(mode, freeSet, unlockListener);
    }

    public DJXDramaDetailConfig hideTopInfo(boolean hide) {
        hideTopInfo = hide;
        return this;
    }

    public DJXDramaDetailConfig hideBottomInfo(boolean hide) {
        hideBottomInfo = hide;
        return this;
    }
}

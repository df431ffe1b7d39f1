/*
 * Stand-in for the drama SDK's (DJX) drama detail (player) params: the drama and episode to play.
 */
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDramaDetailParams {

    public final long dramaId;
    public final int index;

    private DJXWidgetDramaDetailParams(long dramaId, int index) {
        this.dramaId = dramaId;
        this.index = index;
    }

    public static DJXWidgetDramaDetailParams obtain(long dramaId, int index, DJXDramaDetailConfig detailConfig) {
        return new DJXWidgetDramaDetailParams(dramaId, index);
    }
}

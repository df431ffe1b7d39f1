/*
 * Stand-in for the drama SDK's (DJX) delegate that opens a drama's detail page.
 */
package com.bytedance.sdk.djx;

import android.content.Context;

import com.bytedance.sdk.djx.model.DJXDrama;

public interface IDJXDramaDetailDelegate {

    void onEnter(Context context, DJXDrama drama, int index);
}

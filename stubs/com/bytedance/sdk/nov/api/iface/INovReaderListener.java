/*
 * Stand-in for the novel SDK's reader listener.
 */
package com.bytedance.sdk.nov.api.iface;

import android.app.Activity;

import com.bytedance.sdk.nov.api.model.NovStory;

import java.util.Map;

import kotlin.Pair;

public interface INovReaderListener {

    void onEnter(Map<String, ?> params);

    void onExit(Map<String, ?> params);

    void onPageSelected(Map<String, ?> params);

    boolean isDelegateBackPressed();

    void onBackPressed(Activity activity, NovStory story, INovBackCallback callback);

    Pair<Boolean, String> onChapterSelected(Map<String, ?> params);

    void onBookEnd(Map<String, ?> params);

    interface INovBackCallback {
    }
}

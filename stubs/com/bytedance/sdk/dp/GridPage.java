/*
 * The content SDK stand-in's grid and double-feed page (DP): requests its videos (the draw page's
 * own) and lists them in words; the video plays while the page is shown and pauses when hidden.
 */
package com.bytedance.sdk.dp;

import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adsim.WidgetFragment;

public final class GridPage extends WidgetFragment {

    private final DPWidgetGridParams params;
    private final Map<String, Object> playing = Collections.singletonMap("title", DrawPage.TITLES[0]);
    private boolean played;

    GridPage(DPWidgetGridParams params) {
        this.params = params;
    }

    @Override
    protected void onCreatePage(LinearLayout page) {
        params.listener.onDPRequestStart(new HashMap<>());
        List<Map<String, Object>> videos = new ArrayList<>();
        for (String title : DrawPage.TITLES) {
            videos.add(Collections.singletonMap("title", title));
            line(title, null);
        }
        params.listener.onDPRequestSuccess(videos);
    }

    @Override
    protected void onShown() {
        if (played) {
            params.listener.onDPVideoContinue(playing);
        } else {
            played = true;
            params.listener.onDPVideoPlay(playing);
        }
    }

    @Override
    protected void onHidden() {
        params.listener.onDPVideoPause(playing);
    }
}

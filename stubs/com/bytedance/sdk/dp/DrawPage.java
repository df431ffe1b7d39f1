/*
 * The content SDK stand-in's draw page (DP, vertical video): a dark feed that shows in words the
 * videos played so far, the current one last, from a few videos of its own, each with a
 * two-option quiz. When shown it reports the page change and the current video's play, then
 * pause and continue; with quiz mode 1 the page's listener creates each video's quiz view and
 * binds it (again with the option picked, once answered), and an answer comes back through the
 * quiz handler. setCurrentPage moves on, round the videos.
 */
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import adsim.WidgetFragment;

public final class DrawPage extends WidgetFragment {

    static final String[] TITLES = {"A cat on the windowsill", "Rain over the harbour", "Dumplings by hand"};
    private static final String[][] OPTIONS = {{"Cat", "Dog"}, {"Desert", "Sea"}, {"Rice", "Flour"}};
    private static final int[] ANSWERS = {0, 1, 1};
    private static final int[] CAPTIONS = {1, 0, 1};

    private final DPWidgetDrawParams params;
    private final SparseIntArray picked = new SparseIntArray();
    private int position;
    private boolean played;

    DrawPage(DPWidgetDrawParams params) {
        this.params = params;
    }

    @Override
    protected void onCreatePage(LinearLayout page) {
        page.setBackgroundColor(0xFF263238);
        for (int shown = 0; shown <= position; shown++) {
            int item = shown;
            int video = item % TITLES.length;
            line("Video " + (item + 1) + ": " + TITLES[video], null).setTextColor(Color.WHITE);
            if (params.quizMode == 1) {
                View quiz = params.listener.onCreateQuizView(page);
                page.addView(quiz);
                Map<String, Object> quizInfo = new HashMap<>();
                quizInfo.put("is_cap", CAPTIONS[video]);
                params.listener.onQuizBindData(quiz, Arrays.asList(OPTIONS[video]), ANSWERS[video], picked.get(item, -1),
                        option -> picked.put(item, option), quizInfo);
            }
        }
    }

    @Override
    protected void onShown() {
        Map<String, Object> video = currentVideo();
        if (played) {
            params.listener.onDPVideoContinue(video);
        } else {
            played = true;
            params.listener.onDPPageChange(position, video);
            params.listener.onDPVideoPlay(video);
        }
    }

    @Override
    protected void onHidden() {
        params.listener.onDPVideoPause(currentVideo());
    }

    private Map<String, Object> currentVideo() {
        return Collections.singletonMap("title", TITLES[position % TITLES.length]);
    }

    void setCurrentPage(int page) {
        position = page;
        played = false;
        rebuild();
        if (isShown()) {
            onShown();
        }
    }
}

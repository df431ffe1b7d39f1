/*
 * The novel SDK stand-in's reader home: enters its one story (a few chapters of its own, the later
 * ones locked) and shows the current chapter in words, with the line, page and banner ad views
 * that the config's providers return, at their intervals. "Next chapter" selects the next one and
 * "Previous chapter" the one before; a locked chapter that the interceptor doesn't let through is
 * unlocked by the page's custom reward ad. Leaving the page reports the exit.
 */
package com.bytedance.sdk.nov.api;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.sdk.nov.api.iface.INovUnlockListener;
import com.bytedance.sdk.nov.api.model.NovPage;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.bytedance.sdk.nov.api.params.NovReaderConfig;

import java.util.Collections;
import java.util.Map;

import adsim.WidgetFragment;

public final class NovelPage extends WidgetFragment {

    private static final String TITLE = "The Lighthouse Keeper";
    private static final String[] CHAPTERS = {"The storm", "A light at sea", "The stranger", "Letters"};
    private static final int FREE_CHAPTERS = 2;
    private static final int LINES = 8;

    private final NovReaderConfig config;
    private final NovStory story = new NovStory(CHAPTERS.length);
    private final Map<String, ?> storyInfo = Collections.singletonMap("storyInfo", story);
    private View banner;
    private int chapter = 1;
    private int pages = 1;

    NovelPage(NovReaderConfig config) {
        this.config = config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config.readerListener.onEnter(storyInfo);
    }

    @Override
    protected void onCreatePage(LinearLayout page) {
        line(TITLE + ", chapter " + chapter + ": " + CHAPTERS[chapter - 1], null);
        int adLine = config.middleLineAdProvider.getStartLineNumber();
        for (int line = 1, ads = 0; line <= LINES; line++) {
            line("Line " + line + " of chapter " + chapter + ".", null);
            if (line == adLine) {
                addAd(page, config.middleLineAdProvider.getView());
                Integer interval = config.middleLineAdProvider.getInsertInterval(ads++);
                adLine += interval == null ? LINES : interval;
            }
        }
        int pageInterval = config.middlePageAdProvider.getPageInterval();
        if (pageInterval > 0 && pages % pageInterval == 0) {
            addAd(page, config.middlePageAdProvider.getView());
        }
        if (chapter > 1) {
            line("Previous chapter", view -> select(chapter - 1));
        }
        if (chapter < CHAPTERS.length) {
            line("Next chapter", view -> select(chapter + 1));
        } else {
            line("The end", null);
        }
        if (banner == null) {
            banner = config.bannerAdProvider.getView();
        }
        addAd(page, banner);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        config.readerListener.onExit(storyInfo);
    }

    private static void addAd(LinearLayout page, View ad) {
        if (ad != null) {
            if (ad.getParent() != null) {
                ((ViewGroup) ad.getParent()).removeView(ad);
            }
            page.addView(ad);
        }
    }

    private void select(int next) {
        config.readerListener.onChapterSelected(Collections.singletonMap("chapterId", String.valueOf(next)));
        NovPage page = new NovPage(String.valueOf(next));
        if (next <= FREE_CHAPTERS || config.lockerInterceptor.onInterceptPage(page)) {
            open(next);
            return;
        }
        INovUnlockListener unlock = config.unlockListener;
        unlock.onUnlockStart(story, page);
        unlock.onShowCustomAd(new INovUnlockListener.CustomAdCallback() {
            @Override
            public void onShow(String ecpm) {
            }

            @Override
            public void onRewardVerify(NovRewardAdResult result) {
                unlock.onUnlockEnd(result.isVerify, result.isVerify ? null : INovUnlockListener.UnlockErrorStatus.AD_ERROR, story, page);
                if (result.isVerify) {
                    open(next);
                }
            }
        });
    }

    private void open(int next) {
        chapter = next;
        pages++;
        rebuild();
    }
}

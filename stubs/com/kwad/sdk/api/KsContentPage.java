/*
 * Stand-in for Kuaishou's content (video) page: a plain page that keeps its scene and video
 * listener. Back is consumed while the page has an inner page on its back stack.
 */
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import adsim.WidgetFragment;

public class KsContentPage {

    private final Fragment fragment;
    public VideoListener videoListener;

    KsContentPage(KsScene scene) {
        fragment = new WidgetFragment(this);
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public boolean onBackPressed() {
        if (!fragment.isAdded()) {
            return false;
        }
        FragmentManager manager = fragment.getChildFragmentManager();
        if (manager.getBackStackEntryCount() == 0) {
            return false;
        }
        manager.popBackStack();
        return true;
    }

    public interface VideoListener {

        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    public static class ContentItem {
    }
}

/*
 * Stand-in for Kuaishou's content (video) page: a plain page that names its scene's video and
 * reports to the video listener that it plays while shown and pauses when hidden. Back is consumed
 * while the page has an inner page on its back stack.
 */
package com.kwad.sdk.api;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import adsim.WidgetFragment;

public class KsContentPage {

    private final Fragment fragment;
    private VideoListener videoListener;

    KsContentPage(KsScene scene) {
        fragment = new Page(this, scene);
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

    public static final class Page extends WidgetFragment {

        private final KsContentPage contentPage;
        private final KsScene scene;
        private final ContentItem item = new ContentItem();
        private boolean played;

        Page(KsContentPage contentPage, KsScene scene) {
            this.contentPage = contentPage;
            this.scene = scene;
        }

        @Override
        protected void onCreatePage(LinearLayout page) {
            // Shows one line of text and plays no video, so onVideoPlayCompleted and
            // onVideoPlayError are never called here, unlike the SDK.
            line("Kuaishou videos of scene " + scene.posId + ": video 1", null);
        }

        @Override
        protected void onShown() {
            VideoListener listener = contentPage.videoListener;
            if (listener != null) {
                if (played) {
                    listener.onVideoPlayResume(item);
                } else {
                    listener.onVideoPlayStart(item);
                }
            }
            played = true;
        }

        @Override
        protected void onHidden() {
            if (contentPage.videoListener != null) {
                contentPage.videoListener.onVideoPlayPaused(item);
            }
        }
    }
}

/*
 * Checks that launching TabHomeActivity makes its web_view load the URL held in the h5_url string
 * resource.
 */
package com.zensario.ahkh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.zensario.ahkh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabHomeActivityTest {

    @Test
    public void launcherLoadsThePageUrl() {
        TabHomeActivity activity = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        // Robolectric's WebView shadow records each load instead of fetching it, so
        // getLastLoadedUrl gives exactly what the activity asked for.
        assertEquals(activity.getString(R.string.h5_url), shadowOf(webView).getLastLoadedUrl());
    }
}

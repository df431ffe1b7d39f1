/*
 * Drives VideoNewActivity under Robolectric against the HTTP server of the TestServer rule. It
 * checks which fragment each bottom-navigation item puts in fragment_container and the text that
 * fragment shows. It also checks that the novel tab still opens when page 47's config is empty,
 * and what the banner does for each appAdStyle. Each test starts TTAdSdk or saves app_id_config
 * through MMkvManager first, and only then builds the activity. ShadowLooper.idleMainLooper then
 * runs the posted work so fragments and ads are in place before the asserts.
 */
package com.zensario.ahkh.ui.activity;

import static com.zensario.ahkh.PageBridge.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.http.EasyConfig;
import com.zensario.ahkh.Events;
import com.zensario.ahkh.R;
import com.zensario.ahkh.TestServer;
import com.zensario.ahkh.manager.MMkvManager;
import com.zensario.ahkh.ui.fragment.CsjDramaHotNewFragment;
import com.zensario.ahkh.ui.fragment.CsjDrawNewVideoFragment;
import com.zensario.ahkh.ui.fragment.CsjNovNewFragment;
import com.zensario.ahkh.widget.layout.MaxLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class VideoNewActivityTest {

    @Rule
    public TestServer test = new TestServer();

    @Test
    public void showsTheNovelTabFirstAndEachTabItsContentFromTheBottomNavigation() {
        TTAdSdk.init(RuntimeEnvironment.getApplication(), "csj-app", new Events().of(TTAdSdk.InitCallback.class));
        VideoNewActivity activity = Robolectric.buildActivity(VideoNewActivity.class).setup().get();
        // Runs what setup left queued on the main looper, so the first tab's fragment is committed
        // before current() looks it up.
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof CsjNovNewFragment);
        shown(activity, "The Lighthouse Keeper, chapter 1: The storm");
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        // Selecting an item by id fires the same listener a tap would; the looper is idled after
        // each switch so the replacing fragment is in the container.
        navigation.setSelectedItemId(R.id.nav_fragment2);
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof CsjDramaHotNewFragment);
        shown(activity, "Spring River (30 episodes)");
        navigation.setSelectedItemId(R.id.nav_fragment3);
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof CsjDrawNewVideoFragment);
        shown(activity, "Video 1: A cat on the windowsill");
    }

    @Test
    public void novelTabOpensWithTheDefaultConfigWhenPage47IsEmpty() throws IOException {
        // Restarts the server on a copy of data.json in which page 47 is served as an empty
        // config.
        test.server.stop();
        File data = test.newFile("data.json");
        // The replace turns "47": {…} into "47": "", "46": {…}. Page 47 becomes an empty string,
        // which pageConfig sends back as an empty json field, and its former object moves to key
        // 46.
        Files.writeString(data.toPath(), Files.readString(Path.of("stubs/appserver/data.json")).replace("\"47\": {", "\"47\": \"\", \"46\": {"));
        // Port 0 picks a free port, so the base URL changes and EasyConfig has to be pointed at
        // the new server.
        test.server = AppServer.start(data, test.files, 0);
        EasyConfig.getInstance().setServer(test.server.getBaseUrl());
        TTAdSdk.init(RuntimeEnvironment.getApplication(), "csj-app", new Events().of(TTAdSdk.InitCallback.class));
        shown(Robolectric.buildActivity(VideoNewActivity.class).setup().get(), "The Lighthouse Keeper, chapter 1: The storm");
    }

    @Test
    public void bannerOfEachAdStyleShowsWhenFilledAndAFailureHidesItWhereTheStyleSaysSo() {
        // Gathers one outcome per style into a single string so the final assert shows all four
        // styles at once.
        String filled = "";
        for (int style = 0; style <= 3; style++) {
            // First pass: both banner ids are set, so the banner should fill and count as shown
            // only if it is visible with exactly one child.
            MMkvManager.saveStringToJs("app_id_config", "{\"appAdStyle\":" + style + ",\"bannerAdId\":\"banner-1\",\"bannerAdId2\":\"banner-2\"}");
            MaxLayout banner = banner();
            filled += banner.getVisibility() == View.VISIBLE && banner.getChildCount() == 1 ? "shown " : "empty ";

            // Second pass: empty ids make the load fail; the expected text wants styles 0 and 1 to
            // hide the banner (GONE), styles 2 and 3 to leave it, and no style to keep an ad
            // inside.
            MMkvManager.saveStringToJs("app_id_config", "{\"appAdStyle\":" + style + ",\"bannerAdId\":\"\",\"bannerAdId2\":\"\"}");
            banner = banner();
            filled += (banner.getVisibility() == View.GONE ? "hidden" : "left") + (banner.getChildCount() == 0 ? ";" : " with an ad;");
        }
        // For example style 2 appends "shown " from the first pass, then "left;" because after the
        // failure the banner is not GONE and has no children.
        assertEquals("shown hidden;shown hidden;shown left;shown left;", filled);
    }

    /**
     * Builds a fresh activity on each call so its setup runs after the app_id_config just saved,
     * and idles the looper so the posted banner result has arrived.
     */
    private static MaxLayout banner() {
        VideoNewActivity activity = Robolectric.buildActivity(VideoNewActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity.findViewById(R.id.banner);
    }

    /**
     * The fragment now in fragment_container; Object is enough for the instanceof checks.
     */
    private static Object current(VideoNewActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}

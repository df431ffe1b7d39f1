/*
 * Checks that ToBidNative only puts a new ad into a container on a timer when the stored
 * autoRefreshAd is 60 or more, and that onDestroy stops that timer. The test uses a focused home
 * activity with a 100 by 100 container. It loads an ad under each setting and counts the
 * container's children after the phone's clock has run.
 */
package com.zensario.ahkh.eggad.gromore;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zensario.ahkh.eggad.gromore.draw.ToBidNative;
import com.zensario.ahkh.manager.MMkvManager;
import com.zensario.ahkh.ui.activity.TabHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final ActivityController<TabHomeActivity> controller = Robolectric.buildActivity(TabHomeActivity.class).setup();
    private final Activity activity = controller.get();

    @Test
    public void toBidNativeRefreshesOnScheduleOnlyFromSixtySeconds() {
        // Gives the activity window focus and places the container in its content before any ad is
        // requested.
        controller.windowFocusChanged(true);
        FrameLayout container = new FrameLayout(activity);
        activity.addContentView(container, new FrameLayout.LayoutParams(100, 100));
        // With 59, two minutes of clock leave the container empty, so below sixty not even a first
        // ad is added.
        MMkvManager.saveStringToJs("app_id_config", "{\"autoRefreshAd\":59}");
        new ToBidNative().ToBidNativeAuto(activity, "native-1", container);
        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
        assertEquals(0, container.getChildCount());

        MMkvManager.saveStringToJs("app_id_config", "{\"autoRefreshAd\":60}");
        ToBidNative auto = new ToBidNative();
        auto.ToBidNativeAuto(activity, "native-1", container);
        // At 60 the first ad arrives at once; after it is removed, 60 s of clock bring another,
        // which is the scheduled refresh.
        ShadowLooper.idleMainLooper();
        assertEquals(1, container.getChildCount());
        container.removeAllViews();
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(1, container.getChildCount());
        // After onDestroy, another 60 s add nothing to the emptied container.
        auto.onDestroy();
        container.removeAllViews();
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(0, container.getChildCount());

        // Two calls on one object before onDestroy check that the refresh started by the earlier
        // call is stopped too, not only the latest.
        auto.ToBidNativeAuto(activity, "native-1", container);
        auto.ToBidNativeAuto(activity, "native-1", container);
        auto.onDestroy();
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("shown again, onDestroy stops the earlier refresh too", 0, container.getChildCount());
    }
}

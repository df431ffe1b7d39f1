package com.zensario.ahkh.app;

import static com.zensario.ahkh.PageBridge.shown;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zensario.ahkh.PageBridge;
import com.zensario.ahkh.TestServer;
import com.zensario.ahkh.manager.MMkvManager;
import com.zensario.ahkh.ui.activity.JsToActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TitleBarFragmentTest {

    @Rule
    public TestServer test = new TestServer();

    @Test
    public void pageCountdownStandsStillWhileTheVideoIsPausedAndEndsInACoinClaim() {
        MMkvManager.saveStringToJs("add_coin_key", "page-key");
        MMkvManager.saveStringToJs("sdk_config", "{\"csjAppid\":\"csj-1\"}");
        PageBridge page = new PageBridge();
        page.answer("{\"action\":\"initSdks\"}");
        ActivityController<JsToActivity> screen = page.open("CsjFullFragment", 47);
        // The label is kept and read again later, so after the pause it must still hold its
        // starting text.
        TextView countdown = shown(screen.get(), "30 秒后领取金币");
        shown(screen.get(), "A cat on the windowsill");

        screen.pause();
        // Sixty seconds is twice the 30 shown, so a count that kept running while paused would
        // have ended and paid.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("30 秒后领取金币", countdown.getText().toString());
        assertEquals(0, test.server.getBalance("page-key"));
        screen.resume();
        // Thirty-one seconds is one more than the count, so it ends here; the coins arrive from
        // the server on another thread, which is why both checks wait.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        TestServer.await(() -> test.server.getBalance("page-key") == 10);
        TestServer.await(() -> countdown.getText().toString().equals("获得 10 金币"));
    }
}

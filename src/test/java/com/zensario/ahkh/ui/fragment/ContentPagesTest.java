/*
 * Opens each content page through PageBridge, as the H5 page would, and checks the text it shows,
 * its taps, its countdown and its back handling. The @Before step saves sdk_config and sends
 * initSdks, so every test starts after the SDKs were asked to start. open() asks for page config
 * 47; other tests pass 13 for an empty config, 10086 for a page that needs no request, or 0. As
 * the asserts use them, shown returns the view that shows a text, and find gives null where no
 * view does.
 */
package com.zensario.ahkh.ui.fragment;

import static com.zensario.ahkh.PageBridge.find;
import static com.zensario.ahkh.PageBridge.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zensario.ahkh.PageBridge;
import com.zensario.ahkh.R;
import com.zensario.ahkh.TestServer;
import com.zensario.ahkh.manager.MMkvManager;
import com.zensario.ahkh.ui.activity.JsToActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The content pages as the H5 page opens them (openActivity with page config 47), after initSdks. */
@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest {

    @Rule
    public TestServer test = new TestServer();

    private final PageBridge page = new PageBridge();

    @Before
    public void startSdks() {
        // Saved before the initSdks message so that request has app ids to start the SDKs with.
        MMkvManager.saveStringToJs("sdk_config", "{\"kusiahouAppid\":\"ks-1\",\"csjAppid\":\"csj-1\",\"takuAppid\":\"tk-1\",\"takuAppkey\":\"key\"}");
        page.answer("{\"action\":\"initSdks\"}");
    }

    private JsToActivity open(String className) {
        // page.open returns an ActivityController; get() gives the activity after its setup.
        return page.open(className, 47).get();
    }

    @Test
    public void dramaHomeShowsItsBackButtonAsConfiguredAndOpensTheTappedDramaInThePlayer() {
        JsToActivity screen = open("CsjDramaHotFragment");
        shown(screen, "Back");
        // Tapping the drama should start SpecificDramaPlayActivity. Robolectric only records the
        // intent, so the test builds the player from that intent by hand.
        shown(screen, "Iron Court (24 episodes)").performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SpecificDramaPlayActivity.class.getName(), play.getComponent().getClassName());
        shown(Robolectric.buildActivity(SpecificDramaPlayActivity.class, play).setup().get(), "Iron Court, episode 1");
    }

    @Test
    public void drawQuizBindsTheVideosOptionsAndAnAnswerToastsOffersTheRewardAndMovesOn() {
        JsToActivity screen = open("CsjDrawVideoFullQuizFragment");
        shown(screen, "Video 1: A cat on the windowsill");
        assertNotNull(shown(screen, "#有字幕 "));
        TextView wrong = shown(screen, "Dog");
        // For video 1 the option Dog sits in quiz_option1; once the answer has moved the quiz on
        // to video 2, Desert is expected in quiz_option0.
        assertEquals(R.id.quiz_option1, wrong.getId());

        // A wrong answer is expected to show a toast, show a dialog that offers the reward, and
        // move on to video 2.
        wrong.performClick();
        assertEquals("回答错误", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shown(screen, "Video 2: Rain over the harbour");
        assertEquals(R.id.quiz_option0, shown(screen, "Desert").getId());
        TextView picked = shown(screen, "Dog");
        // The picked option must keep the error selector as its background, with no tint list laid
        // over that selector's colours.
        assertEquals(R.drawable.selector_quzi_button_error, shadowOf(picked.getBackground()).getCreatedFromResId());
        assertNull("no tint covers the answer's colour", ViewCompat.getBackgroundTintList(picked));
    }

    @Test
    public void novelShowsItsChapterWithAdViewsAndUnlocksALockedChapterByReward() {
        // appAdStyle 1 is saved before opening so the reader is set up with that ad style.
        MMkvManager.saveStringToJs("app_id_config", "{\"appAdStyle\":1}");
        JsToActivity screen = open("CsjNovFragment");
        shown(screen, "The Lighthouse Keeper, chapter 1: The storm");
        shown(screen, "AD nov-line-1");
        shown(screen, "AD nov-banner-1");
        // The page ad is expected only from chapter 2 on, so it must be absent on chapter 1.
        assertNull(find(screen.getWindow().getDecorView(), "AD nov-page-1"));

        shown(screen, "Next chapter").performClick();
        shown(screen, "The Lighthouse Keeper, chapter 2: A light at sea");
        shown(screen, "AD nov-page-1");
        // This second tap reaches chapter 3, the chapter the test treats as locked and unlocked by
        // the reward.
        shown(screen, "Next chapter").performClick();
        shown(screen, "The Lighthouse Keeper, chapter 3: The stranger");

        // leaving the story and opening it again keeps chapter 3 unlocked: it opens at once
        FragmentManager pages = screen.getSupportFragmentManager().findFragmentById(R.id.fl_js_container).getChildFragmentManager();
        Fragment reader = pages.findFragmentById(R.id.fl_container);
        // Removing and re-adding the same reader with commitNow tears its view down and builds it
        // again at once, without waiting for the looper.
        pages.beginTransaction().remove(reader).commitNow();
        pages.beginTransaction().add(R.id.fl_container, reader).commitNow();
        shown(screen, "Previous chapter").performClick();
        shown(screen, "Next chapter").performClick();
        assertNotNull("no reward ad again", find(screen.getWindow().getDecorView(), "The Lighthouse Keeper, chapter 3: The stranger"));
    }

    @Test
    public void pagesWhoseConfigIsEmptyOpenWithTheDefaultOne() {
        // Each pair is a class name and the text its default config should show; all eight are
        // opened with page id 13.
        String[][] pages = {{"CsjDramaHotFragment", "Iron Court (24 episodes)"}, {"CsjDrawVideoFullQuizFragment", "Video 1: A cat on the windowsill"},
                {"CsjFullFragment", "Rain over the harbour"}, {"CsjGridFullFragment", "Rain over the harbour"}, {"DemoCsjGridFullFragment", "Rain over the harbour"},
                {"KsVideosFragment", "Kuaishou videos of scene 0: video 1"}, {"KsFeedVideosFragment", "Kuaishou videos of scene 0: video 1"},
                {"CsjNovFragment", "The Lighthouse Keeper, chapter 1: The storm"}};
        for (String[] content : pages) {
            shown(page.open(content[0], 13).get(), content[1]);
        }
    }

    @Test
    public void videoPagesHoldTheCountdownWhileTheirVideoIsPaused() {
        // Only the pages with a reward countdown; each label starts at the 30-second text.
        String[][] pages = {{"CsjGridFullFragment", "Rain over the harbour"}, {"DemoCsjGridFullFragment", "Rain over the harbour"},
                {"KsVideosFragment", "Kuaishou videos of scene 20354001131: video 1"}, {"KsFeedVideosFragment", "Kuaishou videos of scene 20354001131: video 1"}};
        for (String[] content : pages) {
            ActivityController<JsToActivity> screen = page.open(content[0], 47);
            TextView countdown = shown(screen.get(), "30 秒后领取金币");
            shown(screen.get(), content[1]);
            // While the activity is paused, 60 seconds of looper time must leave the countdown at
            // its starting text.
            screen.pause();
            ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
            assertEquals(content[0], "30 秒后领取金币", countdown.getText().toString());
            // After resume, 10 seconds of looper time must be enough to change the label.
            screen.resume();
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            assertNotEquals(content[0], "30 秒后领取金币", countdown.getText().toString());
        }
        // KsVideoFragment with page 0 is also checked to open on its first video.
        shown(page.open("KsVideoFragment", 0).get(), "Kuaishou videos of scene 20354001131: video 1");
    }

    @Test
    public void page10086NeedsNoRequestAndAFailedRequestToasts() {
        // With the server stopped, page 10086 must still open, which shows it sends no config
        // request. CsjFullFragment with page 47 does need the server and should toast the failure.
        test.server.stop();
        shown(page.open("CsjGridFullFragment", 10086).get(), "Rain over the harbour");
        open("CsjFullFragment");
        // The failure arrives asynchronously, so the test polls with TestServer.await instead of
        // idling once; String.valueOf keeps a missing toast from throwing.
        TestServer.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("获取配置文件失败"));
    }

    @Test
    public void kuaishouBackClosesThePageUnlessTheSdkPageConsumedIt() {
        for (String className : new String[]{"KsVideosFragment", "KsFeedVideosFragment"}) {
            JsToActivity screen = page.open(className, 10086).get();
            // Goes from the page in fl_js_container to the fragment in its fl_container, then
            // pushes an extra child onto that fragment's back stack.
            Fragment ksPage = screen.getSupportFragmentManager().findFragmentById(R.id.fl_js_container);
            Fragment sdkPage = ksPage.getChildFragmentManager().findFragmentById(R.id.fl_container);
            // commit() is asynchronous, so the looper is idled before back is tapped.
            sdkPage.getChildFragmentManager().beginTransaction().add(new Fragment(), "inner").addToBackStack(null).commit();
            ShadowLooper.idleMainLooper();
            View back = screen.findViewById(R.id.back);
            // The first tap should pop the inner entry and keep the activity, and idling lets that
            // pop finish. The second tap has nothing left to pop, so it should finish the
            // activity.
            back.performClick();
            assertFalse(screen.isFinishing());
            ShadowLooper.idleMainLooper();
            back.performClick();
            assertTrue(screen.isFinishing());
        }
    }
}

package com.zensario.ahkh.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPQuizHandler;
import com.bytedance.sdk.nov.api.iface.INovReaderListener;
import com.bytedance.sdk.nov.api.model.NovPage;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.bytedance.sdk.nov.api.params.NovReaderConfig;
import com.bytedance.sdk.nov.api.params.NovWidgetHomeParams;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.zensario.ahkh.Events;
import com.zensario.ahkh.R;
import com.zensario.ahkh.TestServer;
import com.zensario.ahkh.ui.activity.TabHomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adsim.WidgetFragment;
import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest {

    @Rule
    public TestServer test = new TestServer();

    private final TabHomeActivity activity = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
    private final Events events = new Events();

    @Before
    public void startSdks() {
        TTAdSdk.init(activity, "csj-app", events.of(TTAdSdk.InitCallback.class));
        KsAdSDK.init(activity, "ks-app");
        ShadowLooper.idleMainLooper();
        events.take();
    }

    private <F extends Fragment> F host(F fragment, int pageId) {
        return host(activity, fragment, pageId);
    }

    private static <F extends Fragment> F host(TabHomeActivity host, F fragment, int pageId) {
        Bundle arguments = new Bundle();
        arguments.putInt("page_id_to_info", pageId);
        fragment.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static <T> T widgetParams(Fragment fragment) {
        TestServer.await(() -> fragment.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof WidgetFragment));
        return ((WidgetFragment) fragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WidgetFragment).findFirst().get()).getParams();
    }

    @Test
    public void dramaPageTakesItsServerConfigAndItsItemOpensThePlayerThatAddsHistory() {
        DJXWidgetDramaHomeParams params = widgetParams(host(new CsjDramaHotFragment(), 47));
        assertEquals(5, params.detailConfig.freeSet);
        assertFalse(params.showBackBtn);

        DJXDrama drama = new DJXDrama();
        drama.id = 1002;
        params.enterDelegate.onEnter(activity, drama, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpecificDramaPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("drama").contains("\"id\":1002"));

        Robolectric.buildActivity(SpecificDramaPlayActivity.class, intent).setup();
        StringBuilder history = new StringBuilder();
        DJXSdk.service().getDramaHistory(1, 10, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> dramas, DJXOthers others) {
                dramas.forEach(item -> history.append(item.title));
            }

            @Override
            public void onError(DJXError error) {
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals("Iron Court", history.toString());
    }

    @Test
    public void page10086NeedsNoRequestAndAFailedRequestToasts() {
        test.server.stop();
        assertEquals(2, this.<com.bytedance.sdk.dp.DPWidgetGridParams>widgetParams(host(new CsjGridFullFragment(), 10086)).cardStyle);
        host(new CsjFullFragment(), 12);
        TestServer.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("获取配置文件失败"));
    }

    @Test
    public void novelLockMapFollowsEnterUnlockAndChapterSelection() {
        for (Fragment page : Arrays.asList(new CsjNovFragment(), new CsjNovNewFragment())) {
            NovReaderConfig config = this.<NovWidgetHomeParams>widgetParams(host(page, 47)).config;
            INovReaderListener reader = config.readerListener;
            Map<String, Object> enter = new HashMap<>();
            enter.put("storyInfo", new NovStory(2));
            reader.onEnter(enter);
            assertFalse(config.lockerInterceptor.onInterceptPage(new NovPage("2")));
            assertEquals(new Pair<>(true, "1"), reader.onChapterSelected(Collections.singletonMap("chapterId", "2")));

            config.unlockListener.onUnlockEnd(true, null, new NovStory(2), new NovPage("2"));
            config.unlockListener.onUnlockEnd(false, null, new NovStory(2), new NovPage("1"));
            assertTrue(config.lockerInterceptor.onInterceptPage(new NovPage("2")));
            assertEquals(new Pair<>(false, "1"), reader.onChapterSelected(Collections.singletonMap("chapterId", "2")));
            config.unlockListener.onUnlockEnd(true, null, new NovStory(2), new NovPage("1"));
            assertNull(reader.onChapterSelected(Collections.singletonMap("chapterId", "1")));
        }
    }

    @Test
    public void kuaishouBackClosesThePageUnlessTheSdkPageConsumedIt() {
        for (Fragment page : Arrays.asList(new KsVideosFragment(), new KsFeedVideosFragment())) {
            TabHomeActivity activity = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
            host(activity, page, 10086);
            Fragment sdkPage = page.getChildFragmentManager().findFragmentById(R.id.fl_container);
            sdkPage.getChildFragmentManager().beginTransaction().add(new Fragment(), "inner").addToBackStack(null).commit();
            ShadowLooper.idleMainLooper();
            View back = page.getView().findViewById(R.id.back);
            back.performClick();
            assertFalse(activity.isFinishing());
            ShadowLooper.idleMainLooper();
            back.performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void quizOptionMarksTheAnswerReportsItAndOffersTheReward() {
        DPWidgetDrawParams params = widgetParams(host(new CsjDrawVideoFullQuizFragment(), 10086));
        View quiz = params.listener.onCreateQuizView(new FrameLayout(activity));
        Map<String, Object> info = new HashMap<>();
        info.put("is_cap", 1);
        IDPQuizHandler handler = events.of(IDPQuizHandler.class);
        params.listener.onQuizBindData(quiz, Arrays.asList("Cat", "Dog"), 1, -1, handler, info);
        assertEquals("#有字幕 ", ((TextView) quiz.findViewById(R.id.cap)).getText().toString());
        Button right = quiz.findViewById(R.id.quiz_option1);
        assertEquals("Dog", right.getText().toString());

        right.performClick();
        assertEquals(R.drawable.selector_quzi_button_ok, shadowOf(right.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.selector_quzi_button_default, shadowOf(quiz.findViewById(R.id.quiz_option0).getBackground()).getCreatedFromResId());
        assertEquals("回答正确", ShadowToast.getTextOfLatestToast());
        assertEquals("reportResult 1;", events.take());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

package com.zensario.ahkh.eggad.gromore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zensario.ahkh.Events;
import com.zensario.ahkh.bean.RewardBean;
import com.zensario.ahkh.eggad.gromore.draw.ToBidNative;
import com.zensario.ahkh.eggad.gromore.insert.LoadTakuInsertListens;
import com.zensario.ahkh.eggad.gromore.insert.LoadToBidInsertListens;
import com.zensario.ahkh.eggad.gromore.insert.TakuTTInManagerHolder;
import com.zensario.ahkh.eggad.gromore.insert.ToBidInterstitial;
import com.zensario.ahkh.eggad.gromore.reward.CsjMediationReward;
import com.zensario.ahkh.eggad.gromore.reward.CsjRewardAdListener;
import com.zensario.ahkh.eggad.gromore.reward.TakuReward;
import com.zensario.ahkh.eggad.gromore.reward.TakuRewardAdListener;
import com.zensario.ahkh.eggad.gromore.reward.ToBidMediationReward;
import com.zensario.ahkh.eggad.gromore.reward.ToBidRewardAdListener;
import com.zensario.ahkh.eggad.gromore.splash.LoadToBidSplashListens;
import com.zensario.ahkh.eggad.gromore.splash.TakuATSplashAd;
import com.zensario.ahkh.eggad.gromore.splash.ToBidSplash;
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
    private final Events events = new Events();
    private final StringBuilder log = new StringBuilder();

    @Test
    public void takuRewardShowsRewardsWithTheShowIdThenClosesAndEmptyPlacementFails() {
        TakuRewardAdListener listener = new TakuRewardAdListener() {
            @Override
            public void onSuccess(RewardBean rewardBean) {
                log.append("reward ").append(rewardBean.getTransIdRewarded()).append(';');
            }

            @Override
            public void onFail(String desc, String platformMsg) {
                log.append("fail ").append(desc).append(';');
            }

            @Override
            public void onShow() {
                log.append("show;");
            }

            @Override
            public void onClose() {
                log.append("close;");
            }
        };
        new TakuReward(activity, "u1", "reward-7", listener);
        ShadowLooper.idleMainLooper();
        assertTrue(log.toString(), log.toString().matches("show;reward reward-7-\\d+;close;"));
        log.setLength(0);
        new TakuReward(activity, "u1", "", listener);
        ShadowLooper.idleMainLooper();
        assertTrue(log.toString(), log.toString().startsWith("fail "));
    }

    @Test
    public void csjRewardPutsTheTransactionIdInTheBundleBetweenShowAndClose() {
        CsjRewardAdListener listener = events.of(CsjRewardAdListener.class);
        new CsjMediationReward().createCsjReward(activity, "csj-reward", "u1", listener);
        new CsjMediationReward().createCsjReward(activity, "", "u1", listener);
        ShadowLooper.idleMainLooper();
        String got = events.take();
        assertTrue(got, got.matches("onRewardVideoAdLoad \\S+;onError 4001 .*;onAdShow;onRewardArrived true 0 Bundle\\[.*transId=csj-reward-\\d+.*;onAdClose;"));
    }

    @Test
    public void takuInterstitialShowsOnLoadAndCloses() {
        LoadTakuInsertListens listens = events.of(LoadTakuInsertListens.class);
        new TakuTTInManagerHolder(activity, "", listens);
        new TakuTTInManagerHolder(activity, "insert-1", listens);
        ShadowLooper.idleMainLooper();
        assertEquals("onShow;onClose;", events.take());
    }

    @Test
    public void toBidNativeRefreshesOnScheduleOnlyFromSixtySeconds() {
        controller.windowFocusChanged(true);
        FrameLayout container = new FrameLayout(activity);
        activity.addContentView(container, new FrameLayout.LayoutParams(100, 100));
        MMkvManager.saveStringToJs("app_id_config", "{\"autoRefreshAd\":59}");
        new ToBidNative().ToBidNativeAuto(activity, "native-1", container);
        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
        assertEquals(0, container.getChildCount());

        MMkvManager.saveStringToJs("app_id_config", "{\"autoRefreshAd\":60}");
        ToBidNative auto = new ToBidNative();
        auto.ToBidNativeAuto(activity, "native-1", container);
        ShadowLooper.idleMainLooper();
        assertEquals(1, container.getChildCount());
        container.removeAllViews();
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(1, container.getChildCount());
        auto.onDestroy();
        container.removeAllViews();
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void toBidRewardSplashInterstitialAndTakuSplashReportInOrder() {
        new ToBidMediationReward(activity, "reward-9", "u1", new ToBidRewardAdListener() {
            @Override
            public void onSuccess(RewardBean rewardBean) {
                log.append("reward ").append(rewardBean.getTransIdRewarded().startsWith("reward-9-")).append(';');
            }

            @Override
            public void onShow() {
                log.append("show;");
            }

            @Override
            public void onClose() {
                log.append("close;");
            }

            @Override
            public void onFail(String msg) {
                log.append("fail;");
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals("show;reward true;close;", log.toString());

        events.take();
        new ToBidSplash("splash-1", events.of(LoadToBidSplashListens.class));
        ShadowLooper.idleMainLooper();
        new ToBidSplash("", events.of(LoadToBidSplashListens.class));
        ShadowLooper.idleMainLooper();
        FrameLayout container = new FrameLayout(activity);
        new TakuATSplashAd("splash-2", events.of(LoadToBidSplashListens.class), activity, container);
        ShadowLooper.idleMainLooper();
        assertEquals("onSuccess;onShow;onClose;onFail 4001 no ad: empty placement id;onSuccess;onShow;onClose;", events.take());
        assertEquals(0, container.getChildCount());

        new ToBidInterstitial("insert-2", "", events.of(LoadToBidInsertListens.class));
        ShadowLooper.idleMainLooper();
        assertEquals("onSuccess;onShow;onClose;", events.take());
    }
}

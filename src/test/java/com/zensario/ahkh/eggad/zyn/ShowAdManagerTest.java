package com.zensario.ahkh.eggad.zyn;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.zensario.ahkh.Events;
import com.zensario.ahkh.eggad.zyn.task.adbidding.AdBiddingBean;
import com.zensario.ahkh.eggad.zyn.task.adv.AdOther;
import com.zensario.ahkh.manager.LoadZyAdManager;
import com.zensario.ahkh.manager.MMkvManager;
import com.zensario.ahkh.ui.activity.TabHomeActivity;
import com.zytip.infomercial.zy.adlistener.ZyGetAdListener;
import com.zytip.infomercial.zy.adlistener.ZyLoadAdListener;
import com.zytip.infomercial.zy.adlistener.ZyRewardBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ShowAdManagerTest {

    private final Activity activity = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
    private final Events events = new Events();

    @Test
    public void zyRewardGoesConfigureLoadShowOnFreshManagersAndVerifiesWithItsKey() {
        StringBuilder shown = new StringBuilder();
        new LoadZyAdManager().loadInsert(activity, events.of(ZyLoadAdListener.class));
        ShadowLooper.idleMainLooper();
        assertEquals("callLoadFail 4002 insert slot not configured;", events.take());

        new LoadZyAdManager().setAdConfigReward(activity, "zy-reward", "u1", "key-9", events.of(ZyLoadAdListener.class));
        new LoadZyAdManager().loadReward(activity, events.of(ZyLoadAdListener.class));
        new LoadZyAdManager().ShowReward(activity, "u1", "", new ZyGetAdListener() {
            @Override
            public void callAdShow(int ecpm) {
                shown.append("show;");
            }

            @Override
            public void callRewardVerify(ZyRewardBean rewardBean) {
                shown.append("verify ").append(rewardBean.getKey()).append(';');
            }

            @Override
            public void callAdClose() {
                shown.append("close;");
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals("callLoadSuccess;callLoadSuccess;", events.take());
        assertEquals("show;verify key-9;close;", shown.toString());
    }

    @Test
    public void rewardGoesThroughTheConfiguredStyleAndClosesWithTheSlot() {
        StringBuilder closed = new StringBuilder();
        KhAdLoadListens listens = new KhAdLoadListens() {
            @Override
            public void onError(int code, String msg) {
                closed.append("error;");
            }

            @Override
            public void onAdClose(AdBiddingBean bean) {
                closed.append(bean.getGuanggaoweiid()).append(bean.getKey().isEmpty() ? " unrewarded;" : " rewarded;");
            }

            @Override
            public void success(Object object, int adSourceType) {
                closed.append("shown by ").append(adSourceType).append(' ');
            }
        };
        for (int style = 0; style <= 3; style++) {
            MMkvManager.saveStringToJs("app_id_config", "{\"appAdStyle\":" + style + "}");
            ShowAdManager.getInstance().loadAndShowAD(true, activity, "slot-" + style, null, false, false, null, listens);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("shown by 0 slot-0 rewarded;shown by 1 slot-1 rewarded;shown by 2 slot-2 rewarded;shown by 3 slot-3 rewarded;", closed.toString());
        MMkvManager.saveStringToJs("app_id_config", "{\"appAdStyle\":1}");
        ShowAdManager.getInstance().loadAndShowAD(true, activity, "", null, false, false, null, events.of(KhAdLoadListens.class));
        ShowAdManager.getInstance().loadAndShowAD(false, activity, "native-1", null, false, false, null, events.of(KhAdLoadListens.class));
        ShadowLooper.idleMainLooper();
        assertEquals("onError -1 no container for a native ad;onError 4001 no ad: empty placement id;", events.take());
    }

    @Test
    public void extraCarriesUserSlotKeyAndPageDataWhenGiven() {
        AdBiddingBean bidding = new AdBiddingBean("slot-1", "k-1");
        assertEquals("{\"user_id\":\"7\",\"guanggaoweiid\":\"slot-1\",\"key\":\"k-1\"}", AdOther.getExtra("7", bidding));
        assertEquals("{\"user_id\":\"7\",\"guanggaoweiid\":\"slot-1\",\"key\":\"k-1\",\"data\":\"page\"}", AdOther.getExtra("7", bidding, "page"));
    }
}

package com.zensario.ahkh.eggad.zyn.task.adinit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hjq.gson.factory.GsonFactory;
import com.zensario.ahkh.bean.SdkAppIdBean;
import com.zensario.ahkh.eggad.zyn.task.listener.SdkInitListener;
import com.zensario.ahkh.manager.MMkvManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdInitTaskTest {

    private final StringBuilder events = new StringBuilder();

    private SdkInitListener listener(String name) {
        return new SdkInitListener() {
            @Override
            public void onEnd(SdkAppIdBean data) {
                events.append(name).append(" end ").append(GsonFactory.getSingletonGson().toJson(data)).append(';');
            }

            @Override
            public void onFail(int code, String msg) {
                events.append(name).append(" fail ").append(code).append(';');
            }
        };
    }

    @Test
    public void chainInitsEachConfiguredSdkOnceAndTimesOutOnlyWhenUnfinished() {
        MMkvManager.saveStringToJs("sdk_config", "{\"kusiahouAppid\":\"ks1\",\"baiduAppid\":\"bd1\",\"sigmobAppid\":\"\","
                + "\"csjAppid\":\"csj1\",\"xwAppid\":\"xw1\",\"beiziAppid\":\"bz1\",\"takuAppid\":\"tk1\",\"takuAppkey\":\"key1\"}");
        AdInitTask.getInstance().initAdnTask(listener("first"));
        AdInitTask.getInstance().initAdnTask(listener("second"));
        assertEquals("second fail 0;", events.toString());

        ShadowLooper.idleMainLooper();
        String end = events.toString();
        assertTrue(end, end.startsWith("second fail 0;first end "));
        assertTrue(end, end.contains("\"initKs\":true") && end.contains("\"initCsj\":true") && end.contains("\"initBd\":false"));
        assertTrue("Taku's result goes to the Beizi flag", end.contains("\"initBeizi\":true"));
        assertTrue("sigmob has no id, no task", end.contains("\"initSigmob\":false") && end.contains("\"initXw\":false"));

        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals(end, events.toString());
    }
}

package com.zensario.ahkh.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.zensario.ahkh.bean.AppIdConfigBean;
import com.zensario.ahkh.bean.SdkAppIdBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MMkvManagerTest {

    @Test
    public void pageStoredUserIsWhatTheUserManagerReadsUntilCleared() {
        MMkvManager.saveStringToJs("user_token", "tk-1");
        MMkvManager.saveStringToJs("user_id", "42");
        assertEquals("tk-1", MMkvUserManager.getUserToken());
        assertEquals("42", MMkvUserManager.getUserId());

        MMkvUserManager.clearUser();
        assertEquals("", MMkvUserManager.getUserToken());
        assertEquals("", MMkvManager.getStringToJs("user_id"));
    }

    @Test
    public void intBooleanAndDeleteKeepTheirKeys() {
        MMkvManager.saveIntToJs("count", 7);
        MMkvManager.saveBooleanToJs("agreed", true);
        MMkvManager.delMmkvToJs("agreed");
        assertEquals(7, MMkvManager.getIntToJs("count"));
        assertFalse(MMkvManager.getBooleanToJs("agreed"));
    }

    @Test
    public void configsParseStoredJsonAndAreEmptyWhenNothingIsStored() {
        AppIdConfigBean empty = MMkvManager.getAppIdConfig();
        assertEquals(0, empty.getAppAdStyle());
        assertNull(empty.getBannerAdId());
        assertNull(MMkvManager.getSdkConfig().getTakuAppid());
        assertEquals("", MMkvManager.getHost());

        MMkvManager.saveStringToJs("app_id_config", "{\"appAdStyle\":3,\"appAdStyleTaku\":1,\"bannerAdId\":\"b1\",\"autoRefreshAd\":60}");
        MMkvManager.saveStringToJs("sdk_config", "{\"takuAppid\":\"a1\",\"takuAppkey\":\"k1\"}");
        MMkvManager.saveStringToJs("box_app_packet_name", "com.box");
        AppIdConfigBean config = MMkvManager.getAppIdConfig();
        assertEquals(3, config.getAppAdStyle());
        assertEquals(1, config.getAppAdStyleTaku());
        assertEquals("b1", config.getBannerAdId());
        assertEquals(60, config.getAutoRefreshAd());
        SdkAppIdBean sdk = MMkvManager.getSdkConfig();
        assertEquals("a1", sdk.getTakuAppid());
        assertEquals("k1", sdk.getTakuAppkey());
        assertEquals("com.box", MMkvManager.getBoxAppPacketName());
    }
}

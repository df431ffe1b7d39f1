package com.zensario.ahkh.manager;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zensario.ahkh.PageBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsCallBackManagerTest {

    private final PageBridge page = new PageBridge();

    private JsonObject ask(String message) {
        return JsonParser.parseString(page.ask(message)).getAsJsonObject();
    }

    @Test
    public void launcherAnswersGetAppInfoWithTheAppAndTheMessagesTag() {
        JsonObject info = ask("{\"action\":\"getAppInfo\",\"jsTag\":\"t-1\"}");
        assertEquals("getAppInfo", info.get("action").getAsString());
        assertEquals("t-1", info.get("jsTag").getAsString());
        assertEquals("com.zensario.ahkh", info.get("appPackageName").getAsString());
        assertEquals("AHKH", info.get("appName").getAsString());
        assertEquals(AppUtils.getAppVersionName(), info.get("appVersionName").getAsString());
        assertEquals(1, info.get("appVersionCode").getAsInt());
    }
}

package com.zensario.ahkh.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zensario.ahkh.PageBridge;
import com.zensario.ahkh.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The page's ad messages for each ad style, through the launcher's bridge. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeAdsTest {

    @Rule
    public TestServer test = new TestServer();

    private final PageBridge page = new PageBridge();

    /**
     * The app reads this stored config when it handles later messages, so each call changes which
     * path the following messages take.
     */
    private void style(int style, int takuStyle) {
        MMkvManager.saveStringToJs("app_id_config", "{\"appAdStyle\":" + style + ",\"appAdStyleTaku\":" + takuStyle + "}");
    }

    /**
     * Joins the state with the error message when one is present, such as "0" followed by the
     * reason, or returns "3" alone.
     */
    private String state(String message) {
        JsonObject answer = page.answer(message);
        return answer.get("showAdState").getAsString() + (answer.has("errorMsg") ? " " + answer.get("errorMsg").getAsString() : "");
    }

    @Test
    public void initSdksRunsTheChainOverTheStoredConfigAndPushesTheResultToo() {
        MMkvManager.saveStringToJs("sdk_config", "{\"kusiahouAppid\":\"ks-1\",\"csjAppid\":\"csj-1\",\"takuAppid\":\"tk-1\",\"takuAppkey\":\"key\"}");
        // The second initSdks is sent while the first is still running. Four replies are expected:
        // the second call fails at once with both an answer and a push, and the first call sends a
        // push and an answer.
        page.send("{\"action\":\"initSdks\",\"jsTag\":\"i\"}");
        page.send("{\"action\":\"initSdks\",\"jsTag\":\"again\"}");
        assertTrue(page.await(list -> list.size() == 4, 5000));
        assertEquals("a second run while one runs fails at once (answer and push)", 2,
                page.replies.stream().filter(reply -> reply.contains("\"initAdState\":\"0\"") && reply.contains("任务执行中")).count());
        String push = page.replies.stream().filter(reply -> reply.startsWith("push ") && reply.contains("initAdData")).findFirst().get();
        assertEquals(1, PageBridge.json(push).get("initAdState").getAsInt());
        String data = PageBridge.json(push).get("initAdData").getAsString();
        assertTrue(data, data.contains("\"initKs\":true") && data.contains("\"initCsj\":true") && data.contains("\"initTaku\":true"));
        // The pushed result must also come back as a plain reply with the same body.
        assertTrue(page.replies.contains(push.substring("push ".length())));
    }

    @Test
    public void rewardOfEachStyleTakesItsSlotFromTheServerAndAnswersTwoThreeOrZero() {
        // Every style from 0 to 3 answers 2 for home_reward and echoes the adTag.
        for (int style = 0; style <= 3; style++) {
            style(style, 0);
            JsonObject rewarded = page.answer("{\"action\":\"showReward\",\"adId\":\"home_reward\",\"adTag\":\"r\"}");
            assertEquals("style " + style, "2", rewarded.get("showAdState").getAsString());
            assertEquals("r", rewarded.get("adTag").getAsString());
        }
        assertEquals("0 获取广告失败,获取数据异常", state("{\"action\":\"showReward\",\"adId\":\"no_such_slot\"}"));
        style(0, 0);
        // Under style 0 the rewarded field carries the slot's key, k-1001.
        assertEquals("k-1001", page.answer("{\"action\":\"showReward\",\"adId\":\"home_reward\"}").get("rewarded").getAsString());
        assertEquals("3", state("{\"action\":\"showReward\",\"adId\":\"keyless_reward\"}"));
        // A reward and getAppInfo are sent back to back without waiting; the reward's answer must
        // keep its own tags, j1 and first.
        int before = page.replies.size();
        page.send("{\"action\":\"showReward\",\"adId\":\"home_reward\",\"adTag\":\"first\",\"jsTag\":\"j1\"}");
        page.send("{\"action\":\"getAppInfo\",\"jsTag\":\"j2\"}");
        assertTrue(page.await(list -> list.subList(before, list.size()).stream().anyMatch(reply -> reply.contains("showReward")), 5000));
        JsonObject first = PageBridge.json(page.replies.subList(before, page.replies.size()).stream().filter(reply -> reply.contains("showReward")).findFirst().get());
        assertEquals("a later message does not take the reward's tags", "j1", first.get("jsTag").getAsString());
        assertEquals("first", first.get("adTag").getAsString());

        // Under style 3, blank_reward gets no fill: the answer is 0 and the server records exactly
        // one error, under the slot key k-4001.
        style(3, 0);
        assertEquals("0 " + adsim.AdSim.NO_FILL_MESSAGE, state("{\"action\":\"showReward\",\"adId\":\"blank_reward\"}"));
        TestServer.await(() -> test.server.getErrors().equals(Collections.singletonList("k-4001: " + adsim.AdSim.NO_FILL_MESSAGE)));

        // Once the server is stopped, a reward that would otherwise succeed fails with state 0.
        test.server.stop();
        assertTrue(state("{\"action\":\"showReward\",\"adId\":\"home_reward\"}").startsWith("0 "));
    }

    @Test
    public void splashInterstitialAndShowAdsCloseForEachStyleAndFailWithoutAPlacement() {
        // For each style, splash and interstitial both close with 3 and an empty placement fails
        // with 0, except under style 3, where an empty interstitial gives no answer within a
        // second.
        for (int style = 0; style <= 3; style++) {
            style(style, 0);
            assertEquals("style " + style, "3", state("{\"action\":\"showSplash\",\"adId\":\"splash-1\"}"));
            assertEquals("style " + style, "3", state("{\"action\":\"showInterstitial\",\"adId\":\"insert-1\"}"));
            assertTrue(state("{\"action\":\"showSplash\",\"adId\":\"\"}").startsWith("0 "));
            if (style < 3) {
                assertTrue(state("{\"action\":\"showInterstitial\",\"adId\":\"\"}").startsWith("0 "));
            } else {
                page.send("{\"action\":\"showInterstitial\",\"adId\":\"\"}");
                int before = page.replies.size();
                assertTrue("Taku's interstitial does nothing for an empty placement", !page.await(list -> list.size() > before, 1000));
            }
            // showAds with showAdReward true answers 3 and returns slot data that names the
            // requested placement.
            JsonObject shown = page.answer("{\"action\":\"showAds\",\"showAdReward\":true,\"adId\":\"reward-" + style + "\"}");
            assertEquals("3", shown.get("showAdState").getAsString());
            assertTrue(shown.get("showAdData").getAsString().contains("\"guanggaoweiid\":\"reward-" + style + "\""));
        }
        // Taku styles 1 and 2 are tried under appAdStyle 1, each with a splash and with an empty
        // placement.
        for (int takuStyle = 1; takuStyle <= 2; takuStyle++) {
            style(1, takuStyle);
            assertEquals("Taku style " + takuStyle, "3", state("{\"action\":\"showSplash\",\"adId\":\"splash-2\"}"));
            assertTrue(state("{\"action\":\"showSplash\",\"adId\":\"\"}").startsWith("0 "));
        }
        // With showAdReward false, the native ad has no container to go into and fails.
        assertEquals("0 no container for a native ad", state("{\"action\":\"showAds\",\"showAdReward\":false,\"adId\":\"native-1\"}"));
    }
}

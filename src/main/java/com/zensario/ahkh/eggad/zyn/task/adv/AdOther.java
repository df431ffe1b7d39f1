/*
 * Builds the JSON extra string passed with rewarded ads. It holds the user id, the ad slot id and
 * the key, plus optional page data, and is serialised with the shared Gson.
 */
package com.zensario.ahkh.eggad.zyn.task.adv;

import com.hjq.gson.factory.GsonFactory;
import com.zensario.ahkh.eggad.zyn.task.adbidding.AdBiddingBean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 激励广告透传的用户数据
 */
public final class AdOther {

    /**
     * 用户 id、广告位 id 与 key，合成一个 JSON 字符串
     */
    public static String getExtra(String userId, AdBiddingBean bidding) {
        return GsonFactory.getSingletonGson().toJson(extra(userId, bidding));
    }

    /**
     * 同上，另带页面传来的数据
     */
    public static String getExtra(String userId, AdBiddingBean bidding, String jsData) {
        Map<String, String> extra = extra(userId, bidding);
        // Page data is added under "data" after the three base keys. For example, user u1, slot
        // s1, key k1 and data d give {"user_id":"u1","guanggaoweiid":"s1","key":"k1","data":"d"}.
        extra.put("data", jsData);
        return GsonFactory.getSingletonGson().toJson(extra);
    }

    private static Map<String, String> extra(String userId, AdBiddingBean bidding) {
        // LinkedHashMap keeps insertion order, so the keys appear in the JSON in the order they
        // are put.
        Map<String, String> extra = new LinkedHashMap<>();
        extra.put("user_id", userId);
        extra.put("guanggaoweiid", bidding.getGuanggaoweiid());
        extra.put("key", bidding.getKey());
        return extra;
    }
}

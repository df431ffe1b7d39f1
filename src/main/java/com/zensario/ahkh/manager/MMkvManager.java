/*
 * Key-value storage on the default MMKV instance. The ...ToJs methods read and write any key for
 * the H5 page. The typed getters read fixed keys that the page saves, and two of them parse JSON
 * into config beans.
 */
package com.zensario.ahkh.manager;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.gson.factory.GsonFactory;
import com.tencent.mmkv.MMKV;
import com.zensario.ahkh.bean.AppIdConfigBean;
import com.zensario.ahkh.bean.SdkAppIdBean;

/**
 * H5 页面存取的数据，以及由页面保存的配置
 */
public final class MMkvManager {

    /**
     * Fixed keys under which the page stores these values. They share the default MMKV instance
     * with the page's own keys.
     */
    private static final String APP_ID_CONFIG = "app_id_config";
    private static final String SDK_CONFIG = "sdk_config";
    private static final String HOST = "host";
    private static final String ADD_COIN_KEY = "add_coin_key";
    private static final String PACKET_NATIVE_ID = "packet_native_id";
    private static final String PACKET_BANNER_ID = "packet_banner_id";
    private static final String BOX_APP_PACKET_NAME = "box_app_packet_name";

    public static void saveStringToJs(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static String getStringToJs(String key) {
        // A missing key reads as "", and the int and boolean readers fall back to 0 and false, so
        // an unset key cannot be told apart from a stored default.
        return MMKV.defaultMMKV().decodeString(key, "");
    }

    public static void saveIntToJs(String key, int value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static int getIntToJs(String key) {
        return MMKV.defaultMMKV().decodeInt(key, 0);
    }

    public static void saveBooleanToJs(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static boolean getBooleanToJs(String key) {
        return MMKV.defaultMMKV().decodeBool(key, false);
    }

    public static void delMmkvToJs(String key) {
        // Removes the key whatever type of value was stored under it.
        MMKV.defaultMMKV().remove(key);
    }

    /**
     * 广告位配置，未保存时返回空配置
     */
    public static AppIdConfigBean getAppIdConfig() {
        // The stored JSON is parsed again on every call, so the result reflects the latest value
        // the page saved.
        return fromJson(APP_ID_CONFIG, AppIdConfigBean.class, new AppIdConfigBean());
    }

    /**
     * 各广告 SDK 的 appid，未保存时返回空配置
     */
    public static SdkAppIdBean getSdkConfig() {
        return fromJson(SDK_CONFIG, SdkAppIdBean.class, new SdkAppIdBean());
    }

    public static String getHost() {
        return getStringToJs(HOST);
    }

    public static String getAddCoinKey() {
        return getStringToJs(ADD_COIN_KEY);
    }

    public static String getPacketNativeId() {
        return getStringToJs(PACKET_NATIVE_ID);
    }

    public static String getPacketBannerId() {
        return getStringToJs(PACKET_BANNER_ID);
    }

    public static String getBoxAppPacketName() {
        return getStringToJs(BOX_APP_PACKET_NAME);
    }

    /**
     * Returns the given empty bean when the stored string is missing, empty or whitespace.
     * Otherwise Gson parses the string, and malformed JSON throws instead of falling back.
     */
    private static <T> T fromJson(String key, Class<T> clazz, T empty) {
        String json = getStringToJs(key);
        if (StringUtils.isTrimEmpty(json)) {
            return empty;
        }
        return GsonFactory.getSingletonGson().fromJson(json, clazz);
    }
}

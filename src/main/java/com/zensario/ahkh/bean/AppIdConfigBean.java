/*
 * Read-only ad configuration: there are getters and no setters, so the values are set only by
 * writing the fields directly.
 */
package com.zensario.ahkh.bean;

/**
 * 广告位配置（H5 页面保存在 app_id_config 下）
 */
public class AppIdConfigBean {

    /** 广告平台：0 = Zy，1 = 穿山甲，2 = ToBid，3 = Taku */
    private int appAdStyle;
    /** 1 = Taku，2 = ToBid */
    private int appAdStyleTaku;
    private String bannerAdId;
    private String bannerAdId2;
    private String nativeAdId;
    /** 秒 */
    private int autoRefreshAd;
    /** 秒 */
    private int adRefreshListTime;

    /**
     * An unset int holds 0, which selects the first platform listed in the field comment.
     */
    public int getAppAdStyle() {
        return appAdStyle;
    }

    public int getAppAdStyleTaku() {
        return appAdStyleTaku;
    }

    public String getBannerAdId() {
        return bannerAdId;
    }

    public String getBannerAdId2() {
        return bannerAdId2;
    }

    public String getNativeAdId() {
        return nativeAdId;
    }

    public int getAutoRefreshAd() {
        return autoRefreshAd;
    }

    public int getAdRefreshListTime() {
        return adRefreshListTime;
    }
}

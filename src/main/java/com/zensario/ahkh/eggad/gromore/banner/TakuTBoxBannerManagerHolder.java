/*
 * Reuses the Taku banner loader unchanged; the subclass adds no behaviour and only passes its
 * arguments to the parent constructor.
 */
package com.zensario.ahkh.eggad.gromore.banner;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 盒子列表中的 Taku 横幅
 */
public class TakuTBoxBannerManagerHolder extends TakuTTBannerManagerHolder {

    public TakuTBoxBannerManagerHolder(Activity activity, ViewGroup container, String posId, LoadTakuBannerListens listens) {
        super(activity, container, posId, listens);
    }
}

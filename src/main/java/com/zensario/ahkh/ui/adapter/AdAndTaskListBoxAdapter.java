/*
 * Binds each entry of a list of ad and task rows into one shared row layout, choosing which parts
 * to show from the entry's list type. onBindView fills an optional coin strip and the task
 * progress, then requests a banner, native or feed ad into the row's ad slot. The ad network comes
 * from the app-id config in MMkvManager. Callbacks arrive later and change the slot's visibility
 * only while the row still holds the same entry. The feed paths share a static once-only flag
 * guarded by a static lock, and onDestroy resets it. Tapping the refresh area reports the position
 * through the listener and starts a countdown before it can be tapped again.
 */
package com.zensario.ahkh.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.anythink.nativead.api.ATNativeView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.hjq.shape.view.ShapeTextView;
import com.zensario.ahkh.R;
import com.zensario.ahkh.app.AppAdapter;
import com.zensario.ahkh.bean.AdAndTaskListBean;
import com.zensario.ahkh.eggad.gromore.banner.CsjBannerAdListener;
import com.zensario.ahkh.eggad.gromore.banner.CsjMediationBanner;
import com.zensario.ahkh.eggad.gromore.banner.LoadTakuBannerListens;
import com.zensario.ahkh.eggad.gromore.banner.LoadTobidBannerListens;
import com.zensario.ahkh.eggad.gromore.banner.TOBIDBanner;
import com.zensario.ahkh.eggad.gromore.banner.TakuTBoxBannerManagerHolder;
import com.zensario.ahkh.eggad.gromore.draw.TakuTwoNative;
import com.zensario.ahkh.eggad.gromore.draw.ToBidNative;
import com.zensario.ahkh.eggad.gromore.feed.CsjFeedAdListener;
import com.zensario.ahkh.eggad.gromore.feed.CsjMediationFeed;
import com.zensario.ahkh.manager.LoadZyAdManager;
import com.zensario.ahkh.manager.MMkvManager;
import com.zytip.infomercial.zy.adlistener.ZyGetAdListener;
import com.zytip.infomercial.zy.adlistener.ZyLoadAdListener;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import timber.log.Timber;

/**
 * Every row uses the same ViewHolder and layout. The refresh countdown is kept in one
 * adapter-level field, so a newer tap replaces the timer reference but does not cancel an earlier
 * timer.
 */
public final class AdAndTaskListBoxAdapter extends AppAdapter<AdAndTaskListBean> {
    /**
     * Set through setSaveListener. The refresh tap calls it with no null check, so it must be set
     * before any row's refresh area is tapped.
     */
    private OnClickListener mListener;
    /**
     * Static, so it is shared by all instances of this adapter. It makes the check and set of
     * isRequestExecuted one step for the feed ad paths in onBindView.
     */
    private static final ReentrantLock lock = new ReentrantLock();
    private static final ReentrantLock lock1 = new ReentrantLock();
    /**
     * Once true, type-4 rows on the locked paths make no further feed request from any instance
     * until onDestroy sets it back to false.
     */
    private static boolean isRequestExecuted = false;
    private static boolean isRequestExecuted1 = false;
    /**
     * Written on every bind from the config and read when the refresh countdown starts, so a tap
     * uses the value from the most recent bind.
     */
    private int reTime;

    public AdAndTaskListBoxAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * viewType is ignored, because one layout covers all row types and onBindView shows or hides
     * its sections.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * Field initializers run after the super constructor has inflated the row layout, so each
     * findViewById here finds views in that row.
     */
    @SuppressLint("NonConstantResourceId")
    final class ViewHolder extends AppAdapter<?>.ViewHolder {

        /**
         * The view pair passed to TakuTwoNative for the Taku native path; show_ad is the target
         * for every other ad path.
         */
        private View mSelfRenderView = findViewById(R.id.native_selfrender_view_red);
        private ATNativeView nativeAdView = findViewById(R.id.native_ad_view_top);
        private final FrameLayout  show_ad       = findViewById(R.id.show_ad);
        final LinearLayout         reAd          = findViewById(R.id.reAd);
        private final RelativeLayout ad_view      = findViewById(R.id.ad_view);
        private final RelativeLayout ad_show_list = findViewById(R.id.ad_show_list);
        private final ImageView ad_ad_icon       = findViewById(R.id.ad_ad_icon);
        private final TextView ad_ad_title       = findViewById(R.id.ad_ad_title);
        private final TextView ad_tx_state       = findViewById(R.id.ad_tx_state);
        private final ProgressBar ad_progress_bar = findViewById(R.id.ad_progress_bar);
        private final TextView ad_tx_state_number = findViewById(R.id.ad_tx_state_number);
        private final TextView ad_ad_hint         = findViewById(R.id.ad_ad_hint);
        private final ShapeTextView ad_ad_ck      = findViewById(R.id.ad_ad_ck);

        private final RelativeLayout    zys         = findViewById(R.id.zys);
        private final TextView coin1       = findViewById(R.id.coin1);
        private final TextView coin2       = findViewById(R.id.coin2);
        private final TextView coin3       = findViewById(R.id.coin3);
        private final TextView coin4       = findViewById(R.id.coin4);
        private final TextView coin5       = findViewById(R.id.coin5);
        final         TextView tvTimes      = findViewById(R.id.tv_time_sss);
        private final TextView coin1Type   = findViewById(R.id.coin1_type);
        private final TextView coin2Type   = findViewById(R.id.coin2_type);
        private final TextView coin3Type   = findViewById(R.id.coin3_type);
        private final TextView coin4Type   = findViewById(R.id.coin4_type);
        private final TextView coin5Type   = findViewById(R.id.coin5_type);
        // 当前绑定的条目，广告回调据此判断本行是否已复用给别的条目
        private AdAndTaskListBean mBoundItem;


        /**
         * The layout is fixed, so the holder takes no arguments.
         */
        private ViewHolder() {
            super(R.layout.item_ad_and_task_list_box);
        }
        /**
         * Data flows in a fixed order: record the bound entry, fill or hide the coin strip, fill
         * the task section, request an ad by list type, then wire the refresh tap. Since rows are
         * recycled, each branch sets the visibility of the views it uses. List types other than 1,
         * 3 and 4 change none of the ad views and request no ad.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onBindView(int position) {
            AdAndTaskListBean item = getItem(position);
            // Recorded before any ad request, because setAdVisibility compares this reference with
            // the entry captured by each callback, so a callback for an older entry does nothing.
            mBoundItem = item;

            // Only entries whose data is the string "14" show the coin strip. Any other value,
            // including null, hides it.
            if(StringUtils.equals(getItem(position).getData(),"14")){
                zys.setVisibility(View.VISIBLE);
                // 先清空各档，复用的行不留上一条的金币和类型
                for (TextView slot : new TextView[]{coin1, coin2, coin3, coin4, coin5, coin1Type, coin2Type, coin3Type, coin4Type, coin5Type}) {
                    slot.setText("");
                }
                // An empty or blank coin string leaves the strip visible with its slots empty.
                if(getItem(position).getCoins() != null && !StringUtils.isTrimEmpty(getItem(position).getCoins())){
                    // Comma-separated values fill the slots in order, and at most five are used.
                    // For example, "10,20,30" sets coin1 to coin3, while coin4 and coin5 stay
                    // empty.
                    List<String> list = Arrays.asList(getItem(position).getCoins().split(","));
                    // Each branch fills as many leading slots as there are values. For
                    // "10,20,30,40,50,60" the first five values are used and "60" is dropped.
                    if(list.size() >= 5){
                        coin1.setText(list.get(0) == null ? "---" : list.get(0));
                        coin2.setText(list.get(1) == null ? "---" :list.get(1));
                        coin3.setText(list.get(2) == null ? "---" :list.get(2));
                        coin4.setText(list.get(3) == null ? "---" :list.get(3));
                        coin5.setText(list.get(4) == null ? "---" :list.get(4));
                    }else if(list.size() == 4){
                        coin1.setText(list.get(0) == null ? "---" : list.get(0));
                        coin2.setText(list.get(1) == null ? "---" :list.get(1));
                        coin3.setText(list.get(2) == null ? "---" :list.get(2));
                        coin4.setText(list.get(3) == null ? "---" :list.get(3));
                    }else if(list.size() == 3){
                        coin1.setText(list.get(0) == null ? "---" : list.get(0));
                        coin2.setText(list.get(1) == null ? "---" :list.get(1));
                        coin3.setText(list.get(2) == null ? "---" :list.get(2));
                    }else if(list.size() == 2){
                        coin1.setText(list.get(0) == null ? "---" : list.get(0));
                        coin2.setText(list.get(1) == null ? "---" :list.get(1));
                    }else if(list.size() == 1){
                        coin1.setText(list.get(0) == null ? "---" : list.get(0));
                    }

                    // Types are read only when coins is non-blank, and they are split and counted
                    // on their own. "gold,silver" fills coin1Type and coin2Type, whatever the
                    // number of coin values.
                    List<String> list1 = Arrays.asList(getItem(position).getCodeType().split(","));
                    if(list1.size() >= 5){
                        coin1Type.setText(list1.get(0) == null ? "---" : list1.get(0));
                        coin2Type.setText(list1.get(1) == null ? "---" :list1.get(1));
                        coin3Type.setText(list1.get(2) == null ? "---" :list1.get(2));
                        coin4Type.setText(list1.get(3) == null ? "---" :list1.get(3));
                        coin5Type.setText(list1.get(4) == null ? "---" :list1.get(4));
                    }else if(list1.size() == 4){
                        coin1Type.setText(list1.get(0) == null ? "---" : list1.get(0));
                        coin2Type.setText(list1.get(1) == null ? "---" :list1.get(1));
                        coin3Type.setText(list1.get(2) == null ? "---" :list1.get(2));
                        coin4Type.setText(list1.get(3) == null ? "---" :list1.get(3));
                    }else if(list1.size() == 3){
                        coin1Type.setText(list1.get(0) == null ? "---" : list1.get(0));
                        coin2Type.setText(list1.get(1) == null ? "---" :list1.get(1));
                        coin3Type.setText(list1.get(2) == null ? "---" :list1.get(2));
                    }else if(list1.size() == 2){
                        coin1Type.setText(list1.get(0) == null ? "---" : list1.get(0));
                        coin2Type.setText(list1.get(1) == null ? "---" :list1.get(1));
                    }else if(list1.size() == 1){
                        coin1Type.setText(list1.get(0) == null ? "---" : list1.get(0));
                    }
                }
            }else{
                zys.setVisibility(View.GONE);
            }


            // Type 1 is a task row: the task section, the ad slot and the list area are all shown,
            // and a banner is requested into show_ad below the task.
            if(getItem(position).getTypeList() == 1){
                ad_view.setVisibility(View.VISIBLE);
                show_ad.setVisibility(View.VISIBLE);
                ad_show_list.setVisibility(View.VISIBLE);
                // Only the icon changes with position: rows whose position modulo 4 is 0 or 2 use
                // box_ttt, and 1 or 3 use box_tt. The button colours and progress drawable are the
                // same in every case. For example, position 6 gives 2 and so box_ttt.
                switch ( position % 4) {
                    case 0 :
                        ad_ad_icon.setBackgroundResource(R.drawable.box_ttt);
                        ad_ad_ck.getShapeDrawableBuilder().setSolidColor(0xff30db97)
                                .setStrokeColor(0xff03b7ba)
                                .intoBackground();
                        ad_progress_bar.setProgressDrawable(getDrawable(R.drawable.view_ad_list_pb_box));
                        break ;
                    case 1 :
                        ad_ad_icon.setBackgroundResource(R.drawable.box_tt);
                        ad_ad_ck.getShapeDrawableBuilder().setSolidColor(0xff30db97)
                                .setStrokeColor(0xff03b7ba)
                                .intoBackground();
                        ad_progress_bar.setProgressDrawable(getDrawable(R.drawable.view_ad_list_pb_box));
                        break ;
                    case 2 :
                        ad_ad_icon.setBackgroundResource(R.drawable.box_ttt);
                        ad_ad_ck.getShapeDrawableBuilder().setSolidColor(0xff30db97)
                                .setStrokeColor(0xff03b7ba)
                                .intoBackground();
                        ad_progress_bar.setProgressDrawable(getDrawable(R.drawable.view_ad_list_pb_box));
                        break ;
                    case 3 :
                        ad_ad_icon.setBackgroundResource(R.drawable.box_tt);
                        ad_ad_ck.getShapeDrawableBuilder().setSolidColor(0xff30db97)
                                .setStrokeColor(0xff03b7ba)
                                .intoBackground();
                        ad_progress_bar.setProgressDrawable(getDrawable(R.drawable.view_ad_list_pb_box));
                        break ;
                }

                // A blank hint clears the text, so a recycled view keeps no earlier hint.
                ad_ad_title.setText(getItem(position).getType());
                // A blank hint is judged with isTrimEmpty, so a hint made only of spaces is
                // cleared as well.
                if(!StringUtils.isTrimEmpty(getItem(position).getJianjie())){
                    ad_ad_hint.setText(getItem(position).getJianjie());
                }else{
                    ad_ad_hint.setText("");
                }
                // Both counts are stored as strings and parsed here; a value that is not a whole
                // number makes parseInt throw. With cishu "5" and cishu_count "2" the bar runs to
                // 5, shows 2, and the label reads "2/5".
                ad_progress_bar.setMax(Integer.parseInt(getItem(position).getCishu()));
                ad_progress_bar.setProgress(Integer.parseInt(getItem(position).getCishu_count()));
                String progressText = getItem(position).getCishu_count() + "/" + getItem(position).getCishu();
                ad_tx_state_number.setText(progressText);


                // Banner requests need a non-blank banner id, even on the Taku paths that load the
                // second banner id. The Taku style is checked first: values 1 and 2 win over
                // appAdStyle. Only when it matches neither does appAdStyle pick CSJ (1), TOBID (2)
                // or Taku (3).
                if((MMkvManager.getAppIdConfig().getBannerAdId() != null && !StringUtils.isTrimEmpty(MMkvManager.getAppIdConfig().getBannerAdId()))){
                    if(MMkvManager.getAppIdConfig().getAppAdStyleTaku() == 1){
                        // A new manager is created on every bind of this row, so scrolling back to
                        // a row requests a fresh banner into show_ad.
                        new TakuTBoxBannerManagerHolder(ActivityUtils.getTopActivity(), show_ad, MMkvManager.getAppIdConfig().getBannerAdId2(), new LoadTakuBannerListens() {
                            @Override
                            public void onTakutartSuccess() {
                                Timber.d("banner-taku-adapter-onTakutartSuccess");
                                setAdVisibility(item, View.VISIBLE);
                            }

                            @Override
                            public void onTakuStartFail(String msg) {
                                // A Taku failure is only logged and does not hide show_ad, unlike
                                // the other networks' failure callbacks.
                                Timber.d("banner-taku-"+ msg);
                            }

                            @Override
                            public void onTakuInit() {

                            }
                        });
                    }else if(MMkvManager.getAppIdConfig().getAppAdStyleTaku() == 2){
                        new TOBIDBanner(show_ad, MMkvManager.getAppIdConfig().getBannerAdId(), new LoadTobidBannerListens() {
                            @Override
                            public void onCsjStartSuccess() {
                                // The callback captured item at bind time, so the slot changes
                                // only if this row still shows that entry.
                                setAdVisibility(item, View.VISIBLE);
                            }

                            @Override
                            public void onCsjStartFail(String msg) {
                                setAdVisibility(item, View.GONE);
                            }

                            @Override
                            public void onCsjInit() {
                            }
                        });

                    }else if(MMkvManager.getAppIdConfig().getAppAdStyle() == 1){

                        // Loads a CSJ banner into show_ad. Load success shows the slot, and an
                        // error, a selection callback or a render failure hides it.
                        new CsjMediationBanner().createCsjFeed(ActivityUtils.getTopActivity(), MMkvManager.getAppIdConfig().getBannerAdId(), show_ad, new CsjBannerAdListener() {
                            @Override
                            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                                setAdVisibility(item, View.VISIBLE);
                            }

                            @Override
                            public void onError(int code, String message) {
                                setAdVisibility(item, View.GONE);
                            }

                            // index is the one passed by the listener, not the row position of
                            // this adapter.
                            @Override
                            public void onSelected(int index, String reason, boolean enforce) {
                                setAdVisibility(item, View.GONE);
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                setAdVisibility(item, View.GONE);
                            }
                        });
                    }else if (MMkvManager.getAppIdConfig().getAppAdStyle() == 2) {

                        new TOBIDBanner(show_ad, MMkvManager.getAppIdConfig().getBannerAdId(), new LoadTobidBannerListens() {
                            @Override
                            public void onCsjStartSuccess() {
                                setAdVisibility(item, View.VISIBLE);
                            }

                            @Override
                            public void onCsjStartFail(String msg) {
                                setAdVisibility(item, View.GONE);
                            }

                            @Override
                            public void onCsjInit() {
                            }
                        });

                    }else if (MMkvManager.getAppIdConfig().getAppAdStyle() == 3) {

                        new TakuTBoxBannerManagerHolder(ActivityUtils.getTopActivity(), show_ad, MMkvManager.getAppIdConfig().getBannerAdId2(), new LoadTakuBannerListens() {
                            @Override
                            public void onTakutartSuccess() {
                                Timber.d("banner-taku-adapter-onTakutartSuccess");
                                setAdVisibility(item, View.VISIBLE);
                            }

                            @Override
                            public void onTakuStartFail(String msg) {
                                Timber.d("banner-taku-"+ msg);
                            }

                            @Override
                            public void onTakuInit() {

                            }
                        });
                    }
                }
            }else if(getItem(position).getTypeList() == 3){
                // Type 3 is a banner-only row: the task section is hidden and the banner request
                // follows the same network order as type 1.
                ad_view.setVisibility(View.GONE);
                show_ad.setVisibility(View.VISIBLE);

                if((MMkvManager.getAppIdConfig().getBannerAdId() != null && !StringUtils.isTrimEmpty(MMkvManager.getAppIdConfig().getBannerAdId()))){
                    // The same Taku-first order as in type 1, gated by the same non-blank banner
                    // id.
                    if(MMkvManager.getAppIdConfig().getAppAdStyleTaku() == 1){
                        new TakuTBoxBannerManagerHolder(ActivityUtils.getTopActivity(), show_ad, MMkvManager.getAppIdConfig().getBannerAdId2(), new LoadTakuBannerListens() {
                            @Override
                            public void onTakutartSuccess() {
                                Timber.d("banner-taku-adapter-onTakutartSuccess");
                                setAdVisibility(item, View.VISIBLE);
                            }

                            @Override
                            public void onTakuStartFail(String msg) {
                                Timber.d("banner-taku-"+ msg);
                            }

                            @Override
                            public void onTakuInit() {

                            }
                        });
                    }else if(MMkvManager.getAppIdConfig().getAppAdStyleTaku() == 2){
                        new TOBIDBanner(show_ad, MMkvManager.getAppIdConfig().getBannerAdId(), new LoadTobidBannerListens() {
                            @Override
                            public void onCsjStartSuccess() {
                                setAdVisibility(item, View.VISIBLE);
                            }

                            @Override
                            public void onCsjStartFail(String msg) {
                                setAdVisibility(item, View.GONE);
                            }

                            @Override
                            public void onCsjInit() {
                            }
                        });
                    }else if(MMkvManager.getAppIdConfig().getAppAdStyle() == 1){
                        // The same CSJ handling as in the type 1 branch: success shows the slot
                        // and any of the three other callbacks hides it.
                        new CsjMediationBanner().createCsjFeed(ActivityUtils.getTopActivity(), MMkvManager.getAppIdConfig().getBannerAdId(), show_ad, new CsjBannerAdListener() {
                            @Override
                            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                                setAdVisibility(item, View.VISIBLE);
                            }

                            @Override
                            public void onError(int code, String message) {
                                setAdVisibility(item, View.GONE);
                            }

                            @Override
                            public void onSelected(int index, String reason, boolean enforce) {
                                setAdVisibility(item, View.GONE);
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                setAdVisibility(item, View.GONE);
                            }
                        });
                    }else if (MMkvManager.getAppIdConfig().getAppAdStyle() == 2) {
                        new TOBIDBanner(show_ad, MMkvManager.getAppIdConfig().getBannerAdId(), new LoadTobidBannerListens() {
                            @Override
                            public void onCsjStartSuccess() {
                                setAdVisibility(item, View.VISIBLE);
                            }

                            @Override
                            public void onCsjStartFail(String msg) {
                                setAdVisibility(item, View.GONE);
                            }

                            @Override
                            public void onCsjInit() {
                            }
                        });
                    }else if (MMkvManager.getAppIdConfig().getAppAdStyle() == 3) {
                        // As in type 1, the Taku path loads the second banner id and only logs
                        // failures.
                        new TakuTBoxBannerManagerHolder(ActivityUtils.getTopActivity(), show_ad, MMkvManager.getAppIdConfig().getBannerAdId2(), new LoadTakuBannerListens() {
                            @Override
                            public void onTakutartSuccess() {
                                Timber.d("banner-taku-adapter-onTakutartSuccess");
                                setAdVisibility(item, View.VISIBLE);
                            }

                            @Override
                            public void onTakuStartFail(String msg) {
                                Timber.d("banner-taku-"+ msg);
                            }

                            @Override
                            public void onTakuInit() {

                            }
                        });
                    }

                }
            }else if(getItem(position).getTypeList() == 4){
                // Type 4 is a native or feed row. The native ad id must be non-blank, or no ad is
                // requested and show_ad stays visible but empty.
                ad_view.setVisibility(View.GONE);
                show_ad.setVisibility(View.VISIBLE);
                if(MMkvManager.getAppIdConfig().getNativeAdId() != null && !StringUtils.isTrimEmpty(MMkvManager.getAppIdConfig().getNativeAdId())) {
                    if (MMkvManager.getAppIdConfig().getAppAdStyleTaku() == 1) {
                            // The Taku native path draws into the row's nativeAdView and
                            // self-render view rather than show_ad, and, like the ToBid style-2
                            // path, it requests again on every bind.
                            new TakuTwoNative().loadAd(ActivityUtils.getTopActivity(), MMkvManager.getAppIdConfig().getNativeAdId(), nativeAdView, mSelfRenderView);
                    }else if (MMkvManager.getAppIdConfig().getAppAdStyleTaku() == 2) {
                        new ToBidNative().ToBidNativeAuto(ActivityUtils.getTopActivity(), MMkvManager.getAppIdConfig().getNativeAdId(), show_ad);

                    }else if(MMkvManager.getAppIdConfig().getAppAdStyle() == 1){
                        // The feed ad is requested only once until onDestroy resets the flag
                        lock.lock();
                        // All rows and adapter instances share the static lock, so only the first
                        // type-4 bind that reaches an unset flag requests the CSJ feed. The flag
                        // is set after the request call returns but before the lock is released,
                        // so no other holder can issue a second request.
                        Timber.d("createCsjFeedAuto -   :isRequestExecuted");
                        try {
                            if (!isRequestExecuted) {
                                Timber.d("createCsjFeedAuto --111-   :isRequestExecuted");
                                new CsjMediationFeed().createCsjFeedAuto(ActivityUtils.getTopActivity(), MMkvManager.getAppIdConfig().getNativeAdId(), show_ad, new CsjFeedAdListener() {
                                    @Override
                                    public void onError(int code, String message) {
                                        setAdVisibility(item, View.GONE);
                                    }

                                    @Override
                                    public void onFeedAdLoad(List<TTFeedAd> ads) {

                                        setAdVisibility(item, View.VISIBLE);
                                    }

                                    @Override
                                    public void onRenderFail(View view, String msg, int code) {
                                        setAdVisibility(item, View.GONE);
                                    }
                                });
                                // Set even if the request later fails through onError, so a failed
                                // load is not retried until onDestroy.
                                isRequestExecuted = true;
                            }
                        } finally {
                            lock.unlock();
                        }
                    }else if (MMkvManager.getAppIdConfig().getAppAdStyle() == 2) {
                        // The ToBid feed path sets the flag before requesting. It shares the same
                        // flag as the CSJ path, so whichever path runs first blocks both.
                        lock.lock();
                        try{
                            if(!isRequestExecuted){
                                isRequestExecuted = true;
                                new ToBidNative().ToBidNativeAuto(ActivityUtils.getTopActivity(), MMkvManager.getAppIdConfig().getNativeAdId(), show_ad);
                            }
                        }finally {
                            lock.unlock();
                        }
                    }else if (MMkvManager.getAppIdConfig().getAppAdStyle() == 3) {
                        // Like the Taku-style path above, this has no once-only guard and requests
                        // on every bind.
                        new TakuTwoNative().loadAd(ActivityUtils.getTopActivity(), MMkvManager.getAppIdConfig().getNativeAdId(), nativeAdView, mSelfRenderView);
                    }else{
                        // When no known network style matches, the Zy feed is used in three
                        // chained steps: configure the ad id, load on success, then show into
                        // show_ad on success. Failures along the chain are only logged and never
                        // hide the slot.
                        lock.lock();
                        try {
                            if(!isRequestExecuted){
                                new LoadZyAdManager().setAdConfigFeed2(ActivityUtils.getTopActivity(), MMkvManager.getAppIdConfig().getNativeAdId(), new ZyLoadAdListener() {
                                    @Override
                                    public void callLoadSuccess() {
                                        // Runs only after configuration succeeds, because the load
                                        // uses that configuration.
                                        new LoadZyAdManager().loadFeed(ActivityUtils.getTopActivity(), new ZyLoadAdListener() {
                                            @Override
                                            public void callLoadSuccess() {
                                                // The show step is the only one that puts a view
                                                // into show_ad; its callbacks are logged only and
                                                // none changes visibility.
                                                new LoadZyAdManager().ShowFeed(ActivityUtils.getTopActivity(), show_ad, new ZyGetAdListener() {
                                                    @Override
                                                    public void callLoadSuccess(double price) {
                                                        Timber.d("zy_feed callLoadSuccess biddingPrice"+price);
                                                    }

                                                    @Override
                                                    public void callLoadFail(int code, String msg) {
                                                        Timber.d("zy_feed callLoadFail code"+code+" msg"+msg);
                                                    }

                                                    @Override
                                                    public void callAdShow(int cpm) {
                                                        Timber.d("zy_feed callAdShow ecpm"+cpm);
                                                    }

                                                    @Override
                                                    public void callShowFail(int code, String msg) {
                                                        Timber.d("zy_feed callShowFail code"+code+" msg"+msg);
                                                    }

                                                    @Override
                                                    public void callAdClick() {

                                                    }

                                                    @Override
                                                    public void callAdClose() {

                                                    }

                                                    @Override
                                                    public void callAdObject(Object object, int state, int adStyle, String msg) {

                                                    }
                                                });
                                            }

                                            @Override
                                            public void callLoadFail(int code, String msg) {
                                                Timber.d("zy_feed callLoadFail code"+code+" msg"+msg);
                                            }
                                        });
                                    }
                                });
                                // Set as soon as the configuration request is issued, before any
                                // callback runs, so a chain that fails later is not retried until
                                // onDestroy.
                                isRequestExecuted = true;
                            }
                        }finally {
                            lock.unlock();
                        }
                    }
                }
            }
            // Read on every bind, so the countdown always uses the current config. Values below 10
            // fall back to 120 seconds: 5 gives a 120-second wait, while 30 is kept as 30 seconds.
            reTime = MMkvManager.getAppIdConfig().getAdRefreshListTime();
             Timber.d("AdAndTaskListBoxAdapter - ----->  :" + reTime);
            if(reTime < 10){
                reTime = 120;
            }
            // The listener is replaced on each bind, so the position it reports is the one from
            // the latest bind of this row.
            reAd.setOnClickListener(v -> {
                // findViewById on a view returns the view itself when the id matches, so this
                // disables reAd and blocks repeat taps until the countdown ends.
                reAd.findViewById(R.id.reAd).setEnabled(false);
                mListener.end(position);
                // reTime is widened to long before multiplying, so the milliseconds are computed
                // in long arithmetic. With reTime 120 the timer runs 120000 ms and ticks every
                // 1000 ms.
                countDownTimer =  new CountDownTimer(1000 * (long) reTime, 1000L) {

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division drops the fraction, so 119600 ms left shows 119
                        // seconds.
                        long seconds = (millisUntilFinished / 1000);
                        tvTimes.setText("请等待 : " + seconds + "秒");
                        Timber.d("countDownTimer -   :" + seconds);
                    }
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onFinish() {
                        // Enabling reAd again and clearing the label is the only way the refresh
                        // tap becomes usable after a countdown.
                        reAd.findViewById(R.id.reAd).setEnabled(true);
                        Timber.d("countDownTimer -   :onFinish");
                        tvTimes.setText("");
                    }
                };
                countDownTimer.start();
            });
        }

        /**
         * 广告回调晚到时本行可能已绑定别的条目，只在仍是 item 时改广告位
         */
        private void setAdVisibility(AdAndTaskListBean item, int visibility) {
            // A reference check, not equals: an equal but different entry bound later to this row
            // still blocks the change, which keeps late callbacks from touching a recycled row.
            if (mBoundItem == item) {
                show_ad.setVisibility(visibility);
            }
        }
    }

    /**
     * Called with the row position when the refresh area is tapped, before the countdown starts.
     */
    public interface OnClickListener {
        void end(int position);
    }

    public void setSaveListener(OnClickListener listener) {
        mListener = listener;
    }


    public void executeRequestOnce() {
    }

    /**
     * Written by each refresh tap and overwritten by the next one.
     */
    private CountDownTimer countDownTimer;

    /**
     * Resets the static once-only flag for every instance, so the next type-4 bind on a guarded
     * path requests the feed again. Call it when the owning screen is torn down.
     */
    public void onDestroy() {
         isRequestExecuted = false;
        Timber.d("createCsjFeedAuto -   :onDestroy");
        // Called on a new CsjMediationFeed instance, not on any one kept by this adapter.
        new CsjMediationFeed().onDestroy();
    }

}

/*
 * Binds a mixed list of AdAndTaskListBean rows in which getTypeList() picks each row's form. Type
 * 1 fills the ad_ views with a title, hint and progress bar; type 2 fills the task_ views with a
 * reward, progress and status text; type 3 loads a banner and type 4 a native ad into show_ad. One
 * holder layout contains all of these groups, and each of the four branches sets the visibility of
 * the ad_view, task_show_list and show_ad groups. For types 3 and 4 the stored ad style chooses
 * the loader, which reports back asynchronously. The callbacks that change visibility go through
 * setAdVisibility, which checks mBoundItem so that a late result cannot alter a row now showing
 * another item.
 */
package com.zensario.ahkh.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zensario.ahkh.R;
import com.zensario.ahkh.app.AppAdapter;
import com.zensario.ahkh.bean.AdAndTaskListBean;
import com.zensario.ahkh.eggad.gromore.banner.CsjBannerAdListener;
import com.zensario.ahkh.eggad.gromore.banner.CsjMediationBanner;
import com.zensario.ahkh.eggad.gromore.banner.LoadTakuBannerListens;
import com.zensario.ahkh.eggad.gromore.banner.LoadTobidBannerListens;
import com.zensario.ahkh.eggad.gromore.banner.TOBIDBanner;
import com.zensario.ahkh.eggad.gromore.banner.TakuTTBannerManagerHolder;
import com.zensario.ahkh.eggad.gromore.draw.TakuNative;
import com.zensario.ahkh.eggad.gromore.draw.ToBidNative;
import com.zensario.ahkh.eggad.gromore.feed.CsjFeedAdListener;
import com.zensario.ahkh.eggad.gromore.feed.CsjMediationFeed;
import com.zensario.ahkh.manager.LoadZyAdManager;
import com.zensario.ahkh.manager.MMkvManager;
import com.zytip.infomercial.zy.adlistener.ZyGetAdListener;
import com.zytip.infomercial.zy.adlistener.ZyLoadAdListener;

import java.util.List;

import timber.log.Timber;

public final class AdAndTaskList717Adapter extends AppAdapter<AdAndTaskListBean> {


    public AdAndTaskList717Adapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder and viewType is ignored, because onBindView switches the
        // visible group per item.
        return new ViewHolder();
    }

    /**
     * Views are looked up once per holder in the constructor and field initialisers; onBindView
     * runs each time the holder is given a position.
     */
    private final class ViewHolder extends AppAdapter<?>.ViewHolder {


        /**
         * Field initialisers run after the super constructor call, so the row layout passed to the
         * base holder is already there for these lookups. These two views are used only by the
         * TakuNative load in type-4 rows.
         */
        private View mSelfRenderView = findViewById(R.id.native_selfrender_view_red);
        private ATNativeView nativeAdView = findViewById(R.id.native_ad_view_top);

        /**
         * Receives the banner or native ad for type 3 and 4 rows and is hidden in type 1 and 2
         * rows.
         */
        private final FrameLayout show_ad;

        private final RelativeLayout ad_view;
        private final RelativeLayout ad_show_list;
        private final ImageView ad_ad_icon;
        private final TextView ad_ad_title;
        private final TextView ad_tx_state;
        private final ProgressBar ad_progress_bar;
        private final TextView ad_tx_state_number;
        private final TextView ad_ad_hint;
        private final TextView ad_ad_ck;

        private final RelativeLayout task_show_list;
        private final TextView task_tx_state_number;
        private final TextView task_task_coin;
        private final TextView task_ad_hint;
        private final TextView task_ad_title;
        private final TextView task_ad_ck;
        private final ProgressBar task_progress_bar;
        // 当前绑定的条目，广告回调据此判断本行是否已复用给别的条目
        private AdAndTaskListBean mBoundItem;

        private ViewHolder() {
            super(R.layout.item_ad_and_task_717_list);

            show_ad = findViewById(R.id.show_ad);

            ad_view = findViewById(R.id.ad_view);
            ad_show_list = findViewById(R.id.ad_show_list);
            ad_ad_icon = findViewById(R.id.ad_ad_icon);
            ad_ad_title = findViewById(R.id.ad_ad_title);
            ad_tx_state = findViewById(R.id.ad_tx_state);
            ad_progress_bar = findViewById(R.id.ad_progress_bar);
            ad_tx_state_number = findViewById(R.id.ad_tx_state_number);
            ad_ad_hint = findViewById(R.id.ad_ad_hint);
            ad_ad_ck = findViewById(R.id.ad_ad_ck);

            task_show_list = findViewById(R.id.task_show_list);
            task_tx_state_number = findViewById(R.id.task_tx_state_number);
            task_task_coin = findViewById(R.id.task_task_coin);
            task_ad_hint = findViewById(R.id.task_ad_hint);
            task_ad_title = findViewById(R.id.task_ad_title);
            task_ad_ck = findViewById(R.id.task_ad_ck);
            task_progress_bar = findViewById(R.id.task_progress_bar);
        }

        @Override
        public void onBindView(int position) {
            AdAndTaskListBean item = getItem(position);
            // Recorded before any ad load starts, so every callback created during this bind
            // compares against the item it was started for.
            mBoundItem = item;

            // Type 1: shows the ad_ group and hides both the task group and the ad slot.
            if (getItem(position).getTypeList() == 1) {

                ad_view.setVisibility(View.VISIBLE);
                task_show_list.setVisibility(View.GONE);
                show_ad.setVisibility(View.GONE);
                ad_show_list.setVisibility(View.VISIBLE);


                // The icon and progress drawable cycle every four rows by position. For example,
                // position 5 gives 5 % 4 = 1 and uses ad_717_2 with view_ad_list_pb_2, while
                // position 8 gives 0 and uses ad_717_0 with view_ad_list_pb_0.
                switch (position % 4) {
                    case 0:
                        ad_ad_icon.setBackgroundResource(R.drawable.ad_717_0);
                        ad_progress_bar.setProgressDrawable(getDrawable(R.drawable.view_ad_list_pb_0));
                        break;
                    case 1:

                        ad_ad_icon.setBackgroundResource(R.drawable.ad_717_2);
                        ad_progress_bar.setProgressDrawable(getDrawable(R.drawable.view_ad_list_pb_2));
                        break;
                    case 2:
                        ad_ad_icon.setBackgroundResource(R.drawable.ad_717_3);
                        ad_progress_bar.setProgressDrawable(getDrawable(R.drawable.view_ad_list_pb_3));
                        break;
                    case 3:

                        ad_ad_icon.setBackgroundResource(R.drawable.ad_717_4);
                        ad_progress_bar.setProgressDrawable(getDrawable(R.drawable.view_ad_list_pb_4));
                        break;
                }


                ad_ad_title.setText(getItem(position).getType());
                // A blank summary clears the hint, so a recycled row shows no other item's text.
                if (!StringUtils.isTrimEmpty(getItem(position).getJianjie())) {
                    ad_ad_hint.setText(getItem(position).getJianjie());
                } else {
                    ad_ad_hint.setText("");
                }
                // Both values must be integer strings, or Integer.parseInt throws
                // NumberFormatException and the bind fails. The maximum is set before the progress
                // because ProgressBar clamps progress to the current maximum, and a recycled row
                // may still hold a smaller one.
                ad_progress_bar.setMax(Integer.parseInt(getItem(position).getCishu()));
                ad_progress_bar.setProgress(Integer.parseInt(getItem(position).getCishu_count()));


                // Joins the raw strings as done/total, for example "2/5", without any clamping.
                String progressText = getItem(position).getCishu_count() + "/" + getItem(position).getCishu();
                ad_tx_state_number.setText(progressText);


            } else if (getItem(position).getTypeList() == 2) {

                task_show_list.setVisibility(View.VISIBLE);
                ad_view.setVisibility(View.GONE);
                show_ad.setVisibility(View.GONE);


                // Task rows always use this single progress drawable, unlike the four-way cycle of
                // type 1.
                task_progress_bar.setProgressDrawable(getDrawable(R.drawable.view_ad_list_pb_5));






                // These follow the same integer-string rule as type 1. cishu acts as the target
                // and cishuCount as the count reached, judging by the comparisons below.
                int cishu = Integer.parseInt(getItem(position).getCishu());
                int cishuCount = Integer.parseInt(getItem(position).getCishu_count());
                String status;



                // A null status becomes empty, so the equality check below fails and the choice
                // falls through to the count comparison.
                if (getItem(position).getStatus() == null) {
                    status = "";
                } else {
                    status = getItem(position).getStatus();
                }

                task_ad_title.setText(getItem(position).getName());
                task_ad_hint.setText(getItem(position).getJianjie());
                task_task_coin.setText(getItem(position).getScore());

                // Once the count reaches or passes the target, the maximum becomes the count so
                // the bar shows full. For example, target 3 and count 5 give max 5 and progress 5,
                // while the text still reads "5/3". Below the target, 2 of 5 gives max 5 and
                // progress 2.
                if (cishu <= cishuCount) {
                    task_progress_bar.setMax(cishuCount);
                    task_progress_bar.setProgress(cishuCount);
                } else {
                    task_progress_bar.setMax(cishu);
                    task_progress_bar.setProgress(cishuCount);
                }

                String progressText = getItem(position).getCishu_count() + "/" + getItem(position).getCishu();
                task_tx_state_number.setText(progressText);


                // Status "1" shows the completed label whatever the counts are. Otherwise a count
                // at or above the target shows the claim label, and a lower count shows the
                // not-completed label.
                if (StringUtils.equals(status, "1")) {
                    task_ad_ck.setText("已完成");
                } else {


                    if (cishu <= cishuCount) {
                        task_ad_ck.setText("领取");

                    } else {
                        task_ad_ck.setText("未完成");
                    }
                }
            } else if (getItem(position).getTypeList() == 3) {

                // Type 3: the slot is made visible up front. Only the callbacks that call
                // setAdVisibility hide it again or confirm it.
                task_show_list.setVisibility(View.GONE);
                ad_view.setVisibility(View.GONE);
                show_ad.setVisibility(View.VISIBLE);

                // With no banner ID configured, nothing is loaded into show_ad, which stays
                // visible from the step above.
                if (MMkvManager.getAppIdConfig().getBannerAdId() != null && !StringUtils.isTrimEmpty(MMkvManager.getAppIdConfig().getBannerAdId())) {

                    // Styles 1, 2 and 3 use their own loaders, and every other value, including 0,
                    // falls to the LoadZyAdManager chain. A new load starts on each bind, so a row
                    // scrolled back into view requests its ad again.
                    if (MMkvManager.getAppIdConfig().getAppAdStyle() == 1) {

                        CsjMediationBanner csjBanner = new CsjMediationBanner();
                        // Loads into show_ad with ActivityUtils.getTopActivity() as the host. A
                        // load success shows the slot, while an error, a render failure or
                        // onSelected hides it, each only if the row still holds item.
                        csjBanner.createCsjFeed(ActivityUtils.getTopActivity(), MMkvManager.getAppIdConfig().getBannerAdId(), show_ad, new CsjBannerAdListener() {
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
                    } else if (MMkvManager.getAppIdConfig().getAppAdStyle() == 2) {
                        // Start success shows the slot and start failure hides it, both checked
                        // against item.
                        TOBIDBanner tobidBanner = new TOBIDBanner(show_ad, MMkvManager.getAppIdConfig().getBannerAdId(), new LoadTobidBannerListens() {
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

                    } else if (MMkvManager.getAppIdConfig().getAppAdStyle() == 3) {
                        // Uses getBannerAdId2() although the gate above checked getBannerAdId(). A
                        // start failure is only logged, so show_ad keeps the visibility set above.
                        TakuTTBannerManagerHolder takuTTBannerManagerHolder = new TakuTTBannerManagerHolder(ActivityUtils.getTopActivity(), show_ad, MMkvManager.getAppIdConfig().getBannerAdId2(), new LoadTakuBannerListens() {
                            @Override
                            public void onTakutartSuccess() {
                                setAdVisibility(item, View.VISIBLE);
                            }

                            @Override
                            public void onTakuStartFail(String msg) {
                                Timber.d("banner-taku-" + msg);
                            }

                            @Override
                            public void onTakuInit() {

                            }
                        });
                    } else {
                        // Config, load and show run as a chain, each step inside the previous
                        // one's success callback. Every callback in this chain only logs, so
                        // show_ad stays visible whatever the outcome.
                        LoadZyAdManager loadZyAdManager = new LoadZyAdManager();

                        loadZyAdManager.setAdConfigBanner(ActivityUtils.getTopActivity(), MMkvManager.getAppIdConfig().getBannerAdId(), new ZyLoadAdListener() {
                            @Override
                            public void callLoadSuccess() {

                                LoadZyAdManager loadZyAdManager2 = new LoadZyAdManager();

                                loadZyAdManager2.loadBanner(ActivityUtils.getTopActivity(), new ZyLoadAdListener() {
                                    @Override
                                    public void callLoadSuccess() {
                                        LoadZyAdManager loadZyAdManager3 = new LoadZyAdManager();
                                        loadZyAdManager3.ShowBanner(show_ad, new ZyGetAdListener() {


                                            @Override
                                            public void callLoadFail(int code, String msg) {
                                                Timber.d("zy_banner callLoadFail code" + code + " msg" + msg);
                                            }

                                            @Override
                                            public void callLoadSuccess(double biddingPrice) {
                                                Timber.d("zy_banner callLoadSuccess biddingPrice" + biddingPrice);

                                            }

                                            @Override
                                            public void callShowFail(int code, String msg) {

                                                Timber.d("zy_banner callShowFail code" + code + " msg" + msg);
                                            }

                                            @Override
                                            public void callAdClick() {

                                            }

                                            @Override
                                            public void callAdClose() {

                                            }

                                            @Override
                                            public void callAdShow(int ecpm) {
                                                Timber.d("zy_banner callAdShow ecpm" + ecpm);

                                            }

                                            @Override
                                            public void callAdObject(Object ad, int code, int type, String msg) {

                                            }
                                        });
                                    }

                                    @Override
                                    public void callLoadFail(int code, String msg) {

                                        Timber.d("zy_banner callLoadFail code" + code + " msg" + msg);
                                    }
                                });
                            }

                        });

                    }

                }
            } else if (getItem(position).getTypeList() == 4) {

                // Type 4: the slot is shown up front, and loading is gated on the native ad ID
                // rather than the banner ID.
                task_show_list.setVisibility(View.GONE);
                ad_view.setVisibility(View.GONE);
                show_ad.setVisibility(View.VISIBLE);
                if (MMkvManager.getAppIdConfig().getNativeAdId() != null && !StringUtils.isTrimEmpty(MMkvManager.getAppIdConfig().getNativeAdId())) {

                    if (MMkvManager.getAppIdConfig().getAppAdStyle() == 1) {

                        // A feed load shows the slot, while an error or a render failure hides it,
                        // both checked against item.
                        CsjMediationFeed csjMediationFeed = new CsjMediationFeed();
                        csjMediationFeed.createCsjFeedAuto(ActivityUtils.getTopActivity(), MMkvManager.getAppIdConfig().getNativeAdId(), show_ad, new CsjFeedAdListener() {
                            @Override
                            public void onFeedAdLoad(List<TTFeedAd> ads) {
                                setAdVisibility(item, View.VISIBLE);
                            }

                            @Override
                            public void onError(int code, String message) {
                                setAdVisibility(item, View.GONE);
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                setAdVisibility(item, View.GONE);
                            }


                        });

                    } else if (MMkvManager.getAppIdConfig().getAppAdStyle() == 2) {
                        // No listener is passed, so nothing here changes the slot's visibility
                        // after the load.
                        ToBidNative toBidNative = new ToBidNative();

                        toBidNative.ToBidNativeAuto(ActivityUtils.getTopActivity(), MMkvManager.getAppIdConfig().getNativeAdId(), show_ad);


                    } else if (MMkvManager.getAppIdConfig().getAppAdStyle() == 3) {
                        TakuNative takuNative = new TakuNative();
                        // Passes nativeAdView and mSelfRenderView instead of show_ad, and no
                        // visibility change follows the load.
                        takuNative.loadAd(ActivityUtils.getTopActivity(), MMkvManager.getAppIdConfig().getNativeAdId(), nativeAdView, mSelfRenderView);
                    } else {
                        // The same three-step chain as the banner case, built from
                        // setAdConfigFeed, loadFeed and ShowFeed; its callbacks only log.
                        LoadZyAdManager loadZyAdManager = new LoadZyAdManager();

                        loadZyAdManager.setAdConfigFeed(ActivityUtils.getTopActivity(), MMkvManager.getAppIdConfig().getNativeAdId(), new ZyLoadAdListener() {
                            @Override
                            public void callLoadSuccess() {

                                LoadZyAdManager loadZyAdManager2 = new LoadZyAdManager();

                                loadZyAdManager2.loadFeed(ActivityUtils.getTopActivity(), new ZyLoadAdListener() {
                                    @Override
                                    public void callLoadSuccess() {
                                        LoadZyAdManager loadZyAdManager3 = new LoadZyAdManager();
                                        loadZyAdManager3.ShowFeed(ActivityUtils.getTopActivity(), show_ad, new ZyGetAdListener() {


                                            @Override
                                            public void callLoadFail(int code, String msg) {
                                                Timber.d("zy_feed callLoadFail code" + code + " msg" + msg);
                                            }

                                            @Override
                                            public void callLoadSuccess(double biddingPrice) {
                                                Timber.d("zy_feed callLoadSuccess biddingPrice" + biddingPrice);

                                            }

                                            @Override
                                            public void callShowFail(int code, String msg) {

                                                Timber.d("zy_feed callShowFail code" + code + " msg" + msg);
                                            }

                                            @Override
                                            public void callAdClick() {

                                            }

                                            @Override
                                            public void callAdClose() {

                                            }

                                            @Override
                                            public void callAdShow(int ecpm) {
                                                Timber.d("zy_feed callAdShow ecpm" + ecpm);

                                            }

                                            @Override
                                            public void callAdObject(Object ad, int code, int type, String msg) {

                                            }
                                        });
                                    }

                                    @Override
                                    public void callLoadFail(int code, String msg) {
                                        Timber.d("zy_feed callLoadFail code" + code + " msg" + msg);
                                    }
                                });
                            }

                        });
                    }
                }
            }


        }

        /**
         * 广告回调晚到时本行可能已绑定别的条目，只在仍是 item 时改广告位
         */
        private void setAdVisibility(AdAndTaskListBean item, int visibility) {
            // Compares by reference. If a row bound to item A is rebound to item B, a banner for A
            // that finishes after the scroll leaves B's slot alone. A rebind to the same object
            // still accepts the callback.
            if (mBoundItem == item) {
                show_ad.setVisibility(visibility);
            }
        }
    }

}

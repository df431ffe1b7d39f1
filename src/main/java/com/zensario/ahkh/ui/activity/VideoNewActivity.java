/*
 * Hosts three content fragments behind a bottom navigation bar and fills a banner slot with an ad
 * whose loader is picked by the stored ad style. initView shows the first fragment, wires the
 * navigation listener, then reads MMkvManager.getAppIdConfig().getAppAdStyle() to choose one of
 * four banner loaders. Those loaders' callbacks show or hide the banner view. The navigation
 * listener swaps the same three fragment instances into fragment_container, so switching tabs
 * reuses the objects created with the activity rather than building new ones.
 */
package com.zensario.ahkh.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zensario.ahkh.R;
import com.zensario.ahkh.app.AppActivity;
import com.zensario.ahkh.eggad.gromore.banner.CsjBannerAdListener;
import com.zensario.ahkh.eggad.gromore.banner.CsjMediationBanner;
import com.zensario.ahkh.eggad.gromore.banner.LoadTakuBannerListens;
import com.zensario.ahkh.eggad.gromore.banner.LoadTobidBannerListens;
import com.zensario.ahkh.eggad.gromore.banner.TOBIDBanner;
import com.zensario.ahkh.eggad.gromore.banner.TakuTTBannerManagerHolder;
import com.zensario.ahkh.manager.LoadZyAdManager;
import com.zensario.ahkh.manager.MMkvManager;
import com.zensario.ahkh.ui.fragment.CsjDramaHotNewFragment;
import com.zensario.ahkh.ui.fragment.CsjDrawNewVideoFragment;
import com.zensario.ahkh.ui.fragment.CsjNovNewFragment;
import com.zensario.ahkh.widget.layout.MaxLayout;
import com.zytip.infomercial.zy.adlistener.ZyGetAdListener;
import com.zytip.infomercial.zy.adlistener.ZyLoadAdListener;

import timber.log.Timber;

public class VideoNewActivity extends AppActivity {

    // Fragments
    private Fragment fragment1 = new CsjNovNewFragment();
    private Fragment fragment2 = new CsjDramaHotNewFragment();
    private Fragment fragment3 = new CsjDrawNewVideoFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_main_new;
    }

    @Override
    protected void initView() {

        // Banner container that the ad branches below show or hide; until a callback fires, its
        // visibility is whatever the layout sets.
        MaxLayout banner = findViewById(R.id.banner);

        BottomNavigationView navView = findViewById(R.id.bottom_navigation);
        navView.setOnNavigationItemSelectedListener(navListener);
        // Puts the first tab's fragment in place before any item is selected, so the container is
        // not empty on start.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment1)
                .commit();

        // Styles 1, 2 and 3 use CsjMediationBanner, TOBIDBanner and TakuTTBannerManagerHolder, and
        // style 0 uses the LoadZyAdManager chain; any other value loads no banner at all.
        if (MMkvManager.getAppIdConfig().getAppAdStyle() == 1) {

            CsjMediationBanner csjBanner = new CsjMediationBanner();
            // An error, a render failure or an onSelected call hides the slot; either onAdShow or
            // onShow makes it visible.
            csjBanner.createCsjFeed(this, MMkvManager.getAppIdConfig().getBannerAdId(), banner, new CsjBannerAdListener() {
                @Override
                public void onError(int code, String message) {
                    banner.setVisibility(View.GONE);
                }

                @Override
                public void onAdShow(View view, int type) {
                    banner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSelected(int index, String reason, boolean enforce) {
                    banner.setVisibility(View.GONE);
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    banner.setVisibility(View.GONE);
                }

                @Override
                public void onShow() {
                    banner.setVisibility(View.VISIBLE);
                }
            });
        } else if (MMkvManager.getAppIdConfig().getAppAdStyle() == 2) {
            // None of these listener methods touches the slot, so nothing in this activity changes
            // the banner's visibility for style 2.
            TOBIDBanner tobidBanner = new TOBIDBanner(banner, MMkvManager.getAppIdConfig().getBannerAdId(), new LoadTobidBannerListens() {
                @Override
                public void onCsjStartSuccess() {
                }

                @Override
                public void onCsjStartFail(String msg) {
                }


                @Override
                public void onCsjInit() {

                }


            });
        } else if (MMkvManager.getAppIdConfig().getAppAdStyle() == 3) {

            // Style 3 reads getBannerAdId2() rather than getBannerAdId(); a start failure is only
            // logged, so the slot keeps the visibility it already had.
            TakuTTBannerManagerHolder takuTTBannerManagerHolder = new TakuTTBannerManagerHolder(getActivity(), banner, MMkvManager.getAppIdConfig().getBannerAdId2(), new LoadTakuBannerListens() {
                @Override
                public void onTakutartSuccess() {
                    banner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onTakuStartFail(String msg) {
                    Timber.d("banner-taku-" + msg);
                }

                @Override
                public void onTakuInit() {

                }
            });
        } else if (MMkvManager.getAppIdConfig().getAppAdStyle() == 0 ) {

            // Three steps run in order, each inside the previous step's success callback:
            // setAdConfigBanner with the banner ID, then loadBanner, then ShowBanner into the
            // slot. A failure at any step hides the slot.
            LoadZyAdManager loadZyAdManager = new LoadZyAdManager();

            loadZyAdManager.setAdConfigBanner(getActivity(), MMkvManager.getAppIdConfig().getBannerAdId(), new ZyLoadAdListener() {
                @Override
                public void callLoadSuccess() {

                    LoadZyAdManager loadZyAdManager2 = new LoadZyAdManager();

                    loadZyAdManager2.loadBanner(getActivity(), new ZyLoadAdListener() {
                        @Override
                        public void callLoadSuccess() {
                            LoadZyAdManager loadZyAdManager3 = new LoadZyAdManager();
                            loadZyAdManager3.ShowBanner(banner, new ZyGetAdListener() {
                                @Override
                                public void callLoadFail(int code, String msg) {

                                    banner.setVisibility(View.GONE);
                                }

                                @Override
                                public void callShowFail(int code, String msg) {

                                    banner.setVisibility(View.GONE);
                                }


                                @Override
                                public void callAdShow(int ecpm) {
                                    banner.setVisibility(View.VISIBLE);
                                    // After making the slot visible, still runs the interface's
                                    // default callAdShow with the same ecpm.
                                    ZyGetAdListener.super.callAdShow(ecpm);
                                }
                            });
                        }

                        @Override
                        public void callLoadFail(int code, String msg) {
                            banner.setVisibility(View.GONE);


                        }
                    });
                }

                @Override
                public void callLoadFail(int code, String msg) {
                    banner.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    private BottomNavigationView.OnNavigationItemSelectedListener navListener =
            item -> {
                // Stays null for an item ID that matches none of the three tabs.
                Fragment selectedFragment = null;
                int itemId = item.getItemId();
                if (itemId == R.id.nav_fragment1) {
                    selectedFragment = fragment1;
                } else if (itemId == R.id.nav_fragment2) {
                    selectedFragment = fragment2;
                } else if (itemId == R.id.nav_fragment3) {
                    selectedFragment = fragment3;
                }

                // Returning true lets the navigation bar mark the item as selected; an unknown ID
                // returns false, leaving both the selection and the shown fragment unchanged.
                if (selectedFragment != null) {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, selectedFragment)
                            .commit();
                    return true;
                }
                return false;
            };
}

/*
 * Loads a Kuaishou content page for a fixed scene id as soon as the view is set up, and places its
 * fragment in content_alliance_ad_container. It fetches no config and sets no video or back
 * handling.
 */
package com.zensario.ahkh.ui.fragment;

import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.zensario.ahkh.R;
import com.zensario.ahkh.app.TitleBarFragment;
import com.zensario.ahkh.other.KsConfig;
import com.zensario.ahkh.ui.activity.TabHomeActivity;

/**
 * @Description: 快手视频
 */

public class KsVideoFragment extends TitleBarFragment<TabHomeActivity> {

    public static KsVideoFragment newInstance() {
        return new KsVideoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_ks;
    }

    private KsContentPage mKSPage;

    @Override
    protected void initView() {
        loadKSTubePage();
    }

    private void loadKSTubePage() {
        // The position id is written here rather than taken from a server config, so every
        // instance shows the same scene.
        KsScene kSScene = KsConfig.createKSSceneBuilder(20354001131L)
                .build();
        mKSPage = KsConfig.getLoadManager().loadContentPage(kSScene);

        //获取视频模块slide
        getChildFragmentManager().beginTransaction().replace(R.id.content_alliance_ad_container, mKSPage.getFragment()).commitAllowingStateLoss();

    }

    @Override
    protected void initData() {

    }





}

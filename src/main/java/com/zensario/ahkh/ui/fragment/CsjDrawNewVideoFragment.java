/*
 * Hosts a child fragment from CsjDrawVideoFullQuizFragment.newInstance in this layout's container.
 * Before attaching, it gives that fragment the int argument "page_id_to_info" set to 47.
 */
package com.zensario.ahkh.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zensario.ahkh.R;
import com.zensario.ahkh.app.TitleBarFragment;
import com.zensario.ahkh.ui.activity.VideoNewActivity;

/**
 * 视频页的第三个标签：答题模式的沉浸式视频，使用与其它两个标签相同的页面配置（47）
 */
public final class CsjDrawNewVideoFragment extends TitleBarFragment<VideoNewActivity> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fl_banner;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        Fragment fragment = CsjDrawVideoFullQuizFragment.newInstance();
        Bundle arguments = new Bundle();
        arguments.putInt("page_id_to_info", 47);
        fragment.setArguments(arguments);
        // A child transaction, so the embedded fragment lives and dies with this one.
        // commitAllowingStateLoss doesn't throw if state was already saved, but the change may
        // then be lost on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
    }
}

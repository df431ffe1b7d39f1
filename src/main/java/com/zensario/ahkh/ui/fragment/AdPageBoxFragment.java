/*
 * Lists the box app's ads and tasks through AdAndTaskListBoxAdapter. It reuses
 * AdPageFragment.loadList both for the first load and for every save callback from the adapter.
 */
package com.zensario.ahkh.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.zensario.ahkh.R;
import com.zensario.ahkh.app.TitleBarFragment;
import com.zensario.ahkh.ui.activity.JsToActivity;
import com.zensario.ahkh.ui.adapter.AdAndTaskListBoxAdapter;

/**
 * 盒子应用的广告与任务列表：点击刷新重新加载列表
 */
public final class AdPageBoxFragment extends TitleBarFragment<JsToActivity> {

    private AdAndTaskListBoxAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initView() {
        mAdapter = new AdAndTaskListBoxAdapter(getContext());
        // A save reloads the whole list; the position argument is ignored.
        mAdapter.setSaveListener(position -> AdPageFragment.loadList(this, mAdapter));
        this.<RecyclerView>findViewById(R.id.rv_list).setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        AdPageFragment.loadList(this, mAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is released after super.onDestroy.
        mAdapter.onDestroy();
    }
}

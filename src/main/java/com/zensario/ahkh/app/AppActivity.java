/*
 * Base activity that inflates the layout a subclass names, then runs its view setup and data
 * setup, and lets visible title-bar fragments handle the back press first.
 */
package com.zensario.ahkh.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Activity 业务基类
 */
public abstract class AppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView so that view lookups in subclasses find their views,
        // and initData runs only after the views are ready.
        setContentView(getLayoutId());
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public Activity getActivity() {
        return this;
    }

    /**
     * 返回键先交给正在显示的 Fragment 处理
     */
    @Override
    public void onBackPressed() {
        // The first visible TitleBarFragment that returns true consumes the press; the default
        // TitleBarFragment.onBackPressed finishes the activity and returns true.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TitleBarFragment && fragment.isVisible()
                    && ((TitleBarFragment<?>) fragment).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }
}

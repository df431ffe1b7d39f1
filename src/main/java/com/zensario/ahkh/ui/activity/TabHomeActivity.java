package com.zensario.ahkh.ui.activity;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zensario.ahkh.R;
import com.zensario.ahkh.app.AppActivity;

/**
 * 首页：H5 页面
 */
public final class TabHomeActivity extends AppActivity {

    private BridgeWebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_home;
    }

    @Override
    protected void initView() {
        mWebView = findViewById(R.id.web_view);
    }

    @Override
    protected void initData() {
        mWebView.loadUrl(getString(R.string.h5_url));
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}

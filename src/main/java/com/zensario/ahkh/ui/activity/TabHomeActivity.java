/*
 * Shows the home tab as one BridgeWebView that loads the h5_url string resource. Page messages go
 * to a JsCallBackManager built over that web view, with this activity as its listener so that
 * goHome can reload the start page.
 */
package com.zensario.ahkh.ui.activity;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zensario.ahkh.R;
import com.zensario.ahkh.app.AppActivity;
import com.zensario.ahkh.manager.JsCallBackListener;
import com.zensario.ahkh.manager.JsCallBackManager;

/**
 * 首页：H5 页面，页面的消息交给 JsCallBackManager
 */
public final class TabHomeActivity extends AppActivity implements JsCallBackListener {

    private BridgeWebView mWebView;
    private JsCallBackManager mJsCallBackManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_home;
    }

    @Override
    protected void initView() {
        mWebView = findViewById(R.id.web_view);
        mJsCallBackManager = new JsCallBackManager(this, mWebView, this);
    }

    @Override
    protected void initData() {
        mWebView.loadUrl(getString(R.string.h5_url));
    }

    /**
     * 页面回到首页
     */
    @Override
    public void goHome() {
        // goHome reloads the same URL that initData first loaded, so the page restarts at its
        // entry point rather than going back through history.
        mWebView.loadUrl(getString(R.string.h5_url));
    }

    @Override
    protected void onDestroy() {
        // The manager is created only in initView, so this call expects initView to have run; it
        // is released before super.onDestroy.
        mJsCallBackManager.onDestroy();
        super.onDestroy();
    }
}

/*
 * Sets up libraries at process start: utilities, debug logging only when the config allows it,
 * key-value storage, dialogs, and the HTTP server base taken from a string resource.
 */
package com.zensario.ahkh.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.hjq.http.EasyConfig;
import com.kongzue.dialogx.DialogX;
import com.tencent.mmkv.MMKV;
import com.zensario.ahkh.R;
import com.zensario.ahkh.other.AppConfig;

import timber.log.Timber;

/**
 * 应用入口：初始化各个框架（库的清单不会合并，所以在这里手动初始化）
 */
public final class AppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // With no tree planted, Timber calls log nothing.
        if (AppConfig.isLogEnable()) {
            Timber.plant(new Timber.DebugTree());
        }
        MMKV.initialize(this);
        DialogX.init(this);
        EasyConfig.getInstance().setServer(getString(R.string.server_url));
    }
}

package com.zensario.ahkh.manager;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zensario.ahkh.action.ToastAction;
import com.zensario.ahkh.base.action.HandlerAction;
import com.zensario.ahkh.other.AppConfig;

/**
 * Lazily creates one process-wide IWXAPI handle from WXAPIFactory, bound to the application
 * context, and registers the given key with it. getInstance uses double-checked locking on the
 * volatile field, and getApi hands out that handle.
 */
public class WxManager implements ToastAction, HandlerAction {

    private volatile static WxManager sInstance = null;

    private final IWXAPI api;

    private WxManager(String key){
        //config
        api = WXAPIFactory.createWXAPI(AppConfig.getApp(), key, true);
        api.registerApp(key);
    }

    /**
     * The key only matters on the first call; later calls return the existing instance whatever
     * key they pass.
     */
    public static WxManager getInstance(String wxKey){
        if (sInstance == null) {
            synchronized (WxManager.class) {
                if (sInstance == null) {
                    sInstance = new WxManager(wxKey);
                }
            }
        }
        return sInstance;
    }

    public IWXAPI getApi() {
        return api;
    }

}

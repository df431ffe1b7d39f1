/*
 * KsAdSDK content helpers: a scene builder for a position id, and the load manager of the SDK that
 * GetKsInitTask initialises.
 */
package com.zensario.ahkh.other;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

/**
 * 快手内容页配置
 */
public final class KsConfig {

    public static KsScene.Builder createKSSceneBuilder(long posId) {
        return new KsScene.Builder(posId);
    }

    public static KsLoadManager getLoadManager() {
        return KsAdSDK.getLoadManager();
    }
}

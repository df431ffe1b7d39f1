/*
 * Starts three content SDKs in a fixed order: drama, then novel, then general content, each only
 * after the previous one reports success. A static flag remembers full success, so later calls
 * answer at once.
 */
package com.zensario.ahkh.manager;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.nov.api.NovSdk;

/**
 * 穿山甲内容 SDK（短剧、小说、视频）：只启动一次
 */
public final class TTVideoManager {

    private static boolean sStarted;

    public static void init(InitCsjVideoListens listens) {
        if (sStarted) {
            // Already started: success is reported synchronously, without touching the SDKs.
            listens.onCsjStartSuccess();
            return;
        }
        DJXSdk.start((dramaStarted, dramaMessage) -> {
            if (!dramaStarted) {
                // The first failure stops the chain and reports that SDK's message. The flag stays
                // false, so the next init call starts again from the drama SDK.
                listens.onCsjStartFail(dramaMessage);
                return;
            }
            NovSdk.start((novelStarted, novelMessage) -> {
                if (!novelStarted) {
                    listens.onCsjStartFail(novelMessage);
                    return;
                }
                DPSdk.start((contentStarted, contentMessage) -> {
                    if (!contentStarted) {
                        listens.onCsjStartFail(contentMessage);
                        return;
                    }
                    // Set only after all three SDKs have succeeded.
                    sStarted = true;
                    listens.onCsjStartSuccess();
                });
            });
        });
    }

    public interface InitCsjVideoListens {

        void onCsjStartSuccess();

        void onCsjStartFail(String msg);
    }
}

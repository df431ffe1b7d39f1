/*
 * Clears the app's cache by deleting the contents of its internal and external cache directories
 * while keeping the directories themselves.
 */
package com.zensario.ahkh.manager;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

/**
 * 应用缓存
 */
public final class CacheDataManager {

    /**
     * 清空应用的内部与外部缓存目录
     */
    public static void clearAllCache(Context context) {
        FileUtils.deleteAllInDir(context.getCacheDir());
        FileUtils.deleteAllInDir(context.getExternalCacheDir());
    }
}

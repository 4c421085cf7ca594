/*
 * Shares one instance whose single method drops Glide's in-memory image cache, leaving the disk
 * cache as it is.
 */
package com.prirovio.driver.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Glide 缓存
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil instance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    /**
     * 清除图片内存缓存（主线程调用）
     */
    public void clearImageMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }
}

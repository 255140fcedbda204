/*
 * Sets Glide's disk cache, kept in the app's internal cache directory, and its in-memory LRU cache
 * to one shared limit of 50 × 1024 × 1024 = 52,428,800 bytes. Glide calls applyOptions while
 * building its singleton, before any load runs, so these limits cover every image request.
 */
package com.elvera.azil.common.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

import kotlin.jvm.internal.Intrinsics;

/**
 * Class used to initialize glide cache sizes
 */
@GlideModule
public final class GlideCacheModule extends AppGlideModule {
    // 50 mb
    private static final long GLIDE_CACHE_SIZE_BYTE = 50L * 1024L * 1024L;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (builder == null) {
            Intrinsics.checkNotNullParameter(null, "builder");
            throw null;
        }
        // Both caches read the same constant, so changing it resizes memory and disk together.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, GLIDE_CACHE_SIZE_BYTE));
        builder.setMemoryCache(new LruResourceCache(GLIDE_CACHE_SIZE_BYTE));
    }
}

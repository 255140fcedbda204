package com.elvera.azil.common.utils;

import android.content.Context;

import unnamed.bn;
import unnamed.cn;
import unnamed.hr;
import unnamed.mj;
import unnamed.oh2;

/**
 * Class used to initialize glide cache sizes
 */
public final class GlideCacheModule extends hr {
    // 50 mb
    private static final long GLIDE_CACHE_SIZE_BYTE = 50L * 1024L * 1024L;

    @Override
    public void a(Context context, mj builder) {
        if (context == null) {
            oh2.a("context");
            throw null;
        }
        if (builder == null) {
            oh2.a("builder");
            throw null;
        }
        // The same 50 MB limit is used for both builder fields.
        builder.h = new bn(context, GLIDE_CACHE_SIZE_BYTE);
        // Both fields are set on every call, so any size set earlier is overwritten.
        builder.e = new cn(GLIDE_CACHE_SIZE_BYTE);
    }
}

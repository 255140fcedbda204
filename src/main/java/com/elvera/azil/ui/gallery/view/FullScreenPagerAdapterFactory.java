/*
 * Singleton function that the gallery's lazy calls to create an empty FullImagePagerAdapter; each
 * invoke returns a new instance, so sharing INSTANCE never shares an adapter.
 */
package com.elvera.azil.ui.gallery.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.FullImagePagerAdapter;

public final class FullScreenPagerAdapterFactory extends Lambda implements Function0 {
    public static final FullScreenPagerAdapterFactory INSTANCE = new FullScreenPagerAdapterFactory();

    @Override // unnamed.Function0
    public Object invoke() {
        return new FullImagePagerAdapter();
    }

    public FullScreenPagerAdapterFactory() {
        super(0);
    }
}

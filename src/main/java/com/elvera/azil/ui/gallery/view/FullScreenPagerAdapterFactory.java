package com.elvera.azil.ui.gallery.view;

import unnamed.FullImagePagerAdapter;
import unnamed.Function0;
import unnamed.Lambda;

/**
 * Stateless, and each invoke builds a new FullImagePagerAdapter with no images.
 */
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

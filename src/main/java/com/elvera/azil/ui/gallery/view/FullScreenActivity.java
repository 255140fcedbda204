/*
 * Full-screen image gallery that takes an ImagesData from the "image_data" extra, shows its images
 * in a ViewPager through a FullImagePagerAdapter and opens at the stored position. The adapter and
 * the data both come from lazies that resolve on first use in onCreate. The adapter is installed
 * on the pager before the images are loaded into it. FullScreenIntentFactory, exposed as
 * Companion, builds the launching intent with the same key that ImagesDataLookup reads back. Views
 * come through a per-activity id cache.
 */
package com.elvera.azil.ui.gallery.view;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.elvera.azil.R;
import com.elvera.domain.model.ImagesData;
import com.rd.PageIndicatorView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.CloseClickListener;
import unnamed.FullImagePagerAdapter;
import unnamed.ViewIds;

public final class FullScreenActivity extends BaseActivity {
    /**
     * Index 0 refers to fullImagesPagerAdapter and index 1 to data, matching the indexes read in
     * onCreate.
     */
    public static final KProperty[] delegatedProperties;
    public static final FullScreenIntentFactory Companion;
    public HashMap _$_findViewCache;
    /**
     * Built once by the shared FullScreenPagerAdapterFactory, so each activity instance gets its
     * own adapter.
     */
    public final Lazy fullImagesPagerAdapter = LazyKt.lazy(FullScreenPagerAdapterFactory.INSTANCE);
    /**
     * Null when the extra is missing or is not an ImagesData.
     */
    public final Lazy data$delegate = LazyKt.lazy(new ImagesDataLookup());

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl adapterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FullScreenActivity.class), "fullImagesPagerAdapter", "getFullImagesPagerAdapter()Lcom/elvera/azil/ui/gallery/view/adapter/FullScreenImagePagerAdapter;");
        Reflection.property1(adapterProperty);
        properties[0] = adapterProperty;
        PropertyReference1Impl dataProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FullScreenActivity.class), "data", "getData()Lcom/elvera/domain/model/ImagesData;");
        Reflection.property1(dataProperty);
        properties[1] = dataProperty;
        delegatedProperties = properties;
        Companion = new FullScreenIntentFactory(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // Hides the status bar while the gallery is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The adapter is set before any data is loaded, so the pager starts empty and is refreshed
        // below.
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(ViewIds.imagesPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "imagesPager");
        Lazy adapterLazy = this.fullImagesPagerAdapter;
        KProperty adapterProperty = delegatedProperties[0];
        viewPager.setAdapter((FullImagePagerAdapter) adapterLazy.getValue());
        ImageView imageView = (ImageView) _$_findCachedViewById(ViewIds.iconClose);
        LongRef lastClickTime = new LongRef();
        lastClickTime.element = 0L;
        // The close icon's listener gets its own LongRef starting at 0, together with 1000L and
        // this activity.
        imageView.setOnClickListener(new CloseClickListener(lastClickTime, 1000L, this));
        Lazy dataLazy = this.data$delegate;
        KProperty dataProperty = delegatedProperties[1];
        ImagesData imagesData = (ImagesData) dataLazy.getValue();
        // With null data or an empty image list, the pager stays empty and the indicator is never
        // attached.
        if (imagesData != null && (!imagesData.getImages().isEmpty())) {
            Lazy adapterLazy2 = this.fullImagesPagerAdapter;
            KProperty adapterProperty2 = delegatedProperties[0];
            FullImagePagerAdapter adapter = (FullImagePagerAdapter) adapterLazy2.getValue();
            List<String> images = imagesData.getImages();
            // The adapter's list is replaced rather than appended to, and notifyDataSetChanged
            // then gives the pager the new count. This has to happen before setCurrentItem,
            // because ViewPager clamps the item to the count it knows.
            adapter.images.clear();
            adapter.images.addAll(images);
            adapter.notifyDataSetChanged();
            ViewPager viewPager2 = (ViewPager) _$_findCachedViewById(ViewIds.imagesPager);
            Intrinsics.checkExpressionValueIsNotNull(viewPager2, "imagesPager");
            // For example, with three images and position 2, the pager opens on the third image.
            viewPager2.setCurrentItem(imagesData.getPosition());
            // A single image gets no page indicator; with two or more images, the indicator is
            // linked to the pager.
            if (imagesData.getImages().size() > 1) {
                ((PageIndicatorView) _$_findCachedViewById(ViewIds.circlePageIndicator)).setViewPager((ViewPager) _$_findCachedViewById(ViewIds.imagesPager));
            }
        }
    }

    final class ImagesDataLookup extends Lambda implements Function0 {
        @Override // unnamed.Function0
        public Object invoke() {
            Serializable serializableExtra = FullScreenActivity.this.getIntent().getSerializableExtra("image_data");
            return (ImagesData) (!(serializableExtra instanceof ImagesData) ? null : serializableExtra);
        }

        ImagesDataLookup() {
            super(0);
        }
    }

    public static final class FullScreenIntentFactory {
        public FullScreenIntentFactory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Stores the ImagesData under "image_data", the key ImagesDataLookup reads; the caller
         * still has to start the returned intent.
         */
        public final Intent newIntent(Context from, ImagesData postImagesData) {
            Intent intent = new Intent(from, FullScreenActivity.class);
            intent.putExtra("image_data", postImagesData);
            return intent;
        }
    }

    /**
     * Same id cache as in the other activities: a stored null counts as a miss, so a missing view
     * is searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}

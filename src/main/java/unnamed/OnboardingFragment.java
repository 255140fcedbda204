/*
 * Shows one onboarding page. newInstance stores the title, description and image resource ids in
 * the arguments, three lazies built on ArgumentLookup read them on first use, and onViewCreated
 * puts the strings and the image into the inflated layout. Views come through findCachedView's
 * id-to-view map, which both destroy callbacks clear so that a recreated hierarchy is looked up
 * afresh.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

public final class OnboardingFragment extends AnalyticsFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Property references for the three lazies, in the order title, description, image.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Selector 2 reads KEY_TITLE, 0 reads KEY_DESC and 1 reads KEY_IMAGE; each lazy reads the
     * arguments once and keeps that value afterwards.
     */
    public final Lazy titleResource = LazyKt.lazy(new ArgumentLookup(2, this));
    public final Lazy descResource = LazyKt.lazy(new ArgumentLookup(0, this));
    public final Lazy imageResource = LazyKt.lazy(new ArgumentLookup(1, this));
    /**
     * Id-to-view map, created on the first lookup and emptied, not dropped, when the view is
     * destroyed.
     */
    public HashMap viewCache;

    static {
        KProperty[] properties = new KProperty[3];
        PropertyReference1Impl titleProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OnboardingFragment.class), "titleResource", "getTitleResource()I");
        Reflection.property1(titleProperty);
        properties[0] = titleProperty;
        PropertyReference1Impl descProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OnboardingFragment.class), "descResource", "getDescResource()I");
        Reflection.property1(descProperty);
        properties[1] = descProperty;
        PropertyReference1Impl imageProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OnboardingFragment.class), "imageResource", "getImageResource()I");
        Reflection.property1(imageProperty);
        properties[2] = imageProperty;
        delegatedProperties = properties;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /** A page with the given title, description and image. */
        public static OnboardingFragment newInstance(int titleRes, int descRes, int imageRes) {
            // The ids are kept in the arguments rather than in fields, so the platform restores
            // them when it recreates the fragment, and the lazies find them in onViewCreated.
            OnboardingFragment fragment = new OnboardingFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("KEY_TITLE", titleRes);
            arguments.putInt("KEY_DESC", descRes);
            arguments.putInt("KEY_IMAGE", imageRes);
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            // The layout is inflated with attachToRoot false; the fragment machinery adds the
            // returned view to the container.
            View inflate = layoutInflater.inflate(com.elvera.azil.R.layout.fragment_onboarding, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou\u2026arding, container, false)");
            return inflate;
        }
        // A null inflater fails in checkNotNullParameter.
        Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            super.onViewCreated(view, bundle);
            Context context = getContext();
            // Without a context, because the fragment is not attached, nothing is filled in and
            // the views keep their layout defaults.
            if (context != null) {
                TextView titleView = (TextView) findCachedView(ViewIds.onboardingTitle);
                Intrinsics.checkExpressionValueIsNotNull(titleView, "onboardingTitle");
                Lazy lazy = this.titleResource;
                KProperty kProperty = delegatedProperties[0];
                titleView.setText(context.getString(((Number) lazy.getValue()).intValue()));
                TextView descriptionView = (TextView) findCachedView(ViewIds.onboardingDesc);
                Intrinsics.checkExpressionValueIsNotNull(descriptionView, "onboardingDesc");
                Lazy lazy2 = this.descResource;
                KProperty kProperty2 = delegatedProperties[1];
                descriptionView.setText(context.getString(((Number) lazy2.getValue()).intValue()));
                ((ImageView) findCachedView(ViewIds.onboardingImage)).setImageResource(((Number) this.imageResource.getValue()).intValue());
                return;
            }
            return;
        }
        Intrinsics.checkNotNullParameter(null, "view");
        throw null;
    }

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // The first call for an id misses, finds the view under getView() and stores it; later
        // calls return the stored view. A null from findViewById is stored as well, so that id is
        // searched again on the next call.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // Before the view exists or after it is gone there is no root, so null is returned and
            // nothing is cached.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onViewDestroyed() {
        // Clears the same map as onDestroyView, so views from a destroyed hierarchy are not handed
        // out later.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}

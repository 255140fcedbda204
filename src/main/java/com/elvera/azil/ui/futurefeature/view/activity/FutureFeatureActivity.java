/*
 * Shows a screen for one FutureFeature taken from the launching intent's "feature_type" extra, and
 * opens URLs in a browser through Custom Tabs intents. onCreate reads the feature through the
 * featureType lazy, whose lookup runs once on first access. For ordinals 0 and 1 it fills the
 * title, description and button text from the feature's string resources and attaches a click
 * listener to the button. Any other value, or a missing extra, leaves the views as the layout
 * defines them. Views are fetched through _$_findCachedViewById, so each id is searched with
 * findViewById only once. openFeatureUrl and openActionUrl build the same kind of intent and are
 * static, taking the activity as an argument.
 */
package com.elvera.azil.ui.futurefeature.view.activity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elvera.azil.R;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.ActivityClickListener;
import unnamed.BaseActivity;
import unnamed.FutureFeature;
import unnamed.ViewIds;

public final class FutureFeatureActivity extends BaseActivity {
    /**
     * Reflection handles for the lazy-backed properties; index 0 is featureType, which onCreate
     * reads alongside its Lazy.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Created on the first lookup; maps each view id to the View found for it.
     */
    public HashMap _$_findViewCache;
    /**
     * Computed at most once, by FeatureTypeLookup, on the first getValue; that first read happens
     * in onCreate, after the intent is available.
     */
    public final Lazy featureType = LazyKt.lazy(new FeatureTypeLookup());

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl featureTypeProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FutureFeatureActivity.class), "featureType", "getFeatureType()Lcom/elvera/azil/data/enums/FutureFeature;");
        Reflection.property1(featureTypeProperty);
        properties[0] = featureTypeProperty;
        delegatedProperties = properties;
    }

    final class FeatureTypeLookup extends Lambda implements Function0 {
        @Override // unnamed.Function0
        public Object invoke() {
            // Yields null both when the extra is absent and when it holds some other Serializable
            // type, since instanceof is false for null.
            Serializable serializableExtra = FutureFeatureActivity.this.getIntent().getSerializableExtra("feature_type");
            return (FutureFeature) (!(serializableExtra instanceof FutureFeature) ? null : serializableExtra);
        }

        FeatureTypeLookup() {
            super(0);
        }
    }

    // Opens the URL from the given string resource as a Custom Tabs intent
    public static final void openFeatureUrl(FutureFeatureActivity activity, int urlRes) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // A freshly built intent has no extras, so this branch always runs; Custom Tabs browsers
        // recognise the intent by the presence of the session key, even with a null binder.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(extras);
        }
        // Lets the browser open the link as an Instant App when one matches it.
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.putExtras(new Bundle());
        // urlRes must name a string resource, because getString throws Resources.NotFoundException
        // for an unknown id.
        intent.setData(Uri.parse(activity.getString(urlRes)));
        // With null options the activity starts with default transitions; if no app handles VIEW
        // for the URI, startActivity throws ActivityNotFoundException.
        ContextCompat.startActivity(activity, intent, null);
    }

    // Opens the URL from the given string resource as a Custom Tabs intent
    public static final void openActionUrl(FutureFeatureActivity activity, int urlRes) {
        Intent intent = new Intent("android.intent.action.VIEW");
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(extras);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.putExtras(new Bundle());
        intent.setData(Uri.parse(activity.getString(urlRes)));
        ContextCompat.startActivity(activity, intent, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_future_feature);
        Lazy lazy = this.featureType;
        KProperty kProperty = delegatedProperties[0];
        FutureFeature feature = (FutureFeature) lazy.getValue();
        // A null feature skips all setup, so actionBtn gets neither new text nor a click listener.
        if (feature != null) {
            // Both handled ordinals run the same steps; for example, ordinal 1 sets the title to
            // getString(feature.titleRes) and the button to getString(feature.buttonRes). Any
            // other ordinal returns without touching the views.
            switch (feature.ordinal()) {
                case 0:
                    TextView textView = (TextView) _$_findCachedViewById(ViewIds.futureFeatureTitle);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "futureFeatureTitle");
                    textView.setText(getString(feature.titleRes));
                    TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.futureFeatureDescription);
                    Intrinsics.checkExpressionValueIsNotNull(textView2, "futureFeatureDescription");
                    textView2.setText(getString(feature.descriptionRes));
                    Button button = (Button) _$_findCachedViewById(ViewIds.actionBtn);
                    Intrinsics.checkExpressionValueIsNotNull(button, "actionBtn");
                    button.setText(getString(feature.buttonRes));
                    Button button2 = (Button) _$_findCachedViewById(ViewIds.actionBtn);
                    // Each listener gets its own LongRef starting at 0, passed together with
                    // 1000L, this activity and the feature.
                    LongRef lastClickTime = new LongRef();
                    lastClickTime.element = 0L;
                    button2.setOnClickListener(new ActivityClickListener(lastClickTime, 1000L, this, feature));
                    return;
                case 1:
                    TextView textView3 = (TextView) _$_findCachedViewById(ViewIds.futureFeatureTitle);
                    Intrinsics.checkExpressionValueIsNotNull(textView3, "futureFeatureTitle");
                    textView3.setText(getString(feature.titleRes));
                    TextView textView4 = (TextView) _$_findCachedViewById(ViewIds.futureFeatureDescription);
                    Intrinsics.checkExpressionValueIsNotNull(textView4, "futureFeatureDescription");
                    textView4.setText(getString(feature.descriptionRes));
                    Button button3 = (Button) _$_findCachedViewById(ViewIds.actionBtn);
                    Intrinsics.checkExpressionValueIsNotNull(button3, "actionBtn");
                    button3.setText(getString(feature.buttonRes));
                    Button button4 = (Button) _$_findCachedViewById(ViewIds.actionBtn);
                    LongRef lastClickTime2 = new LongRef();
                    lastClickTime2.element = 0L;
                    button4.setOnClickListener(new ActivityClickListener(lastClickTime2, 1000L, this, feature));
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Returns the cached View for an id, falling back to findViewById and storing the result. A
     * null result is stored too, but a null from the map counts as a miss, so an id absent from
     * the layout is searched again on every call.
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

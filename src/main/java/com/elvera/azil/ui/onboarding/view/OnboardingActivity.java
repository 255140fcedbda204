/*
 * Runs the onboarding pager: a ViewPager fed by OnboardingPagerAdapter, a page indicator, and next
 * and skip buttons. The two buttons get OnboardingClickListener instances with codes 0 and 1 and
 * this activity. Navigation is driven by OnboardingStep events from OnboardingViewModel, which
 * onCreate observes and passes to handleNavigation. handleNavigation either closes onboarding,
 * opens MainActivity, or advances the pager, asking the view model to complete onboarding once the
 * last page is reached. onPageSelected switches the next button's label between next and begin.
 */
package com.elvera.azil.ui.onboarding.view;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.elvera.azil.R;
import com.elvera.azil.ui.main.view.MainActivity;
import com.rd.PageIndicatorView;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

import java.util.HashMap;

import unnamed.BaseActivity;
import unnamed.OnboardingClickListener;
import unnamed.OnboardingStep;
import unnamed.Navigator;
import unnamed.OnboardingPagerAdapter;
import unnamed.OnboardingViewModel;
import unnamed.ViewIds;

public final class OnboardingActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Index 0 is viewModel and index 1 is adapter, the reverse of the field order, so reads must
     * use these indexes.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Created once, on first access in onCreate, with the support FragmentManager.
     */
    public final Lazy adapter$delegate = LazyKt.lazy(new PagerAdapterLookup());
    public HashMap viewCache;
    /**
     * Resolved through Koin on first access; as an Android ViewModel, it outlives configuration
     * changes.
     */
    public final Lazy viewModel$delegate = ViewModelCompat.viewModel(this, OnboardingViewModel.class);

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OnboardingActivity.class), "viewModel", "getViewModel()Lcom/elvera/azil/ui/onboarding/presentation/OnboardingViewModel;");
        Reflection.property1(viewModelProperty);
        properties[0] = viewModelProperty;
        PropertyReference1Impl adapterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OnboardingActivity.class), "adapter", "getAdapter()Lcom/elvera/azil/ui/onboarding/view/OnboardingPagerAdapter;");
        Reflection.property1(adapterProperty);
        properties[1] = adapterProperty;
        delegatedProperties = properties;
    }

    /**
     * Static accessor that returns the same instance as getViewModel.
     */
    public static final OnboardingViewModel getActivityViewModel(OnboardingActivity activity) {
        return activity.getViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        ViewPager viewPager = (ViewPager) findCachedView(ViewIds.viewpager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewpager");
        Lazy lazy = this.adapter$delegate;
        KProperty kProperty = delegatedProperties[1];
        viewPager.setAdapter((OnboardingPagerAdapter) lazy.getValue());
        ((ViewPager) findCachedView(ViewIds.viewpager)).addOnPageChangeListener(this);
        PageIndicatorView pageIndicatorView = (PageIndicatorView) findCachedView(ViewIds.pageIndicatorView);
        Intrinsics.checkExpressionValueIsNotNull(pageIndicatorView, "pageIndicatorView");
        // Sets the indicator's dot radius to 4 and its padding to 6.
        pageIndicatorView.setRadius(4);
        PageIndicatorView pageIndicatorView2 = (PageIndicatorView) findCachedView(ViewIds.pageIndicatorView);
        Intrinsics.checkExpressionValueIsNotNull(pageIndicatorView2, "pageIndicatorView");
        pageIndicatorView2.setPadding(6);
        TextView nextButton = (TextView) findCachedView(ViewIds.next);
        LongRef nextLastClickTime = new LongRef();
        nextLastClickTime.element = 0L;
        // Next and skip share one listener type and are told apart by the first argument, 0 for
        // next and 1 for skip; each gets its own LongRef starting at 0.
        nextButton.setOnClickListener(new OnboardingClickListener(0, 1000L, nextLastClickTime, this));
        TextView skipButton = (TextView) findCachedView(ViewIds.skip);
        LongRef skipLastClickTime = new LongRef();
        skipLastClickTime.element = 0L;
        skipButton.setOnClickListener(new OnboardingClickListener(1, 1000L, skipLastClickTime, this));
        // Observing with this activity as owner ties delivery to its lifecycle, so events arrive
        // only while it is at least started and stop once it is destroyed.
        getViewModel().navigationEvents.observe(this, step -> handleNavigation(this, step));
    }

    final class PagerAdapterLookup extends Lambda implements Function0 {
        @Override // unnamed.Function0
        public Object invoke() {
            FragmentManager fragmentManager = OnboardingActivity.this.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
            return new OnboardingPagerAdapter(fragmentManager);
        }

        PagerAdapterLookup() {
            super(0);
        }
    }

    public final OnboardingViewModel getViewModel() {
        Lazy lazy = this.viewModel$delegate;
        KProperty kProperty = delegatedProperties[0];
        return (OnboardingViewModel) lazy.getValue();
    }

    /**
     * Required by OnPageChangeListener; scroll offsets are not used here.
     */
    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    /**
     * Scroll state changes are not used either.
     */
    @Override
    public void onPageScrollStateChanged(int scrollState) {
    }

    @Override
    public void onPageSelected(int pageIndex) {
        // Page index 3 shows the begin label and any other index shows next; this matches the last
        // page only when the adapter has four pages.
        if (pageIndex == 3) {
            ((TextView) findCachedView(ViewIds.next)).setText(R.string.begin);
        } else {
            ((TextView) findCachedView(ViewIds.next)).setText(R.string.next);
        }
    }

    /**
     * Dispatches on the event's ordinal: 0 closes onboarding through the navigator, 1 opens
     * MainActivity and 2 advances the pager. Ordinals 0 and 1 also finish this activity, and any
     * other ordinal does nothing.
     */
    public static final void handleNavigation(OnboardingActivity activity, OnboardingStep navigationEvent) {
        int ordinal = navigationEvent.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    ViewPager viewPager = (ViewPager) activity.findCachedView(ViewIds.viewpager);
                    Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewpager");
                    int currentItem = viewPager.getCurrentItem();
                    Lazy lazy = activity.adapter$delegate;
                    KProperty kProperty = delegatedProperties[1];
                    // Example: with four pages, lastIndex is 3. On page 1 the pager moves to page
                    // 2, and on page 3 the view model's completeOnboarding is called instead.
                    int lastIndex = ((OnboardingPagerAdapter) lazy.getValue()).pages.length - 1;
                    if (currentItem >= 0 && lastIndex > currentItem) {
                        ViewPager viewPager2 = (ViewPager) activity.findCachedView(ViewIds.viewpager);
                        Intrinsics.checkExpressionValueIsNotNull(viewPager2, "viewpager");
                        viewPager2.setCurrentItem(currentItem + 1);
                    } else if (currentItem == lastIndex) {
                        activity.getViewModel().completeOnboarding();
                    }
                }
            } else {
                Navigator navigator = activity.getNavigator();
                Intent intent = new Intent(navigator.activity, MainActivity.class);
                // Passes 6 under "previous_state" so that MainActivity receives which state it
                // came from.
                intent.putExtra("previous_state", 6);
                Activity navigatorActivity = navigator.activity;
                // When the navigator holds no activity, the start is skipped, but this activity
                // still finishes below.
                if (navigatorActivity != null) {
                    navigatorActivity.startActivity(intent);
                }
                activity.finish();
            }
        } else {
            activity.getNavigator().closeOnboarding();
            activity.finish();
        }
    }

    /**
     * Id-to-View cache backed by viewCache; a stored null counts as a miss, so a missing view is
     * searched again on every call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}

/*
 * Base fragment that gives subclasses a FirebaseTracker and a Navigator, each resolved lazily from
 * Koin, plus two tracking helpers that reject null arguments before touching the tracker. The
 * navigator is resolved with the hosting activity as its injection parameter. onDestroy clears the
 * navigator's activity reference, and onDestroyView forwards to the overridable onViewDestroyed
 * hook.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.core.parameter.DefinitionParametersKt;
import org.koin.java.KoinJavaComponent;

public abstract class AnalyticsFragment extends Fragment {
    /**
     * Property references that match the two delegates: index 0 is the tracker and index 1 is the
     * navigator; the getters read the entry that matches their delegate.
     */
    public static final KProperty[] $$delegatedProperties;
    /**
     * Koin lazy lookup; the tracker is resolved on the first getValue, not when the fragment is
     * created.
     */
    public final Lazy analyticsTracker$delegate = KoinJavaComponent.inject(FirebaseTracker.class);
    /**
     * Assigned in the constructor because its parameter supplier needs the enclosing instance.
     */
    public final Lazy appNavigator$delegate;

    static {
        Class<AnalyticsFragment> cls = AnalyticsFragment.class;
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl trackerReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(cls), "firebaseTracker",
                "getFirebaseTracker()Lcom/elvera/azil/analytics/firebase/FirebaseTracker;");
        Reflection.property1(trackerReference);
        properties[0] = trackerReference;
        PropertyReference1Impl navigatorReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(cls), "appNavigator",
                "getAppNavigator()Lcom/elvera/azil/routing/activity/AppNavigator;");
        Reflection.property1(navigatorReference);
        properties[1] = navigatorReference;
        $$delegatedProperties = properties;
    }

    public AnalyticsFragment() {
        // Supplies the hosting activity as the navigator's injection parameter.
        final class ActivityParameters extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Runs when the navigator is first resolved, so it captures whatever getActivity
                // returns at that moment, which is null if the fragment is not attached to an
                // activity.
                return DefinitionParametersKt.parametersOf(new Object[]{AnalyticsFragment.this.getActivity()});
            }

            public ActivityParameters() {
                super(0);
            }
        }
        ActivityParameters parameters = new ActivityParameters();
        appNavigator$delegate = KoinJavaComponent.inject(Navigator.class, null, parameters);
    }

    public final Navigator getAppNavigator() {
        Lazy lazy = this.appNavigator$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        return (Navigator) lazy.getValue();
    }

    public void onViewDestroyed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the activity reference the navigator holds; if the navigator was never used, this
        // call resolves it first.
        getAppNavigator().activity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subclasses put view teardown in onViewDestroyed; it runs after the base teardown and is
        // empty by default.
        onViewDestroyed();
    }

    /**
     * Arguments are checked in the order category, action, label, and the first null one throws
     * before the tracker is resolved.
     */
    public final void trackEvent(String categoryName, String actionName, String labelName) {
        if (categoryName == null) {
            Intrinsics.checkNotNullParameter(null, "categoryName");
            throw null;
        } else if (actionName == null) {
            Intrinsics.checkNotNullParameter(null, "actionName");
            throw null;
        } else if (labelName != null) {
            Lazy lazy = this.analyticsTracker$delegate;
            KProperty kProperty = $$delegatedProperties[0];
            ((FirebaseTracker) lazy.getValue()).trackEvent(categoryName, actionName, labelName);
        } else {
            Intrinsics.checkNotNullParameter(null, "labelName");
            throw null;
        }
    }

    /**
     * A null name throws before the tracker is resolved.
     */
    public final void trackScreen(String name) {
        if (name != null) {
            Lazy lazy = this.analyticsTracker$delegate;
            KProperty kProperty = $$delegatedProperties[0];
            ((FirebaseTracker) lazy.getValue()).trackScreen(name);
        } else {
            Intrinsics.checkNotNullParameter(null, "name");
            throw null;
        }
    }
}

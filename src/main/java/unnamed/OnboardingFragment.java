package unnamed;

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
    public static final li2[] delegatedProperties;
    /**
     * Each lazy reads its argument once on first use; selectors 2, 0 and 1 map to title,
     * description and image.
     */
    public final lf2 titleResource = k11.a(new ArgumentLookup(2, this));
    public final lf2 descResource = k11.a(new ArgumentLookup(0, this));
    public final lf2 imageResource = k11.a(new ArgumentLookup(1, this));
    public HashMap viewCache;

    static {
        // The property order here has to match the indices used in onViewCreated.
        li2[] properties = new li2[3];
        rh2 titleProperty = new rh2(ReflectionHelper.getOrCreateKotlinClass(OnboardingFragment.class), "titleResource", "getTitleResource()I");
        ReflectionHelper.functionOf(titleProperty);
        properties[0] = titleProperty;
        rh2 descProperty = new rh2(ReflectionHelper.getOrCreateKotlinClass(OnboardingFragment.class), "descResource", "getDescResource()I");
        ReflectionHelper.functionOf(descProperty);
        properties[1] = descProperty;
        rh2 imageProperty = new rh2(ReflectionHelper.getOrCreateKotlinClass(OnboardingFragment.class), "imageResource", "getImageResource()I");
        ReflectionHelper.functionOf(imageProperty);
        properties[2] = imageProperty;
        delegatedProperties = properties;
    }

    public static final class Companion {
        public Companion(lh2 defaultConstructorMarker) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A null inflater is reported as "inflater" and then throws.
        if (layoutInflater != null) {
            View inflate = layoutInflater.inflate(com.elvera.azil.R.layout.fragment_onboarding, viewGroup, false);
            oh2.a(inflate, "inflater.inflate(R.layou\u2026arding, container, false)");
            return inflate;
        }
        oh2.a("inflater");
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
            // With no context the views are left unset and no error is raised.
            if (context != null) {
                TextView textView = (TextView) findCachedView(ViewIds.onboardingTitle);
                oh2.a(textView, "onboardingTitle");
                lf2 lazy = this.titleResource;
                li2 kProperty = delegatedProperties[0];
                // A missing argument yields resource id 0, and getString then fails.
                textView.setText(context.getString(((Number) lazy.getValue()).intValue()));
                TextView textView2 = (TextView) findCachedView(ViewIds.onboardingDesc);
                oh2.a(textView2, "onboardingDesc");
                lf2 lazy2 = this.descResource;
                li2 kProperty2 = delegatedProperties[1];
                textView2.setText(context.getString(((Number) lazy2.getValue()).intValue()));
                ((ImageView) findCachedView(ViewIds.onboardingImage)).setImageResource(((Number) this.imageResource.getValue()).intValue());
                return;
            }
            return;
        }
        oh2.a("view");
        throw null;
    }

    public View findCachedView(int i) {
        // The cache is created on first lookup and cleared along with the view.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // Without a root view nothing is cached, so a later call retries the lookup.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // A view that is not found is stored as null and is looked up again next time.
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onViewDestroyed() {
        // Clearing the cache drops references to views of the destroyed layout.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}

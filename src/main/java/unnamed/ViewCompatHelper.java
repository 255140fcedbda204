/*
 * Picks one platform-specific ViewUtilsImpl when the class loads and routes the view helpers
 * through it. It also offers a Float Property for transition alpha, for use with property
 * animators, and builds new overlay and wrapper objects around a given view.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

public class ViewCompatHelper {

    public static ViewUtilsImpl impl;

    public static final Property<View, Float> translationAlpha;

    static {
        int sdkVersion = Build.VERSION.SDK_INT;

        // The first matching threshold wins, so SDK 25 selects ViewUtilsApi23, while anything
        // below 22 falls back to ViewUtilsDefault.
        if (sdkVersion >= 29) impl = new ViewUtilsApi29();
        else if (sdkVersion >= 23) impl = new ViewUtilsApi23();
        else if (sdkVersion >= 22) impl = new ViewUtilsApi22();
        else impl = new ViewUtilsDefault();

        // Both get and set go through impl, so animating this property uses whichever API-level
        // implementation was chosen above.
        translationAlpha = new Property<View, Float>(Float.class,
                "translationAlpha") {
            @Override
            public Float get(View view) {
                return ViewCompatHelper.getTransitionAlpha(view);
            }

            @Override
            public void set(View view, Float alpha) {
                impl.setTransitionAlpha(view, alpha);
            }
        };

        // This clip-bounds property reads and writes through ViewCompat, and it is created here
        // without being stored in a field.
        new Property<View, Rect>(Rect.class, "clipBounds") {
            @Override
            public Rect get(View view) {
                return ViewCompat.getClipBounds(view);
            }

            @Override
            public void set(View view, Rect rect) {
                ViewCompat.setClipBounds(view, rect);
            }
        };
    }

    public static void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(v, left, top, right, bottom);
    }

    /**
     * Each call returns a new proxy for the given view; nothing is cached.
     */
    public static ViewOverlayImpl getOverlay(View view) {
        return new ViewOverlayProxy(view);
    }

    public static float getTransitionAlpha(View view) {
        return impl.getTransitionAlpha(view);
    }

    public static ViewWrapper getWrapper(View view) {
        return new ViewWrapperImpl(view);
    }
}

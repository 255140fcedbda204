/*
 * Tints each non-null relative compound drawable (start, top, end, bottom) with one resolved
 * colour, calling mutate() first so that drawables shared with other views keep their look.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/** Tints a text view's compound drawables. */
public final class ViewTints {
    public static void tintDrawables(TextView view, int colorRes) {
        for (Drawable drawable : view.getCompoundDrawablesRelative()) {
            if (drawable != null) DrawableCompat.setTint(drawable.mutate(), ContextCompat.getColor(view.getContext(), colorRes));
        }
    }
}

/*
 * Window insets listener that lets an InsetsPolicy rewrite the top system inset before the insets
 * are applied to the view in the default way.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class InsetsWindowListener implements OnApplyWindowInsetsListener {
    public final InsetsPolicy insetsPolicy;

    public InsetsWindowListener(InsetsPolicy insetsPolicy) {
        this.insetsPolicy = insetsPolicy;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int topInset = insets.getSystemWindowInsetTop();
        int newTopInset = this.insetsPolicy.adjustTop(topInset);
        // The insets are rebuilt only when the policy changes the top value, keeping left, right
        // and bottom; for example, a top of 63 adjusted to 0 gives insets with a zero top and the
        // other sides unchanged.
        if (topInset != newTopInset) {
            insets = insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), newTopInset, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
        return ViewCompat.onApplyWindowInsets(v, insets);
    }
}

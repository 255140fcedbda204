/*
 * Cancel listener that drops a fragment's running animation state: the animating-away view is
 * detached and its animation cleared, then the animator is reset.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class AnimatorCleaner implements CancelSignal.Listener {

    public final Fragment fragment;

    public AnimatorCleaner(Fragment fragment) {
        this.fragment = fragment;
    }

    public void onCancel() {
        if (fragment.getAnimatingAway() != null) {
            View animatingAway = fragment.getAnimatingAway();
            // Unset before clearing, so the fragment no longer reports the view.
            fragment.setAnimatingAway(null);
            animatingAway.clearAnimation();
        }
        fragment.setAnimator(null);
    }

}

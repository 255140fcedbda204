/*
 * Click listener that debounces taps on the profile screen. A click acts only if more than
 * intervalMillis have passed since the time stored in the LongRef clickTracker, and that time is
 * updated after each accepted click. The type chosen at construction picks the action: 0 opens
 * edit-profile, 1 navigates to the sponsors screen, and 2 starts MyPetsActivity for a result with
 * request code 121.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elvera.azil.ui.pets.mypets.view.MyPetsActivity;

/**
 * Simple {@link View.OnClickListener} that prevents reclicks for certain time.
 */
public final class ProfileClickListener
  implements View.OnClickListener {
    public final int type;
    public final long intervalMillis;
    /**
     * Its element holds the time of the last accepted click, so listeners given the same LongRef
     * debounce together.
     */
    public final Object clickTracker;
    public final Object owner;

    @Override
    public final void onClick(View v) {
        int type = this.type;
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    throw null;
                }
                // The comparison is strict. With intervalMillis 500 and a last click at 10,000 ms,
                // a click at 10,500 is ignored and one at 10,501 runs.
                if (System.currentTimeMillis() > ((LongRef) this.clickTracker).element + this.intervalMillis) {
                    FragmentNavigator navigator = ProfileFragment.getNavigator((ProfileFragment) this.owner);
                    Fragment fragment = (ProfileFragment) this.owner;
                    if (navigator == null) {
                        throw null;
                    }
                    if (fragment == null) {
                        Intrinsics.checkNotNullParameter(null, "fragment");
                        throw null;
                    }
                    // The activity is started from the fragment, so the result returns to
                    // ProfileFragment. A null navigator or fragment has already thrown before this
                    // point.
                    fragment.startActivityForResult(new Intent(navigator.context, MyPetsActivity.class), 121, null);
                    ((LongRef) this.clickTracker).element = System.currentTimeMillis();
                }
                return;
            }
            if (System.currentTimeMillis() > ((LongRef) this.clickTracker).element + this.intervalMillis) {
                ProfileFragment.getNavigator((ProfileFragment) this.owner).navigateTo(Screen.SPONSORS);
                ((LongRef) this.clickTracker).element = System.currentTimeMillis();
            }
            return;
        }
        if (System.currentTimeMillis() > ((LongRef) this.clickTracker).element + this.intervalMillis) {
            ProfileFragment.openEditProfile((ProfileFragment) this.owner);
            ((LongRef) this.clickTracker).element = System.currentTimeMillis();
        }
    }

    public ProfileClickListener(int type, long intervalMillis, Object clickTracker, Object owner) {
        this.type = type;
        this.intervalMillis = intervalMillis;
        this.clickTracker = clickTracker;
        this.owner = owner;
    }
}

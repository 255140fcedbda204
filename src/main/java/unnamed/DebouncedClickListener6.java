/*
 * Dismisses a dialog on click but ignores clicks that arrive within a set interval of the last
 * accepted one; the last-click time is held in a shared LongRef.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Ref.LongRef;

public final class DebouncedClickListener6 implements View.OnClickListener {
    public final LongRef $lastClick;
    public final long $savedInterval;
    public final DialogFragment $this_debounceClickListener;

    public DebouncedClickListener6(LongRef longRef, long j, DialogFragment dialog) {
        this.$lastClick = longRef;
        this.$savedInterval = j;
        this.$this_debounceClickListener = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The comparison is strict: with an interval of 500 and a last click at 1000, a click at
        // 1500 is ignored and one at 1501 dismisses.
        if (System.currentTimeMillis() > this.$lastClick.element + this.$savedInterval) {
            this.$this_debounceClickListener.dismissAllowingStateLoss();
            // The time is read again after dismissing, so the next window starts when this click's
            // handling ends.
            this.$lastClick.element = System.currentTimeMillis();
        }
    }
}

package unnamed;

import android.view.View;

/**
 * Closes the dialog at most once per interval; taps inside the window are ignored.
 */
public final class DebouncedClickListener2 implements View.OnClickListener {
    public final uh2 $lastClick;
    public final long $savedInterval;
    public final NewsMoreOptionsDialog $this_debounceClickListener;

    public DebouncedClickListener2(uh2 longRef, long j, NewsMoreOptionsDialog newsMoreOptionsDialog) {
        this.$lastClick = longRef;
        this.$savedInterval = j;
        this.$this_debounceClickListener = newsMoreOptionsDialog;
    }

    @Override
    public final void onClick(View view) {
        // A tap counts only when strictly more than the interval has passed, e.g. last 1000 with
        // interval 500 means a tap at 1500 is ignored and one at 1501 closes the dialog.
        if (System.currentTimeMillis() > this.$lastClick.e + this.$savedInterval) {
            this.$this_debounceClickListener.dismissAllowingStateLoss();
            this.$lastClick.e = System.currentTimeMillis();
        }
    }
}

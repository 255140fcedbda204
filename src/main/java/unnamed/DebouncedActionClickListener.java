package unnamed;

import android.view.View;

/**
 * Runs the action for its item at most once per interval.
 */
public final class DebouncedActionClickListener implements View.OnClickListener {
    public final uh2 $lastClick;
    public final long $savedInterval;
    public final eh2 $action;
    public final ActionItem $item;

    public DebouncedActionClickListener(uh2 longRef, long j, eh2 action, ActionItem actionItem) {
        this.$lastClick = longRef;
        this.$savedInterval = j;
        this.$action = action;
        this.$item = actionItem;
    }

    @Override
    public final void onClick(View view) {
        // The time is updated only after the action finishes, so an action that throws leaves the
        // next tap allowed.
        if (System.currentTimeMillis() > this.$lastClick.e + this.$savedInterval) {
            this.$action.b(this.$item);
            this.$lastClick.e = System.currentTimeMillis();
        }
    }
}

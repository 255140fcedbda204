/*
 * Throttles clicks: the action runs on the item only when more than the interval in milliseconds
 * has passed since the last run, whose time sits in the LongRef. Any listeners given the same ref
 * throttle together.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.LongRef;

public final class OptionClickListener implements View.OnClickListener {
    public final LongRef $lastClick;
    public final long $savedInterval;
    public final Function1 $action;
    public final Object $item;

    public OptionClickListener(LongRef longRef, long j, Function1 action, Object actionItem) {
        this.$lastClick = longRef;
        this.$savedInterval = j;
        this.$action = action;
        this.$item = actionItem;
    }

    @Override
    public final void onClick(View view) {
        if (System.currentTimeMillis() > this.$lastClick.element + this.$savedInterval) {
            this.$action.invoke(this.$item);
            // This is stamped after the action returns, so the interval counts from when the
            // action finished.
            this.$lastClick.element = System.currentTimeMillis();
        }
    }
}

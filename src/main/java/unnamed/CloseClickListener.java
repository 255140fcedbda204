package unnamed;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Ref.LongRef;

/**
 * Closes the screen; a click within the interval of the last accepted one is dropped.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final LongRef lastClick;
    public final long interval;
    public final Activity activity;

    public CloseClickListener(LongRef lastClick, long interval, Activity activity) {
        this.lastClick = lastClick;
        this.interval = interval;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Strictly greater, so a click exactly at the interval's end is dropped; every listener
        // holding this LongRef shares the window.
        if (System.currentTimeMillis() > lastClick.element + interval) {
            lastClick.element = System.currentTimeMillis();
            activity.finish();
        }
    }
}

package com.elvera.azil.ui.pets.adopt.view;

import android.view.View;

import kotlin.jvm.internal.Ref.LongRef;

/**
 * The adoption screen's buttons, chosen by action: 0 sends the request, 1 and 2 close the screen.
 * A click within the interval of the last one is ignored.
 */
final class DebouncedClickListener implements View.OnClickListener {
    private final int action;
    private final int interval;
    private final LongRef lastClick;
    private final AdoptPetActivity activity;

    DebouncedClickListener(int action, int interval, LongRef lastClick, AdoptPetActivity activity) {
        this.action = action;
        this.interval = interval;
        this.lastClick = lastClick;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clicks at or before lastClick plus interval are dropped. With interval 1000 and a last
        // click at 5000 ms, clicks up to 6000 ms are ignored. Listeners given the same LongRef
        // share one window.
        if (System.currentTimeMillis() <= lastClick.element + interval) return;
        lastClick.element = System.currentTimeMillis();
        if (action == 0) activity.getViewModel().adopt();
        else activity.finish();
    }
}

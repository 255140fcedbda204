package com.elvera.azil.ui.pets.details.view;

import android.view.View;

import kotlin.jvm.internal.Ref.LongRef;

/**
 * The details screen's buttons, chosen by action: 0 adopt, 1 and 3 favourite, 2 share, 4 more
 * about the pet, 5 and 6 back, 7 retry. A click within the interval of the last one is ignored.
 */
final class ThrottledClickListener implements View.OnClickListener {
    private final int action;
    private final long interval;
    private final LongRef lastClick;
    private final PetDetailsActivity activity;

    ThrottledClickListener(int action, long interval, LongRef lastClick, PetDetailsActivity activity) {
        this.action = action;
        this.interval = interval;
        this.lastClick = lastClick;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clicks at or before lastClick plus interval are dropped. The time is recorded only for
        // clicks that get through.
        if (System.currentTimeMillis() <= lastClick.element + interval) return;
        lastClick.element = System.currentTimeMillis();
        // Listeners given the same LongRef share one window, even when their actions differ.
        switch (action) {
            case 0: activity.getViewModel().onAdoptClicked(); break;
            case 1: case 3: activity.getViewModel().onFavouriteClicked(); break;
            case 2: activity.getViewModel().onShareClicked(); break;
            case 4: PetDetailsActivity.attachOverlayFragment(activity); break;
            case 5: case 6: activity.getViewModel().onBack(); break;
            // Every action not listed above, 7 included, shows progress and refreshes.
            default: PetDetailsActivity.showProgressAndRefresh(activity);
        }
    }
}

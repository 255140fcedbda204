/*
 * Throttles taps on a future-feature item. A click opens the item's action URL through the
 * activity only when more than the interval has passed since the last accepted click. The shared
 * LongRef holds the time of that last accepted click.
 */
package unnamed;

import kotlin.jvm.internal.Ref.LongRef;

import android.view.View;

import com.elvera.azil.ui.futurefeature.view.activity.FutureFeatureActivity;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Holds the last accepted click time in milliseconds and is passed in by reference, so any
     * listeners given the same holder share one throttle window.
     */
    public final LongRef clickGate;
    public final long intervalMillis;
    public final FutureFeatureActivity activity;
    public final FutureFeature featureItem;

    @Override
    public final void onClick(View view) {
        if (System.currentTimeMillis() > this.clickGate.element + this.intervalMillis) {
            FutureFeatureActivity.openActionUrl(this.activity, this.featureItem.urlRes);
            // The stamp is taken after the URL opens. With an interval of 500 and a stamp near
            // 1000, the next click is accepted only once the clock passes 1500.
            this.clickGate.element = System.currentTimeMillis();
        }
    }

    public ActivityClickListener(LongRef lastClickRef, long throttleMillis, FutureFeatureActivity featureActivity, FutureFeature featureItem) {
        this.clickGate = lastClickRef;
        this.intervalMillis = throttleMillis;
        this.activity = featureActivity;
        this.featureItem = featureItem;
    }
}

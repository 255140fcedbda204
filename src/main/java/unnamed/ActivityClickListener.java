package unnamed;

import android.view.View;

import com.elvera.azil.ui.futurefeature.view.activity.FutureFeatureActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final LongRef clickGate;
    public final long intervalMillis;
    public final FutureFeatureActivity activity;
    public final FeatureItem featureItem;

    @Override
    public final void onClick(View view) {
        // Accepts a click only after intervalMillis has passed since the last accepted one, so
        // fast taps open the tab once.
        if (System.currentTimeMillis() > this.clickGate.element + this.intervalMillis) {
            FutureFeatureActivity.openInstantAppTab(this.activity, this.featureItem.tabId);
            this.clickGate.element = System.currentTimeMillis();
        }
    }

    public ActivityClickListener(LongRef longRef, long j, FutureFeatureActivity futureFeatureActivity, FeatureItem featureItem) {
        this.clickGate = longRef;
        this.intervalMillis = j;
        this.activity = futureFeatureActivity;
        this.featureItem = featureItem;
    }
}

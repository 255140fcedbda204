/*
 * Keeps two edge indicator views in step with a NestedScrollView, showing each one only while more
 * content lies beyond its edge, and updating both on every scroll change.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.core.widget.NestedScrollView;

public class AlertScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final View topView;

    public final View bottomView;

    /**
     * The AlertController argument is not kept. Either view may be null and is then left untouched
     * on every scroll.
     */
    public AlertScrollListener(AlertController alertController, View view, View view2) {
        this.topView = view;
        this.bottomView = view2;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Each indicator shows while the content can still scroll past its edge.
        if (topView != null) {
            // Direction -1 asks about scrolling up, so the top view hides once the content sits at
            // its very top.
            topView.setVisibility(v.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (bottomView != null) {
            bottomView.setVisibility(v.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }

}

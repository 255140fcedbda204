/*
 * Scroll listener that, on every scroll of a list, passes the list and two views fixed at
 * construction to AlertController.manageScrollIndicators.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import androidx.appcompat.app.AlertController;

public class AlertScrollListener2 implements AbsListView.OnScrollListener {
    public final View mDummyTop;
    public final View mDummyBottom;

    public AlertScrollListener2(AlertController alertController, View view, View view2) {
        this.mDummyTop = view;
        this.mDummyBottom = view2;
    }

    /**
     * Scroll state changes need no action here; only position updates matter.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
        // Runs on each scroll callback, so the indicators are rechecked as the list moves; the
        // visible-item arguments are not passed on.
        AlertController.manageScrollIndicators(absListView, this.mDummyTop, this.mDummyBottom);
    }
}

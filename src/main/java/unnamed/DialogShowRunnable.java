/*
 * Deferred task that asks the alert controller to update scroll indicators for its list view,
 * passing the two views given at construction.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertController;

public class DialogShowRunnable implements Runnable {
    public final AlertController controller;
    public final View firstView;
    public final View secondView;

    public DialogShowRunnable(AlertController alertController, View view, View view2) {
        this.controller = alertController;
        this.firstView = view;
        this.secondView = view2;
    }

    @Override
    public void run() {
        AlertController.manageScrollIndicators(this.controller.mListView, this.firstView, this.secondView);
    }
}

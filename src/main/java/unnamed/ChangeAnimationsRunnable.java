/*
 * Starts the cross-fade and slide animations for one batch of pending item changes and then
 * discards that batch. For each change, the old item view slides toward the target offset while
 * fading out, and the new view slides back to its resting position while fading in. Each animated
 * holder is added to the animator's changeAnimations list, and each animation gets its own end
 * listener. Once the batch has been started, the list is emptied and removed from the animator's
 * changesList.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.DefaultItemAnimator.ChangeInfo;

public class ChangeAnimationsRunnable implements Runnable {
    public final ArrayList changes;
	public final DefaultItemAnimator animator;


    public ChangeAnimationsRunnable(DefaultItemAnimator animator, ArrayList changes) {
        this.animator = animator;
        this.changes = changes;
    }

    @Override
    public void run() {
        Iterator<?> device = this.changes.iterator();

        while (true) {
            while (true) {
                while (device.hasNext()) {
                    ChangeInfo change = (ChangeInfo) device.next();
                    View oldViewCopy = null;
                    RecyclerView.ViewHolder oldViewHolder = change.oldHolder;
                    // Either holder may be null, and each side is animated only if its view
                    // exists.
                    View oldView = oldViewHolder != null ? oldViewHolder.itemView : null;
                    RecyclerView.ViewHolder newViewHolder = change.newHolder;
                    View newView = newViewHolder != null ? newViewHolder.itemView : null;
                    ViewPropertyAnimator oldViewAnimation;
                    if (oldView != null) {
                        final ViewPropertyAnimator oldViewAnimation1 = oldView.animate().setDuration(animator.changeDuration);
                        // The holder is recorded before start() so that it is already tracked when
                        // the listener's callbacks fire.
                        this.animator.changeAnimations.add(change.oldHolder);
                        // The old view moves by the full delta; for example, fromX 10 and toX 50
                        // give translationX 40.
                        oldViewAnimation = oldViewAnimation1.translationX(change.toX - change.fromX);
                        oldViewAnimation.translationY(change.toY - change.fromY);
                        oldViewAnimation.alpha(0.0F).setListener(new ChangeOldViewListener(animator, change, oldViewAnimation1, oldView)).start();
                    }
                    if (newView != null) {
                        oldViewCopy = newView;
                        oldViewAnimation = newView.animate();
                        this.animator.changeAnimations.add(change.newHolder);
                        // The new view is expected to start offset, so animating back to
                        // translation 0 and alpha 1 brings it into place.
                        oldViewAnimation.translationX(0.0F).translationY(0.0F).setDuration(animator.changeDuration).alpha(1.0F).setListener(new ChangeNewViewListener(animator, change, oldViewAnimation, oldViewCopy)).start();
                    }
                }

                // The batch is cleared and removed from the animator so that neither this runnable
                // nor the animator handles these changes again.
                this.changes.clear();
                this.animator.changesList.remove(this.changes);
                return;
            }
        }
    }
}

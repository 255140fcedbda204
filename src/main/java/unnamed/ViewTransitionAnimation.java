/*
 * Wraps an animation of a child view and calls endViewTransition on the parent once the child no
 * longer needs to be drawn. Each getTransformation call marks a drawn frame in pendingRun. run,
 * posted on the parent, reposts itself while frames keep arriving. It ends the transition when a
 * posted run finds no new frame, or when a one-shot pre-draw listener calls it after the animation
 * has ended.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import androidx.core.view.OneShotPreDrawListener;

/** Animation that ends the child's view transition in its parent once it has finished */
public class ViewTransitionAnimation extends AnimationSet implements Runnable {
    public final ViewGroup parentGroup;

    public final View view;

    public boolean pendingRun;

    public boolean finished;

    public boolean ended;

    public ViewTransitionAnimation(Animation animation, ViewGroup parent, View child) {
        super(false);
        this.pendingRun = true;
        this.parentGroup = parent;
        this.view = child;
        this.addAnimation(animation);
        this.parentGroup.post(this);
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation outTransformation) {
        // Marks that a frame was drawn since the last run.
        this.pendingRun = true;
        if (this.ended) {
            // After the end, keeps reporting more frames until run has ended the transition.
            return !this.finished;
        } else {
            if (!super.getTransformation(currentTime, outTransformation)) {
                this.ended = true;
                // Ends the transition just before the parent's next draw.
                OneShotPreDrawListener.add(this.parentGroup, this);
            }

            return true;
        }
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
        this.pendingRun = true;
        if (this.ended) {
            return !this.finished;
        } else {
            if (!super.getTransformation(currentTime, outTransformation, scale)) {
                this.ended = true;
                OneShotPreDrawListener.add(this.parentGroup, this);
            }

            return true;
        }
    }

    @Override
    public void run() {
        if (!this.ended) {
            // A frame was drawn since the last post, so the animation is still live; run again
            // later.
            if (this.pendingRun) {
                this.pendingRun = false;
                this.parentGroup.post(this);
                return;
            }
        }

        this.parentGroup.endViewTransition(this.view);
        this.finished = true;
    }
}

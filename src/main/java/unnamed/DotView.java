/*
 * Circular coloured image view that draws an oval ShapeDrawable background with elevation and
 * passes the view's own animation start and end events to an optional listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;
import android.widget.ImageView;

public class DotView extends ImageView {
	public int dotSize;
	public Animation.AnimationListener animationListener;

	public DotView(Context context, int color) {
		super(context);
		final float density = getContext().getResources().getDisplayMetrics().density;
		// This is 3.5dp converted to pixels; at density 2 it gives 7.
		dotSize = (int) (3.5f * density);

		ShapeDrawable dot = new ShapeDrawable(new OvalShape());
		// The elevation is 4dp, scaled by the same density.
		ViewCompat.setElevation(this,
				density * 4);
		dot.getPaint().setColor(color);
		setBackground(dot);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void setBackgroundColor(int color) {
		// The colour is changed only on the oval drawable; if the background has been replaced by
		// something else, the call does nothing.
		if (getBackground() instanceof ShapeDrawable) {
			((ShapeDrawable) getBackground()).getPaint().setColor(color);
		}
	}


	@Override
	public void onAnimationStart() {
		super.onAnimationStart();
		// The listener is optional and, when set, receives the animation currently attached to the
		// view.
		if (this.animationListener != null) {
			this.animationListener.onAnimationStart(getAnimation());
		}
	}


	@Override
	public void onAnimationEnd() {
		super.onAnimationEnd();
		if (this.animationListener != null) {
			this.animationListener.onAnimationEnd(getAnimation());
		}
	}
}

/*
 * Turns a touch held near the top or bottom edge of a target view into automatic list scrolling.
 * onTouch maps the touch position to a velocity per axis through computeTargetVelocity and
 * computeEdgeValue, and stores it in the shared ScrollState. It then starts ScrollRunnable, which
 * scrolls one step per animation frame until the ramp down after release ends or the list can move
 * no further. Only the vertical velocity reaches the list, through scrollListBy.
 * canScrollInDirection and ScrollRunnable cast this to ListViewAutoScrollHelper, so they work only
 * when this object is one.
 */
package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ListView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ListViewAutoScrollHelper;

/*
 * Scrolls the list automatically while a touch is held near its edges.
 */
public abstract class AutoScrollListener implements View.OnTouchListener {

	/** The target view, also used for its width and height **/
	public final View view;

	/**
	 * Timing and velocity shared by onTouch, updateScrollState and ScrollRunnable; the one final
	 * instance is reused for every gesture.
	 */
	public final ScrollState state = new ScrollState();

	/**
	 * Turns edge depth into strength; with the default factor it squares its input, so a touch
	 * halfway into the edge region gives a quarter of full strength.
	 */
	public final Interpolator interpolator = new AccelerateInterpolator();

	/** Edge types define **/
	public int edgeType;

	/** Whether this scroller is enabled **/
	public boolean enabled;

	/** The number of milliseconds before we start auto-scrolling **/
	public int delayMillis;

	/** The ratio of the view's size which is considered the edge region **/
	public float[] edgeRatios = {0.0F, 0.0F};

	/** Maximum edge width, in pixels **/
	public float[] edgeMaxima = {Float.MAX_VALUE, Float.MAX_VALUE};

	/** Scroll speed relative to the target view's size **/
	public float[] accelerations = {0.0F, 0.0F};

	/** Minimum scroll velocity **/
	public float[] minVelocities = {0.0F, 0.0F};

	/** Maximum scroll velocity **/
	public float[] maxVelocities = {Float.MAX_VALUE, Float.MAX_VALUE};

	/** Tap timeout, in milliseconds **/
	public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

	/** Runnable that performs the scrolling **/
	public Runnable scrollRunnable;

	/**
	 * True from the moment scrolling is armed until updateScrollState or ScrollRunnable clears it;
	 * onTouch arms only while it is false.
	 */
	public boolean active;

	/**
	 * Set on each ACTION_DOWN, so the first scroll step of a gesture sends one ACTION_CANCEL to
	 * the view.
	 */
	public boolean needsCancel;

	/**
	 * Tells the next ScrollRunnable run to reset the ScrollState timing; while it is still set, a
	 * release just clears active because no step has run.
	 */
	public boolean needsStart;

	/**
	 * Cleared on ACTION_DOWN; after the first activation of a gesture has waited out the delay,
	 * later activations in that gesture run at once.
	 */
	public boolean delayStarted;

	public AutoScrollListener(View view) {
		this.view = view;
		float density = Resources.getSystem().getDisplayMetrics().density;

		float[] maxVelocities = this.maxVelocities;
		// Converts 1575 dp per second into pixels per millisecond, rounding to whole pixels first;
		// at density 2 this is 3150 / 1000 = 3.15.
		maxVelocities[1] = maxVelocities[0] = (int) (1575.0F * density + 0.5F) / 1000.0F;

		float[] minVelocities = this.minVelocities;
		// Minimum of 315 dp per second in the same units; at density 2, 630 / 1000 = 0.63.
		minVelocities[1] = minVelocities[0] = (int) (density * 315.0F + 0.5F) / 1000.0F;

		// Type 1 also keeps full strength while the touch is outside the view, once scrolling is
		// active (see computeEdgeValue).
		edgeType = 1;

		float[] edgeMaxima = this.edgeMaxima;
		edgeMaxima[0] = Float.MAX_VALUE;
		edgeMaxima[1] = Float.MAX_VALUE;

		float[] edgeRatios = this.edgeRatios;
		// The outer 20 percent of each side counts as the edge region.
		edgeRatios[0] = 0.2F;
		edgeRatios[1] = 0.2F;

		float[] accelerations = this.accelerations;
		// Full edge strength gives 0.001 times the target view's size per millisecond, before
		// clamping.
		accelerations[0] = 0.001F;
		accelerations[1] = 0.001F;

		delayMillis = TAP_TIMEOUT;

		ScrollState state = this.state;
		// Speed ramps up over 500 ms; the ramp down after release lasts at most 500 ms.
		state.rampUpDuration = 500;
		state.rampDownDuration = 500;
	}

	/**
	 * 停止滚动
	 */
	public final void updateScrollState() {
		// No step has run yet, so there is nothing to ramp down; clearing active makes the pending
		// ScrollRunnable do nothing.
		if (this.needsStart) {
			this.active = false;
		} else {
			ScrollState state = this.state;
			long now = AnimationUtils.currentAnimationTimeMillis();
			int elapsed = (int) (now - state.startTime);
			int rampDownDuration = state.rampDownDuration;
			int duration = 0;
			// The ramp down lasts as long as scrolling has run, capped at rampDownDuration: a
			// release after 200 ms gives 200, after 900 ms gives 500, and a negative elapsed time
			// gives 0.
			if (elapsed > rampDownDuration) {
				duration = rampDownDuration;
			} else if (elapsed >= 0) {
				duration = elapsed;
			}
			state.duration = duration;
			// Progress at release, read before stopTime is set, so it comes from the ramp-up
			// branch; computeProgress later climbs from 1 minus this value to 1.
			state.scaleFactor = state.computeProgress(now);
			state.stopTime = now;
		}
	}

	/** Whether the target list can still scroll in the current vertical direction **/
	public boolean canScrollInDirection() {
		ScrollState state = this.state;
		float velocityY = state.velocityY;
		// Sign of the velocity: a zero velocity gives 0/0 = NaN, which casts to 0, so no scrolling
		// is reported.
		int verticalDirection = (int) (velocityY / Math.abs(velocityY));
		float velocityX = state.velocityX;
		int horizontalDirection = (int) (velocityX / Math.abs(velocityX));
		if (verticalDirection != 0) {
			ListView listView = ((ListViewAutoScrollHelper) this).mTarget;
			int count = listView.getCount();
			boolean canScroll;
			if (count != 0) {
				int childCount = listView.getChildCount();
				int firstVisiblePosition = listView.getFirstVisiblePosition();
				if (verticalDirection > 0) {
					// Down is possible while items lie past the last visible one or the last
					// child's bottom is below the list's height.
					canScroll = firstVisiblePosition + childCount < count
							|| listView.getChildAt(childCount - 1).getBottom() > listView.getHeight();
				} else {
					canScroll = verticalDirection < 0
							&& (firstVisiblePosition > 0 || listView.getChildAt(0).getTop() < 0);
				}
			} else {
				// An empty adapter can never scroll.
				canScroll = false;
			}
			if (canScroll) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (!this.enabled) {
			return false;
		} else {
			switch(event.getActionMasked()) {
				// ACTION_DOWN starts a new gesture: one cancel is due and the delay applies again.
				case 0:
					this.needsCancel = true;
					this.delayStarted = false;
					break;
				case 1:
				// ACTION_UP and ACTION_CANCEL start the ramp down; every action other than these
				// and ACTION_MOVE is ignored.
				case 3:
					this.updateScrollState();
					return false;
				case 2:
					break;
				default:
					return false;
			}

			// Position is measured against the touched view's size, while speed scales with the
			// target view's size.
			float targetVelocityX = this.computeTargetVelocity(0, event.getX(), (float)v.getWidth(), (float)this.view.getWidth());
			float targetVelocityY = this.computeTargetVelocity(1, event.getY(), (float)v.getHeight(), (float)this.view.getHeight());
			ScrollState scroller = this.state;
			scroller.velocityX = targetVelocityX;
			scroller.velocityY = targetVelocityY;
			// Arms scrolling once per active run, and only if the list can move in the chosen
			// direction.
			if (!this.active && this.canScrollInDirection()) {
				if (this.scrollRunnable == null) {
					this.scrollRunnable = new ScrollRunnable();
				}

				this.active = true;
				this.needsStart = true;
				// The first activation of a gesture waits delayMillis, the tap timeout by default;
				// later ones, or a delay of 0 or less, take the step at once.
				if (this.delayStarted || this.delayMillis <= 0) {
					this.scrollRunnable.run();
				} else {
					ViewCompat.postOnAnimationDelayed(this.view, this.scrollRunnable, this.delayMillis);
				}

				this.delayStarted = true;
			}
			// Returning false leaves every event to the view's own onTouchEvent.
			return false;
		}
	}

	/** 计算出像素移动的速度，根据用户触及和滑动的位置计算出对应的偏离值，最终确定像素的移动速度 **/
	public final float computeTargetVelocity(int direction, float coordinate, float positionSize, float windowSize) {
		// Edge region size for this axis, capped by edgeMaxima.
		float edgeSize = this.edgeRatios[direction] * positionSize;
		float clampedEdges = clamp(edgeSize, 0.0F, this.edgeMaxima[direction]);
		float topBoundary = this.computeEdgeValue(coordinate, clampedEdges);
		// Example: a touched height of 1000 and ratio 0.2 give a 200 px edge. At y = 950 the
		// near-top value is 0 and the near-bottom value is 1 − 50/200 = 0.75. The interpolator
		// turns 0.75 into 0.5625, times 1.0 for a 1000 px target, which is raised to the 0.63
		// minimum at density 2.
		float delta = this.computeEdgeValue(positionSize - coordinate, clampedEdges) - topBoundary;
		float v;
		if (delta < 0.0F) {
			v = -this.interpolator.getInterpolation(-delta);
			v = clamp(v, -1.0F, 1.0F);
		} else if (delta > 0.0F) {
			v = this.interpolator.getInterpolation(delta);
			v = clamp(v, -1.0F, 1.0F);
		} else {
			v = 0.0F;
		}

		// Away from both edges the velocity is exactly 0 and the minimum is not applied.
		if (v == 0.0F) {
			return 0.0F;
		} else {
			float acceleration = this.accelerations[direction];
			float minimum = this.minVelocities[direction];
			float maximum = this.maxVelocities[direction];
			float distance = acceleration * windowSize;
			// The magnitude is clamped to the minimum and maximum, and then the sign is restored.
			return v > 0.0F ? clamp(v * distance, minimum, maximum) : -clamp(-v * distance, minimum, maximum);
		}
	}

	public final float computeEdgeValue(float beginEdge, float endEdge) {
		// A zero edge region has no depth, and this also avoids dividing by zero.
		if (endEdge == 0.0F) {
			return 0.0F;
		} else {
			switch(this.edgeType) {
				default:
					return 0.0F;
				case 0:
				case 1:
					if (beginEdge < endEdge) {
						if (beginEdge >= 0.0F) {
							// Linear depth into the edge: 1 at the view's border, 0 at the inner
							// limit of the region.
							return 1.0F - beginEdge / endEdge;
						}

						// A touch beyond the border (negative) gets full strength only for type 1
						// while already scrolling; otherwise it gets 0.
						if (this.active && this.edgeType == 1) {
							return 1.0F;
						}
					}

					return 0.0F;
				case 2:
					if (beginEdge < 0.0F) {
						// Type 2 measures only how far outside the view the touch is: 100 px out
						// with a 200 px edge gives 0.5, with no cap here.
						return beginEdge / -endEdge;
					}

					return 0.0F;
			}
		}
	}

	public static float clamp(float value, float min, float max) {
		if (value > max) {
			return max;
		} else {
			return value < min ? min : value;
		}
	}

	/**
	 * Each run takes one step, then passes itself to ViewCompat.postOnAnimation with the view. It stops by clearing
	 * active.
	 */
	public class ScrollRunnable implements Runnable {
		@Override
		public void run() {
			AutoScrollListener scroller = AutoScrollListener.this;
			// Once active is cleared, the runnable returns without reposting, which ends the frame
			// loop.
			if (scroller.active) {
				if (scroller.needsStart) {
					scroller.needsStart = false;
					ScrollState startState = scroller.state;
					// Timing restarts at the first step rather than in onTouch, so any delay is
					// not counted in the ramp up.
					long startTime = startState.startTime = AnimationUtils.currentAnimationTimeMillis();
					startState.stopTime = -1L;
					startState.lastUpdateTime = startTime;
					startState.scaleFactor = 0.5F;
					startState.scrolledX = 0;
					startState.scrolledY = 0;
				}
				ScrollState scrollState = scroller.state;
				// Done once duration ms have passed after stopTime; stopTime stays -1 until
				// release.
				boolean isScrollFinished = scrollState.stopTime > 0L
						&& AnimationUtils.currentAnimationTimeMillis() > scrollState.stopTime + scrollState.duration;
				if (!isScrollFinished && scroller.canScrollInDirection()) {
					// Sends a single ACTION_CANCEL to the view at the first scrolling step of each
					// gesture.
					if (scroller.needsCancel) {
						scroller.needsCancel = false;
						long now = SystemClock.uptimeMillis();
						MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
						scroller.view.onTouchEvent(cancelEvent);
						cancelEvent.recycle();
					}
					// lastUpdateTime stays 0 until the start block above sets it.
					if (scrollState.lastUpdateTime == 0L) {
						throw new RuntimeException("Cannot compute scroll delta before calling start()");
					}
					long now = AnimationUtils.currentAnimationTimeMillis();
					float value = scrollState.computeProgress(now);
					long dt = now - scrollState.lastUpdateTime;
					scrollState.lastUpdateTime = now;
					// 4v − 4v² is 0 at v = 0 and at v = 1, and peaks at 1 for v = 0.5, so speed
					// rises during the ramp up and falls to 0 in the ramp down. Example: dt = 16
					// ms at v = 0.5 with velocityY 0.63 gives 10.08, truncated to 10 px.
					float scaleFactor = dt * (value * 4.0F + -4.0F * value * value);
					scrollState.scrolledX = (int) (scrollState.velocityX * scaleFactor);
					int scrolledY = scrollState.scrolledY = (int) (scaleFactor * scrollState.velocityY);
					((ListViewAutoScrollHelper) scroller).mTarget.scrollListBy(scrolledY);
					// Reposts itself for the next animation frame.
					ViewCompat.postOnAnimation(scroller.view, this);
				} else {
					// Stops when the ramp down is over or the list cannot move further.
					scroller.active = false;
				}
			}
		}
	}

	public static class ScrollState {
		public float scaleFactor;
		public int rampUpDuration;
		public int rampDownDuration;
		public int duration;
		public float velocityX;
		public float velocityY;
		public long lastUpdateTime;
		public long startTime;
		public long stopTime;
		public int scrolledX;
		public int scrolledY;

		public ScrollState() {
			// startTime MIN_VALUE makes every time count as after start, stopTime -1 marks no
			// release, and lastUpdateTime 0 marks never started.
			this.startTime = Long.MIN_VALUE;
			this.stopTime = -1L;
			this.lastUpdateTime = 0L;

			this.scrolledX = 0;
			this.scrolledY = 0;
		}

		public final float computeProgress(long currentTime) {
			if (currentTime < this.startTime) {
				return 0.0F;
			}
			float progress;
			// After release the value climbs linearly from 1 − scaleFactor to 1 over duration ms;
			// for example, scaleFactor 0.5 goes from 0.5 to 1.
			if (this.stopTime >= 0L && currentTime >= this.stopTime) {
				progress = AutoScrollListener.clamp((float)(currentTime - this.stopTime) / (float)this.duration, 0.0F, 1.0F);
				return this.scaleFactor * progress + (1.0F - this.scaleFactor);
			} else {
				// Before release the value goes linearly from 0 to 0.5 over rampUpDuration ms,
				// then stays at 0.5.
				progress = AutoScrollListener.clamp((float)(currentTime - this.startTime) / (float)this.rampUpDuration, 0.0F, 1.0F);
				return 0.5F * progress;
			}
		}
	}
}

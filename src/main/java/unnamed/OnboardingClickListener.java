/*
 * Click listener for onboarding views in which kind chooses the action: 0 sends
 * OnboardingStep.NEXT and 1 calls onSkip. Both actions are throttled against the last accepted
 * click time held in a LongRef, and any other kind throws.
 */
package unnamed;

import kotlin.jvm.internal.Ref.LongRef;

import android.view.View;

import com.elvera.azil.ui.onboarding.view.OnboardingActivity;

public final class OnboardingClickListener implements View.OnClickListener {
   public final int kind;
   public final long intervalMs;
   public final Object lastClick;
   public final Object activity;

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      switch (kind) {
         case 0:
            // The comparison is strict: with intervalMs 1000 and a last click at 5000, a click at
            // 6000 is ignored and one at 6001 runs. The stored time is updated only after the
            // action has run.
            if (System.currentTimeMillis() > this.intervalMs + ((LongRef) this.lastClick).element) {
               OnboardingActivity.getActivityViewModel((OnboardingActivity) this.activity).navigationEvents.setValue(OnboardingStep.NEXT);
               ((LongRef) this.lastClick).element = System.currentTimeMillis();
            }
            break;
         case 1:
            if (System.currentTimeMillis() > this.intervalMs + ((LongRef) this.lastClick).element) {
               OnboardingActivity.getActivityViewModel((OnboardingActivity) this.activity).onSkip();
               ((LongRef) this.lastClick).element = System.currentTimeMillis();
            }
            break;
         default:
            throw null;
      }
   }

   public OnboardingClickListener(int kind, long intervalMs, Object lastClick, Object activity) {
      this.kind = kind;
      this.intervalMs = intervalMs;
      this.lastClick = lastClick;
      this.activity = activity;
   }
}

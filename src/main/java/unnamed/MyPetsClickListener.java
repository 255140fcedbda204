/*
 * One listener class serves three buttons, chosen by the action code. Action 0 closes the activity
 * with a result, 1 finishes it, and 2 forwards the click to the view model's action handler. All
 * branches share a LongRef holding the last accepted click time, which drops repeated taps inside
 * the debounce window.
 */
package unnamed;

import android.view.View;

import com.elvera.azil.ui.pets.mypets.view.MyPetsActivity;

import kotlin.jvm.internal.Ref.LongRef;

public final class MyPetsClickListener implements View.OnClickListener {

        public final int action;
        public final long debounceMillis;
        public final Object lastClick;
        public final Object target;

        /**
         * lastClick must be a LongRef and target a MyPetsActivity, because both are cast on every
         * click.
         */
        public MyPetsClickListener(int action, long debounceMillis, Object lastClick, Object target) {
        this.action = action;
        this.debounceMillis = debounceMillis;
        this.lastClick = lastClick;
        this.target = target;
        }

        @Override
        public final void onClick(View view) {
        int action = this.action;
                if (action != 0) {
                if (action != 1) {
                if (action != 2) {
                // Any action code other than 0, 1 or 2 throws a NullPointerException when clicked.
                throw null;
                        }
                // A click is accepted only when now is later than the last click plus the
                // debounce. For example, with a last click at 1000 and a debounce of 500, a click
                // at 1400 is ignored, while one at 1501 runs and stores the current time.
                if (System.currentTimeMillis() > ((LongRef) this.lastClick).element + this.debounceMillis) {
                MyPetsViewModel petsViewModel = MyPetsActivity.viewModelOf((MyPetsActivity) this.target);
                petsViewModel.onActionClick();
                ((LongRef) this.lastClick).element = System.currentTimeMillis();
                        }
                } else if (System.currentTimeMillis() > ((LongRef) this.lastClick).element + this.debounceMillis) {
                 ((MyPetsActivity) this.target).finish();
                 ((LongRef) lastClick).element = System.currentTimeMillis();

                }
        } else if (System.currentTimeMillis() > ((LongRef) this.lastClick).element + this.debounceMillis) {
                 MyPetsActivity.closeWithResult((MyPetsActivity) this.target);
                 ((LongRef) this.lastClick).element = System.currentTimeMillis();
                        }
                 }
        }

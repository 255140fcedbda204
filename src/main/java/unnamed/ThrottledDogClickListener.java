/*
 * Click listener that calls a stored function with a stored Dog. Ids 0 and 1 do exactly the same
 * thing, and any other id throws.
 */
package unnamed;

import android.view.View;

import com.elvera.domain.model.dogs.Dog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.LongRef;

public final class ThrottledDogClickListener implements View.OnClickListener {
    public final int $id;
    public final long $interval;
    public final Object $lastClick;
    public final Object $listener;
    public final Object $var;

    /**
     * The LongRef holds the last handled click time, and the same one can be passed to several
     * listeners so they share one throttle window.
     */
    public ThrottledDogClickListener(int id, long interval, Object lastClick, Object listener, Object dog) {
        this.$id = id;
        this.$interval = interval;
        this.$lastClick = lastClick;
        this.$listener = listener;
        this.$var = dog;
    }

    // Both listener kinds ignore clicks that come within the interval of the last handled one.
    @Override
    public final void onClick(View view) {
        int id = this.$id;
        if (id != 0) {
            if (id != 1) {
                // Ids other than 0 and 1 throw a NullPointerException.
                throw null;
            }
            // The callback runs before the timestamp is updated, so if it throws, the next click
            // is not throttled.
            if (System.currentTimeMillis() > ((LongRef) this.$lastClick).element + this.$interval) {
                ((Function1) this.$listener).invoke((Dog) this.$var);
                ((LongRef) this.$lastClick).element = System.currentTimeMillis();
            }
            return;
        }
        if (System.currentTimeMillis() > ((LongRef) this.$lastClick).element + this.$interval) {
            ((Function1) this.$listener).invoke((Dog) this.$var);
            ((LongRef) this.$lastClick).element = System.currentTimeMillis();
        }
    }
}

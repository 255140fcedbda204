/*
 * Observer that forwards each value to a static NewsFeedFragment handler chosen by the index set
 * at construction. Index 0 sends a PetEffect to handleNewsState, 1 sends a NewsPostEvent to
 * handleEffect, and 2 sends a PetEffect to handleProgressState. Values are cast unchecked, and any
 * other index throws a NullPointerException.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class ForwardingConsumer<T> implements Observer<T> {
    public final int index;
    public final Object target;

    public ForwardingConsumer(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onChanged(T value) {
        int index = this.index;
        if (index != 0) {
            if (index != 1) {
                if (index == 2) {
                    PetEffect state = (PetEffect) value;
                    NewsFeedFragment.handleProgressState((NewsFeedFragment) this.target, state);
                    return;
                } else {
                    throw null;
                }
            } else {
                NewsPostEvent api = (NewsPostEvent) value;
                NewsFeedFragment.handleEffect((NewsFeedFragment) this.target, api);
                return;
            }
        } else {
            PetEffect state = (PetEffect) value;
            NewsFeedFragment.handleNewsState((NewsFeedFragment) this.target, state);
        }
    }
}

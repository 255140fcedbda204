/*
 * Click listener that passes its news item to a stored action but drops clicks that arrive within
 * the debounce window after the last accepted click. The last-click time is kept in a shared
 * LongRef, so listeners built on the same reference debounce together.
 */
package unnamed;

import android.view.View;

import com.elvera.domain.model.newsfeed.NewsItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.LongRef;

public final class DebouncedClickListener implements View.OnClickListener {
    public final LongRef clickState;
    public final long debounceMillis;
    public final NewsItem item;
    public final Function1 onClick;

    @Override
    public final void onClick(View view) {
        // The comparison is strict: with a 500 ms window and the last click at time T, a click at
        // T+500 is ignored and a click at T+501 runs.
        if (System.currentTimeMillis() > this.clickState.element + debounceMillis) {
            this.onClick.invoke(this.item);
            // The time is recorded after the action runs, so the window starts when the action
            // returns.
            this.clickState.element = System.currentTimeMillis();
        }
    }

    /**
     * Only the third function argument (the more button's action) is kept as the click action; the
     * others are ignored.
     */
    public DebouncedClickListener(LongRef longRef, long j, NewsItem newsItem, NewsItemViewHolder newsItemAction, boolean z, Function1 function1, Function1 function12, Function1 function13, Function1 function14, NewsItem newsItem2, Function1 function15) {
        this.clickState = longRef;
        this.debounceMillis = j;
        this.item = newsItem;
        this.onClick = function13;
    }
}

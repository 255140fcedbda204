/*
 * Throttled click handler for a news item. A click invokes the stored callback with the item only
 * if more than the interval has passed since the time in the shared LongRef, then stamps the
 * current time.
 */
package unnamed;

import android.view.View;

import com.elvera.domain.model.newsfeed.NewsItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.LongRef;

public final class ThrottledClickListener implements View.OnClickListener {
    public final LongRef lastClickTime;
    public final long intervalMillis;
    public final NewsItem item;
    public final Function1 callback;

    @Override
    public final void onClick(View view) {
        // With an interval of 1000 and a stamp of 5000, a click at 5800 is dropped, and one at
        // 6001 runs the callback and moves the stamp.
        if (System.currentTimeMillis() > this.lastClickTime.element + this.intervalMillis) {
            this.callback.invoke(this.item);
            // The stamp is taken after the callback, so the interval counts from when the callback
            // returned.
            this.lastClickTime.element = System.currentTimeMillis();
        }
    }

    public ThrottledClickListener(LongRef longRef, long j, NewsItem newsItem, NewsItemViewHolder binder, boolean z, Function1 function1, Function1 function12, Function1 function13, Function1 function14, NewsItem newsItem3, Function1 function15) {
        this.lastClickTime = longRef;
        this.intervalMillis = j;
        this.item = newsItem;
        this.callback = function14;
    }
}

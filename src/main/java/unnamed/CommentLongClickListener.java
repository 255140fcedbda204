/*
 * Long-press handler for a comment row. It invokes the listener with the comment only when the
 * comment is the user's own.
 */
package unnamed;

import android.view.View;

import com.elvera.domain.model.newsfeed.CommentItem;

import kotlin.jvm.functions.Function1;

public final class CommentLongClickListener implements View.OnLongClickListener {
    public final CommentItem comment;
    public final Function1 listener;

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        if (this.comment.isMyComment()) {
            this.listener.invoke(this.comment);
        }
        // Returns false even after invoking the listener, so the long click is not reported as
        // consumed.
        return false;
    }

    public CommentLongClickListener(CommentItem commentItem, Function1 listener) {
        this.comment = commentItem;
        this.listener = listener;
    }
}

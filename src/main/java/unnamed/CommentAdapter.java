/*
 * RecyclerView adapter for a list of comments. Each row is inflated from list_item_comment and
 * shows the comment text, the formatted date, the commenter's name and avatar. A long press on a
 * row reports that row's comment to the callback passed to the constructor. The list is public and
 * mutable, and the adapter never notifies itself of changes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvera.azil.R;
import com.elvera.domain.model.newsfeed.CommentItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CommentAdapter extends RecyclerView.Adapter {
    /**
     * Callers fill and change this list directly and must call the adapter's notify methods
     * themselves, or the rows and item count go out of step.
     */
    public final List<CommentItem> comments = new ArrayList<>();
    public final Function1<CommentItem, Unit> onLongClickListener;

    /**
     * A null callback throws here instead of failing later on a long press.
     */
    public CommentAdapter(Function1<? super CommentItem, Unit> onLongClick) {
        super();
        if (onLongClick != null) {
            this.onLongClickListener = (Function1<CommentItem, Unit>) onLongClick;
        } else {
            Intrinsics.checkNotNullParameter(null, "onLongClick");
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        return this.comments.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup != null) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_comment, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
            return new CommentViewHolder(inflate);
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CommentViewHolder holder = (CommentViewHolder) viewHolder;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        // The position must be within the list; get throws for an index that is out of range.
        CommentItem comment = this.comments.get(position);
        Function1<CommentItem, Unit> listener = this.onLongClickListener;
        if (comment == null) {
            Intrinsics.checkNotNullParameter(null, "comment");
            throw null;
        }
        if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "onLongClick");
            throw null;
        }
        TextView commentText = (TextView) holder._$_findCachedViewById(ViewIds.commentText);
        Intrinsics.checkExpressionValueIsNotNull(commentText, "commentText");
        commentText.setText(comment.getCommentText());
        TextView commentDate = (TextView) holder._$_findCachedViewById(ViewIds.commentDate);
        Intrinsics.checkExpressionValueIsNotNull(commentDate, "commentDate");
        commentDate.setText(ViewUtils.formatDate(comment.getCommentDate()));
        TextView commentUsername = (TextView) holder._$_findCachedViewById(ViewIds.commentUsername);
        Intrinsics.checkExpressionValueIsNotNull(commentUsername, "commentUsername");
        commentUsername.setText(comment.getCommenter().getName());
        // The icn_avatar drawable is passed along with the commenter's profile image to
        // ViewUtils.loadImage.
        ViewUtils.loadImage((CircleImageView) holder._$_findCachedViewById(ViewIds.userImage), comment.getCommenter().getProfileImage(), R.drawable.icn_avatar);
        // The listener is replaced on every bind, so a recycled row reports the comment it is
        // currently showing.
        holder.itemView.setOnLongClickListener(new CommentLongClickListener(comment, listener));
    }
}

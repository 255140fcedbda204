/*
 * Feeds a RecyclerView with news posts headed by one add-post row, binding text, images, like
 * state and click handlers into two kinds of holder. setPosts fills the adapter's own list and
 * puts the NewsItem EMPTY object at index 0. getItemViewType spots that object by reference and
 * returns a layout id, which onCreateViewHolder inflates and onBindViewHolder switches on.
 * setCommentsFor, updateLikes and removePost find posts by id in the same list, so list indexes
 * double as adapter positions. updateLikes and binding share the animateLikes flag, and binding
 * clears it after each news row.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvera.azil.App;
import com.elvera.azil.R;
import com.elvera.azil.ui.custom_views.ClickableFrameLayout;
import com.elvera.domain.model.newsfeed.CommentItem;
import com.elvera.domain.model.newsfeed.NewsItem;
import com.sackcentury.shinebuttonlib.ShineButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.koin.java.KoinJavaComponent;

public final class NewsFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When true, the next news row to be bound animates its like button. Both onBindViewHolder and
     * updateLikes set the flag back to false, so it affects at most one bind.
     */
    public boolean animateLikes;
    /**
     * This is the adapter's own list; setPosts copies the caller's posts into it rather than
     * keeping the caller's list. After setPosts, index 0 holds the EMPTY row and the caller's
     * posts follow in order.
     */
    public final List<NewsItem> posts;
    public final Function1<NewsItem, Unit> onPostClick;
    public final Function1<NewsItem, Unit> onMoreClick;
    public final Function1<NewsItem, Unit> onCommentsClick;
    public final Function1<NewsItem, Unit> onLikeClick;
    public final Function1<NewsItem, Unit> onLikesClick;
    /**
     * This field is not final, so it can be replaced. Each bind of the add-post row reads its
     * current value, so a replacement takes effect the next time that row is bound.
     */
    public Function0<Unit> onAddPostClick;

    public NewsFeedAdapter(Function1<? super NewsItem, Unit> onPostClick,
                           Function1<? super NewsItem, Unit> onMoreClick,
                           Function1<? super NewsItem, Unit> onCommentsClick,
                           Function1<? super NewsItem, Unit> onLikeClick,
                           Function1<? super NewsItem, Unit> likesNumberClicked,
                           Function0<Unit> addPost) {
        // These unchecked casts turn Function1<? super NewsItem, Unit> into the field type
        // Function1<NewsItem, Unit>. The caller's function objects are stored as they are.
        this.onPostClick = (Function1<NewsItem, Unit>) onPostClick;
        this.onMoreClick = (Function1<NewsItem, Unit>) onMoreClick;
        this.onCommentsClick = (Function1<NewsItem, Unit>) onCommentsClick;
        this.onLikeClick = (Function1<NewsItem, Unit>) onLikeClick;
        this.onLikesClick = (Function1<NewsItem, Unit>) likesNumberClicked;
        this.onAddPostClick = addPost;
        // The list starts empty, without the EMPTY row, so the RecyclerView shows nothing, not
        // even the add-post row, until setPosts runs.
        posts = new ArrayList<>();
    }

    /**
     * Replaces the whole list by clearing it and copying in the new posts, then redraws every row.
     * An empty argument still leaves one row, the add-post row. A null list goes to
     * Intrinsics.checkNotNullParameter, which throws and names the parameter list.
     */
    public final void setPosts(List<NewsItem> posts) {
        if (posts != null) {
            this.posts.clear();
            this.posts.addAll(posts);
            // This insert runs after addAll, so the EMPTY row lands ahead of the posts.
            // getItemViewType compares with ==, so this row renders as the add-post row only if
            // getEMPTY() returns this same object on every call.
            this.posts.add(0, NewsItem.Companion.getEMPTY());
            this.notifyDataSetChanged();
            return;
        }
        Intrinsics.checkNotNullParameter(null, "list");
        throw null;
    }

    /**
     * Sets comments on the first post whose id matches and leaves any later duplicate untouched. A
     * null id or null list is rejected through checkNotNullParameter, under the names postId and
     * comments.
     */
    public final void setCommentsFor(String id, List<CommentItem> commentItems) {
        if (id != null) {
            if (commentItems != null) {
                Iterator<NewsItem> iterator = this.posts.iterator();
                NewsItem item = null;

                while (iterator.hasNext()) {
                    NewsItem next = iterator.next();
                    // Intrinsics.areEqual compares with equals and accepts a null on either side.
                    if (Intrinsics.areEqual(next.getId(), id)) {
                        item = next;
                        break;
                    }
                }
                if (item != null) {
                    item.setComments(commentItems);
                }

                // The refresh covers the whole list because the loop does not keep the index of
                // the match. It also runs when no post matched.
                this.notifyDataSetChanged();
                return;
            }
            Intrinsics.checkNotNullParameter(null, "comments");
            throw null;
        }
        Intrinsics.checkNotNullParameter(null, "postId");
        throw null;
    }

    /**
     * Sets likers and like count on every post with a matching id, and whether the signed-in user
     * is among the likers.
     */
    public final void updateLikes(String postId, List likedBy) {
        if (postId != null) {
            if (likedBy != null) {
                int i = 0;
                // The size is read once before the loop. That is safe because the loop neither
                // adds nor removes items. Unlike setCommentsFor, every post with this id is
                // updated, and each one gets its own notifyItemChanged.
                int size = this.posts.size();

                for (i = 0; i < size; ++i) {
                    NewsItem post = this.posts.get(i);
                    if (Intrinsics.areEqual(post.getId(), postId)) {
                        post.setLikedBy(likedBy);
                        // The count comes from the new list, whatever the old value was. For
                        // example, three likers give a like count of 3.
                        post.setLikeCount(likedBy.size());
                        // The flag is cleared first, so checkIsFavorite starts from false. The
                        // email comes from the SharedPrefs instance that Koin supplies on each
                        // match.
                        post.setFavorite(false);
                        post.checkIsFavorite(KoinJavaComponent.get(SharedPrefs.class).getEmail());
                        // The flag is reset before the change notice, so the rebind that follows
                        // shows the new like state without animating it.
                        this.animateLikes = false;
                        // The loop index is the adapter position, because the EMPTY row sits in
                        // the same list at index 0.
                        this.notifyItemChanged(i);
                    }
                }

                return;
            }
            Intrinsics.checkNotNullParameter(null, "likedBy");
            throw null;
        }
        Intrinsics.checkNotNullParameter(null, "postId");
        throw null;
    }

    /**
     * Removes only the first post whose id matches and reports that one position as removed. The
     * early return stops the loop before it reads past the shortened list. When nothing matches,
     * both the list and the view stay as they were.
     */
    public final void removePost(NewsItem post) {
        if (post != null) {
            int size = this.posts.size();

            for (int i = 0; i < size; i++) {
                if (Intrinsics.areEqual(this.posts.get(i).getId(), post.getId())) {
                    this.posts.remove(i);
                    this.notifyItemRemoved(i);
                    return;
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "post");
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the add-post row, so after setPosts with n posts this returns n + 1.
        return this.posts.size();
    }

    @Override
    public int getItemViewType(int position) {
        NewsItem item = this.posts.get(position);
        // Layout ids serve as view types, so onCreateViewHolder can inflate the type value
        // directly. The test is by reference, not by equals.
        return item == NewsItem.Companion.getEMPTY() ? (R.layout.list_item_news_add_post) : (R.layout.list_item_news);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            // The switch uses the layout id from getItemViewType, so each case label is a layout
            // id.
            int type = this.getItemViewType(position);
            switch (type) {
                case R.layout.list_item_news_add_post:
                    AddPostViewHolder addPostViewHolder = (AddPostViewHolder) holder;
                    // This reads the callback at bind time, so the row uses whatever
                    // onAddPostClick held when it was last bound.
                    Function0<Unit> onAddPostClick = this.onAddPostClick;
                    View containerView = addPostViewHolder.containerView;
                    // Each bind installs a new listener with its own LongRef, starting at 0, and
                    // the value 1000. setOnClickListener replaces the listener left on a reused
                    // view, so no state carries over between binds.
                    Ref.LongRef lastAddPostClick = new Ref.LongRef();
                    lastAddPostClick.element = 0L;
                    containerView.setOnClickListener(new AddPostClickListener(lastAddPostClick, 1000L, onAddPostClick));
                    break;
                case R.layout.list_item_news:
                    // The position indexes posts directly, which is valid because getItemCount
                    // reports posts.size().
                    NewsItem item = this.posts.get(position);
                    NewsItemViewHolder newsHolder = (NewsItemViewHolder) holder;
                    // The flag is copied into a local before the reset at the end of this case.
                    // The like button and every listener made below therefore see the value that
                    // held when binding began.
                    boolean animateLikes = this.animateLikes;
                    Function1<NewsItem, Unit> onPostClick = this.onPostClick;
                    Function1<NewsItem, Unit> onMoreClick = this.onMoreClick;
                    Function1<NewsItem, Unit> onCommentsClick = this.onCommentsClick;
                    Function1<NewsItem, Unit> onLikeClick = this.onLikeClick;
                    Function1<NewsItem, Unit> onLikesClick = this.onLikesClick;

                    // These checks run on every bind. A null reports its parameter name, and a
                    // null onLikesClick is reported as likesNumberClicked.
                    if (item == null) {
                        Intrinsics.checkNotNullParameter(null, "item");
                        throw null;
                    } else if (onPostClick == null) {
                        Intrinsics.checkNotNullParameter(null, "onPostClick");
                        throw null;
                    } else if (onMoreClick == null) {
                        Intrinsics.checkNotNullParameter(null, "onMoreClick");
                        throw null;
                    } else if (onCommentsClick == null) {
                        Intrinsics.checkNotNullParameter(null, "onCommentsClick");
                        throw null;
                    } else if (onLikeClick == null) {
                        Intrinsics.checkNotNullParameter(null, "onLikeClick");
                        throw null;
                    } else if (onLikesClick == null) {
                        Intrinsics.checkNotNullParameter(null, "likesNumberClicked");
                        throw null;
                    } else {


                        TextView postText = (TextView) newsHolder.findView(R.id.postText);
                        Intrinsics.checkNotNullExpressionValue(postText, "postText");
                        postText.setText(item.getText());
                        TextView date = (TextView) newsHolder.findView(R.id.date);
                        Intrinsics.checkNotNullExpressionValue(date, "date");
                        date.setText(ViewUtils.formatDate(item.getCreatedAt()));
                        String authorImageUrl = item.getPublisher().getImage();
                        CircleImageView authorPhoto = (CircleImageView) newsHolder.findView(R.id.authorPhoto);
                        ViewUtils.loadImage(authorPhoto, authorImageUrl, R.drawable.icn_avatar);
                        String authorName = item.getPublisher().getName();
                        TextView author = (TextView) newsHolder.findView(R.id.author);
                        Intrinsics.checkNotNullExpressionValue(author, "author");
                        author.setText(authorName);
                        int commentsNumber = item.getComments().size();
                        TextView commentsNumberText = (TextView) newsHolder.findView(R.id.commentsNumber);
                        Intrinsics.checkNotNullExpressionValue(commentsNumberText, "commentsNumber");
                        View itemView = newsHolder.itemView;
                        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                        // commentsNumber is passed twice: once to choose the plural form and once
                        // as the format value. For example, 1 comment and 5 comments can use
                        // different forms.
                        commentsNumberText.setText(itemView.getResources().getQuantityString(R.plurals.quantity_comments, commentsNumber, commentsNumber));
                        List photoUrl = item.getPhoto();
                        List coverImages = item.getCoverImages();
                        // The overflow count is based on the photo list even when cover images are
                        // the ones shown below.
                        int imageCount = photoUrl.size();

                        TextView imagesCount;
                        // With more than three photos, the row shows a label for the extra ones
                        // plus an overlay. For example, 7 photos give an extra count of 4.
                        if (imageCount > 3) {
                            imagesCount = (TextView) newsHolder.findView(R.id.imagesCount);
                            Intrinsics.checkNotNullExpressionValue(imagesCount, "imagesCount");
                            // These strings come from the application's resources through
                            // App.getInstance(). The comment count above uses the row's itemView
                            // resources instead.
                            Resources resources = App.getInstance().getResources();
                            String imagesLeft;
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
                            String lang = locale.getLanguage();
                            Intrinsics.checkNotNullExpressionValue(lang, "Locale.getDefault().language");
                            // Croatian uses the plural resource; other languages pick a fixed string
                            if (!StringsKt.contains((CharSequence) lang, (CharSequence) "hr", true)) {
                                // The test reads imageCount before the -= inside the call lowers
                                // it by 3. Four photos pick quantity_images_other with 1. Five or
                                // more pick quantity_images_few; for example, 6 photos give 3.
                                if (imageCount != 4) {
                                    imagesLeft = resources.getString(R.string.quantity_images_few, imageCount -= 3);
                                    Intrinsics.checkNotNullExpressionValue(imagesLeft, "resources.getString(R.st…ages_few, imageCount - 3)");
                                } else {
                                    imagesLeft = resources.getString(R.string.quantity_images_other, imageCount -= 3);
                                    Intrinsics.checkNotNullExpressionValue(imagesLeft, "resources.getString(R.st…es_other, imageCount - 3)");
                                }
                            } else {
                                // The count is lowered once here and then passed twice, as the
                                // plural selector and as the format value. For example, 8 photos
                                // give 5.
                                imageCount -= 3;
                                imagesLeft = resources.getQuantityString(R.plurals.quantity_images, imageCount, imageCount);
                                Intrinsics.checkNotNullExpressionValue(imagesLeft, "resources.getQuantityStr…ount - 3, imageCount - 3)");

                            }
                            imagesCount.setText(imagesLeft);
                            imagesCount = (TextView) newsHolder.findView(R.id.imagesCount);
                            Intrinsics.checkNotNullExpressionValue(imagesCount, "imagesCount");
                            ViewUtils.show(imagesCount);

                            ImageView overlayImage = (ImageView) newsHolder.findView(R.id.overlayImage);
                            Intrinsics.checkNotNullExpressionValue(overlayImage, "overlayImage");
                            ViewUtils.show(overlayImage);
                        } else {
                            // With three or fewer photos, both the label and the overlay are set
                            // to gone. This clears a recycled row that showed them for a post with
                            // more photos.
                            imagesCount = (TextView) newsHolder.findView(R.id.imagesCount);
                            Intrinsics.checkNotNullExpressionValue(imagesCount, "imagesCount");
                            ViewUtils.gone(imagesCount);

                            ImageView overlayImage = (ImageView) newsHolder.findView(R.id.overlayImage);
                            Intrinsics.checkNotNullExpressionValue(overlayImage, "overlayImage");
                            ViewUtils.gone(overlayImage);
                        }

                        // Cover images take priority over photos. When a post has neither, the
                        // image area is hidden.
                        if (!coverImages.isEmpty()) {
                            newsHolder.showImages(coverImages);
                        } else if (!photoUrl.isEmpty()) {
                            newsHolder.showImages(photoUrl);
                        } else {
                            newsHolder.hideImages();
                        }

                        int likeCount = item.getLikeCount();
                        TextView likesNumber = (TextView) newsHolder.findView(R.id.likesNumber);
                        Intrinsics.checkNotNullExpressionValue(likesNumber, "likesNumber");
                        likesNumber.setText(ViewUtils.formatCount(likeCount));
                        ShineButton iconLike = (ShineButton) newsHolder.findView(R.id.iconLike);
                        // setChecked gets the local animateLikes, so only a bind that began with
                        // the flag set animates the change.
                        iconLike.setChecked(item.isFavorite(), animateLikes);
                        // On the user's own posts the like holder is made invisible, not gone, so
                        // it keeps its space in the layout. Other posts show it again, which
                        // undoes that state on a recycled row.
                        if (item.isMyPost()) {
                            ClickableFrameLayout iconLikeHolder = (ClickableFrameLayout) newsHolder.findView(R.id.iconLikeHolder);
                            Intrinsics.checkNotNullExpressionValue(iconLikeHolder, "iconLikeHolder");
                            ViewUtils.invisible(iconLikeHolder);
                        } else {
                            ClickableFrameLayout iconLikeHolder = (ClickableFrameLayout) newsHolder.findView(R.id.iconLikeHolder);
                            Intrinsics.checkNotNullExpressionValue(iconLikeHolder, "iconLikeHolder");
                            ViewUtils.show(iconLikeHolder);
                        }
                        // Each clickable view gets its own LongRef, starting at 0, and the value
                        // 1000, so the five listeners keep separate state. All five get the same
                        // item twice, the holder, the local animateLikes and the full set of
                        // callbacks. Which callback runs is decided inside each listener class.
                        final Ref.LongRef lastClick = new Ref.LongRef();
                        lastClick.element = 0L;
                        newsHolder.containerView.setOnClickListener(new PostClickListener(lastClick, 1000L, item, newsHolder, animateLikes, onPostClick, onLikeClick, onMoreClick, onCommentsClick, item, onLikesClick));
                        ClickableFrameLayout iconLikeHolderView = (ClickableFrameLayout) newsHolder.findView(R.id.iconLikeHolder);
                        Intrinsics.checkNotNullExpressionValue(iconLikeHolderView, "iconLikeHolder");
                        final Ref.LongRef lastLikeClick = new Ref.LongRef();
                        lastLikeClick.element = 0L;
                        iconLikeHolderView.setOnClickListener(new LikeClickListener(lastLikeClick, 1000L, item, newsHolder, animateLikes, onPostClick, onLikeClick, onMoreClick, onCommentsClick, item, onLikesClick));
                        ImageView moreButton = (ImageView) newsHolder.findView(R.id.moreButton);
                        final Ref.LongRef lastMoreClick = new Ref.LongRef();
                        lastMoreClick.element = 0L;
                        moreButton.setOnClickListener(new DebouncedClickListener(lastMoreClick, 1000L, item, newsHolder, animateLikes, onPostClick, onLikeClick, onMoreClick, onCommentsClick, item, onLikesClick));
                        TextView commentsNumberTextView = (TextView) newsHolder.findView(R.id.commentsNumber);
                        final Ref.LongRef lastCommentsClick = new Ref.LongRef();
                        lastCommentsClick.element = 0L;
                        commentsNumberTextView.setOnClickListener(new ThrottledClickListener(lastCommentsClick, 1000L, item, newsHolder, animateLikes, onPostClick, onLikeClick, onMoreClick, onCommentsClick, item, onLikesClick));
                        TextView likesNumber2 = (TextView) newsHolder.findView(R.id.likesNumber);
                        final Ref.LongRef lastLikesCountClick = new Ref.LongRef();
                        lastLikesCountClick.element = 0L;
                        likesNumber2.setOnClickListener(new LikesClickListener(lastLikesCountClick, 1000L, item, newsHolder, animateLikes, onPostClick, onLikeClick, onMoreClick, onCommentsClick, item, onLikesClick));
                        // The flag is cleared after one news row has been bound with it, so later
                        // binds do not animate.
                        this.animateLikes = false;
                    }
                // The news case has no break, so it falls through into default, which only breaks.
                default:
                    break;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout id from getItemViewType and is inflated as it is. attachToRoot
        // false leaves the RecyclerView to attach the view itself. Any type other than the
        // add-post layout gets a NewsItemViewHolder.
        if (parent != null) {
            View view;
            RecyclerView.ViewHolder viewHolder;
            switch (viewType) {
                case R.layout.list_item_news_add_post:
                    view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                    Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…viewType, parent, false)");
                    viewHolder = new AddPostViewHolder(view);
                    break;
                default:
                    view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                    Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…viewType, parent, false)");
                    viewHolder = new NewsItemViewHolder(view);
            }

            return viewHolder;
        } else {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
    }


}

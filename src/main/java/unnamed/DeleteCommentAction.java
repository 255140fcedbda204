/*
 * Action run with a CommentItem that opens a confirmation dialog for removing the comment captured
 * at construction. The dialog has a title and a formatted question. OK goes to
 * ConfirmClickListener with a DeleteCallback around this action and the captured comment, and
 * Cancel uses the shared DismissClickListener. invoke returns Unit at once and does not wait for
 * the user's choice.
 */
package unnamed;

import com.elvera.azil.R;
import com.elvera.azil.ui.feed.allstories.view.activity.NewsDetailsActivity;
import com.elvera.domain.model.newsfeed.CommentItem;

import java.util.Arrays;
import java.util.Locale;

public final class DeleteCommentAction extends Lambda implements Function1 {
    public final NewsDetailsActivity $activity;
    public final CommentItem $comment;

    public DeleteCommentAction(NewsDetailsActivity newsDetailsActivity, CommentItem commentItem) {
        super(1);
        this.$activity = newsDetailsActivity;
        this.$comment = commentItem;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is only checked for null. The dialog and deletion use the captured
        // $comment, not this argument.
        if (((CommentItem) obj) == null) {
            Intrinsics.throwParameterIsNull("it");
            throw null;
        }
        NewsDetailsActivity newsDetailsActivity = this.$activity;
        CommentItem commentItem = this.$comment;
        // DeleteCallback receives this action, which gives it access to the captured activity and
        // comment.
        DeleteCallback deleteCallback = new DeleteCallback(this);
        if (newsDetailsActivity == null) {
            Intrinsics.throwParameterIsNull("$this$showDeleteCommentDialog");
            throw null;
        }
        if (commentItem == null) {
            Intrinsics.throwParameterIsNull("comment");
            throw null;
        }
        // setCancelable(false) means back presses and outside taps do not close the dialog, so the
        // user must press OK or Cancel.
        AlertDialog.Builder titledBuilder = new AlertDialog.Builder(newsDetailsActivity).setCancelable(false).setTitle(newsDetailsActivity.getString(R.string.remove_comment_title));
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValue(locale, "Locale.getDefault()");
        String question = newsDetailsActivity.getString(R.string.comment_remove_confirmation_question);
        Intrinsics.checkExpressionValue(question, "getString(R.string.comme\u2026ve_confirmation_question)");
        // The question is formatted with no arguments under the default locale. Escapes are
        // resolved, so "%%" in the resource becomes "%". A specifier such as "%s" would throw
        // MissingFormatArgumentException.
        String message = String.format(locale, question, Arrays.copyOf(new Object[0], 0));
        Intrinsics.checkExpressionValue(message, "java.lang.String.format(locale, format, *args)");
        AlertDialog.Builder negativeButton = titledBuilder.setMessage(message).setPositiveButton(R.string.ok_button, new ConfirmClickListener(deleteCallback, commentItem)).setNegativeButton(R.string.cancel_button, DismissClickListener.INSTANCE);
        Intrinsics.checkExpressionValue(negativeButton, "AlertDialog.Builder(this…, _ -> dialog.dismiss() }");
        // The dialog is created and shown right away on the activity.
        negativeButton.create().show();
        return Unit.INSTANCE;
    }
}

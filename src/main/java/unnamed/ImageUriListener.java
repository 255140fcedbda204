/*
 * Completion listener that, when a profile task succeeds with a URI, stores that URI on the owning
 * dialog's news item view model. Failed tasks and null results or URIs leave the view model
 * unchanged.
 */
package unnamed;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class ImageUriListener<TResult> implements CloseListener<ProfileResult> {
    public final NewsMoreOptionsDialog owner;

    @Override
    public final void onComplete(ResultSnapshot<ProfileResult> result) {
        // A null task throws through Kotlin's null-parameter check.
        if (result == null) {
            Intrinsics.checkNotNullParameter(null, "task");
            throw null;
        }
        if (result.isSuccessful()) {
            NewsItemViewModel w2 = this.owner.getViewModel();
            ProfileResult result1 = result.getResult();
            Uri uri = result1 != null ? result1.getUri() : null;
            // A null view model throws even when the URI is null.
            if (w2 == null) {
                throw null;
            } else if (uri != null) {
                w2.imageUri = uri;
            }
        }
    }

    public ImageUriListener(NewsMoreOptionsDialog newsMoreOptionsDialog, Uri uri) {
        this.owner = newsMoreOptionsDialog;
    }
}

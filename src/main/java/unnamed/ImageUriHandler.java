/*
 * Handles an image Uri picked on the add-story screen. When the Uri has a path, it adds that path
 * both to the activity's view model and to the activity itself, then returns Unit.
 */
package unnamed;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.elvera.azil.ui.feed.addstory.view.activity.AddStoryActivity;

public final class ImageUriHandler extends Lambda implements Function1 {
    public final AddStoryActivity activity;

    public ImageUriHandler(AddStoryActivity addStoryActivity) {
        super(1);
        this.activity = addStoryActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        // A Uri without a path is ignored but still returns Unit. A null Uri fails the Kotlin
        // parameter check below, which throws.
        if (uri != null) {
            String path = uri.getPath();
            if (path != null) {
                StoryViewModel viewModel = this.activity.getViewModel();
                Intrinsics.checkExpressionValueIsNotNull(path, "this");
                viewModel.addImage(path);
                AddStoryActivity.addImage(this.activity, path);
            }
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}

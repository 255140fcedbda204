/*
 * Function callback that opens the news details activity's full-screen image viewer for the images
 * it receives, and returns Unit.
 */
package unnamed;

import com.elvera.azil.ui.feed.allstories.view.activity.NewsDetailsActivity;
import com.elvera.domain.model.ImagesData;

public final class ImagesDataHandler extends Lambda implements Function1 {
    public final NewsDetailsHolder owner;

    @Override
    public Object invoke(Object obj) {
        ImagesData imagesData = (ImagesData) obj;
        if (imagesData != null) {
            NewsDetailsActivity.openFullScreenImages(this.owner.this$0, imagesData);
            return Unit.INSTANCE;
        }
        // A null argument reaches throw null, which raises NullPointerException.
        throw null;
    }

    public ImagesDataHandler(NewsDetailsHolder owner) {
        super(1);
        this.owner = owner;
    }
}

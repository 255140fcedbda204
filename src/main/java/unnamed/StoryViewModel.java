/*
 * Keeps a StoryData draft for a new story and pushes UI state through errorLiveData. At creation
 * it sends the user's name and profile image. After each added image it sends add-button
 * visibility, and after each text change it sends publish-button enablement.
 */
package unnamed;

import com.elvera.data.networking.model.feed.body.StoryData;
import com.elvera.data.networking.model.feed.body.StoryDataKt;

import kotlin.jvm.internal.Intrinsics;

public final class StoryViewModel extends BaseViewModel<Object, StoryAction> {
    public final AddStoryUseCase addStoryUseCase;
    public StoryData storyData;

    public final void addImage(String uri) {
        if (uri == null) {
            Intrinsics.checkNotNullParameter(null, "uri");
            throw null;
        }

        // addImage does not check the count; only the button toggle reacts to it.
        storyData.getImages().add(uri);
        refreshAddButton();
    }

    public final void refreshAddButton() {
        // Visible while fewer than 5 images: 4 images gives true, 5 gives false.
        errorLiveData.setValue(new ToggleVisibility(storyData.getImages().size() < 5));
    }

    public StoryViewModel(AddStoryUseCase addStoryUseCase) {
        super();
        if (addStoryUseCase == null) {
            Intrinsics.checkNotNullParameter(null, "addStory");
            throw null;
        } else {
            this.addStoryUseCase = addStoryUseCase;
            storyData = new StoryData();
            errorLiveData.setValue(new SetUserData(getSharedPrefs().getName(), getSharedPrefs().getProfileImage()));
        }
    }

    /** The story's text; publishing is possible once there is some. */
    public final void onTextChanged(String text) {
        storyData.setText(text);
        errorLiveData.setValue(new TogglePublishButton(StoryDataKt.isValid(storyData)));
    }
}

package unnamed;

import com.elvera.data.networking.model.feed.body.StoryData;

public final class StoryViewModel extends BaseViewModel<Object, Action> {
    public final StoryApi storyApi;
    public StoryData storyData;

    /**
     * Appends an image and then recomputes whether more can be added.
     */
    public final void addImage(String uri) {
        if (uri == null) {
            Intrinsics.checkNotNullParameter("uri");
            throw null;
        }

        storyData.getImages().add(uri);
        refreshAddButton();
    }

    public final void refreshAddButton() {
        // The add button stays visible only while fewer than 5 images exist; at 5 it hides.
        actions.post(new ToggleVisibility(storyData.getImages().size() < 5));
    }

    public StoryViewModel(StoryApi storyApi) {
        super();
        if (storyApi == null) {
            Intrinsics.checkNotNullParameter("addStory");
            throw null;
        } else {
            this.storyApi = storyApi;
            // Starts with empty story data so addImage can append immediately.
            storyData = new StoryData(null, null, 3, null);
            // User name and image are posted once, at construction.
            actions.post(new SetUserData(getUser().getName(), getUser().getImage()));
        }
    }

    public static final MutableLiveData getState(StoryViewModel viewModel) {
        return viewModel.state;
    }
}

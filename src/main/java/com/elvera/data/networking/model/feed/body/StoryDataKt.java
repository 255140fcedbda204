/*
 * Helpers on StoryData: a validity check that requires only non-empty text, and a mapping that
 * turns the story's text into a NewPostRequest; both throw when given a null story.
 */
package com.elvera.data.networking.model.feed.body;

import com.elvera.domain.model.newsfeed.request.NewPostRequest;

import kotlin.jvm.internal.Intrinsics;

public final class StoryDataKt {

    public static final int MAX_STORY_IMAGES = 5;

    public static final boolean isValid(StoryData storyData) {
        if (storyData == null) {
            Intrinsics.checkNotNullParameter(null, "$this$isValid");
            throw null;
        } else if (storyData.getText().length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    public static final NewPostRequest mapToNewPostRequest(StoryData storyData) {
        if (storyData != null) {
            return new NewPostRequest(storyData.getText());
        }
        Intrinsics.checkNotNullParameter(null, "$this$mapToNewPostRequest");
        throw null;
    }
}

package unnamed;

import android.net.Uri;

import com.elvera.domain.model.HttpError;
import com.elvera.domain.model.newsfeed.NewsItem;

/**
 * Holds one news post and publishes effects for it; data must be set through setPost before any
 * accessor that reads it.
 */
public final class NewsItemViewModel extends BaseViewModel<NewsItem, ListItemBase> {

    public Uri imageUri;
    public NewsItem data;

    public final NewsInteractor newsFeedInteractor;

    public final ReportPostUseCase reportPostUseCase;

    public NewsItemViewModel(NewsInteractor newsFeedInteractor, ReportPostUseCase reportPostUseCase) {

        if (newsFeedInteractor == null) {
            NullChecks.throwParameterIsNull("newsFeedInteractor");
            throw null;
        }
        if (reportPostUseCase == null) {
            NullChecks.throwParameterIsNull("reportPostUseCase");
            throw null;
        }
        this.newsFeedInteractor = newsFeedInteractor;
        this.reportPostUseCase = reportPostUseCase;
    }

    /**
     * Throws rather than returning null when setPost has not run yet.
     */
    public static final NewsItem getData(NewsItemViewModel viewModel) {
        NewsItem data = viewModel.data;
        if (data == null) {
            NullChecks.throwUninitializedProperty("data");
            throw null;
        }
        return data;
    }

    public static final LiveValue getEvents(NewsItemViewModel viewModel) {
        return viewModel.events;
    }

    public static final void onPostReported(NewsItemViewModel viewModel) {
        LiveValue<ListItemBase> events = viewModel.events;
        NewsItem data = viewModel.data;
        if (data == null) {
            NullChecks.throwUninitializedProperty("data");
            throw null;
        }
        // Posting null right after the effect keeps a re-subscribing observer from replaying the
        // report confirmation.
        events.post(new PostReportedEffect(data));
        // clear the one-shot effect
        viewModel.events.post((ListItemBase) null);
    }

    /**
     * The loaded effect is posted before the content, so observers see the post owner check first.
     */
    public final void setPost(NewsItem newsItem) {

        if (newsItem == null) {
            NullChecks.throwParameterIsNull("post");
            throw null;
        }
        this.data = newsItem;
        LiveValue<ListItemBase> mutableLiveData = this.events;
        NewsItem newsItem2 = this.data;
        if (newsItem2 == null) {
            NullChecks.throwUninitializedProperty("data");
            throw null;
        }
        // Carries the current session's user id so the view can tell whether the viewer owns the
        // post.
        mutableLiveData.post(new PostLoadedEffect(newsItem2, getSession().getUserId()));
        this.events.post(new PostContent(newsItem.getId(), newsItem.getPhoto(), newsItem.getTitle(), newsItem.getText()));
    }

    public static final void handleError(NewsItemViewModel viewModel, HttpError error) {
        if (viewModel == null) {
            throw null;
        }
        // Error 110 asks for login and 422 means the report was refused; any other code shows the
        // server's message.
        int errorCode = error.getErrorCode();
        if (errorCode == 110) {
            viewModel.errors.post(LoginRequired.INSTANCE);
        } else if (errorCode == 422) {
            viewModel.events.post(ReportRejected.INSTANCE);
        } else {
            viewModel.errors.post(new ErrorMessage(error.getError()));
        }
    }

}

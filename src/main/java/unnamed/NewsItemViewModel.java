/*
 * View model for one news post: setPost stores the post and emits effects through errorLiveData,
 * and handleError maps HTTP errors to resultLiveData or errorLiveData. The static helpers read the
 * post, expose the event stream and emit a post-reported effect. Every read of data checks it and
 * throws an uninitialized-property exception if setPost has not run yet. imageUri is set from
 * outside, for example by a finished profile task.
 */
package unnamed;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.elvera.domain.model.HttpError;
import com.elvera.domain.model.newsfeed.NewsItem;

import kotlin.jvm.internal.Intrinsics;

public final class NewsItemViewModel extends BaseViewModel<NewsItem, ListItemBase> {

    public Uri imageUri;
    public NewsItem data;

    public final NewsInteractor newsFeedInteractor;

    public final ReportPostUseCase reportPostUseCase;

    /**
     * Both dependencies are required; a null throws through Kotlin's null-parameter check.
     */
    public NewsItemViewModel(NewsInteractor newsFeedInteractor, ReportPostUseCase reportPostUseCase) {

        if (newsFeedInteractor == null) {
            Intrinsics.checkNotNullParameter(null, "newsFeedInteractor");
            throw null;
        }
        if (reportPostUseCase == null) {
            Intrinsics.checkNotNullParameter(null, "reportPostUseCase");
            throw null;
        }
        this.newsFeedInteractor = newsFeedInteractor;
        this.reportPostUseCase = reportPostUseCase;
    }

    /**
     * Throws if called before setPost has stored a post.
     */
    public static final NewsItem getData(NewsItemViewModel viewModel) {
        NewsItem data = viewModel.data;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
        return data;
    }

    /**
     * Returns the same LiveData that carries errors, so effects and report errors share one
     * stream.
     */
    public static final MutableLiveData<ListItemBase> getEvents(NewsItemViewModel viewModel) {
        return viewModel.errorLiveData;
    }

    public static final void onPostReported(NewsItemViewModel viewModel) {
        MutableLiveData<ListItemBase> events = viewModel.errorLiveData;
        NewsItem data = viewModel.data;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
        // setValue delivers to active observers straight away, so they see this effect before the
        // reset below replaces it.
        events.setValue(new PostReportedEffect(data));
        // clear the one-shot effect
        viewModel.errorLiveData.setValue((ListItemBase) null);
    }

    public final void setPost(NewsItem newsItem) {

        if (newsItem == null) {
            Intrinsics.checkNotNullParameter(null, "post");
            throw null;
        }
        // Stored before the effects are built, so the check below passes for any non-null post.
        this.data = newsItem;
        MutableLiveData<ListItemBase> mutableLiveData = this.errorLiveData;
        NewsItem newsItem2 = this.data;
        if (newsItem2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
        // Two values are set in a row, the loaded effect with the current user id and then the
        // post content; LiveData keeps only the latest value, so an observer that becomes active
        // later sees only the content.
        mutableLiveData.setValue(new PostLoadedEffect(newsItem2, getSharedPrefs().getUserId()));
        this.errorLiveData.setValue(new PostContent(newsItem.getId(), newsItem.getPhoto(), newsItem.getTitle(), newsItem.getText()));
    }

    /**
     * A null view model throws; a null error throws when its code is read.
     */
    public static final void handleError(NewsItemViewModel viewModel, HttpError error) {
        if (viewModel == null) {
            throw null;
        }
        // Error 110 is no internet and 422 means the report was refused; any other code shows the
        // server's message.
        int errorCode = error.getErrorCode();
        if (errorCode == 110) {
            viewModel.resultLiveData.setValue(NoInternet.INSTANCE);
        } else if (errorCode == 422) {
            viewModel.errorLiveData.setValue(ReportRejected.INSTANCE);
        } else {
            // Example: code 500 posts a ServerError holding the error text from the response.
            viewModel.resultLiveData.setValue(new ServerError(error.getError()));
        }
    }

}

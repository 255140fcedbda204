/*
 * Passes news fetch requests unchanged to a NewsFeedRepository, returning whatever the repository
 * returns for the given continuation.
 */
package unnamed;

import com.elvera.domain.model.Result;

public final class NewsRepositoryDelegate implements NewsFetcher {
    public final NewsFeedRepository newsRepository;

    @Override
    public Object fetchNews(String category, boolean forceRefresh, Continuation<? super Result<Unit>> completion) {
        return newsRepository.fetchNews(category, forceRefresh, completion);
    }

    public NewsRepositoryDelegate(NewsFeedRepository newsRepository) {
        // A null repository goes to Intrinsics.checkNotNullParameter and is never stored.
        if (newsRepository == null) {
            Intrinsics.checkNotNullParameter(null, "newsRepository");
            throw null;
        }
        this.newsRepository = newsRepository;
    }
}

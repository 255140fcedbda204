/*
 * Bridges an asynchronous HTTP call to a CompletableFuture. A successful response completes it
 * with the body, and a non-success status completes it with an HttpException. A transport failure
 * completes it with the thrown error.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;

public class CompletableFutureCallback implements ApiCallbackInterface {

    @Override
    public void onResponse(CancelDelegate subscriptionHandler, HttpResponse response) {
        if (response.isSuccessful()) {
            future.complete(response.body);
        } else {
            future.completeExceptionally(new HttpException(response));
        }
    }

    @Override
    public void onFailure(CancelDelegate call, Throwable throwable) {
        future.completeExceptionally(throwable);
    }

    public CompletableFutureCallback(FutureAdapterFactory.HttpCallBuilder rCallBuilder, CompletableFuture future) {
        this.future = future;
    }

    public final CompletableFuture future;
}

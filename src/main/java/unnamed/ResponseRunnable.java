/*
 * Delivers a response to the wrapped callback on the executor thread. Cancellation is checked only
 * at delivery time, so a cancel that arrives while this runnable waits in the queue still turns
 * the response into a failure.
 */
package unnamed;

import java.io.IOException;

public class ResponseRunnable implements Runnable {

    public final ExecutorCallback executorCallback;

    public final HttpResponse response;

    public ResponseRunnable(ExecutorCallback executorCallback, HttpResponse response) {
        this.executorCallback = executorCallback;
        this.response = response;
    }

    @Override
    public void run() {
        // A canceled delegate is reported as failed with IOException("Canceled") rather than
        // passed on.
        if (executorCallback.owner.delegate.isCanceled()) {
            executorCallback.callback.onFailure(executorCallback.owner, new IOException("Canceled"));
        } else {
            executorCallback.callback.onResponse(executorCallback.owner, response);
        }
    }
}

/*
 * Status listener that completes a task from a pending result. On success it reads the result
 * without waiting, passes it through the result mapper and sets the mapped value on the holder's
 * task. On failure it turns the status into an ApiException and fails the task with it.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.concurrent.TimeUnit;

public final class PendingResultCallback implements PendingResult.StatusListener {

    public final PendingResult pendingResult;

    public final ResultHolder resultHolder;

    public final ResultConversion.ResultMapper resultMapper;

    public final ResultConversion.StatusMapper statusMapper;

    public PendingResultCallback(PendingResult pendingResult, ResultHolder resultHolder, ResultConversion.ResultMapper resultMapper, ResultConversion.StatusMapper statusMapper) {
        this.pendingResult = pendingResult;
        this.resultHolder = resultHolder;
        this.resultMapper = resultMapper;
        this.statusMapper = statusMapper;
    }

    @Override
    public final void onComplete(Status status) {
        if (status.isSuccess()) {
            PendingResult pending = this.pendingResult;
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            BasePendingResult basePendingResult = (BasePendingResult) pending;
            // Throws with the consumed message if the check fails.
            ViewUtils.checkState(!basePendingResult.j, "Result has already been consumed.");
            ViewUtils.checkState(true, "Cannot await if then() has been called.");
            try {
                // The wait uses a zero timeout, so it never blocks; if it returns false, the
                // result is forced to fail with RESULT_TIMEOUT unless it is already ready.
                if (!basePendingResult.d.await(0L, timeUnit)) {
                    basePendingResult.forceFailureUnlessReady(Status.RESULT_TIMEOUT);
                }
            } catch (InterruptedException unused) {
                // An interrupt while waiting forces RESULT_INTERRUPTED in the same way.
                basePendingResult.forceFailureUnlessReady(Status.RESULT_INTERRUPTED);
            }
            // Throws if no result is ready even after the forced failure.
            ViewUtils.checkState(basePendingResult.isReady(), "Result is not ready.");
            Result result = basePendingResult.b();
            ResultHolder holder = this.resultHolder;
            // The mapper turns the raw result into the value the task completes with.
            Object converted = this.resultMapper.map(result);
            holder.task.setResult(converted);
            return;
        }
        ResultHolder holder = this.resultHolder;
        // Any status that is not a success ends the task with an exception.
        ApiException exception = ViewUtils.toApiException(status);
        holder.task.setException(exception);
    }
}

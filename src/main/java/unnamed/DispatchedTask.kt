/*
 * Resumes a continuation on a worker and reports any errors. Subclasses supply the continuation
 * through getDelegate and its state through takeState. run takes that state, installs the
 * continuation's thread context and resumes it in one of three ways: with a cancellation, with the
 * state's exception or with the successful result. It then restores the context and runs
 * taskContext.afterTask. Any throwable from these steps goes to handleFatalException.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal abstract class DispatchedTask<in T>(
    @JvmField public var resumeMode: Int
) : Task() {
    /**
     * Called when this task was cancelled while it was being dispatched.
     */
    public open fun handleException(state: Any?, cause: Throwable) {}

    /**
     * Returns the continuation this task resumes.
     */
    internal abstract fun getDelegate(): Continuation<T>

    /**
     * Returns the state to resume the continuation with.
     */
    internal abstract fun takeState(): Any?

    public final override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            val delegate = getDelegate() as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val context = continuation.context
            val state = takeState() // NOTE: Must take state in any case, even if cancelled
            // The returned value must be handed back to restoreThreadContext in the finally below,
            // so the context is restored even if resuming throws.
            val countOrElement = updateThreadContext(context, delegate.countOrElement)
            try {
                val exception = (state as? CompletedExceptionally)?.cause
                // The job is looked up only for a non-exceptional state in a cancellable mode, so
                // an exceptional state is always resumed with its own cause.
                val job = if (exception == null && isCancellableMode(resumeMode)) context[Job] else null
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    // handleException sees the taken state before the continuation is failed with
                    // the job's cancellation exception.
                    handleException(state, cause)
                    continuation.resumeWith(Result.failure(recoverStackTrace(cause, continuation)))
                } else {
                    if (exception != null) {
                        continuation.resumeWithException(exception)
                    } else {
                        continuation.resume(getSuccessfulResult(state))
                    }
                }
            } finally {
                restoreThreadContext(context, countOrElement)
            }
        } catch (e: Throwable) {
            // Failures are held rather than rethrown so that afterTask still runs in the finally.
            fatalException = e
        } finally {
            // runCatching keeps an afterTask failure from escaping run and passes it on as the
            // second argument.
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }

    internal fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        // When both are present, the afterTask failure is attached as suppressed to the main one.
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        // At least one argument is non-null here, so the !! below cannot fail.
        val cause = exception ?: finallyException
        val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!
        )
        handleCoroutineException(getDelegate().context, reason)
    }

    /**
     * The cast is unchecked, so a wrongly typed state only fails where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    public open fun <T> getSuccessfulResult(state: Any?): T =
        state as T
}

/*
 * Runs a suspend lambda with receiver R as a hand-written continuation built on the stdlib's
 * internal ContinuationImpl, which is why the visibility checks are suppressed. Its label field
 * acts as a state machine that starts the block on the first resume, returns its result on the
 * second and rejects any later resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
private class ReceiverCoroutine<T, R>(
    parentCoroutine: Continuation<*>,
    parentContext: CoroutineContext,
    uCont: Continuation<T>,
    context: CoroutineContext,
    private val block: suspend R.() -> T,
    private val receiver: R
) : ContinuationImpl(uCont as Continuation<Any?>, context) {
    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            // Rethrows a failed incoming result before the block starts, so it never runs after an
            // error.
            result.getOrThrow()
            (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
        }
        1 -> {
            label = 2
            // Gives back the block's result, or rethrows its failure.
            result.getOrThrow()
        }
        else -> error("This coroutine had already completed")
    }
}

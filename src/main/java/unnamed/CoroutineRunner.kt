@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Continuation that starts [block] with [receiver] on its first resume
 * and hands back the block's result on the second one.
 */
class CoroutineRunner(
    completion: Continuation<Any?>,
    continuation: Continuation<Any?>,
    val block: Function2<Any?, Any?, Any?>,
    val receiver: Any?,
) : RestrictedContinuationImpl(continuation) {
    var label = 0

    /**
     * Each resume moves label forward once; a third call throws, so the block never runs twice.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                // The block may suspend and later resume this continuation with its value,
                // reaching label 1.
                block.invoke(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}

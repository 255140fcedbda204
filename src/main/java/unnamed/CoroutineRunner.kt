package unnamed

/**
 * Continuation that starts [block] with [receiver] on its first resume
 * and hands back the block's result on the second one.
 */
class CoroutineRunner(
    completion: jg2<Any?>,
    continuation: jg2<Any?>,
    val block: fh2<Any?, Any?, Any?>,
    val receiver: Any?,
) : xg2(continuation) {
    var label = 0

    /**
     * Each resume moves label forward once; a third call throws, so the block never runs twice.
     */
    override fun c(result: Any?): Any? {
        return when (label) {
            0 -> {
                label = 1
                k11.f(result)
                // The block may suspend and later resume this continuation with its value,
                // reaching label 1.
                block.a(receiver, this)
            }
            1 -> {
                label = 2
                k11.f(result)
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}

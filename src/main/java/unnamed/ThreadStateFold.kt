/*
 * Both instances act as fold steps over one shared ThreadState. Its index advances only on
 * ThreadContextElements, so the nth value saved belongs to the nth such element.
 */
package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal class ThreadStateFold private constructor(
    private val mode: Int
) : Function2<ThreadState, CoroutineContext.Element, ThreadState> {

    companion object {
        val restorer = ThreadStateFold(0)
        val updater = ThreadStateFold(1)
    }

    // Mode 0 restores each saved value in order, mode 1 saves each updated value in order.
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        when (mode) {
            0 -> {
                // Restoring needs index reset to 0 first and the same element order that the
                // update fold used.
                if (element is ThreadContextElement<*>) {
                    (element as ThreadContextElement<Any?>).restoreThreadContext(state.ctx, state.values[state.index++])
                }
            }

            1 -> {
                if (element is ThreadContextElement<*>) {
                    val value = element.updateThreadContext(state.ctx)
                    state.values[state.index++] = value
                }
            }
        }
        return state
    }
}

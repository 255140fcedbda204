package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

private val zeroMarker = Marker("ZERO")

private val countFold: (Any?, CoroutineContext.Element) -> Any? = ThreadCountFold
private val elementFinder: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = ThreadElementFinder
private val stateUpdater: (ThreadState, CoroutineContext.Element) -> ThreadState = ThreadStateFold.updater
private val stateRestorer: (ThreadState, CoroutineContext.Element) -> ThreadState = ThreadStateFold.restorer

/**
 * Returns 0 when this context has no thread context elements, the element itself
 * when it has exactly one, and otherwise their count.
 */
internal fun CoroutineContext.countThreadElements(): Any {
    // The fold starts at 0 and never yields null, so the non-null assertion holds.
    return fold(0, countFold)!!
}

/** Restores thread context from the parent coroutine state to state that was preserved with [updateThreadContext]. */
internal fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    // zeroMarker means no element was updated, so there is nothing to restore.
    if (oldState === zeroMarker) return
    if (oldState is ThreadState) {
        // The index is reset so the restorer reads the values in the same fold order the updater
        // wrote them.
        oldState.index = 0
        fold(oldState, stateRestorer)
    } else {
        // With exactly one element, oldState is that element's own saved value.
        val element = fold(null, elementFinder) as ThreadContextElement<Any?>
        element.restoreThreadContext(this, oldState)
    }
}

/**
 * Updates all thread context elements associated with this coroutine context
 * and returns the old state to later restore it with [restoreThreadContext].
 */
internal fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    // A null oldState means the count is computed here rather than passed in.
    val resolvedState: Any = oldState ?: countThreadElements()
    return when {
        resolvedState === 0 -> zeroMarker
        // Two or more elements: for example, 3 elements give a ThreadState holding 3 saved values,
        // in fold order.
        resolvedState is Int -> fold(ThreadState(this, resolvedState), stateUpdater)
        else -> {
            (resolvedState as ThreadContextElement<Any?>).updateThreadContext(this)
        }
    }
}

package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object ThreadCountFold : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(state: Any?, element: CoroutineContext.Element): Any? {
        // A non-Int state means one element was already seen, so counting resumes from 1.
        val count = state as? Int ?: 1
        return if (element is ThreadContextElement<*>) { // slow path
            // For example, 0 becomes the element itself, an element becomes 2, and 2 becomes 3.
            if (count == 0) element else count + 1
        } else {
            state // fast path -- don't do anything with non thread context elements
        }
    }
}

/*
 * Counts users of an event loop, queues dispatched tasks in a growable ring buffer, and shuts the
 * loop down when the count drops to zero. advanceTime and decreaseTime must be paired: a confined
 * use adds 1 and an unconfined use adds 2^32 to timeNanos, so the low bits count confined uses and
 * the high bits count unconfined ones. enqueue and processNextEvent share the buffer's head and
 * tail.
 */
package unnamed

internal abstract class EventLoop : EventLoopBase() {
    @JvmField
    var timeNanos = 0L

    fun delta(unconfined: Boolean) = if (unconfined) DELTA_UNCONFINED else DELTA_CONFINED

    @JvmField
    var shutdownRequested = false

    @JvmField
    var taskQueue: ArrayQueue<DispatchedTask<*>>? = null

    fun enqueue(task: DispatchedTask<*>) {
        val queue = taskQueue ?: ArrayQueue<DispatchedTask<*>>().also { taskQueue = it }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // Wraps the index by masking with size - 1, which assumes a power-of-two length; with
        // length 16, tail 15 becomes 0.
        val newTail = elements.size - 1 and tail + 1
        queue.tail = newTail
        val head = queue.head
        if (newTail == head) {
            // Queue is full: double the array and move the wrapped part behind the head part
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            // Example with length 16 and head 5: slots 5..15 move to 0..10, slots 0..4 move to
            // 11..15, and the new tail 16 is the first free slot.
            elements.copyInto(newElements, startIndex = head)
            elements.copyInto(newElements, elements.size - head, endIndex = head)
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    fun advanceTime(unconfined: Boolean) {
        timeNanos += delta(unconfined)
        if (!unconfined)
            shutdownRequested = true
    }

    /**
     * True once at least one unconfined use is counted, since one such use alone reaches 2^32.
     */
    fun isReady() = timeNanos >= delta(true)

    fun processNextEvent(): Boolean {
        val queue = taskQueue ?: return false
        val head = queue.head
        val tail = queue.tail
        var task: DispatchedTask<*>? = null
        if (head != tail) {
            val elements = queue.elements
            val element = elements[head]
            elements[head] = null
            queue.head = head + 1 and elements.size - 1
            task = element as DispatchedTask<*>
        }
        if (task != null) {
            task.run()
            return true
        }
        return false
    }

    fun decreaseTime(unconfined: Boolean) {
        timeNanos -= delta(unconfined)
        val remaining = timeNanos
        if (remaining > 0L) return
        if (Debug.assertionsEnabled && remaining != 0L) throw AssertionError()
        // Shutdown happens only if a confined use was recorded at some point; loops used only
        // unconfined stay running at zero.
        if (shutdownRequested) {
            // Shut the loop down: close the task queue, drain it and reschedule the delayed tasks
            val impl = this as EventLoopImpl
            CurrentLoop.threadLocal.set(null)
            impl._isCompleted = 1
            if (Debug.assertionsEnabled && impl._isCompleted == 0) throw AssertionError()
            while (true) {
                val queue = impl._queue
                if (queue == null) {
                    if (!EventLoopImpl.queueUpdater.compareAndSet(impl, null, QueueSymbols.closedEmpty)) continue
                } else if (queue is TaskQueueCore<*>) {
                    queue.close()
                } else if (queue !== QueueSymbols.closedEmpty) {
                    val core = TaskQueueCore<Runnable>(8, true)
                    core.addLast(queue as Runnable)
                    if (!EventLoopImpl.queueUpdater.compareAndSet(impl, queue, core)) continue
                }
                break
            }
            // Runs the remaining events until runNextEvent returns a positive value.
            while (impl.runNextEvent() <= 0L) {}
            // One timestamp is taken for rescheduling every delayed task.
            val nanoTime = System.nanoTime()
            while (true) {
                val delayed = impl._delayed as EventLoopImpl.DelayedTaskQueue? ?: return
                val delayedTask = delayed.removeFirstOrNull() as EventLoopImpl.DelayedTask? ?: break
                impl.reschedule(nanoTime, delayedTask)
            }
        }
    }

    protected companion object {
        const val DELTA_CONFINED = 1L shl 0
        const val DELTA_UNCONFINED = 1L shl 32
    }
}

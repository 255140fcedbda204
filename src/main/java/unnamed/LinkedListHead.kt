/*
 * Head node of a circular linked list that always reports itself active and returns itself as its
 * own list. When Debug is enabled, toString prints the items that follow it.
 */
package unnamed

internal class LinkedListHead : LinkedListNode(), ListHeadMarker {
    // Lists every item after this head, for debug output.
    internal fun describeState(state: String): String {
        val sb = StringBuilder("List{").append(state).append("}[")
        var first = true
        var cur = this.next() as ListNode
        // The list is circular, so the walk stops on coming back to the head. Nodes that are not
        // ListItem are skipped, and commas go only between printed items.
        while (cur != this) {
            if (cur is ListItem<*>) {
                if (first) first = false else sb.append(", ")
                sb.append(cur)
            }
            cur = cur.nextNode()
        }
        sb.append("]")
        return sb.toString()
    }

    override fun toString(): String = if (Debug.enabled) describeState("Active") else super.toString()

    override val isActive: Boolean
        get() = true

    override fun list(): LinkedListHead = this
}

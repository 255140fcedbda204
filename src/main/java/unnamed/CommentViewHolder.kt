package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A comment row of the post details. */
class CommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each call searches itemView again; no lookup is cached.
     */
    fun `_$_findCachedViewById`(id: Int): View? = itemView.findViewById(id)
}

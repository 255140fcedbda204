/*
 * Lists every InfoOption as a titled row, taking both count and order straight from the enum, and
 * passes the tapped option to onOptionClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvera.azil.R

/** The info desk's options, in order; a tap hands the option to the listener. */
class InfoDeskAdapter(private val onOptionClick: (InfoOption) -> Unit) : RecyclerView.Adapter<InfoDeskAdapter.OptionHolder>() {

    /**
     * Four rows, one per constant; adding a constant adds a row.
     */
    override fun getItemCount() = InfoOption.values().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OptionHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_info_desk, parent, false))

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        // Row order follows declaration order, so reordering the constants reorders the list.
        val option = InfoOption.values()[position]
        holder.title.setText(option.titleRes)
        // The option is captured when the row is bound and handed over on the click.
        holder.itemView.setOnClickListener { onOptionClick(option) }
    }

    class OptionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.titleInfo)
    }
}

enum class InfoOption(val titleRes: Int) {
    SPONSORS(R.string.sponsors_title),
    PRIVACY_POLICY(R.string.privacy_policy),
    TERMS(R.string.terms),
    VOLUNTEER(R.string.volunteer_title)
}

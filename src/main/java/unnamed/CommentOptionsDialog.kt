/*
 * Holds a bottom sheet of comment options and a dialog that lists a post's likers.
 * CommentOptionsDialog fills OptionTitlesAdapter with three string resources. On a tap it
 * dismisses itself before acting: edit goes to the view model it shares with the details screen,
 * delete asks for confirmation first, and report calls back. LikesDialogFactory puts the post in
 * the arguments under the key that LikesDialog reads.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvera.azil.R
import com.elvera.domain.model.newsfeed.CommentItem
import com.elvera.domain.model.newsfeed.NewsItem
import kotlinx.android.synthetic.main.bottom_dialog_options.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.ViewUtils.onClick
import unnamed.ViewUtils.showDialog

/** A comment's options: edit it in the details' input, delete it (after asking) or report it. */
class CommentOptionsDialog(val onDelete: () -> Unit, val onReport: () -> Unit) : BaseBottomSheetDialogFragment() {

    /**
     * Read from the arguments on first use; without an argument under "bundle_item" the cast
     * throws.
     */
    private val comment by lazy { arguments?.getSerializable("bundle_item") as CommentItem }
    private val viewModel by sharedViewModel<NewsFeedDetailsViewModel>()

    override fun getLayoutId() = R.layout.bottom_dialog_options

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        close.onClick { dismissAllowingStateLoss() }
        profileOptions.layoutManager = LinearLayoutManager(context)
        profileOptions.adapter = OptionTitlesAdapter(listOf(R.string.comment_option_edit, R.string.comment_option_delete, R.string.comment_option_report)) { option ->
            dismissAllowingStateLoss()
            // Options are told apart by their string resource id, so any id other than edit or
            // delete counts as report.
            when (option) {
                R.string.comment_option_edit -> viewModel.editComment(comment)
                // onDelete runs only from the confirmation dialog's callback.
                R.string.comment_option_delete -> showDialog(requireActivity(), getString(R.string.remove_comment_title),
                    getString(R.string.comment_remove_confirmation_question)) { onDelete() }
                else -> onReport()
            }
        }
    }
}

/** A bottom sheet's options, by their titles. */
class OptionTitlesAdapter(val options: List<Int>, val onOption: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_item_bottom_sheet_option, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).setText(options[position])
        // Hands back the title's resource id, which also serves as the option's identity.
        holder.itemView.onClick { onOption(options[position]) }
    }
}

/** Who liked a post. */
object LikesDialogFactory {
    fun create(post: NewsItem) = LikesDialog().apply { arguments = Bundle().apply { putSerializable("bundle_item", post) } }
}

class LikesDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
        .setTitle(R.string.liked_by_title)
        .setItems((arguments?.getSerializable("bundle_item") as NewsItem).likedBy.map { it.name }.toTypedArray(), null)
        .setNegativeButton(R.string.cancel_button, null)
        .create()
}

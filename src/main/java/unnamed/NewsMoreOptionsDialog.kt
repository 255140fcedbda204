package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvera.azil.R
import com.elvera.domain.model.newsfeed.NewsItem
import kotlinx.android.synthetic.main.bottom_dialog_options.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.NewsMoreOption.*

class NewsMoreOptionsDialog(
    val postDeleted: (item: NewsItem) -> Unit,
    val postReported: (item: NewsItem) -> Unit
) : BaseBottomSheetDialogFragment() {

    // Set only by Factory.create; a dialog built another way has no arguments and this cast fails
    // on first use.
    private val type by lazy { arguments?.getSerializable("bundle_more_option_type") as NewsMoreType }
    private val item by lazy { arguments?.getSerializable("bundle_item") as NewsItem }

    private val viewModel by sharedViewModel<NewsFeedMoreViewModel>()

    override fun onResume() {
        super.onResume()
        // Observing in onResume re-registers both observers each time the dialog resumes; the
        // owner's lifecycle removes them on destroy.
        viewModel.actions.observe(this, Observer { handleAction(it) })
        viewModel.state.observe(this, Observer { handleState(it) })

        // Runs on every resume, after the observers are attached, so any actions or state it posts
        // reach this dialog.
        viewModel.showPost(item)
    }

    private val adapter: NewsMoreOptionsAdapter by lazy {
        NewsMoreOptionsAdapter { handleOption(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileOptions.layoutManager = LinearLayoutManager(context)
        profileOptions.adapter = adapter
        // Taps within one second of the first are ignored, so dismiss is requested once.
        close.setOnClickListener(DebouncedClickListener(1000L) { dismissAllowingStateLoss() })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The action is reset to null after some events, so null arrives here too.
    private fun handleAction(action: Action?) {
        when (action) {
            is ShareEvent -> {
                ShareUtils.shareImage(
                        requireActivity(),
                        action.imageUri,
                        action.title
                )
            }
            // DeletePostSuccess and ReportPostSuccess are handled here only; nothing in this
            // dialog dismisses it after them.
            DeletePostSuccess -> {
                postDeleted(item)
            }
            ReportPostSuccess -> {
                postReported(item)
            }
        }
    }


    private fun handleState(state: State?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.bottom_dialog_options
    }

    private fun handleOption(option: NewsMoreOption) {
        when (option) {
            REPORT -> {
                // Reporting needs a session; otherwise LoginRequired is posted instead of
                // ReportPost.
                if (!viewModel.session.isLoggedIn()) {
                    viewModel.actions.value = LoginRequired
                } else {
                    viewModel.actions.value = ReportPost
                }
            }
            SHARE -> {
                val imageUri = viewModel.imageUri
                // Without an image URI, sharing does nothing.
                if (imageUri != null) {
                    viewModel.actions.value = ShareEvent(
                            viewModel.data.title,
                            imageUri
                    )
                    // Reset right after posting so observers that attach later do not receive the
                    // share or delete again.
                    viewModel.actions.value = null
                }
            }
            OPEN -> {
                ViewUtils.openPostDetails(appNavigator, item)
                dismissAllowingStateLoss()
            }
            DELETE_ADMIN -> {
                viewModel.actions.value = DeletePost
                viewModel.actions.value = null
            }
        }
    }


    companion object Factory {
        fun create(
            type: NewsMoreType,
            item: NewsItem,
            postDeleted: (item: NewsItem) -> Unit,
            postReported: (item: NewsItem) -> Unit
        ): NewsMoreOptionsDialog {
            // Callbacks go through the constructor, not the bundle, so they are lost if the system
            // recreates the fragment.
            val fragment = NewsMoreOptionsDialog(
                postDeleted,
                postReported
            )
            val args = Bundle()
            args.putSerializable("bundle_more_option_type", type)
            args.putSerializable("bundle_item", item)
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Bottom sheet of actions for one news item, built by create with the type and item in its
 * arguments. On resume the activity-shared view model is given the post and answers through
 * errorLiveData. Its effects fill the option list, request a short share link, ask for
 * confirmation, share, or close the dialog and call postDeleted or postReported. Option taps post
 * their events to the same LiveData and reset it to null at once, so an observer attached later
 * gets null rather than the old event.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvera.azil.R
import com.elvera.domain.model.newsfeed.NewsItem
import kotlinx.android.synthetic.main.bottom_dialog_options.*
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.ViewUtils.onClick
import unnamed.ViewUtils.showDialog
import unnamed.ViewUtils.showSnackbar
import unnamed.NewsMoreOption.*

class NewsMoreOptionsDialog(
    val postDeleted: (item: NewsItem) -> Unit = {},
    val postReported: (item: NewsItem) -> Unit = {}
) : BaseBottomSheetDialogFragment() {

    // Read on first use, so the dialog must come from create, which puts both keys; otherwise the
    // cast has no value to work with.
    private val type by lazy { arguments?.getSerializable("bundle_more_option_type") as NewsMoreType }
    private val item by lazy { arguments?.getSerializable("bundle_item") as NewsItem }

    // Koin sharedViewModel scopes this to the host activity, so other fragments of that activity
    // see the same instance and its imageUri.
    private val viewModel by sharedViewModel<NewsFeedMoreViewModel>()

    private val adapter: NewsMoreOptionsAdapter by lazy {
        NewsMoreOptionsAdapter { handleOption(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileOptions.layoutManager = LinearLayoutManager(context)
        profileOptions.adapter = adapter
        // Allowing state loss lets the close button dismiss even after the activity state was
        // saved.
        close.onClick { dismissAllowingStateLoss() }
        // Observed for this view's life, before the post is set, so what setPost posts reaches it.
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer { handleAction(it) })
        viewModel.resultLiveData.observe(viewLifecycleOwner, Observer { handleState(it) })
    }

    override fun onResume() {
        super.onResume()
        // After the observers are active, so every effect it posts reaches this dialog.
        viewModel.setPost(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The action is reset to null after some events, so null arrives here too.
    private fun handleAction(action: ListItemBase?) {
        when (action) {
            // Of the cases this branch takes, only LoginRequired does anything: an alert whose
            // button opens login. Null does nothing.
            null, is PetDetailsEffect -> if (action == LoginRequired) showDialog(requireActivity(), getString(R.string.login_report_option_alert_title),
                getString(R.string.login_report_option_alert_message)) { appNavigator.openLogin() }
            is PostLoadedEffect -> {
                // Rows are rebuilt from the user id, the post and this dialog's type, then the
                // whole list is redrawn.
                adapter.items.clear()
                adapter.items.addAll(adapter.buildOptions(action.userId, action.post, type))
                adapter.notifyDataSetChanged()
            }
            // The short link to share is asked for as soon as the post is known.
            is PostContent -> FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(DynamicLinkFactory.createShareLink(66, action.id, action.photo, action.title, action.text))
                .buildShortDynamicLink()
                .addOnSuccessListener(requireActivity()) { viewModel.imageUri = it.shortLink }
            // Only confirming the alert makes the view model report the post.
            ReportPost -> showDialog(requireActivity(), getString(R.string.post_report_confirmation_modal_title),
                getString(R.string.post_report_confirmation_modal_text)) { viewModel.reportOptionChosenLaunch() }
            // Title only, with no message; confirming deletes the post.
            DeletePost -> showDialog(requireActivity(), getString(R.string.my_post_remove_confirmation_question), null) { viewModel.deletePost() }
            ReportRejected -> showSnackbar(getString(R.string.error_post_reported), requireView())
            is ShareEvent -> {
                ShareUtils.sharePostLink(
                        requireActivity(),
                        action.imageUri,
                        action.title
                )
            }
            // The dialog closes, then tells its caller.
            DeletePostSuccess -> {
                dismissAllowingStateLoss()
                postDeleted(item)
            }
            is PostReportedEffect -> {
                // Same order as after a delete: close first, then call the caller's callback.
                dismissAllowingStateLoss()
                postReported(item)
            }
        }
    }


    private fun handleState(state: DataState<NewsItem>?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.bottom_dialog_options
    }

    private fun handleOption(option: NewsMoreOption) {
        when (option) {
            REPORT -> {
                // Logged-out users get the login alert instead of the report confirmation.
                if (!viewModel.sharedPrefs.isLoggedIn()) {
                    viewModel.errorLiveData.value = LoginRequired
                } else {
                    viewModel.errorLiveData.value = ReportPost
                }
                // setValue on the main thread reaches active observers at once, so handleAction
                // has already run for the event before this null follows; null does nothing there.
                viewModel.errorLiveData.value = null
            }
            SHARE -> {
                val imageUri = viewModel.imageUri
                // Null until the short link request in handleAction succeeds, so a tap before then
                // does nothing.
                if (imageUri != null) {
                    viewModel.errorLiveData.value = ShareEvent(
                            viewModel.data.title,
                            imageUri
                    )
                    viewModel.errorLiveData.value = null
                }
            }
            OPEN -> {
                // The item opens first and the sheet then closes.
                appNavigator.openNewsItem(item)
                dismissAllowingStateLoss()
            }
            DELETE_ADMIN -> {
                viewModel.errorLiveData.value = DeletePost
                viewModel.errorLiveData.value = null
            }
        }
    }


    // The callbacks go to the constructor, not the Bundle, because only the type and item are
    // stored as Serializable. A dialog the system recreates gets the empty default callbacks.
    companion object Factory {
        fun create(
            type: NewsMoreType,
            item: NewsItem,
            postDeleted: (item: NewsItem) -> Unit,
            postReported: (item: NewsItem) -> Unit
        ): NewsMoreOptionsDialog {
            val fragment = NewsMoreOptionsDialog(
                postDeleted,
                postReported
            )
            // The keys must match the ones the lazy type and item read, or those reads find
            // nothing.
            val args = Bundle()
            args.putSerializable("bundle_more_option_type", type)
            args.putSerializable("bundle_item", item)
            fragment.arguments = args
            return fragment
        }
    }
}

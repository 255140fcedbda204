/*
 * Builds the profile's settings sheet. It lists BottomSheetOption rows through OptionsAdapter,
 * reports taps to the parent fragment's ProfileViewModel, and observes that model's settingsState
 * through ProfileDialogEventHandler. Change password is handled here by opening its own activity,
 * and every other option goes to the view model. A small helper tints a TextView's start icon, and
 * the sealed EditProfileState types are the states the sheet reacts to.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvera.azil.R
import com.elvera.azil.ui.profile.view.editpassword.EditPasswordActivity
import com.elvera.domain.model.policy.CurrentPolicy
import com.elvera.domain.model.user.UserData
import kotlinx.android.synthetic.main.bottom_dialog_options.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The options of the profile's settings sheet. */
enum class BottomSheetOption(@JvmField val titleRes: Int, @JvmField val iconRes: Int) {
    EDIT_PROFILE(R.string.settings_edit_profile, R.drawable.icn_profile),
    CHANGE_PASSWORD(R.string.settings_change_password, R.drawable.icn_settings),
    TERMS(R.string.terms, R.drawable.icn_list),
    PRIVACY(R.string.privacy_policy, R.drawable.icn_list),
    REPORT(R.string.settings_report, R.drawable.ic_notification),
    LOGOUT(R.string.settings_logout, R.drawable.icn_back)
}

/** What the settings sheet shows or opens. */
sealed class EditProfileState
class EditProfileDialogState(@JvmField val canChangePassword: Boolean) : EditProfileState()
class DialogEditProfileState(@JvmField val user: UserData) : EditProfileState()
class TermsClickedState(@JvmField val policy: CurrentPolicy) : EditProfileState()
class PolicyClickState(@JvmField val policy: CurrentPolicy) : EditProfileState()
object ShowProfilePageState : EditProfileState()
object ShowProfilePageButEditProfileState : EditProfileState()
object ReportButtonClickedState : EditProfileState()

class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * This searches the row's views on every call; nothing is kept between calls.
     */
    fun findCachedViewById(id: Int): View? = itemView.findViewById(id)
}

object TextViewExtensions {
    /** The icon at the text's start, tinted with the colour. */
    @JvmStatic
    fun setTintedIcon(view: TextView, iconRes: Int, colorRes: Int) {
        // mutate() gives this drawable its own state, so the tint does not spread to other uses of
        // the same icon resource. The !! throws if the id has no drawable.
        val icon = ContextCompat.getDrawable(view.context, iconRes)!!.mutate()
        icon.setTint(ContextCompat.getColor(view.context, colorRes))
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
    }
}

/** The profile's settings sheet, shown over a profile tab; its states come from the profile's view model. */
class SettingsDialog : BaseBottomSheetDialog() {
    /**
     * requireParentFragment throws unless the sheet was added as a child fragment. The lookup is
     * lazy so that it runs after attach, and it gets the parent's own ProfileViewModel.
     */
    private val viewModel by lazy { requireParentFragment().getViewModel<ProfileViewModel>() }
    private var optionsAdapter: OptionsAdapter? = null

    fun getOptionsAdapter() = optionsAdapter

    /**
     * Casting the parent to AnalyticsFragment throws for any other kind of parent.
     */
    fun getNavigator() = (requireParentFragment() as AnalyticsFragment).appNavigator

    override fun getLayoutResId() = R.layout.bottom_dialog_options

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        optionsAdapter = OptionsAdapter { onOptionClick(it) }
        profileOptions.layoutManager = LinearLayoutManager(context)
        profileOptions.adapter = optionsAdapter
        close.setOnClickListener { dismissAllowingStateLoss() }
        // Observation is bound to viewLifecycleOwner, so it stops when the sheet's view is
        // destroyed.
        viewModel.settingsState.observe(viewLifecycleOwner, ProfileDialogEventHandler(this))
        viewModel.openSettings()
    }

    private fun onOptionClick(option: BottomSheetOption) {
        if (option == BottomSheetOption.CHANGE_PASSWORD) startActivity(Intent(context, EditPasswordActivity::class.java))
        else viewModel.onOptionClick(option)
        // Only change password and logout close the sheet; for example, TERMS leaves it open.
        if (option == BottomSheetOption.CHANGE_PASSWORD || option == BottomSheetOption.LOGOUT) dismissAllowingStateLoss()
    }
}

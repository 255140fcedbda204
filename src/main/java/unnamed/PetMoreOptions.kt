/*
 * A bottom-sheet base inflates the layout its subclass names. An adapter lists every PetMoreOption
 * as a text row with its icon and passes the tapped option to a callback. OptionClickCallback
 * routes those taps to BottomOptionsDialog.handleOption. OverlayCallback maps an option's index to
 * the section that the activity's navigator opens.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvera.azil.R
import com.elvera.azil.ui.pets.details.view.PetDetailsActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet showing the layout its subclass names. */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {
    abstract fun getLayoutResId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutResId(), container, false)
}

/** The "more about pet" options, one row each. */
class PetMoreOptionsAdapter(private val onOptionClicked: (PetMoreOption) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * There is one row per enum constant, in declaration order, so a row's position is also that
     * constant's ordinal.
     */
    override fun getItemCount() = PetMoreOption.values().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_item_pet_option, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = PetMoreOption.values()[position]
        (holder.itemView as TextView).apply {
            setText(option.labelRes)
            setCompoundDrawablesRelativeWithIntrinsicBounds(option.iconRes, 0, 0, 0)
            setOnClickListener { onOptionClicked(option) }
        }
    }
}

class OptionClickCallback(private val dialog: BottomOptionsDialog) : (PetMoreOption) -> Unit {
    override fun invoke(option: PetMoreOption) = BottomOptionsDialog.handleOption(dialog, option)
}

/** Sponsor (0), donate (1) or volunteer (2): the screen that tells how. */
class OverlayCallback(private val option: Int, private val activity: PetDetailsActivity) : () -> Unit {
    /**
     * DONATE passes null to openSection, and the other two pass their FutureFeature. An index
     * outside values() throws.
     */
    override fun invoke() = activity.navigator.openSection(
        when (PetMoreOption.values()[option]) {
            PetMoreOption.SPONSOR -> FutureFeature.SPONSORS
            PetMoreOption.VOLUNTEER -> FutureFeature.VOLUNTEER
            PetMoreOption.DONATE -> null
        }
    )
}

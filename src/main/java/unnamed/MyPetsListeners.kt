package unnamed

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.elvera.azil.ui.pets.mypets.view.MyPetsActivity
import com.elvera.domain.model.dogs.Dog

/** The list reached its last row: the next page. */
class PetClickHandler(private val activity: MyPetsActivity) : () -> Unit {
    /**
     * true loads the page after the current one.
     */
    override fun invoke() = activity.getViewModel().loadPets(true)
}

/** A row (0) opens the pet, its heart (1) asks to remove it. */
class AdapterCallback(private val action: Int, private val activity: MyPetsActivity) : (Dog) -> Unit {
    /**
     * Any action other than 0 asks to remove the dog.
     */
    override fun invoke(dog: Dog) =
        if (action == 0) MyPetsActivity.openPetDetails(activity, dog) else MyPetsActivity.showRemoveFavoriteDialog(activity, dog)
}

/** 0: the state, 1: the effects of My pets. */
class StateObserver<T>(private val kind: Int, private val activity: MyPetsActivity) : Observer<T> {
    /**
     * kind decides the cast, so a wrong kind fails with ClassCastException on the first value.
     */
    override fun onChanged(value: T) =
        if (kind == 0) MyPetsActivity.handleState(activity, value as DataState<*>) else MyPetsActivity.handleEffect(activity, value as MyPetsEffect)
}

/** Takes the dog off the favourites. */
class RemoveFavoriteActions(private val activity: MyPetsActivity) : (Dog) -> Unit {
    override fun invoke(dog: Dog) = activity.getViewModel().removeFavorite(dog)
}

class PositiveListener(private val actions: (Dog) -> Unit, private val dog: Dog) : DialogInterface.OnClickListener {
    /**
     * The dog is bound when the dialog is built; which button was pressed is ignored.
     */
    override fun onClick(dialog: DialogInterface, which: Int) = actions(dog)
}

object DismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}

/** Even space around the cells of a grid. */
class GridSpacingDecoration(context: Context, spacingRes: Int) : RecyclerView.ItemDecoration() {
    private val spacing = context.resources.getDimensionPixelSize(spacingRes)

    /**
     * Every cell gets the full spacing on all four sides, so with 8 px, neighbours sit 16 px apart
     * while the list's edges get 8 px.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) =
        outRect.set(spacing, spacing, spacing, spacing)
}

package unnamed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.elvera.azil.R
import com.elvera.domain.model.Result
import com.elvera.domain.model.dogs.DogsDomain
import com.elvera.domain.model.filter.FilterModel
import org.koin.core.context.KoinContextHandler

/** Helpers that the screens share. */
object ViewUtils {

    @JvmStatic
    fun hasInternet(): Boolean = KoinContextHandler.get().get<Connectivity>().isConnected()

    // ---- pets ----

    /** The pet filter screen's rows, all unchecked: a header, then its options, per group. */
    @JvmStatic
    fun emptyPetFilters(): List<FilterModel> {
        val context = KoinContextHandler.get().get<Context>()
        fun group(type: String, title: Int, vararg options: Pair<String, Int>) =
            listOf(FilterModel(type, context.getString(title))) +
                options.map { (key, label) -> FilterModel(type, context.getString(title), context.getString(label), key) }
        return group("gender", R.string.filter_gender, "male" to R.string.filter_male, "female" to R.string.filter_female) +
            group("age", R.string.filter_age, "puppy" to R.string.all_pets_age_puppy, "adult" to R.string.all_pets_age_adult,
                "senior" to R.string.all_pets_age_senior) +
            group("size", R.string.filter_size, "small" to R.string.all_pets_size_small, "medium" to R.string.all_pets_size_midi,
                "large" to R.string.all_pets_size_big)
    }

    /** The checked options of one filter group, as the API takes them ("male,female"). */
    @JvmStatic
    fun joinFilters(type: String, checked: List<FilterModel>) =
        checked.filter { it.filterType == type }.joinToString(",") { it.filterValueKey }

    @JvmStatic
    fun pageParams(page: Int) = mapOf("page" to page, "take" to PAGE_SIZE)

    /** Hands a value on only when there is one. */
    @JvmStatic
    fun collectParams(value: String, collect: (String) -> Unit) {
        if (value.isNotEmpty()) collect(value)
    }

    suspend fun fetchDogs(
        getDogs: DogsSearchContract,
        page: Int,
        filtersToApply: List<FilterModel> = emptyList(),
        searchText: String = "",
        sortOrder: SortOrder,
        seed: Int
    ): Result<DogsDomain> = getDogs.searchDogs(page, searchText, filtersToApply, sortOrder, seed)

    @JvmStatic
    fun loadImage(view: ImageView, url: String, placeholder: Int) {
        Glide.with(view).load(url).placeholder(placeholder).into(view)
    }

    @JvmStatic
    fun loadDrawable(view: ImageView, drawable: Int) {
        Glide.with(view).load(drawable).into(view)
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** A question whose OK runs onOk. */
    @JvmStatic
    fun showAlert(context: Context, title: String, message: String, onOk: DialogInterface.OnClickListener) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.ok_button, onOk).setNegativeButton(R.string.cancel_button, null).show()
    }

    @JvmStatic
    fun stringOf(id: Int): String = KoinContextHandler.get().get<Context>().getString(id)

    @JvmStatic
    fun setClickEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    @JvmStatic
    fun animateIn(view: View) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f)
    }

    @JvmStatic
    fun animateOut(view: View) {
        view.animate().alpha(0f).withEndAction { view.visibility = View.GONE }
    }

    /** A white status bar with dark icons. */
    @JvmStatic
    fun applyLightStatusBar(activity: Activity) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.white)
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    @JvmStatic
    fun hasContent(text: String) = text.isNotBlank()

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun enable(view: View) {
        view.isEnabled = true
    }

    @JvmStatic
    fun disable(view: View) {
        view.isEnabled = false
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun isValidName(name: String) = name.isNotBlank()

    @JvmStatic
    fun isValidEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    const val PAGE_SIZE = 15
}

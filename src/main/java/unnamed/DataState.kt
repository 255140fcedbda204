package unnamed

import androidx.lifecycle.MutableLiveData

/** The state of a screen's data: its base for SuccessResult and the loading and error states. */
abstract class DataState<out T>

/**
 * A class, not an object, so each Loading is a new instance.
 */
class Loading : DataState<Nothing>()

object NoInternet : DataState<Nothing>()

class ServerError(val error: Throwable) : DataState<Nothing>()

/** Tells the screen that its data is loading. */
fun MutableLiveData<in Loading>.showLoading() = postValue(Loading())

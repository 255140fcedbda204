package unnamed

import androidx.lifecycle.MutableLiveData

/** The state of a screen's data: its base for SuccessResult and the loading and error states. */
abstract class AdoptionState<out T>

class Loading : AdoptionState<Nothing>()

object NoInternet : AdoptionState<Nothing>()

class ServerError(val error: Throwable) : AdoptionState<Nothing>()

/** Tells the screen that its data is loading. */
fun MutableLiveData<in Loading>.showLoading() = postValue(Loading())

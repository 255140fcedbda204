package unnamed

import androidx.lifecycle.MutableLiveData

/** A stream of events for a screen: each emitted value reaches the screen's observers. */
class LiveEvent<T> : MutableLiveData<T>() {

    /**
     * Like setValue, this must be called on the main thread; active observers get the value at
     * once.
     */
    fun emit(value: T) = setValue(value)
}

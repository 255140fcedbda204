/*
 * Runs the adopt-pet click as a suspending state machine. On first entry it guards the click,
 * posts a loading event and calls the adopt use case; if that call suspends, the suspension marker
 * is returned and a later invokeSuspend with state 1 picks up the value. The Result then goes
 * either to a success event or to the view model's error handler.
 */
package unnamed

import com.elvera.domain.model.Failure
import com.elvera.domain.model.HttpError
import com.elvera.domain.model.Result
import com.elvera.domain.model.Success
import com.elvera.domain.model.dogs.AdoptDogData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class AdoptPetClickedCoroutine(completion: Continuation<Any?>?, val viewModel: AdoptPetViewModel) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    //The coroutine scope
    lateinit var coroutineScope: CoroutineScope

    var savedScope: CoroutineScope? = null
    /**
     * 0 means not started and 1 means waiting on the adopt call; any other value throws on resume.
     */
    var state: Int = 0
    var continuation: Any? = null
    var currentScope: CoroutineScope? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = AdoptPetClickedCoroutine(completion as Continuation<Any?>, viewModel)
        coroutine.coroutineScope = value as CoroutineScope
        return coroutine as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A fresh instance per call keeps each run's state separate; it starts at state 0 with
        // Unit.
        return (create(p1, p2 as Continuation<*>) as AdoptPetClickedCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var o = value
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val n = currentScope
            val m = continuation
            val j = savedScope
            throwOnFailure(o)
        } else {
            throwOnFailure(o)
            val i = coroutineScope
            ClickGuard.guard(AdoptPetViewModel.eventsOf(viewModel))
            viewModel.events.post(LoadingStateEvent(false))
            val useCase: AdoptDogUseCase = viewModel.adoptDogUseCase
            val data: AdoptDogData = viewModel.adoptDogData
            savedScope = i
            continuation = this
            currentScope = i
            // Set before calling adopt so that the resume enters the first branch instead of
            // restarting.
            state = 1
            o = useCase.adopt(data, this)
            // Control goes back to the caller; the adopt Result arrives later as value.
            if (o === suspended) {
                return suspended
            }
        }
        // A Result that is neither Success nor Failure posts nothing.
        val result = o as Result
        if (result is Success) {
            val data = result.data as Unit
            AdoptPetViewModel.eventsOf(viewModel).post(SuccessResult(Unit))
        }
        if (result is Failure) {
            val httpError: HttpError = result.httpError
            AdoptPetViewModel.handleError(viewModel, httpError)
        }
        return Unit
    }
}

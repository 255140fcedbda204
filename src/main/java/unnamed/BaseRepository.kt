package unnamed

import com.elvera.domain.model.Failure
import com.elvera.domain.model.HttpError
import com.elvera.domain.model.Result
import kotlinx.coroutines.withContext
import java.io.IOException
import org.koin.core.KoinComponent
import org.koin.core.inject

abstract class BaseRepository : KoinComponent {

    private val connectivity: Connectivity by inject()
    private val coroutineContext: CoroutineDispatchers by inject()

    suspend fun <T> fetchData(
        block: suspend () -> Result<T>
    ): Result<T> {
        // When offline, block is never invoked, and the failure is returned without switching
        // context.
        return if (!connectivity.isConnected()) {
            Failure(HttpError(Throwable("No internet connection!"), 110))
        } else {
            // block runs on the provider's io context while the caller suspends until it finishes.
            // A request that fails on the way (no answer, broken connection) comes back as a
            // failure too.
            withContext(coroutineContext.io) {
                try {
                    block()
                } catch (e: IOException) {
                    Failure(HttpError(e, 0))
                }
            }
        }
    }
}

package unnamed

import com.elvera.domain.model.Failure
import com.elvera.domain.model.HttpError
import com.elvera.domain.model.Result
import com.elvera.domain.model.Success
import retrofit2.Response

/**
 * A successful answer's body as its domain model (handed to onSuccess first); any other answer as
 * a failure with the HTTP message and code.
 */
fun <D : Any> Response<out DomainMapper<D>>.toResult(onSuccess: (D) -> Unit = {}): Result<D> {
    val body = body()
    // A successful answer with no body also becomes a failure, carrying that answer's status code.
    if (!isSuccessful || body == null) return failure()
    // onSuccess sees the mapped model before it is wrapped, and only on success.
    return Success(body.mapToDomainModel().also(onSuccess))
}

/** A successful answer without a body as Success(Unit); any other answer as a failure. */
@JvmName("toUnitResult")
fun Response<Unit>.toResult(): Result<Unit> = if (isSuccessful) Success(Unit) else failure()

private fun Response<*>.failure() = Failure(HttpError(Throwable(message()), code()))

/*
 * Runs suspend calls on a given dispatcher and turns their outcome into a ResultWrapper, so
 * subclasses return values or typed errors and never throw. One variant tries once; the other
 * retries, waiting between attempts and stopping early on client errors.
 */
package ru.landalix.android.domain.usecases

import android.util.Log
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ru.landalix.android.domain.enums.ResultWrapper

open class BaseUseCase<T> {

    /**
     * The method declares its own T, independent of the class's T, so any return type works.
     */
    suspend fun <T> safeApiCall(
        dispatcher: CoroutineDispatcher,
        apiCall: suspend () -> T
    ): ResultWrapper<T> {
        return withContext(dispatcher) {
            try {
                ResultWrapper.Success(apiCall.invoke())
            } catch (throwable: Throwable) {
                // IOException becomes NetworkError; HttpException keeps its status code and
                // message; any other throwable becomes GenericError(null, null).
                when (throwable) {
                    is IOException -> ResultWrapper.NetworkError
                    is HttpException -> ResultWrapper.GenericError(
                        throwable.code(),
                        throwable.message
                    )
                    else -> ResultWrapper.GenericError(null, null)
                }
            }
        }
    }

    // Makes up to maxTimes + 1 attempts, waiting 1200 ms between them
    suspend fun <T> safeApiCallWithRetry(
        dispatcher: CoroutineDispatcher,
        maxTimes: Int = 5,
        apiCall: suspend () -> T
    ): ResultWrapper<T> {

        // This throws IllegalArgumentException before the try, so a zero or negative maxTimes
        // escapes as an exception instead of a ResultWrapper.
        require(maxTimes > 0) { "Number must be positive" }
        return withContext(dispatcher) {
            // The first pass always assigns result, so this initial value is never what gets
            // returned.
            var result: ResultWrapper<T> = ResultWrapper.GenericError(null, null)
            for (i in 0..maxTimes) {
                Log.e("try", i.toString())
                try {
                    result = ResultWrapper.Success(apiCall.invoke())
                    break
                } catch (throwable: Throwable) {
                    result = when (throwable) {
                        is HttpException -> ResultWrapper.GenericError(
                            throwable.code(),
                            throwable.message
                        )
                        is IOException -> ResultWrapper.NetworkError
                        else -> ResultWrapper.GenericError(null, null)
                    }
                    // A 4xx status returns its error at once; 5xx, IOException and other failures
                    // wait and retry. Example: maxTimes 5 with a 500 every time gives six attempts
                    // and five 1200 ms waits, about 6 s, then GenericError(500, message).
                    if (i == maxTimes || (throwable is HttpException && throwable.code() in 400..499)) {
                        break
                    } else {
                        delay(1200)
                    }
                }
            }
            // The result is the success, or the error from the last attempt made.
            return@withContext result
        }
    }

}

/*
 * Runs suspending calls on a given dispatcher and returns their failures as ResultWrapper values
 * instead of throwing them. safeApiCall makes one attempt; safeApiCallWithRetry repeats it with a
 * fixed pause, stopping on success or a 4xx response. Both map IOException to NetworkError,
 * HttpException to GenericError with its status code, and other throwables to GenericError with no
 * details.
 */
package com.ralmefen.diagnosticsdk.base

import android.util.Log
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

open class BaseUseCase<T> {

        /**
         * Single attempt: whatever apiCall throws is caught, including non-I/O errors, and turned
         * into a failure value.
         */
        suspend fun <T> safeApiCall(dispatcher: CoroutineDispatcher, apiCall: suspend () -> T): ResultWrapper<T> {
                return withContext(dispatcher) {
                try {
                        ResultWrapper.Success(apiCall.invoke())
                } catch (throwable: Throwable) {
                        when (throwable) {
                                is IOException -> ResultWrapper.NetworkError

                                is HttpException -> {
                                        val code = throwable.code()
                                        val message = throwable.message
                                        ResultWrapper.GenericError(code,message)

                                }
                                else -> {

                                        ResultWrapper.GenericError(null,null)
                                }
                        }
                }
        }
        }

        // Makes up to maxTimes + 1 attempts, waiting between them; the error of the last attempt is returned.
        suspend fun <T> safeApiCallWithRetry(
                dispatcher: CoroutineDispatcher,
                maxTimes: Int = 3,
                apiCall: suspend () -> T
        ): ResultWrapper<T> {
                return withContext(dispatcher) {
                        var i = 0
                        var lastException: Throwable = Throwable("Error")
                        var result: ResultWrapper<T> =
                                ResultWrapper.GenericError(null, null)
                        // A negative maxTimes makes no attempt and returns GenericError(null,
                        // null).
                        if (maxTimes < 0) return@withContext result
                        do {
                                Log.e("try", i.toString())
                                try {
                                        result = ResultWrapper.Success(apiCall.invoke())
                                        break
                                } catch (exception: Throwable) {
                                        lastException = exception
                                        // A client error will not change on resend, so it ends the retries.
                                        if (exception is HttpException && exception.code() in 400..499) i = maxTimes
                                }

                                // Failure is mapped only once the counter reaches maxTimes, either
                                // on the final attempt or because a 4xx response set it there.
                                if (i >= maxTimes)
                                        result = when (lastException) {
                                                is IOException -> ResultWrapper.NetworkError

                                                is HttpException -> {
                                                        val code = lastException.code()
                                                        // Prefers a debugMessage field from the JSON error
                                                        // body and falls back to the exception's own text
                                                        // when that gives null.
                                                        val message = lastException.debugMessage()
                                                        ResultWrapper.GenericError(code, message ?: lastException.message)
                                                }
                                                else -> ResultWrapper.GenericError(null, null)
                                        }

                                // Trace with maxTimes = 3 and every attempt failing with
                                // IOException: i runs 0, 1, 2, 3 with a 1200 ms pause after each
                                // of the first three, and the fourth sets incMaxTimes, so no pause
                                // follows and the loop ends with NetworkError. With maxTimes = 0
                                // there is one attempt and no pause.
                                var incMaxTimes = i == maxTimes
                                if (!incMaxTimes)
                                        delay(1200)


                        } while (!incMaxTimes && ++i <= maxTimes)
                        return@withContext result
                }
        }
        private fun HttpException.debugMessage(): String? {
           var debugMessage: String? = null
           // A missing error body gives null, so the caller uses the exception message instead.
           val body = this.response()?.errorBody()?.string() ?: return null
                try {
                     // Malformed JSON or a missing debugMessage key throws JSONException, which is
                     // logged and leaves null.
                     debugMessage = JSONObject(body).getString("debugMessage")
                } catch (e: JSONException) {
                        e.printStackTrace()
                }
                return debugMessage


        }

}

/*
 * Runs a suspending call on the IO dispatcher and turns its outcome into a Resource, so callers
 * get a Success or a Failure instead of an exception.
 */
package com.selvifen.network

import com.selvifen.utils.TraceUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

interface SafeApiCall {
    suspend fun <T> safeApiCall(apiCall: suspend () -> T): Resource<T> {
        return withContext(Dispatchers.IO) {
            try {
                Resource.Success(apiCall.invoke())
            } catch (throwable: Throwable) {
                // Cancellation is rethrown; every other throwable becomes a Failure.
                when (throwable) {
                    is CancellationException -> throw throwable

                    is IOException -> {
                        // I/O exceptions count as network errors. In every branch here the Failure
                        // gets no error code.
                        Resource.Failure(true, null, null)
                    }

                    is Exception -> {
                        // Other exceptions are non-network failures, and the exception message
                        // becomes the error body. The cancellation branch must stay above this
                        // one, because a CancellationException is itself an Exception.
                        Resource.Failure(false, null, throwable.message)
                    }

                    else -> {
                        // Throwables that are not Exceptions, such as Errors, are logged with
                        // their cause and message.
                        TraceUtils.logE("TAG", "safeApiCall: " + throwable.cause + "\n" + throwable.message)
                        // After logging, they are reported the same way as a network failure.
                        Resource.Failure(true, null, null)
                    }
                }
            }
        }
    }
}

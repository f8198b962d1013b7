package com.selvifen.network

import com.selvifen.utils.TraceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface SafeApiCall {
    suspend fun <T> safeApiCall(apiCall: suspend () -> T): Resource<T> {
        // Runs the call on the IO dispatcher, so callers on the main thread are not blocked.
        return withContext(Dispatchers.IO) {
            try {
                Resource.Success(apiCall.invoke())
            } catch (throwable: Throwable) {
                // Nothing thrown by apiCall escapes: every throwable, cancellation included,
                // becomes a Failure.
                when (throwable) {
                    is Exception -> {
                        Resource.Failure(false, throwable.hashCode(), throwable.message)
                    }

                    else -> {
                        TraceUtils.logE("TAG", "safeApiCall: " + throwable.cause + "\n" + throwable.message)
                        Resource.Failure(true, null, null)
                    }
                }
            }
        }
    }
}

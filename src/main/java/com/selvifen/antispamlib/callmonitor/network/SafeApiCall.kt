package com.selvifen.antispamlib.callmonitor.network

import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Runs an API call on the IO dispatcher and wraps its outcome in a Resource: the value on success,
 * a Failure for anything thrown other than cancellation, which is rethrown.
 */
interface SafeApiCall {
    suspend fun <T> safeApiCall(apiCall: suspend () -> T): Resource<T> {
        return withContext(Dispatchers.IO) {
            try {
                Resource.Success(apiCall.invoke())
            } catch (throwable: Throwable) {
                when (throwable) {
                    is CancellationException -> throw throwable

                    is IOException -> {
                        Resource.Failure(true, null, null)
                    }

                    is Exception -> {
                        Resource.Failure(false, null, throwable.message)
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

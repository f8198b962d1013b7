package com.selvifen.antispamlib.callmonitor.network

import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs an API call on the IO dispatcher and wraps its outcome in a Resource: the value on success,
 * a Failure for anything thrown.
 */
interface SafeApiCall {
    suspend fun <T> safeApiCall(apiCall: suspend () -> T): Resource<T> {
        return withContext(Dispatchers.IO) {
            try {
                Resource.Success(apiCall.invoke())
            } catch (throwable: Throwable) {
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

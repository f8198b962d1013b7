/*
 * Subclasses get safeApiCall, which only forwards to SafeApiCall's default implementation.
 */
package com.selvifen.antispamlib.callmonitor.network

abstract class BaseRepository : SafeApiCall {
    override suspend fun <T> safeApiCall(apiCall: suspend () -> T): Resource<T> {
        return super.safeApiCall(apiCall)
    }

}

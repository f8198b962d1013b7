package com.selvifen.antispamlib.callmonitor.network

/**
 * Outcome of a SafeApiCall: the value, or a Failure (Resource<Nothing>, so it fits any Resource<T>).
 */
sealed class Resource<out T> {
    data class Success<out T>(val value: T) : Resource<T>()

    data class Failure(
        val isNetworkError: Boolean,
        val errorCode: Int?,
        val errorBody: String?
    ) : Resource<Nothing>()
}

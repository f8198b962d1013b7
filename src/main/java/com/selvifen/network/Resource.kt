/*
 * A sealed result type for a request: a value, loading, empty, or a failure with a network flag,
 * code and body.
 */
package com.selvifen.network

sealed class Resource<out T> {
    data class Success<out T>(val value: T) : Resource<T>()
    object Loading : Resource<Nothing>()

    object Empty : Resource<Nothing>()

    data class Failure(
        val isNetworkError: Boolean,
        val errorCode: Int?,
        val errorBody: String?
    ) : Resource<Nothing>()
}

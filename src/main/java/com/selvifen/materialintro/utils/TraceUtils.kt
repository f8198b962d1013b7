package com.selvifen.materialintro.utils

/**
 * Logging hooks for throwables, exceptions and key/value pairs; currently they do nothing.
 * */
object TraceUtils {

    /**
     * Each hook drops what it is given, so a call only makes it reachable and records nothing.
     */
    fun logThrowable(e: Throwable) {
    }

    fun logException(e: Exception) {
    }

    fun logE(key: String?, value: String?) {
    }

}

package com.selvifen.antispamlib.callmonitor.utils

object TraceUtils {

    @JvmStatic
    fun logException(e: Exception) {
        e.printStackTrace()
    }

    /**
     * These methods except logException discard their input, but callers still evaluate the
     * arguments.
     */
    @JvmStatic
    fun logE(key: String, value: String) {
        // no-op
    }

    @JvmStatic
    fun logEr(key: String, value: String) {
        // no-op
    }

    fun logCrashlytics(e: Exception, urlKey: String, timeTaken: Long, statusCode: Int) {
        // no-op
    }

    @JvmStatic
    fun logThrowable(t: Throwable?) {
        // no-op
    }

    @JvmStatic
    fun logError(e: Error) {
        // no-op
    }
}

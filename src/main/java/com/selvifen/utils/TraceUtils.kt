package com.selvifen.utils

/**
 * Logging helpers of the app and of the anti-spam library (which names this class through a
 * typealias). Only logException prints; the other methods discard their input.
 */
class TraceUtils {

    companion object {

        @JvmStatic
        fun logException(e: Exception) {
            e.printStackTrace()
        }

        @JvmStatic
        fun logE(key: String?, value: String?) {
            // no-op
        }

        @JvmStatic
        fun logEr(key: String?, value: String?) {
            // no-op
        }

        @JvmStatic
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

        @JvmStatic
        fun logParseException(e: Exception) {
            logException(e)
        }
    }
}

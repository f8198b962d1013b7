/*
 * Interface for callbacks that receive a request id with an event object that may be null.
 */
package com.selvifen.common.callbacks

interface IZipDownloadEvents {
    fun logEvent(aRequestId: Int, aEventObject: Any?)
}

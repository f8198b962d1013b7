/*
 * Callbacks through which the update manager reports availability, install state, download
 * progress, missing Play services and errors.
 */
package com.selvifen.inappupdate

interface InAppUpdateListener {

    fun onDownloadCancelled()

    fun onDownloadStart()

    fun onUpdateAvailable()

    fun onUpdateNotAvailable()

    fun onStateUpdate(status: State)

    fun onGooglePlayServiceNotAvailable()

    fun onError(aException: Exception, aCode: Int = 0)

    fun onDownloadProgress(bytesDownloaded: Long, totalBytes: Long)
}

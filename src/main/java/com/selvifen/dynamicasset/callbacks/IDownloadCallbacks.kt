package com.selvifen.dynamicasset.callbacks

import android.content.Context

/**
 * This used to receive download callbacks once your asset download processed.
 */
interface IDownloadCallbacks {
    /**
     * Below are types of callbacks receive for what
     * 1:IN_PROGRESS
     * 2:CANCELLED
     * 3:MEMORY_ISSUE
     * 4:OLD_FILE_AVAILABLE
     * -1:FAILED
     *  0:SUCCESS
     */
    fun onStateChange(
        aContext: Context?,
        what: Int,
        isPartialDownload: Boolean,
        obj: Any?,
        requestId: Int
    )
}

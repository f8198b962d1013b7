package com.selvifen.callbacks

import com.selvifen.network.response.APIOnError

/**
 * Interface defining success and error callbacks
 */
interface IDataHandler {
    /**
     * Success method
     */
    fun onDataSuccess(aRequestId: Int, aResults: Any?)

    /**
     * Error method
     */
    fun onDataError(aOnError: APIOnError)
}

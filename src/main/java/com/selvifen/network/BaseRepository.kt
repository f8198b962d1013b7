/*
 * Gives repositories the safeApiCall wrapper and a helper that builds an ApiService tied to a
 * response handler.
 */
package com.selvifen.network

import android.content.Context
import com.selvifen.network.callbacks.IResponseHandler

abstract class BaseRepository : SafeApiCall {
    /** A new ApiService that answers [aResponseCallback]. */
    protected fun newRequest(aContext: Context, aResponseCallback: IResponseHandler) = ApiService(aContext, aResponseCallback)
}

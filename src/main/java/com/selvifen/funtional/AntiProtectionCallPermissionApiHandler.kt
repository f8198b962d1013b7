/*
 * Implements IDataHandler with empty bodies, so API errors and successful results reach it but
 * trigger nothing.
 */
package com.selvifen.funtional

import com.selvifen.callbacks.IDataHandler
import com.selvifen.network.response.APIOnError

private class AntiProtectionCallPermissionApiHandler: IDataHandler {
    override fun onDataError(aOnError: APIOnError) {
    }

    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
    }
}

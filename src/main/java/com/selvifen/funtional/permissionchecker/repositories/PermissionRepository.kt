/*
 * Loads the permission pop-up content by asking DynamicAssetsManager for the popup.json page,
 * parsed as AllowPermissionToAccess. The result goes to the given IResponseHandler under the
 * caller's request id.
 */
package com.selvifen.funtional.permissionchecker.repositories

import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.myim3.model.AllowPermissionToAccess
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler

class PermissionRepository : BaseRepository() {

    fun getDefaultPopPageData(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId,
            "popup.json",
            aResponseCallback,
            AllowPermissionToAccess::class.java)
    }

}

/*
 * Loads permission settings from bundled dynamic assets through the DynamicAssetsManager
 * singleton. Results reach the caller's IResponseHandler, tagged with the request id passed in.
 */
package com.selvifen.permissions.respository

import com.selvifen.dialogs.model.GetPermission
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.permissions.model.PermissionsObject

class PermissionsRepository : BaseRepository() {

    /**
     * Reads appconfig.json and parses it as PermissionsObject.
     */
    fun getPermissionsDetails(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "appconfig.json",
            aResponseCallback, PermissionsObject::class.java
        )
    }

    /**
     * Reads popup.json and parses it as GetPermission, which supplies the permission-denied dialog
     * text.
     */
    fun getPermissionsPopup(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json",
            aResponseCallback, GetPermission::class.java
        )
    }
}

/*
 * Sends device-management requests and loads popup and no-data assets; none of these methods
 * returns a value, and each hands its result to the caller's IResponseHandler. Three methods build
 * a new ApiService per call and pass it a request key, a JSON body and the class the response is
 * parsed into. The rest ask the DynamicAssetsManager singleton for a page from popup.json or
 * nodata.json, and the class argument selects the model. The request id is passed through
 * unchanged on every call.
 */
package com.selvifen.modules.managedevice.repositories

import android.content.Context
import com.selvifen.datamodels.ManageDeviceNoDataObject
import com.selvifen.dialogs.model.GetLogoutAllDevice
import com.selvifen.dialogs.model.GetLogoutAllSuccess
import com.selvifen.dialogs.model.GetLogoutDevice
import com.selvifen.dialogs.model.GetLogoutError
import com.selvifen.dialogs.model.GetLogoutSuccess
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.managedevice.model.DisconnectDeviceObject
import com.selvifen.modules.managedevice.model.ManageDeviceObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler

class ManageDeviceRepository : BaseRepository() {

    /**
     * Sends a fixed empty JSON object "{}" as the body under the "getAllDevices" key and asks for
     * a ManageDeviceObject response.
     */
    fun getAllDeviceList(
        aRequestId: Int, aContext: Context, aResponseCallback: IResponseHandler
    ) {
        ApiService(aContext, aResponseCallback).apply {
            // Called before initRequest; of the three network methods only this one calls
            // disableProgress.
            disableProgress()
            initRequest(
                aRequestId = aRequestId,
                aRequestKey = "getAllDevices",
                aRequestBody = "{}",
                ManageDeviceObject::class.java,
                ""
            )
        }
    }

    /**
     * The body is forwarded exactly as given, so the caller must build the JSON; the other two
     * network methods always send "{}".
     */
    fun disconnectDevice(
        aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler
    ) {
        ApiService(aContext, aResponseCallback).apply {
            initRequest(
                aRequestId = aRequestId,
                aRequestKey = "disconnectDevice",
                aRequestBody = aRequestBody,
                DisconnectDeviceObject::class.java,
                ""
            )
        }
    }

    /**
     * This call and disconnectDevice both ask for DisconnectDeviceObject, so only the request id
     * and request key tell their responses apart.
     */
    fun disconnectAllDevice(
        aRequestId: Int, aContext: Context, aResponseCallback: IResponseHandler
    ) {
        ApiService(aContext, aResponseCallback).apply {
            initRequest(
                aRequestId = aRequestId,
                aRequestKey = "disconnectAllDevice",
                aRequestBody = "{}",
                DisconnectDeviceObject::class.java,
                ""
            )
        }
    }

    /**
     * All five popup methods read the same popup.json, and only the class argument changes which
     * model the page is parsed into.
     */
    fun getLogoutDevicePopup(
        aRequestId: Int,  aResponseCallback: IResponseHandler
    ) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json",
            aResponseCallback, GetLogoutDevice::class.java
        )
    }
    fun getLogoutAllDevicePopup(
        aRequestId: Int,  aResponseCallback: IResponseHandler
    ) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json",
            aResponseCallback, GetLogoutAllDevice::class.java
        )
    }

    fun getLogoutSuccessPopup(
        aRequestId: Int,  aResponseCallback: IResponseHandler
    ) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json",
            aResponseCallback, GetLogoutSuccess::class.java
        )
    }

    fun getLogoutAllSuccessPopup(
        aRequestId: Int,  aResponseCallback: IResponseHandler
    ) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json",
            aResponseCallback, GetLogoutAllSuccess::class.java
        )
    }

    fun getLogoutErrorPopup(
        aRequestId: Int,  aResponseCallback: IResponseHandler
    ) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json",
            aResponseCallback, GetLogoutError::class.java
        )
    }

    /**
     * Reads nodata.json instead of popup.json and parses it into ManageDeviceNoDataObject.
     */
    fun getShowNoDataView(
        aRequestId: Int,  aResponseCallback: IResponseHandler
    ) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,  "nodata.json",
            aResponseCallback,
            ManageDeviceNoDataObject::class.java
        )
    }

}

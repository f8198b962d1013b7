/*
 * Fetches the delete-account screen content from dynamic assets. Each method asks
 * DynamicAssetsManager for one page, parsed into a fixed class, and passes the request id and
 * callback straight through. Pop-up dialogs come from popup.json, while the terms links and the
 * detail screens come from appconfig.json. No method returns a value: results arrive only through
 * the IResponseHandler, so the caller must match them by request id.
 */
package com.selvifen.modules.account.repositories

import com.selvifen.datamodels.WebViewObject
import com.selvifen.dialogs.model.GetDeleteAccount
import com.selvifen.dialogs.model.GetDeleteTelcoAccount
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.account.model.DeleteAccountObject
import com.selvifen.modules.account.model.DeleteTelcoAccountObject
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler

class DeleteAccountRepository : BaseRepository() {
    fun getWebViewLink(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "appconfig.json",
            aResponseCallback,
            WebViewObject::class.java
        )
    }

    /**
     * The ordinary and telco pop-ups both read popup.json and differ only in the class the page is
     * parsed into.
     */
    fun getDeleteAccountPopUp(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "popup.json",
            aResponseCallback,
            GetDeleteAccount::class.java
        )
    }

    fun getDeleteAccountDetailsDisplay(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "appconfig.json",
            aResponseCallback,
            DeleteAccountObject::class.java
        )
    }

    /**
     * Reads the same file as getDeleteAccountDetailsDisplay but parses it into
     * DeleteTelcoAccountObject.
     */
    fun getDeleteTelcoAccountDetailsDisplay(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "appconfig.json",
            aResponseCallback,
            DeleteTelcoAccountObject::class.java
        )
    }

    fun getDeleteTelcoAccountPopUp(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "popup.json",
            aResponseCallback,
            GetDeleteTelcoAccount::class.java
        )
    }

}

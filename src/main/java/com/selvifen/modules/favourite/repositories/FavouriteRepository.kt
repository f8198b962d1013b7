/*
 * Sends the favourites request and loads the empty-state and delete-confirmation asset pages. Each
 * call reports back through the given IResponseHandler, tagged with the caller's request id, so
 * one handler can tell the results apart.
 */
package com.selvifen.modules.favourite.repositories

import android.content.Context

import com.selvifen.datamodels.FavouriteNoDataObject
import com.selvifen.dialogs.model.GetDeleteSelectedPopup
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.favourite.model.FavouriteObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler

class FavouriteRepository : BaseRepository() {
  fun getFavourite(aContext: Context, aRequestId: Int, aResponseCallback: IResponseHandler) {
    val service = ApiService(aContext, aResponseCallback)
    service.disableProgress()
    // Sends an empty JSON object to getFavourite and asks for the reply parsed as FavouriteObject.
    service.initRequest(aRequestId, "getFavourite", "{}", FavouriteObject::class.java, "")
  }
  fun showEmptyData(aRequestId: Int, aResponseCallback: IResponseHandler) {
    // Asset pages are looked up by file name and parsed into their own page types.
    DynamicAssetsManager.getInstance().getAssetPage(aRequestId, "nodata.json", aResponseCallback, FavouriteNoDataObject::class.java)
  }
  fun getDeleteSelectedPopUp(aRequestId: Int, aResponseCallback: IResponseHandler){
    DynamicAssetsManager.getInstance().getAssetPage(aRequestId, "popup.json", aResponseCallback, GetDeleteSelectedPopup::class.java)
  }

}

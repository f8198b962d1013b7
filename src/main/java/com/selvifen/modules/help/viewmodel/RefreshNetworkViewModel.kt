/*
 * Loads a localized text block from the appconfig.json dynamic asset: either the refresh-network
 * entry or the clear-cache entry. Each getter asks DynamicAssetsManager for the page with its own
 * request id and model class. onSuccess then uses that id to choose the cast and the field to
 * read. Both requests publish into the same mRefreshNetwork LiveData.
 */
package com.selvifen.modules.help.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.help.model.ClearCacheObject
import com.selvifen.modules.help.model.RefreshNetworkData
import com.selvifen.modules.help.model.RefreshNetworkObject
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel

class RefreshNetworkViewModel(application: Application) : AndroidBaseViewModel(application) {
    val apiError = MutableLiveData<APIOnError>()
    val apiSession = MutableLiveData<APIOnError>()
    val mRefreshNetwork = MutableLiveData<RefreshNetworkData>()
    /**
     * Request ids; onSuccess matches on these to know which model class aResults holds.
     */
    private  val mNetworkRefreshDDRID = 1
    private  val mClearCacheDDRID = 2

    fun getRefreshNetworkObject() {
        DynamicAssetsManager.getInstance().getAssetPage(mNetworkRefreshDDRID, "appconfig.json", this, RefreshNetworkObject::class.java)
    }

    fun getClearCacheObject() {
        DynamicAssetsManager.getInstance().getAssetPage(mClearCacheDDRID, "appconfig.json", this, ClearCacheObject::class.java)
    }


    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        super.onSuccess(aRequestId, aResults, isCachedData)
        if (aRequestId == mNetworkRefreshDDRID) {
            val topObject = aResults as RefreshNetworkObject
            // The "en" variant is chosen only when the current activity's language id is exactly
            // "en". Any other id, or no activity at all, selects the id variant.
            mRefreshNetwork.value = if (getMApplication().getActivity()?.getMLanguageId()  == "en") topObject.refreshNetwork.en else topObject.refreshNetwork.id

        }else if (aRequestId == mClearCacheDDRID) {
            val topObject = aResults as ClearCacheObject
            mRefreshNetwork.value = if (getMApplication().getActivity()?.getMLanguageId()  == "en") topObject.clearCache.en else topObject.clearCache.id

        }
    }
    /**
     * Failures from either request land in apiError, with nothing recording which request failed.
     */
    override fun onError(aOnError: APIOnError) {
        super.onError(aOnError)
        apiError.value = aOnError
    }
}

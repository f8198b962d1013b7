/*
 * Loads flash sale products and the related dialog texts for the flash sale screen. The product
 * call passes this view model as its response handler, so its reply comes back through the
 * onSuccess and onError overrides below. A good reply has its categories ordered by position and
 * is published to flashAllProductData; a missing, malformed or failed reply goes to apiError
 * instead. The four other fetches use fixed request ids 102 to 105, each with its own anonymous
 * handler. Each hands the language-matched text to the caller's IDataHandler and ignores errors.
 */
package com.selvifen.modules.vasflashsale.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.selvifen.callbacks.IDataHandler
import com.selvifen.datamodels.ReloadNoDataObject
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.modules.vasflashsale.model.VASFlashSaleAPIFailed
import com.selvifen.modules.vasflashsale.model.VASFlashSaleContentFailed
import com.selvifen.modules.vasflashsale.model.VASFlashSaleData
import com.selvifen.modules.vasflashsale.model.VASFlashSaleExpire
import com.selvifen.modules.vasflashsale.model.VASFlashSaleObject
import com.selvifen.modules.vasflashsale.repositories.VASFlashSaleRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel
import com.ixranix.bimatri.R

import org.json.JSONObject

class VASFlashSaleViewModel(
	application: Application
): AndroidBaseViewModel(application) {

	private val mRepository = VASFlashSaleRepository()
	val apiError = MutableLiveData<APIOnError>()

	val flashAllProductData: MutableLiveData<VASFlashSaleData> = MutableLiveData()
	/**
	 * Request id for the product call; the overrides below only act on replies carrying this id.
	 */
	private val mGetAllProductAPI = 101

	var mFlashSaleTabPosition = -1

	fun getAllPackages(
        context: Context,
        catId: String?,
        sort: String?,
        limit: String?
    ) {

		mRepository.getVASDetail(
            mGetAllProductAPI,
			context,
            JSONObject().apply {
				// org.json drops a key whose value is null, so null arguments are left out of the
				// request.
				put("catid", catId)
                put("sort", sort)
                put("limit", limit)
            },
			this
        )
	}


	fun showEmptyData(iDataHandler: IDataHandler) {

		mRepository.showEmptyData(102, object : IResponseHandler {

			override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
				if (aResults != null) {
					(aResults as ReloadNoDataObject).let {
						// Only a language id of exactly "en" picks English; any other id, or a
						// null activity, picks the id text, and a null variant means no callback.
						if(getMApplication().getActivity()?.getMLanguageId() == "en") {
							it.reloadBalance?.en?.let { iDataHandler.onDataSuccess(aRequestId,it) }
						}else{
							it.reloadBalance?.id?.let { iDataHandler.onDataSuccess(aRequestId,it) }
						}
					}
				}
			}

			override fun onError(aOnError: APIOnError) {
			}

			override fun onCSATSurvey(aSurvey: String) {

			}

			override fun onSessionExpired(aOnError: APIOnError) {

			}
		})
	}

	fun getVASFlashSaleAPIFailed(iDataHandler: IDataHandler) {

		mRepository.getVASFlashSaleAPIFailed(103, object : IResponseHandler {

			override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
				if (aResults != null) {
					(aResults as VASFlashSaleAPIFailed).let {
						// getLocalizedData picks the variant; the callback fires only when that
						// variant is non-null.
						getLocalizedData(it.vasFlashSaleAPIFailed?.en,
							it.vasFlashSaleAPIFailed?.id
						)?.let { data ->
							iDataHandler.onDataSuccess(aRequestId,data)
						}
					}
				}
			}

			override fun onError(aOnError: APIOnError) {
			}

			override fun onCSATSurvey(aSurvey: String) {

			}

			override fun onSessionExpired(aOnError: APIOnError) {

			}
		})
	}

	fun getVASFlashSaleExpire(iDataHandler: IDataHandler) {

		mRepository.getVASFlashSaleExpire(104, object : IResponseHandler {

			override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
				if (aResults != null) {
					(aResults as VASFlashSaleExpire).let {
						getLocalizedData(it.vasFlashSaleExpire?.en,
							it.vasFlashSaleExpire?.id
						)?.let { data ->
							iDataHandler.onDataSuccess(aRequestId,data)
						}
					}
				}
			}

			override fun onError(aOnError: APIOnError) {
			}

			override fun onCSATSurvey(aSurvey: String) {

			}

			override fun onSessionExpired(aOnError: APIOnError) {

			}
		})
	}

	fun getVASFlashSaleContentFailed(iDataHandler: IDataHandler) {

		mRepository.getVASFlashSaleContentFailed(105, object : IResponseHandler {

			override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
				if (aResults != null) {
					(aResults as VASFlashSaleContentFailed).let {
						getLocalizedData(it.vasFlashSaleContentFailed?.en,
							it.vasFlashSaleContentFailed?.id
						)?.let { data ->
							iDataHandler.onDataSuccess(aRequestId,data)
						}
					}
				}
			}

			override fun onError(aOnError: APIOnError) {
			}

			override fun onCSATSurvey(aSurvey: String) {

			}

			override fun onSessionExpired(aOnError: APIOnError) {

			}
		})
	}

	override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
		when (aRequestId) {
			mGetAllProductAPI -> handleProductAPIResponse(aResults)
		}
	}

	/**
	 * Any path that does not publish data falls through to the error below.
	 */
	private fun handleProductAPIResponse(aResults: Any?){
		if (aResults != null) {
			(aResults as? VASFlashSaleObject)?.let {
				it.data?.let { item ->
					item.categories?.sortedBy { sort -> sort.position }.let { sortedList ->
						if (!sortedList.isNullOrEmpty())
							item.categories = sortedList.toMutableList()
					}
					// Posting through value requires this to run on the main thread.
					flashAllProductData.value = item
					// Returning here skips the fallback error.
					return
				}
			}
		}

		// Reached when the result is null, is not a VASFlashSaleObject, or has no data, so the
		// screen still gets a generic failure message.
		apiError.value = APIOnError(
			mGetAllProductAPI,
			getMApplication().getString(R.string.oops_msg_failure),
			90603
		)
	}

	/**
	 * Uses the same language rule as showEmptyData, with a null activity treated as non-English.
	 */
	private fun getLocalizedData(enData: CommonDialogDisplayData?,idData: CommonDialogDisplayData?): CommonDialogDisplayData? {
		return if(getMApplication().getActivity()?.getMLanguageId() == "en") {
			enData
		}else{
			idData
		}
	}

	override fun onError(aOnError: APIOnError) {
		when (aOnError.aRequestId) {
			// Errors with any other request id are ignored here.
			mGetAllProductAPI -> apiError.value = aOnError
		}
	}
}

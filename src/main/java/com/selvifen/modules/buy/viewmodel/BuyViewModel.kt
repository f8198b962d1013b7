/*
 * Backs the buy-packages screen: each public method starts a BuyRepository call tagged with one of
 * the request-id constants, and passes this view model as the response handler. onSuccess and
 * onError then use that id to pick the LiveData to update. Some results, such as the pack list,
 * categories and eligibility, are stored as lasting state. One-shot events, such as favourite
 * results, pack details and renewal-failed dialogs, are set and then cleared to null, so observers
 * must ignore null. Two methods take an IDataHandler instead and hand results straight to the
 * caller, without touching any LiveData.
 */
package com.selvifen.modules.buy.viewmodel

import android.app.Application
import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData

import com.selvifen.base.BaseActivity
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.ODPRC4
import com.selvifen.dataclass.Category
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.CommonObject
import com.selvifen.dataclass.PackageData
import com.selvifen.dataclass.PackagesObject
import com.selvifen.datamodels.BuySubcategoryNodData
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.ContractRenewalFailed
import com.selvifen.dialogs.model.ContractSelectedRenewalFailed
import com.selvifen.modules.buy.model.BuySearchFilters
import com.selvifen.modules.buy.model.BuySelectedFilterItem
import com.selvifen.modules.buy.model.PackDetailObject
import com.selvifen.modules.buy.model.PackEligibilityData
import com.selvifen.modules.buy.model.PackEligibilityObject
import com.selvifen.modules.buy.model.SubCategoriesObject
import com.selvifen.modules.buy.repositories.BuyRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.AndroidBaseViewModel

@StabilityInferred(parameters = 0)
class BuyViewModel(application: Application) : AndroidBaseViewModel(application) {
    /**
     * Gets its cache name in init, so it must exist before the init block runs.
     */
    private var mRepository: BuyRepository = BuyRepository()

    /**
     * Receives the error for the pack list, sub-category, favourite, eligibility and pack-detail
     * requests; errors for the dialog and filter ids leave every LiveData unchanged.
     */
    val apiError: MutableLiveData<APIOnError> = MutableLiveData()
    /**
     * Set and then cleared to null, only for pack-list and pack-detail errors.
     */
    val roamingPackageError: MutableLiveData<APIOnError> = MutableLiveData()

    val mPacks: MutableLiveData<PackageData> = MutableLiveData()
    val mFavouriteSuccess: MutableLiveData<Int> = MutableLiveData()
    val mDeleteFavouriteSuccess: MutableLiveData<Int> = MutableLiveData()
    val mSubCategoriesData: MutableLiveData<List<Category>> = MutableLiveData()
    val mCommercialPackage: MutableLiveData<CommercialPackage?> = MutableLiveData()
    val mContractRenewalFailed: MutableLiveData<CommonDialogDisplayData?> = MutableLiveData()
    val mPackageEligibility: MutableLiveData<PackEligibilityData?> = MutableLiveData()
    val mFilter: MutableLiveData<ArrayList<BuySelectedFilterItem>> = MutableLiveData()

    /**
     * Private and only read through getBuyFilterDataObject, so callers poll it after
     * getBuyFilterData rather than observe it.
     */
    private val mBuySearchFilter: MutableLiveData<BuySearchFilters?> = MutableLiveData()


    /**
     * Both start at -1 and nothing in this class reads or changes them.
     */
    var mCurSelectedTabId: Int = -1
    var mCurSelectedSubTabId: Int = -1

    /**
     * Each id is passed with its repository call and compared in onSuccess and onError, so all
     * nine values must stay distinct.
     */
    val mPacksAPIRId: Int = 100
    val mSubCategoriesAPIRId: Int = 200
    val mAddToFavouriteAPIRId: Int = 300
    val mDeleteFavouriteAPIRId: Int = 400
    val mPackDetailsAPIRId: Int = 500
    val mPackCheckEligibilityAPIRId: Int = 600
    val mContractRenewalFailedDRId: Int = 700
    val mCRSelectedFailedDRId: Int = 800
    val mBuySearchFilterId: Int = 900


    var mFromDetails: Boolean = false
    /**
     * Overwritten by each successful pack-list or pack-detail response, so it holds the id of
     * whichever of them finished last.
     */
    var mTransId: String = ""

    init {
        // With no current activity the cache name passed is null.
        val baseActivity: BaseActivity? = mApplication.getActivity()
        mRepository.setCacheName(baseActivity?.getUserCacheName())
    }

    /**
     * A blank or whitespace-only MSISDN sends "{}"; otherwise the MSISDN is encrypted with ODPRC4
     * and wrapped as the msisdn field of the request JSON.
     */
    fun getPacks(aContext: Context, aAPIUrl: String, aSelectedMSISDN: String) {
        var aRequestJson = "{}"
        if (aSelectedMSISDN.trim().toString().isNotEmpty()) {
            val lEncryptedMSISDN = ODPRC4("123").encrypt(aSelectedMSISDN)
            aRequestJson = "{\"msisdn\":\"" + lEncryptedMSISDN + "\"}"
        }
        TraceUtils.logE("BuyViewModel", "BuyViewModel: getPacks: " + aAPIUrl)
        mRepository.getPacks(mPacksAPIRId, aContext, aAPIUrl, aRequestJson, this)

    }

    fun getPackageRenewalFailed() {
        mRepository.getContractRenewalFailedDialog(mContractRenewalFailedDRId, this)
    }

    fun getPackageSelectedRenewalFailed() {
        mRepository.getContractSelectedRFDialog(mCRSelectedFailedDRId, this)
    }

    fun getBuyFilterData() {
        mRepository.getBuyFilter(mBuySearchFilterId, this)
    }

    /**
     * Inserts keyword and shortCode into the JSON as given, with no escaping, and the result
     * arrives in mPackageEligibility.
     */
    fun getPackageCheckEligibility(
        aContext: Context,
        keyword: String,
        shortCode: String
    ) {
        val aRequestJson =
            "{\"keyword\":\"" + keyword + "\",\"shortcode\":\"" + shortCode + "\"}"

        mRepository.getPackageEligibilityStatus(mPackCheckEligibilityAPIRId, aContext, aRequestJson, this)
    }

    /**
     * When categories are already loaded, it sets the same list again so observers fire, and no
     * request is sent; only an empty LiveData triggers a fetch.
     */
    fun getSubCategories(aContext: Context) {
        val lData = mSubCategoriesData.value
        if (lData != null) mSubCategoriesData.value = lData
        else mRepository.getSubCategories(mSubCategoriesAPIRId, aContext, this)
    }

    /**
     * Sends the MSISDN unencrypted and bypasses this view model's onSuccess, so mSubCategoriesData
     * is neither filled nor sorted; null results are dropped silently.
     */
    fun getSubCategories(aContext: Context, aMSISDN: String, aIDataHandler: IDataHandler) {

        val aRequestJson = "{\"msisdn\":\"" + aMSISDN + "\"}"
        mRepository.getSubCategories(mSubCategoriesAPIRId, aContext, aRequestJson, object :
            IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                if (aResults != null)  aIDataHandler.onDataSuccess(mSubCategoriesAPIRId, aResults)
            }

            override fun onError(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            // CSAT survey and session-expired callbacks are ignored for this request.
            override fun onCSATSurvey(aSurvey: String) {

            }

            override fun onSessionExpired(aOnError: APIOnError) {

            }


        })

    }

    fun addToFavourite(aContext: Context, aPackageId: String) {
        mRepository.addToFavourite(mAddToFavouriteAPIRId, aContext, aPackageId, this)
    }

    fun deleteFavourite(aContext: Context, aPackageId: String) {
        mRepository.deleteFavourite(mDeleteFavouriteAPIRId, aContext, aPackageId, this)
    }

    fun getPackDetails(aContext: Context, aPackageId: String) {
        mRepository.getPackageDetails(mPackDetailsAPIRId, aContext, aPackageId, this)
    }

    /**
     * A result of the wrong type throws a cast exception, which the catch below logs, so no
     * LiveData changes for that response.
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        try {
            if (aRequestId == mPackDetailsAPIRId) {
                val lDataObj: PackDetailObject = aResults as PackDetailObject
                mTransId = lDataObj.getTransId()
                mCommercialPackage.value = lDataObj.getData().getCommercialPackage()
                // Reset so the value is handled only once by observers
                mCommercialPackage.value = null

            } else if (aRequestId == mAddToFavouriteAPIRId) {
                val lObj: CommonObject = aResults as CommonObject
                // Observers get 0 to mean success and then null, just as with mCommercialPackage.
                mFavouriteSuccess.value = 0
                mFavouriteSuccess.value = null
            } else if (aRequestId == mDeleteFavouriteAPIRId) {
                val lObj: CommonObject = aResults as CommonObject
                mDeleteFavouriteSuccess.value = 0
                mDeleteFavouriteSuccess.value = null
            } else if (aRequestId == mPacksAPIRId) {
                var lObj = aResults as PackagesObject
                mTransId = lObj.transId
                // Records each pack's index before any later reordering, and sets a missing
                // totalDataQuota to "0"; a pack with a null commercialAttribute is left unchanged.
                lObj.data.commercialPackage?.forEachIndexed { index, commercialPackage ->
                    commercialPackage?.originalPosition = index

                    val lAttributeData = commercialPackage?.commercialAttribute

                    if (lAttributeData?.totalDataQuota == null)
                        lAttributeData?.totalDataQuota = "0"
                }
                mPacks.value = lObj.data
            } else if (aRequestId == mSubCategoriesAPIRId) {
                var lObj = aResults as SubCategoriesObject
                // Categories are sorted by position; sub-categories hold position as text, so any
                // value that is not a number sorts as 0. For example, "2", "x", "1" becomes "x",
                // "1", "2".
                val lCategories: List<Category> = lObj.data.sortedBy { it.position }
                lCategories.forEach {
                    val subCategNew = it.categories?.sortedBy { it.position.toIntOrNull() ?: 0 }
                    it.categories = subCategNew
                }
                mSubCategoriesData.value = lCategories
            } else if (aRequestId == mPackCheckEligibilityAPIRId) {
                val lObj = aResults as PackEligibilityObject
                mPackageEligibility.value = lObj.data
            } else if (aRequestId == mContractRenewalFailedDRId) {
                val lData = aResults as ContractRenewalFailed
                var lObj: CommonDialogDisplayData? = null
                // Picks the English text only for language "en". Any other language, or no
                // activity at all, uses the id variant, and a missing variant posts nothing.
                if (mApplication.getActivity()?.mLanguageId == "en")
                    lObj = lData.contractRenewalFailed?.en
                else
                    lObj = lData.contractRenewalFailed?.id

                if (lObj != null) {
                    mContractRenewalFailed.value = lObj
                    mContractRenewalFailed.value = null
                }

            } else if (aRequestId == mCRSelectedFailedDRId) {
                val lData = aResults as ContractSelectedRenewalFailed
                val lObj: CommonDialogDisplayData? = if (mApplication.getActivity()?.mLanguageId == "en")
                    lData.contractSelectedRenewalFailed?.en
                else
                    lData.contractSelectedRenewalFailed?.id

                if (lObj != null) {
                    // Both renewal-failed dialog kinds share mContractRenewalFailed, so an
                    // observer cannot tell which request produced the value.
                    mContractRenewalFailed.value = lObj
                    mContractRenewalFailed.value = null
                }
            } else if (aRequestId == mBuySearchFilterId) {
                val lData = aResults as BuySearchFilters
                mBuySearchFilter.value = lData
            }
        } catch (aE: Exception) {
            TraceUtils.logException(aE)
        }
    }

    override fun onError(aOnError: APIOnError) {
        val lReqId: Int = aOnError.aRequestId

        if (lReqId == mSubCategoriesAPIRId) {
            apiError.value = aOnError
        } else if (lReqId == mPacksAPIRId) {
            // A pack-list failure reaches both apiError and the one-shot roamingPackageError; pack
            // details below does the same.
            apiError.value = aOnError
            roamingPackageError.value = aOnError
            roamingPackageError.value = null
        } else if (lReqId == mAddToFavouriteAPIRId || lReqId == mDeleteFavouriteAPIRId) {
            apiError.value = aOnError

        } else if (lReqId == mPackCheckEligibilityAPIRId) {
            apiError.value = aOnError
        } else if (lReqId == mPackDetailsAPIRId) {
            apiError.value = aOnError

            roamingPackageError.value = aOnError
            roamingPackageError.value = null
        }
    }


    /**
     * Returns null until the filter request has succeeded.
     */
    fun getBuyFilterDataObject(): BuySearchFilters? {
        return mBuySearchFilter.value
    }

    fun getBuyEmptyData(aIDataHandler: IDataHandler) {
        // Passed to the repository as a millisecond value, and the result goes only to
        // aIDataHandler.
        val lMilliseconds = 3000

        mRepository.showBuyEmptyData(
            lMilliseconds,
            object : IResponseHandler {

                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    if (aResults != null) {
                        val lBuySubcategoryNodData = aResults as BuySubcategoryNodData
                        var lBuySubcategoryNodDataFound: CommonNoDataDisplayData? = null
                        // Picks the language variant by the same rule as the renewal dialogs, and
                        // reports success with the repository's request id only when that variant
                        // exists.
                        if (mApplication.getActivity()?.mLanguageId == "en")
                            lBuySubcategoryNodDataFound =
                                lBuySubcategoryNodData.buySubcategoryNodDataFound?.en
                        else
                            lBuySubcategoryNodDataFound =
                                lBuySubcategoryNodData.buySubcategoryNodDataFound?.id

                        if (lBuySubcategoryNodDataFound != null) {
                            aIDataHandler.onDataSuccess(
                                aRequestId,
                                lBuySubcategoryNodDataFound
                            )
                        }
                    }
                }

                override fun onError(aOnError: APIOnError) {

                    aIDataHandler.onDataError(
                        aOnError
                    )
                }

                override fun onCSATSurvey(aSurvey: String) {

                }

                override fun onSessionExpired(aOnError: APIOnError) {

                }

            })
    }


}

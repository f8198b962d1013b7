package com.selvifen.modules.rewards.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.dataclass.CommonObject
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.modules.rewards.activevouchers.model.ActiveVoucherObject
import com.selvifen.modules.rewards.activevouchers.model.VoucherCountData
import com.selvifen.modules.rewards.activevouchers.model.VoucherCountObject
import com.selvifen.modules.rewards.model.CategoriesModelData
import com.selvifen.modules.rewards.model.RewardCategoriesObject
import com.selvifen.modules.rewards.model.VoucherObject
import com.selvifen.modules.rewards.model.VoucherObjectData
import com.selvifen.network.ApiService
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel
import com.ixranix.bimatri.R
import org.json.JSONObject

/**
 * Backs the rewards pages: the free voucher categories and lists, the daily free voucher, the
 * active vouchers and their counts, IMPoin enrolment and redeem, and the empty states they show.
 * Replies come back through [onSuccess] / [onError] by request id.
 */
class RewardViewModel(aApplication: Application) : AndroidBaseViewModel(aApplication) {

    val apiError = MutableLiveData<APIOnError>()
    val allCategories = MutableLiveData<List<CategoriesModelData>>()
    val allVoucher = MutableLiveData<VoucherObjectData>()
    val dailyFreeVoucher = MutableLiveData<VoucherObjectData>()
    val activeVoucher = MutableLiveData<ActiveVoucherObject?>()
    val mActiveVoucherCount = MutableLiveData<VoucherCountData>()
    val registerIMPoinSuccess = MutableLiveData<CommonObject?>()
    val redeemVoucher = MutableLiveData<CommonObject?>()

    val emptyDataObject = MutableLiveData<CommonNoDataDisplayData>()
    val searchEmptyData = MutableLiveData<CommonNoDataDisplayData>()
    val impoinRewardNoData = MutableLiveData<CommonNoDataDisplayData>()
    val filterSearchEmptyData = MutableLiveData<CommonNoDataDisplayData>()

    /** Request ids; each reply is routed by its id, so they stay distinct. */
    val mRequestAllCategories = 3100
    val mRequestAllVoucher = 3101
    val mRequestDailyFreeVoucher = 3102
    val mRequestActiveVoucher = 3103
    val mRequestActiveVoucherCount = 3104
    val mRegisterIMPoinARID = 3105
    val mLMSRewardsAPIRID = 3106
    val mRequestRedeemVoucher = 3107

    /** Request keys of the IMPoin rewards lists (guest/telco-agnostic, logged in, logged in v2). */
    val REQUEST_GT_KEY_REWARD = "guestRewards"
    val REQUEST_LOGIN_KEY_REWARD = "lmsrewards"
    val REQUEST_LOGIN_NEW_KEY_REWARD = "newRewards"

    fun getAllCategories(aContext: Context) {
        request(aContext, mRequestAllCategories, "rewardCategories", "{}", RewardCategoriesObject::class.java)
    }

    fun getAllVoucher(aContext: Context, aRequest: JSONObject) {
        request(aContext, mRequestAllVoucher, "getAllVouchers", aRequest.toString(), VoucherObject::class.java)
    }

    fun getDailyFreeVoucher(aContext: Context) {
        request(aContext, mRequestDailyFreeVoucher, "freeDailyVoucher", "{}", VoucherObject::class.java)
    }

    fun getActiveVoucher(aContext: Context, aRequest: JSONObject) {
        request(aContext, mRequestActiveVoucher, "activeVoucher", aRequest.toString(), ActiveVoucherObject::class.java)
    }

    fun getActiveVoucherCount(aContext: Context) {
        request(aContext, mRequestActiveVoucherCount, "voucherCount", "{}", VoucherCountObject::class.java)
    }

    fun registerIMPoin(aContext: Context) {
        request(aContext, mRegisterIMPoinARID, "lmsenroll", "{}", CommonObject::class.java)
    }

    fun readRedeemVoucher(aContext: Context, aRequest: JSONObject) {
        request(aContext, mRequestRedeemVoucher, "lmsredeem", aRequest.toString(), CommonObject::class.java)
    }

    private fun request(aContext: Context, aRequestId: Int, aKey: String, aBody: String, aCls: Class<*>) {
        val service = ApiService(aContext, this)
        service.disableProgress()
        service.initRequest(aRequestId, aKey, aBody, aCls, "")
    }

    /** Empty states: the page shows "no data found" with its icon. */
    private fun noData(): CommonNoDataDisplayData =
        CommonNoDataDisplayData(
            R.drawable.ic_no_data_found,
            mApplication.getString(R.string.nodatafound), "", ""
        )

    fun showEmptyData() {
        emptyDataObject.value = noData()
    }

    fun showFreeEmptyData() {
        emptyDataObject.value = noData()
    }

    fun showSearchNoData() {
        searchEmptyData.value = noData()
    }

    fun showIMPoinEmptyData() {
        emptyDataObject.value = noData()
    }

    fun showImpoinNoData() {
        impoinRewardNoData.value = noData()
    }

    fun showFilterNoData() {
        filterSearchEmptyData.value = noData()
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        when (aRequestId) {
            mRequestAllCategories -> (aResults as? RewardCategoriesObject)?.let {
                allCategories.value = it.data
            }
            mRequestAllVoucher -> (aResults as? VoucherObject)?.let { allVoucher.value = it.data }
            mRequestDailyFreeVoucher -> (aResults as? VoucherObject)?.let {
                dailyFreeVoucher.value = it.data
            }
            mRequestActiveVoucher -> activeVoucher.value = aResults as? ActiveVoucherObject
            mRequestActiveVoucherCount -> (aResults as? VoucherCountObject)?.let {
                mActiveVoucherCount.value = it.data
            }
            mRegisterIMPoinARID -> registerIMPoinSuccess.value = aResults as? CommonObject
            mRequestRedeemVoucher -> redeemVoucher.value = aResults as? CommonObject
        }
    }

    override fun onError(aOnError: APIOnError) {
        apiError.value = aOnError
    }
}

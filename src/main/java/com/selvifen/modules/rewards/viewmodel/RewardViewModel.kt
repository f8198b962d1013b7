/*
 * Wraps each rewards endpoint in a one-line method that sends a JSON body under a service key with
 * its own request id, and turns the typed reply back into a LiveData value in onSuccess by
 * matching that id. Each of these requests builds a fresh ApiService with this view model as
 * handler and its progress indicator off, and the errors of all of them land in the one apiError.
 * getNewRewards sends its reply to the caller's handler instead, getJoinIMPoin reads a page
 * through DynamicAssetsManager, and showMemberBenefitDialog works from lmsImpoin, so getLMSIMPoin
 * must have answered before it. The show methods at the end fill the empty-state LiveData with the
 * same "no data found" object.
 */
package com.selvifen.modules.rewards.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.callbacks.IDataHandler
import com.selvifen.dataclass.CommonObject
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.rewards.activevouchers.model.ActiveVoucherObject
import com.selvifen.modules.rewards.activevouchers.model.IMPoinActiveVoucherObject
import com.selvifen.modules.rewards.activevouchers.model.VoucherCountData
import com.selvifen.modules.rewards.activevouchers.model.VoucherCountObject
import com.selvifen.modules.rewards.impoin.model.IMPoinHistoryObject
import com.selvifen.modules.rewards.impoin.model.IMPoinLMSObject
import com.selvifen.modules.rewards.impoin.model.ImpoinLmsData
import com.selvifen.modules.rewards.impoin.model.JoinIMPoinPopup
import com.selvifen.modules.rewards.impoin.model.LMSRewardModel
import com.selvifen.modules.rewards.impoin.model.WelcomeIMPoinData
import com.selvifen.modules.rewards.model.CategoriesModelData
import com.selvifen.modules.rewards.model.IMPoinTransaction
import com.selvifen.modules.rewards.model.MemberBenefitData
import com.selvifen.modules.rewards.model.RewardCategoriesObject
import com.selvifen.modules.rewards.model.VoucherObject
import com.selvifen.modules.rewards.model.VoucherObjectData
import com.selvifen.network.ApiService
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel
import com.ixranix.bimatri.R
import org.json.JSONObject

/**
 * Backs the rewards pages: the free voucher categories and lists, the daily free voucher, a free
 * voucher's details and claim, the active vouchers and their counts, IMPoin enrolment, tiers,
 * rewards, redeem, redeemed vouchers and history, and the empty states they show. Replies come
 * back through [onSuccess] / [onError] by request id.
 */
class RewardViewModel(aApplication: Application) : AndroidBaseViewModel(aApplication) {

    /**
     * Receives the error of every request sent through request() or getJoinIMPoin's handler;
     * getNewRewards errors go to its own handler instead.
     */
    val apiError = MutableLiveData<APIOnError>()
    val allCategories = MutableLiveData<List<CategoriesModelData>>()
    val allVoucher = MutableLiveData<VoucherObjectData>()
    val dailyFreeVoucher = MutableLiveData<VoucherObjectData>()
    /**
     * Nullable, because onSuccess assigns the cast directly: a reply of another type sets null
     * here, while the LiveData fed through let keep their previous value.
     */
    val activeVoucher = MutableLiveData<ActiveVoucherObject?>()
    val mActiveVoucherCount = MutableLiveData<VoucherCountData>()
    val registerIMPoinSuccess = MutableLiveData<CommonObject?>()
    val redeemVoucher = MutableLiveData<CommonObject?>()
    /**
     * showMemberBenefitDialog looks its tiers up here, so it finds nothing until getLMSIMPoin has
     * answered.
     */
    val lmsImpoin = MutableLiveData<ImpoinLmsData>()
    /**
     * getRewards fills this whatever key it was given, so an observer cannot tell which of the
     * three reward lists the value came from.
     */
    val mlmsRewards = MutableLiveData<LMSRewardModel>()
    val mJoinIMPoinData = MutableLiveData<WelcomeIMPoinData?>()
    val mBenefitData = MutableLiveData<List<MemberBenefitData>>()
    val voucherDetails = MutableLiveData<VoucherObjectData>()
    val claimVoucher = MutableLiveData<VoucherObjectData>()
    val impoinVouchers = MutableLiveData<IMPoinActiveVoucherObject>()
    /**
     * Always a list: onSuccess turns a missing level of the reply into an empty list.
     */
    val impoinHistory = MutableLiveData<List<IMPoinTransaction>>()

    /**
     * Set by showEmptyData, showFreeEmptyData and showIMPoinEmptyData alike, all with the same
     * value.
     */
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
    /**
     * Shared by getRewards and getNewRewards; only getRewards replies reach onSuccess under it.
     */
    val mLMSRewardsAPIRID = 3106
    val mRequestRedeemVoucher = 3107
    val mRequestLMSIMPoin = 3108
    /**
     * Id of a page read from DynamicAssetsManager rather than an ApiService request.
     */
    val mRequestJoinIMPoin = 3109
    val mRequestVoucherDetails = 3110
    val mRequestClaimVoucher = 3111
    val mRequestIMPoinVouchers = 3112
    val mRequestIMPoinHistory = 3113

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

    /** The IMPoin tiers and their benefits. */
    fun getLMSIMPoin(aContext: Context) {
        // The reply is read as IMPoinLMSObject and routed to lmsImpoin by its own id, apart from
        // any getRewards call made with the same key.
        request(aContext, mRequestLMSIMPoin, REQUEST_LOGIN_KEY_REWARD, "{}", IMPoinLMSObject::class.java)
    }

    /** The IMPoin rewards of the request (points range, page, sort, filters) under the key given. */
    fun getRewards(aContext: Context, aRequest: JSONObject, aKey: String) {
        request(aContext, mLMSRewardsAPIRID, aKey, aRequest.toString(), LMSRewardModel::class.java)
    }

    /** Like [getRewards], answered to [aHandler] (the paged list keeps its own pages). */
    fun getNewRewards(aContext: Context, aRequest: JSONObject, aKey: String, aHandler: IDataHandler) {
        // A handler of its own, so the reply skips onSuccess and mlmsRewards; only session expiry
        // still goes through this view model, and a CSAT survey is dropped.
        val service = ApiService(aContext, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) =
                aHandler.onDataSuccess(aRequestId, aResults)

            override fun onError(aOnError: APIOnError) = aHandler.onDataError(aOnError)

            override fun onSessionExpired(aOnError: APIOnError) = this@RewardViewModel.onSessionExpired(aOnError)

            override fun onCSATSurvey(aSurvey: String) {}
        })
        service.disableProgress()
        // Same request id as getRewards, but the id only matters inside aHandler here.
        service.initRequest(mLMSRewardsAPIRID, aKey, aRequest.toString(), LMSRewardModel::class.java, "")
    }

    /** The join-IMPoin dialog's content, from the app's popup page. */
    fun getJoinIMPoin() {
        // This view model is the handler, so the page arrives in onSuccess under
        // mRequestJoinIMPoin.
        DynamicAssetsManager.getInstance()
            .getAssetPage(mRequestJoinIMPoin, "popup.json", this, JoinIMPoinPopup::class.java)
    }

    /** The benefits of the tier named [aTier], from the tiers last read. */
    fun showMemberBenefitDialog(aTier: String?) {
        // Case-insensitive, so "gold" finds tier "Gold"; with no tiers loaded or no match it
        // returns and mBenefitData keeps its last list.
        val tier = lmsImpoin.value?.tiers?.firstOrNull { it.tier.equals(aTier, true) } ?: return
        // Every benefit row gets the tier's active icon, paired with that benefit's title and
        // description.
        mBenefitData.value = tier.benfits.map { MemberBenefitData(tier.icon_active, it.title, it.description) }
    }

    /** A free voucher ({"promotionid"}) with its stock and, once claimed, its code. */
    fun getVoucherDetails(aContext: Context, aRequest: JSONObject) {
        request(aContext, mRequestVoucherDetails, "voucherDetails", aRequest.toString(), VoucherObject::class.java)
    }

    fun claimVoucher(aContext: Context, aRequest: JSONObject) {
        request(aContext, mRequestClaimVoucher, "claimVouchers", aRequest.toString(), VoucherObject::class.java)
    }

    /** The vouchers the number redeemed with its IMPoin. */
    fun getIMPoinVouchers(aContext: Context, aRequest: JSONObject) {
        request(aContext, mRequestIMPoinVouchers, "lmsmyrewards", aRequest.toString(), IMPoinActiveVoucherObject::class.java)
    }

    /** The points earned and spent in the request's date range. */
    fun getIMPoinHistory(aContext: Context, aRequest: JSONObject) {
        request(aContext, mRequestIMPoinHistory, "lmsactivities", aRequest.toString(), IMPoinHistoryObject::class.java)
    }

    /**
     * Common path of the request methods: a new service per call, reporting back to onSuccess /
     * onError.
     */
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

    /**
     * Same LiveData and value as showFreeEmptyData and showIMPoinEmptyData; each call still
     * notifies observers again.
     */
    fun showEmptyData() {
        emptyDataObject.value = noData()
    }

    fun showFreeEmptyData() {
        emptyDataObject.value = noData()
    }

    /**
     * Kept apart from emptyDataObject so a search page can show its empty state without the list
     * page's.
     */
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

    /**
     * Ids not listed are ignored, and isCachedData is not read. Branches using as? with let leave
     * their LiveData unchanged on a reply of another type; the direct assignments set null.
     */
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
            mRequestLMSIMPoin -> (aResults as? IMPoinLMSObject)?.let { lmsImpoin.value = it.data }
            // The whole model is posted, not only its data, unlike the voucher branches.
            mLMSRewardsAPIRID -> (aResults as? LMSRewardModel)?.let { mlmsRewards.value = it }
            // Null when the page is not a JoinIMPoinPopup or has no joinImpoin part.
            mRequestJoinIMPoin -> mJoinIMPoinData.value = (aResults as? JoinIMPoinPopup)?.joinImpoin
            mRequestVoucherDetails -> (aResults as? VoucherObject)?.let { voucherDetails.value = it.data }
            mRequestClaimVoucher -> (aResults as? VoucherObject)?.let { claimVoucher.value = it.data }
            mRequestIMPoinVouchers -> impoinVouchers.value = aResults as? IMPoinActiveVoucherObject
            // Walks data, then lmssubtransactions, then transaction; a null at any step gives an
            // empty list.
            mRequestIMPoinHistory -> impoinHistory.value =
                (aResults as? IMPoinHistoryObject)?.data?.lmssubtransactions?.transaction.orEmpty()
        }
    }

    /**
     * One sink for all failures; observers treat any error the same way.
     */
    override fun onError(aOnError: APIOnError) {
        apiError.value = aOnError
    }
}

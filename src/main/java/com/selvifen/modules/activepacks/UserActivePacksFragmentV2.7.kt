package com.selvifen.modules.activepacks

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.selvifen.base.BaseFragment
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.CustomToastView
import com.selvifen.controls.adapter.BaseViewPagerAdapter
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.PackagesList
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.modules.activepacks.model.ActivePacksStatusResponse
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentUserActivePacksV2Binding
import com.ixranix.dynamicstrings.AppStrings
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class UserActivePacksFragmentV2 : BaseFragment(), View.OnClickListener,
    OnItemClickListener, CustomToastView.OnToastClosed, IDialogCallbacks {

    companion object {
        @JvmStatic
        fun newInstance() = UserActivePacksFragmentV2().apply {
            arguments = Bundle()
        }
    }

    private var mBinding: FragmentUserActivePacksV2Binding? = null
    /**
     * These lateinit strings must be set before any status callback reads them, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mState: String
    private lateinit var LASTUPDATED: String
    private lateinit var PACKREFRESHAPIFAILED: String
    private var mActivePackAdapter: BaseViewPagerAdapter? = null

    private var mDashboardData: DashboardData? = null
    private var selectedPack: PackagesList? = null
    private lateinit var activePackSuccessDateTime: String
    private var initialRetryInterval: Int = 0
    private var regularRetryInterval: Int = 0
    private val mPackageOptionsRequestId: Int = 0
    private val mChangePackage: Int = 0
    private val mBuyExtra: Int = 0
    private val mRemovePackage: Int = 0
    private val mRenew: Int = 0
    private val mUnSubscribe: Int = 0
    private val mUpgradePlan: Int = 0

    private fun getPackStatusHandler(showToast: Boolean = false): IDataHandler {
        return object : IDataHandler {

            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                // The result can arrive after the fragment has left the screen; without this guard
                // the view, context and activity calls below could fail.
                if (isAdded && !isRemoving && !isDetached && activity != null) {
                    when (aResults) {
                        is ActivePacksStatusResponse -> {

                            //#region Active pack status last updated time
                            aResults.data?.info?.let {
                                // Retry intervals change only when the response carries info;
                                // otherwise the previous values (0 at first) stay.
                                initialRetryInterval = it.initialRetryInterval
                                regularRetryInterval = it.regularRetryInterval
                            }
                            val cal: Calendar = Calendar.getInstance()
                            val sdf =
                                SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault())
                            // Uses the device clock and locale with the pattern "dd MMM yyyy,
                            // HH:mm", not a time sent by the server.
                            activePackSuccessDateTime = sdf.format(cal.time).toString()
                            val mObj = getMSharedViewModel().getProfileData()
                            val msisdn: String? = mObj?.getMsisdn()
                            // Stored as "<msisdn>#<time>" so onDataError can tell whether the
                            // saved time belongs to the current number; a null msisdn is written
                            // as the text "null".
                            val lastUpdatedTimeWithMsisdn =
                                msisdn + "#" + activePackSuccessDateTime
                            AppPreference.getInstance(getMContext())
                                .addToStore("ACTIVE_PACK_DATE_TIME_MSISDN", lastUpdatedTimeWithMsisdn)
                            //#endregion

                            //#region initialize toast
                            if (showToast) {
                                var tvActiveStatusToastMsg =
                                    aResults.data?.info?.refreshMessage ?: ""
                                // A blank or missing refreshMessage shows no toast at all.
                                if (tvActiveStatusToastMsg.trim().length > 0) {
                                    mBinding?.let { binding ->
                                        binding.tvActiveStatusToastMsg?.let {
                                            it.visibility = View.VISIBLE
                                            it.text = aResults.data?.info?.refreshMessage
                                            it.background = getRoundedDrawable(
                                                12f,
                                                12f,
                                                12f,
                                                12f,
                                                R.color.green_EBF8F7
                                            )

                                            // Hides the message after 5000 ms; the posted task
                                            // holds this view, so it runs even if the screen has
                                            // changed since.
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                it.visibility = View.GONE

                                            }, 5000)
                                        }
                                    }
                                }
                            }
                            //#endregion

                            showPackStatusAlert(LASTUPDATED, activePackSuccessDateTime)

                            //#region reload active packs tabs
                            val adapterItems = mActivePackAdapter?.getItems()
                            aResults.data?.let {
                                it.packs.forEach { apiPackDetails ->
                                    adapterItems?.forEachIndexed { index, item ->
                                        if (item is UserActivePackListItemV2) {
                                            // Subscription list pages are left untouched; only
                                            // pack detail items are marked.
                                            if (item.isSubscriptionListPage().not()) {
                                                item.getSelectedPackData()?.let { selectedPackData ->
                                                    var ismainPackage = false
                                                    // A "Main Package" (case-insensitive) becomes active
                                                    // only through a matching quota source below; any
                                                    // other pack becomes active by packageCode alone.
                                                    if (apiPackDetails.serviceType.equals(
                                                            "Main Package",
                                                            true
                                                        )
                                                    ) {
                                                        ismainPackage = true
                                                    } else if (apiPackDetails.packageCode == selectedPackData.packListData.packageCode) {
                                                        selectedPackData.packListData.isActivePack =
                                                            true
                                                    }
                                                    // Items with isAddFlag set never get quota or
                                                    // main-package flags from this response.
                                                    if (selectedPackData.isAddFlag.not()) {
                                                        apiPackDetails.quotas.forEach { apiQuota ->
                                                            selectedPackData.packListData.quotas.forEach { selectedPackQuota ->
                                                                if (apiQuota.source == selectedPackQuota.quotaSource) {
                                                                    if (ismainPackage) {
                                                                        selectedPackData.packListData.isActivePack =
                                                                            true
                                                                    }
                                                                    selectedPackQuota.isActiveQuota =
                                                                        true
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        setCardData(false, true)
                                    }
                                }
                            }
                            //#endregion
                            if (!showToast) {
                                logEvent(
                                    mState,
                                    "screenview",
                                    eventMap = setEventParam()
                                )
                            }

                        }
                    }
                }
            }

            override fun onDataError(aOnError: APIOnError) {
                if (isAdded && !isRemoving && !isDetached && activity != null) {
                    setCardData(false, true)
                    val msisdn_timeStamp_StoredValue: String =
                        AppPreference.getInstance(getMContext())
                            .getFromStore("ACTIVE_PACK_DATE_TIME_MSISDN", "")
                    // With nothing stored, the failure alert is shown instead of a last-updated
                    // time.
                    if (msisdn_timeStamp_StoredValue.isEmpty()) showPackStatusAlert(PACKREFRESHAPIFAILED) else {
                        val msisdn_timeStamp_split =
                            msisdn_timeStamp_StoredValue.split("#")
                        val mObj = getMSharedViewModel().getProfileData()
                        // Case-sensitive match; if the profile msisdn is null, equals returns
                        // false and the failure alert is shown.
                        if (mObj?.getMsisdn().equals(msisdn_timeStamp_split[0], ignoreCase = false))
                            showPackStatusAlert(LASTUPDATED, msisdn_timeStamp_split[1])
                        else showPackStatusAlert(PACKREFRESHAPIFAILED)
                    }
                    if (!showToast) {
                        logEvent(
                            mState,
                            "screenview",
                            eventMap = setEventParam()
                        )
                    }

                }
            }
        }
    }

    override fun onOK(aRequestId: Int, aObject: Any?) {
        when (aRequestId) {
            mPackageOptionsRequestId -> {
                val actionId = (aObject as DialogListItem).aId
                when (actionId) {
                    mChangePackage -> {
                        DeeplinkHandler.redirectToPage(mActivity, "BUY", null)
                    }

                    mBuyExtra -> {
                        DeeplinkHandler.redirectToPage(mActivity, "BUY", null)
                    }

                    mRemovePackage -> {
                        mViewModel.getPackageRemovalPopUp()
                    }

                    mRenew -> {
                        DeeplinkHandler.redirectToPage(mActivity, "BUY", null)
                    }

                    mUnSubscribe -> {
                        mViewModel.getPackageUnsubscribePopUp()
                    }

                    mUpgradePlan -> {
                        // Both conditions must hold: a smart alert with rule PLATINUM_FAMILY_OFFER
                        // (any case) and at least one platinum pack.
                        val isSmartMatchOfferAdded = mDashboardData?.smartAlerts?.any {
                            it.rule.equals(
                                other = "PLATINUM_FAMILY_OFFER",
                                ignoreCase = true
                            )
                        } ?: false

                        val hasPlatinumPack = mDashboardData?.packData?.packagesList?.any {
                            it.isPlatinum()
                        }

                        // hasPlatinumPack is null when there is no dashboard or pack list, which
                        // counts as false here.
                        val isOlaIntegratedcustomer =
                            isSmartMatchOfferAdded && (hasPlatinumPack == true)

                        if (isOlaIntegratedcustomer) {
                            var url =
                                getMSharedViewModel().getAvailableSettingsObject()?.PLATINUM_FAMILY_OLA_REDIRECTION_URL_EN
                                    ?: ""

                            // The English URL is the default; language code "id" (any case)
                            // replaces it with the Indonesian one, even if that one is empty.
                            if (mActivity.getLangCode().equals("id", true)) {
                                url =
                                    getMSharedViewModel().getAvailableSettingsObject()?.PLATINUM_FAMILY_OLA_REDIRECTION_URL_ID
                                        ?: ""
                            }

                            // A blank URL opens nothing, and there is no fallback to the renewal
                            // deeplink.
                            if (url.trim().isNotEmpty()) {
                                mActivity.openInAppBrowser(
                                    AppStrings.getInstance().getString(
                                        mContext,
                                        "platinum_family",
                                        R.string.platinum_family
                                    ),
                                    url
                                )
                            }
                        } else {
                            DeeplinkHandler.redirectToPage(
                                mActivity,
                                DeeplinkObject("CONTRACTRENEWALPLAN")
                            )
                        }
                    }

                    else -> {
                        DeeplinkHandler.redirectToPage(mActivity, "BUY", null)
                    }
                }
            }
        }
    }

    override fun onCancel(aRequestId: Int, aObject: Any?) {
        when (aRequestId) {
            // Cancelling either the removal or the unsubscribe popup deactivates the selected
            // pack; nothing happens when no pack is selected.
            mViewModel.getMPackRemovalPopUpRID(), mViewModel.getMPackUnsubscribePopUpRID() -> {
                selectedPack?.let {
                    mViewModel.deActivatePackage(mContext, it)
                }
            }
        }
    }
}

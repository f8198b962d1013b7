package com.selvifen.modules.activepacks

import android.os.Bundle
import android.view.View
import com.selvifen.base.BaseFragment
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.CustomToastView
import com.selvifen.controls.adapter.BaseViewPagerAdapter
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.datamodels.PackagesList
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.modules.activepacks.model.ActivePackStatusAndRequestObject
import com.selvifen.modules.activepacks.model.History
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentUserActivePacksV2Binding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject

class UserActivePacksFragmentV2 : BaseFragment(), IDialogCallbacks, View.OnClickListener,
    OnItemClickListener, CustomToastView.OnToastClosed {

    var mActivePackAdapter: BaseViewPagerAdapter? = null

    var mBinding: FragmentUserActivePacksV2Binding? = null

    /**
     * 0 selects the package menus; any other value selects the subscription menus.
     */
    var mSelectedTabPosition = 0

    var selectedPack: PackagesList? = null
    var isSubscription = false
    /**
     * The status refresh is skipped while this list is empty.
     */
    val activePackRequest = ArrayList<ActivePackStatusAndRequestObject>()
    /**
     * Both lateinit strings must be assigned before any click, or reading them throws.
     */
    lateinit var mState: String
    lateinit var usageGraphTabName: String

    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            R.id.tvPackStatusMsg, R.id.tvTapToRefresh -> {
                if (v.id == R.id.tvTapToRefresh) {
                    // The page under the pager's current index is read, with index 0 used when the
                    // binding is gone; the adapter item there must be a UserActivePackListItemV2.
                    val activePackItemFragment = mActivePackAdapter?.items?.get(
                        mBinding?.vpActivePack?.currentItem ?: 0
                    ) as UserActivePackListItemV2
                    selectedPack = activePackItemFragment.selectedPackData?.packListData
                    var packDetail = JSONObject()
                    packDetail.put("package_name", selectedPack?.serviceDescription ?: "")
                    // Only DATA quotas feed the event; descriptions match case-insensitively, and
                    // if two quotas share a description the later put replaces the earlier value.
                    var quotaList = selectedPack?.quotas?.filter { quota -> quota.benefitType == "DATA" }
                    quotaList?.forEach { quota ->
                        if (quota.description.equals("main quota", true)) {
                            packDetail.put(
                                "main_quota",
                                AppUtils.convertBytesToReadableFormats(
                                    quota.remainingQuota,
                                    quota.quotaUnit
                                )
                            )
                        }
                        if (quota.description.equals("bonus quota", true)) {
                            packDetail.put(
                                "bonus_quota",
                                AppUtils.convertBytesToReadableFormats(
                                    quota.remainingQuota,
                                    quota.quotaUnit
                                )
                            )
                        }
                    }
                    // Because the list is filtered to DATA, benefit_type is always "DATA" when
                    // present and is left out when the pack has no data quota.
                    if ((quotaList?.size ?: 0) > 0) {
                        packDetail.put("benefit_type", quotaList?.get(0)?.benefitType ?: "")
                    }
                    // JSONObject.put with a null value removes the key, so "active" is absent when
                    // no pack is selected.
                    packDetail.put("active", selectedPack?.isActivePack)
                    logEvent(
                        mState,
                        "click_btn",
                        btn_name = mBinding?.tvTapToRefresh?.text.toString(),
                        tab_position = (mBinding?.tlActivePack?.selectedTabPosition ?: 0) + 1,
                        additionalParamsObj = packDetail,
                        pagelevel = "package detail"
                    )
                }
                // Both the status message and tap-to-refresh trigger the refresh, but only
                // tap-to-refresh logs an event; with no queued requests nothing is fetched.
                if (activePackRequest.size > 0) {
                    // refresh the status of the active packs
                    mViewModel.getPackStatus(mContext, activePackRequest, getPackStatusHandler(true))
                }
            }

            R.id.btnUsageGraphic -> {
                logEvent(
                    mState,
                    "click_btn",
                    page_name = "usage graphic page",
                    btn_name = mBinding?.btnUsageGraphic?.text.toString()
                )
                DeeplinkHandler.redirectToPage(
                    mActivity,
                    "USAGEBARS",
                    Bundle().apply {
                        putString("graphicHistory", mViewModel.mUsageGraphicObject.value)
                        putString("tab", usageGraphTabName)
                        // The tab name is cleared once it is in the bundle, so the next visit to
                        // the usage bars page sends an empty tab.
                        usageGraphTabName = ""
                    }
                )
            }

            R.id.ivMenu -> {
                val activePackItemFragment = mActivePackAdapter?.items?.get(
                    mBinding?.vpActivePack?.currentItem ?: 0
                ) as UserActivePackListItemV2
                this.selectedPack = activePackItemFragment.selectedPackData?.packListData
                (mBinding?.tlActivePack?.getTabAt(mBinding?.tlActivePack?.selectedTabPosition ?: 0)?.customView?.findViewById<CustomTextView>(com.selvifen.controls.R.id.tvTab)?.text?.toString()
                    ?: "").also {
                    // an empty tag opens the menu popup, ADOBE_PENDING_INFO opens the bonus link
                    val deeplinkObj = v.tag ?: ""
                    // A null tag counts as empty and opens the menu popup.
                    if (deeplinkObj.toString().isEmpty()) {
                        // Tab 0 shows packages; any other tab shows subscriptions.
                        if (mSelectedTabPosition == 0) {
                            mViewModel.getPackageMenuPopUp()
                        } else {
                            mViewModel.getSubscriptionMenuPopUp()
                        }

                        logEvent(
                            mState,
                            "click_ellipses",
                            page_name = "Popup view",
                            btn_name = "ellipses",
                            page_number = (mBinding?.vpActivePack?.currentItem ?: 0) + 1,
                            pagelevel = "$it detail",
                            additionalParamsObj = setEventParam()
                        )
                    } else {
                        // Tags are compared case-insensitively; any other non-empty tag does
                        // nothing.
                        if (deeplinkObj.toString().equals("ADOBE_PENDING_INFO", true)) {
                            logEvent(
                                mState,
                                "click_info",
                                page_name = "Bonus Link Page",
                                btn_name = selectedPack?.serviceDescription ?: "",
                                page_number = (mBinding?.vpActivePack?.currentItem ?: 0) + 1,
                                pagelevel = "$it detail",
                                additionalParamsObj = setEventParam()
                            )

                            selectedPack?.apply {
                                // The bonus page opens only when the link has non-blank text.
                                if (bonusLink != null && bonusLink!!.trim().isNotEmpty())
                                    DeeplinkHandler.redirectToPage(
                                        mActivity,
                                        DeeplinkObject(
                                            bonusLink!!,
                                            AppStrings.getInstance().getString(
                                                mActivity,
                                                "package_benefit_title",
                                                R.string.pkgb
                                            )
                                        )
                                    )
                            }
                        }
                    }
                }
            }

            // Nothing happens when no FUP link is configured.
            R.id.ivFupInfo ->
                mSharedViewModel.mWebLinks?.fupUrl?.let { fupUrl ->
                    mActivity.openInAppBrowser(
                        mContext.getString(
                            R.string.FUP
                        ),
                        fupUrl
                    )
                }

            R.id.llAddMore -> {
                val btnName =
                    v.findViewById<CustomTextView>(R.id.tvTitle)?.text?.toString()
                        ?: ""
                if (isSubscription) {
                    logEvent(
                        mState, "click_btn",
                        btn_name = btnName
                    )
                    val redirection =
                        mSharedViewModel.getAvailableSettingsObject()?.USER_SUBSCRIPTION_REDIRECT
                    // A null or empty redirect setting falls back to the BUY page.
                    if (redirection.isNullOrEmpty()) {
                        DeeplinkHandler.redirectToPage(
                            mActivity,
                            "BUY",
                            null
                        )
                    } else {
                        DeeplinkHandler.redirectToPage(
                            mActivity,
                            DeeplinkObject(redirection)
                        )
                    }
                } else {
                    // Outside the subscription tab, the configured redirect is ignored and the BUY
                    // page always opens.
                    logEvent(
                        mState, "click_btn",
                        btn_name = btnName
                    )
                    DeeplinkHandler.redirectToPage(
                        mActivity,
                        "BUY",
                        null
                    )
                }

            }
        }
    }

    /**
     * The status filter is passed through to the view model unchanged.
     */
    override fun getHistoryList(aStatus: String): ArrayList<History> {
        return mViewModel.getTransactionHistory(aStatus)
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        when (view.id) {
            R.id.ivMenu -> {
                // Only a PackagesList replaces the selection and logs the event; any other object
                // keeps the previous selectedPack, and the popup still opens.
                if (customObject is PackagesList) {
                    this.selectedPack = customObject
                    logEvent(
                        mState,
                        "click_elipsis",
                        page_name = "pop up drawer",
                        btn_name = "ellipses"
                    )
                }

                if (mSelectedTabPosition == 0) {
                    mViewModel.getPackageMenuPopUp()
                } else {
                    mViewModel.getSubscriptionMenuPopUp()
                }
            }
            R.id.ivFupInfo ->
                mSharedViewModel.mWebLinks?.fupUrl?.let { fupUrl ->
                    mActivity.openInAppBrowser(
                        mContext.getString(
                            R.string.FUP
                        ),
                        fupUrl
                    )
                }

            R.id.llAddMore ->
                DeeplinkHandler.redirectToPage(
                    mActivity,
                    "BUY",
                    null
                )
        }
    }


}

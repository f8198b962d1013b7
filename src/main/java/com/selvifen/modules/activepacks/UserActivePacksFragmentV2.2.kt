package com.selvifen.modules.activepacks

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import com.selvifen.base.BaseFragment
import com.selvifen.common.GlobalSettings
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.CustomToastView
import com.selvifen.controls.adapter.BaseViewPagerAdapter
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentUserActivePacksV2Binding
import com.ixranix.dynamicstrings.AppStrings

class UserActivePacksFragmentV2 : BaseFragment(), IDialogCallbacks, View.OnClickListener,
    OnItemClickListener, CustomToastView.OnToastClosed {

    private var mBinding: FragmentUserActivePacksV2Binding? = null

    /**
     * This is read later to decide whether the roaming toast is visible.
     */
    private var mSelectedTabPosition: Int = 0

    private var isSubscription = false
    private var isTabEventLogged = false

    private var showNewActivePackPage = false
    private var mState: String = ""

    private var mHistoryVPAdapter: BaseViewPagerAdapter? = null

    private fun initView() {

        // This can only turn the new page off; nothing here ever sets it to true.
        if (GlobalSettings.getInstance(mContext).isFeatureDisabled("ACTIVEPACKAGEINDICATOR")) {
            showNewActivePackPage = false
        }
        mBinding?.vpUsageHistory?.let {
            mHistoryVPAdapter = BaseViewPagerAdapter(childFragmentManager, lifecycle)
            it.adapter = mHistoryVPAdapter
        }
        // Swiping is disabled, so pages change only through the usage history tab listener below.
        mBinding?.vpUsageHistory?.setUserInputEnabled(false)
        mBinding?.btnUsageGraphic?.setOnClickListener(this)
        mBinding?.tvPackStatusMsg?.setOnClickListener(this)
        mBinding?.tvTapToRefresh?.setOnClickListener(this)
        mBinding?.tlActivePack?.setIsPostpaid(mActivity.isPostPaidUser())
        mBinding?.tlActivePack?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mSelectedTabPosition = tab.position
                when (tab.position) {
                    1 -> {
                        isSubscription = true
                        setCardData()
                        val label = tab.customView?.findViewById<CustomTextView>(com.selvifen.controls.R.id.tvTab)?.text?.toString() ?: mContext.resources.getString(R.string.subscription)
                        // Both positions are logged 1-based; e.g. tab.position 1 is logged as
                        // tabPosition 2.
                        logEvent(state = mState, event = "click_tab", tabName = label, position = (mBinding?.vpActivePack?.currentItem ?: 0) + 1, tabPosition = tab.position + 1, detail = "subscription detail")
                    }
                    0 -> {
                        isSubscription = false
                        setCardData()
                        val label = tab.customView?.findViewById<CustomTextView>(com.selvifen.controls.R.id.tvTab)?.text?.toString() ?: AppStrings.getInstance()
                            .getString(mContext, "user_active_package_tab", R.string._package)
                        // The first selection of tab 0 is not logged. Every later selection of tab
                        // 0 is logged, because the flag is set afterwards.
                        if (isTabEventLogged) {
                            logEvent(state = mState, event = "click_tab", tabName = label, position = (mBinding?.vpActivePack?.currentItem ?: 0) + 1, tabPosition = tab.position + 1, detail = "package detail")
                        }
                        isTabEventLogged = true
                    }
                }
                mBinding?.ctvUAPRoamingToast?.let {
                    // The roaming toast's visibility is only changed when it has non-blank text.
                    // It is then shown on tab 0 and hidden on every other tab.
                    if (it.text.trim().length > 0) {
                        it.visibility = if (mSelectedTabPosition == 0) View.VISIBLE else View.GONE
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        mBinding?.tlUsageHistory?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mBinding?.vpUsageHistory?.currentItem = tab.position
                val label = tab.customView?.findViewById<CustomTextView>(com.selvifen.controls.R.id.tvTab)?.text?.toString() ?: ""
                logEvent(state = mState, event = "click_tab", tabName = label, tabPosition = tab.position + 1, extra = label)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })
        // Moves the header image with the scroll and switches status bar / toolbar styling
        mBinding?.nsvUserPack?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY: Int, _, _ ->
            if (scrollY <= (mBinding?.ivMainUserActivePacks?.height ?: 0)) {
                // The header image moves up exactly as far as the content scrolls; e.g. scrollY
                // 120 gives translationY -120f.
                mBinding?.ivMainUserActivePacks?.translationY = (-scrollY).toFloat()
                if (scrollY == 0) {
                    mActivity.updateStatusBarBgColor(1, getStatusBarViewId())
                    mActivity.updatePostpaidUserStatusBarIcon()
                    updateToolbarBgNIconColor()
                } else {
                    // Away from the top, the dimmed status bar and toolbar styling is applied only
                    // while mUpdatedStatus is false.
                    if(!mActivity.mUpdatedStatus) {
                        mActivity.updateStatusBarBgColor(3, getStatusBarViewId())
                        mActivity.updateStatusBarIconColor(true)
                        updateToolbarBgNIconColor(2)
                    }
                }
            }else{
                // Past the image height the offset is clamped, so the image stays fully hidden;
                // e.g. height 300 and scrollY 450 gives -300f.
                mBinding?.ivMainUserActivePacks?.translationY = (-(mBinding?.ivMainUserActivePacks?.height?:0)).toFloat()
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance() = UserActivePacksFragmentV2().apply {
            arguments = Bundle()
        }
    }
}

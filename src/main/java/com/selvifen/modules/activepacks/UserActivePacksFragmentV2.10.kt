package com.selvifen.modules.activepacks

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.selvifen.base.BaseFragment
import com.selvifen.common.constants.BGConstants
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.CustomToastView
import com.selvifen.controls.adapter.BaseViewPagerAdapter
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.PackagesList
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.FragmentUserActivePacksV2Binding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject

class UserActivePacksFragmentV2 : BaseFragment(), IDialogCallbacks, View.OnClickListener,
    OnItemClickListener, CustomToastView.OnToastClosed {
    private var mBinding: FragmentUserActivePacksV2Binding? = null

    companion object {
        @JvmStatic
        fun newInstance(): UserActivePacksFragmentV2 {
            val fragment = UserActivePacksFragmentV2()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    private var mDashboardData: DashboardData? = null
    private var mCountDownTimer: CountDownTimer? = null
    private var mState: String = ""
    private var isSubscription = false
    private var mActivePackAdapter: BaseViewPagerAdapter? = null

    private val packList = ArrayList<PackagesList>()
    private val subscriptionList = ArrayList<PackagesList>()


    override fun onClosed() {
        logEvent("Add/Remove package - Success", "click_alert", aLabel = "")
    }

    override fun onResume() {
        super.onResume()
        showBackgroundImage(BGConstants.USER_ACTIVE_PACKS, mBinding?.ivMainUserActivePacks)
        // Paired with setTopPadding in onPause, so padding is removed only while this screen is
        // resumed.
        mActivity.removeTopPadding()
    }

    override fun onPause() {
        super.onPause()
        mActivity.setTopPadding()
        // Stores the selected tab, or -1 when the binding is already gone.
        mViewModel.setMTabPosition(mBinding?.tlActivePack?.selectedTabPosition ?: -1)
    }


    private fun showErrorScreen() {
        (mBinding?.noDataFoundLayout?.btnNoRecordAction?.layoutParams as RelativeLayout.LayoutParams).apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = mActivity.resources.getDimension(com.selvifen.common.R.dimen._42dp).toInt()
        }

        mBinding?.noDataFoundLayout?.apply {
            root.visibility = View.VISIBLE
            ivNoRecord.visibility = View.VISIBLE
            ivNoRecord.setImageResource(com.ixranix.bimatri.R.drawable.ic_no_data_found)
            tvTitle.text = ContextCompat.getString(mContext, com.ixranix.bimatri.R.string.yhnuh)
            tvTitle.setTextColor(ContextCompat.getColor(mContext, com.ixranix.bimatri.R.color.black))

            tvMessage.visibility = View.GONE
            btnNoRecordAction.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer so it cannot tick against a destroyed view.
        mCountDownTimer?.cancel()
    }

    override fun onStop() {
        super.onStop()
        mActivity.updateStatusBarBgColor(2, getStatusBarViewId())
    }


    /**
     * Only postpaid users change. Type 2 gives dark text on a white toolbar, and any other type
     * gives white text on transparent.
     */
    private fun updateToolbarBgNIconColor(mType: Int = 1) {
        var mTextColor = ContextCompat.getColor(mActivity, com.ixranix.bimatri.R.color.white1)
        var mToolbarColor = ContextCompat.getColor(mActivity, com.ixranix.bimatri.R.color.transparent)
        if (mActivity.isPostPaidUser()) {
            if (mType == 2) {
                mTextColor = ContextCompat.getColor(mActivity, com.ixranix.bimatri.R.color.back_black)
                mToolbarColor = ContextCompat.getColor(mActivity, com.ixranix.bimatri.R.color.white1)
            }

            mBinding?.incToolbar?.toolbarTitle?.setTextColor(mTextColor)
            mBinding?.incToolbar?.ivBack?.imageTintList = ColorStateList.valueOf(mTextColor)
            mBinding?.incToolbar?.toolbar?.setBackgroundColor(mToolbarColor)
        }
    }

    fun getRoundedDrawable(
        topLeft: Float,
        topRight: Float,
        bottomRight: Float,
        bottomLeft: Float,
        @ColorRes colorResId: Int = -1,
    ): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // -1 means no fill colour is set, so the drawable keeps GradientDrawable's default
            // fill.
            if (colorResId != -1) {
                setColor(ContextCompat.getColor(mActivity, colorResId))
            }
            // GradientDrawable wants eight values, an x and y radius per corner, in the order
            // top-left, top-right, bottom-right, bottom-left. Passing each value twice keeps every
            // corner circular.
            cornerRadii = floatArrayOf(
                topLeft.dpToPx(), topLeft.dpToPx(),       // top-left
                topRight.dpToPx(), topRight.dpToPx(),     // top-right
                bottomRight.dpToPx(), bottomRight.dpToPx(), // bottom-right
                bottomLeft.dpToPx(), bottomLeft.dpToPx()     // bottom-left
            )
        }
    }

    /**
     * At density 2.0, a radius of 8f becomes 16f pixels.
     */
    private fun Float.dpToPx(): Float = this * mActivity.resources.displayMetrics.density

    fun logEventForShowDetails(aEventName: String, aLabel: String, aCategory: String) {
        logEvent(
            mState,
            aEventName,
            aLabel = aLabel,
            category = aCategory,
            position = (mBinding?.vpActivePack?.currentItem ?: 0) + 1
        )
    }


    private fun isRoamingQuotaActivate(): Boolean {
        var isRoaming = false
        // Returns true when any pack is a roaming pack. An empty list or missing dashboard data
        // gives false.
        mSharedViewModel.getDashBoardData()?.packData?.let { packData ->
            if (packData.packagesList.isNotEmpty()) {
                isRoaming = packData.packagesList.any { packagesList ->
                    packagesList.isRoamingPack()
                }

                // Roaming user without a roaming pack: any other pack counts
                if (!isRoaming && mActivity.isUserOnRoaming()) {
                    isRoaming = packData.packagesList.any { packagesList ->
                        !packagesList.isRoamingPack()
                    }
                }
            }
        }
        return isRoaming
    }

    private fun getCategory(): String {
        // The resource string is used when the selected tab has no custom view or text view.
        var string =
            AppStrings.getInstance().getString(mActivity, "user_active_package_tab", com.ixranix.bimatri.R.string._package)
        val tabIndex = mBinding?.tlActivePack?.selectedTabPosition ?: 0
        mBinding?.tlActivePack?.getTabAt(tabIndex)?.customView?.let { customView ->
            customView.findViewById<CustomTextView>(
                com.selvifen.controls.R.id.tvTab
            )?.let { textView ->
                string = textView.text.toString()
            }
        }
        return string
    }

    private fun getActivePackList(): ArrayList<String> {
        val packageList = ArrayList<String>()
        packList.forEach { pack ->
            if (pack.isActivePack())
                packageList.add(pack.serviceDescription)
        }
        return packageList
    }

    private fun getSubscriptionPackList(): ArrayList<String> {
        val packageList = ArrayList<String>()

        // Only the first subscription is reported.
        subscriptionList.firstOrNull()?.let { item ->
            packageList.add(item.serviceDescription)
        }

        return packageList
    }

    private fun getSubscriptionPackList1(): Pair<String, String> {
        val sub = subscriptionList.firstOrNull()
        val pack = packList.firstOrNull()
        // First is the subscription description and second is the pack description. Each is empty
        // when its list is empty.
        return Pair(sub?.serviceDescription ?: "", pack?.serviceDescription ?: "")
    }

    private fun getSubscriptionPackListStatus(): String {
        // Uses the first quota of the first subscription, and is empty if either is absent.
        return subscriptionList.firstOrNull()?.quotas?.firstOrNull()?.activeStatus ?: ""
    }

    fun getRoamingEventParam(): JSONObject? {
        return JSONObject().apply {
            if (getActivePackList().isNotEmpty()) {

                put("Active_package",
                    getActivePackList().joinToString()
                )
            }
            put("is_roaming", mActivity.isUserOnRoaming())

            // The "Package" and "Subscription" keys are exclusive by isSubscription, and both need
            // a non-empty subscription list. "Package" still takes the first entry of packList.
            if (getSubscriptionPackList().isNotEmpty() && !isSubscription) {
                put("Package",
                    getSubscriptionPackList1().second
                )

            }

            if (getSubscriptionPackList().isNotEmpty() && isSubscription) {
                val sub = getSubscriptionPackList1().first
                // Subscription "Pack A" with status "ACTIVE" gives "Pack A-active". Missing values
                // become empty strings, giving "-" at worst.
                val status = getSubscriptionPackListStatus().lowercase()
                put("Subscription",
                    "$sub-$status"
                )


            }
        }
    }

    private fun setEventParam(): JSONObject {
        return JSONObject().apply {
            if (getActivePackList().isNotEmpty()) {

                put("Active_package",
                    getActivePackList().joinToString()
                )


            }
            put("is_roaming", mActivity.isUserOnRoaming())

        }
    }

    fun hideDetailsAcrossAllViews() {
        if (!isAdded) return
        mActivePackAdapter?.items?.forEach { fragment ->
            if (fragment is UserActivePackListItemV2 && fragment.isAdded && !fragment.isDetached && !fragment.isRemoving) {
                try {
                    fragment.hideDetails()
                } catch (e: Exception) {
                    TraceUtils.logException(e)

                }
            }
        }
    }

    private fun getStatusBarViewId(): View? {
        return mBinding?.viewStatus
    }

    private fun addSubscriptionItemFromDashboard() {
        mDashboardData?.packData?.subscriptionList?.let {
            if (it.isNotEmpty()) {
                // Appends without clearing, so repeated calls duplicate entries.
                subscriptionList.addAll(it)
            }
        }
    }
}

package com.selvifen.modules.activepacks

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selvifen.base.BaseFragment
import com.selvifen.controls.CustomToastView
import com.selvifen.controls.adapter.BaseViewPagerAdapter
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.PackagesList
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.modules.activepacks.model.ListDataClass
import com.selvifen.modules.activepacks.model.Summary
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentUserActivePacksV2Binding

@Suppress("LocalVariableName", "KotlinConstantConditions")
class UserActivePacksFragmentV2 : BaseFragment(), IDialogCallbacks, View.OnClickListener,
    OnItemClickListener,CustomToastView.OnToastClosed{
    var mActivePackAdapter: BaseViewPagerAdapter? = null
    var maxHeightValuePackage: Int = 0
    var maxHeightValueSubscription: Int = 0
    var showNewActivePackPage : Boolean = false
    var packList: ArrayList<PackagesList> = ArrayList()
    var subscriptionList: ArrayList<PackagesList> = ArrayList()
    var mDashboardData : DashboardData? = null

    private fun setSummaryData(summaryDetails: Map<String, Summary>?) {
            if (summaryDetails != null && summaryDetails.containsKey("data")) {
                val dataSummary = summaryDetails["data"]
                dataSummary?.let {
                    // Data keeps its decimal value and the unit from the summary.
                    mBinding?.tvDataUsed?.text = mActivity.resources.getString(
                        R.string.benefit_value, it.value.toString(),
                        it.unit
                    )
                } ?: run {
                    mBinding?.tvDataUsed?.text =
                        mActivity.resources.getString(R.string.benefit_value,"0",
                            mActivity.resources.getString(R.string.gb))
                }
            }
           else{
                // A missing key, or a null value stored under the key, shows "0" with the default
                // unit.
                mBinding?.tvDataUsed?.text =
                    mActivity.resources.getString(R.string.benefit_value,"0",
                        mActivity.resources.getString(R.string.gb))
            }

        if (summaryDetails != null && summaryDetails.containsKey("sms")) {
            val smsSummary = summaryDetails["sms"]
            smsSummary?.let {
                // SMS and voice truncate toward zero, for example 12.7 becomes "12".
                mBinding?.tvSmsUsed?.text = mActivity.resources.getString(
                    R.string.benefit_value, it.value.toInt().toString(),it.unit
                )
            } ?: run{
                mBinding?.tvSmsUsed?.text = mActivity.resources.getString(R.string.benefit_value,"0",
                    mActivity.resources.getString(R.string.sms))
            }
        }
        else{
            mBinding?.tvSmsUsed?.text = mActivity.resources.getString(R.string.benefit_value,"0",
                mActivity.resources.getString(R.string.sms))
        }
        if (summaryDetails != null && summaryDetails.containsKey("voice")) {
            val voiceSummary =  summaryDetails["voice"]
            voiceSummary?.let {
                // Voice always shows the capitalized mins label and ignores the unit in the
                // summary.
                mBinding?.tvCallUsed?.text = mActivity.resources.getString(
                    R.string.benefit_value, it.value.toInt().toString(),
                    AppUtils.capitalizeWords(mActivity.resources.getString(R.string.mins))
                )
            } ?: run{
                mBinding?.tvCallUsed?.text = mActivity.resources.getString(R.string.benefit_value,"0",mActivity.resources.getString(R.string.min_text))
            }
        }
        else{
            mBinding?.tvCallUsed?.text = mActivity.resources.getString(R.string.benefit_value,"0",mActivity.resources.getString(R.string.min_text))
        }

        if (summaryDetails != null && summaryDetails.containsKey("credit")) {
            val creditSummary = summaryDetails["credit"]
            creditSummary?.let {
                // Credit is cut to a whole number before AppUtils.showCount formats it.
                mBinding?.tvCreditValue?.text = mActivity.resources.getString(
                    R.string.rp_amount, AppUtils.showCount(it.value.toLong()))
            }?:run{mBinding?.tvCreditValue?.text = mActivity.resources.getString(R.string.rp_amount,"0")}
        }
        else{
            mBinding?.tvCreditValue?.text = mActivity.resources.getString(R.string.rp_amount,"0")
        }
    }

    fun showShimmerLoading(){
        mBinding?.shimmerView?.startShimmer()
        mBinding?.shimmerView?.visibility = View.VISIBLE
    }

    fun hideShimmerLoading(){
        mBinding?.shimmerView?.stopShimmer()
        mBinding?.shimmerView?.visibility = View.GONE
    }

    private fun setCardData(showShimmer : Boolean = true,showToastView: Boolean = false) {
        TraceUtils.logE("setCardData","setCardData-----showNewActivePackPage---" +
                "$showNewActivePackPage----currentPackAlertMessage=------$currentPackAlertMessage")
        // The pager adapter needs childFragmentManager, which throws if the fragment is not
        // attached, so nothing runs unless the fragment is still attached.
        if (isAdded && !isRemoving && !isDetached && activity != null){

            TraceUtils.logE("setCardData","isAdded--isSubscription---$isSubscription")

            // Only the max height for the list being shown is reset; the other list keeps its
            // value.
            if (isSubscription) {
                maxHeightValueSubscription = 0
            } else {
                maxHeightValuePackage = 0
            }
            val list = if (isSubscription) subscriptionList else packList

            if(mBinding != null && showNewActivePackPage){
                // Subscriptions never show the last-updated toast, its message or its shimmer.
                if (isSubscription ){
                    mBinding?.llLastUpdatedToast?.visibility = View.GONE
                    mBinding?.tvActiveStatusToastMsg?.visibility = View.GONE
                    mBinding?.shimmerLastUpdatedToast?.visibility = View.GONE
                }
                else{
                    // The toast replaces the shimmer placeholder when it is shown
                    var shimmerVisible = showShimmer
                    // A non-empty alert message shows the toast even when showToastView is false.
                    if (currentPackAlertMessage.isNotEmpty() || showToastView) {
                        mBinding?.llLastUpdatedToast?.visibility = View.VISIBLE
                        shimmerVisible = false
                    } else {
                        mBinding?.llLastUpdatedToast?.visibility = View.GONE
                    }
                    mBinding?.shimmerLastUpdatedToast?.visibility = if(shimmerVisible) View.VISIBLE else View.GONE
                }
            }


            // Packs with a larger numeric lp come first; a null or non-numeric lp sorts last, and
            // equal values keep their original order.
            val sortedList = list.sortedByDescending { it.lp?.toDoubleOrNull() }

            mBinding?.vpActivePack?.run {
                // A new adapter is built on every call, replacing the previous one and its pages.
                mActivePackAdapter = BaseViewPagerAdapter(childFragmentManager, this@UserActivePacksFragmentV2.lifecycle)
                    .also { adapter = it }
            }

                val dataClassList = sortedList.map { item ->
                    ListDataClass(item, false)
                }.toMutableList().apply {
                    // One extra item flagged true is always appended after the packs, so the pager
                    // has at least one page even when the list is empty.
                    add(ListDataClass(PackagesList(), true))
                }
                val listView = dataClassList.mapTo(ArrayList<Fragment>()) {
                    UserActivePackListItemV2.newInstance(it).apply {
                            isSubscriptionList(this@UserActivePacksFragmentV2.isSubscription)
                            setItemClickListener(this@UserActivePacksFragmentV2)
                            this@UserActivePacksFragmentV2.mDashboardData?.let { dashboardData(it) }
                            // This size includes the appended item, so it is always the pack count
                            // plus one.
                            setListSize(dataClassList.size)
                        }
                }
                mActivePackAdapter?.setItems(listView)

            // Pager pages follow sortedList order with the extra item last, so this index can be
            // used directly as a page position.
            val index = sortedList.indexOfFirst { packageItem ->
                packageItem.quotas.any { quota -> quota.benefitType.equals("DATA", ignoreCase = true) }
            }
            // With no pack holding a DATA quota (matched case-insensitively), the pager falls back
            // to the first page.
            val dataIndex = if (index != -1) index else 0
            // The pager only jumps to the data pack when the selected tab position is 0.
            if((mSelectedTabPosition == 0)){
                mBinding?.vpActivePack?.setCurrentItem(dataIndex, false)
            }
                mActivePackAdapter?.notifyDataSetChanged()
                mBinding?.run {
                        if(this.shimmerViewPack != null){
                            shimmerViewPack.visibility = View.GONE
                            shimmerViewPack.stopShimmer()
                        }
                        val vpHeight = if(mBinding == null || vpActivePack == null){
                            null
                        }
                        else{
                            vpActivePack.layoutParams
                        }
                    // Height goes back to wrap content so the pager can resize to the new pages.
                    vpHeight?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
        }
    }

}

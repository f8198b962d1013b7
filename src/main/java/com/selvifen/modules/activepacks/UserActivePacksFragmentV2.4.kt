package com.selvifen.modules.activepacks

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.selvifen.base.BaseFragment
import com.selvifen.controls.CustomToastView
import com.selvifen.controls.adapter.BaseViewPagerAdapter
import com.selvifen.controls.model.TabObject
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.DateUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentUserActivePacksV2Binding
import com.ixranix.dynamicstrings.AppStrings

class UserActivePacksFragmentV2 : BaseFragment(), IDialogCallbacks, View.OnClickListener, OnItemClickListener, CustomToastView.OnToastClosed {
    @JvmField
    var usageGraphTabName = ""
    @JvmField
    var mBinding: FragmentUserActivePacksV2Binding? = null
    @JvmField
    var mHistoryVPAdapter: BaseViewPagerAdapter? = null

    // Fills the summary and the history tabs from the usage history, and opens the
    // usage graphic once its data arrives when a graph tab was requested.
    private fun handleUserHistory() = with(mViewModel) {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so
        // mBinding is not touched after that.
        mUsageHistoryObject.observe(viewLifecycleOwner, Observer {
            // The shimmer stays until a response carrying data arrives.
            it?.data?.let { usageHistory ->
                hideShimmerLoading()
                // The graph button is disabled only when data, voice and sms are all null; any one
                // present enables it.
                if (usageHistory.data == null && usageHistory.voice == null && usageHistory.sms == null) {
                    mBinding?.btnUsageGraphic?.isEnabled = false
                    mBinding?.btnUsageGraphic?.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.black50, null
                        )
                    )
                } else {
                    mBinding?.btnUsageGraphic?.isEnabled = true
                    mBinding?.btnUsageGraphic?.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.pigment_red,
                            null
                        )
                    )
                }

                // The last update label is left unchanged when lastUpdate is null.
                usageHistory.lastUpdate?.let { lastUpdate ->
                    mBinding?.tvLastUpdateSH?.text = mActivity.resources
                        .getString(
                            R.string.latestupdate,
                            DateUtils().convertFormat(
                                lastUpdate,
                                DateUtils.DATE_FORMAT_7,
                                DateUtils.DATE_FORMAT_3
                            )
                        )
                }

                setSummaryData(usageHistory.summary)

            }
            // The view pager is linked before createTabs so the tabs are built against it.
            mBinding?.tlUsageHistory?.setViewPager2(mBinding?.vpUsageHistory)
            val mTabs = arrayListOf<TabObject>()
            mTabs.add(
                TabObject(
                    AppStrings.getInstance().getString(mContext, "all", R.string.all), "", ""
                )
            )
            // The "" key page sits first so that it lines up with the "All" tab added first to
            // mTabs.
            mHistoryVPAdapter?.items?.add(PackUsageHistoryListFragment.newInstance(""))
            it.data?.summary?.forEach { summary ->
                mHistoryVPAdapter?.items?.add(PackUsageHistoryListFragment.newInstance(summary.key))
            }

            val tabs = arrayListOf<String>(
                mActivity.getString(R.string.data),
                mActivity.getString(R.string.call),
                mActivity.getString(R.string.sms)
            )

            tabs.forEach { name ->
                mTabs.add(
                    TabObject(
                        name,
                        "", ""
                    )
                )
            }

            mBinding?.tlUsageHistory?.createTabs(mTabs)
            mHistoryVPAdapter?.notifyDataSetChanged()

            if (mTabs.size == 1) {
                mBinding?.tlUsageHistory?.visibility = View.GONE
            } else {
                mBinding?.tlUsageHistory?.visibility = View.VISIBLE
            }


        })
        mUsageGraphicObject.observe(viewLifecycleOwner,
            Observer {
                // Auto-opening happens only when a tab name was requested (not empty, not the
                // literal "null" in any case) and the graph data is non-empty.
                if ((usageGraphTabName.isNotEmpty()) && (!usageGraphTabName.equals(
                        "null",
                        true
                    ))
                ) {
                    if ((it.isNotEmpty())) {
                        // performClick runs the button's own click handling, so auto-opening
                        // follows the same path as a user tap.
                        mBinding?.btnUsageGraphic?.performClick()
                    }
                }

            })
    }

    companion object {
        @JvmStatic
        fun newInstance(): UserActivePacksFragmentV2 {
            val fragment = UserActivePacksFragmentV2()
            // An empty Bundle keeps arguments non-null.
            fragment.arguments = Bundle()
            return fragment
        }
    }

}

package com.selvifen.modules.transactionhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.google.android.material.tabs.TabLayout
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.controls.adapter.BaseViewPagerAdapter
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.modules.transactionhistory.viewmodel.TransactionHistoryViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentTransactionHistoryBinding

/**
 * The transaction history page (navigate_transaction_history): one TransactionHistoryListFragment
 * per tab of tabs.json (transactionHistoryTabs, in the app's language, by order); a tab's id is the
 * status its list asks for.
 */
class TransactionHistoryFragment : BaseFragment() {

    private var mBinding: FragmentTransactionHistoryBinding? = null
    private val mViewModel: TransactionHistoryViewModel by viewModels()
    private var mState = "Transaction history"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentTransactionHistoryBinding.inflate(inflater, container, false)
        mState = mActivity.getState(mState)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, getString(R.string.transactionsummary), -1, "", true
        )
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.mTabs.observe(viewLifecycleOwner) { tabs ->
            // The view model clears the value after handing it on.
            tabs ?: return@observe
            val sorted = tabs.sortedBy { it.order }
            val pages = BaseViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
            pages.setItems(sorted.mapTo(ArrayList<Fragment>()) { TransactionHistoryListFragment.newInstance(it.id) })
            mBinding?.vpTransaction?.adapter = pages
            mBinding?.tabLayout?.setViewPager2(mBinding?.vpTransaction)
            mBinding?.tabLayout?.createTabs(sorted.mapTo(ArrayList()) { TabObject(it.name, it.icon, "") })
        }
        // A tab shows its own list: the pager follows the selected tab.
        mBinding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mBinding?.vpTransaction?.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        mViewModel.getTabs()
        mActivity.logScreenView(mState, 2)
    }

    /** Logs a tap on a transaction of one of the lists ([aLabel]: its operation and product). */
    fun logEventClick(aLabel: String) {
        mActivity.logEvent(
            EventObject(
                state = mState, category = "Transaction history", eventName = "click_item",
                properties = EventProperties(aNextState = "Transaction detail", aLabel = aLabel)
            ), 2, null
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}

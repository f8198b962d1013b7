/*
 * Shows one list of usage-history rows for the type string passed in through newInstance's
 * arguments. The rows are not loaded here: on every onResume the fragment asks its parent
 * fragment, if that parent implements HistoryListProvider, for the rows of that type and rebuilds
 * the adapter. The tab therefore shows whatever the parent holds at that moment. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.selvifen.modules.activepacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selvifen.base.BaseFragment
import com.selvifen.modules.activepacks.adapter.UsageHistoryListAdapter
import com.selvifen.modules.activepacks.model.History
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentPackUsageHistoryListBinding

/**
 * One tab of the usage history on the active packs page: the usage of one benefit type ("data", "voice",
 * "sms"; "" for all) that its host, a [HistoryListProvider], holds.
 */
class PackUsageHistoryListFragment : BaseFragment() {

    /** The page that holds the number's usage history. */
    interface HistoryListProvider {
        /**
         * aStatus receives the fragment's type string, which is "" when no type was given.
         */
        fun getHistoryList(aStatus: String): ArrayList<History>
    }

    private var mBinding: FragmentPackUsageHistoryListBinding? = null
    private var mType = ""

    companion object {
        @JvmStatic
        fun newInstance(aType: String): PackUsageHistoryListFragment {
            return PackUsageHistoryListFragment().apply {
                // The type is kept in arguments rather than in a field, so a fragment recreated by
                // the system can still read it in onCreateView.
                arguments = Bundle().apply { putString("type", aType) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mType = arguments?.getString("type") ?: ""
        mBinding = FragmentPackUsageHistoryListBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // If there is no parent, or the parent is not a HistoryListProvider, the result is an
        // empty list, and the no-data message is shown.
        val history = (parentFragment as? HistoryListProvider)?.getHistoryList(mType) ?: arrayListOf()
        mBinding?.rvList?.let { list ->
            list.adapter = UsageHistoryListAdapter(mContext).apply { setItems(history) }
            if (history.isEmpty()) {
                list.setNoRecordMessages(arrayOf(getString(R.string.nodatafound)))
            } else {
                list.hideNoRecordFound()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the views. The null-safe calls in onResume then do nothing
        // until a new view is created.
        mBinding = null
    }
}

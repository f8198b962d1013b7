/*
 * Shows one tab of billing history: the invoices for a single status, taken from the parent
 * BillingHistoryFragment rather than loaded here. newInstance stores the status in the arguments,
 * and onCreate reads it into mStatus. onViewCreated then builds the adapter, asks the parent for
 * that status's invoices, and either fills the list or shows an empty message. Item clicks are
 * handed to the parent for logging and navigation.
 */
package com.selvifen.modules.billinghistory

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.compose.runtime.internal.StabilityInferred
import com.selvifen.base.BaseFragment
import com.selvifen.modules.billinghistory.adapter.BillingHistoryAdapter
import com.selvifen.modules.billinghistory.model.InvoicesList
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentBillingHistoryListBinding

@StabilityInferred(parameters = 0)
class BillingHistoryListFragment : BaseFragment(), OnItemClickListener {

    companion object {
        @JvmStatic
        fun newInstance(aStatus: String): BillingHistoryListFragment {
            val lInstance = BillingHistoryListFragment()
            val args = Bundle()
            args.putString("status", aStatus)
            lInstance.arguments = args
            return lInstance
        }
    }

    lateinit var binding: FragmentBillingHistoryListBinding

    /**
     * Stays empty when the fragment has no arguments or no status entry.
     */
    var mStatus: String = ""
    var billingHistoryFragment: BillingHistoryFragment? = null
    var mAdapter: BillingHistoryAdapter? = null


    /**
     * Holds the index of the first invoice with status "1", which is dropped from the shown list.
     * -1 means no such invoice was found.
     */
    var currentBillFirstItem = -1
    var overDueBillFirstItem = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mStatus = it.getString("status") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBillingHistoryListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            rvBillingList.setAdapter(
                BillingHistoryAdapter(mContext).apply {
                    setOnItemClickListener(this@BillingHistoryListFragment)
                    mAdapter = this
                }
            )
            // The parent must be a BillingHistoryFragment, otherwise this cast throws
            // ClassCastException. With no parent at all, the empty message is shown.
            parentFragment?.let { lParent ->
                billingHistoryFragment = lParent as BillingHistoryFragment
                // toMutableList gives a separate copy, so the removals below do not alter the
                // parent's list.
                lParent.getInvoiceList(mStatus)?.toMutableList()?.let { lList ->
                    lList.forEachIndexed { index, item ->
                        if (item.status.equals("1", true)
                            && currentBillFirstItem == -1
                        ) {
                            currentBillFirstItem = index
                        }
                    }
                    // The status is compared case-insensitively. For example, with statuses
                    // "0","1","1" the first match is index 1, so only the invoices at positions 0
                    // and 2 are shown.
                    if (!lList.isNullOrEmpty() && currentBillFirstItem != -1) {
                        lList.removeAt(currentBillFirstItem)
                    }
                    if (!lList.isNullOrEmpty() && overDueBillFirstItem != -1 && lList.size > 1) {
                        lList.removeAt(overDueBillFirstItem)
                    }
                    // If the removal leaves nothing, for example when the only invoice is a
                    // current bill, the empty message is shown instead.
                    if (lList.isNullOrEmpty()) {
                        showEmptyData(mContext.resources.getString(R.string.no_billing_history_yet))
                    } else {
                        mAdapter?.items = lList as ArrayList<InvoicesList>
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            } ?: showEmptyData(mContext.resources.getString(R.string.no_billing_history_yet))

        }
    }


    private fun showEmptyData(aStatusDesc: String) {
        binding.rvBillingList.apply {
            // The list view shows this text and image as its own no-record state.
            setNoRecordMessages(arrayOf(aStatusDesc))
            setNoRecordImage(R.drawable.ic_no_data_found)
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        // Only InvoicesList items react. The invoice label is logged as click_card under "billing
        // detail page", and the parent then opens the details page.
        if (customObject is InvoicesList) {
            billingHistoryFragment?.logEvent(
                "click_card",
                "billing detail page",
                customObject.label
            )
            billingHistoryFragment?.redirectToDetailsPage(customObject)
        }
    }
}

/*
 * Loads one transaction by its id through InboxViewModel and renders it in a main section, an
 * emergency credit section and a total. The fetch is started at the end of onViewCreated, once
 * both observers are attached. transactionDetails fills the layout and hides the shimmer, while
 * apiError hides the shimmer and shows the error view. CustomUtils supplies the rows, the status
 * text and the total, given the stored msisdn and the date shown. The binding exists only between
 * onCreateView and onDestroyView, and each method returns early when it is null.
 */
package com.selvifen.modules.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentInboxDetailBinding
import com.ixranix.bimatri.databinding.RowItemPaymentStatusCardBinding
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.datamodels.KeyValueData
import com.selvifen.modules.inbox.model.Transaction
import com.selvifen.modules.inbox.viewmodel.InboxViewModel
import com.selvifen.storage.AppPreference
import com.selvifen.utils.CustomUtils

/**
 * A transaction's details from the inbox (navigate_inbox_details, page key INBOXDETAIL): the
 * transaction "transactionId" (the key under which DeeplinkHandler hands on a link's transid) as
 * getTransDetails gives it (InboxDetailObject), its rows, emergency credit rows and total built by
 * CustomUtils; "see transaction history" opens the history.
 */
class InboxDetailFragment : BaseFragment() {

    private var mBinding: FragmentInboxDetailBinding? = null
    private val mViewModel: InboxViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentInboxDetailBinding.inflate(inflater, container, false)
        mBinding = binding
        // A missing or empty title falls back to the transactiondetails string.
        val title = arguments?.getString("title").orEmpty()
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left,
            title.ifEmpty { mContext.getString(R.string.transactiondetails) }, -1, "", true
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding ?: return
        // The history page is opened with no arguments.
        binding.cbTransaction.setOnClickListener { DeeplinkHandler.redirectToPage(mActivity, "TRANSACTIONHISTORY", null) }
        mViewModel.transactionDetails.observe(viewLifecycleOwner) { showTransaction(it) }
        mViewModel.apiError.observe(viewLifecycleOwner) {
            binding.inboxShimmerView.visibility = View.GONE
            binding.errorView.apply { setText(it.statusDesc); show() }
        }
        // A missing transactionId is sent as an empty string, not skipped.
        mViewModel.getTransactionDetails(mContext, arguments?.getString("transactionId").orEmpty())
    }

    private fun showTransaction(aTransaction: Transaction) {
        val binding = mBinding ?: return
        val utils = CustomUtils(mActivity)
        // The stored msisdn, or "" when none is stored.
        val msisdn = AppPreference.getInstance(mActivity).getFromStore("msisdn") ?: ""
        binding.inboxShimmerView.visibility = View.GONE
        binding.layoutDetails.visibility = View.VISIBLE
        // Each field has a fallback: the title falls back to productname, the description to the
        // status text, and the date from timestamp to transdate.
        binding.tvTitle.text = aTransaction.title ?: aTransaction.productname
        binding.tvDesc.text = aTransaction.description ?: utils.getStatusText(aTransaction.status)
        binding.tvDate.text = aTransaction.timestamp ?: aTransaction.transdate.orEmpty()
        binding.tvTransactionDetail.text = mContext.getString(R.string.transactiondetails)
        // The rows get the date as shown in tvDate, so they use the same fallback as the header.
        addRows(binding.llItems, utils.getTransactionDetails(aTransaction, msisdn, binding.tvDate.text.toString()), utils)
        val ecRows = utils.getEcTransactionDetails(aTransaction, msisdn, binding.tvDate.text.toString()).orEmpty()
        // A null or empty list of emergency credit rows hides that section.
        binding.ecLayoutDetails.visibility = if (ecRows.isEmpty()) View.GONE else View.VISIBLE
        addRows(binding.ecllItems, ecRows, utils)
        // The total is only set when a pair comes back: its first value is the label and its
        // second the amount.
        utils.setInboxTotalPrice(aTransaction, msisdn)?.let {
            binding.tvTotal.text = it.first
            binding.tvTotalAmount.text = it.second
        }
    }

    /** One key/value row each (RowItemPaymentStatusCard), the payment method's icon where it has one. */
    private fun addRows(aParent: LinearLayout, aRows: List<KeyValueData>, aUtils: CustomUtils) {
        // Cleared so that a repeated emission does not pile up rows.
        aParent.removeAllViews()
        aRows.forEachIndexed { index, keyValue ->
            val row = RowItemPaymentStatusCardBinding.inflate(layoutInflater)
            row.tvKey.text = keyValue.key
            row.tvValue.text = keyValue.value
            // The msisdn field is hidden on every row.
            row.tvMsisdn.visibility = View.GONE
            // Every row except the last gets a divider, so three rows show dividers under rows 0
            // and 1 only.
            row.divider.visibility = if (index != aRows.lastIndex) View.VISIBLE else View.GONE
            (keyValue.extra as? String)?.takeIf { it.isNotBlank() }?.let { aUtils.setPaymentImage(it, row.ivPaymentMethodIcon) }
            aParent.addView(row.root)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later callbacks see null and return early.
        mBinding = null
    }
}

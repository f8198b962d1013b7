/*
 * Fills the page from its arguments and computes the total as amount plus fee. It subtracts that
 * total from the prepaid balance of the shared dashboard, recomputing on every dashboard update.
 * The confirm button passes "msisdn", "transId" and "action" on unchanged to verifyOtpFragment.
 */
package com.selvifen.modules.transferbalance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.utils.AppUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentBalanceConfirmationBinding

/**
 * The balance transfer's confirmation (navigate_balance_confirmation, page key BALANCE CONFIRMATION): the
 * transfer that the transfer page started ("recipientMSISDN", "recipientName", "amount", "fee") with its
 * total and the balance left after it; Transfer now opens the one-time-code screen for the started
 * transfer (the OTP screen's "msisdn", "transId" and "action", handed on), in place of this page.
 */
class BalanceConfirmationFragment : BaseFragment() {

    private var _binding: FragmentBalanceConfirmationBinding? = null
    /**
     * The `!!` is valid only between onCreateView and onDestroyView. The observer below is tied to
     * viewLifecycleOwner, so it never runs outside that span.
     */
    private val mBinding get() = _binding!!
    private val mSharedViewModel: SharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBalanceConfirmationBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, getString(R.string.confirmation), -1, "", true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments an empty Bundle is used, so every value falls back to its default.
        val lArguments = arguments ?: Bundle()
        // "5000" becomes 5000, while a missing, null or non-integer value such as "5.000" becomes
        // 0. The fee on the next line is parsed the same way.
        val lAmount = lArguments.getString("amount", "0").toIntOrNull() ?: 0
        val lFee = lArguments.getString("fee", "0").toIntOrNull() ?: 0
        // The `?: ""` turns the platform-typed result into a non-null String.
        val lName = lArguments.getString("recipientName", "") ?: ""
        mBinding.tvRecipient.text = getString(R.string.recipient)
        // With a name, the name sits above the number on two lines; without one, only the number
        // is shown.
        mBinding.tvRecipientValue.text = if (lName.isNotEmpty()) "$lName\n${lArguments.getString("recipientMSISDN", "")}"
        else lArguments.getString("recipientMSISDN", "")
        mBinding.tvTransferAmount.text = getString(R.string.transferamount)
        // The parsed integer is formatted, not the raw argument, so "0050" is shown as 50 and an
        // unparsable value as 0.
        mBinding.tvTransferValue.text = AppUtils.getAmountWithConversion(lAmount.toString(), mContext)
        mBinding.tvServiceFee.text = getString(R.string.servicefee_trans)
        mBinding.tvServiceValue.text = AppUtils.getAmountWithConversion(lFee.toString(), mContext)
        mBinding.tvTotal.text = getString(R.string.total)
        // With an amount of 5000 and a fee of 500, the total shown is 5500.
        mBinding.tvTotalAmount.text = AppUtils.getAmountWithConversion((lAmount + lFee).toString(), mContext)
        mBinding.tvBprice.text = getString(R.string.balanceaftertransfer)
        mSharedViewModel.mDashboard.observe(viewLifecycleOwner) {
            // With a balance of 20000, the text shows 20000 - 5000 - 500 = 14500. A null or
            // non-integer balance leaves tvBalance unchanged.
            it?.prepaidInfo?.balance?.toIntOrNull()?.let { balance ->
                mBinding.tvBalance.text = AppUtils.getAmountWithConversion((balance - lAmount - lFee).toString(), mContext)
            }
        }
        mBinding.cbTransferNow.text = getString(R.string.confirm)
        mBinding.cbTransferNow.setOnClickListener {
            mActivity.navController?.navigate(R.id.verifyOtpFragment, Bundle().apply {
                // Missing keys are passed on as empty strings.
                putString("msisdn", lArguments.getString("msisdn", ""))
                putString("transId", lArguments.getString("transId", ""))
                putString("action", lArguments.getString("action", ""))
            }, NavOptions.Builder().setPopUpTo(R.id.navigate_balance_confirmation, true).build())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so that it does not outlive the view.
        _binding = null
    }
}

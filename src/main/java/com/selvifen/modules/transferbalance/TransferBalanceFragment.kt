package com.selvifen.modules.transferbalance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.RecipientNumberWidget
import com.selvifen.modules.authentication.fragments.OtpFragment
import com.selvifen.modules.transferbalance.adapter.AmountAdapter
import com.selvifen.modules.transferbalance.model.DenomsItem
import com.selvifen.modules.transferbalance.viewmodel.TransferBalanceViewModel
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentTransferBalanceBinding

/**
 * The balance transfer page (navigate_transfer_balance, page key TRANSFERBALANCE): the amounts that
 * can be sent (getTransferDenoms; [AmountAdapter] greys out those the balance on the dashboard does
 * not cover) and the receiving number ([RecipientNumberWidget]). Pay now starts the transfer
 * (getTransferInit of [TransferBalanceViewModel]); the backend's answer carries the transaction
 * id that the one-time code sent to the sender confirms on the OTP screen ([OtpFragment], which then
 * commits the transfer and returns here), and its error shows under the amounts.
 */
class TransferBalanceFragment : BaseFragment(), RecipientNumberWidget.OnNumberChangedListener {

    private lateinit var mBinding: FragmentTransferBalanceBinding
    private val mViewModel: TransferBalanceViewModel by viewModels()
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    private var mDenoms: ArrayList<DenomsItem>? = null
    private var mBalance: Int? = null
    private var mSelected: DenomsItem? = null
    private var mNumber = ""
    private var mName = ""

    /** The transaction id of the transfer started last, which the one-time-code step confirms. */
    private var mTransId = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentTransferBalanceBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, getString(R.string.balancetransfer), -1, "", true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showError(null)
        mBinding.cbPayNow.isEnabled = false
        mBinding.rvAmountList.recyclerLayoutTypeGrid(3, 2)
        mBinding.rnMobileNumber.setNumberChangedListener(this)
        mSharedViewModel.mDashboard.observe(viewLifecycleOwner) {
            mBalance = it?.prepaidInfo?.balance?.toIntOrNull()
            mBalance?.let { balance ->
                mBinding.tvBalance.text = AppUtils.getAmountWithConversion(balance.toString(), mContext)
            }
            showDenoms()
        }
        mViewModel.transferObject.observe(viewLifecycleOwner) {
            mDenoms = it?.denoms
            showDenoms()
        }
        mViewModel.transferInitObject.observe(viewLifecycleOwner) {
            it?.let { answer ->
                mBinding.tvDescription.text = answer.message ?: ""
                // A new transfer is confirmed on its confirmation page, which hands on to the OTP screen
                // for the code sent to the sender; the answer kept from before, seen again when this
                // page shows after it, opens nothing.
                val lTransId = answer.data?.transid ?: ""
                if (lTransId.isNotEmpty() && lTransId != mTransId) {
                    mTransId = lTransId
                    DeeplinkHandler.redirectToPage(mActivity, "BALANCE CONFIRMATION", Bundle().apply {
                        putString("msisdn", Utils.getMsisdnWithZeroPrefix(AppPreference.getInstance(mContext).getFromStore("msisdn") ?: ""))
                        putString("transId", lTransId)
                        putString("action", OtpFragment.TRANSFER_BALANCE)
                        putString("recipientMSISDN", mNumber)
                        putString("recipientName", mName)
                        putString("amount", mSelected?.normalPrice)
                        putString("fee", mSelected?.fee)
                    })
                }
            }
        }
        mViewModel.apiError.observe(viewLifecycleOwner) {
            updatePayNow()
            showError(it.statusDesc)
        }
        mBinding.cbPayNow.setOnClickListener {
            mSelected?.let { denom ->
                showError(null)
                mBinding.cbPayNow.isEnabled = false
                mViewModel.getTransferInit(mContext, mNumber, denom.productId, denom.normalPrice, denom.fee, mName)
            }
        }
        mSharedViewModel.getDashBoard(mContext, "TransferBalanceFragment")
        mViewModel.getTransferBalanceList(mContext)
    }

    /** Lists the amounts once both they and the balance are known. */
    private fun showDenoms() {
        val lDenoms = mDenoms ?: return
        val lBalance = mBalance ?: return
        val lAdapter = AmountAdapter(mContext, lBalance, lBalance)
        lAdapter.setItems(lDenoms)
        lAdapter.setOnClickListener { row ->
            mSelected = row.tag as DenomsItem
            mBinding.tvPrice.text = AppUtils.getAmountWithConversion(
                (mSelected!!.normalPrice.toInt() + mSelected!!.fee.toInt()).toString(), mContext
            )
            mBinding.tvServiceFeeValue.text = AppUtils.getAmountWithConversion(mSelected!!.fee, mContext)
            updatePayNow()
        }
        mBinding.rvAmountList.setAdapter(lAdapter)
    }

    private fun updatePayNow() {
        mBinding.cbPayNow.isEnabled = mSelected != null && mNumber.isNotEmpty()
    }

    /** Shows [aMessage] under the amounts, or hides it for null. */
    private fun showError(aMessage: String?) {
        mBinding.llError.visibility = if (aMessage == null) View.GONE else View.VISIBLE
        mBinding.tvError.text = aMessage ?: ""
    }

    override fun onValidNumber(number: String, name: String?) {
        mNumber = number
        mName = name?.trim() ?: ""
        updatePayNow()
    }

    override fun onInvalidNumber() {
        mNumber = ""
        updatePayNow()
    }
}

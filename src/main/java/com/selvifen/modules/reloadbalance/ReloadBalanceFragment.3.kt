package com.selvifen.modules.reloadbalance

import android.view.View
import com.selvifen.base.BaseFragment
import com.selvifen.controls.CustomDenomRecipientControl
import com.selvifen.controls.PaymentMethodControlV1
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.utils.DialogUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentReloadBalanceBinding
import com.ixranix.dynamicstrings.AppStrings

class ReloadBalanceFragment : BaseFragment(), View.OnClickListener,
    IDialogCallbacks, MaterialIntroView.IntroCallback,
    CustomDenomRecipientControl.OnChangeNumberListener, PaymentMethodControlV1.PaymentMethodCallBack {

    lateinit var binding: FragmentReloadBalanceBinding

    private fun showShimmerLoading() {
        binding.shimmerView.startShimmer()
        binding.shimmerView.visibility = View.VISIBLE
        binding.clMain.visibility = View.GONE
    }

    private fun hideShimmerLoading() {
        binding.shimmerView.stopShimmer()
        binding.shimmerView.visibility = View.GONE
        binding.clMain.visibility = View.VISIBLE
    }

    private fun handleErrorResponse() {
        mViewModel.apiError.observe(viewLifecycleOwner) {
            // Every error from this view model hides the page shimmer first, whichever request
            // failed, so the loading state always ends.
            hideShimmerLoading()

            // Request IDs route the error; an ID matching neither request gets no message.
            if (it.aRequestId == mViewModel.mDenominationRID) {
                val commonDialogObject = CommonDialogObject().apply {
                    aImage = R.drawable.ic_failed
                    aMessage = it.statusDesc
                    aPositiveButton = PositiveButtonObject().apply {
                        aText = mContext.getString(R.string.ok)
                    }
                }
                DialogUtils.showBottomMessageDialog(mActivity, commonDialogObject, this, null)
            } else if (it.aRequestId == mViewModel.mCheckDenominationRID) {

                // A failed denomination check is shown inline in the bottom area rather than as a
                // dialog, and the continue button is hidden.
                handleCustomReloadBottomView(
                    progressView = View.GONE,
                    totalView = View.GONE,
                    failedView = View.VISIBLE,
                    continueButtonView = View.GONE
                )

                // Only status code 1 shows the server's description; any other code falls back to
                // the "ftli" string.
                if (it.statusCode == 1) {
                    binding.tvFailedTitle.text = it.statusDesc
                } else {
                    binding.tvFailedTitle.text = AppStrings.getInstance().getString(mActivity, "ftli", R.string.ftli)
                }
            }
        }

        mPaymentViewModel.apiError.observe(viewLifecycleOwner) {
            // Only the payment control's own shimmer is stopped here; the page shimmer is left as
            // it is.
            it?.let {
                //handle hideShimmerLoading
                if (it.aRequestId == mPaymentViewModel.mPaymentChannelsAPIRId) {
                    binding.pmc.hideShimmerLoading()
                }
            }
        }
    }

}

package com.selvifen.modules.authentication.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.authentication.viewmodel.LoginViewModel
import com.selvifen.utils.DialogUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentLoginBinding

/**
 * The log-in screen (loginFragment, page key LOGIN): takes a mobile number, asks the backend to
 * send an OTP for it, and opens the OTP screen (verifyOtpFragment) with the transaction id the
 * answer carries.
 */
class LoginFragment : BaseFragment(), View.OnClickListener {

    private lateinit var mBinding: FragmentLoginBinding

    private val mViewModel: LoginViewModel by viewModels()

    /** The action the OTP is sent and validated for: signing in. */
    private val mAction = "register"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentLoginBinding.inflate(inflater, container, false)
        // The start icon is the toolbar close, which LoginActivity turns into guest access.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE,
            R.drawable.ic_close,
            "",
            -1,
            "",
            true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.btnContinue.setOnClickListener(this)
        // A number typed before a configuration change is kept by the view model.
        mViewModel.mRestoreInput?.let { mBinding.etMobileNumber.setText(it) }

        // The success value is set and then reset to null, so null is ignored here.
        mViewModel.apiRequestSendOTPSuccess.observe(viewLifecycleOwner) { aTransId ->
            aTransId?.let { openVerifyOtp(it) }
        }

        mViewModel.apiError.observe(viewLifecycleOwner) { aOnError ->
            aOnError?.let {
                if (it.aRequestId == mViewModel.mSendOTPAPIRId) {
                    showCommonErrorDialog(it.statusDesc)
                }
            }
        }
    }

    override fun onClick(v: View) {
        if (v == mBinding.btnContinue) {
            val lNumber = mBinding.etMobileNumber.text?.toString()?.trim().orEmpty()
            if (lNumber.isEmpty()) {
                mBinding.errorView.text = getString(R.string.please_input_im3_mobile_number)
                mBinding.errorView.visibility = View.VISIBLE
                return
            }
            mBinding.errorView.visibility = View.GONE
            mViewModel.requestSendOTP(mActivity, lNumber, mAction)
        }
    }

    private fun openVerifyOtp(aTransId: String) {
        val lBundle = Bundle().apply {
            putString("msisdn", mViewModel.mRestoreInput)
            putString("transId", aTransId)
            putString("action", mAction)
        }
        mActivity.navController?.navigate(R.id.verifyOtpFragment, lBundle)
    }

    private fun showCommonErrorDialog(aErrorMessage: String) {
        val dialogError = CommonDialogObject()
        dialogError.aImage = R.drawable.ic_failed
        dialogError.aTitle = getString(R.string.wcpyp)
        dialogError.aMessage = aErrorMessage
        val button = PositiveButtonObject()
        button.aText = getString(R.string.ok)
        dialogError.aPositiveButton = button
        DialogUtils.showBottomMessageDialog(mActivity, dialogError, null, null)
    }
}

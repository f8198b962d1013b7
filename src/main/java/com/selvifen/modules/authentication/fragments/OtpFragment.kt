package com.selvifen.modules.authentication.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import com.selvifen.MainActivity
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.datamodels.KeyValueData
import com.selvifen.modules.authentication.model.ValidateOTPObject
import com.selvifen.modules.authentication.viewmodel.LoginViewModel
import com.selvifen.storage.AppPreference
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentOtpBinding

/**
 * The OTP screen (verifyOtpFragment, page key VERIFY OTP). Arguments: msisdn (the number the code
 * went to), transId (from the sendOTP answer) and action ("register" when signing in). The code
 * typed is validated with LoginViewModel.requestValidateOTP (for another action, such as adding,
 * removing a managed number or deleting the account, that flow goes on with the transaction id; a balance transfer's
 * code, action "transferbalance", is validated and the transfer committed with the balance-transfer calls, after
 * which the transfer page shows again); a wrong code shows the screen's error
 * view and keeps this screen; resend asks for a new code, whose transaction id the next check uses. After a sign-in, a new user goes on to add profile, anyone else to
 * MainActivity.
 */
class OtpFragment : BaseFragment(), View.OnClickListener {

    private lateinit var mBinding: FragmentOtpBinding

    private val mViewModel: LoginViewModel by viewModels()

    private var mMSISDN: String = ""
    private var mTransId: String = ""
    private var mAction: String = "register"

    /** The code typed last, which a balance transfer is committed with once it is validated. */
    private var mCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mMSISDN = it.getString("msisdn").orEmpty()
            mTransId = it.getString("transId").orEmpty()
            mAction = it.getString("action") ?: "register"
        }
        // Read by LoginViewModel when the validate answer arrives: only "register" stores the
        // session.
        mViewModel.setActionData(mAction)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentOtpBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE,
            R.drawable.ic_arrow_left,
            "",
            -1,
            "",
            true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.tvMSISDN.text = mMSISDN
        mBinding.llLoader.visibility = View.GONE
        mBinding.btnVerify.setOnClickListener(this)
        mBinding.tvResendCode.setOnClickListener(this)

        mViewModel.apiRequestValidateOTPSuccess.observe(viewLifecycleOwner) { aObject ->
            aObject?.let { onOtpValidated(it) }
        }

        mViewModel.mTransferBalanceValidateOtp.observe(viewLifecycleOwner) { aObject ->
            aObject?.let { mViewModel.requestBalanceTransferCommit(mActivity, it.data?.transid ?: mTransId, mCode) }
        }
        mViewModel.mTransferBalanceResendOtp.observe(viewLifecycleOwner) { aObject ->
            aObject?.let {
                mTransId = it.data?.transid ?: mTransId
                mBinding.errorView.hide()
            }
        }
        mViewModel.mTransferBalanceCommit.observe(viewLifecycleOwner) { aObject ->
            aObject?.let {
                mBinding.llLoader.visibility = View.GONE
                mActivity.showToast(it.message)
                mActivity.navController?.popBackStack()
            }
        }

        // A resent code comes with a new transaction id, which the next validation must use.
        mViewModel.apiRequestSendOTPSuccess.observe(viewLifecycleOwner) { aTransId ->
            aTransId?.let {
                mTransId = it
                mBinding.errorView.hide()
            }
        }

        // Errors are set and then reset to null, so null is ignored. They show in the screen's
        // error view, and the screen stays for another try.
        mViewModel.apiError.observe(viewLifecycleOwner) { aOnError ->
            aOnError?.let {
                mBinding.llLoader.visibility = View.GONE
                if (it.aRequestId == mViewModel.mValidateOTPAPIRId || it.aRequestId == mViewModel.mBalanceTransferValidateOtp) {
                    mBinding.etOtpView.setText("")
                }
                mBinding.errorView.setText(it.statusDesc)
                mBinding.errorView.show()
            }
        }
    }

    override fun onClick(v: View) {
        if (v == mBinding.btnVerify) {
            val lOTP = mBinding.etOtpView.text?.toString()?.trim().orEmpty()
            if (lOTP.isEmpty()) {
                return
            }
            mBinding.llLoader.visibility = View.VISIBLE
            mCode = lOTP
            if (mAction == TRANSFER_BALANCE) {
                mViewModel.requestValidateBalanceTransferOtp(mActivity, mTransId, lOTP)
            } else {
                mViewModel.requestValidateOTP(mActivity, mTransId, lOTP)
            }
        } else if (v == mBinding.tvResendCode) {
            if (mAction == TRANSFER_BALANCE) {
                mViewModel.requestResendBalanceTransferOtp(mActivity, mTransId)
            } else {
                mViewModel.requestSendOTP(mActivity, mMSISDN, mAction)
            }
        }
    }

    private fun onOtpValidated(aObject: ValidateOTPObject) {
        mBinding.llLoader.visibility = View.GONE
        if (mAction != "register") {
            // The caller's own flow continues behind this screen, with the transaction id the
            // code was validated under.
            mActivity.navController?.popBackStack()
            when (mAction) {
                "addnumber" -> mActivity.showManageNumbers("AddChildNumber", KeyValueData(mTransId, mMSISDN))
                "removenumber" -> mActivity.showManageNumbers("RemoveChildNumber", KeyValueData(mTransId, mMSISDN))
                "deleteaccount" -> DeeplinkHandler.redirectToPage(mActivity, "DELETE ACCOUNT_SUCCESS", null)
            }
            return
        }

        // Kept as the token call keeps it, so later starts route the same way.
        val lNewUser = aObject.data.newUser ?: "false"
        AppPreference.getInstance(mActivity).addToStore("newUser", lNewUser)

        if (lNewUser.equals("true", true)) {
            // Sign-in is done: back from add profile must not return to login or this screen.
            val lNavOptions = NavOptions.Builder()
                .setPopUpTo(R.id.loginFragment, true)
                .build()
            mActivity.navController?.navigate(R.id.navigate_add_profile, null, lNavOptions)
        } else {
            AppPreference.getInstance(mActivity).addBooleanToStore("isNewSession", true)
            mActivity.launchActivity(MainActivity::class.java)
            mActivity.finish()
        }
    }

    companion object {
        /** The action of a balance transfer's code (TransferBalanceFragment). */
        const val TRANSFER_BALANCE = "transferbalance"
    }
}

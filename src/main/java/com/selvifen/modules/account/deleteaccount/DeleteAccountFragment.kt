/*
 * Ties the delete-account screen to three view models: the activity-wide SharedViewModel gives the
 * profile for the header card and the number the code goes to, DeleteAccountViewModel gives the
 * terms link and the confirmation popup, and LoginViewModel sends the one-time code. Control runs
 * in one order: check the terms box, tap delete, confirm the popup, send the code, then redirect
 * to the OTP screen with the number, transaction id and action.
 */
package com.selvifen.modules.account.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.account.viewmodel.DeleteAccountViewModel
import com.selvifen.modules.authentication.model.SendOTPObject
import com.selvifen.modules.authentication.viewmodel.LoginViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentDeleteAccountBinding

/**
 * Delete account (navigate_delete_account, page key DELETEACCOUNT): the profile whose account goes,
 * and the terms to accept. Delete asks with the deleteAccount popup; confirming sends a one-time
 * code to the number (action deleteaccount) and opens the OTP screen, whose validation deletes
 * the account and goes on to the success page (navigate_delete_account_success).
 */
class DeleteAccountFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    private lateinit var mBinding: FragmentDeleteAccountBinding
    private val mViewModel: DeleteAccountViewModel by viewModels()
    /**
     * Scoped to this fragment, so it is not shared with the OTP screen; only requestSendOTP is
     * used from it.
     */
    private val mLoginViewModel: LoginViewModel by viewModels()
    /**
     * Scoped to the activity, so it is the same instance other screens use and may already hold a
     * profile.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentDeleteAccountBinding.inflate(inflater, container, false)
        // With no listener attached the call is skipped and the header is left unchanged.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, getString(R.string.deleteaccount), -1, "", true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button starts disabled; from then on the checkbox listener keeps it enabled exactly
        // while the box is checked.
        mBinding.btnDeleteAccount.isEnabled = false
        mBinding.cbTermsAndConditions.setOnCheckedChangeListener { _, isChecked ->
            mBinding.btnDeleteAccount.isEnabled = isChecked
        }
        // Only the link is requested here; this fragment sets no observer for the result.
        mBinding.tvTermsAndConditionText.setOnClickListener { mViewModel.getWebViewLink() }
        // The tap only asks for the popup; the deleteAccountDialog observer below shows it.
        mBinding.btnDeleteAccount.setOnClickListener { mViewModel.getDeleteAccountPopUp() }

        // Each profile emission rebinds the header card, including the one caused by getProfile at
        // the end of this method.
        mSharedViewModel.mProfileObject.observe(viewLifecycleOwner) {
            mBinding.capAccountPage.refreshProfileBinding(it)
        }
        // A null popup is ignored; each non-null one opens a new bottom dialog, where OK requests
        // the code and cancel does nothing.
        mViewModel.deleteAccountDialog.observe(viewLifecycleOwner) { aPopup ->
            aPopup ?: return@observe
            DialogUtils.showBottomMessageDialog(mActivity, CommonDialogObject().apply {
                aTitle = aPopup.title
                aMessage = aPopup.desc
                aPositiveButton = PositiveButtonObject().apply { aText = aPopup.positiveButtonTitle }
                aNegativeButton = NegativeButtonObject().apply { aText = aPopup.negativeButtonTitle }
            }, object : IDialogCallbacks {
                override fun onOK(aRequestId: Int, obj: Any?) = requestCode()

                override fun onCancel(aRequestId: Int, obj: Any?) {}
            }, null)
        }
        // Called after the observers are registered, so the loaded profile reaches them.
        mSharedViewModel.getProfile(mContext)
    }

    /** The code goes to the account's own number; the OTP screen confirms the deletion. */
    private fun requestCode() {
        // With no profile or number loaded yet, confirming ends here without any message.
        val lMsisdn = mSharedViewModel.profileData?.msisdn ?: return
        mLoginViewModel.requestSendOTP(mActivity, lMsisdn, "deleteaccount", object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                // A success result that is not a SendOTPObject, or has no transId, leads to no
                // navigation.
                val lTransId = (aResults as? SendOTPObject)?.transId ?: return
                DeeplinkHandler.redirectToPage(mActivity, "VERIFY OTP", Bundle().apply {
                    // The code was requested with the number as stored; the OTP screen gets it in
                    // its zero-prefixed form.
                    putString("msisdn", Utils.getMsisdnWithZeroPrefix(lMsisdn))
                    putString("transId", lTransId)
                    // The same action string as the code request above.
                    putString("action", "deleteaccount")
                })
            }

            override fun onDataError(aOnError: APIOnError) {
                // The failure text shows in the toast; the button stays enabled, so the user can
                // try again.
                mBinding.customToast.setText(aOnError.statusDesc)
                mBinding.customToast.show()
            }
        })
    }
}

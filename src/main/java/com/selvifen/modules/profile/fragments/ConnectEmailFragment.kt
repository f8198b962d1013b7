/*
 * Runs the screen where a user enters an email address to connect to their profile, validating it
 * as they type and enabling the save button only for a valid address. Save sends the address
 * through the account-binding view model. Observers on the profile and account view models show
 * errors inline, or open one of two bottom dialogs. Both dialogs share one request id, so their OK
 * and Cancel callbacks route back into this fragment to resend the email or leave the screen.
 */
package com.selvifen.modules.profile.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.NoteObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.dialogs.model.ProfileEmailDialogObject
import com.selvifen.dialogs.model.ProfileNegativeButtonObject
import com.selvifen.dialogs.model.ProfilePositiveButtonObject
import com.selvifen.modules.accountbinding.viewmodel.AccountBindingViewModel
import com.selvifen.modules.profile.viewmodel.ProfileViewModel
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentConnectEmailBinding

class ConnectEmailFragment : BaseFragment(), View.OnClickListener, IDialogCallbacks {
    private lateinit var mBinding: FragmentConnectEmailBinding
    private val mViewModel by viewModels<ProfileViewModel>()
    /**
     * Both dialogs use this id, so onOK and onCancel treat them alike: OK from either resends the
     * email, and Cancel from either navigates back.
     */
    private val mEmailSentReSendDialogId = 2
    private val mAccountViewModel by viewModels<AccountBindingViewModel>()
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Read only from arguments in onViewCreated; later edits change the field text, not this
     * value.
     */
    private var email: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentConnectEmailBinding.inflate(layoutInflater)
        // Stays disabled until enableIssue sees a valid address, so an empty screen can never be
        // saved.
        mBinding.btnSave.isEnabled = false
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, mContext.getString(R.string.cwe),
            -1, "", true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            email = it.getString("email")
            mBinding.etEmailId.setText(email)
            // The watcher is not attached yet, so validation runs here by hand, and only for a
            // non-empty prefill; a missing or empty email leaves the button disabled without
            // showing the error.
            if (!email.isNullOrEmpty()) enableIssue()
        }

        // The watcher is attached after the prefill above, so the email passed in arguments is
        // validated directly when it is set.
        mBinding.etEmailId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Runs after every edit, clearing included, so emptying the field turns the error on
            // and disables save again.
            override fun afterTextChanged(p0: Editable?) {
                enableIssue()
            }
        })

        mBinding.btnSave.setOnClickListener {
            // Sends the raw field text, while enableIssue checked a trimmed copy of it.
            mAccountViewModel.requestEmailConnect(mContext, mBinding.etEmailId.text.toString())
        }

        // The emitted value is matched against two request ids held by the view model. A first
        // verification reloads the email state, a resend opens the timer dialog, and any other
        // value is ignored.
        mViewModel.verifyEmail.observe(this.viewLifecycleOwner) {
            if (it == mViewModel.mRequestVerifyEmail) {
                mViewModel.getEmailSuccessfully()
            } else if (it == mViewModel.mRequestResendVerifyEmail) {
                showEmailTimerDialog()
            }
        }

        // A null value is skipped, so only a real response opens the sent dialog.
        mViewModel.changeEmailSuccessObject.observe(this.viewLifecycleOwner) {
            if (null != it) {
                showEmailSentDialog(it)
            }
        }

        // The emitted value is not read; any emission reloads the email state.
        mAccountViewModel.mSuccessConnectSocial.observe(this.viewLifecycleOwner) {
            mViewModel.getEmailSuccessfully()
        }

        // Only errors tagged with the email-connect request id are shown. The message stays
        // visible until enableIssue hides it after the next valid edit.
        mAccountViewModel.apiError.observe(this.viewLifecycleOwner) {
            if (it.aRequestId == mAccountViewModel.mSocialEmailConnectRID) {
                mBinding.tvError.run {
                    visibility = View.VISIBLE
                    text = it.statusDesc
                }
            }
        }
    }

    /**
     * Both branches set the border, the error visibility and the button together, so the three
     * never disagree after a call.
     */
    private fun enableIssue() {
        if (!AppUtils.isValidEmail(mBinding.etEmailId.text.toString().trim())) {
            mBinding.etEmailId.setBackgroundResource(R.drawable.bg_red_stroke)
            mBinding.tvError.visibility = View.VISIBLE
            mBinding.btnSave.isEnabled = false
        } else {
            mBinding.etEmailId.setBackgroundResource(com.calnevia.indosat.care.R.drawable.bg_white_solid_gray_stroke)
            mBinding.tvError.visibility = View.GONE
            mBinding.btnSave.isEnabled = true

        }
    }

    override fun onClick(view: View) {
        when (view) {
            mBinding.btnSave -> {

            }
        }
    }

    private fun showEmailSentDialog(response: CommonDialogDisplayData) {
        val dialogObject = CommonDialogObject().apply {
            this.aRequestId = mEmailSentReSendDialogId
            this.aTitle = response.title
            this.aMessage = response.desc.replace("[EMAIL_ID]", mBinding.etEmailId.text.toString())
            this.aNote = NoteObject(
                1, R.drawable.ic_information_gray, "",
                R.color.primary_text_color, response.hint?.desc ?: "", renvaro.sdk.lib.R.color.grey
            )
            this.aPositiveButton = PositiveButtonObject().also {
                it.aText = response.positiveButtonTitle
            }
            this.aNegativeButton = NegativeButtonObject().also {
                it.aText = response.negativeButtonTitle
                it.aTextColor = R.color.pigment_red
                it.aBgColor = R.color.orange
            }
        }
        DialogUtils.showBottomMessageDialog(mActivity, dialogObject, this, null)
    }

    private fun showEmailTimerDialog() {
        val dialogObject = ProfileEmailDialogObject().also {
            it.aRequestId = mEmailSentReSendDialogId
            it.aImage = R.drawable.ic_email_success
            it.aTitle = resources.getString(R.string.email_verification_successfully_sent)
            it.aMessage = mContext.getString(R.string.we_already_sent_verification_to)
                .replace("EMAIL_ID", mBinding.etEmailId.text.toString())
            it.aNote = NoteObject(
                1, R.drawable.ic_information_gray, "",
                R.color.primary_text_color, resources.getString(R.string.please_confirm_using_verify_button),
                renvaro.sdk.lib.R.color.grey
            )
            it.aNote2 = NoteObject(
                1, R.drawable.ic_check, "", R.color.green2,
                resources.getString(R.string.vesr), R.color.light_green
            )
            it.aPositiveButton = ProfilePositiveButtonObject().also { po ->
                po.aText = resources.getString(R.string.resend_email)
                // Given to the dialog with the resend button; how the 30 seconds are used is left
                // to the dialog.
                po.timerInSec = 30
            }
            it.aNegativeButton = ProfileNegativeButtonObject().also { nb ->
                nb.aText = resources.getString(R.string.got_it)
                // Only the negative button's colours depend on this check; the rest of the dialog
                // is the same either way.
                if (AppUtils.isBima()) {
                    nb.aTextColor = R.color.white1
                    nb.aBgColor = R.color.pigment_red
                } else {
                    nb.aTextColor = R.color.pigment_red
                    nb.aBgColor = R.color.orange
                }
            }
        }
        DialogUtils.showBottomProfileEmailVerificationDialog(mActivity, dialogObject, this, null)
    }

    override fun onOK(aRequestId: Int, obj: Any?) {
        when (aRequestId) {
            mEmailSentReSendDialogId -> {
                // Resends to whatever the field holds now, which may differ from the address first
                // submitted.
                mViewModel.resendEmail(mContext, mBinding.etEmailId.text.toString())
            }
        }
    }

    override fun onCancel(aRequestId: Int, obj: Any?) {
        when (aRequestId) {
            mEmailSentReSendDialogId -> {
                // Leaves the screen through the host activity, whichever of the two dialogs was
                // cancelled.
                mActivity.back()
            }
        }
    }
}

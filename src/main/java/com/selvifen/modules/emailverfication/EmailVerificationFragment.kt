/*
 * Collects and checks an email address on a stop-postpaid screen, with a terms checkbox that must
 * be ticked, then asks ContractRenewalViewModel to send an email OTP and opens the OTP
 * verification page. The arguments read in onCreate, noteObject and expireDate, go into the OTP
 * page's bundle along with a key-value summary built from stored preferences. The text listener
 * and the checkbox listener both lead to validatedEmailId, the only place that enables the
 * continue button. onClick and the dialog onOK callback both call sendEmailOTP. Observers
 * registered in onViewCreated either navigate or show an inline error, and each analytics event
 * carries the state resolved in onCreateView.
 */
package com.selvifen.modules.emailverfication

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.KeyValueData
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.NoteObject
import com.selvifen.modules.contractrenewal.viewmodel.ContractRenewalViewModel
import com.selvifen.modules.emailverfication.model.EmailOTPObject
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.Utils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentEmailVerification2Binding

class EmailVerificationFragment : BaseFragment(),
    View.OnClickListener, IDialogCallbacks {

    /**
     * Stays null until the checkbox is toggled once; while it is null, typing a non-empty email
     * skips validation, so the button stays disabled.
     */
    private var isCheck: Boolean? = null
    private lateinit var mBinding: FragmentEmailVerification2Binding
    private var noteObject: NoteObject? = null
    private val mViewModel: ContractRenewalViewModel by viewModels()
    /**
     * Request id that onOK and onCancel compare against, so they only react to dialog callbacks
     * whose id is 10.
     */
    private var emailVerification = 10
    private var expireDate : String? = ""
    /**
     * Default state name passed to mActivity.getState in onCreateView; the returned value labels
     * every event sent by logEvent.
     */
    private var mState = "stop postpaid service page"
    /**
     * LiveData redelivers its latest value to an observer registered again when the view is
     * recreated. Comparing by reference stops the same success object from redirecting to the OTP
     * page twice.
     */
    private var mHandledOtpResult: Any? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 the typed getParcelable overload is used; older versions fall back to the
        // untyped call. Either way the result is null if the argument is absent.
        noteObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("noteObject", NoteObject::class.java)
        } else {
            arguments?.getParcelable("noteObject")
        }
        expireDate = arguments?.getString("expireDate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mBinding = FragmentEmailVerification2Binding.inflate(layoutInflater)
        // Resolved before the screenview event below so that event already carries the resolved
        // state.
        mState = mActivity.getState(mState)
        logEvent(aEventName = "screenview")
        // Starts disabled; only validatedEmailId can enable it, once a valid email and a ticked
        // checkbox are both present.
        mBinding.btnContinue.isEnabled = false
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            resources.getString(R.string.sps),
            -1,
            "",
            true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.btnContinue.setOnClickListener(this)

        termsAndCondition()
        handleSuccessAPIResponse()
        handleFailedAPIResponse()

        mBinding.etEmail.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus){
                logEvent(aEventName = "click_input_filled", aLabel = "Input email")
            }
        }
        mBinding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the field disables the button and replaces any red error with the
                // neutral hint text in black.
                if (s?.length == 0) {
                    mBinding.btnContinue.isEnabled = false
                    mBinding.etEmail.background = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.bg_outline_gray_white
                    )
                    mBinding.tvPostPaidMessage.apply {
                        text = mContext.resources.getString(R.string.peufps)
                        visibility = View.VISIBLE
                        setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.black_ligth
                            )
                        )
                    }
                }
                else{
                    // Validation uses the last checkbox state, so an invalid address turns the
                    // field red even if the box is unticked.
                    isCheck?.let {
                        validatedEmailId(s.toString(),it)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Ticking re-validates the current text, which can enable the button at once. Unticking
        // only disables the button and leaves any error message shown.
        mBinding.cbTermsAndConditions.setOnCheckedChangeListener { buttonView, isChecked ->
            isCheck = isChecked
            if (isChecked) {
                logEvent(aEventName = "click_checkbox_active")
                validatedEmailId(mBinding.etEmail.text.toString(), isChecked)
            } else {
                mBinding.btnContinue.isEnabled = isChecked
            }
        }
    }

    private fun handleSuccessAPIResponse() {
        mViewModel.mSendEmailOTPSuccess.observe(viewLifecycleOwner) {

            it?.let {
                // A repeated delivery of an already handled result is ignored here.
                if (it === mHandledOtpResult) return@let
                mHandledOtpResult = it
                val bundle = Bundle()
                bundle.putString("transId", it.transid)
                bundle.putString("action", "email_verification")
                bundle.putString("CONTRACT_STOP_EXPIRY_DATE", expireDate)
                bundle.putString("", mBinding.etEmail.text.toString())
                bundle.putParcelableArrayList(
                    "keyValueList",
                    getDisplayList()
                )
                bundle.putParcelable("noteObject", noteObject)
                DeeplinkHandler.redirectToPage(mActivity, "VERIFY OTP", bundle)
            }
        }
    }

    private fun termsAndCondition() {
        // The string resource is formatted with another string, then its [TERMSANDCONDITIONS]
        // placeholder is replaced by the terms text. That text is rendered as a bold, red,
        // clickable span.
        val firstpart =  mContext.resources.getString(R.string.advpaymentterms,
            mContext.resources.getString(R.string.tsps))
        val textview = mBinding.tvTermsAndConditionText
        SpannableUtils().setClickableBoldSpanText(
            textview.context,
            textview,
            firstpart.replace("[TERMSANDCONDITIONS]", textview.resources.getString(R.string.terms_amp_condition)),
            "",
            1,
            R.color.pigment_red
        ) {
            logEvent(aEventName = "click_btn", aNextState = "t&c page", aLabel = "terms & conditions")
            val bundle = Bundle()
            // The page value tells the terms screen which document to show, taken from the
            // contract_renewal string.
            bundle.putString("page",
                mActivity.applicationContext.resources.getString(com.ixranix.bimatri.R.string.contract_renewal)
            )
            DeeplinkHandler.redirectToPage(mActivity, "TERMSCONDITIONS", bundle)

        }
    }

    /**
     * An empty email returns without touching any view; the empty case is handled by the text
     * watcher.
     */
    private fun validatedEmailId(email: String, isCheck: Boolean) {
        if (email.isNotEmpty()) {
            val isValidEmail = AppUtils.isValidEmail(email)
            if (isValidEmail) {
                mBinding.tvPostPaidMessage.visibility = View.INVISIBLE
                mBinding.etEmail.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.bg_outline_gray_white
                )
                // Even for a valid address, the button is enabled only when the field is non-empty
                // and the checkbox is ticked; otherwise its state is left as it was.
                if(!mBinding.etEmail.text.isNullOrEmpty() && isCheck) {
                    mBinding.btnContinue.isEnabled = true
                }
            } else {
                mBinding.etEmail.background =
                    ContextCompat.getDrawable(mContext, R.drawable.bg_red_stroke)
                mBinding.tvPostPaidMessage.apply {
                    setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.pigment_red
                        )
                    )
                    text = mContext.resources.getString(R.string.yenvpca)
                    visibility = View.VISIBLE
                }

                // An invalid address always disables the button, whatever the checkbox state.
                mBinding.btnContinue.isEnabled = false
                if (!isCheck) {
                    if (mBinding.etEmail.text.toString().isEmpty()) {
                        mBinding.btnContinue.isEnabled = false
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btnContinue -> {
                logEvent(aEventName = "click_btn_primary", aNextState = "otp verification flow", aLabel =mBinding.btnContinue.text.toString())
                // Surrounding whitespace is trimmed before sending; the result arrives through the
                // observers registered in onViewCreated.
                mViewModel.sendEmailOTP(mContext, mBinding.etEmail.text?.trim().toString())
            }
        }
    }

    fun handleFailedAPIResponse() {
        mViewModel.apiError.observe(viewLifecycleOwner) { errorModel ->
            mBinding.errorView.apply {
                // The banner is shown only when the error carries data, and that data is cast to
                // EmailOTPObject.
                errorModel.data?.let {
                    // For example, a statusDesc of "retry in [TIMER] " with unlockdate 5 becomes
                    // "retry in 5 " followed by the minutes string. A null unlockdate leaves an
                    // empty gap.
                    setText(errorModel.statusDesc.replace(
                        "[TIMER]",
                        (it as EmailOTPObject).data?.unlockdate.orEmpty()
                    ) + mActivity.resources.getString(com.selvifen.utils.R.string.minutes))
                    setIcon(com.selvifen.controls.R.drawable.ic_toast_error)
                    setBGColorId(R.color.red_FFDCDD)
                    setMessageColorId(R.color.red_842226)
                    show()
                }
            }
        }
    }

    override fun onOK(aRequestId: Int, aObject: Any?) {
        if(aRequestId == emailVerification) {
            // Same request as the continue button, sent again with the current trimmed email.
            mViewModel.sendEmailOTP(mContext, mBinding.etEmail.text?.trim().toString())
        }
    }

    override fun onCancel(aRequestId: Int, aObject: Any?) {
        if(aRequestId == emailVerification) {
            // redirect to action screen
            val actionId = R.id.navigate_contract_renew
            // Pops back to navigation_my_im3 without removing it, then opens the contract renewal
            // destination on top of it.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.navigation_my_im3, false)
                .build()
            mActivity.navController?.navigate(actionId,null,navOptions)
        }
    }

    private fun getDisplayList(): ArrayList<KeyValueData> {
        val arrayList: ArrayList<KeyValueData> = ArrayList()
        // Returns an empty string when nothing is stored under "name".
        var name: String =
            AppPreference.getInstance(mActivity).getFromStore("name", "")
        // A non-blank name gets " \n" appended, so name X and the stored number produce "X \n 0…"
        // on two lines. A blank name gives just the space and the number.
        if (name.trim().isNotEmpty()) {
            name = "$name \n"
        } else {
            name = ""
        }
        val msisdn =
            " " + Utils.getMsisdnWithZeroPrefix(
                AppPreference.getInstance(mActivity).getFromStore(
                    "msisdn",
                    ""
                )
            )
        arrayList.add(KeyValueData(mContext.getString(R.string.im3number), name + msisdn, ""))
        // A null expireDate is shown as an empty value rather than omitted.
        arrayList.add(KeyValueData(mContext.getString(R.string.stopdate), expireDate ?: ""))

        return arrayList
    }

    private fun logEvent(
        aEventName: String,
        aNextState: String = "",
        aLabel: String = "",
        aModule: Any? = null
    ) {

        // Every event uses the module name "stopPostpaid" and the current mState. Only the next
        // state and the label vary per call, and the numeric properties are fixed at zero.
        val aObject = EventObject(
            mState,
            "stopPostpaid",
            null,
            aEventName,
            EventProperties(null, 0,0, 0, aNextState, null, null,aLabel)
        )
        mActivity.logEvent(aObject, -1, aModule)
    }

    companion object {
        /**
         * Builds the fragment with a caller-supplied bundle, which should hold the "noteObject"
         * and "expireDate" entries that onCreate reads.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle) =
            EmailVerificationFragment().apply {
                arguments = bundle
            }
    }
}

/*
 * Collects a mobile number, checks it against length and prefix rules, and asks the tokenization
 * view model to start a channel authorisation. On success it calls the activity's back, then
 * navigates to an in-app browser destination with the returned auth data. The arguments read in
 * onCreate (channel id, Info and flags) feed the header, the description, the logo, the analytics
 * state and the navigation bundle. Input validation is wired only once the shared settings
 * LiveData emits, because that emission supplies the length bounds. The profile observer prefills
 * the number a single time. Both empty results and API errors lead to a bottom dialog whose
 * content comes from the view model.
 */
package com.selvifen.modules.tokenisation

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.controls.CustomTextWatcher
import com.selvifen.controls.callbacks.OnTextChangedCallback
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.tokenisation.model.ChannelAuthObject
import com.selvifen.modules.tokenisation.model.Info
import com.selvifen.modules.tokenisation.viewmodel.TokenizationViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentTokenizationChannelConnectBinding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject

/**
 * Fragment to allow user to connect channel via channel api
 *
 * @constructor Create empty Tokenization channel connect fragment
 */

@StabilityInferred(parameters = 0)
class
/**
 * Implements View.OnClickListener so that onClick receives taps on the connect button, which
 * onCreateView registers with this fragment.
 */
TokenizationChannelConnectFragment : BaseFragment(), View.OnClickListener {

    // Local fields
    lateinit var mBinding: FragmentTokenizationChannelConnectBinding
    // Scoped to this fragment; it performs both the auth request and the lookup of failure dialog
    // content.
    private val mTokenizationViewModel: TokenizationViewModel by viewModels()
    // Activity-scoped, so settings and profile data are shared with other screens; handleObjects
    // observes both.
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    // Lowercased when sent to the API and embedded in analytics states and dialog categories;
    // stays null when the fragment has no arguments.
    var mChannelId: String? = null
    var mInfo: Info? = null
    var mChannelName: String? = null
    // Not used on this screen itself; it is copied into the returned channelAuthData just before
    // navigation.
    var isAnyChannelSetToDefault = false
    var mNextStateForDefaultPage: String? = null
    var isFromChannelListing = false

    // For handling number validation
    lateinit var mMyIM3PrefixArray: ArrayList<String>
    // Defaults of 9 and 13 apply until settings provide MSISDN_MIN_LENGTH_TOKEN and
    // MSISDN_MAX_LENGTH_TOKEN; maxLength becomes the input's LengthFilter.
    var minLength = 9
    var maxLength = 13
    // onCreate extends this base, so a channel id "abc" gives "connect abc page"; with no
    // arguments it becomes "connect null page".
    var mState = "connect"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starting prefix list; handleObjects replaces it when settings carry MSISDN_PREFIX.
        mMyIM3PrefixArray = AppUtils.getDefaultNumberPrefix()
        arguments?.let { arg ->
            mChannelId = arg.getString("channelId", "")
            isAnyChannelSetToDefault = arg.getBoolean("isAnyChannelSetToDefault", false)
            isFromChannelListing = arg.getBoolean("isFromChannelListing", false)
            // API 33 and later use the typed getParcelable overload, while older versions fall
            // back to the untyped call.
            mInfo =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arg.getParcelable(
                    "info",
                    Info::class.java
                ) else arg.getParcelable<Info>("info")
            // A missing Info or title yields an empty name, which is used in the header, the API
            // call and the analytics.
            mChannelName = mInfo?.title ?: ""
            mNextStateForDefaultPage = arg.getString("next_state", "")
        }
        // Runs even without arguments, so the state always ends with " page".
        mState="$mState $mChannelId page"
    }

    /**
     * OnCreateView
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without the container; only the returned root is attached by the framework.
        mBinding = FragmentTokenizationChannelConnectBinding.inflate(layoutInflater)
        // Starts disabled; only isNumberValid or the profile prefill enables it.
        mBinding.btnConnect.isEnabled = false
        mBinding.btnConnect.setOnClickListener(this)
        mBinding.etMobileNumber.requestFocus()
        // Header with a back arrow, a title formatted with the channel name, and a help icon.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            com.ixranix.bimatri.R.drawable.ic_arrow_left,
            mContext.getString(com.ixranix.bimatri.R.string.connectwalletname, mChannelName),
            com.ixranix.bimatri.R.drawable.ic_help,
            "",
            true,
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set the screen percentage height of all the components.
        mBinding.clLogo.layoutParams.height =
            JavaUtils().getSizeByViewport(96, mContext)
        // With no Info, the description, message and logo keep their layout defaults, and no image
        // load or shimmer starts.
        mInfo?.let {
            mBinding.tvDesc.text = it.desc
            mBinding.tvMobileNumberInfo.text = it.msg
            // Prefers connectImage and falls back to the icon when connectImage is empty.
            loadImage(it.connectImage.ifEmpty {
                it.icon
            })
        }

        //Set spannable text of terms and condition
        mBinding.tvTermsCondition.apply {
            mInfo?.let {
                if (it.termsAndConditions.isNotEmpty()) {
                    // Makes the localized "tnc" phrase inside the terms text clickable and
                    // coloured red.
                    SpannableUtils().setClickableString(
                        mContext,
                        it.termsAndConditions,
                        this,
                        arrayOf(
                            AppStrings.getInstance()
                                .getString(mActivity, "tnc", R.string.tnc)
                        ),
                        arrayOf(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // With an empty URL, a tap does nothing and logs nothing.
                                if (it.termsAndConditionsUrl.isNotEmpty()) {
                                    logEvent(
                                        "click_btn",
                                        "screen web view",
                                        "terms & condition"
                                    )
                                    mActivity.openInAppBrowser(
                                        AppStrings.getInstance()
                                            .getString(mActivity, "tnc", R.string.tnc),
                                        it.termsAndConditionsUrl
                                    )
                                }
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                // Keeps the span colour but drops the default link underline.
                                ds.isUnderlineText = false
                            }
                        }),
                        ContextCompat.getColor(
                            mContext,
                            com.ixranix.bimatri.R.color.red
                        )
                    )
                }
            }
        }
        // Called here because the observers bind to viewLifecycleOwner, which exists only once the
        // view has been created.
        handleObjects()
        // The end icon logs a close event and clears the field; a watcher, if installed, then
        // revalidates the empty text and disables the button.
        mBinding.tilMobileNumber.setEndIconOnClickListener {
            logEvent("click_close", "", "close")
            mBinding.etMobileNumber.text?.clear()
        }
    }

    /**
     * Call connect auth API
     *
     */
    private fun callConnectAuthAPI() {
        // With a null channel id no request is made and the user gets no feedback.
        mChannelId?.let {
            mTokenizationViewModel.connectChannelAuth(
                mContext,
                Utils.getMsisdn62Appended(mBinding.etMobileNumber.text.toString()),
                it.lowercase(),
                mChannelName ?: "",
                object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        // Success needs a non-null ChannelAuthObject with non-null data; anything
                        // else shows the failure popup without an API error, so the dialog keeps
                        // its configured title.
                        if (aResults != null && (aResults as ChannelAuthObject).data != null) {
                            val channelAuthData = aResults.data
                            if (channelAuthData != null) {
                                mActivity.back()
                                mActivity.apply {
                                    // If the controller is null, nothing is navigated after back
                                    // has been called.
                                    navController?.let { controller ->
                                        controller.navigate(
                                            R.id.navigate_inapp_browser,
                                            Bundle().apply {
                                                // These assignments change channelAuthData before it
                                                // is parcelled, so the default flag and channel id
                                                // travel inside the parcelable and not as separate
                                                // extras.
                                                channelAuthData.isAnyChannelSetToDefault =
                                                    isAnyChannelSetToDefault
                                                channelAuthData.channelId = mChannelId ?: ""
                                                putString(
                                                    "next_state",
                                                    mNextStateForDefaultPage
                                                )
                                                putParcelable(
                                                    "channelAuthData",
                                                    channelAuthData
                                                )
                                                putString(
                                                    "title",
                                                    mChannelName
                                                )
                                                putBoolean(
                                                    "isFromChannelListing",
                                                    isFromChannelListing
                                                )
                                            })
                                    }
                                }
                            } else {
                                showConnectChannelFailedPopUp()
                            }
                        } else {
                            showConnectChannelFailedPopUp()
                        }
                    }

                    // The API error is passed on so that its statusDesc can replace the dialog
                    // title.
                    override fun onDataError(aOnError: APIOnError) {
                        showConnectChannelFailedPopUp(aOnError)
                    }
                })
        }
    }

    /**
     * On click
     *
     * @param view
     */
    override fun onClick(view: View) {
        // Only the connect button is handled; any other view id is ignored.
        when (view.id) {
            R.id.btnConnect -> {
                // Logged before the request starts, with the button's current label as the event
                // label.
                logEvent("click_btn_primary", "screen web view", mBinding.btnConnect.text.toString())
                callConnectAuthAPI()
            }
        }
    }

    /**
     * Show channel error dialog
     *
     * @param aResults
     * @param aOnError
     */
    private fun showChannelErrorDialog(
        aResults: CommonDialogDisplayData,
        aOnError: APIOnError? = null,
    ) {
        val commonDialogObject = CommonDialogObject()
        commonDialogObject.aImage = aResults.icon
        commonDialogObject.aTitle = aResults.title
        // A non-empty statusDesc replaces the configured title; a null error or a blank status
        // keeps aResults.title.
        if (aOnError != null) {
            if (!aOnError.statusDesc.isNullOrEmpty()) {
                commonDialogObject.aTitle = aOnError.statusDesc
            }
        }
        commonDialogObject.aMessage = aResults.desc
        commonDialogObject.aState = mState
        // For channel id "abc" the category is "bottomDrawer_connect_abc_failure", and both the
        // next state and the close state become "Connect abc page".
        commonDialogObject.aCategory = "bottomDrawer_connect_${mChannelId}_failure"
        commonDialogObject.aNextState = "Connect $mChannelId page"
        commonDialogObject.aCloseActionNextState = commonDialogObject.aNextState
        commonDialogObject.aPositiveButton = PositiveButtonObject(
            aText = aResults.positiveButtonTitle,
        )
        // The two trailing listener arguments are null.
        DialogUtils.showBottomMessageDialog(mActivity, commonDialogObject, null, null)
    }

    /**
     * Log event
     *
     * @param aEventName
     * @param aNextState
     * @param aLabel
     */
    fun logEvent(aEventName: String, aNextState: String, aLabel: String) {
        // Every event carries mState as its state and an empty second field.
        val eventObject = EventObject(
            mState,
            "",
            aEventName = aEventName,
            aEventProperties = EventProperties(
                aNextState = aNextState,
                aLabel = aLabel,
            )
        )

        val jsonObject = JSONObject()
        jsonObject.put("channelId", mChannelId ?: "")
        jsonObject.put("channelName", mChannelName ?: "")
        // The typed number is included only when the field is non-empty.
        if (mBinding.etMobileNumber.text.toString().isNotEmpty()) {
            jsonObject.put("input_name", mBinding.etMobileNumber.text.toString())
        }
        // Sent with aType 2 and the channel details as extra JSON.
        mActivity.logEvent(aEventObject = eventObject, aType = 2, aAny = jsonObject)
    }

    /**
     * Set up number validation
     *
     */
    private fun setUpNumberValidation() {
        mBinding.etMobileNumber.apply {
            // Done triggers a click only while the button is enabled, and the keyboard is hidden
            // first; the listener returns true for every action, so default handling never runs.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (mBinding.btnConnect.isEnabled) {
                        hideKeyboard(this)
                        mBinding.btnConnect.performClick()
                    }
                }
                true
            }
            addTextChangedListener(
                CustomTextWatcher(
                    mBinding.tilMobileNumber,
                    object : OnTextChangedCallback {
                        override fun afterTextChanged(aEditText: Editable?) {
                            // The hint is cleared after the first text change and never restored.
                            hint = ""
                            // Every edit, including the programmatic setText from the profile
                            // prefill, runs validation again.
                            isNumberValid()
                        }
                    })
            )
            // Replaces any existing filters; with maxLength 13, typing or pasting stops at 13
            // characters.
            filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(maxLength)
            )
            // Returning false lets the touch still focus the field and place the cursor after the
            // click is logged.
            setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    logEvent("click_input", "", "")
                }
                false
            }
        }
    }

    /**
     * Is number valid
     *
     */
    fun isNumberValid() {
        // Empty input, or trimmed input shorter than minLength, disables the button. Longer input
        // is then checked by isInValidateNumber. For example, "812345678" (9 digits, starting with
        // 8) enables it, "0812345678" is rejected for its leading 0, and "999999999" is rejected
        // as a single repeated digit.
        val mobileNumber = mBinding.etMobileNumber.text?.toString()
        if (mobileNumber != null) {
            when {
                mobileNumber.isEmpty() -> {
                    hideErrorDisableButton()
                }
                mobileNumber.isNotEmpty() -> {
                    if (mobileNumber.trim().length >= minLength) {
                        if (isInValidateNumber(mobileNumber)) {
                            hideErrorDisableButton()
                        } else {
                            // The valid branch hides the error view but does not reset the field's
                            // background.
                            mBinding.errorView.visibility = View.GONE
                            mBinding.btnConnect.isEnabled = true
                        }
                    } else if (mobileNumber.trim().length < minLength) {
                        hideErrorDisableButton()
                    }
                }
            }
        }
    }

    /**
     * Is in validate number
     *
     * @param mobileNumber
     * @return
     */
    private fun isInValidateNumber(mobileNumber: String): Boolean {
        // Rejects any number whose first character is 0 to 4, so only numbers starting with 5 to 9
        // or a non-digit pass this check.
        val startWithCompile = "^[0-4]".toRegex()
        // The backreference \1 requires every following character to equal the first digit.
        val sameRepeatNumber = "^([0-9])\\1*$".toRegex()
        val startSearch = startWithCompile.containsMatchIn(mobileNumber)
        // This pattern matches a number made of one digit repeated, such as all nines.
        val numberWithSame = sameRepeatNumber.matches(mobileNumber)
        // Either condition alone marks the number invalid.
        return startSearch || numberWithSame
    }

    private fun hideErrorDisableButton() {
        mBinding.errorView.visibility = View.GONE
        mBinding.btnConnect.isEnabled = false
        // Restores the grey outline and keeps focus in the field so the user can keep typing.
        mBinding.etMobileNumber.setBackgroundResource(com.ixranix.bimatri.R.drawable.bg_grey_stroke)
        mBinding.etMobileNumber.requestFocus()
    }


    /**
     * Handle objects
     *
     */
    private fun handleObjects() {
        // Each settings emission refreshes the prefixes and length bounds, falling back to 9 and
        // 13 when absent, and then installs the input listeners and filter.
        mSharedViewModel.mSettingsData.observe(viewLifecycleOwner) {
            it?.let {
                it.MSISDN_PREFIX?.let { it1 ->
                    mMyIM3PrefixArray = AppUtils.getNumberPrefix(
                        it1
                    )
                }
                minLength = it.MSISDN_MIN_LENGTH_TOKEN ?: 9
                maxLength = it.MSISDN_MAX_LENGTH_TOKEN ?: 13
                setUpNumberValidation()
            }
        }
        // observeOnce takes only the first profile emission, so later profile changes do not
        // overwrite what the user has typed.
        observeOnce(
            mSharedViewModel.mProfileObject,
            viewLifecycleOwner,
        ) {
            // A null profile leaves the field empty and skips the screenview event.
            it?.let {
                mBinding.etMobileNumber.setText(it.msisdn)
                // Enables the button directly, even though the watcher, if installed, has just
                // validated the prefilled number.
                mBinding.btnConnect.isEnabled = true
                logEvent("screenview", "", "")
            }
        }
    }

    /**
     * Hide keyboard
     *
     * @param aView
     */
    private fun hideKeyboard(aView: View) {
        // Uses the view's window token, so the view must be attached for the keyboard to close.
        val inputMethodManager =
            aView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            aView.windowToken, 0
        )
    }


    /**
     * Load image
     *
     * @param icon
     */
    private fun loadImage(icon: String) {
        // The logo is sized to viewport-relative values of 90 and 20 before loading, and the
        // shimmer covers it until either callback fires.
        mBinding.ivLogo.layoutParams.width =
            JavaUtils().getSizeByViewport(90, mContext)
        mBinding.ivLogo.layoutParams.height =
            JavaUtils().getSizeByViewport(20, mContext)
        showImageShimmerLoading()
        AppImageUtils().loadImageResource(mActivity, mBinding.ivLogo, icon,
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    hideImageShimmerLoading()
                    // Returning false lets Glide still apply its own failure handling to the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    hideImageShimmerLoading()
                    // Returning false lets Glide set the drawable on the ImageView itself.
                    return false
                }
            })
    }

    // Hides the logo while the shimmer animates in its place.
    private fun showImageShimmerLoading() {
        mBinding.shimmerView.apply {
            startShimmer()
            visibility = View.VISIBLE
        }
        mBinding.ivLogo.visibility = View.GONE
    }

    // Called from both the failure and the success callbacks, so the shimmer never stays on after
    // a load finishes.
    private fun hideImageShimmerLoading() {
        mBinding.shimmerView.apply {
            stopShimmer()
            visibility = View.GONE
        }
        mBinding.ivLogo.visibility = View.VISIBLE
    }

    /**
     * Show connect channel failed pop up
     *
     * @param aOnError
     */
    private fun showConnectChannelFailedPopUp(
        aOnError: APIOnError? = null,
    ) {
        // The dialog text and icon come from the view model; the original API error is held in the
        // closure so it can override the title.
        mTokenizationViewModel.getConnectChannelFailureDialogObject(
            object : IDataHandler {
                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                    aResults?.let {
                        showChannelErrorDialog(it as CommonDialogDisplayData, aOnError)
                    }
                }

                // If the dialog content cannot be loaded, no popup appears and the failure goes
                // unreported.
                override fun onDataError(aOnError: APIOnError) {}
            }
        )
    }

    companion object {
        /**
         * Creates the fragment without arguments, so every argument-backed field keeps its
         * default.
         */
        @JvmStatic
        fun newInstance(): TokenizationChannelConnectFragment {
            return TokenizationChannelConnectFragment()
        }
    }
}

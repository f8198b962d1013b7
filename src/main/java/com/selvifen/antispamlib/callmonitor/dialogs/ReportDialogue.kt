/*
 * Shows a bottom sheet where the user picks a report or feedback option for one phone number,
 * writes a comment and submits it. The constructor path is newInstance, then the setters, then
 * onCreateView, which binds the views, fills the two-column option grid and kicks off a background
 * lookup of the number's label id. Each selection or keystroke re-checks whether Submit may be
 * enabled. Submitting posts a JSON body to the "report" or "feedback" endpoint and, on success,
 * bumps a local counter on the stored number record. The file-level isShowingSuccessDialog flag
 * tells onDismiss whether to finish the host activity.
 */
package com.selvifen.antispamlib.callmonitor.dialogs

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.AntiSpamInitializer
import com.selvifen.antispamlib.callmonitor.adapters.ReportDialogueAdapter
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.database.entity.PhoneNumberEntity
import com.selvifen.antispamlib.callmonitor.database.entity.ScamSpamEntity
import com.selvifen.antispamlib.callmonitor.model.FeedbackNegativeOption
import com.selvifen.antispamlib.callmonitor.model.ReportOption
import com.selvifen.antispamlib.callmonitor.modules.reportandfeedback.model.ReportObject
import com.selvifen.antispamlib.callmonitor.modules.reportandfeedback.viewmodel.ReportViewModel
import com.selvifen.antispamlib.callmonitor.network.IDataHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.utils.AESEncryptionNew
import com.selvifen.antispamlib.callmonitor.utils.JavaUtils
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.utils.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Bottom sheet for reporting a number or giving feedback on it. The setters (setFeedback,
 * setItems, setActivity, setLabelId) must be called before the view is created, because
 * onCreateView and initViews read their values only once.
 */
class ReportDialogue : BaseBottomDialog() {

    private var recyclerView: RecyclerView? = null
    private var commentEditText: EditText? = null
    private var tvCharacterCount: CustomTextView? = null
    /**
     * Only used in the counter text, e.g. 37 typed characters show "37/200".
     */
    private var maxLength = 200 // Maximum character limit
    private var submitButton: Button? = null
    private var titleTextView: CustomTextView? = null
    private var subtitleTextView: CustomTextView? = null
    /**
     * Items are expected to be ReportOption or FeedbackNegativeOption; items of any other type
     * yield no text, hint or option id.
     */
    private var reportItems: List<Any>? = null
    private var msisdn: String? = null
    private var feedback: Boolean = false
    /**
     * Only consulted in feedback mode: 1 picks the scam icon and word, any other value picks spam.
     */
    private var callType = 0
    /**
     * Sent as "feedback_type" in the feedback request body and nowhere else.
     */
    private var feedBackType = ""
    /**
     * When true, the subtitle view is made visible; it is never hidden again here.
     */
    private var feedBackCall = false
    private var adapter: ReportDialogueAdapter? = null
    /**
     * Chooses the logged source: "Incoming call" when true, "caller profile" otherwise.
     */
    private var fromOverlay = false

    private var mActivity: AppCompatActivity? = null
    private var mContext: Context? = null
    private val TAG = "ReportNFeedback"
    /**
     * Sent as "label_id". It starts as the setLabelId value and is replaced by the background
     * database lookup in initViews once that finishes.
     */
    private var mLabelId = 0
    /**
     * Progress dialog held in a field so the network callbacks can dismiss it.
     */
    private var dialog: ProgressDialogSdk? = null
    private var mJavaUtils = JavaUtils()
    private var reportFlagImageView: ImageView? = null
    
    // Listener for feedback submission success
    interface OnFeedbackSubmittedListener {
        /**
         * Called only from the success branch of postReport, with the localized thank-you string.
         */
        fun onFeedbackSubmitted(message: String)
    }
    
    private var feedbackListener: OnFeedbackSubmittedListener? = null
    
    fun setOnFeedbackSubmittedListener(listener: OnFeedbackSubmittedListener) {
        this.feedbackListener = listener
    }

    fun setActivity(activity: AppCompatActivity?) {
        this.mActivity = activity
    }

    fun setLabelId(labelId: Int) {
        this.mLabelId = labelId
    }

    fun setFeedback(feedBack: Boolean, fromOverlay: Boolean, callType: Int, feedBackType: String, feedBackCall: Boolean) {
        this.feedback = feedBack
        this.callType = callType
        this.feedBackType = feedBackType
        this.feedBackCall = feedBackCall
        this.fromOverlay = fromOverlay
    }

    companion object {
        /**
         * The number travels in the arguments Bundle under "msisdn", so it is read back in
         * onCreateView.
         */
        fun newInstance(msisdn: String?): ReportDialogue {
            val fragment = ReportDialogue()
            val args = Bundle()
            args.putString("msisdn", msisdn)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_report, container, false)

        arguments?.let {
            // The two-argument getString returns "" when the stored value is null, so a null
            // number becomes an empty string here.
            msisdn = it.getString("msisdn", "")
        }

        // Must run first: it assigns recyclerView, commentEditText and submitButton, which the
        // following setup calls use.
        initViews(view)

        setupRecyclerView()
        setupClickListeners()
        // With no selection yet, the adapter reports -1 (or is null), so Submit starts disabled
        // and grey.
        updateSubmitButtonEnabled()
        updateReportCommentHint()
        dialogSettings()
        val from = if (fromOverlay) {
            "Incoming call"
        } else {
            "caller profile"
        }
        val reportType = if (feedback) {
            "Feedback drawer"
        } else {
            "report drawer"
        }
        // Logs that the drawer was opened; the comment is normally empty at this point.
        logEvent(from, "popupview", "", "", "", 0, 0,reportType,"",commentEditText?.text.toString())
        return view
    }


    fun setContet(context: Context?) {
        this.mContext = context
    }

    private fun initViews(view: View) {
        reportFlagImageView = view.findViewById(R.id.iv_report_flag)
        titleTextView = view.findViewById(R.id.tv_report_title)
        subtitleTextView = view.findViewById(R.id.tv_report_subtitle)
        recyclerView = view.findViewById(R.id.rv_report_options)
        commentEditText = view.findViewById(R.id.et_report_comment)
        tvCharacterCount = view.findViewById(R.id.tv_character_count)
        submitButton = view.findViewById(R.id.btn_submit_report)

        // When false, the subtitle keeps the visibility set in the layout.
        if (feedBackCall)
            subtitleTextView?.visibility = View.VISIBLE

        // Setup character count listener
        commentEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            
            override fun afterTextChanged(s: Editable?) {
                // Re-evaluated after every edit so Submit follows the text; the counter counts raw
                // characters, including spaces.
                updateSubmitButtonEnabled()
                val textLength = s?.length ?: 0
                tvCharacterCount?.text = "$textLength/$maxLength"
            }
        })

        // Initialize close button
        val imgSize = mJavaUtils.getSizeByViewport(32, mActivity)
        val closeBtn = view.findViewById<View>(R.id.close_button)!!
        closeBtn.layoutParams.apply {
            width = imgSize
            height = imgSize
        }
        // Closing logs the click with the current comment, closes the sheet and finishes the host
        // activity directly, without going through the success flag.
        closeBtn.setOnClickListener {
            val from = if (fromOverlay) {
                "Incoming call"
            } else {
                "caller profile"
            }
            val reportType = if (feedback) {
                "Feedback drawer"
            } else {
                "report drawer"
            }
            logEvent(from, "click_close_popup", "close", "", "", 0, 0,reportType,"",commentEditText?.text.toString())
            closeDialog()
            mActivity?.finish()
        }

        // Logs only when the field gains focus, never when it loses it, and sends an empty
        // comment.
        commentEditText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val from = if (fromOverlay) {
                    "Incoming call"
                } else {
                    "caller profile"
                }
                val reportType = if (feedback) {
                    "Feedback drawer"
                } else {
                    "report drawer"
                }
                logEvent(from, "fill_input", "Fill input", "", "", 0, 0,reportType,"","")
            }
        }

        // A blank or missing number keeps the layout's default title.
        if (!msisdn.isNullOrEmpty()) {
            if (feedback)
                titleTextView?.text = getString(R.string.yrgtrn,msisdn)
            else
                titleTextView?.text = getString(R.string.wwyltr,msisdn)
        }

        // Logo image size
        reportFlagImageView?.let { flagView ->
            val flagIntSize = mJavaUtils.getSizeByViewport(64, mActivity)
            flagView.layoutParams.apply {
                width = flagIntSize
                height = flagIntSize
            }
        }

        // Update title and icon based on report flag
        if (feedback && mActivity != null) {
            titleTextView?.let { title ->
                val reportType = when (callType) {
                    1 -> {
                        reportFlagImageView?.setImageResource(R.drawable.ic_scam_sdk)
                        mActivity!!.resources.getString(R.string.scam)
                    }
                    else -> {
                        reportFlagImageView?.setImageResource(R.drawable.ic_spam_sdk)
                        mActivity!!.resources.getString(R.string.spam)
                    }
                }
                val text: String = mActivity!!.resources.getString(R.string.nachuitc)
                // Only the literal "[type]" placeholder is replaced, case-sensitively, e.g.
                // callType 1 fills in the scam string.
                val newtext = text.replace("[type]", reportType, false)

                title.text = newtext
            }

            // Update submit button for feedback
            submitButton?.text = mActivity!!.resources.getString(R.string.submit)
        }

        mActivity?.let { activity ->
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val number = msisdn
                    if (number == null || number.trim().isEmpty()) return@launch

                    val db = AppDatabase.getDatabase(activity)

                    // Try PhoneNumberEntity first
                    val detail = db.getUserDetail(number)
                    // Falls through to the second store only when no record exists or its category
                    // is null.
                    var labelId = detail?.category

                    // If category is null, try to get from WhatsAppPhoneNumberEntity
                    if (labelId == null) {
                        // The second store is keyed by the SHA hash of the number, not the plain
                        // number.
                        val encryptedMobile = AESEncryptionNew().shaEncrypt(number)
                        val whatsAppDetail = AppDatabase.getDatabase(activity).whatsAppPhoneNumberDao()
                            .getUserDetail(encryptedMobile)
                        // A number found in neither store gets label id 0.
                        labelId = whatsAppDetail?.category ?: 0
                    }

                    mLabelId = labelId ?: 0
                } catch (e: Exception) {
                    // Any database error leaves mLabelId at its previous value.
                    TraceUtils.logE("getAllPhoneNumbers", "Error fetching phone numbers: ${e.message}")
                }
            }
        }
    }

    fun setItems(reportOptions: List<Any>?) {
        this.reportItems = reportOptions
    }

    private fun setupRecyclerView() {
        // Two columns of options; the adapter gets the item list as given.
        val layoutManager = GridLayoutManager(context, 2)
        recyclerView?.layoutManager = layoutManager

        // Use the list passed in setItems
        reportItems?.let { items ->
            if (items.isNotEmpty()) {
                adapter = ReportDialogueAdapter(items) {
                    onReportItemClick()
                }
                recyclerView!!.adapter = adapter
                // Option type 1 for report mode, 2 for feedback mode.
                adapter?.setOptionType(if (!feedback) 1 else 2)
            }
        }
    }

    private fun setupClickListeners() {
        submitButton!!.setOnClickListener {
            // The comment is trimmed before submitting, while the logged comment below is the raw
            // text.
            val comment = if (commentEditText!!.text != null) commentEditText!!.text.toString().trim() else ""
            // Reached only while enabled, i.e. with a non-blank comment and a selected option.
            submitReport(comment, adapter!!.selectedPosition)
            
            val from = if (fromOverlay) {
                "Incoming call"
            } else {
                "caller profile"
            }
            val reportType = if (feedback) {
                "Feedback drawer"
            } else {
                "report drawer"
            }
            logEvent(from, "click_popup_btn", "report", "", "", 0, 0,reportType,"",commentEditText?.text.toString())
        }
    }

    /**
     * Invoked by the adapter's click callback, after the adapter has updated selectedPosition.
     */
    private fun onReportItemClick() {
        updateSubmitButtonEnabled()
        updateReportCommentHint()
        
        val position = adapter?.selectedPosition
        // A position of -1 means nothing is selected, so no tab click is logged.
        if (position != null && position != -1) {
            val label = if (fromOverlay) "Incoming call" else "caller profile"
            var text = ""
            val item = reportItems?.get(position)
            if (item is ReportOption) {
                text = item.text ?: ""
            } else if (item is FeedbackNegativeOption) {
                text = item.text ?: ""
            }
            val reportType = if (feedback) {
                "Feedback drawer"
            } else {
                "report drawer"
            }
            logEvent(label, "click_popup_tab", text, "", "", 0, 0, reportType, "", commentEditText?.text.toString())
        }
    }

    private fun updateReportCommentHint() {
        val position = adapter?.selectedPosition ?: -1
        if (position == -1) {
            commentEditText?.hint = getString(R.string.report_comment_hint_default)
            return
        }

        // getOrNull makes an out-of-range position fall back to the default hint instead of
        // throwing.
        val selectedText = when (val item = reportItems?.getOrNull(position)) {
            is ReportOption -> item.text
            is FeedbackNegativeOption -> item.text
            else -> null
        }

        // A blank option text also falls back to the default hint.
        commentEditText?.hint = if (selectedText.isNullOrBlank()) {
            getString(R.string.report_comment_hint_default)
        } else {
            getString(R.string.report_comment_hint_for_option, selectedText)
        }
    }

    private fun updateSubmitButtonEnabled() {
        // Check if text is not empty after trimming spaces
        val text = commentEditText?.text?.toString() ?: ""
        // Whitespace-only input counts as empty, e.g. "   " keeps Submit disabled.
        val hasValidText = text.trim().isNotEmpty()
        
        // Check if an option is selected
        val selectedPosition = adapter?.selectedPosition ?: -1
        val hasSelection = selectedPosition != -1
        
        // Only enable if both conditions are met
        val isEnabled = hasValidText && hasSelection
        // Both the enabled flag and the background are set together so the look always matches
        // clickability.
        submitButton?.isEnabled = isEnabled
        submitButton?.setBackgroundResource(
            if (isEnabled) {
                R.drawable.bg_solid_touch_red_round_sdk
            } else {
                R.drawable.bg_solid_touch_grey_round_sdk
            }
        )
    }

    private fun submitReport(comment: String, position: Int) {
        var optionID: String? = null

        // Via the button the position is always at least 0; -1 would post with an empty option id.
        if (position > -1) {
            val item = reportItems?.getOrNull(position)

            // An unrecognized item or a null id leaves optionID null, and then nothing is posted.
            optionID = when (item) {
                is ReportOption -> item.id
                is FeedbackNegativeOption -> item.id
                else -> null
            }

            // Post the report with the selected option ID
            optionID?.let { id ->
                msisdn?.let { number ->
                    context?.let { ctx ->
                        postReport(ctx, number, id, mLabelId, comment)
                    }
                }
            }
        } else {
            // A null number or a detached fragment (context null) skips the request silently.
            msisdn?.let { number ->
                context?.let { ctx ->
                    postReport(ctx, number, "", mLabelId, comment)
                }
            }
        }
    }

    private fun postReport(
        context: Context,
        phoneNumber: String,
        optionId: String,
        labelId: Int,
        comment: String
    ) {
        // Show the dialog before API call
        val activityContext = this.mActivity as? Context ?: this.activity ?: this.context
        // The spinner is shown only for a live AppCompatActivity; otherwise the request still goes
        // out without it.
        if (activityContext is AppCompatActivity && !activityContext.isFinishing && !activityContext.isDestroyed) {
            try {
                dialog = ProgressDialogSdk(activityContext)
                dialog?.setDialogTitle("")
                dialog?.setMessage("")
                dialog?.show()
            } catch (e: WindowManager.BadTokenException) {
                TraceUtils.logE(TAG, "Cannot show dialog: ${e.message}")
            }
        }

        // If the application context is not an Application, the method returns before any request
        // is made.
        val appContext = context.applicationContext as? Application ?: return
        val reportViewModel = ReportViewModel(appContext)
        // Strips at most one leading plus, e.g. "+919876543210" becomes "919876543210".
        val rNumber = phoneNumber.removePrefix("+")
        val bNumber = AntiSpamInitializer.getInstance().mobileNumber
        var endPoint = "report"
        // The body is built by string templates: only the comment is escaped and quoted by
        // JSONObject.quote, other values are inserted as they are, and label_id is written as a
        // bare number.
        val jsonBody = "{\"option_id\":\"$optionId\",\"a_party\":\"$rNumber\",\"label_id\":$labelId, \"b_party\":\"$bNumber\",\"timestamp\":\"${Utils.getCurrentFormattedDate("yyyy-MM-dd'T'HH:mm:ss'Z'")}\",\"comment\":${JSONObject.quote(comment)}}"
        var requestBody = jsonBody

        if (feedback) {
            endPoint = "feedback"
            // The feedback body is the report body plus "feedback_type".
            requestBody = "{\"option_id\":\"$optionId\",\"feedback_type\":\"$feedBackType\",\"a_party\":\"$rNumber\",\"label_id\":$labelId, \"b_party\":\"$bNumber\",\"timestamp\":\"${Utils.getCurrentFormattedDate("yyyy-MM-dd'T'HH:mm:ss'Z'")}\",\"comment\":${JSONObject.quote(comment)}}"
        }
        reportViewModel.postReportNFeedback(context, endPoint, requestBody, object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                // The cast throws if the result is not a ReportObject, before the spinner is
                // dismissed.
                aResults as ReportObject
                dialog?.dismiss()
                // The second argument is 4 for feedback and 3 for report.
                updateFeedbackNReport(phoneNumber, if (feedback) 4 else 3)
                // Must be set before closeDialog so onDismiss does not finish the activity.
                isShowingSuccessDialog = true
                feedbackListener?.onFeedbackSubmitted(context.resources.getString(R.string.feedback_helps_improve))
                closeDialog()

            }

            override fun onDataError(aOnError: APIOnError) {
                dialog?.dismiss()
                // Cleared so the following dismissal finishes the activity through onDismiss, and
                // the activity is also finished directly.
                isShowingSuccessDialog = false
                TraceUtils.logE("callLog", "Error-$aOnError")
              closeDialog()
                mActivity?.finish()
            }

            // Leaves the flag unchanged, so onDismiss decides whether the activity finishes.
            override fun onSessionExpired(aOnError: APIOnError) {
                TraceUtils.logE("onSessionExpired", "session is expired")
                dialog?.dismiss()
                closeDialog()
            }
        })
    }

    /**
     * Updates exactly one record: an existing plain record, else a hashed-number record, else a
     * newly inserted one.
     */
    private fun updateFeedbackNReport(phoneNumber: String, label_id_value: Int) {
        mActivity?.let { activity ->
            val db = AppDatabase.getDatabase(activity)
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // Check if phone number exists in database
                    val existingUser = db.getUserDetail(phoneNumber)
                    // The hash key matches the one used by the label lookup in initViews.
                    val encryptedMobile = AESEncryptionNew().shaEncrypt(phoneNumber)
                    val whatsAppDetail = if (existingUser == null) {
                        db.whatsAppPhoneNumberDao().getUserDetail(encryptedMobile)
                    } else {
                        null
                    }

                    ScamSpamEntity(label_id_value, "", Utils.formatTimestampForDB())
                    // Only one counter moves: in feedback mode feedback goes up by one, otherwise
                    // report does, e.g. feedback 2 and report 5 become 3 and 5 for a feedback
                    // submit.
                    if (existingUser != null) {
                        val phoneNumberEntity = PhoneNumberEntity(
                            phoneNumber,
                            existingUser.category,
                            existingUser.subCategory,
                            existingUser.country,
                            existingUser.place,
                            if (feedback) existingUser.feedback + 1 else existingUser.feedback,
                            if (feedback) existingUser.report else existingUser.report + 1,
                            existingUser.hasMobileNumber,
                            existingUser.profileUrl,
                            existingUser.profileName,
                            existingUser.timeStamp,
                            existingUser.isBlocked,
                            existingUser.isManualBlocked
                        )
                        // Update existing phone number entity
                        db.updateUserDetail(
                            phoneNumberEntity.phoneNumber,
                            phoneNumberEntity.category,
                            phoneNumberEntity.subCategory,
                            phoneNumberEntity.country,
                            phoneNumberEntity.place,
                            phoneNumberEntity.feedback,
                            phoneNumberEntity.report,
                            phoneNumberEntity.profileUrl,
                            phoneNumberEntity.profileName,
                            phoneNumberEntity.timeStamp,
                            phoneNumberEntity.isBlocked,
                            phoneNumberEntity.isManualBlocked
                        )
                    } else {
                        // A number found in neither store is inserted with category 0, blank
                        // details, not blocked, and a count of 1 in feedback or report.
                        if (whatsAppDetail == null) {
                            // Insert new phone number entity
                            db.insertPhoneNumberEncrypted(
                                phoneNumber = phoneNumber,
                                category = 0,
                                subCategory = "",
                                country = "",
                                place = "",
                                feedback = if (feedback) 1 else 0,
                                report = if (!feedback) 1 else 0,
                                profileUrl = "",
                                profileName = "",
                                timestamp = Utils.formatTimestampForDB(),
                                isBlocked = "false",
                                isManualBlocked = "false"
                            )
                        } else {
                            // Update in WhatsApp database if the number is present there
                            db.updateWhatsAppPhoneNumberEncrypted(
                                phoneNumber = phoneNumber,
                                category = whatsAppDetail.category,
                                subCategory = whatsAppDetail.subCategory,
                                country = whatsAppDetail.country,
                                place = whatsAppDetail.place,
                                feedback = if (feedback) whatsAppDetail.feedback + 1 else whatsAppDetail.feedback,
                                report = if (feedback) whatsAppDetail.report else whatsAppDetail.report + 1,
                                profileUrl = whatsAppDetail.profileUrl,
                                profileName = whatsAppDetail.profileName,
                                timestamp = whatsAppDetail.timeStamp,
                                callType = whatsAppDetail.callType
                            )
                            // Logged on the error channel even though it marks success.
                            TraceUtils.logE(TAG, "✓ Updated WhatsApp database with report/feedback for: $phoneNumber")
                        }
                    }
                    
                } catch (e: Exception) {
                    // Failures are only logged; the dialog has already been closed by then.
                    TraceUtils.logE(TAG, "Error handling phone number in database: ${e.message}")
                }
            }
        }
    }

    /**
     * Runs for every dismissal: the close button, closeDialog after a response, and user
     * dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        TraceUtils.logE(TAG, "Report Dialog onDismiss" )

            // Only finish activity if we're not showing success dialog
            if (!isShowingSuccessDialog) {
                // Finish activity when dialog is dismissed
                if (mActivity != null && !mActivity!!.isFinishing && !mActivity!!.isDestroyed) {
                    mActivity?.finish()
                }
            }
            // Reset after every dismissal so the next dialog starts with the flag cleared.
            isShowingSuccessDialog = false

    }
}

// Shared across dialog instances; set when a report/feedback was posted successfully
private var isShowingSuccessDialog = false

//Constants for report & feedback
const val REPORT_DRAWER = "report drawer"
/**
 * These values equal the literals the class builds inline for its logEvent calls.
 */
const val FEEDBACK_DRAWER = "Feedback drawer"
const val INCOMING_CALL = "Incoming call"
const val CALLER_PROFILE = "caller profile"

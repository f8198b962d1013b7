/*
 * Shows a detail screen for one phone number taken from a call log: its name, number, category
 * icon or contact picture, blocked label, a list of action options and its recent calls grouped by
 * day. onCreate reads the entry and its history from the launching intent and fills the header. It
 * then loads the number's full call log in the lifecycle scope and builds the grouped list once
 * that log arrives. Block, unblock, report and feedback actions write to Room tables or the server
 * and then rebuild the option list through setSupportOption. A contacts ContentObserver and a
 * delayed retry loop re-query the device contacts, so a newly saved contact replaces the header,
 * and LocalBroadcastManager broadcasts tell other screens about picture and contact changes.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.activity

import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.AntiSpamInitializer
import com.selvifen.antispamlib.callmonitor.TransparentDialogActivity
import com.selvifen.antispamlib.callmonitor.analytics.AppAnalyticsSdk
import com.selvifen.antispamlib.callmonitor.analytics.EventObject
import com.selvifen.antispamlib.callmonitor.analytics.EventProperties
import com.selvifen.antispamlib.callmonitor.database.entity.PhoneNumberEntity
import com.selvifen.antispamlib.callmonitor.database.entity.ScamSpamEntity
import com.selvifen.antispamlib.callmonitor.dialogs.BlockDialog
import com.selvifen.antispamlib.callmonitor.dialogs.ProgressDialogSdk
import com.selvifen.antispamlib.callmonitor.dialogs.UnblockDialog
import com.selvifen.antispamlib.callmonitor.modules.reportandfeedback.model.ReportObject
import com.selvifen.antispamlib.callmonitor.network.IDataHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.ui.BaseActivitySdk
import com.selvifen.antispamlib.callmonitor.ui.calllog.adapter.CallHistoryAdapter
import com.selvifen.antispamlib.callmonitor.ui.calllog.adapter.SupportAdapter
import com.selvifen.antispamlib.callmonitor.ui.calllog.adapter.SupportListener
import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallHistoryGroup
import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject
import com.selvifen.antispamlib.callmonitor.ui.calllog.model.SupportObject
import com.selvifen.antispamlib.callmonitor.utils.AESEncryptionNew
import com.selvifen.antispamlib.callmonitor.utils.BlockListSyncManager
import com.selvifen.antispamlib.callmonitor.utils.CallBlocker
import com.selvifen.antispamlib.callmonitor.utils.GetLocalCallLog
import com.selvifen.antispamlib.callmonitor.utils.ImageUtils
import com.selvifen.antispamlib.callmonitor.utils.JavaUtils
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.utils.Utils
import com.selvifen.antispamlib.databinding.ActivityCallHistoryDetailBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Serves as the support-option listener and as the click listener for its own views and for the
 * block and unblock dialogs, so onClick also receives the confirm buttons of those dialogs.
 */
class CallHistoryDetailActivity : BaseActivitySdk(), SupportListener, View.OnClickListener {
    /**
     * The entry this screen shows, read from EXTRA_CALL_LOG_ENTRY in onCreate;
     * performContactLookup later rewrites its category and name when the number is found among the
     * device contacts.
     */
    var callLogEntry: CallLogEntryObject? = null
    /**
     * History passed in EXTRA_CALL_HISTORY; it decides whether View All shows, while the visible
     * list itself is built from completeHistory.
     */
    var callHistoryList: ArrayList<CallLogEntryObject>? = null
    /**
     * Full log for the number, filled in the background by getCompleteCallHistory; it stays null
     * until then, and while it is null or empty intentToViewAllActivity opens the next screen
     * without history.
     */
    var completeHistory: ArrayList<CallLogEntryObject>? = null
    var dialog: ProgressDialogSdk? = null
    /**
     * Set true only when the stored grace-period flag is set; logEvent reports it as active-basic,
     * otherwise as active-plus.
     */
    private var isBasicPlan = false
    var comingFromPage: String? = null
    private var isProfilePictureUpdated = false
    /**
     * Keeps registerContactsObserver from registering a second observer;
     * unregisterContactsObserver resets it.
     */
    private var isContactsObserverRegistered = false
    /**
     * Category copied from the entry in setUserDetail and handed to the block and unblock dialogs
     * and to CallBlocker.blockNumber.
     */
    private var mCategory = 0

    // Contact refresh mechanism
    private var contactsObserver: ContentObserver? = null
    /**
     * Wall-clock time of the last contact change that was acted on; later changes within
     * CONTACT_CHANGE_DEBOUNCE_MS of it are only logged.
     */
    private var lastContactChangeTime: Long = 0
    private val CONTACT_CHANGE_DEBOUNCE_MS = 500L

    /**
     * Inflated in onCreate before setUserDetail and the other setup calls, which all reach their
     * views through it.
     */
    var mBinding: ActivityCallHistoryDetailBinding? = null
    /**
     * Tag strings that onSupportItemClick compares against SupportObject.tag to pick an action; a
     * tag matching none of them only rebuilds the option list.
     */
    var reportUser: String = "report"
    var smsToUser: String = "sms"
    var callToUser: String = "phone"
    var saveUserProfile: String = "save"
    var blockNumber: String = "block"
    var unblockNumber: String = "unblock"
    var blockOnWhatsapp: String = "blockOnWhatsapp"
    var mActivity = this
    private var mJavaUtils = JavaUtils()
    private val TAG = "CallHistoryDetails"

    companion object {
        /**
         * Intent keys; EXTRA_CALL_HISTORY is also the key under which intentToViewAllActivity
         * passes the grouped history to CallHistoryViewAllActivity.
         */
        const val EXTRA_CALL_LOG_ENTRY = "extra_call_log_entry"
        const val EXTRA_CALL_HISTORY = "extra_call_history"
        const val COMING_FROM = "coming_from"
    }

    /**
     * Receives results from TransparentDialogActivity for the report and feedback flows. On
     * RESULT_OK, a true "feedback" extra hides the feedback prompt and any other result with data
     * rebuilds the option list; cancelled results and results without data change nothing.
     */
    private val feedbackLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                if (data.getBooleanExtra("feedback", false)) {
                    mBinding?.clAlert?.visibility = View.GONE
                } else {
                    setSupportOption()
                }
            }
        }
    }

    /**
     * Order matters: the binding must exist before setUserDetail and setSupportOption touch views,
     * and the history list is built only after the background lookup returns, with the loading
     * indicator covering that gap.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityCallHistoryDetailBinding.inflate(layoutInflater)

        // Get user plan from app preferences
        val isPlanIsGracePeriod =
            AppPreference.getInstance(mActivity).getBooleanFromStore(
                "ingraceperiod", false
            )
        // A grace period counts as the basic plan; without it isBasicPlan keeps its false default.
        if (isPlanIsGracePeriod) {
            isBasicPlan = true
        }
        // API 33 added the typed getParcelableExtra, and older releases need the deprecated
        // untyped call. A missing extra leaves callLogEntry null, and setUserDetail then only
        // wires the click listeners.
        callLogEntry = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra<CallLogEntryObject?>(
                EXTRA_CALL_LOG_ENTRY, CallLogEntryObject::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<CallLogEntryObject?>(EXTRA_CALL_LOG_ENTRY)
        }
        callHistoryList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(
                EXTRA_CALL_HISTORY, CallLogEntryObject::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra(EXTRA_CALL_HISTORY)
        }
        comingFromPage = intent.getStringExtra(COMING_FROM)
        mBinding!!.incToolbarSDK.toolbarTitleSdk.text = resources.getString(R.string.profile)
        showLoadingState(true)
        setUserDetail()
        setSupportOption()
        // lifecycleScope runs on the main thread and is cancelled with the activity, while
        // getCompleteCallHistory switches to IO itself. An empty number is queried when there is
        // no entry. getCompleteCallHistory already turns its own failures into an empty list.
        lifecycleScope.launch {
            try {
                completeHistory = getCompleteCallHistory(callLogEntry?.number ?: "")
                TraceUtils.logE("completeHistory size is", "" + completeHistory?.size)
                withContext(Dispatchers.Main) {
                    showLoadingState(false)
                    setupCallHistoryList()
                }
            } catch (e: Exception) {
                // On failure the list is still built from whatever completeHistory holds, so the
                // screen leaves the loading state either way.
                showLoadingState(false)
                TraceUtils.logException(e)
                withContext(Dispatchers.Main) {
                    setupCallHistoryList()
                }
            }
        }

        // Register ContentObserver for contact changes
        registerContactsObserver()

        // The views were filled while detached, and this attaches the already populated binding
        // root.
        setContentView(mBinding!!.root)
        showOrHideBlockMessage()
        logEvent("screenview", "")
        // The close icon only hides the block overlay; nothing else in the shown code sets it
        // visible again.
        mBinding!!.blockOverlay.ivCloseIcon.setOnClickListener { view: View? ->
            mBinding?.blockOverlay?.layoutBlock?.visibility = View.GONE
        }
    }


    /**
     * Removing the observer here stops the content resolver from calling back into a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Unregister ContentObserver
        unregisterContactsObserver()
    }

    private fun showOrHideBlockMessage() {
        val showManualBlockMessage =
            AppPreference.getInstance(mActivity).getBooleanFromStore("manualblockapienabled", true)
        mBinding?.blockOverlay?.layoutBlock?.visibility = View.GONE
    }


    /**
     * Fills the header from callLogEntry: name, number, blocked label, feedback prompt and
     * picture. Click listeners are wired before the null check, so back, View All and the feedback
     * buttons respond even without an entry. The blocked state and the feedback prompt are
     * resolved in background coroutines and can appear after the rest of the header is drawn.
     */
    private fun setUserDetail() {
        val binding = mBinding ?: return

        binding.incToolbarSDK.ivBackSdk.setOnClickListener(this)
        binding.tvViewAll.setOnClickListener(this)

        // Feedback click listeners
        binding.llYes.setOnClickListener(this)
        binding.llNo.setOnClickListener(this)

        val userDetail = callLogEntry ?: return
        // Check blocked status from database
        val activity = this@CallHistoryDetailActivity
        // A standalone IO scope that is not tied to the lifecycle; its view changes are switched
        // to the main dispatcher.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            try {
                val db = com.selvifen.antispamlib.callmonitor.database.AppDatabase.getDatabase(activity)

                val currentUser =
                    db.getUserDetail(userDetail.number ?: "")

                val isManuallyBlocked = currentUser?.isManualBlocked
                // Case-insensitive text flag. The manual-block flag takes precedence over the
                // blocked-number table. A missing user row gives null, which does not equal
                // "true", so the blocked table is checked instead.
                // The views are changed on the main thread (the blocked-table query is a Room
                // suspend call, which runs on Room's own executor).
                withContext(Dispatchers.Main) {
                    if (isManuallyBlocked.equals("true", true)) {
                        binding.tvBlocked.visibility = View.VISIBLE
                        binding.ivBlockIcon.visibility = View.VISIBLE
                    } else {
                        val isBlocked = db.blockedNumberDao().isNumberBlocked(userDetail.number ?: "")

                        // Comparing with true also treats a null result from the DAO as not
                        // blocked.
                        if (isBlocked == true) {
                            binding.tvBlocked.visibility = View.VISIBLE
                            binding.ivBlockIcon.visibility = View.VISIBLE
                        } else {
                            binding.tvBlocked.visibility = View.GONE
                            binding.ivBlockIcon.visibility = View.GONE
                        }
                    }
                }
            } catch (e: Exception) {
                TraceUtils.logE("getAllPhoneNumbers", "Error fetching phone numbers: ${e.message}")
            }
        }

        // Set verification result
        mCategory = userDetail.category
        binding.tvContactName.text = userDetail.name
        // Set verified person drawable icon if verified
        when (userDetail.category) {
            4 -> {
                binding.tvContactName.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_verified_caller_sdk, 0
                )
                val topMargin = mJavaUtils.getSizeByViewport(29, mActivity)
                (binding.rvSupport.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    0,
                    topMargin, 0, 0
                )
            }

            else -> {
                binding.tvContactName.text = userDetail.name
            }
        }
        // The feedback prompt is considered only for categories 1 and 2 (scam and spam, per
        // logEvent), only when an intent history exists and only when the call duration is not
        // "0".
        if (userDetail.category == 1 || userDetail.category == 2) {


            if (callHistoryList != null) {
                val callHistoryListWithoutWhatsAppCall = ArrayList<CallLogEntryObject>()
                for (call in callHistoryList!!) {
                    if (call.type != 3) {
                        callHistoryListWithoutWhatsAppCall.add(call)
                    }
                }
                // equals on a null duration returns false against "0", so an entry with no
                // duration still reaches the database check.
                if (!callLogEntry?.duration.equals("0", true)) {
                    val database = com.selvifen.antispamlib.callmonitor.database.AppDatabase.getDatabase(this)
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            val currentUser = database.getUserDetail(userDetail.number)
                            withContext(Dispatchers.Main) {
                                // Ask for feedback only while none has been given for this number
                                binding.clAlert.visibility =
                                    if ((currentUser?.feedback ?: 0) > 0) View.GONE else View.VISIBLE
                            }
                        } catch (e: Exception) {
                            TraceUtils.logException(e)
                        }
                    }
                }
            }
        }
        binding.tvPhoneNumber.text = userDetail.number

        // The profile image is made square, with both sides set to the viewport-scaled size of 80
        // from JavaUtils.getSizeByViewport.
        val layoutParams = binding.ivProfile.layoutParams
        val viewPortLogoSize = mJavaUtils.getSizeByViewport(80, mActivity)
        layoutParams.width = viewPortLogoSize
        layoutParams.height = viewPortLogoSize

        // Categories 1 to 3 get fixed icons. Category 4 starts with the verified icon and loads
        // photoUrl over it when that is non-empty. Every other category, such as 0 for a saved
        // contact, starts a shimmer and resolves the picture or initials below.
        when (userDetail.category) {
            1 -> binding.ivProfile.setImageResource(R.drawable.ic_scam_sdk) // Scam
            2 -> binding.ivProfile.setImageResource(R.drawable.ic_spam_sdk) // Spam
            3 -> binding.ivProfile.setImageResource(R.drawable.ic_unverified_gray_sdk) // Unknown
            4 -> {
                binding.ivProfile.setImageResource(R.drawable.ic_verified_user_sdk)
                userDetail.photoUrl?.let { photoUrl ->
                    if (photoUrl.isNotEmpty()) {
                        ImageUtils().loadImage(
                            mActivity,
                            binding.ivProfile,
                            photoUrl,
                            R.drawable.ic_verified_user_sdk
                        )
                    } else {
                        binding.ivProfile.setImageResource(R.drawable.ic_verified_user_sdk)
                    }
                }
            }

            else -> {
                // The shimmer keeps running until loadUserPicture or loadUserPlaceHolder stops it.
                binding.sflHistory.startShimmer()
                binding.sflHistory.visibility = View.VISIBLE

                // Load the picture from contacts unless coming from the block list
                if (comingFromPage.isNullOrEmpty()) {
                    loadImageFromUrl(userDetail, binding)
                } else {
                    if (comingFromPage.equals("BlockList", ignoreCase = true)) {
                        binding.sflHistory.visibility = View.GONE
                        // Only category 0 uses the stored contact picture or initials here; every
                        // other category opened from the block list gets the grey unverified icon.
                        if (userDetail.category == 0) {
                            // Saved contact user
                            val savedContactProfileUrl : String? = userDetail.photoUrl
                            // Use saved contact profile picture if available
                            if (!savedContactProfileUrl.isNullOrEmpty()) {
                                loadUserPicture(
                                    savedContactProfileUrl!!,
                                    userDetail,
                                    binding
                                )
                            } else {
                                val name = userDetail.name
                                // A name that is blank after trimming falls back to the generic
                                // person icon through handleSavedContactUser.
                                if (name != null && name.trim().isNotEmpty()) {
                                    binding.tvNamePlaceHolder.text =
                                        Utils.getInitialCharacters(name)
                                    binding.tvNamePlaceHolder.visibility = View.VISIBLE
                                    binding.ivProfile.visibility = View.GONE
                                } else {
                                    handleSavedContactUser(binding)
                                }
                            }
                        } else {
                            // Set default icon for non-contact user
                            binding.ivProfile.setImageResource(R.drawable.ic_unverified_gray_sdk)
                        }
                    }
                }
            }
        }
    }


    // Setup support options list
    fun setSupportOption() {
        // The list is filled inside the IO coroutine by loadSupportOptions, which picks the option
        // titles and icons and attaches the adapter. This method runs again after every option
        // tap, block, unblock and feedback result, so the block or unblock option follows the
        // current state. With no entry nothing happens.
        val listSupport = ArrayList<SupportObject>()
        val entry = callLogEntry
        if (entry != null) {
            val activity = this@CallHistoryDetailActivity
            val database = com.selvifen.antispamlib.callmonitor.database.AppDatabase.getDatabase(activity)
            // The options with their titles and icons (report, call, SMS, save, block or unblock) and their adapter.
            CoroutineScope(Dispatchers.IO).launch {
                loadSupportOptions(database, entry, listSupport, activity)
            }
        }
    }

    // Setup call history list with grouped by date
    fun setupCallHistoryList() {
        // Shows at most the two most recent days, with up to five calls each. Example:
        // completeHistory holding 7 calls today, 3 yesterday and 2 on an older day gives groups of
        // sizes 7, 3 and 2. The adapter receives groups of 5 and 3 and leftover counts {0:2, 2:2}.
        val binding = mBinding ?: return
        // Returns early when there is no intent history, even if completeHistory holds calls.
        val callHistoryList = this.callHistoryList ?: return

        val callHistoryAdapter: CallHistoryAdapter = CallHistoryAdapter(mActivity) {
            intentToViewAllActivity()
        }

        // Group calls by date first (for item_has_more view all visibility)
        val allGroups = groupCallsByDate(callHistoryList)

        // Group complete history (safe)
        val groups = groupCallsByDate(completeHistory ?: ArrayList())
        // Trims the full history to its first two day groups.
        val sortedGroups = getLatestRecordsAsPerCount(groups, 5)

        // When the number has no calls in its complete history, the title, list, View All link and
        // card are all hidden.
        if(sortedGroups.isEmpty()){
            val binding = mBinding
            binding?.let { b ->
                b.tvCallHistory.visibility = View.GONE
                b.rvHistory.visibility = View.GONE
                b.tvViewAll.visibility = View.GONE
                b.cardLyt.visibility = View.GONE
            }
        }else{

            val leftoverCountPerGroup = getLeftoverCountPerGroup(groups, 5)

            binding.rvHistory.layoutManager = LinearLayoutManager(mActivity)
            binding.rvHistory.adapter = callHistoryAdapter

            callHistoryAdapter.setCallHistoryGroups(sortedGroups, leftoverCountPerGroup)

            // Show View All if any date has more than 2 calls, or there are more than 2 dates
            val hasMoreData = allGroups.size > 2 || allGroups.any { it.calls.size > 2 }
            callHistoryAdapter.setItemHasMoreData(hasMoreData)
            binding.tvViewAll.visibility = if (hasMoreData) View.VISIBLE else View.GONE
        }
    }

    /**
     * Group calls by date and sort calls within each group by recent time first
     */
    private fun groupCallsByDate(callHistoryList: ArrayList<CallLogEntryObject>): List<CallHistoryGroup> {
        // Buckets calls by the date part of convertedDate and sorts each bucket newest first by
        // its full timestamp. It then orders the buckets newest date first and labels each bucket
        // through formatDateForHeader. Example: "05-03-24 10:00:00" and "05-03-24 18:30:00" share
        // the key "05-03-24" and are listed as 18:30, then 10:00.
        val groupedMap = mutableMapOf<String, MutableList<CallLogEntryObject>>()

        // Group calls by date
        for (call in callHistoryList) {
            // Extract date part from convertedDate (format: "DD-MM-YY HH:MM:SS")
            val dateKey = extractDateFromConvertedDate(call.convertedDate)

            if (!groupedMap.containsKey(dateKey)) {
                groupedMap[dateKey] = mutableListOf()
            }
            groupedMap[dateKey]!!.add(call)
        }

        // Sort calls within each group by recent time first (most recent first)
        groupedMap.values.forEach { calls ->
            calls.sortByDescending { extractTimeFromConvertedDate(it.convertedDate) }
        }

        // Convert map to list of CallHistoryGroup
        val result = groupedMap.map { (dateKey, calls) ->
            dateKey to CallHistoryGroup(
                date = formatDateForHeader(dateKey),
                calls = calls
            )
        }
            // Most recent date first, by the unformatted dateKey
            .sortedByDescending { (dateKey, _) ->
                runCatching {
                    // A key that fails to parse sorts as 0 and lands last. Two-digit years follow
                    // SimpleDateFormat's rule of placing them within 80 years before and 20 years
                    // after the current date.
                    SimpleDateFormat("dd-MM-yy", Locale.getDefault()).parse(dateKey)?.time
                }.getOrNull() ?: 0L
            }
            .map { it.second }

        return result
    }

    /**
     * Get latest records as per count from sorted groups
     */
    private fun getLatestRecordsAsPerCount(
        sortedGroups: List<CallHistoryGroup>,
        count: Int
    ): ArrayList<CallHistoryGroup> {
        // Keeps only the first two groups, each cut to count calls and copied into new lists, so
        // the groups passed in stay whole for the leftover counting. Example: groups of 7, 3 and 2
        // calls with a count of 5 give groups of 5 and 3.
        val latest = ArrayList<CallHistoryGroup>()
        if (sortedGroups.isNotEmpty()) {
            val firstGroup = sortedGroups[0]
            latest.add(CallHistoryGroup(firstGroup.date, ArrayList(firstGroup.calls.take(count))))
        }
        if (sortedGroups.size >= 2) {
            val secondGroup = sortedGroups[1]
            latest.add(CallHistoryGroup(secondGroup.date, ArrayList(secondGroup.calls.take(count))))
        }
        return latest
    }

    /**
     * Getting leftover call's data
     */
    private fun getLeftoverCountPerGroup(
        allGroups: List<CallHistoryGroup>,
        maxCallsPerGroup: Int
    ): Map<Int, Int> {
        // Maps each group index to the number of calls it leaves hidden. For the first two groups
        // that is the number beyond maxCallsPerGroup; for later groups it is all of their calls,
        // since getLatestRecordsAsPerCount drops those groups entirely. Groups with nothing hidden
        // get no key. Example: sizes 6, 5 and 4 with a maximum of 5 give {0:1, 2:4}.
        val leftoverCountPerGroup = mutableMapOf<Int, Int>()

        fun getLeftoverCallCountPerGroup(index: Int, group: CallHistoryGroup) {
            // coerceAtLeast turns a group smaller than the maximum into 0 instead of a negative
            // count, and the check below then skips it.
            val leftoverCountForGroup = (group.calls.size - maxCallsPerGroup)
                .coerceAtLeast(0)

            if (leftoverCountForGroup > 0) {
                leftoverCountPerGroup[index] = leftoverCountForGroup
            }
        }

        allGroups.forEachIndexed { index, group ->

            when (index) {
                // Leftover data of first and second item of group
                0, 1 -> {
                    getLeftoverCallCountPerGroup(index, group)
                }
                // Leftover data of rest of the groups
                else -> {
                    if (group.calls.isNotEmpty()) {
                        leftoverCountPerGroup[index] = group.calls.size
                    }
                }
            }
        }

        return leftoverCountPerGroup
    }

    /**
     * Extract date part from convertedDate string
     * Format: "DD-MM-YY HH:MM:SS" -> extract "DD-MM-YY"
     */
    private fun extractDateFromConvertedDate(convertedDate: String): String {
        // split always returns at least one element, so the string up to the first space is taken.
        // Example: "05-03-24 10:00:00" gives "05-03-24", and a string without a space is returned
        // whole.
        return try {
            // Split by space and take the first part (date)
            val parts = convertedDate.split(" ")
            if (parts.isNotEmpty()) parts[0] else convertedDate
        } catch (_: Exception) {
            // Fallback: if parsing fails, use the whole string
            convertedDate
        }
    }

    /**
     * Extract time from convertedDate string for sorting
     * Format: "DD-MM-YY HH:MM:SS" -> extract time and convert to milliseconds for comparison
     */
    private fun extractTimeFromConvertedDate(convertedDate: String): Long {
        // Parses the whole date and time into epoch milliseconds, so the ordering is by full
        // timestamp rather than time of day alone. An unparseable string gives 0 and sorts last
        // under the descending order.
        return try {
            val dateFormat = SimpleDateFormat("dd-MM-yy HH:mm:ss", Locale.getDefault())
            val date = dateFormat.parse(convertedDate)
            date?.time ?: 0L
        } catch (e: Exception) {
            // If parsing fails, return 0 to put it at the end
            0L
        }
    }

    /**
     * Format date key to readable format (Today or formatted date)
     * Input: "DD-MM-YY" -> Output: "Today" or "DD/MM/YYYY"
     */
    private fun formatDateForHeader(dateKey: String): String {
        // Today's date becomes the localized today string, and other dates are rewritten with a
        // four-digit year. Example: "05-03-24" on any other day becomes "05/03/2024". A key that
        // fails to parse, including a null parse result reaching the !!, is returned unchanged by
        // the catch.
        return try {
            // Parse the dateKey (format: "DD-MM-YY")
            val dateFormat = SimpleDateFormat("dd-MM-yy", Locale.getDefault())
            val date = dateFormat.parse(dateKey)

            val calendar = Calendar.getInstance()
            calendar.time = date!!

            val today = Calendar.getInstance()

            // Check if it's today
            if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
            ) {
                return resources.getString(R.string.today)
            }

            // Format as DD/MM/YYYY for older dates
            val displayFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            displayFormat.format(date)
        } catch (_: Exception) {
            // If parsing fails, return the original dateKey
            dateKey
        }
    }

    // Handle support item click (Report, SMS, Call, Save)
    override fun onSupportItemClick(supportObject: SupportObject, position: Int) {
        // Acts only when the entry has a non-blank number and logs an analytics event for every
        // action except blockOnWhatsapp. The option list is rebuilt after every tap, even when
        // there is no number.
        val phoneNumber = callLogEntry?.number ?: ""
        if (phoneNumber.trim().isNotEmpty()) {
            when (supportObject.tag) {
                reportUser -> {
                    val intent = Intent(this, TransparentDialogActivity::class.java).apply {
                        putExtra("phone_number", phoneNumber)
                    }
                    // The result goes to feedbackLauncher, which hides the feedback prompt or
                    // rebuilds the options.
                    feedbackLauncher.launch(intent)
                    logEvent("click_btn", "report")
                }

                blockNumber -> {
                    showBlockDialogue(phoneNumber)
                    logEvent("click_btn", "block")
                }

                unblockNumber -> {
                    showUnblockDialogue(phoneNumber)
                    logEvent("click_btn", "unblock")
                }

                callToUser -> {
                    // A true isVoipCall places the call through Utils.makeWhatsAppCall with the
                    // entry's callType, while false or null opens the dialer.
                    val isVoipCall = callLogEntry?.isVoipCall
                    if (isVoipCall == true) {
                        // Handle VoIP call
                        Utils.makeWhatsAppCall(
                            mActivity,
                            phoneNumber,
                            callLogEntry?.callType
                        )
                    } else if (isVoipCall == false) {
                        Utils.openDial(mActivity, phoneNumber)
                    } else if (isVoipCall == null) {
                        Utils.openDial(mActivity, phoneNumber)
                    }
                    logEvent("click_btn", "call")
                }

                smsToUser -> {
                    Utils.openSms(mActivity, phoneNumber)
                    logEvent("click_btn", "sms")
                }

                saveUserProfile -> {
                    Utils.saveContactViaIntent(phoneNumber, mActivity)

                    // Set up retry mechanism to check for contact after delay
                    Handler(Looper.getMainLooper()).postDelayed({
                        TraceUtils.logE(TAG, "Manual refresh after contact save for: $phoneNumber")
                        updateContactInfo(phoneNumber)
                    }, 4000) // 4 seconds delay

                    logEvent("click_btn", "save")
                }

                blockOnWhatsapp -> {
                    Utils.openWhatsApp(mActivity, phoneNumber)
                }
            }
        }
        setSupportOption()
    }

    // Handle saved contact user display
    private fun handleSavedContactUser(binding: ActivityCallHistoryDetailBinding) {
        // The fallback when no name is available: it hides the initials view and shows the generic
        // person icon.
        binding.tvNamePlaceHolder.visibility = View.GONE
        binding.ivProfile.setImageResource(R.drawable.ic_verified_person_sdk)
    }

    // Handle click events for back, view all, feedback and block/unblock confirm buttons
    override fun onClick(v: View?) {
        // Also receives the confirm buttons of BlockDialog and UnblockDialog, because
        // showBlockDialogue and showUnblockDialogue register this activity as their click
        // listener. Both confirm branches take the number from the displayed phone text, not from
        // callLogEntry.
        val id = v?.id ?: return
        when (id) {
            R.id.ivBack_sdk -> {
                logEvent("click_back", "back")
                mActivity.finish()
            }

            R.id.tvViewAll -> {
                intentToViewAllActivity()
            }

            // Yes posts positive feedback to the server through postFeedback. No logs the click
            // and opens TransparentDialogActivity with the number, the entry's category as
            // callType and a negative feedback type.
            R.id.llYes, R.id.llNo -> {
                if (v.id == R.id.llYes) {
                    val currentCallLogEntry = callLogEntry
                    if (currentCallLogEntry != null) {
                        val category = currentCallLogEntry.category

                        postFeedback(
                            this@CallHistoryDetailActivity,
                            currentCallLogEntry.number ?: "",
                            category
                        )
                    }
                } else {
                    logEvent("click_btn", "no")
                    val intent = Intent(this@CallHistoryDetailActivity, TransparentDialogActivity::class.java)
                        .apply {
                            putExtra("phone_number", callLogEntry?.number ?: "")
                            putExtra("feedback", true)
                            putExtra("callType", callLogEntry?.category)
                            putExtra("feedbackType","negative")
                        }
                    feedbackLauncher.launch(intent)
                }
            }

            // The block is handed to CallBlocker and the label is shown at once; setSupportOption
            // then rebuilds the options so that unblock appears.
            R.id.btn_confirm_block -> {
                BlockDialog.dismissActive()
                CallBlocker.blockNumber(
                    mBinding?.tvPhoneNumber?.text.toString(), mCategory, "profile_screen"
                )
                mBinding?.tvBlocked?.visibility = View.VISIBLE
                mBinding?.ivBlockIcon?.visibility = View.VISIBLE
                showToast(getString(R.string.numberblocked_sdk))
                setSupportOption()
            }

            // Unlike blocking, the labels change only after performUnblockNumber has deleted the
            // database row.
            R.id.btn_confirm_unblock -> {
                UnblockDialog.dismissActive()
                performUnblockNumber(mBinding?.tvPhoneNumber?.text.toString())
            }
        }
    }

    private fun showBlockDialogue(phoneNumber: String, cType: Int) {
        try {
            val intent = Intent()
                .setClassName(packageName, "com.selvifen.antispamlib.callmonitor.TransparentDialogActivity")
                .apply {
                    putExtra("phone_number", phoneNumber)
                    putExtra("popupType", 2)
                    putExtra("fromOverlay", true)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            startActivity(intent)
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
        }
    }


    // Show toast message
    fun showToast(message: String) {
        // Shows the in-layout custom toast view with the tick icon, green text and auto-hide, the
        // same styling for every message, including error messages.
        mBinding!!.ctvmsg.visibility = View.VISIBLE
        val toast = mBinding!!.ctvmsg
        toast.enableAutoHide()
        toast.setToastMessage(message)
        toast.setIconRes(R.drawable.ic_tick)
        toast.setBGResource(R.drawable.bg_custom_toast_sdk)
        toast.setTextColors(ContextCompat.getColor(this, R.color.green1c))
        toast.autoHide()
    }


    /**
     * Opens BlockDialog with this activity as its click listener, so the dialog's confirm button
     * arrives in onClick as btn_confirm_block.
     */
    private fun showBlockDialogue(msisdn: String) {
        BlockDialog.newInstance(msisdn, mCategory, false)
            .apply { 
                setClickListener(this@CallHistoryDetailActivity)
                setContet(this@CallHistoryDetailActivity)
                setActivity(this@CallHistoryDetailActivity)
            }
            .show(
                supportFragmentManager,
                "BlockDialogue"
            )
    }

    /**
     * Same pattern as showBlockDialogue; the confirm button arrives in onClick as
     * btn_confirm_unblock.
     */
    private fun showUnblockDialogue(msisdn: String) {
        UnblockDialog.newInstance(msisdn, mCategory, false)
            .apply { 
                setClickListener(this@CallHistoryDetailActivity)
                setContet(this@CallHistoryDetailActivity)
                setActivity(this@CallHistoryDetailActivity)
            }
            .show(
                supportFragmentManager,
                "UnblockDialogue"
            )
    }


    // Perform unblock number operation
    private fun performUnblockNumber(msisdn: String) {
        // Deletes the number from the local blocked table in the background and clears its
        // manual-block flag through CallBlocker. It then hides the labels and rebuilds the options
        // on the main thread. When the number is not in the table, only the options are rebuilt.
        // Failures inside the coroutine show an error toast.
        try {
            // First check if number is blocked and unblock if needed
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val activity = this@CallHistoryDetailActivity
                    val database = com.selvifen.antispamlib.callmonitor.database.AppDatabase.getDatabase(activity)
                    val existingEntity = database.blockedNumberDao().getBlockedNumber(msisdn)
                    if (existingEntity != null) {
                        database.blockedNumberDao().deleteBlockedNumberByPhoneNumber(msisdn)
                        
                        // Update phone number entity manual block status
                        CallBlocker.updateManualBlockedStatusInPhoneNumberEntity(
                            msisdn, false
                        )

                        withContext(Dispatchers.Main) {
                            // Hide blocked labels and refresh options
                            mBinding?.tvBlocked?.visibility = View.GONE
                            mBinding?.ivBlockIcon?.visibility = View.GONE
                            setSupportOption()
                        }
                        TraceUtils.logE(TAG, "✓ Number unblocked successfully: $msisdn")
                    } else {
                        // Number was not found in blocked list
                        withContext(Dispatchers.Main) {
                            setSupportOption()
                        }
                        TraceUtils.logE(TAG, "✗ Number not found in blocked list: $msisdn")
                    }
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                    withContext(Dispatchers.Main) {
                        showToast("Error unblocking number")
                    }
                }
            }
            // Runs on the calling thread right after the coroutine is launched, so marking and
            // syncing with the server can start before the local delete has finished.
            BlockListSyncManager.markNumberAsUnblocked(msisdn)

            // Sync with server
            BlockListSyncManager.syncWithServer(
                onSuccess = {
                    TraceUtils.logE(TAG, "✓ Successfully synced unblocked number with server: $msisdn")
                },
                onError = { error ->
                    TraceUtils.logE(TAG, "✗ Failed to sync unblocked number with server: $error")
                }
            )

        } catch (e: Exception) {
            TraceUtils.logException(e)
            showToast("Error unblocking number")
        }
    }

    // Insert feedback update in database
    private fun insertDBFeedBack() {
        // Adds one to the stored feedback count for the entry's number. An existing row in the
        // main table is rewritten with feedback plus one. Otherwise an existing row found through
        // whatsAppPhoneNumberDao is updated the same way. Otherwise a new row is inserted.
        // setUserDetail hides the feedback prompt once this count is above 0.
        val activity = mActivity
        val database = com.selvifen.antispamlib.callmonitor.database.AppDatabase.getDatabase(activity)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Get current call log entry number
                val storeNumber = callLogEntry?.number ?: return@launch

                // Fetch current user detail from appropriate table
                val userDetail = database.getUserDetail(storeNumber)
                // The second table is queried only when the main table has no row, and it is
                // queried by the shaEncrypt form of the number rather than the plain number.
                val encryptPhoneNumber = AESEncryptionNew().shaEncrypt(storeNumber)
                val whatsAppEntity = if (userDetail == null)
                    database.whatsAppPhoneNumberDao().getUserDetail(encryptPhoneNumber) else null

                ScamSpamEntity(4, "", Utils.formatTimestampForDB())

                when {
                    // Existing user -> update feedback
                    userDetail != null -> {

                        // Copies every field of the row unchanged except feedback, which is raised
                        // by one; updateUserDetail then takes the fields one by one.
                        val updatedEntity = PhoneNumberEntity(
                            phoneNumber = storeNumber,
                            category = userDetail.category,
                            subCategory = userDetail.subCategory,
                            country = userDetail.country,
                            place = userDetail.place,
                            feedback = userDetail.feedback.plus(1),
                            report = userDetail.report,
                            hasMobileNumber = userDetail.hasMobileNumber,
                            profileUrl = userDetail.profileUrl,
                            profileName = userDetail.profileName,
                            timeStamp = userDetail.timeStamp,
                            isBlocked = userDetail.isBlocked,
                            isManualBlocked = userDetail.isManualBlocked
                        )
                        database.updateUserDetail(
                            updatedEntity.phoneNumber,
                            updatedEntity.category,
                            updatedEntity.subCategory,
                            updatedEntity.country,
                            updatedEntity.place,
                            updatedEntity.feedback,
                            updatedEntity.report,
                            updatedEntity.profileUrl,
                            updatedEntity.profileName,
                            updatedEntity.timeStamp,
                            updatedEntity.isBlocked,
                            updatedEntity.isManualBlocked
                        )
                    }
                    // new user -> insert feedback
                    whatsAppEntity == null -> {

                        // Create new feedback entry when no existing entry
                        database.insertPhoneNumberEncrypted(
                            storeNumber,
                            0,
                            "",
                            "",
                            "",
                            1,
                            0,
                            "",
                            "",
                            Utils.formatTimestampForDB(),
                            "false",
                            "false"
                        )
                    }

                    // Existing WhatsApp entry -> update feedback
                    else -> {


                        // Update feedback count by 1 in existing WhatsApp entry
                        val updatedEntity = whatsAppEntity
                        // Rewrites the row with its own stored fields, raising only the feedback
                        // count by one.
                        database.updateWhatsAppPhoneNumberEncrypted(
                            storeNumber,
                            updatedEntity.category,
                            updatedEntity.subCategory,
                            updatedEntity.country,
                            updatedEntity.place,
                            updatedEntity.feedback.plus(1),
                            updatedEntity.report,
                            updatedEntity.profileUrl,
                            updatedEntity.profileName,
                            updatedEntity.timeStamp,
                            updatedEntity.callType
                        )
                        TraceUtils.logE(
                            TAG,
                            "✓ Updated WhatsApp database with feedback for: $storeNumber"
                        )
                    }
                }
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }
    }

    // Load image from URL with placeholder
    private fun loadImageFromUrl(
        userDetail: CallLogEntryObject,
        binding: ActivityCallHistoryDetailBinding,
    ) {
        // Reads the contact picture for the number from the device through GetLocalCallLog. A
        // non-blank picture that differs, ignoring case, from the entry's photoUrl is also written
        // to the database. The header shows the picture when there is one and the placeholder
        // otherwise, and the update broadcast is sent in both cases.
        val localCallLog = GetLocalCallLog(mActivity)
        val phoneNumber = userDetail.number.orEmpty()

        val profileUrl = localCallLog.getUserProfilePicture(phoneNumber)

        val isProfileUrlExists = profileUrl.trim().isNotEmpty()
        val shouldInsertProfileUrl =
            isProfileUrlExists && !profileUrl.trim().equals(userDetail.photoUrl, ignoreCase = true)

        if (shouldInsertProfileUrl) {
            insertProfilePictureInDB(phoneNumber, profileUrl, "")
        }

        if (isProfileUrlExists) {
            loadUserPicture(profileUrl, userDetail, binding)
        } else {
            loadUserPlaceHolder(userDetail, binding)
        }

        refreshCallLog(shouldInsertProfileUrl)
    }


    // Load placeholder image for user
    private fun loadUserPlaceHolder(
        userDetail: CallLogEntryObject,
        binding: ActivityCallHistoryDetailBinding,
    ) {
        // Ends the shimmer first. It then shows the grey icon when the name equals the localized
        // unverified-caller string, the initials for any other non-blank name, or otherwise the
        // generic person icon.
        binding.sflHistory.stopShimmer()
        binding.sflHistory.visibility = View.GONE
        if (userDetail.name == getString(R.string.unverifiedcaller)) {
            binding.ivProfile.setImageResource(R.drawable.ic_unverified_gray_sdk)
        } else {
            val name = userDetail.name
            if (name != null && name.trim().isNotEmpty()) {

                binding.tvNamePlaceHolder.text = Utils.getInitialCharacters(name)
                binding.tvNamePlaceHolder.visibility = View.VISIBLE
                binding.ivProfile.visibility = View.GONE
            } else {
                handleSavedContactUser(binding)
            }
        }
    }

    // Load user picture using Glide
    private fun loadUserPicture(
        profileUrl: String,
        userDetail: CallLogEntryObject,
        binding: ActivityCallHistoryDetailBinding,
    ) {
        // Loads the image circle-cropped, with the person icon as placeholder and error image. On
        // failure the listener switches to initials or an icon through loadUserPlaceHolder, and on
        // success it ends the shimmer and shows the image. Both callbacks return false, so Glide
        // still applies the error or loaded drawable to the target.
        Glide.with(mActivity).load(profileUrl.toUri())
            .placeholder(R.drawable.ic_verified_person_sdk)
            .error(R.drawable.ic_verified_person_sdk).circleCrop().listener(
                object :
                    RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        loadUserPlaceHolder(userDetail, binding)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        binding.sflHistory.stopShimmer()
                        binding.sflHistory.visibility = View.GONE
                        binding.tvNamePlaceHolder.visibility = View.GONE
                        binding.ivProfile.visibility = View.VISIBLE
                        return false
                    }
                }).into(binding.ivProfile)
    }

    // Insert profile picture in database
    private fun insertProfilePictureInDB(phoneNumber: String, profileUrl: String, name: String) {
        // Updates only an existing row, with the new picture URL and, when a non-empty name is
        // given, that name. A number with no row gets no new row. loadImageFromUrl passes an empty
        // name, so the stored name is kept.
        val activity = mActivity
        val database = com.selvifen.antispamlib.callmonitor.database.AppDatabase.getDatabase(activity)
        isProfilePictureUpdated = true
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val existing = database.getUserDetail(phoneNumber)
                if (existing != null) {
                    database.updateUserDetail(
                        phoneNumber,
                        existing.category,
                        existing.subCategory,
                        existing.country,
                        existing.place,
                        existing.feedback,
                        existing.report,
                        profileUrl,
                        if (name.isNotEmpty()) name else existing.profileName,
                        existing.timeStamp,
                        existing.isBlocked,
                        existing.isManualBlocked
                    )
                }
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }
    }

    // Refresh call log list
    private fun refreshCallLog(isProfileUpdated: Boolean) {
        // Send broadcast that the profile picture was updated
        val intent = Intent("com.selvifen.antispamlib.callmonitor.ACTION_PROFILE_PIC_UPDATED")
        // Tells other screens in this process that a profile picture may have changed; it carries
        // no extras.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    // Register ContentObserver to listen for contact changes
    private fun registerContactsObserver() {
        // Check if READ_CONTACTS permission is granted
        if (!Utils.isContactsPermissionGranted(this)) {
            TraceUtils.logE(TAG, "Cannot register ContentObserver: READ_CONTACTS permission not granted")
            return
        }

        // One observer, running on the main looper, watches both the contacts and the raw contacts
        // URIs including descendants. A change arriving more than 500 ms after the last handled
        // one broadcasts ACTION_CONTACT_UPDATED with the number and URI and starts a contact
        // lookup. Example: changes at 0, 300 and 700 ms are handled, skipped and handled, because
        // 700 minus 0 exceeds 500.
        if (!isContactsObserverRegistered) {
            // Callbacks therefore run on the main thread, which is where lastContactChangeTime and
            // the views are read and changed.
            val handler = Handler(Looper.getMainLooper())
            contactsObserver = object : ContentObserver(handler) {
                override fun onChange(selfChange: Boolean, uri: Uri?) {
                    super.onChange(selfChange, uri)
                    val currentTime = System.currentTimeMillis()
                    
                    // Debounce mechanism to prevent multiple rapid broadcasts
                    if (currentTime - lastContactChangeTime > CONTACT_CHANGE_DEBOUNCE_MS) {
                        lastContactChangeTime = currentTime
                        TraceUtils.logE(TAG, "Contact database changed - URI: $uri, selfChange: $selfChange")
                        
                        // Broadcast that contacts have changed
                        val broadcastIntent = Intent("com.selvifen.antispamlib.callmonitor.ACTION_CONTACT_UPDATED").apply {
                            putExtra("phone_number", callLogEntry?.number ?: "")
                            putExtra("uri", uri?.toString() ?: "")
                        }
                        LocalBroadcastManager.getInstance(this@CallHistoryDetailActivity).sendBroadcast(broadcastIntent)
                        
                        // Also refresh user details in this activity
                        refreshUserDetails()
                    } else {
                        TraceUtils.logE(TAG, "Skipping contact change broadcast due to debounce - URI: $uri")
                    }
                }
            }

            // Register observer for contacts database changes
            contentResolver.registerContentObserver(
                ContactsContract.Contacts.CONTENT_URI, true, contactsObserver!!
            )
            
            // Also register for raw contacts changes
            contentResolver.registerContentObserver(
                ContactsContract.RawContacts.CONTENT_URI, true, contactsObserver!!
            )
            
            TraceUtils.logE(TAG, "ContentObserver registered successfully")
            isContactsObserverRegistered = true
        }
    }

    // Unregister ContentObserver
    private fun unregisterContactsObserver() {
        // Clearing the field lets registerContactsObserver build a fresh observer later, and the
        // flag is reset even when no observer was registered.
        contactsObserver?.let {
            contentResolver.unregisterContentObserver(it)
            contactsObserver = null
        }
        isContactsObserverRegistered = false
    }

    // Refresh user details when contact is updated
    private fun refreshUserDetails() {
        // Runs the retrying contact lookup for the current entry's number; with no entry nothing
        // happens.
        callLogEntry?.let { currentUser ->
            // Update contact info for the current phone number
            updateContactInfo(currentUser.number)
        }
    }


    // Update contact information for a specific phone number with retry mechanism
    private fun updateContactInfo(phoneNumber: String) {
        TraceUtils.logE(TAG, "Updating contact info for phone number: $phoneNumber")
        retryContactLookup(phoneNumber, maxRetries = 5, delayMs = 2000)
    }

    // Retry contact lookup with an increasing delay
    private fun retryContactLookup(phoneNumber: String, maxRetries: Int, delayMs: Long) {
        // Tries the lookup at once and, when nothing is found, tries again after delayMs times the
        // attempt number. With maxRetries 5 and delayMs 2000 the attempts start 0, 2, 6, 12 and 20
        // s after the first one. retryCount belongs to this call, so separate calls keep separate
        // counts.
        var retryCount = 0
        
        fun attemptLookup() {
            retryCount++
            TraceUtils.logE(TAG, "Contact lookup attempt $retryCount/$maxRetries for: $phoneNumber")
            
            val contactFound = performContactLookup(phoneNumber)
            
            if (contactFound) {
                TraceUtils.logE(TAG, "Contact found on attempt $retryCount")
                return
            }
            
            if (retryCount < maxRetries) {
                val nextDelay = delayMs * retryCount // Linear backoff
                TraceUtils.logE(TAG, "Contact not found, retrying in ${nextDelay}ms")
                Handler(Looper.getMainLooper()).postDelayed({
                    attemptLookup()
                }, nextDelay)
            } else {
                TraceUtils.logE(TAG, "Contact not found after $maxRetries attempts - contact may not have been saved properly")
            }
        }
        
        attemptLookup()
    }

    // Perform contact lookup with consolidated logic
    private fun performContactLookup(phoneNumber: String): Boolean {
        // Check if READ_CONTACTS permission is granted
        if (!Utils.isContactsPermissionGranted(this)) {
            TraceUtils.logE(TAG, "Cannot perform contact lookup: READ_CONTACTS permission not granted")
            return false
        }

        // Queries PhoneLookup for each number variant in turn and stops at the first match. On a
        // match it updates the name and picture or initials, marks the entry as category 0 with
        // the contact's name, rebuilds the options and broadcasts ACTION_CONTACT_UPDATED. It then
        // returns true so retryContactLookup stops. It returns false without permission, with no
        // match or on an exception.
        try {
            // Try multiple phone number formats
            val phoneNumberVariants = getPhoneNumberVariants(phoneNumber)
            
            for (variant in phoneNumberVariants) {
                TraceUtils.logE(TAG, "Trying contact lookup with variant: $variant")
                
                val uri = Uri.withAppendedPath(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(variant)
                )
                val projection = arrayOf(
                    ContactsContract.PhoneLookup.DISPLAY_NAME,
                    ContactsContract.PhoneLookup.PHOTO_URI,
                    ContactsContract.PhoneLookup._ID
                )

                TraceUtils.logE(TAG, "Querying contacts with URI: $uri")

                // use closes the cursor, and the return inside the block leaves the function only
                // after the cursor is closed.
                val cursor = contentResolver.query(uri, projection, null, null, null)

                cursor?.use {
                    TraceUtils.logE(TAG, "Query returned ${it.count} results for variant: $variant")
                    if (it.moveToFirst()) {
                        val contactName =
                            it.getString(it.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME))
                        val photoUrl =
                            it.getString(it.getColumnIndexOrThrow(ContactsContract.PhoneLookup.PHOTO_URI))
                        val contactId =
                            it.getLong(it.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID))

                        TraceUtils.logE(TAG, "Found contact - Name: $contactName, Photo: $photoUrl, ID: $contactId")

                        // Update UI on main thread
                        mBinding?.let { binding ->
                            // Update contact name
                            if (!contactName.isNullOrEmpty()) {
                                binding.tvContactName.text = contactName
                                TraceUtils.logE(TAG, "Updated contact name to: $contactName")
                            }

                            // Update profile picture
                            if (!photoUrl.isNullOrEmpty()) {
                                loadUserPicture(photoUrl, callLogEntry!!, binding)
                                TraceUtils.logE(TAG, "Loading updated profile picture: $photoUrl")
                            } else {
                                val initial = Utils.getInitialCharacters(contactName!!)
                                TraceUtils.logE(TAG, "Found contact - Name:BINDING $contactName, NameUpdated: $initial, Photo: $photoUrl, ID: $contactId")

                                binding.tvNamePlaceHolder.text = initial
                                binding.tvNamePlaceHolder.visibility = View.VISIBLE
                                binding.ivProfile.visibility = View.INVISIBLE
                                binding.sflHistory.stopShimmer()
                                binding.sflHistory.visibility = View.GONE
                            }

                            // Update category to saved contact
                            callLogEntry?.category = 0
                            callLogEntry?.name = contactName

                            // Refresh support options
                            setSupportOption()


                            // Broadcast update to other components
                            val broadcastIntent = Intent("com.selvifen.antispamlib.callmonitor.ACTION_CONTACT_UPDATED").apply {
                                putExtra("phone_number", phoneNumber)
                            }
                            LocalBroadcastManager.getInstance(this@CallHistoryDetailActivity).sendBroadcast(
                                broadcastIntent
                            )
                            TraceUtils.logE(TAG, "Sent ACTION_CONTACT_UPDATED broadcast for: $phoneNumber")
                        }
                        return true
                    }
                }
            }
            
            TraceUtils.logE(TAG, "No contact found for any phone number variant")
            return false
        } catch (e: Exception) {
            TraceUtils.logException(e)
            return false
        }
    }

    // Helper method to get different variants of phone number format
    private fun getPhoneNumberVariants(phoneNumber: String): List<String> {
        // Builds spellings to try against PhoneLookup, with the original first and duplicates
        // removed in first-seen order. Example: "9876543210" gives itself and "+919876543210".
        // Example: "+91 98765 43210" gives itself, " 98765 43210", "919876543210", "+919876543210"
        // and "9876543210".
        val variants = mutableListOf<String>()
        
        // Add original format
        variants.add(phoneNumber)
        
        // Add without country code +91
        if (phoneNumber.startsWith("+91")) {
            variants.add(phoneNumber.substring(3)) // Remove +91
        }
        
        // Add with country code +91 if there is no + prefix
        if (!phoneNumber.startsWith("+")) {
            variants.add("+91$phoneNumber")
        }
        
        // Add digits-only format
        val cleanNumber = phoneNumber.replace(Regex("[^\\d]"), "")
        if (cleanNumber != phoneNumber) {
            variants.add(cleanNumber)
        }
        
        // Add with country code if it's a 10-digit number
        if (cleanNumber.length == 10) {
            variants.add("+91$cleanNumber")
        }
        
        // Add with + and without country code if it's a 12-digit number starting with 91
        if (cleanNumber.length == 12 && cleanNumber.startsWith("91")) {
            variants.add("+$cleanNumber")
            variants.add(cleanNumber.substring(2)) // Remove 91
        }
        
        TraceUtils.logE(TAG, "Generated phone number variants: $variants")
        return variants.distinct()
    }

    /**
     * Sends a caller-profile event carrying the label. The JSON payload holds the plan as
     * active-basic or active-plus and, for every event except click_back, the number and the
     * category as scam, spam, unknown or verified. For any other category Flag is left out,
     * because JSONObject.put with a null value stores nothing.
     */
    private fun logEvent(aEventName: String, aLabel: String) {
        val lEventObj = EventObject(
            "caller profile", "", "", aEventName, EventProperties(
                "", 0, 0, 0, "", "", "", aLabel
            ), HashMap()
        )
        val category = when (callLogEntry?.category) {
            1 -> "scam"
            2 -> "spam"
            3 -> "unknown"
            4 -> "verified"
            else -> null
        }
        val lParamObj = JSONObject()
        lParamObj.put("anti_spam", if (this.isBasicPlan) "active-basic" else "active-plus")
        if (!aEventName.equals("click_back", ignoreCase = true)) {
            lParamObj.put("Msisdn", callLogEntry?.number ?: "")
            lParamObj.put("Flag", category)
        }
        AppAnalyticsSdk.getAnalyticsInstance().logEvent(lEventObj, lParamObj)
    }


    /**
     * Get complete call history from call log database
     */
    private suspend fun getCompleteCallHistory(phoneNumber: String): ArrayList<CallLogEntryObject> =
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher and returns an empty list on any failure, so the caller
            // always receives a list.
            try {

                val getLocalCallLog = GetLocalCallLog(mActivity)
                // Fetch complete history for the specific phone number
                val completeCallLogEntries = getLocalCallLog.fetchCallLogsForPhoneNumberSimple(phoneNumber)
                
                ArrayList(completeCallLogEntries)
            } catch (e: Exception) {
                TraceUtils.logException(e)
                ArrayList()
            }
        }


    // Launch intent to view all activity
    private fun intentToViewAllActivity() {
        // Passes the complete history grouped by date, the same grouping the preview uses. When
        // completeHistory is still null or empty, the activity opens without the extra.
        val intent = Intent(this, CallHistoryViewAllActivity::class.java)
        completeHistory?.let { complete ->
            if (complete.isNotEmpty()) {
                val groupedAll = groupCallsByDate(complete)
                intent.putParcelableArrayListExtra(EXTRA_CALL_HISTORY, ArrayList(groupedAll))
                TraceUtils.logE(TAG, "=== View All Intent ===")
                TraceUtils.logE(TAG, "Complete history size: ${complete.size}")
                TraceUtils.logE(TAG, "Grouped complete history: ${groupedAll.size} groups")
                groupedAll.forEachIndexed { index, group ->
                    TraceUtils.logE(
                        TAG,
                        "Group[$index] - Date: ${group.date}, Calls: ${group.calls.size}"
                    )
                }
            }
        }
        startActivity(intent)
    }

    // Post positive feedback for a phone number
    private fun postFeedback(aContext: Context, phoneNum: String, category: Int) {
        // Show progress dialog only if activity is still valid
        if (!isFinishing && !isDestroyed) {
            try {
                dialog = ProgressDialogSdk(this).apply {
                    setDialogTitle("")
                    setMessage("")
                    show()
                }
            } catch (e: WindowManager.BadTokenException) {
                TraceUtils.logE(TAG, "Cannot show dialog: ${e.message}")
            }
        }

        // Posts the feedback through a new ReportViewModel built on the application. On success it
        // closes the dialog, logs the yes click, raises the stored feedback count and opens a
        // thank-you dialog whose result hides the prompt. Errors and expired sessions only close
        // the dialog.
        val app = aContext.applicationContext as? android.app.Application ?: return
        val viewModel = com.selvifen.antispamlib.callmonitor.modules.reportandfeedback.viewmodel.ReportViewModel(app)
        // The body is assembled as text, and only a_party passes through JSONObject.quote, after a
        // leading + is removed. label_id is the bare category number. Example: the number "+123"
        // with category 2 gives "a_party":"123" and "label_id":2.
        val jsonObject = buildString {
            append("{")
            append("\"option_id\"").append(":").append("\"").append("").append("\"").append(",")
            append("\"feedback_type\"").append(":").append("\"").append("positive").append("\"")
                .append(",")
            append("\"a_party\"").append(":").append(JSONObject.quote(phoneNum.removePrefix("+")))
                .append(",")
            append("\"label_id\"").append(":").append(category).append(", ")
            append("\"b_party\"").append(":").append("\"")
                .append(AntiSpamInitializer.getInstance().mobileNumber).append("\"").append(",")
            append("\"timestamp\"").append(":").append("\"")
                .append(Utils.getCurrentFormattedDate("yyyy-MM-dd'T'HH:mm:ss'Z'")).append("\"")
                .append(",")
            append("\"comment\"").append(":").append("\"").append("").append("\"")
            append("}")
        }
        viewModel.postReportNFeedback(aContext,"feedback", jsonObject, object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                (aResults as ReportObject)
                dialog?.dismiss()
                logEvent("click_btn", "yes")
                insertDBFeedBack()
                val intent = Intent(
                    this@CallHistoryDetailActivity, TransparentDialogActivity::class.java
                )
                intent.putExtra("showThanksDlg", true)
                intent.putExtra("feedback", true)
                intent.putExtra("phone_number", "")
                intent.putExtra(
                    "message", resources.getString(R.string.feedback_helps_improve)
                )
                feedbackLauncher.launch(intent)
            }

            override fun onDataError(aOnError: APIOnError) {
                dialog?.dismiss()
                TraceUtils.logE("callLog", "Error-$aOnError")
            }

            override fun onSessionExpired(aOnError: APIOnError) {
                // Handle session expiration if needed
                dialog?.dismiss()
            }
        })
    }

    fun showLoadingState(show: Boolean) {
        // The overlay root and its progress bar are always shown or hidden together.
        if (show) {
            mBinding?.loadingProgress?.root?.visibility = View.VISIBLE
            mBinding?.loadingProgress?.progressBar?.visibility = View.VISIBLE
        } else {
            mBinding?.loadingProgress?.root?.visibility = View.GONE
            mBinding?.loadingProgress?.progressBar?.visibility = View.GONE
        }
    }


}

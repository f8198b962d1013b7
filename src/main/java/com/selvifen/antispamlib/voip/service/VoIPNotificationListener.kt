package com.selvifen.antispamlib.voip.service

import android.app.Application
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.AntiSpamInitializer
import com.selvifen.antispamlib.callmonitor.analytics.AppAnalyticsSdk
import com.selvifen.antispamlib.callmonitor.analytics.EventObject
import com.selvifen.antispamlib.callmonitor.analytics.EventProperties
import com.selvifen.antispamlib.callmonitor.modules.cdr.model.CdrData
import com.selvifen.antispamlib.callmonitor.modules.cdr.model.CdrRequest
import com.selvifen.antispamlib.callmonitor.modules.cdr.viewmodel.CdrViewModel
import com.selvifen.antispamlib.callmonitor.network.IDataHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.utils.VoipWhatsAppCdrCallId
import com.selvifen.antispamlib.voip.manager.VoIPDetectionManager
import com.selvifen.antispamlib.voip.model.CallerInfo
import com.selvifen.antispamlib.voip.model.VoIPAppInfo
import com.google.gson.Gson
import java.util.Locale
import java.util.regex.Pattern

/**
 * VoIP Notification Listener Service
 * Detects VoIP call notifications from WhatsApp and WhatsApp Business
 */
class VoIPNotificationListener : NotificationListenerService() {

    companion object {
        const val TAG = "VOIPCallDetection NL"
        const val ACTION_VOIP_NOTIFICATION = "com.selvifen.antispamlib.VOIP_NOTIFICATION"
        const val ACTION_VOIP_NOTIFICATION_REMOVED = "com.selvifen.antispamlib.VOIP_NOTIFICATION_REMOVED"
        const val EXTRA_NOTIFICATION_ACTION = "notification_action"
        const val EXTRA_CALLER_INFO = "caller_info"
        const val EXTRA_APP_NAME = "app_name"
        const val EXTRA_PACKAGE_NAME = "package_name"
        const val EXTRA_NOTIFICATION_ID = "notification_id"


        // Phone number patterns
        const val PHONE_REGEX = "([+]?[1-9][0-9]{0,3}[\\s\\-\\(\\)]?[0-9]{1,4}[\\s\\-\\(\\)]?[0-9]{1,4}[\\s\\-\\(\\)]?[0-9]{1,9})"


        const val MAX_TEXT_LENGTH = 200
    }

    /**
     * Get VoIP apps configuration with localized keywords
     */
    private fun getVoipApps(): Map<String, VoIPAppInfo> {
        val context = getLocalizedContext()
        val whatsappCallKeywords = context.resources.getStringArray(R.array.whatsapp_call_keywords).toList()
        val whatsappEndKeywords = context.resources.getStringArray(R.array.whatsapp_call_end_keywords).toList()

        return mapOf(
            "com.whatsapp" to VoIPAppInfo(
                name = "WhatsApp",
                callKeywords = whatsappCallKeywords,
                endKeywords = whatsappEndKeywords
            ),
            "com.whatsapp.w4b" to VoIPAppInfo(
                name = "WhatsApp Business",
                callKeywords = whatsappCallKeywords,
                endKeywords = whatsappEndKeywords
            )
        )
    }

    private val handler = Handler(Looper.getMainLooper())
    var hasAttemptedReconnection = false
    lateinit var voipDetectionManager: VoIPDetectionManager
    private var cdrViewModel: CdrViewModel? = null

    

    // Track active VoIP notifications for cleanup
    private val activeNotifications = mutableMapOf<String, StatusBarNotification>()
    
    // Track submitted CDR calls to prevent duplicates
    private val submittedCdrCalls = mutableSetOf<String>() // key: identifier_notificationId_roundedTimestamp

    // Pre-compiled phone number pattern
    private val phoneNumberPattern = Pattern.compile(PHONE_REGEX)

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        TraceUtils.logE(TAG, "VOIP Processing notification from ${sbn?.packageName} (${sbn?.id})")
        if (sbn == null) return
        
        try {
            val packageName = sbn.packageName
            val notificationKey = sbn.key
            
            // Check if this is a VoIP app we're interested in
            val voipApps = getVoipApps()
            if (voipApps.containsKey(packageName)) {
                var isEnabled = AppPreference.getInstance(this).getBooleanFromStore(
                    "disablewhatsappcalls",
                    false
                )
                if(!isEnabled){
                    TraceUtils.logE(TAG, "Whats app calls setting is disabled in setting, so returning")
                    logNegativeEvents("VOIP_DISABLE", "Whats app calls is disabled in setting")
                    return
                }
                if(!::voipDetectionManager.isInitialized){
                    voipDetectionManager = VoIPDetectionManager.getInstance(applicationContext)
                }

                val appInfo = voipApps[packageName]!!
                TraceUtils.logE(TAG, "Processing notification from ${appInfo.name} ($packageName)")

                // Track this notification
                activeNotifications[notificationKey] = sbn

                processVoIPNotification(sbn, appInfo)
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    private fun processVoIPNotification(sbn: StatusBarNotification, appInfo: VoIPAppInfo) {
        try {
            val notification = sbn
            // Extract all text content from notification at once
            val extras = notification.notification.extras
            val title = extras.getCharSequence(android.app.Notification.EXTRA_TITLE)?.toString() ?: ""
            val text = extras.getCharSequence(android.app.Notification.EXTRA_TEXT)?.toString() ?: ""
            val subText = extras.getCharSequence(android.app.Notification.EXTRA_SUB_TEXT)?.toString() ?: ""
            val bigText = extras.getCharSequence(android.app.Notification.EXTRA_BIG_TEXT)?.toString() ?: ""
            val videoCall = extras.getBoolean("video_call", false)
            val isGroupCall = extras.getBoolean("isGroupCall", false)
            val isInConferenceSceneMode = extras.getBoolean("in_conference_scene_mode", false)
            val templateStyle: String? = extras.getString(Notification.EXTRA_TEMPLATE, "")
            TraceUtils.logE("isGroupCall","VOIPCallDetection NL MNGR MonitorL: isGroupCall ${isGroupCall}, video: ${videoCall}, is conference: ${isInConferenceSceneMode}, templateStyle: ${templateStyle}")
            if(isGroupCall || isInConferenceSceneMode || TextUtils.isEmpty(templateStyle) ||
                templateStyle == Notification.MessagingStyle::class.java.getName()) {
                return
            }
            val summeryText = extras.getCharSequence(android.app.Notification.EXTRA_SUMMARY_TEXT)?.toString() ?: ""
            val allText = "title: ${title} \ntext:${text} \nsubtext:${subText} \nbigText:${bigText} \nsummeryText: ${summeryText}".lowercase()
            TraceUtils.logE(TAG, "Notification content from extras: $extras\nAll text: $allText")
            
            // Log detailed notification info for debugging
            if (subText.isNotEmpty()) {
                TraceUtils.logE(TAG, "  SubText: '$subText'")
            }
            if (bigText.isNotEmpty()) {
                TraceUtils.logE(TAG, "  BigText: '${bigText.take(50)}...'")
            }

            // Check if this is a call notification using pre-processed text
            val isCallNotification = isCallNotification(allText, appInfo)
            val isCallEndNotification = isCallEndNotification(allText, appInfo)

            if (isCallNotification || isCallEndNotification) {
                val callerInfo = extractCallerInformation(title, text, subText, bigText, summeryText, appInfo, isCallEndNotification, videoCall = videoCall, isGroupCall)
                // No phone number found; detection will not start without a valid primary B party.
                if (callerInfo.phoneNumbers.isEmpty()){
                    TraceUtils.logE(TAG, "VOIPCallDetection NL In processVoIPNotification: Not a valid phone number else isCall: ${isCallNotification}, isCallEnd: ${isCallEndNotification} ,callerInfo $callerInfo: Extras: ${extras}")
                    // Check for incoming video call text
                    val incomingVideoCallPattern = applicationContext.getString(R.string.incoming_video_call_sdk)
                    val isIncomingVideoCall = allText.contains(incomingVideoCallPattern, ignoreCase = true)
                    
                    // Check for incoming voice call text
                    val incomingVoiceCallPattern = applicationContext.getString(R.string.incoming_voice_call_sdk)
                    val isIncomingVoiceCall = allText.contains(incomingVoiceCallPattern, ignoreCase = true)
                    
                    // Submit a CDR for incoming calls without a phone number
                    if (isIncomingVideoCall || isIncomingVoiceCall) {
                        val uniqueCallKey = generateCallKey(callerInfo, sbn.id)
                        
                        // Check if we've already submitted CDR for this call
                        if (submittedCdrCalls.contains(uniqueCallKey)) {
                            TraceUtils.logE(TAG, "CDR already submitted for this call, skipping: $uniqueCallKey")
                            return
                        }
                        
                        // Add to submitted set to prevent future duplicates
                        submittedCdrCalls.add(uniqueCallKey)
                        
                        submitCdrForInvalidNumber(
                            callerInfo,
                            appInfo.name,
                            videoCall,
                            isIncomingVideoCall,
                            title
                        )
                    }
                    
                    return
                }
                val phoneNumber = callerInfo.phoneNumbers[0]
                
                if (isValidPhoneNumber(phoneNumber)) {

                    // Start detection if not running
                    try {
                        if (!voipDetectionManager.isRunning()) {
                            voipDetectionManager.startDetection()
                        }
                    } catch (e: Exception) {
                        AntiSpamInitializer.getInstance().logNegativeEvents("VOIP_MANAGER_START_FAILED","","","Failed to start VoIP detection manager: ${e.message}")
                    }

                    val action = if (isCallEndNotification) "call_ended" else "call_detected"
                    val statusBarId = sbn.id
                    TraceUtils.logE(TAG, "VOIPCallDetection NL In processVoIPNotification: action: $action, callerInfo: $callerInfo, extras: ${extras}, statusbarid: $statusBarId")
                    broadcastVoIPNotification(callerInfo, appInfo.name, action, sbn.packageName, sbn.id)
                } else {
                    TraceUtils.logE(TAG, "VOIPCallDetection NL In processVoIPNotification: Not a valid phone number if isCall: ${isCallNotification}, isCallEnd: ${isCallEndNotification} ,callerInfo $callerInfo: Extras: ${extras}")
                    // Check for incoming video call text
                    val incomingVideoCallPattern = applicationContext.getString(R.string.incoming_video_call_sdk)
                    val isIncomingVideoCall = allText.contains(incomingVideoCallPattern, ignoreCase = true)
                    
                    // Check for incoming voice call text
                    val incomingVoiceCallPattern = applicationContext.getString(R.string.incoming_voice_call_sdk)
                    val isIncomingVoiceCall = allText.contains(incomingVoiceCallPattern, ignoreCase = true)
                    
                    // Submit a CDR for incoming calls without a valid phone number
                    if (isIncomingVideoCall || isIncomingVoiceCall) {
                        val uniqueCallKey = generateCallKey(callerInfo, sbn.id)
                        
                        // Check if we've already submitted CDR for this call
                        if (submittedCdrCalls.contains(uniqueCallKey)) {
                            TraceUtils.logE(TAG, "CDR already submitted for this call, skipping: $uniqueCallKey")
                            return
                        }
                        
                        // Add to submitted set to prevent future duplicates
                        submittedCdrCalls.add(uniqueCallKey)
                        
                        submitCdrForInvalidNumber(
                            callerInfo,
                            appInfo.name,
                            videoCall,
                            isIncomingVideoCall,
                            title
                        )
                    }
                }
            } else {
                TraceUtils.logE(TAG, "Non-call notification from ${appInfo.name} (ignored)")
            }

        } catch (e: Exception) {
            TraceUtils.logException(e)
            AntiSpamInitializer.getInstance().logNegativeEvents("VOIP_NOTIFICATION_PROCESSING_FAILED","","", "Exception processing VoIP notification from ${appInfo.name}: ${e.message}")
        }
    }

    private fun isCallNotification(allText: String, appInfo: VoIPAppInfo): Boolean {
        return appInfo.callKeywords.any { allText.contains(it.lowercase()) }
    }

    private fun isCallEndNotification(allText: String, appInfo: VoIPAppInfo): Boolean {
        return appInfo.endKeywords.any { allText.contains(it.lowercase()) }
    }

    private fun extractCallerInformation(
        title: String, 
        text: String, 
        subText: String,
        bigText: String,
        summeryText: String,
        appInfo: VoIPAppInfo,
        isCallEnd: Boolean = false,
        videoCall : Boolean = false,
        isGroupCall: Boolean = false
    ): CallerInfo {
        val fullText = "$title $text $subText $bigText $summeryText"
        // Raw notification text, limited to the first 200 characters
        val allTextForPhoneExtraction = fullText.take(200)
        val phoneNumbers = extractPhoneNumbers(title, text)
        val contactName = extractContactName(title, text, appInfo.name)
        val callState = determineCallState(fullText, isCallEnd)
        val metadata = extractMetadata(appInfo.name,videoCall)
        return CallerInfo(
            phoneNumbers = phoneNumbers,
            contactName = contactName,
            appName = appInfo.name,
            callState = callState,
            rawText = allTextForPhoneExtraction,
            timestamp = System.currentTimeMillis(),
            metadata = metadata,
            isGroupCallExtra = isGroupCall
        )
    }

    /**
     * Extract phone numbers from notification title and text.
     * Uses strict E.164-like rules via [isValidPhoneNumber]; in-text numbers may include + and separators.
     */
    private fun extractPhoneNumbers(title: String, text: String): List<String> {
        val phoneNumbers = mutableListOf<String>()

        // Check title first as it's more likely to contain the main phone number
        if (!TextUtils.isEmpty(title)) {
            val captionTitle = if (title.contains(",")) title.split(",")[0] else title
            val matcher = phoneNumberPattern.matcher(captionTitle)
            if (matcher.find()) {
                val phoneNumber = matcher.group()?.trim()
                phoneNumber?.let {
                    if (isValidPhoneNumber(it)) {
                        phoneNumbers.add(cleanPhoneNumber(it))
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(text)) {
            val captionMsg = if (text.contains(",")) text.split(",")[0] else text
            val matcher = phoneNumberPattern.matcher(captionMsg)
            if (matcher.find()) {
                val phoneNumber = matcher.group()?.trim()
                phoneNumber?.let {
                    if (isValidPhoneNumber(it)) {
                        phoneNumbers.add(cleanPhoneNumber(it))
                    }
                }
            }
        }

        return phoneNumbers.distinct()
    }

    /** Strict numeric phone check. */
    private fun isValidPhoneNumber(phone: String): Boolean {
        val cleaned = cleanPhoneNumber(phone)
        return cleaned.length in 7..15 && cleaned.matches(Regex("[+]?[0-9]+"))
    }

    /**
     * [getPhoneNumberFromContactName] may return one formatted number or a comma-separated
     * list (e.g. same display name on multiple contacts). Try each entry; return the first allowed + / digit form.
     */
    private fun firstValidPhoneFromContactLookup(commaSeparated: String): String? {
        for (segment in commaSeparated.split(",")) {
            val t = segment.trim()
            if (t.isEmpty()) continue
            if (isValidPhoneNumber(t)) return cleanPhoneNumber(t)
        }
        return null
    }

    private fun cleanPhoneNumber(phone: String): String {
        return phone.replace(Regex("[^+0-9]"), "")
    }

    private fun extractContactName(title: String, text: String, appName: String): String? {
        // Try to extract contact name from title first
        val titleName = extractNameFromText(title, appName)
        if (titleName != null) return titleName

        // If not found in title, try text
        val textName = extractNameFromText(text, appName)
        if (textName != null) return textName

        return null
    }

    private fun extractNameFromText(text: String, appName: String): String? {
        if (text.isBlank()) return null

        // Remove common VoIP keywords
        var cleanedText = text
        val context = getLocalizedContext()
        val resources = context.resources
        val voipPrefixKeywords = resources.getStringArray(R.array.voip_name_extraction_prefix_keywords).toList()
        val callTypeKeywords = resources.getStringArray(R.array.voip_name_extraction_call_type_keywords).toList()

        val removePatterns = voipPrefixKeywords.joinToString("|") { Regex.escape(it) }
        cleanedText = cleanedText.replace(
            Regex("(?i)($removePatterns|${Regex.escape(appName)})", RegexOption.IGNORE_CASE),
            ""
        )

        // Remove call type keywords
        val callTypePatterns = callTypeKeywords.joinToString("|") { Regex.escape(it) }
        cleanedText = cleanedText.replace(
            Regex("(?i)($callTypePatterns)", RegexOption.IGNORE_CASE),
            ""
        ).trim()

        if (cleanedText.isBlank()) return null

        // Try to extract a proper name pattern
        val namePattern = Pattern.compile("([A-Za-z][A-Za-z\\s.'\\-]{1,30}[A-Za-z])")
        val matcher = namePattern.matcher(cleanedText)
        if (matcher.find()) {
            val extractedName = matcher.group()?.trim()
            // Accept the match only if it looks like a name (not a phone number or app keyword)
            if (extractedName != null && extractedName.length > 1 &&
                !isPhoneNumber(extractedName) &&
                !isAppKeyword(extractedName)
            ) {
                return extractedName
            }
        }

        return null
    }

    private fun isPhoneNumber(text: String): Boolean {
        return text.matches(Regex("[+0-9\\s\\-\\(\\)]+")) && text.any { it.isDigit() }
    }

    private fun isAppKeyword(text: String): Boolean {
        val context = getLocalizedContext()
        val resources = context.resources
        val appKeywords = resources.getStringArray(R.array.voip_app_keywords).toList()
        val lowerText = text.lowercase()
        return appKeywords.any { lowerText.contains(it.lowercase()) }
    }

    private fun determineCallState(text: String, isCallEnd: Boolean): String {
        val lowerText = text.lowercase()
        val context = getLocalizedContext()
        val resources = context.resources

        val incomingKeywords = resources.getStringArray(R.array.voip_call_state_incoming_keywords).toList()
        val outgoingKeywords = resources.getStringArray(R.array.voip_call_state_outgoing_keywords).toList()
        val activeKeywords = resources.getStringArray(R.array.voip_call_state_active_keywords).toList()
        val missedKeywords = resources.getStringArray(R.array.voip_call_state_missed_keywords).toList()
        val ongoingKeywords = resources.getStringArray(R.array.voip_call_state_ongoing_keywords).toList()
        val declinedKeywords = resources.getStringArray(R.array.voip_call_state_declined_keywords).toList()

        return when {
            isCallEnd -> "ended"
            ongoingKeywords.any { lowerText.contains(it.lowercase()) } -> "ongoing"
            incomingKeywords.any { lowerText.contains(it.lowercase()) } -> "incoming"
            outgoingKeywords.any { lowerText.contains(it.lowercase()) } -> "outgoing"
            activeKeywords.any { lowerText.contains(it.lowercase()) } -> "active"
            missedKeywords.any { lowerText.contains(it.lowercase()) } -> "missed"
            declinedKeywords.any { lowerText.contains(it.lowercase()) } -> "declined"
            else -> "unknown"
        }
    }

    private fun extractMetadata(appName: String, videoCall: Boolean): Map<String, String> {
        val metadata = mutableMapOf<String, String>()
        if(videoCall){
            metadata["call_type"] = "video"
        }else{
            metadata["call_type"] = "voice"
        }
        metadata["source_app"] = appName
        return metadata
    }

    private fun broadcastVoIPNotification(
        callerInfo: CallerInfo,
        appName: String,
        action: String,
        packageName: String,
        notificationId: Int
    ) {
        try {
            val intent = Intent(ACTION_VOIP_NOTIFICATION).apply {
                putExtra(EXTRA_CALLER_INFO, callerInfo)
                putExtra(EXTRA_APP_NAME, appName)
                putExtra(EXTRA_NOTIFICATION_ACTION, action)
                putExtra(EXTRA_PACKAGE_NAME, packageName)
                putExtra(EXTRA_NOTIFICATION_ID, notificationId)
            }
            sendBroadcast(intent)

        } catch (e: Exception) {
            AntiSpamInitializer.getInstance().logNegativeEvents("VOIP_NOTIFICATION_BROADCAST_FAILED","","","Failed to broadcast VoIP notification: ${e.message}")
        }
    }

    /**
     * Submit CDR for incoming call when phone number is invalid
     * When phone number extraction fails, use '0' as B party number
     */
    private fun submitCdrForInvalidNumber(
        callerInfo: CallerInfo,
        appName: String,
        isVideoCall: Boolean,
        isIncomingVideoCall: Boolean,
        title: String
    ) {
        try {
            TraceUtils.logE(TAG, "Submitting CDR for invalid number in incoming call")
            var phoneNumber = callerInfo.primaryPhoneNumber
            var usedFallbackContactName = false
            if ((phoneNumber == null || phoneNumber.isEmpty() || !isValidPhoneNumber(phoneNumber)) && title.isNotEmpty()) {
                val contactLookupRaw = getPhoneNumberFromContactName(title)
                val resolvedFromContact = contactLookupRaw?.let { firstValidPhoneFromContactLookup(it) }
                if (!resolvedFromContact.isNullOrEmpty()) {
                    TraceUtils.logE(TAG, "Resolved B party from contact book for title '$title': $resolvedFromContact")
                    phoneNumber = resolvedFromContact
                    usedFallbackContactName = true
                } else if (contactLookupRaw != null) {
                    TraceUtils.logE(
                        TAG,
                        "Contact lookup returned '$contactLookupRaw' but no valid E.164-like number for '$title'"
                    )
                }
            }
            // Use callerInfo phone number or '0' if empty
            val bPartyNumber = if (phoneNumber.isNullOrEmpty()) "0" else phoneNumber
            val aPartyNumber = AntiSpamInitializer.getInstance().getMobileNumber()
            // Validate A party number (user's mobile number)
            if (aPartyNumber.isEmpty()) {
                TraceUtils.logE(TAG, "Cannot submit CDR: Missing A party phone number (user's mobile number)")
                return
            }
            val timeStamp = System.currentTimeMillis()
            val timestamp = timeStamp / 1000 // Unix timestamp in seconds
            val uniqueCallId = VoipWhatsAppCdrCallId.buildEphemeral(bPartyNumber, aPartyNumber, timeStamp)

            if (usedFallbackContactName && isValidPhoneNumber(bPartyNumber)) {
                AntiSpamInitializer.getInstance().callAnalyzeAPI(
                    cleanPhoneNumber(bPartyNumber),
                    0, 1,0,
                    0, 0, 1, uniqueCallId
                )
            }

            // Determine call type from notification details
            val callType = when {
                isIncomingVideoCall || isVideoCall -> "video"
                else -> "voice"
            }

            // Create CDR data with '0' as B party number for invalid phone number scenarios
            val cdrData = CdrData(
                bPartyNumber,
                aPartyNumber,
                0, // 0 duration for invalid number calls
                0L,
                callType,
                "individual",
                "personal",
                timestamp,
                0, // 0 duration for invalid number calls
                1,
                uniqueCallId,
                0
            )
            
            // Wrap in CdrRequest with source "whatsapp"
            val cdrRequest = CdrRequest(
                cdrType = "whatsapp",
                data = cdrData
            )
            
            // Convert to JSON array
            val jsonCdrData = Gson().toJson(listOf(cdrRequest))
            
            TraceUtils.logE(TAG, "Submitting CDR data for invalid number: $jsonCdrData")
            
            // Submit CDR using CdrViewModel
            val application = applicationContext as? Application
            if (application != null) {
                if (cdrViewModel == null) {
                    cdrViewModel = CdrViewModel(application)
                }

                val viewModel = cdrViewModel
                viewModel?.submitCdr(
                    application,
                    jsonCdrData,
                    object : IDataHandler {
                        override fun onDataSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                            TraceUtils.logE(TAG, "CDR submitted successfully for invalid number: $aResults")
                        }

                        override fun onDataError(aOnError: APIOnError) {
                            TraceUtils.logE(TAG, "CDR submission failed for invalid number: ${aOnError.statusDesc}")
                            AntiSpamInitializer.getInstance().logNegativeEvents("CDR_SUBMISSION_FAILED_INVALID_NUMBER","","","Failed to submit CDR for invalid number: ${aOnError.statusDesc}")
                        }

                        override fun onSessionExpired(aOnError: APIOnError) {
                        }
                    }
                )
            } else {
                TraceUtils.logE(TAG, "Cannot submit CDR: Application context not available")
            }

        } catch (e: Exception) {
            TraceUtils.logException(e)
            TraceUtils.logE(TAG, "Error submitting CDR data for invalid number: ${e.message}")
            AntiSpamInitializer.getInstance().logNegativeEvents("CDR_SUBMISSION_ERROR_INVALID_NUMBER","","","Exception while submitting CDR for invalid number: ${e.message}")
        }
    }

    /**
     * Look up phone numbers for a contact display name in the device contacts.
     * Returns a comma-separated list of unique numbers, or null if none are found.
     */
    private fun getPhoneNumberFromContactName(contactName: String): String? {
        if (contactName.isBlank()) return null
        var cursor: Cursor? = null
        try {
            val contentResolver = applicationContext.contentResolver
            val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
            val projection = arrayOf("data1", "display_name")
            val phoneNumbers = mutableListOf<String>()
            // Digits-only forms already collected, to skip the same number in another format
            val seenDigits = mutableSetOf<String>()

            // Exact display name match first
            cursor = contentResolver.query(uri, projection, "display_name = ?", arrayOf(contactName), null)
            cursor?.use { c ->
                val columnIndex = c.getColumnIndex("data1")
                if (columnIndex >= 0) {
                    while (c.moveToNext()) {
                        val rawNumber = c.getString(columnIndex)
                        if (rawNumber != null && rawNumber.isNotBlank()) {
                            val number = rawNumber.trim().replace(" ", "")
                            val digits = number.replace(Regex("[^0-9]"), "")
                            if (digits.isNotEmpty() && seenDigits.add(digits)) {
                                phoneNumbers.add(number)
                            }
                        }
                    }
                }
            }
            cursor?.close()

            if (phoneNumbers.isEmpty()) {
                // Fall back to a case-insensitive display name match
                cursor = contentResolver.query(
                    uri,
                    projection,
                    "UPPER(display_name) = ?",
                    arrayOf(contactName.uppercase(Locale.ROOT)),
                    null
                )
                cursor?.use { c ->
                    val columnIndex = c.getColumnIndex("data1")
                    if (columnIndex >= 0) {
                        while (c.moveToNext()) {
                            val rawNumber = c.getString(columnIndex)
                            if (rawNumber != null && rawNumber.isNotBlank()) {
                                val number = rawNumber.trim().replace(" ", "")
                                val digits = number.replace(Regex("[^0-9]"), "")
                                if (digits.isNotEmpty() && seenDigits.add(digits)) {
                                    phoneNumbers.add(number)
                                }
                            }
                        }
                    }
                }
            } else {
                cursor = null
            }

            if (phoneNumbers.isNotEmpty()) {
                val joinedNumbers = phoneNumbers.joinToString(",")
                TraceUtils.logE(
                    TAG,
                    "Found ${phoneNumbers.size} unique phone number(s) '$joinedNumbers' for contact name '$contactName'"
                )
                return joinedNumbers
            }
            TraceUtils.logE(TAG, "No phone number found for contact name '$contactName'")
            return null
        } catch (e: SecurityException) {
            TraceUtils.logE(TAG, "Permission denied while accessing contacts: ${e.message}")
            AntiSpamInitializer.getInstance().logNegativeEvents(
                "CONTACTS_PERMISSION_DENIED", "", "",
                "Permission denied while looking up contact: ${e.message}"
            )
            return null
        } catch (e: Exception) {
            TraceUtils.logException(e)
            TraceUtils.logE(TAG, "Error looking up phone number from contact name: ${e.message}")
            return null
        } finally {
            cursor?.close()
        }
    }

    private fun generateCallKey(callerInfo: CallerInfo, notificationId: Int): String {
        // Generate a unique key based on caller info and notification id to prevent duplicate CDR submissions
        val identifier = callerInfo.contactName ?: callerInfo.primaryPhoneNumber ?: "unknown"
        val timestamp = callerInfo.timestamp
        val prefix = "${identifier}_${notificationId}_"
        submittedCdrCalls.firstOrNull { it.startsWith(prefix) }?.let { return it }
        return "${prefix}${timestamp / 10000 * 10000}" // Round down to 10 seconds
    }
    
    /**
     * Clean up old call keys to prevent memory leaks
     */
    private fun cleanupOldCallKeys() {
        val currentTime = System.currentTimeMillis()
        val oneHourAgo = currentTime - (60 * 60 * 1000) // 1 hour ago
        
        val iterator = submittedCdrCalls.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            try {
                // Extract timestamp from key format: "identifier_notificationId_timestamp"
                val parts = key.split("_")
                if (parts.size >= 3) {
                    val timestamp = parts[2].toLongOrNull()
                    if (timestamp != null && timestamp < oneHourAgo) {
                        iterator.remove()
                    }
                }
            } catch (e: Exception) {
                // Keys that cannot be parsed are kept
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        if (sbn == null) {
            // No-op: cleanup below still runs
        } else {
            try {
                val packageName = sbn.packageName
                val notificationKey = sbn.key

                // Remove from active notifications
                activeNotifications.remove(notificationKey)

                val voipApps = getVoipApps()
                if (voipApps.containsKey(packageName)) {
                    val isEnabled = AppPreference.getInstance(this).getBooleanFromStore(
                        "disablewhatsappcalls",
                        false
                    )
                    if (!isEnabled) {
                        TraceUtils.logE(TAG, "Whats app calls setting is disabled in setting, so returning")
                        return
                    }
                    val appInfo = voipApps[packageName]!!
                    val notification = sbn.notification
                    val extras = notification.extras
                    val isGroupCall = extras.getBoolean("isGroupCall", false)
                    val isInConferenceSceneMode = extras.getBoolean("in_conference_scene_mode", false)
                    val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notification.channelId
                    } else {
                        null
                    }
                    val category = if (TextUtils.isEmpty(notification.category)) {
                        null
                    } else {
                        notification.category
                    }
                    val isMessageNotification: Boolean = "msg".equals(notification.category, ignoreCase = true)

                    if (category == null || isGroupCall || isMessageNotification || isInConferenceSceneMode) {
                        return
                    }
                    val submittedToRemove = submittedCdrCalls?.filter { key ->
                        key.contains("_${sbn.id}_")
                    }
                    submittedToRemove?.forEach { key ->
                        submittedCdrCalls?.remove(key)
                        TraceUtils.logE(TAG, "Removed call key after notification removal: $key")
                    }
                    val callerInfo = CallerInfo(
                        phoneNumbers = listOf(),
                        contactName = null,
                        appName = appInfo.name,
                        callState = "ended",
                        rawText = "",
                        timestamp = System.currentTimeMillis(),
                        metadata = mapOf("event" to "notification_removed"),
                        voipChannel = channelId ?: ""
                    )
                    TraceUtils.logE(TAG, "VOIPCallDetection NL MNGR \uD83D\uDCDE In onNotificationRemoved: isCall: $callerInfo")
                    val intent = Intent(ACTION_VOIP_NOTIFICATION_REMOVED).apply {
                        putExtra(EXTRA_CALLER_INFO, callerInfo)
                        putExtra(EXTRA_APP_NAME, appInfo.name)
                        putExtra(EXTRA_NOTIFICATION_ACTION, "notification_removed")
                        putExtra(EXTRA_PACKAGE_NAME, packageName)
                        putExtra(EXTRA_NOTIFICATION_ID, sbn.id)
                    }
                    sendBroadcast(intent)
                } else {
                    TraceUtils.logE(TAG, "else")
                }
            } catch (th: Throwable) {
                TraceUtils.logThrowable(th)
                AntiSpamInitializer.getInstance().logNegativeEvents(
                    "VOIP_NOTIFICATION_REMOVAL_FAILED", "", "",
                    "Exception processing notification removal: ${th.message}"
                )
            }
        }
        // Clean up old call keys
        cleanupOldCallKeys()
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        TraceUtils.logE(TAG, "✅ VoIP Notification Listener Connected")
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        TraceUtils.logE(TAG, "❌ VoIP Notification Listener Disconnected")
        
        // Clear tracking data
        activeNotifications.clear()
        hasAttemptedReconnection = false
    }

    /**
     * Get localized context based on saved app language preference
     */
    private fun getLocalizedContext(): Context {
        return try {
            val language = com.selvifen.antispamlib.callmonitor.storage.AppPreference.getInstance(this)
                .getFromStore(
                    "language",
                    "en"
                )
            
            // Apply locale to resources for current context
            val locale = java.util.Locale(language)
            
            val config = android.content.res.Configuration(resources.configuration)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                config.setLocales(android.os.LocaleList(locale))
                // Create configuration context for proper resource loading
                createConfigurationContext(config)
            } else {
                // For older API levels
                @Suppress("DEPRECATION")
                config.locale = locale
                createConfigurationContext(config)
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
            this
        }
    }
    private fun logNegativeEvents (aState: String,
                                   aAPIErrorMsg:String = "") {
        var properties = EventProperties(
            label = aAPIErrorMsg
        )

        var dataObject = EventObject(
            state = aState,
            eventName = "Anti_Spam_SDK_Negative",
            properties = properties
        )

        AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(aEventObject = dataObject)
    }
}

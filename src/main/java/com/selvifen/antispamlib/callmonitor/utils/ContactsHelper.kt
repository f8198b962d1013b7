package com.selvifen.antispamlib.callmonitor.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import com.selvifen.antispamlib.callmonitor.analytics.AppAnalyticsSdk
import com.selvifen.antispamlib.callmonitor.analytics.EventObject
import com.selvifen.antispamlib.callmonitor.analytics.EventProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

/**
 * Utility class for getting contact names from phone numbers
 */
class ContactsHelper(
    private val context: Context
) {
    private val TAG = "ContactsHelper"
    private val permissionHandler = PermissionHandler(context)
    
    // Cache for contact names to avoid repeated lookups
    private val contactNameCache: MutableMap<String, String> = ConcurrentHashMap()
    
    // Coroutine scope for async operations
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    
    /**
     * Get contact name from phone number (async version)
     * @param phoneNumber The phone number to look up
     * @param callback Callback to receive the contact name
     */
    fun getContactNameAsync(phoneNumber: String, callback: (String) -> Unit) {
        // Check cache first
        contactNameCache[phoneNumber]?.let {
           // A cache hit runs the callback right away on the caller's thread. A miss delivers it
           // later on the main thread.
           callback(it)
            return
        }
        
        // Under the SupervisorJob, a failed lookup does not cancel other lookups running in this
        // scope.
        coroutineScope.launch {
            val contactName = lookupContactName(phoneNumber)
            
            // Call on main thread
            withContext(Dispatchers.Main) {
                callback(contactName)
            }
        }
    }
    
    /**
     * Look up contact name from phone number
     * @param phoneNumber The phone number to look up
     * @return Contact name or the original phone number if not found
     */
    private suspend fun lookupContactName(phoneNumber: String): String = withContext(Dispatchers.IO) {
        // Check if we have permission
        if (!permissionHandler.isContactsPermissionGranted()) {
            // The permission check runs before the empty check, so without permission an empty
            // number comes back as an empty string, not "Unknown".
            logNegativeEvents("CONTACTS_PERMISSION_DENIED")
            return@withContext phoneNumber
        }
        
        if (phoneNumber.isEmpty()) {
            return@withContext "Unknown"
        }
        
        // Starting from the number means the exception path below also returns the number.
        var contactName = phoneNumber
        var cursor: Cursor? = null
        try {
            // Build URI for phone lookup
            val uri = Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber)
            )
            
            // Query for contact name
            cursor = context.contentResolver.query(
                uri,
                arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME),
                null,
                null,
                null
            )
            
            // Misses are not cached, so an unknown number is queried again on every call.
            if (cursor == null || !cursor.moveToFirst()) {
                // Contact not found, use original number
                return@withContext phoneNumber
            }
            
            val columnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)
            if (columnIndex == -1) {
                return@withContext phoneNumber
            }
            
            // Only names that were actually found reach the cache. A cached name then answers
            // every later call for the same number string.
            contactName = cursor.getString(columnIndex)
            
            // Cache the result
            contactNameCache[phoneNumber] = contactName
            
            // The finally block still closes the cursor on this return and on each early return
            // above.
            return@withContext contactName
        } catch (e: Exception) {
            TraceUtils.logException(e)
            TraceUtils.logE(TAG, "Error looking up contact: ${e.message}")
        } finally {
            cursor?.close()
        }
        
        // Return the last known name (the original phone number if lookup fails)
        return@withContext contactName
    }
    
    /**
     * Clear the contact name cache
     */
    fun clearCache() {
        // Cached names otherwise stay for the life of this helper, so later contact changes are
        // not seen until this is called.
        contactNameCache.clear()
    }
    
    /**
     * Log negative events
     */
    private fun logNegativeEvents(aState: String, aAPIErrorMsg : String = "") {
        // These events carry the "Anti_Spam_SDK_Negative" type. DialerUtils logs its events
        // without setting one.
        val eventObject = EventObject(
            state = aState, properties = EventProperties(label = aAPIErrorMsg),
            eventName = "Anti_Spam_SDK_Negative"
        )
        AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(eventObject)
    }
}

package com.selvifen.antispamlib.callmonitor.utils

import com.selvifen.antispamlib.callmonitor.AntiSpamInitializer
import com.selvifen.antispamlib.callmonitor.modules.blocklist.repositories.BlockListRepository
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError

/**
 * Manager to track and sync blocking/unblocking changes with the server.
 * Tracks only the latest pending addition and deletion.
 */
object BlockListSyncManager {

    const val TAG = "BlockListSyncManager"

    @Volatile
    var latestAddition: String? = null
        private set

    @Volatile
    var latestDeletion: String? = null
        private set

    private val repository = BlockListRepository()

    /**
     * Marks a phone number as blocked (prepare for sync)
     * If it was previously marked for unblock, removes that flag
     */
    fun markNumberAsBlocked(phoneNumber: String) {
        // If the same number is pending unblock, clear that flag
        if (latestDeletion == phoneNumber) {
            latestDeletion = null
        }

        latestAddition = phoneNumber
        TraceUtils.logE(TAG, "Marked for blocking: $phoneNumber")
        TraceUtils.logE(TAG, "Latest addition: $latestAddition, Latest deletion: $latestDeletion")
    }

    /**
     * Marks a phone number as unblocked (prepare for sync)
     * If it was previously marked for block, removes that flag
     */
    fun markNumberAsUnblocked(phoneNumber: String) {
        // If the same number is pending block, clear that flag
        if (latestAddition == phoneNumber) {
            latestAddition = null
        }

        latestDeletion = phoneNumber
        TraceUtils.logE(TAG, "Marked for unblocking: $phoneNumber")
        TraceUtils.logE(TAG, "Latest addition: $latestAddition, Latest deletion: $latestDeletion")
    }

    /**
     * Syncs the latest pending changes with the server.
     *
     * @param onSuccess Callback when sync successful
     * @param onError Callback when sync fails
     */
    fun syncWithServer(
            onSuccess: (() -> Unit)? = null,
            onError: ((String) -> Unit)? = null
    ) {
        val context = AntiSpamInitializer.getInstance().context
        if (context == null) {
            TraceUtils.logE(TAG, "Context is null, cannot sync")
            onError?.invoke("Context not available")
            return
        }

        val addition = latestAddition
        val deletion = latestDeletion

        // Check if there's anything to sync
        if (addition == null && deletion == null) {
            TraceUtils.logE(TAG, "No pending changes to sync")
            onSuccess?.invoke()
            return
        }

        // Prepare sync parameters
        val contactsToAdd = if (addition != null) listOf(addition) else emptyList()
        val contactsToDelete = if (deletion != null) listOf(deletion) else emptyList()

        TraceUtils.logE(TAG, "Syncing with server - Add: $contactsToAdd, Delete: $contactsToDelete")

        repository.syncBlockList(
                aContext = context,
                addNumbers = contactsToAdd,
                deleteNumbers = contactsToDelete,
                aResponseCallback = object : IResponseHandler {
                    override fun onSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                        // Clear the synced changes
                        if (latestAddition == addition) {
                            latestAddition = null
                        }
                        if (latestDeletion == deletion) {
                            latestDeletion = null
                        }

                        TraceUtils.logE(TAG, "✓ Sync successful")
                        onSuccess?.invoke()
                    }

                    override fun onError(aObject: APIOnError) {
                        TraceUtils.logE(TAG, "✗ Sync failed")
                        onError?.invoke("Sync failed: ${aObject.statusDesc}")
                    }

                    override fun onSessionExpired(aObject: APIOnError) {
                        TraceUtils.logE(TAG, "✗ Session expired during sync")
                        onError?.invoke("Session expired")
                    }
                }
        )
    }

    /**
     * Checks if there are pending changes to sync
     */
    fun hasPendingAddition(): Boolean = latestAddition != null

    fun hasPendingDeletion(): Boolean = latestDeletion != null

    /**
     * Clears all pending changes without syncing
     * Use this if you want to discard changes
     */
    fun clearPendingChanges() {
        latestAddition = null
        latestDeletion = null
        TraceUtils.logE(TAG, "Cleared all pending changes")
    }
}

/*
 * Sends a batch of blocklist additions and removals through the view model's single repository
 * instance and reports the outcome through plain lambdas. syncBlockedNumbers wraps the caller's
 * callbacks in an IResponseHandler, so both API errors and session expiry reach onError, each with
 * its own fixed message.
 */
package com.selvifen.antispamlib.callmonitor.ui.blocklist.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.selvifen.antispamlib.callmonitor.modules.blocklist.repositories.BlockListRepository
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

class BlockListViewModel : ViewModel() {
    private val repository = BlockListRepository()
    private val TAG = "BlockListViewModel"

    fun syncBlockedNumbers(
        context: Context,
        addNumbers: List<String>,
        deleteNumbers: List<String>,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        // With both lists empty it returns before the repository is called and invokes neither
        // callback, so a caller waiting on either one is never notified.
        if (addNumbers.isEmpty() && deleteNumbers.isEmpty()) {
            TraceUtils.logE(TAG, "No changes to sync")
            return
        }

        repository.syncBlockList(context, addNumbers, deleteNumbers, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                TraceUtils.logE(TAG, "BlockList sync successful")
                onSuccess()
            }

            // The APIOnError details are not passed on; the caller receives only this fixed text.
            override fun onError(aObject: APIOnError) {
                TraceUtils.logE(TAG, "BlockList sync error")
                onError("BlockList sync error")
            }

            override fun onSessionExpired(aObject: APIOnError) {
                TraceUtils.logE(TAG, "Session expired during BlockList sync")
                onError("Session expired during BlockList sync")
            }
        })
    }
}

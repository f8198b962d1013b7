/*
 * Decides whether a feedback overlay is shown for a phone number and type, based on any stored
 * feedback record. The record is looked up by encryption.shaEncrypt(msisdn) and type.
 * OverlayManager.shouldShowFeedbackOverlay then decides, unless the record's feedback is 1, which
 * always hides the overlay. Only the visibility change is switched to Dispatchers.Main.
 */
package com.selvifen.antispamlib.callmonitor.utils

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showOrHideFeedbackOverlayCoroutine(context: Context, encryption: AESEncryptionNew, msisdn: String, type: Int, manager: OverlayManager, feedbackOverlay: ConstraintLayout) {

    val feedbackEntity =
        AppDatabase
            .getDatabase(context)
            .phoneNumberDao()
            .getFeedbackStatusByPhoneNumber(
                encryption.shaEncrypt(msisdn),
                type
            )
    TraceUtils.logE("OverlayManager", "FeedbackEntity----" + feedbackEntity?.hasMobileNumber)
    TraceUtils.logE("OverlayManager", "FeedbackEntity----" + encryption.shaEncrypt(msisdn))
    // No stored record, so the manager decides with a null entity.
    if (feedbackEntity == null) {
        val result =
            manager.shouldShowFeedbackOverlay(
                encryption,
                null,
                msisdn,
                type,
                context
            )
        // Update the overlay on the main thread
        withContext(Dispatchers.Main) {
            feedbackOverlay.visibility = if (result) View.VISIBLE else View.GONE
        }
    } else {
        // feedback 1 hides the overlay without asking the manager; any other value passes the
        // record to shouldShowFeedbackOverlay.
        if (feedbackEntity.feedback == 1)
            withContext(Dispatchers.Main) {
                feedbackOverlay.visibility = View.GONE
            }
        else {
            val result = manager.shouldShowFeedbackOverlay(encryption, feedbackEntity,msisdn, type, context)
            if(result){
                withContext(Dispatchers.Main) {
                    feedbackOverlay.visibility = View.VISIBLE
                }

            }else{
                withContext(Dispatchers.Main) {
                 feedbackOverlay.visibility = View.GONE
                }
            }
        }
    }
}

/*
 * Shows one of three dialogs over a transparent window, picked by the launching intent's extras: a
 * thanks dialog, a report or feedback dialog, or a block dialog. onCreate copies the intent's
 * flags and numbers into fields, which are then passed to whichever dialog is built. Submitting
 * the report dialog closes it and opens the thanks dialog. The thanks dialog's button sets
 * RESULT_OK with the feedback flag and finishes the activity, and any click the block dialog
 * forwards also finishes it.
 */
package com.selvifen.antispamlib.callmonitor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.dialogs.BlockDialog
import com.selvifen.antispamlib.callmonitor.dialogs.CommonSuccessFailureDialog
import com.selvifen.antispamlib.callmonitor.dialogs.ReportDialogue
import com.selvifen.antispamlib.callmonitor.ui.BaseActivitySdk
import com.selvifen.antispamlib.callmonitor.utils.AESEncryptionNew
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

import kotlinx.coroutines.launch

internal class TransparentDialogActivity : BaseActivitySdk(), View.OnClickListener {
    
    /**
     * When true, the report dialog lists the configuration's feedback options instead of its
     * report options, and the thanks message after submission changes to match.
     */
    private var feedback: Boolean = false
    private var feedBackCall: Boolean = false
    private var feedBackType: String = ""
    private var callType: Int = 0
    /**
     * Only 1 opens the report dialog and any other value opens the block dialog; 1 is also used
     * when the extra is missing.
     */
    private var popupType: Int = 1
    private var mCatType: Int = 0
    private var fromOverlay: Boolean = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeLanguage(getLangCode())
        try {
            // Set flags for transparent window
            if (window != null) {
                // Lets touches outside this window pass to the windows behind it instead of being
                // held by this activity.
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                )
            }
        } catch (e: Exception) {
            TraceUtils.logE("TransparentDialogActivity", "Error setting window flags: ${e.message}")
            TraceUtils.logException(e)
        }

        if (savedInstanceState != null) {
            // After recreation the fragment manager brings back any dialog that was showing, but
            // without the listeners and activity set on it here, so those copies are dismissed and
            // a fresh dialog is built below.
            dismissRestoredDialogs()
        }

        // Get data from intent
        val showThanksDlg = intent.getBooleanExtra("showThanksDlg", false)
        val phoneNumberStr = intent.getStringExtra("phone_number")
        val message = intent.getStringExtra("message")
        feedback = intent.getBooleanExtra("feedback", false)
        feedBackCall = intent.getBooleanExtra("feedBackCall", false)
        feedBackType =  intent.getStringExtra("feedbackType")?: ""
        callType = intent.getIntExtra("callType", 0)
        popupType = intent.getIntExtra("popupType", 1)
        mCatType = intent.getIntExtra("catType",0)
        fromOverlay = intent.getBooleanExtra("fromOverlay", false)

        if (showThanksDlg) {
            showSuccessFailureDialogue(phoneNumberStr ?: "", message ?: "",feedBackCall)
        } else {
            // With neither the thanks flag nor a phone number, no dialog opens.
            if (phoneNumberStr != null) {
                // lifecycleScope is needed because showReportDialogue suspends on database reads;
                // the block branch runs in the same coroutine.
                lifecycleScope.launch {
                    if (popupType==1){
                        showReportDialogue(phoneNumberStr)
                    }else{
                        showBlockDialogue(phoneNumberStr)
                    }
                }
            }
        }
    }


    private fun showSuccessFailureDialogue(phone: String, message: String,feedBackCall: Boolean) {
        val feedbackDialog = CommonSuccessFailureDialog.newInstance(
            resources.getString(R.string.tyfys),
            message,
            resources.getString(R.string.gotit),
            feedBackCall,
            callType,
            phone
        )

        feedbackDialog.setActivity(this)

        feedbackDialog.setOnDialogActionListener(object : CommonSuccessFailureDialog.OnDialogActionListener {
            override fun onActionClicked() {
                // Close the dialog and give the parent activity a chance to refresh if needed
                val resultIntent = Intent()
                resultIntent.putExtra("feedback", feedback)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        })

        // Show the dialog from this activity
        feedbackDialog.show(supportFragmentManager, "CommonSuccessFailureDialog")
    }


    private suspend fun showReportDialogue(phone: String) {
        var items = AntiSpamInitializer.getInstance().reportData
        val db = AppDatabase.getDatabase(this@TransparentDialogActivity)

        val historyEntity = db.getUserDetail(phone)

        // The second table is queried only when the call history has no row for the number, and it
        // is looked up by the shaEncrypt form of the number, not the plain one.
        val caller = if (historyEntity != null) null
        else {
            val encryptedPhoneNumber = AESEncryptionNew().shaEncrypt(phone)
            db.whatsAppPhoneNumberDao().getUserDetail(encryptedPhoneNumber)
        }

        // E.g. a history row with category 3 gives 3; with no history row the other table's
        // category is used, and when both are absent no label is set on the dialog.
        var labelId: Int? = historyEntity?.category?: caller?.category

        if (feedback){
            items =  AntiSpamInitializer.getInstance().feedbackData
        }



        val reportDialogue = ReportDialogue.newInstance(
            phone
        )

        labelId?.let {
            reportDialogue.setLabelId(it)
        }

        reportDialogue.setFeedback(
            feedBack = feedback,
            fromOverlay = fromOverlay,
            callType = callType,
            feedBackType = feedBackType,
            feedBackCall = feedBackCall
        )

        reportDialogue.setItems(items)
        reportDialogue.setActivity(this)
        reportDialogue.setContet(this)

        reportDialogue.setOnFeedbackSubmittedListener(object : ReportDialogue.OnFeedbackSubmittedListener {
            // The report dialog is closed before the thanks dialog opens, so only one dialog is on
            // screen; the activity stays open until the thanks dialog's button finishes it.
            override fun onFeedbackSubmitted(message: String) {
                reportDialogue.closeDialog()
               if(feedback){
                   showSuccessFailureDialogue(phone,resources.getString(R.string.feedback_helps_improve) , feedBackCall)
               }else{
                   showSuccessFailureDialogue(phone,resources.getString(R.string.hbsr) , feedBackCall)
               }

            }
        })

        reportDialogue.show(supportFragmentManager, "ReportDialogue")
    }

    private fun showBlockDialogue(phone: String) {

        val blockDialog = BlockDialog.newInstance(
            phone,
            mCatType,
            fromOverlay
        )

        blockDialog.setClickListener(this)
        blockDialog.setContet(this)
        blockDialog.setActivity(this)

        blockDialog.show(supportFragmentManager, "BlockDialogue")
    }

    private fun dismissRestoredDialogs() {
        listOf("CommonSuccessFailureDialog", "ReportDialogue", "BlockDialogue").forEach { tag ->
            (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }

    /**
     * Every click the block dialog forwards ends the activity, whatever view was clicked.
     */
    override fun onClick(v: View?) {
        // Handle common click events
        finish()
    }
}

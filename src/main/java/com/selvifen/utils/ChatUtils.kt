/*
 * Shows a notice where a chat would start: initChat never opens a chat and instead shows a bottom
 * message dialog with an image, title, message and one positive button, with this object as its
 * callback. The dialog's OK callback dismisses the progress dialog if one was shown, and its
 * cancel callback does nothing.
 */
package com.selvifen.utils

import com.selvifen.MainActivity
import com.selvifen.dialogs.ProgressDialog
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.ixranix.dynamicstrings.AppStrings
import com.ixranix.bimatri.R

open class ChatUtils(val mActivity: MainActivity) : IDialogCallbacks {

    /**
     * Chat is not opened; a notice dialog is shown instead.
     */
    open fun initChat(msisdn: String, userKey: String?, name: String, isNewSession: Boolean) {
        try {
            // Any exception while building or showing the dialog is logged, so initChat does not
            // throw from here.
            showCustomDialog()
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    private fun dismissProgress() {
        try {
            if (Utils.isInValidContext(mActivity)) {
                return
            }
            if (mDialog != null) {
                mDialog!!.dismiss()
            }
        } catch (e: java.lang.Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Holds the last dialog made by showProgress; it stays null until then and is not reset after
     * dismissal.
     */
    private var mDialog: ProgressDialog? = null

    private fun showProgress() {
        try {
            if (Utils.isInValidContext(mActivity)) {
                return
            }
            // Each call replaces the reference, so an earlier dialog still showing can no longer
            // be reached by dismissProgress.
            mDialog =
                ProgressDialog(mActivity)
            mDialog!!.setMessage(mActivity.getString(R.string.please_wait))
            mDialog!!.show()
        } catch (e: java.lang.Exception) {
            TraceUtils.logException(e)
        }
    }

    private fun openChat(msisdn: String, name: String, isNewSession: Boolean) {
    }

    /**
     * Dismisses the progress dialog for any request id or payload.
     */
    override fun onOK(aRequestId: Int, `object`: Any?) {
        dismissProgress()
    }

    override fun onCancel(aRequestId: Int, `object`: Any?) {}

    private fun showCustomDialog() {
        val lDialogObject = CommonDialogObject()
        lDialogObject.aImage = R.drawable.ic_failed
        lDialogObject.aTitle = AppStrings.getInstance().getString(mActivity, "hi", R.string.hi)
        lDialogObject.aMessage = AppStrings.getInstance().getString(mActivity, "proiaaaw", R.string.proiaaaw)

        val lPositiveButtonObject = PositiveButtonObject()
        lPositiveButtonObject.aText = AppStrings.getInstance().getString(mActivity, "got_it", R.string.got_it)
        lDialogObject.aPositiveButton = lPositiveButtonObject

        DialogUtils.showBottomMessageDialog(mActivity, lDialogObject, this, null)
    }

    private fun revertCustomChatConfig() {
    }
}

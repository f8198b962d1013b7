package com.selvifen.common.audioplayer

/**
 * Simple callback fired when a dialog has finished and
 * the parent should proceed with its next action.
 */
interface IDialogCallBack {
    /** Called once the dialog has finished. */
    fun onFinished()
}

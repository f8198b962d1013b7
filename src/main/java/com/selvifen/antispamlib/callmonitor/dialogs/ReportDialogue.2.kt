package com.selvifen.antispamlib.callmonitor.dialogs

/**
 * Top-level, so one flag is shared by every dialog in the process.
 */
var isShowingSuccessDialog = false


//Constants for report & feedback
const val REPORT_DRAWER = "report drawer"
const val FEEDBACK_DRAWER = "Feedback drawer"
const val INCOMING_CALL = "Incoming call"
const val CALLER_PROFILE = "caller profile"

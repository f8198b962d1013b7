package com.selvifen.antispamlib.callmonitor.receivers

/**
 * Shared status messages and time patterns. "HH:mm:ss" is 24-hour time and "hh:mm a" is 12-hour
 * time with an AM/PM marker.
 */
const val CALL_ALREADY_ANSWERED_REJECTED = "Call already answered/rejected"
const val SESSION_IS_EXPIRED = "session is expired"
const val CALL_IS_NO_LONGER_RINGING_SKIPPING_OVERLAY_DISPLAY =
    "Call is no longer ringing, skipping overlay display"
const val PRE_CALL = "pre call"
const val POST_CALL = "post call"
const val HUNG_UP = "Hung up"
const val HH_MM_SS = "HH:mm:ss"
const val HH_MM_A = "hh:mm a"
const val NUMBER_IS_IN_CONTACTS_NOT_SHOWING_OVERLAY =
    "Number is in contacts - not showing overlay"

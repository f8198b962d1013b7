package com.selvifen.antispamlib.callmonitor.receivers

import android.content.Context

/** The spam phone number data lookup of [CallReceiverNew.handleCallEndFromRingingWithFlags]. */
internal fun CallReceiverNew.findSpamPhoneNumberData(
    context: Context,
    phoneNumber: String
): CallReceiverNew.CachedCallInfo? {
    // Delegates directly, and a null result is passed through unchanged.
    return checkSpamPhoneNumberDao(context, phoneNumber)
}

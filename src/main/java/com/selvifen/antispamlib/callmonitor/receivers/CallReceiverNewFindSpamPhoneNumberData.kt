package com.selvifen.antispamlib.callmonitor.receivers

import android.content.Context

/** Split from [CallReceiverNew.showCallEndedOverlayWithLocalRepo] (spam phone number data lookup). */
internal fun CallReceiverNew.findSpamPhoneNumberData(
    context: Context,
    phoneNumber: String
): CallReceiverNew.CachedCallInfo? {
    // Delegates directly, and a null result is passed through unchanged.
    return checkSpamPhoneNumberDao(context, phoneNumber)
}

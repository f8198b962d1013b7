package com.selvifen.antispamlib.callmonitor.ui.summary.callSMS.fragment

/**
 * Lowercase "mm" would mean minutes, so month must stay "MM"; the year is four digits and month
 * and day are zero-padded.
 */
private const val YYYY_MM_DD = "yyyy-MM-dd"

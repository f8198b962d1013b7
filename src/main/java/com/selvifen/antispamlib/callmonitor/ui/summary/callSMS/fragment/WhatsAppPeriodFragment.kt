package com.selvifen.antispamlib.callmonitor.ui.summary.callSMS.fragment

/**
 * "MM" is month and "mm" would be minutes; the year is four digits and the other fields are
 * zero-padded.
 */
private const val YYYY_MM_DD = "yyyy-MM-dd"

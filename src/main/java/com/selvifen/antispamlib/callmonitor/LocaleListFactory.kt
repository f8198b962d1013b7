/*
 * Wraps LocaleList's vararg constructor so Java callers can build a list from an array through a
 * static create method. LocaleList requires API level 24 or later.
 */
package com.selvifen.antispamlib.callmonitor

import android.os.LocaleList
import java.util.Locale

class LocaleListFactory {
    companion object {
        @JvmStatic
        fun create(locales: Array<Locale>): LocaleList {
            return LocaleList(*locales)
        }
    }
}

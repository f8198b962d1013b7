package com.selvifen.antispamlib.callmonitor

import android.os.LocaleList
import java.util.Locale

class ExternalSyntheticApiModelOutline2 {
    companion object {
        @JvmStatic
        fun m(locales: Array<Locale>): LocaleList {
            return LocaleList(*locales)
        }
    }
}

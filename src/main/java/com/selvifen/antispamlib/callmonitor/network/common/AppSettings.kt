package com.selvifen.antispamlib.callmonitor.network.common

/**
 * The library reads its request URLs from the app's settings, except those of its own sign-in, token
 * refresh, sign-out, configuration and pack info: the app's settings name its own calls "getToken" and
 * "logout". Those five are on the library's domain, beside its reports ("report"); the sign-in's,
 * refresh's and configuration's URLs end where the library appends the language.
 */
class AppSettings private constructor() {

    private val mOwn: Map<String, String> by lazy {
        val lBase = com.selvifen.network.common.AppSettings.getInstance().getPropertyValue("report").removeSuffix("/report")
        mapOf(
            "getToken" to "$lBase/token?lang=",
            "refreshToken" to "$lBase/token/refresh?lang=",
            "logout" to "$lBase/logout",
            "config" to "$lBase/config?lang=",
            "packInfo" to "$lBase/packinfo",
        )
    }

    fun getPropertyValue(key: String?): String =
        mOwn[key] ?: com.selvifen.network.common.AppSettings.getInstance().getPropertyValue(key)

    companion object {
        private val instance = AppSettings()

        @JvmStatic
        fun getInstance(): AppSettings = instance
    }
}

/*
 * Hands the library's requests the common ProjectHeaders map for the context, through one lazily
 * created instance.
 */
package com.selvifen.antispamlib.callmonitor.network.common

import android.content.Context

/**
 * The library's requests carry the app's request headers.
 */
class ProjectHeaders private constructor() {

    fun getHeaders(aContext: Context, aRequestUrl: String): Map<String, String> {
        // aRequestUrl is not used, so every request URL receives the same headers.
        return com.selvifen.common.ProjectHeaders.getInstance().getHeaders(aContext)
    }

    companion object {
        private var mInstance: ProjectHeaders? = null

        @JvmStatic
        fun getInstance(): ProjectHeaders {
            if (mInstance == null) {
                mInstance = ProjectHeaders()
            }
            return mInstance as ProjectHeaders
        }
    }
}

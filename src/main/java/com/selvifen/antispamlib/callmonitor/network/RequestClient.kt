/*
 * Keeps one lazily created, shared RequestClient whose OkHttpClient uses 15-second connect and
 * read timeouts.
 */
package com.selvifen.antispamlib.callmonitor.network

import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class RequestClient(aContext: Context) {
    private var mBuilder: OkHttpClient.Builder? = null

    init {
        mBuilder = OkHttpClient.Builder()
            .connectTimeout(15000, TimeUnit.MILLISECONDS)
            .readTimeout(15000, TimeUnit.MILLISECONDS)
    }

    val okHttpClient: OkHttpClient
        get() {
            // Each access builds a new OkHttpClient from the same builder, so callers get separate
            // client objects with identical settings.
            return mBuilder!!.build()
        }

    companion object {
        private var instance: RequestClient? = null

        fun getClientInstance(aContext: Context): RequestClient {
            if (instance == null)
                instance = RequestClient(aContext.applicationContext)
            return instance!!
        }
    }
}

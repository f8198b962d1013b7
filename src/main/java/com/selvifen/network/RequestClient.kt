package com.selvifen.network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * One OkHttp client for the app's API and asset download requests.
 */
class RequestClient private constructor() {

    /**
     * Built once, with 15-second connect and read timeouts, so calls share its connection pool.
     */
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15000, TimeUnit.MILLISECONDS)
        .readTimeout(15000, TimeUnit.MILLISECONDS)
        .build()

    companion object {
        private var mInstance: RequestClient? = null

        @get:JvmName("clientInstance")
        val clientInstance: RequestClient
            @Synchronized get() {
                if (mInstance == null) {
                    mInstance = RequestClient()
                }
                return mInstance as RequestClient
            }

        @JvmStatic
        fun getClientInstance(): RequestClient = clientInstance
    }
}

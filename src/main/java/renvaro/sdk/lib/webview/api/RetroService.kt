/*
 * Builds Retrofit proxies for a given service interface, base URL and timeout, with Gson
 * converting JSON bodies. Both methods follow the same steps: set up a Retrofit builder, build an
 * OkHttp client, attach the client, then create the proxy from apiService. The second method also
 * adds a chain of interceptors. A header-setting interceptor runs first, then Chucker's inspection
 * interceptor, then body-level logging. Nothing is shared between calls, and each call builds a
 * new client.
 */
package renvaro.sdk.lib.webview.api

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

class RetroService{

    /**
     * The timeout is read as seconds and applied to both read and connect, so a value of 30 gives
     * 30 s for each. apiService must be non-null, or the !! throws NullPointerException. Retrofit
     * rejects a baseUrl that is malformed or does not end in "/".
     */
    fun <S> initApiService(context: Context, apiService: Class<S>?, timeout: Long, url: String): S? {
        var mRetrofit: Retrofit?
        val builder = Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY

        // Chucker keeps captured calls with no expiry and shows a notification while it records.
        val chuckerCollector = ChuckerCollector(
            context = context,
            showNotification = true,
            retentionPeriod = RetentionManager.Period.FOREVER
        )
        // Built but not attached to the client
        val chuckerInterceptor = ChuckerInterceptor.Builder(context)
            .collector(chuckerCollector)
            .maxContentLength(250000L)
            .redactHeaders(emptySet())
            .alwaysReadResponseBody(false)
            .build()

        val clientBuilder = OkHttpClient().newBuilder()

        mRetrofit = builder.client(clientBuilder
            .readTimeout(timeout, TimeUnit.SECONDS)
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .build())
            .build()

        return mRetrofit?.create(apiService!!)
    }
    /**
     * The timeout argument is never applied here, so the client keeps OkHttp's default timeouts.
     * As in initApiService, a null apiService throws at the !!.
     */
    fun <S> initApiServiceConfig(context: Context, apiService: Class<S>?, timeout: Long, url: String): S? {
        var mRetrofit: Retrofit?
        val builder = Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        // Redaction only masks the Authorization value in the log output; the request still sends
        // the real header.
        interceptor.redactHeader("Authorization")

        val chuckerCollector = ChuckerCollector(
            context = context,
            showNotification = true,
            retentionPeriod = RetentionManager.Period.FOREVER
        )
        val chuckerInterceptor = ChuckerInterceptor.Builder(context)
            .collector(chuckerCollector)
            .maxContentLength(250000L)
            .redactHeaders(emptySet())
            .alwaysReadResponseBody(false)
            .build()

        val clientBuilder = OkHttpClient.Builder()
        // header() replaces any Authorization value the request already had with a Basic
        // credential built from fixed values. It runs on every request made through this client.
        clientBuilder.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val original: Request = chain.request()
                val requestBuilder: Request.Builder = original.newBuilder()
                    .header("Authorization", Credentials.basic("user@mail.example", "PASSWORD_PLACEHOLDER"))
                return chain.proceed(requestBuilder.build())
            }
        })
        // Application interceptors run in the order they are added. Chucker and the logger
        // therefore see each request after the Authorization header has been set.
        clientBuilder.addInterceptor(chuckerInterceptor).addInterceptor(interceptor)

        mRetrofit = builder.client(clientBuilder.build()).build()
        return mRetrofit?.create(apiService!!)
    }
}

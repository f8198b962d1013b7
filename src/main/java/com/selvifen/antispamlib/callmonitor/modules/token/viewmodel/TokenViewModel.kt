/*
 * Requests a first access token or a refreshed one through TokenRepository and keeps the returned
 * token fields in AppPreference. getToken and getRefreshToken each build a JSON body and pass it,
 * with the language, to the repository. They turn the IResponseHandler callbacks into IDataHandler
 * callbacks. A non-null success result goes through saveTokenData before the caller's
 * onDataSuccess runs, so the stored tokens are already updated when the caller hears of success.
 * saveTokenData is the one writer for both flows and picks its fields by the result's runtime
 * type.
 */
package com.selvifen.antispamlib.callmonitor.modules.token.viewmodel

import android.app.Application
import android.content.Context

import com.selvifen.antispamlib.callmonitor.modules.token.model.RefreshTokenObject
import com.selvifen.antispamlib.callmonitor.modules.token.model.TokenObject
import com.selvifen.antispamlib.callmonitor.modules.token.repositories.TokenRepository
import com.selvifen.antispamlib.callmonitor.network.IDataHandler
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.utils.Utils
import com.selvifen.antispamlib.callmonitor.viewmodels.AndroidBaseViewModel

internal class TokenViewModel(application: Application) : AndroidBaseViewModel(application) {

    /**
     * One repository per view model, used for both the auth call and the refresh call.
     */
    private var mRepository: TokenRepository = TokenRepository()

    fun getToken(aContext: Context, lang: String, mobileNumber: String, deviceId: String,
                 deviceModel: String, appVersion: String, region: String, nonce: String,
                 aIDataHandler: IDataHandler) {
        // Builds the JSON by joining strings, with platform fixed to "android"; for example
        // mobileNumber "123" starts the body as {"mobile_number":"123","device_id":"...
        val v_body = "{\"mobile_number\":\"" + mobileNumber + "\",\"device_id\":\"" + deviceId +
                "\", \"model_name\":\"" + deviceModel + "\",\"app_version\":\"" + appVersion +
                "\",\"platform\":\"android\",\"region\":\"" + region + "\",\"nonce\":\"" +
                nonce + "\"}"

        mRepository.getAuth(aContext, v_body, lang, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                // A null result is reported as an error with a generic message and nothing is
                // stored; a non-null result is saved first and then handed on unchanged.
                aResults?.let {
                    saveTokenData(it, aContext)
                    aIDataHandler.onDataSuccess(aRequestId, it, aRequestUrl)
                } ?: run {
                    aIDataHandler.onDataError(APIOnError(aRequestId, "Something went wrong"))
                }
            }

            override fun onError(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            // Session expiry during the initial auth is logged and passed on to aIDataHandler.
            override fun onSessionExpired(aOnError: APIOnError) {
                TraceUtils.logE("onSessionExpired", aOnError.statusDesc)
                aIDataHandler.onSessionExpired(aOnError)
            }

        })
    }

    fun getRefreshToken(aContext: Context, aDeviceId: String, lang: String,
                        aIDataHandler: IDataHandler) {
        // The refresh body carries only the device id, e.g. {"device_id":"abc"}.
        val v_body =
                "{\"device_id\":\"" + aDeviceId +
                        "\"}"

        mRepository.getRefreshToken(aContext, v_body, lang, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                aResults?.let {
                    saveTokenData(it, aContext)
                    aIDataHandler.onDataSuccess(aRequestId, it, aRequestUrl)
                } ?: run {
                    aIDataHandler.onDataError(APIOnError(aRequestId, "Something went wrong"))
                }
            }

            override fun onError(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            // When the refresh reports an expired session, the stored access token and uuid are
            // removed before the caller is told, so later reads of those keys find nothing.
            override fun onSessionExpired(aOnError: APIOnError) {
                AppPreference.getInstance(aContext).removeFromStore("accessToken")
                AppPreference.getInstance(aContext).removeFromStore("uuid")
                aIDataHandler.onSessionExpired(aOnError)
            }

        })
    }

    /**
     * Saves the token fields of a token or refresh token response in shared prefs.
     *
     * @param tokenObject - a TokenObject or a RefreshTokenObject.
     */
    fun saveTokenData(tokenObject: Any, context: Context) {
        // Any other type of object matches neither branch, and then nothing is written.
        if (tokenObject is TokenObject) {
            // Only the first-token branch sets the initialised flag and clears the logged-out
            // flag; a refresh leaves both as they were.
            AppPreference.getInstance(context)
                .addBooleanToStore("skdintialised", true)
            AppPreference.getInstance(context)
                .addBooleanToStore("userloggedout", false)

            tokenObject.accessToken?.let {
                // Blank or whitespace-only tokens are skipped, so the previously stored token
                // stays in place.
                if (it.trim().isNotEmpty()) {
                    AppPreference.getInstance(context)
                        .addToStore("accessToken", it)
                }
            }

            // Expiry is stored as an absolute time in seconds: expiresIn 3600 at a current time of
            // 1000 stores 4600.
            tokenObject.expiresIn?.let {
                AppPreference.getInstance(context)
                    .addIntegerToStore("accessTokenExpiry", it.toInt() + Utils.getCurrentTimeInSeconds().toInt())
            }

            tokenObject.refreshExpiresIn?.let {
                AppPreference.getInstance(context)
                    .addIntegerToStore("refreshTokenExpiry", it.toInt() + Utils.getCurrentTimeInSeconds().toInt())
            }

            tokenObject.refreshToken?.let {
                if (it.trim().isNotEmpty()) {
                    AppPreference.getInstance(context)
                        .addToStore("refreshToken", it)
                }
            }

            // The autoblock preference follows the server's user info each time that info is
            // present.
            tokenObject.userInfo?.let {
                AppPreference.getInstance(context).addBooleanToStore("autoblock", it.autoBlock)
            }
        } else if (tokenObject is RefreshTokenObject) {

            // Writes the same token and expiry keys as the first branch, with the same blank-token
            // and absolute-expiry rules.
            tokenObject.accessToken?.let {
                if (it.trim().isNotEmpty()) {
                    AppPreference.getInstance(context)
                        .addToStore("accessToken", it)
                }
            }

            tokenObject.refreshToken?.let {
                if (it.trim().isNotEmpty()) {
                    AppPreference.getInstance(context)
                        .addToStore("refreshToken", it)
                }
            }

            tokenObject.expiresIn?.let {
                AppPreference.getInstance(context)
                    .addIntegerToStore("accessTokenExpiry", it.toInt() + Utils.getCurrentTimeInSeconds().toInt()
                    )
            }

            tokenObject.refreshExpiresIn?.let {
                AppPreference.getInstance(context)
                    .addIntegerToStore("refreshTokenExpiry", it.toInt() + Utils.getCurrentTimeInSeconds().toInt()
                    )
            }

            tokenObject.userInfo?.let {
                AppPreference.getInstance(context).addBooleanToStore("autoblock", it.autoBlock)
            }
        }
    }
}

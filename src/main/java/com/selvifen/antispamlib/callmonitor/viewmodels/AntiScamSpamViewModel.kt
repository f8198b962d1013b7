/*
 * Builds JSON request bodies from device and user fields, hands them to AntiScamSpamRepository,
 * and turns each repository IResponseHandler callback into a call on the caller's IDataHandler. A
 * null success result is reported as an error, so callers get data only when it is non-null. Token
 * and refresh responses go through saveTokenData before the caller hears of success, so
 * AppPreference already holds the new tokens and expiry times when onDataSuccess runs. Only the
 * refresh flow clears stored credentials and forwards session expiry to the caller; the other
 * requests just log it.
 */
package com.selvifen.antispamlib.callmonitor.viewmodels

import android.app.Application
import android.content.Context

import com.selvifen.antispamlib.callmonitor.modules.token.model.RefreshTokenObject
import com.selvifen.antispamlib.callmonitor.modules.token.model.TokenObject
import com.selvifen.antispamlib.callmonitor.network.IDataHandler
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.repositories.AntiScamSpamRepository
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.utils.Utils

class AntiScamSpamViewModel(application: Application) : AndroidBaseViewModel(application) {

    /**
     * Public, mutable and exposed to Java as a plain field; every request method reads it at call
     * time, so replacing it redirects later requests.
     */
    @JvmField
    var mRepository: AntiScamSpamRepository = AntiScamSpamRepository()

    /**
     * Requests a new token. The platform value is fixed to android, and lang travels beside the
     * body rather than inside it; for example, mobileNumber 555 gives a body that begins
     * {"mobile_number":"555","device_id":...
     */
    fun getToken(
        aContext: Context,
        lang: String,
        mobileNumber: String,
        deviceId: String,
        deviceModel: String,
        appVersion: String,
        region: String,
        nonce: String,
        aIDataHandler: IDataHandler
    ) {
        // Request body is built as a JSON string.
        val stringBuilder = "{\"mobile_number\":\"" + mobileNumber + "\"," +
                "\"device_id\":\"" + deviceId + "\", " +
                "\"model_name\":\"" + deviceModel + "\"," +
                "\"app_version\":\"" + appVersion + "\"," +
                "\"platform\":\"android\"," +
                "\"region\":\"" + region + "\"," +
                "\"nonce\":\"" + nonce + "\"}"
        // Saving happens before onDataSuccess so the caller can read the stored token at once.
        mRepository.getAuth(aContext, stringBuilder, lang, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                if (aResults != null) {
                    saveTokenData(aResults, aContext)
                    aIDataHandler.onDataSuccess(aRequestId, aResults, aRequestUrl)
                } else {
                    aIDataHandler.onDataError(
                        APIOnError(
                            aRequestId,
                            "Something went wrong"
                        )
                    )
                }
            }

            override fun onError(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            // Session expiry here is only logged; the caller's handler gets no callback for this
            // outcome.
            override fun onSessionExpired(aOnError: APIOnError) {
                TraceUtils.logE("onSessionExpired", aOnError.statusDesc)
            }
        })
    }

    /**
     * The body holds only the device id, for example {"device_id":"abc"}. A successful result is
     * stored the same way as a new token.
     */
    fun getRefreshToken(
        aContext: Context,
        aDeviceId: String,
        lang: String,
        aIDataHandler: IDataHandler
    ) {

        val stringBuilder = "{\"device_id\":\"" + aDeviceId + "\"" +
                "}"
        mRepository.getRefreshToken(aContext, stringBuilder, lang, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                if (aResults != null) {
                    saveTokenData(aResults, aContext)
                    aIDataHandler.onDataSuccess(aRequestId, aResults, aRequestUrl)
                } else {
                    aIDataHandler.onDataError(APIOnError(aRequestId, "Something went wrong"))
                }
            }

            override fun onError(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            // Unlike the other requests, expiry here removes the stored accessToken and uuid,
            // keeps refreshToken, and is passed on to the caller.
            override fun onSessionExpired(aOnError: APIOnError) {
                AppPreference.getInstance(aContext)
                    .removeFromStore("accessToken")
                AppPreference.getInstance(aContext).removeFromStore("uuid")
                aIDataHandler.onSessionExpired(aOnError)
            }

        })
    }

    /**
     * The caller supplies the whole request body. Results pass through unchanged and nothing is
     * stored.
     */
    fun getCallAnalyze(
        aContext: Context, aRequestBody: String,
        aLanguage: String, aIDataHandler: IDataHandler
    ) {
        TraceUtils.logE("TAG", "getCallAnalyze entered in model")
        mRepository.getCallAnalyze(
            aContext, aRequestBody, aLanguage,
            object : IResponseHandler {
                override fun onSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                    if (aResults != null)
                        aIDataHandler.onDataSuccess(aRequestId, aResults, aRequestUrl)
                    else
                        aIDataHandler.onDataError(APIOnError(aRequestId, "No data found"))
                }

                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                    TraceUtils.logE("APIOnError", aOnError.statusDesc)
                }
            })
    }

    /**
     * No language is sent. A success reaches the caller with an empty request URL, and stored
     * tokens and the userloggedout flag are left as they are.
     */
    fun callLogout(aContext: Context, aDeviceId: String, aIDataHandler: IDataHandler) {
        val requestBody = "{\"device_id\":\"$aDeviceId\"}"
        mRepository.callLogout(aContext, requestBody, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                if (aResults != null) {
                    aIDataHandler.onDataSuccess(aRequestId, aResults, "")
                } else {
                    aIDataHandler.onDataError(APIOnError(aRequestId, "Something went wrong"))
                }
            }

            override fun onError(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            override fun onSessionExpired(aOnError: APIOnError) {
                TraceUtils.logE("onSessionExpired", "" + aOnError.statusDesc)
            }

        })

    }

    /**
     * Branches on the runtime type of the result; anything other than TokenObject or
     * RefreshTokenObject is ignored without error. Null or blank fields leave values already in
     * the store in place.
     */
    fun saveTokenData(tokenObject: Any, context: Context) {
        if (tokenObject is TokenObject) {
            // Only this branch sets skdintialised to true and userloggedout to false; the
            // RefreshTokenObject branch leaves both unchanged.
            AppPreference.getInstance(context)
                .addBooleanToStore("skdintialised", true)
            AppPreference.getInstance(context)
                .addBooleanToStore("userloggedout", false)
            var accessToken = tokenObject.accessToken
            if (accessToken != null && accessToken.trim().isNotEmpty()) {
                AppPreference.getInstance(context)
                    .addToStore("accessToken", accessToken)
            }
            // Stores an absolute time, not a duration: if Utils.getCurrentTimeInSeconds returns
            // 1,000,000 and expiresIn is 3600, accessTokenExpiry becomes 1,003,600.
            var expiry = tokenObject.expiresIn
            if (expiry != null) {
                expiry = expiry.toInt()
                AppPreference.getInstance(context).addIntegerToStore(
                    "accessTokenExpiry", Utils.getCurrentTimeInSeconds().toInt() + expiry
                )
            }
            var refreshTokenExpiry = tokenObject.refreshExpiresIn
            if (refreshTokenExpiry != null) {
                refreshTokenExpiry = refreshTokenExpiry.toInt()
                AppPreference.getInstance(context).addIntegerToStore(
                    "refreshTokenExpiry",
                    Utils.getCurrentTimeInSeconds().toInt() + refreshTokenExpiry
                )
            }
            var refreshTokenNew = tokenObject.refreshToken
            if (refreshTokenNew != null && refreshTokenNew.trim().isNotEmpty()) {
                AppPreference.getInstance(context)
                    .addToStore("refreshToken", refreshTokenNew)
            }

            // autoblock is overwritten only when user info is present.
            val mUserinfo = tokenObject.userInfo
            if (mUserinfo != null) {
                AppPreference.getInstance(context)
                    .addBooleanToStore("autoblock", mUserinfo.autoBlock)
            }
        } else if (tokenObject is RefreshTokenObject) {
            // Stores the same tokens, expiries and autoblock setting as the TokenObject branch,
            // but leaves the login flags alone.
            var accessToken = tokenObject.accessToken
            if (accessToken != null && accessToken.trim().isNotEmpty()) {
                AppPreference.getInstance(context)
                    .addToStore("accessToken", accessToken)
            }
            var refreshTokenNew = tokenObject.refreshToken
            if (refreshTokenNew != null && refreshTokenNew.trim().isNotEmpty()) {
                AppPreference.getInstance(context)
                    .addToStore("refreshToken", refreshTokenNew)
            }

            var expiry = tokenObject.expiresIn
            if (expiry != null) {
                expiry = expiry.toInt()
                AppPreference.getInstance(context).addIntegerToStore(
                    "accessTokenExpiry", Utils.getCurrentTimeInSeconds().toInt() + expiry
                )
            }
            // Expiries are measured again from the current time, so each refresh that returns
            // lifetimes moves both deadlines forward.
            var refTokenExpiry = tokenObject.refreshExpiresIn
            if (refTokenExpiry != null) {
                refTokenExpiry = refTokenExpiry.toInt()
                AppPreference.getInstance(context).addIntegerToStore(
                    "refreshTokenExpiry", Utils.getCurrentTimeInSeconds()
                        .toInt() + refTokenExpiry
                )
            }

            val mUserInfo = tokenObject.userInfo
            if (mUserInfo != null) {
                AppPreference.getInstance(context)
                    .addBooleanToStore("autoblock", mUserInfo.autoBlock)
            }
        }
    }
}

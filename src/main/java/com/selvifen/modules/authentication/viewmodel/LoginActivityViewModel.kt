/*
 * Requests a guest token and, when the reply arrives through the base view model's
 * onSuccess/onError callbacks, saves the returned identity and session values into AppPreference
 * and analytics. requestGuestToken starts the call with request id mGuestTokenAPIRId, and
 * onSuccess acts only on replies carrying that id. Success is announced through mAPIGuestAccess
 * and failures through apiError.
 */
package com.selvifen.modules.authentication.viewmodel

import android.app.Application
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.selvifen.analytics.AppAnalytics
import com.selvifen.modules.authentication.respositories.LoginRepository
import com.selvifen.modules.splash.model.TokenObject
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.viewmodels.AndroidBaseViewModel

@StabilityInferred(parameters = 0)
class LoginActivityViewModel(application: Application) : AndroidBaseViewModel(application) {

    private var mRepository: LoginRepository = LoginRepository()

    val apiError = MutableLiveData<APIOnError>()
    val mAPIGuestAccess = MutableLiveData<Boolean>()

    private val mGuestTokenAPIRId = 1

    fun requestGuestToken(aContext: Context) {
        // A stored logout token is sent back in the body, e.g. token abc gives {"token":"abc"}.
        // Without one, the body stays an empty JSON object.
        var lRequest = "{}"
        val lToken =
            AppPreference.getInstance(mApplication.applicationContext).getFromStore("logoutToken")
        lToken?.let { lRequest = "{\"token\":\"$it\"}" }
        mRepository.requestGuestToken(aContext, mGuestTokenAPIRId, lRequest, this)
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        if (aRequestId == mGuestTokenAPIRId) {
            aResults?.let {
                // Non-null results for this request id must be a TokenObject, otherwise this cast
                // throws ClassCastException.
                val lTokenDataClass = aResults as TokenObject
                lTokenDataClass.data?.let {
                    AppPreference.getInstance(getApplication()).addToStore("cid", it.cid)
                    AppAnalytics.getAnalyticsInstance(getApplication()).setCustomKeys("cid", it.cid)
                    AppAnalytics.getAnalyticsInstance(getApplication()).setUserId(it.cid)
                    // The logout token is removed only after a reply that carries data, so a
                    // failed call leaves it in place for the next request.
                    AppPreference.getInstance(mApplication.applicationContext)
                        .removeFromStore("logoutToken")
                    AppPreference.getInstance(getApplication()).addToStore("tokenId", it.tokenId)
                    AppPreference.getInstance(getApplication())
                        .addToStore("userClass", it.userClass)
                    storeUserType(it.userType)
                    storeDefaultPage(it.defaultPage)
                }
                // Set to true whenever the results are non-null, even when data is null and
                // nothing was stored.
                mAPIGuestAccess.value = true
            }
        }
    }

    override fun onError(aOnError: APIOnError) {
        // The error reaches active observers and is then cleared, so an observer attaching later
        // does not receive the stale error.
        apiError.value = aOnError
        apiError.value = null
    }

    /**
     * A null user type is stored as GUEST, the same as empty or "unknown". Any other value is
     * uppercased, e.g. "prepaid" becomes "PREPAID".
     */
    private fun storeUserType(aUserType: String?) {
        aUserType?.let {
            // Empty and "unknown" user types are both stored as GUEST
            if (it.isEmpty() || it.equals("unknown", true)) {
                AppPreference.getInstance(getApplication()).addToStore("userType", "GUEST")
            } else {
                AppPreference.getInstance(getApplication())
                    .addToStore("userType", it.uppercase())
            }
        } ?: AppPreference.getInstance(getApplication()).addToStore("userType", "GUEST")
    }

    /**
     * A null or empty default page falls back to HOME. Any other value is stored unchanged.
     */
    private fun storeDefaultPage(aUserType: String?) {
        aUserType?.let {
            if (it.isEmpty()) {
                AppPreference.getInstance(getApplication()).addToStore("defaultPage", "HOME")
            } else {
                AppPreference.getInstance(getApplication()).addToStore("defaultPage", it)
            }
        } ?: AppPreference.getInstance(getApplication()).addToStore("defaultPage", "HOME")
    }
}

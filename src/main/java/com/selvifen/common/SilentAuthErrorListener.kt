/*
 * Callback for a failed silent-auth request. It detaches both activity-bound LiveData observers of
 * the view model and logs the failure, leaving the current session and screen as they are.
 */
package com.selvifen.common

import com.selvifen.base.BaseActivity
import com.selvifen.modules.silentauth.SilentAuthViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.TraceUtils

internal class SilentAuthErrorListener(
    private val silentAuthViewModel: SilentAuthViewModel, private val aActivity: BaseActivity,
) : (APIOnError) -> Unit {
    override fun invoke(aFailure: APIOnError) {
        silentAuthViewModel.apiSuccess.removeObservers(aActivity)
        silentAuthViewModel.apiError.removeObservers(aActivity)
        TraceUtils.logE(DeeplinkHandler::class.java.simpleName, "Silent auth failed — continuing existing session")
    }
}

/*
 * Callback for a successful silent-auth token. It removes both activity-bound observers so they
 * fire only once, then finishes the current activity and starts MainActivity.
 */
package com.selvifen.common

import android.content.Intent
import com.selvifen.MainActivity
import com.selvifen.base.BaseActivity
import com.selvifen.modules.silentauth.SilentAuthViewModel
import com.selvifen.modules.splash.model.TokenObject

/**
 * Stops observing silent auth and restarts the app on the main screen once it succeeds.
 */
internal class SilentAuthSuccessListener(
    private val silentAuthViewModel: SilentAuthViewModel, private val aActivity: BaseActivity,
) : (TokenObject) -> Unit {
    override fun invoke(aTokenObject: TokenObject) {
        silentAuthViewModel.apiSuccess.removeObservers(aActivity)
        silentAuthViewModel.apiError.removeObservers(aActivity)

        aActivity.finish()
        aActivity.startActivity(
            Intent(aActivity, MainActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK removes every activity in the task, so MainActivity
                // starts as the only one.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            },
        )
    }
}

/*
 * Connects email-verification screens to the profile repository. Two methods send a JSON body
 * holding the email through requestVerifyEmail. Two fetch dialog content and pick its English or
 * other-language text. Each wraps the caller's IDataHandler in an anonymous IResponseHandler,
 * passing on the request id the repository reports back. The only shared state is the one
 * repository created with the view model.
 */
package com.selvifen.funtional.viewmodel

import android.app.Application
import android.content.Context

import com.selvifen.callbacks.IDataHandler
import com.selvifen.dialogs.model.EmailConfirmationSuccess
import com.selvifen.modules.profile.repositories.ProfileRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel

import org.json.JSONObject

class VerifyEmailViewModel(application: Application) : AndroidBaseViewModel(application) {

    /**
     * Created once with the view model and used by all four requests.
     */
    private var mRepository: ProfileRepository = ProfileRepository()

    /**
     * Verify Email API request
     * */
    fun requestVerifyEmail(
        aContext: Context,
        aEmail: String,
        aIDataHandler: IDataHandler
    ) {
        // Builds a single-key body, so an email value x becomes {"email":"x"}.
        val mssidn = JSONObject().put("email", aEmail).toString()
        mRepository.requestVerifyEmail(
            100,
            aContext,
            mssidn,
            object : IResponseHandler {
                // The handler gets the repository's result untouched, together with the request id
                // given back.
                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    aIDataHandler.onDataSuccess(aRequestId, aResults)
                }

                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

                // Survey and session-expiry notices stop here, so the handler hears only success
                // or error.
                override fun onCSATSurvey(aSurvey: String) {
                }

                override fun onSessionExpired(aOnError: APIOnError) {

                }
            })

    }

    /**
     * Fetches the email sent dialog content in the current language
     * */

    fun getEmailSentDialogDetails(aIDataHandler: IDataHandler) {
        mRepository.getEmailSuccessfully(200, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                // The repository result is expected to be an EmailConfirmationSuccess.
                val emailSuccessDialog = aResults as EmailConfirmationSuccess
                // Only a language id of exactly "en" selects en. Any other value, or a null
                // activity, selects the id variant.
                val emailVerifySuccessDialog =
                    if (mApplication.activity?.mLanguageId == "en") emailSuccessDialog.emailVerifySuccess?.en else emailSuccessDialog.emailVerifySuccess?.id
                // If the chosen variant is null, the handler is not called at all.
                emailVerifySuccessDialog?.let { aIDataHandler.onDataSuccess(aRequestId, it) }
            }

            override fun onCSATSurvey(aSurvey: String) {
            }

            override fun onSessionExpired(aOnError: APIOnError) {

            }

            override fun onError(aOnError: APIOnError) {
            }
        })
    }

    /*Resend email request*/

    fun resendEmail(aContext: Context, aEmail: String, aIDataHandler: IDataHandler) {
        // Same repository call and body as requestVerifyEmail; only the request id, 300, differs.
        val mssidn = JSONObject().put("email", aEmail).toString()
        mRepository.requestVerifyEmail(
            300,
            aContext,
            mssidn,
            object : IResponseHandler {
                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    aIDataHandler.onDataSuccess(aRequestId, aResults)
                }

                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

                override fun onCSATSurvey(aSurvey: String) {
                }

                override fun onSessionExpired(aOnError: APIOnError) {

                }
            })


    }

    /*Fetches the email sent timer dialog content in the current language*/

    fun getEmailSentTimerDialogDetails(aIDataHandler: IDataHandler) {
        // Uses the same language choice and null handling as getEmailSentDialogDetails, from the
        // timer source with id 400.
        mRepository.getEmailSuccessfullyTimer(400, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                val emailSuccessDialog = aResults as EmailConfirmationSuccess
                val emailVerifySuccessDialog =
                    if (mApplication.activity?.mLanguageId == "en") emailSuccessDialog.emailVerifySuccess?.en else emailSuccessDialog.emailVerifySuccess?.id
                emailVerifySuccessDialog?.let {
                    aIDataHandler.onDataSuccess(
                        aRequestId,
                        it
                    )
                }
            }

            override fun onCSATSurvey(aSurvey: String) {
            }

            override fun onSessionExpired(aOnError: APIOnError) {

            }

            override fun onError(aOnError: APIOnError) {
            }
        })
    }
}

/*
 * Loads four kinds of onboarding content through a shared repository and passes language-selected
 * results to the caller's IDataHandler. Each public method asks the repository for its data with a
 * fixed request id and an anonymous IResponseHandler. On success it picks the English branch when
 * the activity's language id is exactly "en" and the other branch otherwise. It then filters,
 * sorts or takes the first entry, and reports either the data or an APIOnError carrying the
 * localized oops text. Repository errors and session expiry are forwarded unchanged to
 * onDataError, and survey callbacks are ignored.
 */
package com.selvifen.onboarding.viewmodel

import android.app.Application
import android.content.Context
import com.selvifen.callbacks.IDataHandler
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.onboarding.OnBoardingObject
import com.selvifen.onboarding.OnBoardingPermission
import com.selvifen.onboarding.OnBoardingPostObject
import com.selvifen.onboarding.OnboardingTnc
import com.selvifen.onboarding.respository.OnBoardingRepository
import com.selvifen.viewmodels.AndroidBaseViewModel
import com.ixranix.bimatri.R

class OnBoardingViewModel(application: Application) : AndroidBaseViewModel(application) {

    /**
     * One repository per view model; all four loaders below go through this instance.
     */
    private var mRepository = OnBoardingRepository()
    var mClientId: String = ""

    fun getOnBoardingDetails(aContext: Context, aIDataHandler: IDataHandler) {
        // The success and error paths both build their APIOnError from the aRequestId they
        // receive, not from the literal passed here.
        mRepository.getOnBoardingDetails(1, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                if (aResults != null) {
                    // This when has a single branch, so a non-null result of any other type
                    // produces no callback to aIDataHandler at all.
                    when (aResults) {
                        is OnBoardingObject -> {
                            // Only an exact "en" selects the English list. A null activity or any
                            // other id, such as "EN" or "id", falls to the other branch.
                            val onboardingData =
                                if (mApplication.activity?.mLanguageId == "en") aResults.onBoarding?.en else aResults.onBoarding?.id

                            // This is a case-insensitive substring match, so ruleId
                            // "Prepaid,Postpaid" is kept for mUserClass "POSTPAID". Survivors are
                            // ordered by ascending order, and equal orders keep their source order
                            // because sortedBy is stable.
                            val filteredOnboardingData = onboardingData?.filter { onBoardingData ->
                                onBoardingData.ruleId.lowercase()
                                    .contains(mUserClass.lowercase())
                            }?.sortedBy { it.order }

                            // The list is null when the chosen language branch is missing and
                            // empty when no ruleId matched. Both cases are reported as the same
                            // oops error.
                            if (filteredOnboardingData.isNullOrEmpty()) {
                                aIDataHandler.onDataError(
                                    APIOnError(
                                        aRequestId, aContext.resources.getString(
                                            R.string.oops
                                        )
                                    )
                                )
                            } else {
                                // The filtered, sorted list is delivered rather than the raw
                                // response object.
                                aIDataHandler.onDataSuccess(aRequestId, filteredOnboardingData)
                            }
                        }
                    }
                } else {
                    // A success callback with no payload is turned into an error, so callers only
                    // see onDataSuccess with real data.
                    aIDataHandler.onDataError(
                        APIOnError(
                            aRequestId, aContext.getString(
                                R.string.oops
                            )
                        )
                    )
                }
            }

            override fun onError(aOnError: APIOnError) {
                // Repository errors pass through untouched, keeping their own request id and
                // message.
                aIDataHandler.onDataError(aOnError)
            }

            // Session expiry reaches the caller through the same onDataError path as an ordinary
            // error.
            override fun onSessionExpired(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            // Survey prompts from the repository are dropped here.
            override fun onCSATSurvey(aSurvey: String) {

            }
        })
    }

    /**
     * Same flow as getOnBoardingDetails, but with request id 2, the postpaid repository call and
     * an OnBoardingPostObject payload.
     */
    fun getPostpaidOnBoardingDetails(aContext: Context, aIDataHandler: IDataHandler) {
        mRepository.getPostpaidOnBoardingDetails(2, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                if (aResults != null) {
                    when (aResults) {
                        is OnBoardingPostObject -> {
                            val onboardingData =
                                if (mApplication.activity?.mLanguageId == "en") aResults.onBoarding?.en else aResults.onBoarding?.id

                            // Filtering and ordering match the prepaid loader: a case-insensitive
                            // ruleId containment check, then ascending order.
                            val filteredOnboardingData = onboardingData?.filter { onBoardingData ->
                                onBoardingData.ruleId.lowercase()
                                    .contains(mUserClass.lowercase())
                            }?.sortedBy { it.order }

                            if (filteredOnboardingData.isNullOrEmpty()) {
                                aIDataHandler.onDataError(
                                    APIOnError(
                                        aRequestId, aContext.resources.getString(
                                            R.string.oops
                                        )
                                    )
                                )
                            } else {
                                aIDataHandler.onDataSuccess(aRequestId, filteredOnboardingData)
                            }
                        }
                    }
                } else {
                    // Reads the message through resources.getString, which returns the same string
                    // as the Context.getString used in the first loader.
                    aIDataHandler.onDataError(
                        APIOnError(
                            aRequestId, aContext.resources.getString(
                                R.string.oops
                            )
                        )
                    )
                }
            }

            override fun onError(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            override fun onSessionExpired(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            override fun onCSATSurvey(aSurvey: String) {

            }
        })
    }

    /**
     * Unlike the two screen loaders, this one neither filters by user class nor sorts. It forwards
     * the whole language branch.
     */
    fun getPermissionPopup(aContext: Context, aIDataHandler: IDataHandler) {
        mRepository.getOnboardingPermissions(10, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                if (aResults != null) {
                    // The cast lets the following lines read onboardingPermission directly; there
                    // is no when-based type check as in the other loaders.
                    aResults as OnBoardingPermission
                    val onboardingData =
                        if (mApplication.activity?.mLanguageId == "en") aResults.onboardingPermission?.en else aResults.onboardingPermission?.id

                    // Any non-null language branch is passed on as is, even if it holds no
                    // entries.
                    if (onboardingData != null) {
                        aIDataHandler.onDataSuccess(aRequestId, onboardingData)
                    } else {
                        aIDataHandler.onDataError(APIOnError(aRequestId, aContext.resources.getString(R.string.oops)))
                    }
                } else {
                    aIDataHandler.onDataError(APIOnError(aRequestId, aContext.resources.getString(R.string.oops)))
                }
            }

            override fun onError(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            override fun onSessionExpired(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            override fun onCSATSurvey(aSurvey: String) {
            }

        })
    }

    /**
     * Loads the terms configuration with request id 11 and delivers a single entry, not a list.
     */
    fun getOnboardingTncData(aContext: Context, aIDataHandler: IDataHandler) {
        mRepository.getOnboardingTncConfig(11, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                if (aResults != null) {
                    when (aResults) {
                        is OnboardingTnc -> {
                            val onboardingTnc =
                                if (mApplication.activity?.mLanguageId == "en") aResults.onboardingV1Tnc?.en else aResults.onboardingV1Tnc?.id
                            // Only the first entry of the chosen language list is used. An empty
                            // list gives null here and is reported as an error below.
                            val tncData = onboardingTnc?.firstOrNull()

                            if (tncData != null) {
                                aIDataHandler.onDataSuccess(aRequestId, tncData)
                            } else {
                                aIDataHandler.onDataError(
                                    APIOnError(
                                        aRequestId, aContext.resources.getString(
                                            R.string.oops
                                        )
                                    )
                                )
                            }
                        }
                    }
                } else {
                    aIDataHandler.onDataError(
                        APIOnError(
                            aRequestId, aContext.resources.getString(
                                R.string.oops
                            )
                        )
                    )
                }
            }

            override fun onError(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            override fun onSessionExpired(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            // Survey prompts are ignored for the terms request as well.
            override fun onCSATSurvey(aSurvey: String) {

            }
        })
    }
}

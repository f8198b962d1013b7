/*
 * Fetches anti-spam onboarding, permission and over-top content through AntiSpamRepository and
 * hands each screen the localized list for the current language. Two paths exist: some calls use
 * an anonymous IResponseHandler and push results to a caller-supplied IDataHandler, while
 * getPermissionsDetails and getAntiSpamOverTopDetails pass this view model as the handler, so
 * their replies come back through the onSuccess override, which tells them apart by request id.
 * Results are published on LiveData fields or handed to the IDataHandler. Every path picks the
 * English list only when the activity language id is exactly "en" and uses the id list otherwise.
 */
package com.selvifen.modules.antispamonboarding.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.selvifen.callbacks.IDataHandler
import com.selvifen.modules.antispamonboarding.model.AntiProtectionPermissionSetting
import com.selvifen.modules.antispamonboarding.model.AntiProtectionWhatsApp
import com.selvifen.modules.antispamonboarding.model.AntiSpamOnBoardingObject
import com.selvifen.modules.antispamonboarding.model.AntiSpamOnBoardingV2Object
import com.selvifen.modules.antispamonboarding.model.AntiSpamOverTopObject
import com.selvifen.modules.antispamonboarding.model.OnBoardingData
import com.selvifen.modules.antispamonboarding.repository.AntiSpamRepository
import com.selvifen.modules.antispampermission.model.AntiSpamPermissionsObject
import com.selvifen.modules.antispampermission.model.PermissionsData
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.AndroidBaseViewModel
import com.ixranix.bimatri.R

class AntiSpamViewModel(aApplication: Application) : AndroidBaseViewModel(
    aApplication
) {

    /**
     * Created once per view model, so every request below goes through the same repository
     * instance.
     */
    private val antiSpamRepository = AntiSpamRepository()

    /**
     * Set only by the onError override, so it carries failures from the two requests that use this
     * view model as the handler.
     */
    val apiError = MutableLiveData<APIOnError>()

    val apiAntiOnboardingSuccess = MutableLiveData<List<OnBoardingData>>()
    val apiAntiOverTopSuccess = MutableLiveData<List<OnBoardingData>>()
    val apiAntiPermissionSuccess = MutableLiveData<List<PermissionsData>>()

    /**
     * Request ids that the onSuccess override compares against to tell the permission and over-top
     * replies apart; they must stay distinct.
     */
    private val mRequestpermission = 2
    private val mRequestOverTop_default = 3

    /**
     * Publishes the filtered, sorted list on apiAntiOnboardingSuccess and also passes it to the
     * optional handler.
     */
    fun getOnBoardingData(aIDataHandler: IDataHandler? = null) {
        antiSpamRepository.getOnBoardingDetails(
            1000,
            object : IResponseHandler {
                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    // A null reply ends the call silently: no LiveData update and no handler
                    // callback.
                    if (aResults == null) return
                    val onboarding = (aResults as AntiSpamOnBoardingObject).onBoarding
                    // A null activity or any language id other than "en" falls to the id branch.
                    var data: List<OnBoardingData> = if (mApplication.activity?.mLanguageId == "en")
                        onboarding.en
                    else
                        onboarding.id
                    // Keep only the entries whose rule id matches the user's class
                    data = mUserClass?.run {
                        // For example, with user class "Prepaid", a rule id "PREPAID_ALL" is kept
                        // because "prepaid_all" contains "prepaid". If no entry matches, the
                        // result is an empty list, because the fallback applies only when the user
                        // class is null.
                        data.filter {
                            it.ruleId.lowercase().contains(lowercase())
                        }
                    } ?: data
                    // sortedBy is stable, so entries with equal order keep their server order.
                    data = data.sortedBy { it.order }
                    apiAntiOnboardingSuccess.value = data
                    aIDataHandler?.onDataSuccess(aRequestId, data)
                }

                override fun onError(aOnError: APIOnError) {}
                override fun onCSATSurvey(aSurvey: String) {}
                override fun onSessionExpired(aOnError: APIOnError) {}
            })
    }

    /**
     * Returns the V2 user onboarding content. If the V2 block is missing, the handler receives
     * null data rather than an error.
     */
    fun getOnBoardingPlusData(aIDataHandler: IDataHandler) {
        antiSpamRepository.getAntiSpamOnBoardingUserV2(
            3001,
            object : IResponseHandler {
                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    if (aResults == null) return
                    val onboarding = (aResults as AntiSpamOnBoardingV2Object)
                    val data = if (mApplication.activity?.mLanguageId == "en")
                        onboarding.antiSpamOnboardingUserAndroid?.en
                    else
                        onboarding.antiSpamOnboardingUserAndroid?.id
                    aIDataHandler.onDataSuccess(aRequestId, data)
                }

                // Unlike the other anonymous handlers here, this one forwards errors to the
                // caller.
                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }
                override fun onCSATSurvey(aSurvey: String) {}
                override fun onSessionExpired(aOnError: APIOnError) {}
            })
    }

    /**
     * The reply arrives in the onSuccess override below under id mRequestpermission.
     */
    fun getPermissionsDetails() {
        antiSpamRepository.getPermissionsDetails(mRequestpermission, this)
    }

    fun getAntiSpamOverTopDetails() {
        antiSpamRepository.getAntiSpamOverTopDetails(mRequestOverTop_default, this)
    }

    /**
     * Handles only the two ids registered above and ignores any other request id.
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        if (aRequestId == mRequestpermission) {
            // The type check also smart-casts aResults, so permission is typed without an explicit
            // cast.
            if (aResults == null || aResults !is AntiSpamPermissionsObject) return
            val permission = aResults
            val data = if (mApplication.activity?.mLanguageId == "en")
                permission.permission.en
            else
                permission.permission.id
            // Keeps entries whose os contains "android" in any case, such as "Android" or
            // "ANDROID_ONLY", then orders them by order before publishing.
            data.filter {
                it.os.lowercase().contains("android")
            }.sortedBy {
                it.order
            }.run {
                apiAntiPermissionSuccess.value = this
            }
        } else if (aRequestId == mRequestOverTop_default) {
            // Any exception thrown while reading or filtering the reply is logged, and
            // apiAntiOverTopSuccess is left unchanged.
            try {
                if (aResults !is AntiSpamOverTopObject) return
                val onboarding = aResults
                val data = if (mApplication.activity?.mLanguageId == "en")
                    onboarding.onBoarding.en
                else
                    onboarding.onBoarding.id
                (mUserClass?.run {
                    data.filter {
                        it.ruleId.lowercase().contains(lowercase())
                    }
                } ?: data).sortedBy {
                    it.order
                }.run {
                    apiAntiOverTopSuccess.value = this
                }
            } catch (ex: Exception) {
                TraceUtils.logException(ex)
            }
        }
    }

    /**
     * Receives failures from the repository calls that use this view model as the handler and
     * exposes them to observers.
     */
    override fun onError(aOnError: APIOnError) {
        apiError.value = aOnError
    }

    /**
     * The handler gets the localized V2 permission settings, or null if that block is absent.
     * Errors are not forwarded.
     */
    fun getAntiProtectionPermissionSetting(aIDataHandler: IDataHandler) {
        antiSpamRepository.getAntiProtectionPermissionSetting(
            1002,
            object : IResponseHandler {
                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    if (aResults == null) return
                    val setting = (aResults as AntiProtectionPermissionSetting)
                    val data = if (mApplication.activity?.mLanguageId == "en")
                        setting.antiSpamPermissionSettingsV2Android?.en
                    else
                        setting.antiSpamPermissionSettingsV2Android?.id
                    aIDataHandler.onDataSuccess(aRequestId, data)
                }

                override fun onError(aOnError: APIOnError) {}
                override fun onCSATSurvey(aSurvey: String) {}
                override fun onSessionExpired(aOnError: APIOnError) {}
            })
    }

    /**
     * Wraps the repository call so the caller always gets exactly one of onDataSuccess or
     * onDataError for each success or error reply.
     */
    fun requestAntiPermission(aContext: Context, aReqId: Int, aRequestBody: String, aIDataHandler: IDataHandler) {
        antiSpamRepository.requestAntiPermission(aReqId,
            aContext,
            aRequestBody,
            object : IResponseHandler {
                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    if (aResults != null) {
                        aIDataHandler.onDataSuccess(aRequestId, aResults)
                    } else {
                        // A success with a null body is turned into an error whose description
                        // comes from a string resource, so the caller can handle it like any other
                        // failure.
                        aIDataHandler.onDataError(
                            APIOnError(
                                statusDesc = aContext.getString(R.string.osww)
                            )
                        )
                    }
                }

                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

                override fun onCSATSurvey(aSurvey: String) {}

                override fun onSessionExpired(aOnError: APIOnError) {}
            })
    }

    /** Loads the WhatsApp success dialog content for the current language */
    fun getAntiProtectionWhatsApp(aIDataHandler: IDataHandler) {
        antiSpamRepository.getAntiProtectionWhatsApp(
            1002,
            object : IResponseHandler {
                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    // A null reply returns without calling the handler.
                    if (aResults == null) return
                    // The cast throws ClassCastException if the repository returns a different
                    // type, because no type check precedes it.
                    val setting = (aResults as AntiProtectionWhatsApp)
                    val data = if (mApplication.activity?.mLanguageId == "en")
                        setting.antispamV2WhatsappSuccess?.en
                    else
                        setting.antispamV2WhatsappSuccess?.id
                    aIDataHandler.onDataSuccess(aRequestId, data)
                }

                override fun onError(aOnError: APIOnError) {}
                override fun onCSATSurvey(aSurvey: String) {}
                override fun onSessionExpired(aOnError: APIOnError) {}
            })
    }
}

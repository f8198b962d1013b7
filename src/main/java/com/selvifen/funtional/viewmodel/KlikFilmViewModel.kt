/*
 * Backs the KlikFilm screens by turning KlikFilmRepository results into data for the UI. The
 * pop-up and quota getters each wrap the repository call in an anonymous IResponseHandler and pass
 * the outcome straight to the caller's IDataHandler. For pop-ups they choose the en or id section
 * of the asset. The terms-and-conditions request instead uses the view model itself as handler, so
 * its result and errors come back through the overridden onSuccess and onError and are published
 * on the two LiveData fields. Request ids are fixed per method: 200 for most, 201 for the
 * non-MyIm3 pop-up and 300 for the consent update.
 */
package com.selvifen.funtional.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.callbacks.IDataHandler
import com.selvifen.dialogs.model.KlikFilmExpiredQuotaObject
import com.selvifen.dialogs.model.KlikFilmLowQuotaObject
import com.selvifen.dialogs.model.KlikFilmQuotaUsageObject
import com.selvifen.dialogs.model.KlikFilmWifiConnectedObject
import com.selvifen.dialogs.model.NonMyIm3Object
import com.selvifen.funtional.repositories.KlikFilmRepository
import com.selvifen.modules.klikfilm.model.KlikFilmTermsAndConditionData
import com.selvifen.modules.klikfilm.model.KlikFilmTermsAndConditionObject
import com.selvifen.modules.klikfilm.model.KlikFilmUserQuotaObject
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel
import org.json.JSONObject

class KlikFilmViewModel(application: Application) : AndroidBaseViewModel(application) {

  private var mRepository = KlikFilmRepository()
  /**
   * Receives errors only from requests that use this view model as handler, which in this class
   * means just the terms request.
   */
  val apiError = MutableLiveData<APIOnError>()
  val termsAndConditionsLivedata = MutableLiveData<KlikFilmTermsAndConditionData>()
  /**
   * Also the id passed by the four pop-up getters and getUserQuota. Those calls use their own
   * handlers, so their results never reach the id check in onSuccess.
   */
  val mTermsAndConditionAPIRId = 200

  fun getWiFiConnectObject(aIDataHandler: IDataHandler) {

    mRepository.getWiFiConnectObject(200, object : IResponseHandler {
      // The cast throws if the asset layer delivers null or another type. Only mLanguageId "en"
      // picks klikFilmWifiData.en; any other value, or a null activity, picks klikFilmWifiData.id.
      // If the chosen section is null, the handler is never called.
      override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        (aResults as KlikFilmWifiConnectedObject).let {

          (if (mApplication.activity?.mLanguageId == "en") {
            it.klikFilmWifiData?.en
          } else {
            it.klikFilmWifiData?.id
          })?.let { result ->

            aIDataHandler.onDataSuccess(aRequestId, result)
          }
        }
      }

      // Failures end here, so the caller's IDataHandler gets no callback on error; the survey and
      // session-expiry callbacks likewise do nothing.
      override fun onError(aOnError: APIOnError) {
      }

      override fun onCSATSurvey(aSurvey: String) {
      }

      override fun onSessionExpired(aOnError: APIOnError) {
      }

    })
  }


  fun getQuotaUsageObject(aIDataHandler: IDataHandler) {

    // Same flow as getWiFiConnectObject, but it reads klikFilmQuotaUsage.
    mRepository.getQuotaUsageObject(200, object : IResponseHandler {
      override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        (aResults as KlikFilmQuotaUsageObject).let {

          (if (mApplication.activity?.mLanguageId == "en") {
            it.klikFilmQuotaUsage?.en
          } else {
            it.klikFilmQuotaUsage?.id
          })?.let { result ->

            aIDataHandler.onDataSuccess(aRequestId, result)
          }
        }
      }

      override fun onError(aOnError: APIOnError) {
      }

      override fun onCSATSurvey(aSurvey: String) {
      }

      override fun onSessionExpired(aOnError: APIOnError) {
      }

    })
  }


  fun getLowQuotaObject(aIDataHandler: IDataHandler) {

    // Same flow as getWiFiConnectObject, but it reads klikFilmLowQuota.
    mRepository.getLowQuotaObject(200, object : IResponseHandler {
      override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        (aResults as KlikFilmLowQuotaObject).let {

          (if (mApplication.activity?.mLanguageId == "en") {
            it.klikFilmLowQuota?.en
          } else {
            it.klikFilmLowQuota?.id
          })?.let { result ->

            aIDataHandler.onDataSuccess(aRequestId, result)
          }
        }
      }

      override fun onError(aOnError: APIOnError) {
      }

      override fun onCSATSurvey(aSurvey: String) {
      }

      override fun onSessionExpired(aOnError: APIOnError) {
      }

    })
  }


  fun getOutOfQuotaObject(aIDataHandler: IDataHandler) {

    // Same flow as getWiFiConnectObject, but it reads klikFilmExpiredQuota from
    // KlikFilmExpiredQuotaObject.
    mRepository.getOutOfQuotaObject(200, object : IResponseHandler {
      override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        (aResults as KlikFilmExpiredQuotaObject).let {

          (if (mApplication.activity?.mLanguageId == "en") {
            it.klikFilmExpiredQuota?.en
          } else {
            it.klikFilmExpiredQuota?.id
          })?.let { result ->

            aIDataHandler.onDataSuccess(aRequestId, result)
          }
        }
      }

      override fun onError(aOnError: APIOnError) {
      }

      override fun onCSATSurvey(aSurvey: String) {
      }

      override fun onSessionExpired(aOnError: APIOnError) {
      }

    })
  }

  fun getUserQuota(aContext: Context, aIDataHandler: IDataHandler) {

    // Sends an empty JSON object as the body. Unlike the pop-up getters, errors are forwarded to
    // onDataError. A reply whose data is null produces no callback at all.
    mRepository.getUserQuota(200, aContext, "{}", object : IResponseHandler {
      override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        (aResults as KlikFilmUserQuotaObject).let {

          it.data?.let { result ->

            aIDataHandler.onDataSuccess(aRequestId, result)
          }
        }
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


  fun getNonMyIm3NetworkObject(aIDataHandler: IDataHandler) {

    // Uses request id 201, unlike the other pop-up getters, and reads the field named
    // monMyIm3Object.
    mRepository.getNonMyIm3NetworkObject(201, object : IResponseHandler {
      override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        (aResults as NonMyIm3Object).let {

          (if (mApplication.activity?.mLanguageId == "en") {
            it.monMyIm3Object?.en
          } else {
            it.monMyIm3Object?.id
          })?.let { result ->

            aIDataHandler.onDataSuccess(aRequestId, result)
          }
        }
      }

      override fun onError(aOnError: APIOnError) {
      }

      override fun onCSATSurvey(aSurvey: String) {
      }

      override fun onSessionExpired(aOnError: APIOnError) {
      }

    })
  }


  fun getTermsAndCondition(aContext: Context) {
    // Passes this view model as handler, so the reply arrives in the onSuccess override below
    // under mTermsAndConditionAPIRId. The body asks for the KLIKFILM_TNC type.
    mRepository.getTermsAndConditions(mTermsAndConditionAPIRId,
      aContext,
      "{\"type\":\"KLIKFILM_TNC\"}",
      this)
  }


  fun updateContentConsent(aContext: Context, apiKeyValue: String, aIDataHandler: IDataHandler) {

    // JSONObject.quote wraps the key in quotes and escapes any quote or backslash inside it, which
    // keeps the body valid JSON. Consent is always sent as the string "true", not a JSON boolean.
    val jsonObject = "{\n" +
            "  \"key\": ${JSONObject.quote(apiKeyValue)},\n" +
            "  \"consent\": \"${true}\"\n" +
            "}"
    mRepository.updateUserConsent(300, aContext, jsonObject, object : IResponseHandler {
      override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // The reply is not inspected; success is reported with the fixed id 300 and the marker
        // string "S" rather than with aRequestId.
        aIDataHandler.onDataSuccess(300, "S")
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

  /**
   * Handles the terms and conditions response.
   *
   * @param aRequestId      Api request id
   * @param aResults        Response data as an object
   * @param isCachedData    Whether the response comes from cached data
   */
  override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
    // Only the terms request is handled, and any other id reaching this handler is ignored.
    // Assigning value uses LiveData.setValue, which must run on the main thread.
    if (aRequestId == mTermsAndConditionAPIRId) {
      termsAndConditionsLivedata.value = (aResults as KlikFilmTermsAndConditionObject).data
    }
  }

  /**
   * Publishes the request error.
   *
   * @param aOnError the error of the failed request
   */
  override fun onError(aOnError: APIOnError) {
    // Also set through setValue, so this must run on the main thread too. An observer sees only
    // the most recent error held by the LiveData.
    apiError.value = aOnError
  }


}

package com.selvifen.analytics

import android.content.Context

import com.selvifen.common.GlobalSettings

/*
    Below repeating user journeys stages are to be logged as 1 time event, and field will not be updated if stage is being repeated,
    i.e. filed will retain of its first event sent
 */
class AppUserJourneyAnalytics {

    var mJourneyBlocker: String = ""
    var mAppAnalyticRepository: AppAnalyticRepository? = AppAnalyticRepository()

    fun logUserJourneyStage(aContext: Context?, aStage: String) {
        aContext?.let {

            if (GlobalSettings.getInstance(aContext).isFeatureDisabled("AppUserJourneyAnalytics")) {
                return
            }

            // A stage is sent only the first time it is seen until clear() empties the record. The
            // feature check comes first, so stages are not recorded while the feature is disabled.
            if ("$mJourneyBlocker#".contains("#$aStage#")) {
                return //stop sending this journey, as only 1st time is valid
            }
            // Stages are kept in one '#'-joined string, e.g. "#A#B" after stages A and B.
            mJourneyBlocker += "#$aStage"

            if (mAppAnalyticRepository == null) {
                mAppAnalyticRepository = AppAnalyticRepository()
            }
            mAppAnalyticRepository?.updateUserJourneyStage(aContext, aStage)
        }
    }

    /**
     * After this, every stage can be sent once more.
     */
    fun clear() {
        mJourneyBlocker = ""
    }

    companion object {

        private var instance: AppUserJourneyAnalytics? = null
        fun getAnalyticsInstance(): AppUserJourneyAnalytics {
            if (instance == null) {
                instance = AppUserJourneyAnalytics()
            }
            return instance as AppUserJourneyAnalytics
        }
    }
}

package com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.dataclass.LatestUpdateContentDetail
import com.selvifen.dataclass.LatestUpdateData
import com.selvifen.dataclass.NativeContentDataObject
import com.selvifen.dataclass.PartnerContentData
import com.selvifen.dataclass.PartnerContentObject
import com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail.repositories.PodcastDetailsRepository
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel

/**
 * A partner's content: its TV, movie and series lists ([partnerObject], the partner details page)
 * and one list of its items ([partnersObject], the "see more" page). Both URLs are paths under the
 * domain, as the partner modules give them. Also a latest update's content ([latestUpdate], the latest update
 * details page).
 */
class PodcastDetailViewModel(application: Application) : AndroidBaseViewModel(application) {
    private val mRepository = PodcastDetailsRepository()
    val apiError = MutableLiveData<APIOnError>()
    val partnerObject = MutableLiveData<PartnerContentData?>()
    val partnersObject = MutableLiveData<NativeContentDataObject?>()
    private val mPartnerDetailsRId = 1
    private val mParticularPartnerRId = 2
    val latestUpdate = MutableLiveData<LatestUpdateData?>()
    private val mLatestUpdateRId = 3

    fun getPartnerDetails(aContext: Context, aUrl: String?) {
        mRepository.getPartnerDetails(aContext, mPartnerDetailsRId, aUrl ?: "", this)
    }

    fun getParticularPartnerDetails(aContext: Context, aUrl: String?) {
        mRepository.getParticularPartnerDetails(aContext, mParticularPartnerRId, aUrl ?: "", this)
    }

    fun getLatestUpdateDetails(aContext: Context, aUrl: String) {
        mRepository.getMyIm3WorldLatestUpdateDetails(aContext, mLatestUpdateRId, aUrl, this)
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        when (aRequestId) {
            mPartnerDetailsRId -> partnerObject.value = (aResults as PartnerContentObject).data
            mParticularPartnerRId -> partnersObject.value = aResults as NativeContentDataObject
            mLatestUpdateRId -> latestUpdate.value = (aResults as LatestUpdateContentDetail).data
        }
    }

    override fun onError(aOnError: APIOnError) {
        apiError.value = aOnError
    }
}

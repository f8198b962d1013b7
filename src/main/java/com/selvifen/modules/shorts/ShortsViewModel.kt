package com.selvifen.modules.shorts

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.selvifen.dataclass.ShortData
import com.selvifen.dataclass.ShortsList
import com.selvifen.dataclass.VideoShort
import com.selvifen.modules.shorts.repository.ShortsRepository
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel

import org.json.JSONObject

class ShortsViewModel(application: Application) : AndroidBaseViewModel(application) {
    private var mRepository: ShortsRepository = ShortsRepository()
    val apiError: MutableLiveData<APIOnError> = MutableLiveData()
    /**
     * onSuccess matches results by this id, so the request must pass the same value.
     */
    val mShortsAPIRId = 1
    val mShortsList: MutableLiveData<ShortsList> = MutableLiveData()
    var hashTagList = arrayListOf<ShortData>()

    var previousVideoPosition = 0
    val clickedOnBack = MutableLiveData<Boolean>()

    /**
     * Requests the shorts for a hashtag page without showing progress.
     */
    fun requestGetHashTagList(aContext: Context, page: String, tag: String) {
        val body = JSONObject().put("page", page).put("tag", tag).toString()
        mRepository.getHashTagDetails(mShortsAPIRId, aContext, body, false, this)
    }

    /**
     * Called when an API call succeeds.
     * @param aRequestId identifies which request the result belongs to
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        when (aRequestId) {
            mShortsAPIRId -> {
                // Any other result type throws ClassCastException here, since the cast is
                // unchecked.
                val response = aResults as VideoShort
                // Active observers receive the real list immediately, before the placeholder below
                // replaces it.
                mShortsList.value = response.data
                // Follow the real list with a placeholder marked "ignore"
                mShortsList.value = ShortsList(0, "ignore", 0, response.data.totalVideo, null)
            }
        }
    }

    /**
     * Called when an API call fails; the error is published and then cleared.
     * @see APIOnError
     */
    override fun onError(aOnError: APIOnError) {
        // Setting the value notifies active observers synchronously; clearing it right after stops
        // a later observer from receiving the same error again.
        apiError.value = aOnError
        apiError.value = null
    }

}

package com.selvifen.modules.lifestyle.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.common.StaticModuleTemplateHelper
import com.selvifen.dataclass.APIObject
import com.selvifen.dataclass.SlotContentObject
import com.selvifen.modules.lifestyle.repositories.LifestylePartnerRepository
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel
import org.json.JSONObject

/**
 * The lifestyle partner page (LifestylePartnerDetailFragment): the partner's content, read as the
 * slots of a podcast page or the lists of a movies page, and the page's banners.
 */
class LifestylePartnerViewModel(application: Application) : AndroidBaseViewModel(application) {
    private val mRepository = LifestylePartnerRepository()
    private val mPartnerRId = 1
    private val mBannerRId = 2
    val mPartnerApiReponse = MutableLiveData<Any?>()
    val apiError = MutableLiveData<APIOnError>()

    /** The partner content at [aPartnerUrl] (a path under the domain) for the page [aPageName]. */
    fun getPartnerData(aContext: Context, aPartnerUrl: String?, aPageName: String) {
        val cls = if (aPageName.uppercase() == StaticModuleTemplateHelper.StaticModulePageName.PODCAST.page) {
            SlotContentObject::class.java
        } else {
            APIObject::class.java
        }
        mRepository.getPartnerData(mPartnerRId, aContext, "{}", this, aPartnerUrl ?: "", cls)
    }

    /**
     * Asks the banner service (getBanner) for the banner [aBannerId] of the page; the page draws its
     * banner section from the featured items of its content, so the answer is not kept.
     */
    fun getBannerData(aContext: Context, aBannerId: Int) {
        mRepository.getBannerData(
            mBannerRId, aContext, JSONObject().put("bannerid", aBannerId).toString(), this,
            APIObject::class.java
        )
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        when (aRequestId) {
            mPartnerRId -> mPartnerApiReponse.value = aResults
        }
    }

    override fun onError(aOnError: APIOnError) {
        apiError.value = aOnError
    }
}

/*
 * Builds and sends content requests for the podcast detail and related lifestyle screens, and also
 * requests two named page assets. Each network method creates a new ApiService tied to the
 * caller's IResponseHandler and calls disableProgress. It then hands initRequest a request id, a
 * URL, an empty JSON body "{}" and the class the response is parsed into. Results reach the caller
 * only through that handler, tagged with the request id it passed, so one handler can serve
 * several calls as long as their ids differ. The repository keeps no state between calls.
 */
package com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail.repositories

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.selvifen.dataclass.BannersObject
import com.selvifen.dataclass.LatestUpdateContentDetail
import com.selvifen.dataclass.NativeContentDataObject
import com.selvifen.dataclass.PartnerContentObject
import com.selvifen.datamodels.FavouriteNoDataObject
import com.selvifen.datamodels.PlayBlackSpeedObject
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail.model.PodcastObject
import com.selvifen.modules.lifestyle.model.MyTVLsHomeObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings
import com.selvifen.utils.TraceUtils

@StabilityInferred(parameters = 0)
class PodcastDetailsRepository : BaseRepository() {

    fun getPodCastDetail(
        aContext: Context,
        aRequestId: Int,
        mItemId: Int,
        mCatId: String,
        aResponseCallback: IResponseHandler
    ) {
        val mApiService = ApiService(aContext, aResponseCallback)
        mApiService.disableProgress()
        // Inside run, this is aRequestId, so the caller's request id is what initRequest receives
        // as its first argument.
        aRequestId.run {
            // The itemid and catid parts are appended right after the "getPodcast" setting with no
            // separator added, so that setting must already end in "?" or "&". For example,
            // mItemId 42 and mCatId "7" give that value followed by "itemid=42&catid=7".
            mApiService.initRequest(
                this,
                AppSettings.instance.getPropertyValue("getPodcast") + "itemid=" + mItemId + "&catid=" + mCatId,
                "{}",
                PodcastObject::class.java,
                ""
            )
        }
    }

    fun getCategoryList(
        aContext: Context,
        aRequestId: Int,
        mUrl : String,
        aResponseCallback: IResponseHandler
    ) {
        val mApiService = ApiService(aContext, aResponseCallback)
        mApiService.disableProgress()
        aRequestId.run {
            // mUrl is appended directly to the "domain" setting, so any slash between host and
            // path must come from one of the two strings.
            val mResponseUrl = AppSettings.instance.getPropertyValue("domain") + mUrl
            TraceUtils.logE("podcast", "podcastrepo: getCate: $mResponseUrl")
            // The response is parsed as PodcastObject, the same type getPartnerDetailsApi uses for
            // its otherwise identical request.
            mApiService.initRequest(
                this,
                mResponseUrl,
                "{}",
                PodcastObject::class.java,
                ""
            )
        }
    }
    fun getPartnerDetailsApi(
        aContext: Context,
        aRequestId: Int,
        mUrl : String,
        aResponseCallback: IResponseHandler
    ) {
        val mApiService = ApiService(aContext, aResponseCallback)
        mApiService.disableProgress()
        aRequestId.run {
            val mResponseUrl = AppSettings.instance.getPropertyValue("domain") + mUrl
            TraceUtils.logE("podcast", "podcastrepo: getCate: $mResponseUrl")
            mApiService.initRequest(
                this,
                mResponseUrl,
                "{}",
                PodcastObject::class.java,
                ""
            )
        }
    }
    fun getPartnerDetails(
        aContext: Context,
        aRequestId: Int,
        mUrl : String,
        aResponseCallback: IResponseHandler
    ) {
        val mApiService = ApiService(aContext, aResponseCallback)
        mApiService.disableProgress()
        aRequestId.run {
            val mResponseUrl = AppSettings.instance.getPropertyValue("domain") + mUrl
            TraceUtils.logE("podcast", "podcastrepo: getCate: $mResponseUrl")
            // URL building matches getCategoryList, but the response type is PartnerContentObject.
            mApiService.initRequest(
                this,
                mResponseUrl,
                "{}",
                PartnerContentObject::class.java,
                ""
            )
        }
    }

    fun getParticularPartnerDetails(
        aContext: Context,
        aRequestId: Int,
        mUrl : String,
        aResponseCallback: IResponseHandler
    ) {
        val mApiService = ApiService(aContext, aResponseCallback)
        mApiService.disableProgress()
        aRequestId.run {
            val mResponseUrl = AppSettings.instance.getPropertyValue("domain") + mUrl
            TraceUtils.logE("podcast", "podcastrepo: getCate: $mResponseUrl")
            // The response is parsed into NativeContentDataObject, as in getNewsCategoryList,
            // which differs only in writing no trace log line.
            mApiService.initRequest(
                this,
                mResponseUrl,
                "{}",
                NativeContentDataObject::class.java,
                ""
            )
        }
    }

    fun getMyTvLsHomeDetails(
        aContext: Context,
        aRequestId: Int,
        mUrl: String,
        mSourceId: Int,
        aResponseCallback: IResponseHandler
    ) {
        val mApiService = ApiService(aContext, aResponseCallback)
        mApiService.disableProgress()
        aRequestId.run {
            val mResponseUrl = AppSettings.instance.getPropertyValue("domain") + mUrl
            // The URL comes from the domain setting and mUrl alone, and the response is parsed
            // into MyTVLsHomeObject without a trace log line.
            mApiService.initRequest(
                this,
                mResponseUrl,
                "{}",
                MyTVLsHomeObject::class.java,
                ""
            )
        }
    }


    fun getMyIm3WorldLatestUpdateDetails(
        aContext: Context,
        aRequestId: Int,
        mUrl : String,
        aResponseCallback: IResponseHandler
    ) {
        val mApiService = ApiService(aContext, aResponseCallback)
        mApiService.disableProgress()
        aRequestId.run {
            val mResponseUrl = AppSettings.instance.getPropertyValue("domain") + mUrl
            TraceUtils.logE("podcast", "podcastrepo: getCate: $mResponseUrl")
            // This is the same domain-plus-path request, parsed into LatestUpdateContentDetail.
            mApiService.initRequest(
                this,
                mResponseUrl,
                "{}",
                LatestUpdateContentDetail::class.java,
                ""
            )
        }
    }

    fun getNewsCategoryList(
        aContext: Context,
        aRequestId: Int,
        mUrl : String,
        aResponseCallback: IResponseHandler
    ) {
        val mApiService = ApiService(aContext, aResponseCallback)
        mApiService.disableProgress()
        aRequestId.run {
            val mResponseUrl = AppSettings.instance.getPropertyValue("domain") + mUrl
            mApiService.initRequest(
                this,
                mResponseUrl,
                "{}",
                NativeContentDataObject::class.java,
                ""
            )
        }
    }

    fun showEmptyData(
        aRequestId: Int,
        aResponseCallback: IResponseHandler
    ) {
        // No ApiService is created here: the asset "nodata.json" is requested from
        // DynamicAssetsManager with aRequestId, the handler and FavouriteNoDataObject as the
        // target class.
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "nodata.json",
            aResponseCallback,
            FavouriteNoDataObject::class.java
        )
    }

    fun getPlayBackSpeedDialog(
        aRequestId: Int,
        aResponseCallback: IResponseHandler
    ) {
        // This works like showEmptyData, but with the asset "popup.json" and PlayBlackSpeedObject
        // as the target class.
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "popup.json",
            aResponseCallback,
            PlayBlackSpeedObject::class.java
        )
    }
    fun getBanners(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val mApiService = ApiService(aContext, aResponseCallback)
        mApiService.disableProgress()
        // Unlike the other requests, this one passes the literal "getKiosBanners" where the others
        // pass a full URL read from AppSettings. It also sends the caller's aRequestBody instead
        // of "{}", and passes the request id directly rather than through run.
        mApiService.initRequest(
            aRequestId,
                "getKiosBanners",
                aRequestBody,
                BannersObject::class.java,
                ""
            )
    }
}

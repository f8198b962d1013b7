/*
 * Shows one promotional banner: the first BannerInfo of the first group in the template's
 * BannersObject is loaded as an image under an optional title, with a shimmer shown until loading
 * ends. Tapping the image or the title opens the banner's link when the network is available. An
 * image tap also posts a usage log through ApiService, and this class receives the result as its
 * IResponseHandler. bindData sets mGroupId and callLogApi reads it. Nothing is added to the
 * container when the data, the group list or its banner list is null or empty.
 */
package com.selvifen.uitemplates.adspromotion

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersObject
import com.selvifen.dataclass.CommonObject
import com.selvifen.dataclass.Metadata
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.network.ApiService
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.TemplatesManager
import com.selvifen.uitemplates.databinding.ItemAdsPromotionTemplateBinding
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.TraceUtils

class AdsPromotionTemplate(aContext: Context) : BaseTemplate(), IResponseHandler {
    /**
     * Group id of the first banner group, -1 until bindData finds a group; sent as groupid in the
     * log body.
     */
    private var mGroupId = -1
    /**
     * Request id given to ApiService for the log call; onSuccess doesn't check it.
     */
    private val mFeedBackApiRequestId: Int = 1
    private val mContext: Context

    init {
        mContext = aContext
    }

    fun bindData(llContainer: LinearLayout) {
        val templateData = templateData
        if (templateData != null && templateData.data != null) {
            val list = (templateData.data as BannersObject).data
            if (list.isNotEmpty()) {
                // Only index 0 is used, both from the group list and from its bannerInfo list;
                // later entries are ignored.
                mGroupId = list[0].groupId
                val bannerInfoList: List<BannerInfo>? = list[0].bannerInfo
                if (bannerInfoList != null && bannerInfoList.isNotEmpty()) {
                    val binding =
                        ItemAdsPromotionTemplateBinding.inflate(LayoutInflater.from(mContext))
                    val metadata: Metadata? = templateData.metadata
                    if (metadata != null) {
                        val metaObject = getMetaObject(metadata)
                        if (metaObject != null) {
                            binding.tvAdsPromotionTitle.text = metaObject.title
                        }
                    }

                    // The link is opened only when checkForTemplateEditMode returns false and the
                    // network is available; unlike an image tap, a title tap sends no log.
                    binding.tvAdsPromotionTitle.setOnClickListener {
                        if (!TemplatesManager.Companion.getInstance(mContext)!!
                                .checkForTemplateEditMode(
                                    templateData,
                                    llContainer,
                                    binding.root
                                )
                        ) {
                            // mContext must be a BaseActivity, or the cast throws.
                            if ((mContext as BaseActivity?)!!.isNetworkAvailable()) {
                                mContext.launchContentScreen(bannerInfoList[0].link

                                )
                            }
                        }
                    }

                    binding.ivAds.setOnClickListener {
                        if ((mContext as BaseActivity?)!!.isNetworkAvailable()) {
                            mContext.launchContentScreen(bannerInfoList[0].link
                            )
                        }

                        // Runs on every image tap, even when the network check fails and no link
                        // is opened; the 1 becomes the status field of the log.
                        callLogApi(templateData, bannerInfoList[0], 1)
                    }
                    AppImageUtils().loadImageResource(
                        mContext,
                        binding.ivAds,
                        bannerInfoList[0].src,

                        object : RequestListener<Drawable?> {
                            // The shimmer is stopped but stays visible; returning false lets Glide
                            // still pass the failure on to the target.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>?,
                                isFirstResource: Boolean,
                            ): Boolean {
                                if (e != null) {
                                    TraceUtils.logException(e)
                                }
                                binding.shimmerView.stopShimmer()
                                return false
                            }

                            // Returning false lets Glide set the drawable on ivAds as usual after
                            // the shimmer is hidden.
                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable?>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean,
                            ): Boolean {
                                binding.shimmerView.stopShimmer()
                                binding.shimmerView.visibility = View.GONE
                                return false
                            }
                        }
                    )


                    positionTheView(
                        llContainer,
                        templateData.positionId,
                        binding.root
                    )
                }

            }


        }

    }

    private fun callLogApi(aTemplateData: TemplateData, aBannerInfo: BannerInfo, event: Int) {
        // Builds the JSON by string concatenation: with mGroupId 7, bannerId 12, event 1,
        // screenName home and moduleId 3 it gives
        // {"groupid":"7","bannerid":"12","status":1,"pagename":"home","moduleid":3}, with groupid
        // and bannerid quoted as strings and status and moduleid left bare.
        val bodyParams =
            "{\"groupid\":\"" + mGroupId + "\"," + "\"bannerid\":\"" + aBannerInfo.bannerId + "\"" + ",\"status\":" + event + "," + "\"pagename\":" + "\"" + screenName + "\"" + ",\"moduleid\":" + aTemplateData.moduleId + "}"

        // A new ApiService is made for each log call, with this template as its response handler.
        val apiService = ApiService(
            mContext, this
        )
        apiService.disableProgress()
        // The body goes to adsByUserLog and the reply is parsed as CommonObject; the outcome only
        // reaches the log through onSuccess or onError.
        apiService.initRequest(
            mFeedBackApiRequestId, "adsByUserLog", bodyParams,
            CommonObject::class.java, ""
        )
    }

    override fun onCSATSurvey(aSurvey: String) {
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // Only logs the response; neither aRequestId nor isCachedData is checked.
        TraceUtils.logE("banners/adsbannerlogs", aResults.toString())
    }

    override fun onError(aOnError: APIOnError) {
        TraceUtils.logE("banners/adsbannerlogs", aOnError.toString())
    }

    override fun onSessionExpired(aOnError: APIOnError) {
    }


}

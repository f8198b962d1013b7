/*
 * Shows one promotion banner inside a LinearLayout: the first banner of the first group in the
 * template's BannersObject. Tapping the title dismisses the banner and tapping the image opens it.
 * Each tap calls logEvent and also sends an adsByUserLog request through ApiService, with status 0
 * for dismiss and 1 for open. The class passes itself as that request's response handler, but all
 * four callbacks are empty, so results and errors change nothing here. mGroupId is written by
 * bindData and read by callLogApi when a click builds the request body.
 */
package com.selvifen.templates.adspromotion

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
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.network.ApiService
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.ItemAdsPromotionTemplateBinding
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R

/**
 *
 * The AdsPromotionTemplate class is responsible for binding data to the Ads Promotion template view.
 * It inflates the template layout and sets the necessary data such as the title, image, and click listeners.
 * It also handles click events for logging and displaying a toast message.
 *
 * */
class AdsPromotionTemplate(aContext: Context) : BaseTemplate(), IResponseHandler {

    private var mContext: Context = aContext
    /**
     * Holds -1 until bindData finds a non-empty group list.
     */
    private var mGroupId: Int = -1
    /**
     * This is the request id passed with every log request, and it is never changed.
     */
    private var mFeedBackApiRequestId: Int = 1

    fun bindData(llContainer: LinearLayout) {
        val templateData = templateData ?: return
        // A null data object ends binding before any view exists.
        val bannersObject = templateData.data as BannersObject? ?: return
        val mListResponse = bannersObject.data
        if (mListResponse.isNullOrEmpty()) {
            return
        }
        // Only the first group is used; any other groups in the list are ignored.
        mGroupId = mListResponse[0].groupId
        val bannerInfo = mListResponse[0].bannerInfo

        if (bannerInfo.isNullOrEmpty()) {
            return
        }

        val binding =
            ItemAdsPromotionTemplateBinding.inflate(LayoutInflater.from(mContext))

        // Without metadata, the title keeps whatever text the layout defines.
        val metaObject = templateData.metadata?.let { getMetaObject(it) }
        metaObject?.let {
            binding.tvAdsPromotionTitle.text = it.title;
        }

        // The title acts as a close control. It logs click_close, sends status 0, removes this
        // banner and shows a confirmation toast.
        binding.tvAdsPromotionTitle.setOnClickListener {
            logEvent(
                "click_close", "ads special promotions", 1, 1,
                bannerInfo[0].url, bannerInfo[0].title, bannerInfo[0]
            )
            callLogApi(templateData, bannerInfo[0], 0)


            // The view is removed by reference, so other views in the same container stay in
            // place.
            llContainer.removeView(binding.root);

            (mContext as BaseActivity).showCustomToastWithBottomMargin(
                mContext.getString(R.string.addismissed),
                R.drawable.ic_check,
                com.selvifen.common.R.dimen._15dp,
                R.color.light_green,
                R.color.green_105B53
            )

        }

        // The item listener is notified first, then the status 1 log request is sent, then the
        // analytics event is recorded.
        binding.ivAds.setOnClickListener {
            mItemClickListener?.onItemClick(binding.root, 0, bannerInfo[0])
            callLogApi(templateData, bannerInfo[0], 1)

            logEvent(
                "click_banner", "ads special promotions", 1, 1,
                bannerInfo[0].url, bannerInfo[0].title, bannerInfo[0]
            )
        }

        // Both callbacks return false, so Glide still applies the loaded drawable or its failure
        // handling to ivAds itself.
        AppImageUtils().loadImageResource(
            mContext, binding.ivAds,
            bannerInfo[0].src,
            object : RequestListener<Drawable> {

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    e?.let { TraceUtils.logException(it) }
                    // On failure the shimmer stops but stays visible, unlike the success path,
                    // which hides it.
                    binding.shimmerView.stopShimmer()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.shimmerView.let {
                        it.stopShimmer()
                        it.visibility = View.GONE
                    }
                    return false
                }
            }
        )
        // The tag ties the view to its module, and positionId is handed to positionTheView for
        // placement in the container.
        binding.root.tag = templateData.moduleUniqueId
        positionTheView(llContainer, templateData.positionId, binding.root);
    }

    private fun callLogApi(
        templateData: TemplateData, bannerInfo: BannerInfo, status: Int
    ) {
        // The body is JSON built by string interpolation. For example, groupId 4, bannerId b7,
        // status 1, page home and moduleId 12 give
        // {"groupid":"4","bannerid":"b7","status":1,"pagename":"home","moduleid":12}. Here groupid
        // and bannerid are quoted strings, while status and moduleid are bare values.
        val bannerObjectId =
            "{\"groupid\":\"$mGroupId\",\"bannerid\":\"${bannerInfo.bannerId}\",\"status\":$status,\"pagename\":\"${getScreenName()}\",\"moduleid\":${templateData.moduleId}}"
        val baseServiceCall = ApiService(mContext, this)
        baseServiceCall.disableProgress()
        baseServiceCall.initRequest(
            mFeedBackApiRequestId,
            "adsByUserLog",
            bannerObjectId,
            CommonObject::class.java,
            ""
        )
    }

    /**
     * Responses to the log request are ignored.
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {

    }

    override fun onError(aOnError: APIOnError) {

    }

    override fun onSessionExpired(aOnError: APIOnError) {

    }

    override fun onCSATSurvey(aSurvey: String) {

    }
}

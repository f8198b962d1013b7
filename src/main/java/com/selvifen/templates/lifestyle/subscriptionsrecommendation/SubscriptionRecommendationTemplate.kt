/*
 * Builds a subscription recommendation section from the template data and inserts it into a
 * container. bindData applies the title, description and see-all link from the metadata, then
 * splits the banner list. The first banner becomes a clickable header image, the last a see-more
 * image, and the rest feed SubscriptionRecommendationAdapter. Clicks go to mItemClickListener as a
 * DeeplinkObject built from a URL and the metadata webTitle, except list clicks outside
 * LIFESTYLE_SUBSCRIPTION, which pass the item itself. The banner list is shortened in place, so
 * the data loses its first and last banners.
 */
package com.selvifen.templates.lifestyle.subscriptionsrecommendation

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.ModulesConstants
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.SubscriptionRecommendationTemplateBinding
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.TraceUtils
import com.facebook.shimmer.ShimmerFrameLayout

class SubscriptionRecommendationTemplate(aContext: Context) : BaseTemplate() {

    private var mContext: Context = aContext

    /**
     * Adds nothing to the container when template data, banners data or the banner list is
     * missing, or the list has fewer than two banners.
     */
    fun bindData(llContainer: LinearLayout) {

        val templateData = getTemplateData() ?: return
        // data must be null or a BannersData: null returns early, and any other type throws
        // ClassCastException.
        val bannersData: BannersData = templateData.data as BannersData? ?: return
        val bannerInfoList = bannersData.bannerInfo ?: return
        if (bannerInfoList.size >= 2) {
            val binding =
                SubscriptionRecommendationTemplateBinding.inflate(LayoutInflater.from(mContext))

            // Without metadata, webTitle stays null and every click sends an empty title.
            var webTitle: String? = null

            val metaData = templateData.metadata
            if (metaData != null) {
                val metaAttribute: MetaAttributes? = getMetaObject(metaData)

                // With no meta attributes, the header texts and the see-all view keep whatever the
                // layout gives them.
                metaAttribute?.let {
                    webTitle = it.webTitle
                    binding.tvHeaderTitle.text = it.title
                    binding.tvTitle.text = it.description
                    setSeeAll(binding, it)
                }
            }

            // First banner is the header image, last one the "see more" image; the rest go to the list
            val bannerInfo = bannerInfoList as ArrayList<BannerInfo>
            // The cast requires an ArrayList, and both removals change the list held by
            // bannersData.
            val banner = bannerInfo.removeAt(0)
            // bannerInfoList is the same list, so its size is already one smaller here. With 5
            // banners, index 0 becomes the header, original index 4 the see-more image, and 3 stay
            // for the list. Fewer than two banners never reach here.
            val bannerSeeMore = bannerInfo.removeAt(bannerInfoList.size - 1)
            // The header image has a shimmer, but the see-more image passes null, so its load
            // touches no shimmer.
            getImages(binding.shimmerViewIcon, banner.src, binding.ivSubRecommend)
            val mClickListener = View.OnClickListener {
                // A header click always reports position 0 with the header banner's URL.
                mItemClickListener?.onItemClick(it, 0, DeeplinkObject(banner.url, webTitle ?: ""))
            }

            binding.ivSubRecommend.setOnClickListener(mClickListener)
            getImages(null, bannerSeeMore.src, binding.ivSubRecommendSeeMore)
            val adapter = SubscriptionRecommendationAdapter<BannerInfo>(mContext)
            // The adapter gets the already trimmed list, so adapter position p is original index p
            // + 1; with 5 banners, position 2 is original index 3.
            adapter.setItems(bannerInfo)
            binding.rvSubRecommend.adapter =adapter
            // This must be set before rows are created, because the adapter reads the listener in
            // onCreateViewHolder.
            adapter.setOnClickListener { aView ->

                val position = binding.rvSubRecommend.getChildAdapterPosition(aView)
                // A row that is no longer bound to an adapter position gives NO_POSITION (-1), and
                // that click is ignored.
                if (position < 0) return@setOnClickListener
                // position indexes the trimmed list, so it can equal the 0 that the header click
                // also reports.
                if (templateData.moduleId == ModulesConstants.LIFESTYLE_SUBSCRIPTION) {
                    mItemClickListener?.onItemClick(
                        aView,
                        position,
                        DeeplinkObject(
                            (adapter.getItems()[position] as BannerInfo).url,
                            webTitle ?: ""
                        )
                    )
                } else {
                    mItemClickListener?.onItemClick(
                        aView,
                        position,
                        adapter.getItems()[position]
                    )
                }

            }
            binding.rvSubRecommend.adapter = adapter
            binding.root.tag = templateData.moduleUniqueId
            positionTheView(llContainer, templateData.positionId, binding.root)
        }
    }

    /**
     * Loads aImageUrl into aImageView without the space escaping that the adapter applies. When a
     * shimmer is given, success stops and hides it and failure only stops it; a failure's
     * exception is logged either way.
     */
    private fun getImages(shimmerFrameLayout: ShimmerFrameLayout?,aImageUrl:String,aImageView:AppCompatImageView){
        AppImageUtils().loadImageResource(
            mContext,
            aImageView,
            aImageUrl,
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean,
                ): Boolean {

                    if (e != null) {
                        TraceUtils.logException(e)
                    }
                    shimmerFrameLayout?.stopShimmer()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {

                    shimmerFrameLayout?.stopShimmer()
                    shimmerFrameLayout?.visibility = View.GONE
                    return false
                }
            }
        )
    }
    /**
     * The see-all view is shown only when moreTitle is non-empty; otherwise its visibility is left
     * as it was. Its click does nothing without moreURL, reports position 0, and takes the title
     * from metaAttributes.webTitle directly.
     */
    private fun setSeeAll(
        binding: SubscriptionRecommendationTemplateBinding,
        metaAttributes: MetaAttributes,
    ) {

        if (metaAttributes.moreTitle.isNullOrEmpty()) return

        binding.tvSeeAll.visibility = View.VISIBLE
        binding.tvSeeAll.text = metaAttributes.moreTitle
        binding.tvSeeAll.setOnClickListener {
            metaAttributes.moreURL?.let { it1 ->
                mItemClickListener?.onItemClick(
                    it,
                    0,
                    DeeplinkObject(it1, metaAttributes.webTitle ?: "")
                )
            }
        }
    }
}

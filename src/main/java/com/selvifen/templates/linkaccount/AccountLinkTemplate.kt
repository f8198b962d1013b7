/*
 * Builds the account-link banner view from the template data held by the base template and inserts
 * it into a container. bindData reads the BannersData payload and acts only when it holds at least
 * one banner. It then inflates the layout, fills the title and category image from the metadata,
 * wires a root click to report the first banner, loads that banner's image, logs a screenview
 * event and finally positions the view. Every image load goes through loadImage, whose Glide
 * listener stops the shared shimmer placeholder on success and on failure, but hides it only on
 * success.
 */
package com.selvifen.templates.linkaccount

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
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.ItemAccountLinkTemplateBinding
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R

class AccountLinkTemplate(aContext: Context) : BaseTemplate() {

    private var mContext: Context = aContext

    /**
     * Adds a view only when the template data, its payload and a non-empty banner list are all
     * present; otherwise the container is left untouched, and the payload is cast to BannersData.
     */
    fun bindData(llContainer: LinearLayout) {
        var templateData = getTemplateData()

        if (templateData != null) {
            if (templateData.data != null) {
                var bannersData: BannersData = templateData.data as BannersData
                val bannerInfo = bannersData.bannerInfo

                if (bannerInfo != null && bannerInfo.size > 0) {
                    val binding = ItemAccountLinkTemplateBinding.inflate(
                        LayoutInflater.from(mContext)
                    )
                    // Metadata is optional: without it, or when getMetaObject returns null, the
                    // title and category image keep their layout defaults, but the banner view is
                    // still built and added.
                    var metadata = templateData.metadata
                    if (metadata != null) {
                        val metaObject = getMetaObject(metadata)
                        if (metaObject != null) {
                            metaObject.title?.let { title ->
                                SpannableUtils().setOoredoHeavyBoldTextSpanStyle(
                                    mContext,
                                    binding.tvLinkTitle,
                                    title,
                                    mContext.resources.getString(R.string.hmn),
                                    R.color.red1
                                )
                            }

                            metaObject.categoryImage?.let { categoryImage ->
                                loadImage(
                                    binding,
                                    binding.ivLink,
                                    categoryImage
                                )
                            }
                        }
                    }

                    // Every click reports position 0 and the first banner, however many banners
                    // the list holds; nothing happens while no item click listener is set.
                    binding.root.setOnClickListener {
                        mItemClickListener?.onItemClick(
                            binding.root, 0,
                            bannerInfo[0]
                        )
                    }

                    // Only the first banner's image is shown, and its src is required to be
                    // non-null here.
                    loadImage(
                        binding, binding.ivBenefitPerk,
                        (bannerInfo[0] as BannerInfo).src!!
                    )

                    logEvent(
                        "screenview",
                        "",
                        -1,
                        1,
                        "",
                        "",
                        null
                    )

                    // Positioning comes last, after the content and listeners are set, and uses
                    // the template's positionId.
                    positionTheView(llContainer, templateData.positionId, binding.root)
                }
            }

        }
    }

    /**
     * The category and banner images both report to the same shimmer layout, so whichever load
     * completes first stops it.
     */
    private fun loadImage(
        binding: ItemAccountLinkTemplateBinding,
        ivBanner: AppCompatImageView, url: String
    ) {
        AppImageUtils().loadImageResource(mContext, ivBanner, url,
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the error is traced and the shimmer stops but stays visible;
                    // returning false lets Glide carry on with its normal failure handling.
                    e?.let { TraceUtils.logException(it) }
                    binding.sflBenefitPerk.stopShimmer()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Success stops the shimmer and removes it from the layout; returning false
                    // lets Glide put the drawable into the view itself.
                    binding.sflBenefitPerk.stopShimmer()
                    binding.sflBenefitPerk.setVisibility(View.GONE)
                    return false
                }
            })
    }
}

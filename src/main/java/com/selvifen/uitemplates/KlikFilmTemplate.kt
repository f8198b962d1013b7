/*
 * Builds a tappable banner for a KlikFilm profile and inserts it into a container. bindData checks
 * that the template data holds a whitelisted KlikFilmProfileObject and inflates the banner layout.
 * It then picks the language-specific metadata through getMetaObject, loads the banner image and
 * places the root by positionId. The image listener hides the shimmer placeholder once loading
 * ends. A tap logs a click event and forwards a KlikFilmProfileData to the item click listener.
 */
package com.selvifen.uitemplates

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.databinding.KlikfilmTemplateBinding
import com.selvifen.uitemplates.datamodels.KlikFilmProfileData
import com.selvifen.uitemplates.datamodels.KlikFilmProfileObject
import com.selvifen.utils.JavaUtils

class KlikFilmTemplate(val aContext: Context) : BaseTemplate() {

    fun bindData(llContainer: LinearLayout) {
        getTemplateData()?.let {
            val vData = it.data
            if (vData != null && vData is KlikFilmProfileObject) {
                vData.data?.let { result ->
                    if (result.whitelist) {
                        val mBinding =
                            KlikfilmTemplateBinding.inflate(LayoutInflater.from(aContext))
                        mBinding.ivBanner.apply {
                            // Width and height come from the base values 328 and 88, each passed
                            // through getSizeByViewport with this context.
                            val utils = JavaUtils()
                            layoutParams.width =
                                utils.getSizeByViewport(328, aContext)
                            layoutParams.height =
                                utils.getSizeByViewport(88, aContext)
                        }
                        // The view is only added when the metadata, the localized attributes and a
                        // banner URL all exist; otherwise the inflated binding is dropped.
                        it.metadata?.let { metadata ->
                            getMetaObject(metadata)?.let { mAny ->
                                mAny.banner?.let { vBannerUrl ->
                                    loadTemplateBannerImage(mBinding, vBannerUrl)

                                    //set on click listener
                                    mBinding.ivBanner.setOnClickListener { vWv ->
                                        handleClickAction(
                                            vWv,
                                            result,
                                            mAny,
                                            it.accessControl
                                        )
                                    }

                                    positionTheView(
                                        llContainer,
                                        it.positionId, mBinding.root
                                    )
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    private fun handleClickAction(
        aView: View,
        aKlikFilmProfileData: KlikFilmProfileData,
        aMetaAttributes: MetaAttributes,
        aAccessControl: Int
    ) {

        // Without consent, the next state logged is the literal "consent page". With consent, it
        // is the metadata URL, or empty if that URL is null.
        val targetUrl = if (aKlikFilmProfileData.consent) aMetaAttributes.url ?: "" else {
            "consent page"
        }
        //for logging event
        val mobj = KlikFilmProfileData(
            consent = aKlikFilmProfileData.consent,
            whitelist = aKlikFilmProfileData.whitelist,
            url = aMetaAttributes.url ?: "",
            banner = aMetaAttributes.banner ?: "",
            state = getScreenName(),
            partner = aKlikFilmProfileData.partner
        )

        // Resolves to the eight-argument overload with type 1, order 1 and an empty label. Nothing
        // is logged if the template data or the log listener is unset.
        logEventWithState(mobj.state,"click_content","videos", 1, 1,targetUrl, "",mobj)
        mItemClickListener?.onItemClick(aView, 1, mobj, aAccessControl)
    }

    private fun loadTemplateBannerImage(mBinding: KlikfilmTemplateBinding, aImageUrl: String) {
        AppImageUtils().loadImageResource(
            aContext,
            mBinding.ivBanner,
            aImageUrl,
            object : RequestListener<Drawable> {
                // Returning false here and below lets Glide go on with its default handling of the
                // target. The shimmer is stopped on both failure and success.
                override fun onLoadFailed(
                    aE: GlideException?,
                    aModel: Any,
                    aTarget: Target<Drawable>,
                    aIsFirstResource: Boolean
                ): Boolean {
                    stopShimmer(mBinding)
                    return false
                }

                override fun onResourceReady(
                    aResource: Drawable?,
                    aModel: Any,
                    aTarget: Target<Drawable>,
                    aDataSource: DataSource,
                    aIsFirstResource: Boolean
                ): Boolean {
                    stopShimmer(mBinding)
                    return false
                }

            })

    }

    private fun stopShimmer(mBinding: KlikfilmTemplateBinding) {
        mBinding.shimmerView.apply {
            visibility = View.GONE
            stopShimmer()
        }
    }
}

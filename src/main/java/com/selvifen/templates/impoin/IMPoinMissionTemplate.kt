/*
 * Builds a mission card from the first banner in the template's BannersData and places it in a
 * container. bindData returns early when there is no data or the banner list is empty. Otherwise
 * it inflates the card, sizes it to 328 by 76 viewport units, and wires a tap to an IMPOIN_MISSION
 * deeplink. It then loads the first banner's image while a shimmer runs and passes the root view
 * to positionTheView.
 */
package com.selvifen.templates.impoin

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.dataclass.BannersData
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.ItemImpoinMissionCardRankBinding

@StabilityInferred(parameters = 0)
class IMPoinMissionTemplate(aContext: Context) :
    BaseTemplate() {
    var aContext: Context = aContext

    fun bindData(llContainer: LinearLayout) {
        templateData?.let { item ->
            val data = item.data ?: return@let
            // The cast requires item.data to be a BannersData; any other type throws
            // ClassCastException.
            val list = (data as BannersData).bannerInfo

            // An empty or null list exits the let block, so no card is inflated or positioned.
            if (list.isNullOrEmpty()) return@let

            val itemBenefitListBinding =
                ItemImpoinMissionCardRankBinding.inflate(LayoutInflater.from(aContext))
            // Only the card's width and height are resized; the image keeps the sizes from its
            // layout.
            val SizeF = JavaUtils().getSizeByViewport(328, aContext)

            itemBenefitListBinding.mcvRankIMpoin.layoutParams.apply {
                width = SizeF
                height = JavaUtils().getSizeByViewport(76, aContext)
            }

            // The whole card is the tap target, and it always reports position 0 with a fixed
            // IMPOIN_MISSION deeplink. Unlike the guest join button, no analytics event is logged
            // first.
            itemBenefitListBinding.mcvRankIMpoin.setOnClickListener {
                mItemClickListener?.onItemClick(
                    it,
                    0,
                    DeeplinkObject("IMPOIN_MISSION")
                )
            }

            // Only the first banner's src is read here; the banner's title and description are not
            // shown on this card.
            AppImageUtils().loadImageResource(aContext,itemBenefitListBinding.ivMissionRank,list?.get(0)?.src,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        e?.let { TraceUtils.logException(it) }
                        // A failed load stops the shimmer but leaves it visible; the exception is
                        // only traced.
                        itemBenefitListBinding.sfl1.stopShimmer()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // After a successful load the shimmer is stopped and set to GONE.
                        // Returning false lets Glide still apply the drawable to the target.
                        itemBenefitListBinding.sfl1.apply {
                            stopShimmer()
                            visibility = View.GONE
                        }

                        return false
                    }
                })

            // The card is passed to positionTheView with the item's positionId once its size,
            // click handling and image request are set.
            positionTheView(llContainer, item.positionId, itemBenefitListBinding.root)
        }
    }
}

/*
 * Builds a join card from the first banner in the template's BannersData and places it in a
 * container. bindData inflates the layout, sizes the card and image with getSizeByViewport, fills
 * the title and description, and loads the image while a shimmer runs. It then passes the view to
 * positionTheView. Tapping the join button first logs an event, then forwards an IMPOIN_JOIN
 * deeplink to mItemClickListener.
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
import com.ixranix.bimatri.databinding.TemplateGuestImpoinBinding

@StabilityInferred(parameters = 0)
class GuestIMPoinTemplate(aContext: Context) :
    BaseTemplate() {
         var mContext: Context = aContext

    fun bindData(llContainer: LinearLayout) {
        templateData?.let { item ->

            val data = item.data ?: return@let
            // The cast requires item.data to be a BannersData; any other type throws
            // ClassCastException here.
            val list = (data as BannersData).bannerInfo
            // A null or empty bannerInfo leaves bindData with nothing inflated or added, so the
            // container is left unchanged.
            if (list.isNullOrEmpty()) {
                return
            }

            val guestImpointBinding =
                TemplateGuestImpoinBinding.inflate(LayoutInflater.from(mContext))
            // The event is logged before the click is forwarded, so it is recorded even when
            // mItemClickListener is null.
            guestImpointBinding.btnJoinIMPoin.setOnClickListener {

                logEventWithState(
                    "impoin",
                    "click_btn_primary",
                    "join impoin",
                    -1,
                    1,
                    "Link with im3 popup", guestImpointBinding.btnJoinIMPoin.text.toString(),null
                )
                mItemClickListener?.onItemClick(
                    it,
                    0,
                    DeeplinkObject("IMPOIN_JOIN")
                )
            }

            val mSize = JavaUtils()
            val width = mSize.getSizeByViewport(328, mContext)
            // The card is set to 196 units high and the image to 156, both 328 wide, which leaves
            // 40 units of card height beyond the image.
            val imgWidth = guestImpointBinding.materialCardView6.layoutParams
            imgWidth.width = width
            imgWidth.height = mSize.getSizeByViewport(196, mContext)
            guestImpointBinding.ivIMPoinJoin.layoutParams.apply {
                this.width = mSize.getSizeByViewport(328, mContext)
                height = mSize.getSizeByViewport(156, mContext)
            }
            // Only the first banner is used; any further entries in the list are ignored.
            guestImpointBinding.tvIMPoinJoin.text = list?.get(0)?.title
            guestImpointBinding.tvIMPoinDesc.text = list?.get(0)?.description
            AppImageUtils().loadImageResource(mContext,guestImpointBinding.ivIMPoinJoin,list?.get(0)?.src,
                object : RequestListener<Drawable> {
                    // On failure the shimmer is stopped but stays visible in place of the image.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        e?.let { TraceUtils.logException(it) }
                        guestImpointBinding.sflIcon.stopShimmer()
                        // Returning false lets Glide continue its default handling of the result
                        // instead of treating it as consumed here.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Once the image is ready, the shimmer is stopped and removed from layout
                        // so the image shows through.
                        guestImpointBinding.sflIcon.apply {
                            stopShimmer()
                            visibility = View.GONE
                        }

                        return false
                    }
                })

            // The card is handed to positionTheView with the item's positionId, after all sizing
            // and content are set.
            positionTheView(llContainer, item.positionId, guestImpointBinding.root)
        }
    }
}

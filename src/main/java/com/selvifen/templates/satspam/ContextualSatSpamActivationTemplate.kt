/*
 * Builds a contextual activation card and puts it alone in the given container. bindData sizes the
 * card from viewport-based widths and shows a trimmed title. It runs a shimmer placeholder while
 * the icon loads. Both image callbacks call handleButton, which shows the button and sets the
 * card's white rounded background, so these appear only after a load attempt finishes. A button
 * click logs an event, then either follows the metadata URL as a deeplink or starts activation
 * through AntiProtection.
 */
package com.selvifen.templates.satspam

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.funtional.AntiProtection
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.JavaUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ContextualSatspamActivationTemplateBinding
import com.ixranix.dynamicstrings.AppStrings

class ContextualSatSpamActivationTemplate(
        aContext: Context,
        aSharedViewModel: SharedViewModel?
) : BaseTemplate() {

    private val mContext: Context = aContext
    private val mSharedViewModel: SharedViewModel? = aSharedViewModel

    private val mJavaUtils = JavaUtils()

    fun bindData(llContainer: LinearLayout) {

        val templateData = templateData ?: return

        val metadata = templateData.metadata ?: return


        val template = ContextualSatspamActivationTemplateBinding.inflate(
                LayoutInflater.from(mContext)
        )
        // This returns after the binding is inflated but before it is attached, so a null meta
        // object leaves the container unchanged.
        val metaAttribute = getMetaObject(metadata) ?: return

        // The loading placeholder uses the 192-unit height and the loaded icon uses the 128-unit
        // height, so the card's height changes once the image is ready.
        val templateWidth = JavaUtils().getSizeByViewport(280, mContext)
        val iconHeight = JavaUtils().getSizeByViewport(128, mContext)
        val iconWidthNonLocal = JavaUtils().getSizeByViewport(192, mContext)

        template.llSatSpam.layoutParams.width = templateWidth
        template.clAntiSpam.layoutParams.width = templateWidth

        // A blank or missing title leaves tvTitle at its layout default.
        metaAttribute.title?.trim()?.let { title ->
            if (title.isNotEmpty()) {
                template.tvTitle.text = title
                template.tvTitle.visibility = View.VISIBLE
            }
        }

        template.sflIcon.layoutParams.width = templateWidth
        template.sflIcon.layoutParams.height = iconWidthNonLocal
        // The shimmer runs until an image callback stops it; a null or blank icon URL starts no
        // load, so the shimmer keeps running and handleButton is never called.
        template.sflIcon.startShimmer()

        metaAttribute.icon?.let { iconUrl ->
            if (iconUrl.trim().isNotEmpty()) {
                AppImageUtils().loadImageResource(mContext, template.ivIcon, iconUrl,
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean
                            ): Boolean {
                                // On failure the shimmer stops but the placeholder stays in place
                                // and the icon is not made visible, while the button is still
                                // shown.
                                template.sflIcon.stopShimmer()
                                handleButton(template)
                                // Returning false lets Glide go on with its default handling of
                                // the failed request.
                                return false
                            }

                            override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                            ): Boolean {
                                // The button is revealed before the placeholder is swapped for the
                                // icon; both happen in the same callback.
                                handleButton(template)
                                template.ivIcon.apply {
                                    layoutParams.width = templateWidth
                                    layoutParams.height = iconHeight
                                    visibility = View.VISIBLE
                                }
                                template.sflIcon.run {
                                    stopShimmer()
                                    visibility = View.GONE
                                }
                                // Returning false lets Glide still set the drawable on ivIcon.
                                return false
                            }
                        })
            }
        }

        template.btnActiveSatSpam.text = AppStrings.getInstance().getString(mContext,
                "satspam_activate_now",
                R.string.activatenow
        )

        template.btnActiveSatSpam.setOnClickListener {
            // A missing catId is logged as 1, and a missing title2 as an empty string.
            logEventWithState(
                    screenName, "click_btn_primary", "contextual card",
                    metaAttribute.title2
                            ?: "", "", 2, template.btnActiveSatSpam.text.toString(), metaAttribute.catId?.toInt()
                    ?: 1
            )

            // A missing or blank URL after trimming falls through to in-app activation.
            val url = metaAttribute.url?.trim() ?: ""
            if (url.isNotEmpty()) {
                mItemClickListener?.onItemClick(it, 0, DeeplinkObject(url), 0)
            } else {
                // This cast requires the template to have been created with a BaseActivity
                // context.
                AntiProtection(mContext as BaseActivity).activateSatSpam()
            }
        }

        // Any views already in the container are cleared, so this card replaces them rather than
        // being added beside them.
        llContainer.removeAllViews()
        positionTheView(llContainer, templateData.positionId, template.root)

    }

    /**
     * Shared by both image callbacks, so the button and card background appear whether or not the
     * icon loads.
     */
    private fun handleButton(template: ContextualSatspamActivationTemplateBinding) {
        template.btnActiveSatSpam.visibility = View.VISIBLE
        template.clAntiSpam.background =
                ContextCompat.getDrawable(mContext, R.drawable.bg_solid_white_16_radius)
    }
}

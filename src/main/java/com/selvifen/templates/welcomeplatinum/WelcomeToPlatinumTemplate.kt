/*
 * Builds one welcome banner view from templateData and places it in the given container. bindData
 * inflates the layout and fills in the title, the HTML description and the icon from the object
 * that getMetaObject resolves from metadata. The banner can also turn the activity header white,
 * and it can add top padding for one banner id. The view is positioned even when metadata is
 * missing, and then it carries only its inflated defaults.
 */
package com.selvifen.templates.welcomeplatinum

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.text.HtmlCompat

import com.selvifen.base.BaseActivity
import com.selvifen.common.R
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseTemplate
import com.ixranix.bimatri.databinding.WelcomeToPlatinumTemplateBinding

class WelcomeToPlatinumTemplate(var aContext: Context) : BaseTemplate() {
    fun bindData(llContainer: LinearLayout) {
        templateData?.let {
            val itemView =
                WelcomeToPlatinumTemplateBinding.inflate(LayoutInflater.from(aContext))

            // If metadata is null or getMetaObject returns null, nothing below is bound, but the
            // bare inflated view is still positioned afterwards.
            it.metadata?.let { metaData ->
                getMetaObject(metaData)?.let { metaObject ->

                    //set header as white
                    if (!metaObject.colors.isNullOrEmpty()) {
                        (aContext as BaseActivity).setHeaderElementsToWhiteColor()
                    }

                    // This is matched ignoring case. Only this banner id replaces the top padding
                    // with the _78dp dimension, and the left, right and bottom padding keep their
                    // inflated values.
                    if (metaObject.bannerId.equals(
                            "platinum_advantages_user_profile",
                            true
                        )
                    ) {
                        itemView.root.setPadding(
                            itemView.root.paddingLeft,
                            aContext.resources.getDimension(R.dimen._78dp)
                                .toInt(),
                            itemView.root.paddingRight,
                            itemView.root.paddingBottom
                        )
                    }

                    itemView.tvHeaderTitle.text = metaObject.title
                    itemView.tvMessageOne.text =
                        HtmlCompat.fromHtml(
                            metaObject.description ?: "",
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )

                    AppImageUtils().loadImageResource(
                        aContext,
                        itemView.ivImagePlatinum,
                        metaObject.icon,
                        null
                    )

                }
            }

            positionTheView(llContainer, it.positionId, itemView.root)
        }
    }
}

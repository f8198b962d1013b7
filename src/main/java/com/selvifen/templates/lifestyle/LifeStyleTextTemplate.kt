/*
 * Builds one view of title, secondary title, description and optional icon from the template's
 * metadata, and places it in the container. bindData does nothing when templateData is null.
 * Otherwise it always inflates and places the view, even when metadata is missing or getMetaObject
 * returns null, in which case the text views keep their layout defaults.
 */
package com.selvifen.templates.lifestyle

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.databinding.TemplateLifesytleTextBinding

class LifeStyleTextTemplate(aContext: Context) : BaseTemplate() {
    private var mContext: Context = aContext

    fun bindData(llContainer: LinearLayout) {
        templateData?.apply {
            val binding = TemplateLifesytleTextBinding.inflate(LayoutInflater.from(mContext))
            metadata?.let {
                getMetaObject(it)?.let { meta ->
                    if (!TextUtils.isEmpty(meta.title)) {
                        // The title view is switched to visible only for a non-empty title; an
                        // empty title leaves its layout visibility as it is.
                        binding.tvExplore.visibility = View.VISIBLE
                        binding.tvExplore.text = meta.title
                    }
                    meta.title2?.let { title2 ->
                        binding.tvExploreGra.text = title2
                    }
                    binding.tvDesc.text = meta.description
                    // The image starts hidden and is shown only after a non-empty icon has been
                    // handed to the loader.
                    binding.ivLifestyleBg.visibility = View.GONE
                    meta.icon?.let { icon ->
                        if (icon.isNotEmpty()) {
                            // The icon is square: width and height both take the value
                            // getSizeByViewport returns for 85.
                            val size = JavaUtils().getSizeByViewport(85, mContext)
                            binding.ivLifestyleBg.layoutParams.width = size
                            binding.ivLifestyleBg.layoutParams.height = size
                            AppImageUtils().loadImageResource(mContext, binding.ivLifestyleBg, meta.icon, null)
                            binding.ivLifestyleBg.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // The tag and placement sit outside the metadata block, so a view is placed even with
            // no metadata.
            binding.root.tag = moduleUniqueId
            positionTheView(llContainer, positionId, binding.root)
        }
    }
}

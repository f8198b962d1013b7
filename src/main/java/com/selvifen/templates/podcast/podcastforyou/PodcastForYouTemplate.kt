package com.selvifen.templates.podcast.podcastforyou

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.PodcastForYouTemplateBinding

class PodcastForYouTemplate(
    aContext: Context
) : BaseTemplate() {
    private var mContext: Context = aContext

    /**
     * Inflates the template, fills its header from the module metadata in the current language and
     * inserts it into llContainer at the module's position. Nothing is added without template data.
     */
    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData() ?: return
        val binding = PodcastForYouTemplateBinding.inflate(LayoutInflater.from(mContext))
        templateData.metadata?.let { metadata ->
            getMetaObject(metadata)?.let { metaObject ->
                binding.tvHeaderTitle.text = metaObject.title
                binding.tvHeaderDesc.text = metaObject.description
            }
        }
        positionTheView(llContainer, templateData.positionId, binding.root)
    }
}

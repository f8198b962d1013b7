package com.selvifen.templates.help

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixranix.bimatri.databinding.HelpTemplateBinding
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.viewmodels.SharedViewModel

class HelpTemplate(
    aContext: Context,
    aSharedViewModel: SharedViewModel?
) : BaseTemplate() {
    private var mContext: Context = aContext
    private var mSharedViewModel: SharedViewModel? = aSharedViewModel

    /**
     * Inflates the template, fills its header from the module metadata in the current language and
     * inserts it into llContainer at the module's position. Nothing is added without template data.
     */
    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData() ?: return
        val binding = HelpTemplateBinding.inflate(LayoutInflater.from(mContext))
        templateData.metadata?.let { metadata ->
            getMetaObject(metadata)?.let { metaObject ->
                binding.tvTitle.text = metaObject.title
                binding.tvDesc.text = metaObject.description
            }
        }
        positionTheView(llContainer, templateData.positionId, binding.root)
    }
}

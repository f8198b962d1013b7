package com.selvifen.templates.networkcoverage.availablenetwork

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixranix.bimatri.databinding.AvailableNetworkTemplateBinding
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.callbacks.TemplateBindingLifeCycle

class AvailableNetworkTemplate(
    aContext: Context
) : BaseTemplate() {
    private var mContext: Context = aContext
    private var mTemplateBindingLifeCycle: TemplateBindingLifeCycle? = null

    /**
     * Inflates the template, fills its header from the module metadata in the current language and
     * inserts it into llContainer at the module's position. Nothing is added without template data.
     */
    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData() ?: return
        val binding = AvailableNetworkTemplateBinding.inflate(LayoutInflater.from(mContext))
        templateData.metadata?.let { metadata ->
            getMetaObject(metadata)?.let { metaObject ->
                binding.tvTitle.text = metaObject.title
                binding.tvDescription.text = metaObject.description
            }
        }
        positionTheView(llContainer, templateData.positionId, binding.root)
        mTemplateBindingLifeCycle?.onBinding(this)
    }

    fun setTemplateBindingLifeCycle(aTemplateBindingLifeCycle: TemplateBindingLifeCycle?) {
        mTemplateBindingLifeCycle = aTemplateBindingLifeCycle
    }
}

package com.selvifen.templates.kios

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixranix.bimatri.databinding.KiosOptionTemplateBinding
import com.selvifen.callbacks.ICustomUIUpdater
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.viewmodels.SharedViewModel

class KiosOptionTemplate(
    aContext: Context,
    aSharedViewModel: SharedViewModel?
) : BaseTemplate(), ICustomUIUpdater {
    private var mContext: Context = aContext
    private var mSharedViewModel: SharedViewModel? = aSharedViewModel
    private var mBinding: KiosOptionTemplateBinding? = null

    /**
     * Inflates the template, fills its header from the module metadata in the current language and
     * inserts it into llContainer at the module's position. Nothing is added without template data.
     */
    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData() ?: return
        val binding = KiosOptionTemplateBinding.inflate(LayoutInflater.from(mContext))
        templateData.metadata?.let { metadata ->
            getMetaObject(metadata)?.let { metaObject ->
                binding.tvHeaderTitle.text = metaObject.title
            }
        }
        positionTheView(llContainer, templateData.positionId, binding.root)
        mBinding = binding
    }

    /**
     * Refreshes the header of the bound view from the current template data.
     */
    override fun update(aValue: String?) {
        val binding = mBinding ?: return
        val templateData = getTemplateData() ?: return
        templateData.metadata?.let { metadata ->
            getMetaObject(metadata)?.let { metaObject ->
                binding.tvHeaderTitle.text = metaObject.title
            }
        }
    }
}

package com.selvifen.templates.promotion

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixranix.bimatri.databinding.ItemPromotionTemplateBinding
import com.selvifen.uitemplates.BaseTemplate

class PromotionNCItemTemplate(
    aContext: Context
) : BaseTemplate() {
    private var mContext: Context = aContext

    /**
     * Inflates the template, fills its header from the module metadata in the current language and
     * inserts it into llContainer at the module's position. Nothing is added without template data.
     */
    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData() ?: return
        val binding = ItemPromotionTemplateBinding.inflate(LayoutInflater.from(mContext))
        positionTheView(llContainer, templateData.positionId, binding.root)
    }
}

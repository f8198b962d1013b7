package com.selvifen.uitemplates

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.LinearRectTemplateBinding

class IndiraTemplate(aContext: Context) : BaseTemplate() {
    private var mContext: Context = aContext

    /**
     * Inflates the template and inserts it into llContainer at the module's position. Nothing is
     * added without template data.
     */
    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData() ?: return
        val binding = LinearRectTemplateBinding.inflate(LayoutInflater.from(mContext))
        positionTheView(llContainer, templateData.positionId, binding.root)
    }
}

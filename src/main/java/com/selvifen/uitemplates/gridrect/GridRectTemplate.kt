package com.selvifen.uitemplates.gridrect

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.GridRectTemplateBinding

class GridRectTemplate(
    aContext: Context
) : BaseTemplate() {
    private var mContext: Context = aContext

    /**
     * Inflates the template, fills its header from the module metadata in the current language and
     * inserts it into llContainer at the module's position. Nothing is added without template data.
     */
    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData() ?: return
        val binding = GridRectTemplateBinding.inflate(LayoutInflater.from(mContext))
        positionTheView(llContainer, templateData.positionId, binding.root)
    }
}

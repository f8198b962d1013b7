package com.selvifen.templates.antiprotection

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.R

class AntiProtectionPoweredByTemplate(aContext: Context) : BaseTemplate() {
    private var mContext: Context = aContext

    /**
     * Inflates the template and inserts it into llContainer at the module's position. Nothing is
     * added without template data.
     */
    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData() ?: return
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.template_anti_protection_powered_by, llContainer, false)
        positionTheView(llContainer, templateData.positionId, view)
    }
}

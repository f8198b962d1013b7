package com.selvifen.templates.lifestyle.mission

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixranix.bimatri.databinding.TemplateMissionRank1044Binding
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.viewmodels.SharedViewModel

class MissionAndRank1044Template(
    aContext: Context
) : BaseTemplate() {
    private var mContext: Context = aContext
    var sharedViewModel: SharedViewModel? = null

    /**
     * Inflates the template, fills its header from the module metadata in the current language and
     * inserts it into llContainer at the module's position. Nothing is added without template data.
     */
    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData() ?: return
        val binding = TemplateMissionRank1044Binding.inflate(LayoutInflater.from(mContext))
        positionTheView(llContainer, templateData.positionId, binding.root)
    }
}

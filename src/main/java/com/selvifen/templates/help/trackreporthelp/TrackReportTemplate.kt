/*
 * Appends one row per nested item of the template's data to the container, each showing that
 * item's title, in list order. The data must be an Item whose items list is an ArrayList, and rows
 * go straight into addView rather than through positionTheView.
 */
package com.selvifen.templates.help.trackreporthelp

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selvifen.dataclass.Item
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.TrackReportTemplateBinding

class TrackReportTemplate(aContext: Context) : BaseTemplate() {

    private val mContext = aContext
    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData()
        if (templateData != null) {
            val data = templateData.data as Item

            (data.items as ArrayList<Item>).forEach { item ->
                val binding = TrackReportTemplateBinding.inflate(
                    LayoutInflater.from(mContext))

                binding.tvReportTrackTitle.text = item.title
                llContainer.addView(binding.root)
            }
        }
    }
}

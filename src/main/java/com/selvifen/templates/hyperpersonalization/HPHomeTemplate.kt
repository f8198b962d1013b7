/*
 * Inflates one card whose title, message and action text come from parsed template metadata, and
 * places it in the container at the template's position id.
 */
package com.selvifen.templates.hyperpersonalization

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selvifen.uitemplates.BaseTemplate
import com.ixranix.bimatri.databinding.HpHomeTemplateBinding

class HPHomeTemplate(var mContext: Context) : BaseTemplate() {

    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData()

        // Nothing is added unless the template data, its data and its metadata are all non-null.
        if (templateData != null && templateData.data != null && templateData.metadata != null) {

            val binding = HpHomeTemplateBinding.inflate(LayoutInflater.from(mContext))

            val metadata = getMetaObject(templateData.metadata!!)

            // If parsing yields null, the card is still placed and shows the layout's default
            // texts.
            if (metadata != null) {
                binding.tvTitle.text = metadata.title
                binding.tvMessage.text = metadata.description
                binding.tvActionText.text = metadata.moreTitle

            }

            binding.tvTitle.setOnClickListener {
            }

            positionTheView(llContainer, templateData.positionId, binding.root)

        }
    }
}

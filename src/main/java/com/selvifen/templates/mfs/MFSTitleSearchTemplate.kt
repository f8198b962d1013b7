/*
 * Builds a title-and-description header from the template metadata and inserts it into a container
 * at the template's position. The view is added only when both the template data and its metadata
 * exist. A null meta object leaves both texts empty, and the root is tagged with the module's
 * unique id.
 */
package com.selvifen.templates.mfs

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.selvifen.uitemplates.BaseTemplate
import com.ixranix.bimatri.databinding.TemplateMfsTitleSearchBinding

class MFSTitleSearchTemplate(aContext: Context) : BaseTemplate() {

    private var mContext: Context = aContext

    fun bindData(llContainer: LinearLayout) {
        var templateData = getTemplateData()

        if (templateData != null) {
            var metadata = templateData.metadata
            if (metadata != null) {
                val binding = TemplateMfsTitleSearchBinding.inflate(
                    LayoutInflater.from(mContext)
                )
                var metaObject = getMetaObject(metadata)
                binding.tvMFSTitle.text = metaObject?.title
                binding.tvMFSDesc.text = metaObject?.description

                binding.root.tag = templateData.moduleUniqueId
                positionTheView(llContainer, templateData.positionId, binding.root)
            }
        }
    }
}

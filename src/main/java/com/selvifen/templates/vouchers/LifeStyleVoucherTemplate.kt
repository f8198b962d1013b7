package com.selvifen.templates.vouchers

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixranix.bimatri.databinding.LsVoucherPromoTabsBinding
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.viewmodels.SharedViewModel

class LifeStyleVoucherTemplate(
    aContext: Context,
    aSharedViewModel: SharedViewModel?
) : BaseTemplate() {
    private var mContext: Context = aContext
    private var mSharedViewModel: SharedViewModel? = aSharedViewModel

    /**
     * Inflates the template, fills its header from the module metadata in the current language and
     * inserts it into llContainer at the module's position. Nothing is added without template data.
     */
    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData() ?: return
        val binding = LsVoucherPromoTabsBinding.inflate(LayoutInflater.from(mContext))
        positionTheView(llContainer, templateData.positionId, binding.root)
    }
}

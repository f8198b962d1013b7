package com.selvifen.templates.wallets

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.ItemWalletTemplateBinding
import com.selvifen.viewmodels.SharedViewModel

/**
 * Compile-time constant, so its value is inlined wherever it is referenced.
 */
const val KIOS = 3245

class HomeWalletsTemplate(
    aContext: Context,
    aSharedViewModel: SharedViewModel
) : BaseTemplate() {
    private var mContext: Context = aContext
    private var mSharedViewModel: SharedViewModel = aSharedViewModel

    /**
     * Inflates the template and inserts it into llContainer at the module's position. Nothing is
     * added without template data.
     */
    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData() ?: return
        val binding = ItemWalletTemplateBinding.inflate(LayoutInflater.from(mContext))
        positionTheView(llContainer, templateData.positionId, binding.root)
    }
}

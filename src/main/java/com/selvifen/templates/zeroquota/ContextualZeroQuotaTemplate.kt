/*
 * Builds a zero-quota card from the base template's data, filling its description and button text
 * from a SmartAlert and placing it in a given container. Tapping the button logs a click event,
 * tags the view and passes the alert to the item click listener held by BaseTemplate. Template
 * data must be set before bindData is called.
 */
package com.selvifen.templates.zeroquota

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selvifen.datamodels.SmartAlert
import com.selvifen.uitemplates.BaseTemplate
import com.ixranix.bimatri.databinding.ContextualZeroQuotaBinding

class ContextualZeroQuotaTemplate(var aContext: Context) : BaseTemplate() {


    @SuppressLint("ClickableViewAccessibility")
    fun bindData(llContainer: LinearLayout) {
        // Returns before touching the container if template data or its payload is null, so the
        // old content stays; a payload that is not a SmartAlert makes the cast throw.
        val templateData = getTemplateData() ?: return
        val smartSumDeal: SmartAlert = (templateData.data ?: return) as SmartAlert

        val binding = ContextualZeroQuotaBinding.inflate(
            LayoutInflater.from(aContext)
        )
        binding.tvDesc.text = smartSumDeal.getDescription()
        binding.tvButton.text = smartSumDeal.getButtonText()



        binding.tvButton.setOnClickListener { view ->
            logEvent(
                "click_btn_primary",
                "dashboardHome",
                "",
                -1,
                -1,
                "full version",
                binding.tvButton.getText().toString(),
                null
            )

            // The tag is set before the listener runs so that it can read it from the view.
            view.tag = "zero_quota"
            mItemClickListener?.onItemClick(view, 0, smartSumDeal)
        }

        // Clearing first makes a rebind replace the card rather than stack a second one.
        llContainer.removeAllViews()
        positionTheView(
            llContainer,
            templateData.positionId,
            binding.getRoot()
        )
    }
}

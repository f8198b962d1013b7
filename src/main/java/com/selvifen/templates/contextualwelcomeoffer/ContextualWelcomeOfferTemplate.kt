/*
 * Builds one welcome-offer card from the template data's SmartAlert and puts it, alone, into the
 * container at the module's position.
 */
package com.selvifen.templates.contextualwelcomeoffer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.selvifen.datamodels.SmartAlert
import com.selvifen.uitemplates.BaseTemplate
import com.ixranix.bimatri.databinding.ContextualWelcomeOfferTemplateBinding

/**
 * The welcome-offer card of the contextual control: the smart alert's banner and description; a tap
 * hands the alert to the item click listener.
 */
class ContextualWelcomeOfferTemplate(val context: Context) : BaseTemplate() {

    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData() ?: return
        // Without template data, or with data of another class, nothing is inflated and the
        // container keeps its views.
        val smartAlert = templateData.data as? SmartAlert ?: return
        val binding = ContextualWelcomeOfferTemplateBinding.inflate(LayoutInflater.from(context))
        binding.tvProductType.text = smartAlert.description
        binding.sflConIcon.stopShimmer()
        binding.sflConIcon.visibility = View.GONE
        // Without a promo image, the banner is left unloaded.
        smartAlert.promoImage?.let { Glide.with(context).load(it).into(binding.ivBanner) }
        // The position argument is always 0, since the card stands alone; the module's
        // accessControl is passed along with the alert.
        binding.mcvCard.setOnClickListener { view ->
            mItemClickListener?.onItemClick(view, 0, smartAlert, templateData.accessControl)
        }
        llContainer.removeAllViews()
        positionTheView(llContainer, templateData.positionId, binding.root)
    }
}

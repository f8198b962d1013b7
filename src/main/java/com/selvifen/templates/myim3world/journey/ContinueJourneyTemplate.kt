/*
 * Builds one journey button from the inherited template data. It inflates the binding, gives the
 * button a rounded background, and sets its label from the meta object read from the metadata. A
 * click listener is attached only when that meta object has a moreURL. A click logs two events and
 * hands moreURL and webTitle to the inherited item click listener. The root is passed to
 * positionTheView even when metadata is missing, so the button can appear with no label and no
 * click action.
 */
package com.selvifen.templates.myim3world.journey

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.DrawableUtils
import com.ixranix.bimatri.databinding.ItemContinousJourneyTemplateBinding

/**
 * @Description Continue Journey Template
 */
class ContinueJourneyTemplate(aContext: Context) : BaseTemplate() {
    /**
     * lateinit but assigned in init, so it is set before bindData can run.
     */
    lateinit var mContext: Context

    init {
        mContext = aContext
    }

    /**
     * Function to Bind Data with Template
     */
    fun bindData(llContainer: LinearLayout) {
        // With no template data nothing is inflated or added to the container.
        getTemplateData()?.let { templateData ->
            val binding = ItemContinousJourneyTemplateBinding.inflate(LayoutInflater.from(mContext))

            binding.btnJourney.background = DrawableUtils.getButtonRoundedDrawable(mContext)

            templateData.metadata?.let { metadata ->
                getMetaObject(metadata)?.let { metaObject ->
                    binding.btnJourney.text = metaObject.title
                    metaObject.moreURL?.let { moreURL ->
                        binding.btnJourney.setOnClickListener {
                            // The logged label is read from the button at click time, so it is the
                            // metaObject title set above.
                            logEvent(
                                "ui_nc_gamesclub_detail",
                                "game",
                                1,
                                1,
                                "game detail page",
                                binding.btnJourney.text.toString(),
                                null
                            )

                            logEvent(
                                "click_startjourney",
                                "game",
                                1,
                                1,
                                "myim3 world games landing page",
                                binding.btnJourney.text.toString(),
                                null
                            )

                            // Position is always 0 and a null webTitle becomes an empty string.
                            mItemClickListener?.onItemClick(
                                it,
                                0,
                                DeeplinkObject(moreURL, metaObject.webTitle ?: "")
                            )
                        }
                    }
                }
            }
            // Runs whether or not metadata or moreURL were present.
            positionTheView(llContainer, templateData.positionId, binding.root)
        }
    }
}

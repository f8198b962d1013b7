/*
 * Builds a help-question block from the current template's package data and inserts it into a
 * caller's container, wiring taps to analytics and in-app navigation. bindData reads
 * getTemplateData(), trims the package list, inflates a header binding filled from parsed
 * metadata, then adds one row per entry and places the block with positionTheView. Taps on rows
 * and on the see-all link go through logFAQEvent, which builds an EventObject and passes it via
 * logEvent to the hosting MainActivity.
 */
package com.selvifen.templates.antiprotection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selvifen.MainActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.PackagesObject
import com.selvifen.funtional.AntiProtection
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.databinding.ItemAntiProtectionFaqBinding
import com.selvifen.uitemplates.databinding.TemplateAntiProtectionFaqBinding

class AntiProtectionFQATemplate(aContext: Context) : BaseTemplate(), TemplateEvent {

    var aContext: Context = aContext
    /**
     * The constructor context must be a MainActivity; any other Context makes this initializer
     * throw ClassCastException when the template is created.
     */
    @JvmField
    var mActivity: MainActivity = aContext as MainActivity

    fun bindData(llContainer: LinearLayout) {

        // With no template data the method returns without adding anything to the container.
        var templateObject = getTemplateData() ?: return

        // A null data field also returns early, but non-null data of another type throws on the
        // cast.
        var packagesObject = (templateObject.data ?: return) as PackagesObject

        var data = packagesObject.data

        if (data.commercialPackage != null) {

            // The cast keeps the same list object, so the trimming below changes the template's
            // own data.
            var components = data.commercialPackage as ArrayList<CommercialPackage>

            // Show at most three questions
            if (components.size > 3) {
                // For example, five entries give subList(3, 5), and clearing it leaves indices 0
                // to 2; a later bind of the same data then sees only those three.
                components.subList(3, components.size).clear()
            }

            // An empty list adds no view at all, not even the header.
            if (!components.isNullOrEmpty()) {// bind view

                var faqBinding = TemplateAntiProtectionFaqBinding.inflate(
                    LayoutInflater.from(mActivity)
                )

                // Without metadata, or if it cannot be parsed, the title is not set and the
                // see-all row is never made visible by this code.
                if (templateObject.metadata != null) {

                    val metadata = templateObject.metadata

                    //Parse meta attributes
                    val mMetaObject = getMetaObject(metadata!!)

                    if (mMetaObject != null) {

                        //Title
                        faqBinding.tvTitle.text = mMetaObject.title

                        //See all questions
                        faqBinding.llSeeAllQuestions.visibility = View.VISIBLE

                        faqBinding.tvSeeAllQuestions.run {
                            text = mMetaObject.moreTitle
                            setOnClickListener {
                                val moreURL = mMetaObject.moreURL
                                // A tap does nothing when moreURL is null; otherwise the event is
                                // logged before navigation.
                                if (moreURL != null) {
                                    logFAQEvent("click_btn", 1, moreURL, mMetaObject.moreTitle ?: "")
                                    DeeplinkHandler.redirectToPage(
                                        mActivity, DeeplinkObject(
                                            moreURL, mMetaObject.title
                                        )
                                    )
                                }
                            }
                        }
                    }
                }


                // Clears any children the layout already holds so that only the rows built below
                // remain.
                faqBinding.llAntiProtectionFAQ.removeAllViews()

                for (i in 0 until components.size) {

                    var faq = components[i]

                    var itemBinding = ItemAntiProtectionFaqBinding.inflate(
                        LayoutInflater.from(mActivity)
                    )

                    itemBinding.tvTitle.run {
                        text = faq.packageName
                        textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    }

                    itemBinding.root.setOnClickListener {
                        // Positions are one-based, so the first row (i = 0) logs position 1.
                        logFAQEvent("click_accordion", i + 1, "helparticles", faq.packageName?:"")
                        // Title and description both fall back to an empty string when the
                        // category is null.
                        var title = data.category ?: ""

                        var bundle = Bundle().also {
                            it.putString("contentType", "helparticles")
                            it.putString("state", "Anti spam detail - help center")
                            it.putString("desc", title)
                            it.putString("title", title)
                            it.putParcelable("article", faq)
                        }

                        // The tapped package travels to the help-article page as a Parcelable
                        // inside the bundle.
                        DeeplinkHandler.redirectToPage(mActivity, "helparticles", bundle)
                    }

                    // Hide the divider below the last item
                    itemBinding.view.visibility = if (i != components.size - 1) View.VISIBLE else View.GONE

                    faqBinding.llAntiProtectionFAQ.addView(itemBinding.root)
                }

                faqBinding.root.tag = templateObject.moduleUniqueId

                // The finished block is placed in llContainer according to the template's
                // positionId.
                positionTheView(
                    llContainer = llContainer,
                    aRequest = templateObject.positionId,
                    aChildView = faqBinding.root
                )
            } // bind view
        }
    }


    /**
     * Satisfies TemplateEvent by handing every event straight to the activity.
     */
    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        mActivity.logEvent(aEventObject, aType, aAny)
    }

        private fun logFAQEvent(
        aEventName: String,
        aPosition: Int = 1,
        aNextState: String = "",
        aLabel: String = "",
    ) {

        var screenName = getScreenName()

        var templateData = getTemplateData()

        // Because toString is called on a nullable value, a missing template or moduleId yields
        // the text "null" as groupId.
        var eventProperties = EventProperties(
            groupId = templateData?.moduleId.toString(),
            labelIndex = aPosition,
            stateChanged = aNextState,
            selectedItemsNames = aLabel
        )

        var reqObj = EventObject(
            screenName = screenName,
            groupedType = "FAQ",
            eventName = aEventName,
            eventProperties = eventProperties
        )

        // Each call creates a new AntiProtection from the activity to supply the extra payload.
        logEvent(
            aEventObject = reqObj,
            aType = 2,
            aAny = AntiProtection(mActivity).protectionTypeObject
        )
    }


}

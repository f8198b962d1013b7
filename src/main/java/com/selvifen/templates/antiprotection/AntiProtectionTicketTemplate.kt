/*
 * Builds a titled list of tappable rows from the template's Item and places it into a given
 * container. bindData reads templateData, inflates the outer layout, sets its title from metadata,
 * then inflates one row per child item. Each row gets viewport-scaled icons, a shimmer shown while
 * its remote icon loads, and a click handler that logs a "Create Ticket" event and forwards the
 * item to mItemClickListener. Logging goes through logEvent, which hands each event to the hosting
 * activity.
 */
package com.selvifen.templates.antiprotection

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.MainActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.Item
import com.selvifen.funtional.AntiProtection
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.databinding.ItemAntiProtectionTicketBinding
import com.selvifen.uitemplates.databinding.TemplateAntiProtectionFaqBinding
import com.selvifen.utils.JavaUtils

@StabilityInferred(parameters = 0)
class AntiProtectionTicketTemplate(var aContext: Context) : BaseTemplate(), TemplateEvent {

    /**
     * The cast runs at construction and throws if aContext is not a MainActivity; all inflation,
     * image loading and logging use this activity.
     */
    var mActivity: MainActivity = aContext as MainActivity
    var mJavaUtils = JavaUtils()

    /**
     * Adds nothing when templateData or its data is null; data must be an Item or null, otherwise
     * the cast throws.
     */
    fun bindData(llContainer: LinearLayout) {
        val mTemplateData = templateData
        if (mTemplateData != null) {
            val mItem = mTemplateData.data as Item?
            if (mItem != null) {
                val aBinding: TemplateAntiProtectionFaqBinding =
                    TemplateAntiProtectionFaqBinding.inflate(LayoutInflater.from(mActivity))

                // The title is set only when metadata exists and getMetaObject returns non-null;
                // otherwise the layout's own text stays.
                val mMetaAttributes = mTemplateData.metadata?.let { getMetaObject(it) }
                if (mMetaAttributes != null) {
                    aBinding.tvTitle.text = mMetaAttributes.title
                }

                aBinding.llAntiProtectionFAQ.removeAllViews()
                val mListItem: List<Item>? = mItem.items
                if (mListItem != null) {
                    // Both sizes are computed once per bind from the base values 24 and 16 and
                    // reused for every row.
                    val mIconSize = mJavaUtils.getSizeByViewport(24, mActivity)
                    val mArrowIconSize = mJavaUtils.getSizeByViewport(16, mActivity)
                    if (mListItem.isNotEmpty()) {
                        // index is zero-based, and the click log reports index + 1, so the first
                        // row logs position 1.
                        for ((index, mCurrentItem) in mListItem.withIndex()) {
                            val aView: ItemAntiProtectionTicketBinding =
                                ItemAntiProtectionTicketBinding.inflate(LayoutInflater.from(mActivity))
                            aView.tvTitle.text = mCurrentItem.title

                            val iconLayoutParams = aView.ivIcon.layoutParams
                            iconLayoutParams.width = mIconSize
                            iconLayoutParams.height = mIconSize

                            val arrowLayoutParams = aView.ivArrow.layoutParams
                            arrowLayoutParams.width = mArrowIconSize
                            arrowLayoutParams.height = mArrowIconSize

                            // The shimmer gets the icon's size so it covers the icon slot while
                            // the image loads.
                            val shimmerLayoutParams = aView.sfIcon.layoutParams
                            shimmerLayoutParams.width = mIconSize
                            shimmerLayoutParams.height = mIconSize
                            aView.sfIcon.startShimmer()
                            aView.sfIcon.visibility = View.VISIBLE
                            // A null or whitespace-only icon skips loading, so that row's shimmer
                            // keeps running and stays visible.
                            if (mCurrentItem.icon?.trim().isNullOrEmpty().not()) {
                                AppImageUtils().loadImageResource(
                                    mActivity,
                                    aView.ivIcon,
                                    mCurrentItem.icon,
                                    object : RequestListener<Drawable> {
                                        override fun onLoadFailed(
                                            e: GlideException?,
                                            model: Any?,
                                            target: Target<Drawable>?,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            // On failure the shimmer stops but stays visible as a
                                            // placeholder; returning false leaves Glide's default
                                            // failure handling in place.
                                            aView.sfIcon.stopShimmer()
                                            return false
                                        }

                                        override fun onResourceReady(
                                            resource: Drawable?,
                                            model: Any?,
                                            target: Target<Drawable>?,
                                            dataSource: DataSource?,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            // On success the shimmer is hidden to reveal the icon;
                                            // returning false lets Glide put the drawable into the
                                            // target.
                                            aView.sfIcon.stopShimmer()
                                            aView.sfIcon.visibility = View.GONE
                                            return false
                                        }

                                    })
                            }

                            aView.root.setOnClickListener {
                                logCreateTicketEvent(index + 1, mCurrentItem.title ?: "")
                                // The listener receives 0 for both numeric arguments whatever the
                                // row, so the item itself is what identifies the tap.
                                mItemClickListener?.onItemClick(it, 0, mCurrentItem, 0)
                            }

                            aBinding.llAntiProtectionFAQ.addView(aView.root)
                        }
                    }
                }

                // The root is tagged with moduleUniqueId before positionTheView inserts it into
                // llContainer according to positionId.
                aBinding.root.tag = mTemplateData.moduleUniqueId
                positionTheView(llContainer, mTemplateData.positionId, aBinding.root)
            }
        }
    }

    /**
     * The event carries the screen name, the "click_btn" action and properties built from
     * moduleId, position and label. moduleId goes through toString, so a missing templateData or
     * moduleId is sent as the text "null". The event is logged with type 2 and the current
     * protection type object.
     */
    private fun logCreateTicketEvent(aPosition: Int = 1, aLabel: String = "") {
        val mScreenName = getScreenName()
        val aEventObject = EventObject(
            mScreenName, "Create Ticket",
            null, "click_btn",
            EventProperties(
                templateData?.moduleId.toString(), 0, 0,
                aPosition, "create_ticket", null, null, aLabel
            ),
            null, null, null
        )
        logEvent(
            aEventObject,
            2,
            AntiProtection(mActivity).getProtectionTypeObject()
        )
    }

    /**
     * Delegates every event unchanged to the activity, so events from this template are handled
     * the same way as the activity's own events.
     */
    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        mActivity.logEvent(aEventObject, aType, aAny)
    }

}

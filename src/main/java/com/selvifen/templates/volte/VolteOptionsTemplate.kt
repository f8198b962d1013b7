/*
 * Builds a list of option rows, each with a title, a description, an optional remote icon and an
 * arrow, from the template's item data and inserts it into a host LinearLayout. Control runs from
 * bindData, which stores the container and calls the lifecycle callback, to onBindingData, which
 * calls bindTemplateData only when passed Boolean false. bindTemplateData inflates the list, wires
 * image loading and row clicks, and then places the view. A row click notifies mItemClickListener
 * and logs an event through the hosting MainActivity, together with the mAntiProtection object
 * created during binding.
 */
package com.selvifen.templates.volte

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.MainActivity
import com.selvifen.ModulesConstants
import com.selvifen.common.AppFonts
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.Item
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.funtional.AntiProtection
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.callbacks.TemplateBindingLifeCycle
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.databinding.TemplateVolteOptionsBinding
import com.ixranix.bimatri.databinding.ItemVolteOptionsBinding

/**
 * The context must be a MainActivity, because the cast in the field initializer below throws
 * ClassCastException at construction otherwise.
 */
class VolteOptionsTemplate(var mContext: Context) : BaseTemplate(), TemplateEvent {

    private var mJavaUtils: JavaUtils = JavaUtils()
    /**
     * Computed once at construction from 16 viewport units, and then used for both the width and
     * the height of every row's arrow.
     */
    private val arrowImgWH = mJavaUtils.getSizeByViewport(16, mContext)
    private var imageWH = mJavaUtils.getSizeByViewport(40, mContext)
    private var mActivity: MainActivity = this.mContext as MainActivity
    private var mAntiProtection: AntiProtection? = null
    private var mProtectionItem = mutableListOf<Item>()

    private var mTemplateBindingLifeCycle: TemplateBindingLifeCycle? = null

    private var mllContainer: LinearLayout? = null

    /**
     * Set this before bindData, because a null callback means onBinding is never called and
     * nothing is drawn.
     */
    fun setTemplateBindingLifeCycle(aTemplateBindingLifeCycle: TemplateBindingLifeCycle?) {
        mTemplateBindingLifeCycle = aTemplateBindingLifeCycle
    }

    /**
     * Only stores the container; the rows are built later, when onBindingData receives false.
     */
    fun bindData(llContainer: LinearLayout) {
        mllContainer = llContainer
        mTemplateBindingLifeCycle?.onBinding(this)
    }

    /**
     * Returns without adding any view when the template data is null, its data is null, or its
     * items list is null or empty. mAntiProtection is replaced on every call, even when nothing is
     * drawn.
     */
    fun bindTemplateData(llContainer: LinearLayout) {
        val item = getTemplateData()
        mAntiProtection = AntiProtection(mActivity)
        if (item == null) return

        val itemData = item.data ?: return
        // An unchecked cast, so data of any other type throws ClassCastException here.
        val templateDataList = itemData as Item
        val items = templateDataList.items

        if (!items.isNullOrEmpty()) {
            val binding = TemplateVolteOptionsBinding.inflate(
                LayoutInflater.from(
                    mContext
                )
            )
            binding.llVolteOptionList.removeAllViews()

            // The title is set only when the metadata is present and getMetaObject returns
            // non-null; otherwise the title view keeps its layout text and font.
            val metaObj: MetaAttributes? = item.metadata?.let { getMetaObject(it) }
            if (metaObj != null) {
                binding.tvTitle.apply {
                    text = metaObj.title
                    // Module 3621 uses font style 7, all others font style 1
                    val fontType = if (item.moduleId == ModulesConstants.ANTI_PROTECTION_OTHER_MENU) {
                        7
                    } else
                        1
                    setTypeface(
                        AppFonts.getInstance(context).getTypeface(
                            fontType
                        )
                    )
                }
            }

            // The divider start margin is computed once from 58 viewport units and shared by all
            // rows.
            val dividerStart = mJavaUtils.getSizeByViewport(58, mContext)
            items.forEachIndexed { index, data ->
                val itemVolteOptionsBinding =
                    ItemVolteOptionsBinding.inflate(
                        LayoutInflater.from(
                            mContext
                        )
                    )

                itemVolteOptionsBinding.ivArrow.apply {
                    layoutParams.height = arrowImgWH
                    layoutParams.width = arrowImgWH
                }
                // Only the start margin is replaced; the existing top margin is kept, or 0 if the
                // params aren't margin params. With 3 items, the dividers at indices 0 and 1 are
                // visible and index 2 is INVISIBLE, so it still takes up its space.
                itemVolteOptionsBinding.divider.apply {
                    (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        dividerStart,
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                        0,
                        0
                    )
                    // No divider below the last option
                    visibility =
                        if (index == items.size - 1) View.INVISIBLE else View.VISIBLE
                }

                itemVolteOptionsBinding.tvOptionTitle.text = data.title
                itemVolteOptionsBinding.tvOptionDesc.text = data.shortDescription

                // Trimming first means a blank icon string skips loading, as does a null one; in
                // that case this code never stops or hides the shimmer.
                if (!data.icon?.trim().isNullOrEmpty()) {
                    AppImageUtils().loadImageResource(
                        mContext, itemVolteOptionsBinding.ivVolteIcon, data.icon,
                        object : RequestListener<Drawable> {
                            // The shimmer stops but stays visible and the icon is not shown;
                            // returning false lets Glide carry on with its default failure
                            // handling.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                itemVolteOptionsBinding.sfVolteIcon.stopShimmer()
                                return false
                            }

                            // Swaps the shimmer placeholder for the loaded icon; returning false
                            // lets Glide set the drawable on the target.
                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                itemVolteOptionsBinding.sfVolteIcon.apply {
                                    stopShimmer()
                                    visibility = View.GONE
                                }
                                itemVolteOptionsBinding.ivVolteIcon.visibility = View.VISIBLE
                                return false
                            }
                        })
                }

                // The listener gets the zero-based index, while the logged position is one-based:
                // the third row gives onItemClick index 2 and event position 3. A null title or
                // url is logged as an empty string.
                itemVolteOptionsBinding.root.setOnClickListener {
                    mItemClickListener?.onItemClick(
                        it, index, data
                    )
                    logVolteOptionEvent(
                        aPosition = index + 1,
                        aLabel = data.title ?: "",
                        aNextState = data.url ?: "",
                    )
                }
                binding.llVolteOptionList.addView(itemVolteOptionsBinding.root)
            }
            // The tag carries the module's unique id, and positionTheView inserts the view
            // according to positionId.
            binding.root.tag = item.moduleUniqueId
            positionTheView(llContainer, item.positionId, binding.root)
        }
    }

    private fun logProtectionPlusEvent(
        aEventName: String,
        aPosition: Int = 1,
        aCategory: String = "",
        aNextState: String = "",
        aLabel: String = "",
        aAny: Any? = null
    ) {
        EventObject(
            screenName = screenName,
            eventCategory = aCategory,
            eventName = aEventName,
            eventProperties = EventProperties(
                moduleId = getTemplateData()?.moduleId.toString(),
                position = aPosition,
                label = aLabel,
                nextState = aNextState,
            )
        )
    }

    /**
     * Only Boolean false triggers binding; true, null and non-Boolean values are ignored, as is
     * any call made before bindData has stored a container.
     */
    override fun onBindingData(aAny: Any?) {
        if (aAny is Boolean && !aAny) {
            mllContainer?.let { bindTemplateData(it) }
        }
    }

    /**
     * Every event from this template goes to the hosting activity's logEvent.
     */
    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        mActivity.logEvent(aEventObject, aType, aAny)
    }

    private fun logVolteOptionEvent(
        aPosition: Int = 1,
        aLabel: String = "",
        aNextState: String
    ) {
        // If the template data is null, the safe call yields null and toString() turns it into the
        // text "null" for moduleId.
        val event = EventObject(
            screenName = screenName,
            eventCategory = "Volte Option",
            eventName = "click_btn",
            eventProperties = EventProperties(
                moduleId = getTemplateData()?.moduleId.toString(),
                position = aPosition,
                label = aLabel,
                nextState = aNextState
            )
        )
        // The protection type object is null if bindTemplateData has not run, since
        // mAntiProtection is created only there.
        logEvent(event, 2, mAntiProtection?.protectionTypeObject)
    }
}

/*
 * Builds a card with a header (title, styled note and an optional round icon) and one tappable row
 * per item, then places it in a host LinearLayout. Binding takes two steps: bindData stores the
 * container and asks the lifecycle callback to bind, and only a later onBindingData(true) runs
 * bindTemplateData, which reads getTemplateData(). Images load through AppImageUtils with a
 * listener that stops and hides the matching shimmer when a load ends. Row taps notify
 * mItemClickListener and log a click event through the hosting MainActivity.
 */
package com.selvifen.templates.volte

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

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
import com.selvifen.uitemplates.callbacks.TemplateBindingLifeCycle
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.SpannableUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ItemVolteOptionsBinding
import com.ixranix.bimatri.databinding.TemplateVolteReadyBinding

class VolteReadyTemplate(
    var mContext: Context
) : BaseTemplate(), TemplateEvent {
    private var mllContainer: LinearLayout? = null
    /**
     * The cast runs at construction, so passing any Context that is not a MainActivity throws
     * ClassCastException before the template can be used.
     */
    private var mActivity = mContext as MainActivity
    private var mJavaUtils = JavaUtils()
    private var mTemplateBindingLifeCycle: TemplateBindingLifeCycle? = null
    /**
     * Recreated on every bindTemplateData call; its protectionTypeObject is attached to each click
     * event logged by logVolteReadyEvent.
     */
    private var mAntiProtection: AntiProtection? = null
    private var mProtectionItem: List<Item> = arrayListOf()

    fun setTemplateBindingLifeCycle(aTemplateBindingLifeCycle: TemplateBindingLifeCycle?) {
        this.mTemplateBindingLifeCycle = aTemplateBindingLifeCycle
    }

    /**
     * Only stores the container and asks the lifecycle callback to bind. Nothing is drawn until
     * that callback calls onBindingData, and nothing at all happens if no lifecycle was set.
     */
    fun bindData(llContainer: LinearLayout) {
        mllContainer = llContainer
        mTemplateBindingLifeCycle?.onBinding(this)
    }

    override fun onBindingData(aAny: Any?) {
        // Only a Boolean true builds the views; false, null or any other type is ignored. bindData
        // must have run first, or mllContainer is still null and the let block is skipped.
        if (aAny is Boolean && aAny) {
            mllContainer?.let {
                bindTemplateData(it)
            }
        }
    }

    private fun bindTemplateData(llContainer: LinearLayout) {
        val templateData = getTemplateData()
        // Created before the data checks, so it exists even when no card is built.
        mAntiProtection = AntiProtection(mActivity)

        if (templateData != null && templateData.data != null) {
            // The template data must be an Item; any other type throws ClassCastException here.
            val templateLists = (templateData.data as Item)
            val items = templateLists.items
            // A null or empty list returns before inflating, so not even the header is shown.
            if (items.isNullOrEmpty()) return

            val binding = TemplateVolteReadyBinding.inflate(LayoutInflater.from(mContext))
            // Clears the list so it holds only the rows added in the loop below.
            binding.llVolteOptionList.removeAllViews()

            // ── Header: title, note and icon ──────────────────────
            val metaObject = templateData.metadata?.let { metadata -> getMetaObject(metadata) }
            metaObject?.let {
                binding.tvVolteReadyTitle.text = it.title
                // The description goes into the note with an empty second argument and a green
                // colour; a null description becomes an empty string.
                SpannableUtils().setOoredoHeavyTextSpanStyle(
                    mContext, binding.tvVolteReadyNote,
                    it.description.orEmpty(), "",
                    R.color.green_1C675F
                )

                if (!it.icon.isNullOrEmpty()) {
                    // The same viewport-scaled size is applied to both the icon and its shimmer,
                    // so the placeholder fills exactly the square the image will take.
                    val circle = mJavaUtils.getSizeByViewport(72, mContext)
                    binding.ivVolteReadyIcon.layoutParams.apply {
                        width = circle
                        height = circle
                    }
                    binding.sfVolteReadyShimmer.layoutParams.apply {
                        width = circle
                        height = circle
                    }
                    loadImage(
                        it.icon.orEmpty(),
                        binding.ivVolteReadyIcon,
                        binding.sfVolteReadyShimmer
                    )
                }
            }

            // ── Option row layout metrics ──────────────────────────────────
            val bleedStart = mJavaUtils.getSizeByViewport(58, mContext)
            // With three items this is 2, so only the third row matches it in the divider check.
            val lastIndex = items.size - 1
            val arrowSize = mJavaUtils.getSizeByViewport(16, mContext)
            val iconSize = mJavaUtils.getSizeByViewport(40, mContext)

            items.forEachIndexed { index, item ->
                val rowBinding = ItemVolteOptionsBinding.inflate(LayoutInflater.from(mContext))

                rowBinding.ivArrow.layoutParams.apply {
                    width = arrowSize
                    height = arrowSize
                }
                rowBinding.ivVolteIcon.layoutParams.apply {
                    width = iconSize
                    height = iconSize
                }
                rowBinding.sfVolteIcon.layoutParams.apply {
                    width = iconSize
                    height = iconSize
                }

                // Indent the divider from the start; the last row's divider is hidden
                (rowBinding.divider.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Keeps the divider's existing top margin, indents its start by the 58-unit
                    // viewport size, and sets its end and bottom margins to zero.
                    setMargins(bleedStart, topMargin, 0, 0)
                }
                // INVISIBLE rather than GONE keeps the divider's space, so the last row stays the
                // same height as the others.
                rowBinding.divider.visibility =
                    if (index == lastIndex) View.INVISIBLE else View.VISIBLE

                rowBinding.tvOptionTitle.text = item.title
                rowBinding.tvOptionDesc.text = item.shortDescription

                // Icons that are null, empty or only whitespace are not loaded, so that row's
                // image view and shimmer stay as they were inflated.
                if (item.icon?.trim()?.isNotEmpty() == true) {
                    loadImage(
                        item.icon.orEmpty(),
                        rowBinding.ivVolteIcon,
                        rowBinding.sfVolteIcon
                    )
                }

                rowBinding.root.setOnClickListener { view ->
                    mItemClickListener?.onItemClick(view, index, item)
                    logVolteReadyEvent(index + 1, item.title.orEmpty())
                }

                binding.llVolteOptionList.addView(rowBinding.root)
            }

            // The module's unique id is stored as the root's tag, and positionTheView inserts the
            // card into the container using the template's positionId.
            binding.root.tag = templateData.moduleUniqueId
            val positionId = templateData.positionId
            positionTheView(llContainer, positionId, binding.root)
        }
    }

    private fun loadImage(
        aImageUrl: String,
        aImageView: AppCompatImageView,
        aShimmerFrameLayout: ShimmerFrameLayout
    ) {
        val appImageUtils = AppImageUtils()
        appImageUtils.loadImageResource(mContext, aImageView, aImageUrl, object :
            RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                aShimmerFrameLayout.stopShimmer()
                // On failure only the shimmer is hidden; the image view's visibility is left
                // unchanged.
                aShimmerFrameLayout.visibility = View.GONE

                // Returning false lets Glide carry on with its normal failure handling on the
                // target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?, model: Any?,
                target: Target<Drawable>?, dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                aShimmerFrameLayout.stopShimmer()
                aShimmerFrameLayout.visibility = View.GONE
                // The image view is made visible only once a drawable is ready.
                aImageView.visibility = View.VISIBLE
                // Returning false lets Glide put the drawable into the target itself.
                return false
            }
        })
    }

    // Builds the protection plus event; it is not sent
    private fun logProtectionPlusEvent(
        aEventName: String,
        aPosition: Int = 1,
        aCategory: String = "",
        aNextState: String = "",
        aLabel: String = "",
        aAny: Any? = null
    ) {
        val screenName = this.getScreenName()
        val eventProperties =
            EventProperties(
                getTemplateData()?.moduleId.toString(),
                position = aPosition,
                nextState = aNextState,
                label = aLabel
            )
        val eventObject =
            EventObject(
                screenName,
                aCategory,
                eventName = aEventName,
                eventProperties = eventProperties,
            )
    }

    /**
     * Every event from this template goes through the hosting MainActivity's logEvent.
     */
    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        mActivity.logEvent(aEventObject, aType, aAny)
    }

    private fun logVolteReadyEvent(aPosition: Int = 1, aLabel: String = "") {
        // If template data is missing, moduleId.toString() on the null value yields the text
        // "null" rather than throwing.
        val eventProperties = EventProperties(
            getTemplateData()?.moduleId.toString(),
            position = aPosition,
            label = aLabel
        )
        val eventObject = EventObject(
            screenName,
            "Volte Ready",
            eventName = "click_btn",
            eventProperties = eventProperties
        )
        // Sends the click with type 2 and the protection type object of the AntiProtection created
        // during the last bind.
        logEvent(eventObject, 2, mAntiProtection?.protectionTypeObject)
    }

}

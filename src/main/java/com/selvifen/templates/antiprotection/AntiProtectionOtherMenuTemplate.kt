/*
 * Builds a menu section of anti-protection options inside a host container and keeps one row's
 * count current afterwards. bindData reads the template data, inflates a section layout, adds one
 * option row per child item, and places the section by its position id. While binding it remembers
 * the block-numbers row and the AntiProtection instance in fields, so update can later re-fetch
 * the count into that same row. Clicks go to the shared item click listener and are logged through
 * logOtherMenuEvent, which hands events to the activity.
 */
package com.selvifen.templates.antiprotection

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.selvifen.MainActivity
import com.selvifen.callbacks.ICustomUIUpdater
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.Item
import com.selvifen.funtional.AntiProtection
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.databinding.ItemVolteOptionsBinding
import com.ixranix.bimatri.databinding.TemplateAntiSpamOtherMenuBinding
import java.util.ArrayList

/**
 * Renders the section as a template, receives text update signals through ICustomUIUpdater and
 * forwards events through TemplateEvent.
 */
@StabilityInferred(parameters = 0)
class AntiProtectionOtherMenuTemplate(var mContext: Context) :
    BaseTemplate(), ICustomUIUpdater, TemplateEvent {
    private var mJavaUtils = JavaUtils()
    /**
     * The cast runs at construction, so creating this template with any context that is not a
     * MainActivity throws ClassCastException.
     */
    private var mActivity: MainActivity = mContext as MainActivity

    private var mProtectionItem: List<Item> = ArrayList()

    // Arrow icon size
    private val arrowImgWH = mJavaUtils.getSizeByViewport(16, mContext)
    private var imageWH: Int = mJavaUtils.getSizeByViewport(40, mContext)
    private var marginLeftRight: Int = mJavaUtils.getSizeByViewport(6, mContext)

    /**
     * Top margin of the option list; sizes here are computed once from the context at
     * construction.
     */
    private var marginTop = mJavaUtils.getSizeByViewport(26, mContext)

    /**
     * The binding and item of the block-numbers row, kept so update can refresh its count; both
     * stay null when no row matches.
     */
    private var mBlockNumbersBinding: ItemVolteOptionsBinding? = null
    private var mBlockNumbersOption: Item? = null
    /**
     * Created in bindData only, so update and event logging see null before the first successful
     * bind.
     */
    private var mAntiProtection: AntiProtection? = null

    fun bindData(llContainer: LinearLayout) {

        // Cleared first so a rebind without a block-numbers row leaves update with nothing to
        // refresh instead of a row from an earlier bind.
        mBlockNumbersBinding = null
        mBlockNumbersOption = null

        getTemplateData()?.let { templateData ->
            val content = templateData.data

            content?.let { _content ->

                mAntiProtection = AntiProtection(mActivity)
                val antiProtection = mAntiProtection!!
                // When this check is false nothing is inflated or added to the container.
                if (antiProtection.isAntiProtectionOnlyPlusActiveUser()) {

                    // The data is cast without a check, so data of any other type throws
                    // ClassCastException.
                    val items = (_content as Item).items
                    if (!items.isNullOrEmpty()) {
                        // Inflate the other menu template
                        val protectionBinding = TemplateAntiSpamOtherMenuBinding.inflate(
                            LayoutInflater.from(
                                mContext
                            )
                        )

                        (protectionBinding.clAntiScamPeace.layoutParams as ViewGroup.MarginLayoutParams).run {
                            // The top margin reuses the arrow size value rather than a separate
                            // margin value.
                            setMargins(marginLeftRight, arrowImgWH, marginLeftRight, 0)
                        }

                        (protectionBinding.llVolteOptionList.layoutParams as ViewGroup.MarginLayoutParams).run {
                            setMargins(0, marginTop, 0, 0)
                        }

                        // Emptied before the loop so only rows from this bind are in the list.
                        protectionBinding.llVolteOptionList.removeAllViews()

                        templateData.metadata?.let {

                            val item = getMetaObject(it)

                            item?.let {
                                protectionBinding.tvTitle.text = item.title
                            }

                        }

                        val deviderWH = mJavaUtils.getSizeByViewport(58, mContext)
                        // Index of the last row; with 3 items it is 2, so only the third row hides
                        // its divider.
                        val itemSize = items.size - 1

                        items.forEachIndexed { index, item ->

                            val binding = ItemVolteOptionsBinding.inflate(
                                LayoutInflater.from(
                                    mContext
                                )
                            )

                            (binding.ivArrow.layoutParams).run {
                                height = arrowImgWH
                                width = arrowImgWH
                            }

                            (binding.divider).run {
                                (layoutParams as ViewGroup.MarginLayoutParams).run {
                                    // Indents the divider on the left by deviderWH and keeps
                                    // whatever top margin the layout already gave it.
                                    setMargins(
                                        deviderWH,
                                        (binding.divider.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                            ?: 0, 0, 0
                                    )
                                }

                                visibility = if (index == itemSize) View.GONE else View.VISIBLE
                            }


                            binding.run {
                                tvOptionTitle.text = item.title

                                var desc = item.shortDescription
                                // Either key, compared ignoring case, marks the block-numbers row;
                                // if several items match, the last one wins the fields.
                                item.mappingKey?.let {
                                    if (it.equals(
                                            "block_numbers",
                                            true
                                        ) || it.equals("Nomor Diblokir", true)
                                    ) {
                                        mBlockNumbersBinding = this
                                        mBlockNumbersOption = item
                                        sfOptionDesc.startShimmer()
                                        sfOptionDesc.visibility = View.VISIBLE

                                        // The callback replaces the literal "[COUNT]" in
                                        // shortDescription with the count, e.g. "[COUNT] numbers"
                                        // with 5 becomes "5 numbers", and hides the loading
                                        // shimmer.
                                        antiProtection.getBlockNumberCount { count ->
                                            sfOptionDesc.stopShimmer()
                                            sfOptionDesc.visibility = View.GONE

                                            this.tvOptionDesc.text =
                                                item.shortDescription?.replace(
                                                    "[COUNT]",
                                                    count.toString()
                                                )
                                        }
                                        // The raw template with its "[COUNT]" placeholder is not
                                        // shown; the row's text comes from the callback instead.
                                        desc = ""

                                    }
                                }

                                tvOptionDesc.text = desc



                                // A null icon yields null and skips loading; a blank icon yields
                                // false and also skips it, leaving the shimmer as the layout set
                                // it.
                                item.icon?.trim()?.isNotEmpty()?.let {

                                    if (it) {

                                        // The untrimmed icon value is passed to the loader, not
                                        // the trimmed one used in the check.
                                        AppImageUtils().loadImageResource(mContext, ivVolteIcon,
                                            item.icon,
                                            object : com.bumptech.glide.request.RequestListener<Drawable> {
                                                override fun onResourceReady(
                                                    resource: Drawable?,
                                                    model: Any?,
                                                    target: Target<Drawable>?,
                                                    dataSource: com.bumptech.glide.load.DataSource?,
                                                    isFirstResource: Boolean
                                                ): Boolean {
                                                    sfVolteIcon.stopShimmer()
                                                    sfVolteIcon.visibility = View.GONE
                                                    ivVolteIcon.visibility = View.VISIBLE
                                                    // Returning false lets Glide go on and set the
                                                    // drawable into the image view itself.
                                                    return false
                                                }

                                                override fun onLoadFailed(
                                                    e: GlideException?,
                                                    model: Any?,
                                                    target: Target<Drawable>?,
                                                    isFirstResource: Boolean
                                                ): Boolean {
                                                    // On failure only the shimmer animation stops; the
                                                    // shimmer view stays visible and the icon view keeps
                                                    // its visibility.
                                                    sfVolteIcon.stopShimmer()
                                                    return false
                                                }
                                            })
                                    }
                                }

                                // Row clicks go to the shared click listener with the row index
                                // and then log a click event.
                                root.setOnClickListener { view ->

                                    // No permission granted yet
                                    if (item.mappingKey?.equals("block_numbers", true) == true
                                        && antiProtection.getPermissionCountV1() == 0
                                    ) {
                                        // The suffix is appended as is, e.g. url "page?x=1"
                                        // becomes "page?x=1&hideProgress=true".
                                        mItemClickListener?.onItemClick(
                                            view, index, DeeplinkObject(
                                                "${item.url}&hideProgress=true"
                                            )
                                        )
                                    } else {
                                        mItemClickListener?.onItemClick(view, index, item)
                                    }

                                    // Position is 1-based, so the first row logs 1, and the
                                    // section title text is sent as the category.
                                    logOtherMenuEvent(
                                        "click_btn",
                                        index + 1,
                                        protectionBinding.tvTitle.text.toString(),
                                        aLabel = item.title ?: ""
                                    )
                                }

                                protectionBinding.llVolteOptionList.addView(binding.root)
                            }
                        }

                        // Tag the root with the module unique id
                        protectionBinding.root.tag = templateData.moduleUniqueId
                        // The section root is placed in llContainer through positionTheView using
                        // this position id.
                        val pID = templateData.positionId
                        // Set the view in the template container
                        positionTheView(llContainer, pID, protectionBinding.root)
                    }
                }
            }
        }
    }

    /**
     * Reacts only to "UPDATE_BLOCKER_COUNT", compared ignoring case, and only when the last bind
     * found a block-numbers row.
     */
    override fun update(aValue: String?) {
        aValue?.let { value ->
            if (value.equals("UPDATE_BLOCKER_COUNT", true)) {

                mAntiProtection?.let { antiProtection ->

                    mBlockNumbersBinding?.let { binding ->
                        mBlockNumbersOption?.let { item ->
                            binding.sfOptionDesc.startShimmer()
                            // Shows the loading shimmer again while the count is fetched, using
                            // the same placeholder replacement as bindData.
                            binding.sfOptionDesc.visibility = View.VISIBLE
                            antiProtection.getBlockNumberCount {
                                binding.sfOptionDesc.stopShimmer()
                                binding.sfOptionDesc.visibility = View.GONE

                                binding.tvOptionDesc.text =
                                    item.shortDescription?.replace("[COUNT]", it.toString())
                            }
                        }
                    }
                }
            }
        }
    }

    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        // Events are not handled here; each one goes straight to the activity.
        mActivity.logEvent(aEventObject, aType, aAny)
    }

    /**
     * Wraps a menu event in EventObject with the current screen name and module id, then logs it.
     */
    private fun logOtherMenuEvent(
        aEventName: String,
        aPosition: Int = 1,
        aCategory: String,
        aNextState: String = "",
        aLabel: String = ""
    ) {
        val screenName = getScreenName()
        // A null template or module id becomes the string "null" through toString below.
        val moduleId = getTemplateData()?.moduleId
        val properties = EventProperties(
            moduleId = moduleId.toString(),
            position = aPosition,
            nextState = aNextState,
            label = aLabel
        )
        val eventObject = EventObject(
            screen_name = screenName,
            category = aCategory,
            event_name = aEventName,
            properties = properties
        )

        // Attaches the protection type object, which is null when bindData never created
        // mAntiProtection.
        logEvent(eventObject, 2, mAntiProtection?.getProtectionTypeObject())
    }
}

/*
 * Builds a list of help rows from the template's item data and places it into a host LinearLayout
 * at the template's position. bindData stores the container and notifies the lifecycle callback.
 * When onBindingData is handed a Boolean, it calls bindTemplateData with that flag. That method
 * filters the items, inflates one row per item, loads each icon behind a shimmer placeholder and
 * wires clicks to an event log and the item click listener. bindData must run first, or
 * onBindingData finds no container and renders nothing.
 */
package com.selvifen.templates.volte

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.Item
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.R
import com.selvifen.uitemplates.callbacks.TemplateBindingLifeCycle
import com.selvifen.uitemplates.databinding.ItemAntiProtectionTicketBinding
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.databinding.TemplateVolteHelpBinding

class VolteHelpTemplate (var mContext: Context): BaseTemplate() {
    private var mTemplateBindingLifeCycle: TemplateBindingLifeCycle? = null
    private var mJavaUtils: JavaUtils = JavaUtils()
    /**
     * Row bottom spacing is recomputed from the item count on every render, so this initial 16
     * only matters before the first one.
     */
    private var marginBottom: Int = mJavaUtils.getSizeByViewport(16, mContext)
    private var mllContainer: LinearLayout? = null

    fun setTemplateBindingLifeCycle(aTemplateBindingLifeCycle: TemplateBindingLifeCycle?){
        mTemplateBindingLifeCycle = aTemplateBindingLifeCycle
    }

    fun bindData(llContainer: LinearLayout) {
        mllContainer = llContainer
        // The container is stored before the callback fires, since onBindingData reads it and does
        // nothing while it is null.
        mTemplateBindingLifeCycle?.onBinding(this)
    }

    public fun bindTemplateData(llContainer: LinearLayout, isVolteEnabled: Boolean = false) {
        // Returns without rendering when no template data is set; a null item or item list also
        // leaves the container untouched.
        val templateData = getTemplateData() ?: return
        val item = templateData.data as Item?
        item?.items?.let { filteredItems ->
            // Filter items based on isVolteEnabled value
            val finalItems = if (isVolteEnabled) {
                filteredItems // Keep all items if isVolteEnabled is true
            } else {
                // Without VoLTE only Help Center entries survive; if none match, the list is empty
                // and nothing is added.
                filteredItems.filter { it.mappingKey == "Help Center" } // Filter items with mapping key "Help Center"
            }
            if (finalItems.isNotEmpty()) {
                // Several rows get 8 viewport units of spacing, a single row gets 16.
                marginBottom = mJavaUtils.getSizeByViewport(if (finalItems.size > 1) 8 else 16, mContext)
                val helpBinding =
                    TemplateVolteHelpBinding.inflate(LayoutInflater.from(mContext))
                helpBinding.llVolteHelp.removeAllViews()
                val itemMargin = mJavaUtils.getSizeByViewport(24, mContext)
                val rightMargin = mJavaUtils.getSizeByViewport(16, mContext)
                val lastIndex = finalItems.size - 1
                finalItems.forEachIndexed { index, it ->
                    val binding =
                        ItemAntiProtectionTicketBinding.inflate(LayoutInflater.from(mContext))
                    binding.clAntiScamFaq.background =  ContextCompat.getDrawable(mContext, R.drawable.bg_outline_gray_16_transparent)
                    // True only when there are exactly two rows and this is the second, so two
                    // rows get 8 then 0, while three or more keep 8 on every row.
                    if(index==1 && index==lastIndex)
                        marginBottom = 0
                    (binding.clAntiScamFaq.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0,0,0,marginBottom)
                    (binding.tvTitle).text = it?.title
                    binding.ivIcon.layoutParams.apply {
                        width = itemMargin
                        height = itemMargin
                    }
                    binding.ivArrow.layoutParams.apply {
                        width = rightMargin
                        height = rightMargin
                    }
                    binding.sfIcon.layoutParams.apply {
                        width = itemMargin
                        height = itemMargin
                    }
                    // The shimmer runs until ShimmerRequestListener stops it, which happens only
                    // when an icon load is started below.
                    binding.sfIcon.startShimmer()
                    binding.sfIcon.visibility = View.VISIBLE

                    if (it?.icon?.trim()?.isNotEmpty() == true)
                        AppImageUtils().loadImageResource(mContext, binding.ivIcon, it.icon,  ShimmerRequestListener(binding))
                    binding.root.setOnClickListener { view ->
                        logCreateTicketEvent(index + 1, it.title ?: "")
                        mItemClickListener?.onItemClick(view, 0, it, 0)
                    }
                    helpBinding.llVolteHelp.addView(binding.root)
                }

            helpBinding.root.tag = templateData.moduleUniqueId
            positionTheView(llContainer,templateData.positionId,helpBinding.root)

            }
        }
    }

    private fun logCreateTicketEvent(aPosition: Int = 1, aLabel: String = ""){
        EventObject(getScreenName(), "Create Ticket",
            eventType = "click_btn",
            eventProperties = EventProperties(
                moduleID = getTemplateData()?.moduleId.toString(),
                position = aPosition,
                action = "create_ticket",
                label = aLabel
            )
        )
    }

    /**
     * Ignores any non-Boolean argument; the Boolean becomes the isVolteEnabled flag.
     */
    override fun onBindingData(aAny: Any?) {
        if (aAny is Boolean)
            mllContainer?.let { bindTemplateData(it,aAny) }
    }
}

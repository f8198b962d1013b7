/*
 * Adds a quote carousel to a container when the template data holds a NativeContentObject with
 * items. bindData inflates the layout and sets the title from the metadata's meta object if there
 * is one. It then gives the items to the cvspQuote view, with this template as the click listener,
 * and places the root in the container at the data's positionId. Clicks come back to onItemClick,
 * which logs an event and passes the click on to mItemClickListener.
 */
package com.selvifen.uitemplates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.selvifen.dataclass.NCItem
import com.selvifen.dataclass.NativeContentObject
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.databinding.QuoteTemplateBinding

class QuoteTemplate(private val mContext: Context): BaseTemplate(),
    OnItemClickListener {
    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData()
        if (templateData?.data != null) {
            val listItems =
                (templateData.data as NativeContentObject).data.items
            // With an empty item list nothing is inflated or added to the container.
            if (listItems.isEmpty()) return
            val binding = QuoteTemplateBinding.inflate(LayoutInflater.from(mContext))
            templateData.metadata?.let {
                val metaObject = getMetaObject(it)
                metaObject?.let { meta ->
                    binding.tvQuoteTitle.text = meta.title
                }
            }
            binding.cvspQuote.apply {
                setControlClickListener(this@QuoteTemplate)
                setDataList(listItems as ArrayList<NCItem>)
            }.also {
                val position = templateData.positionId
                positionTheView(llContainer, position, binding.root)
            }
        }
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        val title = (customObject as NCItem).title
        // The position is logged one-based, so the first card, at position 0, is reported as 1,
        // and a null title is logged as an empty string.
        logEvent(
            "click_card",
            "triviaTime",
            2,
            position + 1,
            "screenview",
            title ?: "",
            customObject
        )
        mItemClickListener?.onItemClick(view, position, customObject, accessControl)
    }
}

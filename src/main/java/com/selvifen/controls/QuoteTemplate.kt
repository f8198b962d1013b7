/*
 * Builds a quote card from the template's data, inserts it into a container, and sends taps on its
 * items to analytics and then to an outer listener. bindData must run after templateData is set.
 * It adds nothing when the data is missing or the item list is empty. The template registers
 * itself as the list's click listener, so each tap passes through onItemClick before reaching
 * mItemClickListener.
 */
package com.selvifen.controls

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred

import com.selvifen.dataclass.NCItem
import com.selvifen.dataclass.NativeContentObject
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.ixranix.bimatri.databinding.QuoteTemplateBinding

@StabilityInferred(parameters = 0)
class QuoteTemplate(aContext: Context) : BaseTemplate(), OnItemClickListener {
  var mContext: Context = aContext

  fun bindData(llContainer: LinearLayout) {
    templateData?.let { templateData ->
      templateData.data?.let { nativeData ->
        val quoteList = (nativeData as NativeContentObject).data.items
        if (quoteList.isNotEmpty()) {
          val binding = QuoteTemplateBinding.inflate(LayoutInflater.from(mContext))
          templateData.metadata?.let { metadata ->
            getMetaObject(metadata)?.let { metadata ->
              binding.tvQuoteTitle.text = metadata.title
            }
          }
          binding.cvspQuote.setControlClickListener(this@QuoteTemplate)
          binding.cvspQuote.setDataList(quoteList as ArrayList<NCItem>)
          binding.root.tag = templateData.moduleUniqueId
          positionTheView(llContainer, templateData.positionId, binding.root)
        }
      }
    }
  }

  override fun onItemClick(
    view: View,
    position: Int,
    customObject: Any?,
    accessControl: Int
  ) {
    // The logged position is 1-based, so a tap on the first item (position 0) logs 1. A missing
    // title is logged as an empty string.
    logEvent(
      "click_card", "triviaTime", 2,
      position + 1, "screenview", (customObject as NCItem).title ?: "", customObject
    )
    mItemClickListener?.onItemClick(view, position, customObject, accessControl)
  }
}

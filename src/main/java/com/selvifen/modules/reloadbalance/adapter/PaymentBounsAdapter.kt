/*
 * Binds each DialogListItem to a row that shows its text and an icon. Every row root gets the
 * adapter-wide mClickListener when it is created, so the click handling survives view recycling.
 * bind puts the title and description into one TextView and picks how to load the icon from the
 * runtime type of aImage.
 */
package com.selvifen.modules.reloadbalance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowPaymentBounsListBinding

/**
 * aContext is used only to load String icons through AppImageUtils in bind.
 */
class PaymentBounsAdapter(val aContext: Context) : BaseAdapter<DialogListItem>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowPaymentBounsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .apply { root.setOnClickListener(mClickListener) })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(private val binding: RowPaymentBounsListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(commonObject: DialogListItem) {
            binding.apply {
                // Title and description share one TextView, split across two lines when a description is present.
                tvBonusTitle.text = if (commonObject.aDesc == null) "${commonObject.aText}" else "${commonObject.aText}\n${commonObject.aDesc}"
                // An Int is treated as a drawable resource id, and -1 selects the launcher icon
                // instead. A String goes to AppImageUtils with no request listener. Any other
                // type, including null, leaves ivIcon unchanged.
                when (commonObject.aImage) {
                    is Int -> ivIcon.setImageResource(if (commonObject.aImage == -1) R.mipmap.ic_launcher else (commonObject.aImage as Int))
                    is String -> {
                        val utils = AppImageUtils()
                        utils.loadImageResource(aContext, ivIcon, commonObject.aImage as String, null)
                    }
                }
            }
        }
    }
}

/*
 * Binds a list of PocastBottomSheet items into RecyclerView rows, each showing the item's text.
 * Checked items show the selection icon and orange text, and unchecked items hide the icon and use
 * black2 text. The adapter keeps the parent's context from onCreateViewHolder, and the holder
 * reads it while binding. Tapping a row hands its item to onItemClick.
 */
package com.selvifen.common.audioplayer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvifen.extensions.visible
import com.selvifen.extensions.gone
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ItemPodcastBottomsheetBinding

class PodcastBottomSheetAdapter(private val productList: List<PocastBottomSheet>) :
    RecyclerView.Adapter<PodcastBottomSheetAdapter.VH>() {

    lateinit var binding: ItemPodcastBottomsheetBinding
    private var context: Context? = null

    /**
     * Does nothing until the host assigns it. The adapter never changes isChecked itself, so a new
     * selection appears only after the host updates the items and rebinds.
     */
    var onItemClick: (PocastBottomSheet) -> Unit = {

    }

    override fun getItemCount() = productList.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.onBind(productList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        context = parent.context
        binding = ItemPodcastBottomsheetBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return VH(binding)
    }

    inner class VH(private val itemBinding: ItemPodcastBottomsheetBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun onBind(item: PocastBottomSheet) {
            itemBinding.apply {
                tvValue.text = item.text
                with(item) {
                    if (isChecked) {
                        imgSelected.visible()
                        tvValue.setTextColor(context!!.resources.getColor(R.color.orange_gradient))
                    } else {
                        imgSelected.gone()
                        tvValue.setTextColor(context!!.resources.getColor(R.color.black2))
                    }
                }
                root.setOnClickListener {
                    onItemClick(item)
                }
            }
        }
    }
}

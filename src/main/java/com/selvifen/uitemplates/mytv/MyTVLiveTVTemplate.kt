/*
 * Builds a Live TV section from slot content. For each slot that has items, it adds a child view
 * with the first item's partner image and a four-column grid of the slot's items to a root layout,
 * then places that root with positionTheView. A click maps the tapped cell to its adapter position
 * and sends that item's tvURL to mItemClickListener.
 */
package com.selvifen.uitemplates.mytv

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.NCItem
import com.selvifen.dataclass.SlotContentObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.MyTvLiveTvTemplateBinding
import com.selvifen.uitemplates.databinding.MyTvLiveTvTemplateRootBinding

class MyTVLiveTVTemplate(val mContext: Context) : BaseTemplate() {

    fun bindData(llContainer: LinearLayout) {
        templateData?.let { tdata ->
            tdata.data?.apply {
                val binding = MyTvLiveTvTemplateRootBinding.inflate(LayoutInflater.from(mContext))
                // One section per slot, skipping slots without items
                for ((key ,value) in (this as SlotContentObject).data.slots) {
                    println("$key = $value")
                    // This shadows the method parameter, so each section goes into the inflated
                    // root layout and not the caller's container.
                    val llContainer = binding.root
                    val vbinding = MyTvLiveTvTemplateBinding.inflate(LayoutInflater.from(mContext))
                    val list = value
                    // Skipping empty slots keeps list[0] from throwing.
                    if (list.isEmpty()) continue
                    AppImageUtils().loadImageResource(mContext, vbinding.ivPartnerImage, list[0].partnerImage, null)
                    val myTVLiveTVAdapter = MyTVLiveTVAdapter(mContext)
                    myTVLiveTVAdapter.items = list as ArrayList<NCItem>
                    val gridLayoutManager = GridLayoutManager(
                        mContext, 4, GridLayoutManager.VERTICAL, false
                    )
                    vbinding.rvMyTvLiveTv.layoutManager = gridLayoutManager
                    vbinding.rvMyTvLiveTv.adapter = myTVLiveTVAdapter
                    myTVLiveTVAdapter.setOnClickListener { v ->
                        val pos = vbinding.rvMyTvLiveTv.getChildAdapterPosition(v)
                        // A negative position means the view has no adapter position, so the click
                        // is ignored.
                        if (pos < 0) return@setOnClickListener
                        mItemClickListener?.onItemClick(v, pos,
                            DeeplinkObject(myTVLiveTVAdapter.items[pos].tvURL!!))
                    }
                    llContainer.addView(vbinding.root)
                }
                // Here llContainer is the method parameter again, since the loop's local is out of
                // scope.
                positionTheView(llContainer, tdata.positionId, binding.root)
            }
        }
    }
}

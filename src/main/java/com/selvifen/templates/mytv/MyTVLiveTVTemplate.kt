/*
 * Builds one block per entry of the EntertainmentObject data map and stacks the blocks in a root
 * layout, which is then placed in the container at the template's position. Each block shows a
 * partner image from its first item and a four-column grid of NCItem tiles. A tap logs a click
 * event and passes a deeplink built from the item's tvURL, together with the template's access
 * control, to mItemClickListener. If that listener is null, the tap is only logged.
 */
package com.selvifen.templates.mytv

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.NCItem
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.buy.model.EntertainmentObject
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.MyTvLiveTvTemplateBinding
import com.selvifen.uitemplates.databinding.MyTvLiveTvTemplateRootBinding
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.uitemplates.mytv.MyTVLiveTVAdapter

class MyTVLiveTVTemplate(val mContext: Context) : BaseTemplate() {

    private var mAdapter: MyTVLiveTVAdapter? = null

    fun bindData(llContainer: LinearLayout) {
        val templateData = templateData ?: return
        val entertainmentObject = (templateData.data ?: return) as EntertainmentObject
        val mainBinding = MyTvLiveTvTemplateRootBinding.inflate(LayoutInflater.from(mContext))

        // One row block per partner
        entertainmentObject.data.forEach { (_, ncItems) ->
            addData(ncItems, mainBinding.root, templateData)
        }

        mainBinding.root.tag = templateData.moduleUniqueId
        positionTheView(llContainer, templateData.positionId, mainBinding.root)
    }

    private fun addData(data: Any, llContainer: LinearLayout, templateData: TemplateData) {
        val binding = MyTvLiveTvTemplateBinding.inflate(LayoutInflater.from(mContext))
        val ncItems = data as List<NCItem>

        // An empty list adds no block.
        if (ncItems.isNotEmpty()) {

            // One image per block, taken from the first item's partnerImage.
            AppImageUtils().loadImageResource(
                mContext,
                binding.ivPartnerImage,
                ncItems[0].partnerImage,
                null
            )

            val mAdapter = MyTVLiveTVAdapter(mContext)
            val mLayoutManager = GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false)

            mAdapter.setItems(ncItems as ArrayList<NCItem>)
            binding.rvMyTvLiveTv.layoutManager = mLayoutManager
            binding.rvMyTvLiveTv.adapter = mAdapter
            // Each block overwrites this field, so after binding it holds only the last block's
            // adapter.
            this.mAdapter = mAdapter

            mAdapter.setOnClickListener {
                val pos = binding.rvMyTvLiveTv.getChildAdapterPosition(it)
                // A position of -1 means the tapped view has no bound adapter position.
                if (pos < 0) return@setOnClickListener
                logEvent(
                    "click_btn",
                    "Live tv",
                    1,
                    1,
                    "partner landing page",
                    (mAdapter.items[pos] as NCItem).title ?: "",
                    mAdapter.items[pos]
                )
                // Throws NullPointerException if the tapped item's tvURL is null.
                mItemClickListener?.onItemClick(
                    it,
                    pos,
                    DeeplinkObject((mAdapter.items[pos] as NCItem).tvURL!!),
                    templateData.accessControl
                )
            }

            llContainer.addView(binding.root)
        }

    }
}

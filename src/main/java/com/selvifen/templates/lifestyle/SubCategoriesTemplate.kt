/*
 * Renders one Item as a heading, description, optional banner and a list of its child items in
 * rvCategories. bindData needs templateData.data to be an Item, since it is cast without a check.
 * Clicks on a child tile build an analytics map, store it in the shared view model, log it and
 * pass the item on to mItemClickListener.
 */
package com.selvifen.templates.lifestyle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.selvifen.dataclass.Item
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.JavaUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.databinding.TemplateSubCategoriesBinding

import org.json.JSONObject

class SubCategoriesTemplate(aContext: Context, val mSharedViewModel: SharedViewModel?) : BaseTemplate() {
    private var mContext: Context = aContext

    fun bindData(llContainer: LinearLayout) {
        templateData?.apply {
            data?.let {
                val item = it as Item
                val binding = TemplateSubCategoriesBinding.inflate(LayoutInflater.from(mContext))
                binding.tvExplore.apply {
                    text = item.title
                    visibility = View.VISIBLE
                }
                // The secondary title is always hidden here; only the item title is shown.
                binding.tvExploreGra.visibility = View.GONE
                binding.tvDesc.text = item.longDescription
                // The banner is loaded only for a non-empty string, and no visibility is changed
                // for it.
                item.banner?.let { banner ->
                    if (banner.isNotEmpty()){
                        val size = JavaUtils().getSizeByViewport(83, mContext)
                        binding.ivLifestyleBg.layoutParams.width = size
                        binding.ivLifestyleBg.layoutParams.height = size
                        AppImageUtils().loadImageResource(mContext, binding.ivLifestyleBg, banner, null)
                    }
                }
                initAdapter(item, binding)
                binding.root.tag = moduleUniqueId
                positionTheView(llContainer, positionId, binding.root)
            }
        }
    }


    /**
     * Sets an adapter only when the item has children; a null or empty list leaves rvCategories
     * with no adapter. Tiles are square, both sides taken from getSizeByViewport for 156.
     */
    private fun initAdapter(
        aItem: Item,
        aBinding: TemplateSubCategoriesBinding
    ) {
        val items = aItem.items
        if (!items.isNullOrEmpty()) {
            val adapter = SubCategoriesAdapter(mContext)
            val size = JavaUtils().getSizeByViewport(156, mContext)
            adapter.mWidth = size
            adapter.mHeight = size
            adapter.setOnClickListener { view ->
                val dataPosition = aBinding.rvCategories.getChildAdapterPosition(view)
                // RecyclerView returns a negative position for a view it no longer binds, so such
                // clicks are dropped before indexing the list.
                if (dataPosition < 0) return@setOnClickListener
                val item = adapter.items[dataPosition] as Item
                // The flag is set on the list entry itself, so it stays set on that item after the
                // click.
                item.enableShare = true

                // categoryid and bannerid both carry itemId. The map is stored before logging and
                // forwarding, so readers of mEventData see this click.
                val dataEventMap = JSONObject()
                dataEventMap.put("categoryname", item.title)
                dataEventMap.put("categoryid", item.itemId)
                dataEventMap.put("url_landing", item.url)
                dataEventMap.put("bannerid", item.itemId)
                mSharedViewModel?.mEventData = dataEventMap

 // The section name is the heading text in lower case, and the position is one-based: the third
 // tile, dataPosition 2, is logged as 3. A null url or title is logged as an empty string.
 logEvent(
     "click_card",
     aBinding.tvExplore.text.toString().lowercase(),
     1,
     dataPosition.plus(1),
     item.url?:"",
     item.title?:"",
     dataEventMap
 )
                // pageType is set on the item before it is forwarded, so the listener receives it
                // already changed.
                item.pageType = 8
                mItemClickListener?.onItemClick(view, dataPosition, item, item.accessControl)
            }
            adapter.setItems(items as ArrayList<Item>)
            aBinding.rvCategories.adapter = adapter
        }
    }

}

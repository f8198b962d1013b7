/*
 * Builds a titled horizontal list of NCItem tiles from templateData and places it in the container
 * at the template's position. Nothing is added when the data is null or empty. A tap resolves the
 * tile's position and passes a DeeplinkObject, built from the item's tvURL and the metadata web
 * title, to mItemClickListener along with the template's access control.
 */
package com.selvifen.templates.podcast.rectsquareborder

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selvifen.ModulesConstants
import com.selvifen.common.R
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.NCItem
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.HorizontalSpaceItemDecoration
import com.selvifen.uitemplates.databinding.RectSquareBorderTemplate2Binding

class RectSquareBorderNCItemTemplate(aContext: Context):BaseTemplate(){
    private var mContext = aContext
    private var mAdapter: RectSquareBorderAdapter<NCItem>? = null
    private var mTemplate:String?=null
    @SuppressLint("ClickableViewAccessibility")
    fun bindData(llContainer: LinearLayout){

        templateData?.let {
            // The data is cast unchecked to ArrayList<NCItem>, so it has to hold that type.
            if(it.data!=null && (it.data as ArrayList<NCItem>).isNotEmpty()){
                val binding = RectSquareBorderTemplate2Binding.inflate(LayoutInflater.from(mContext))

                var webTitle:String?=null

                it.metadata?.let { md->
                    getMetaObject(md)?.let { obj ->
                        mTemplate = obj.template
                        // Captured by the click lambda below; it stays null when there is no
                        // metadata, and the click then sends an empty title.
                        webTitle = obj.webTitle
                        // PARTNER_PODCAST_3 shows the title in the secondary row and hides the
                        // divider; other modules use the main header with the divider visible.
                        if (it.moduleId == ModulesConstants.PARTNER_PODCAST_3) {
                            binding.tvTvMovieTitleUser.text = obj.title
                            binding.divider25.visibility = View.GONE
                            binding.rlTitleSecondary.visibility = View.VISIBLE
                        } else {
                            binding.tvHeaderTitle.text = obj.title
                            binding.divider25.visibility = View.VISIBLE
                            binding.rlTitleSecondary.visibility = View.GONE
                            binding.tvHeaderTitle.text = obj.title
                        }
                    }
                }?:kotlin.run {
                    binding.tvHeaderTitle.visibility = View.GONE
                }

                val rvAdapter = RectSquareBorderAdapter<NCItem>(mContext)

                val spacePx = mContext.resources.getDimensionPixelSize(R.dimen._8dp)
                binding.rvList.addItemDecoration(HorizontalSpaceItemDecoration(spacePx))
                // The module id is set before the adapter is attached, so the first view holders
                // get the right tile size.
                rvAdapter.setModuleId(it.moduleId)
                rvAdapter.setItems(it.data as ArrayList<NCItem>)
                binding.rvList.adapter = rvAdapter
                mAdapter = rvAdapter

                rvAdapter.setOnClickListener { view ->
                    var pos = binding.rvList.getChildAdapterPosition(view)
                    // getChildAdapterPosition returns a negative value for a view with no adapter
                    // position, so those taps are ignored.
                    if (pos < 0) return@setOnClickListener
                    // The item's tvURL must be non-null at click time or the double-bang throws.
                    mItemClickListener?.onItemClick(view,pos,DeeplinkObject(rvAdapter.items[pos].tvURL!!,
                        webTitle ?: ""),it.accessControl)
                }
                positionTheView(llContainer,it.positionId,binding.root)

            }
        }

    }
}

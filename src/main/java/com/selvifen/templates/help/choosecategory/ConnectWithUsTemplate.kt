/*
 * Renders a "connect with us" list of banner cards. When the user is roaming it keeps only banners
 * whose module is "roaming", and otherwise it keeps every other banner. The metadata sets the
 * header title, the template variant and the event category, and the "no_network_detection"
 * variant changes the title padding and the divider styling. A card click logs an event and passes
 * the tapped banner and the template's access control to the item click listener.
 */
package com.selvifen.templates.help.choosecategory

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.templates.help.directhelp.DirectHelpAdapter
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.ConnectWithUsDirectlyTemplateBinding
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.R

class ConnectWithUsTemplate(aContext: Context) : BaseTemplate() {

    @JvmField
    var mContext: Context = aContext

    fun bindData(llContainer: LinearLayout) {

        templateData?.let { tempData ->
            (tempData.data as BannersData?)?.bannerInfo?.let { dos ->
                val data = if (dos.isNotEmpty())
                    // mContext must be a BaseActivity. Any other Context makes this cast throw.
                    if ((mContext as BaseActivity).isUserOnRoaming()) {
                        dos.filterTo(ArrayList()) { it.module.equals("roaming", true) }
                    } else {
                        dos.filterTo(ArrayList()) { !it.module.equals("roaming", true) }
                    }
                else dos

                // If filtering leaves no banners, or the list was empty to begin with, no view is
                // inflated or added.
                if (data.isNotEmpty()) {

                    val binding = ConnectWithUsDirectlyTemplateBinding.inflate(LayoutInflater.from(mContext))

                    var template = ""
                    var eventCat = ""
                    tempData.metadata?.let { metadata ->
                        val metaObj = getMetaObject(metadata)
                        metaObj?.let {
                            template = metaObj.template.orEmpty()
                            // eventCat falls back to "customer care" only when a metadata object
                            // exists with no eventCategories. Without metadata it stays "".
                            eventCat = metaObj.eventCategories ?: "customer care"
                            binding.tvTitle.text = metaObj.title
                        }
                    }
                    if (template.equals("no_network_detection", true)) {
                        val marginWidth = JavaUtils().getSizeByViewport(40, mContext)
                        val marginHeight = JavaUtils().getSizeByViewport(2, mContext)
                        // The start padding becomes twice the end padding. For example, an end
                        // padding of 16 gives start 32 and end 16.
                        val mPaddingX = binding.tvTitle.paddingEnd
                        binding.tvTitle.setPadding(
                            mPaddingX * 2,
                            binding.tvTitle.paddingTop,
                            mPaddingX,
                            binding.tvTitle.paddingBottom
                        )
                        binding.divider16.layoutParams.width = marginWidth
                        binding.divider16.layoutParams.height = marginHeight
                        binding.divider16.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black11))
                        binding.divider15.layoutParams.width = marginWidth
                        binding.divider15.layoutParams.height = marginHeight
                        binding.divider15.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black11))
                    }

                    binding.rvCategory.isNestedScrollingEnabled = false
                    binding.rvCategory.adapter = DirectHelpAdapter<BannerInfo>(mContext).apply {
                        // Code reaches this line only with a non-empty list, which always comes
                        // from filterTo into an ArrayList, so the cast holds.
                        setItems(data as ArrayList<BannerInfo>)
                    }

                    binding.rvCategory.adapter?.let { adapter ->

                        (adapter as DirectHelpAdapter<BannerInfo>).setOnClickListener { view ->
                            val index = binding.rvCategory.getChildAdapterPosition(view)
                            if (index < 0) return@setOnClickListener
                            // The logged title has each "<br>" replaced by a space, and a null
                            // title becomes "".
                            var title = adapter.getItems()[index].title ?: ""
                            if (title.contains("<br>"))
                                title = title.replace("<br>", " ")

                            // The stored item's title is rewritten as well, so the listener and
                            // later clicks see the cleaned title.
                            if(adapter.getItems()[index].title?.contains("<br>") == true){
                                adapter.getItems()[index].title = adapter.getItems()[index].title.replace("<br>", " ")
                            }

                            logEvent(
                                "click_card",
                                eventCat,
                                2,
                                index + 1,
                                adapter.getItems()[index].url,
                                title,
                                adapter.getItems()[index]
                            )
                            // The listener gets the real adapter index, the banner itself and the
                            // template's access control, not a Bundle.
                            mItemClickListener?.onItemClick(view, index, adapter.getItems()[index], tempData.accessControl)
                        }
                    }
                    // The card list is placed into llContainer at the slot given by the template's
                    // positionId.
                    positionTheView(llContainer, tempData.positionId, binding.root)
                }
            }
        }
    }
}

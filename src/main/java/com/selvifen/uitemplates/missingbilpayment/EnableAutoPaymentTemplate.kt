/*
 * Builds a titled card list from banner data. When the template data holds a non-empty bannerInfo
 * list, it inflates the layout and sets the title from the metadata's meta object. It then fills a
 * RecyclerView through EnableAutoPaymentAdapter and places the root in the container by position
 * id. Each card tap is resolved back to its adapter item, passed to the shared item click listener
 * and logged.
 */
package com.selvifen.uitemplates.missingbilpayment

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.EnableAutoPaymentTemplateBinding

import java.util.ArrayList

class EnableAutoPaymentTemplate(aContext: Context) : BaseTemplate() {
    var mContext = aContext
    fun bindData(llContainer: LinearLayout) {
        getTemplateData()?.let { data ->
            data.data?.let { obj ->
                (obj as BannersData).let { bannerData ->
                    bannerData.bannerInfo?.let { bannerInfo ->
                        if(!bannerInfo.isNullOrEmpty()){
                            val binding = EnableAutoPaymentTemplateBinding.inflate(LayoutInflater.from(mContext))
                            data.metadata?.let { metadata ->
                                getMetaObject(metadata)?.let {  item ->
                                    binding.tvBilPaymentTitle.text = item.title
                                }
                            }

                            val adapter = EnableAutoPaymentAdapter(mContext)
                             adapter.setItems(bannerInfo as ArrayList<BannerInfo>)
                            binding.rvBilPayment.adapter = adapter
                            adapter.setOnClickListener {
                                // Maps the tapped child view back to its adapter index. A view no
                                // longer bound to a position yields -1, which the next line
                                // ignores.
                                val position = binding.rvBilPayment.getChildAdapterPosition(it)
                                if (position < 0) return@setOnClickListener
                                val item = adapter.getItems()[position]
                                // The listener is optional; when it is null, the click is still
                                // logged.
                                mItemClickListener?.onItemClick(it, position, item)

                                // The logged position is one-based, so tapping the first card
                                // (index 0) reports 1.
                                logEvent("click_card",
                                    "",
                                    2,
                                    position + 1,
                                    item.url,item.title,
                                    item
                                )
                            }
                            positionTheView(llContainer, data.positionId, binding.root)
                        }
                    }

                }
            }
        }

    }

}

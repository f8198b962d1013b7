/*
 * Renders the commercial packages from the template data as a list under a header title. It then
 * places that view in the given container at the template's position. Each bind creates a new
 * adapter and keeps it in mAdapter. Row clicks go to the shared item click listener and are also
 * logged as an event.
 */
package com.selvifen.templates.treatrect

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.PackagesObject
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.TreatRectTemplateBinding

class TreatRectTemplate(aContext: Context) : BaseTemplate() {

    private var mAdapter: TreatRectAdapter<CommercialPackage>? = null
    private var mContext: Context = aContext

    fun bindData(llContainer: LinearLayout) {
        getTemplateData()?.let { templateData ->
            templateData.data?.let {
                (it as PackagesObject).data.run {
                    val mItem = commercialPackage
                    // A null or empty package list adds nothing to the container, so the template
                    // stays out of the layout.
                    if (mItem?.isNotEmpty() == true) {
                        val binding = TreatRectTemplateBinding.inflate(LayoutInflater.from(mContext))
                        templateData.metadata?.let {
                            getMetaObject(it)?.let {
                                binding.tvHeaderTitle.text = it.title
                            }
                        }
                        TreatRectAdapter<CommercialPackage>(mContext).apply {
                            setItems(mItem as ArrayList<CommercialPackage>)
                            binding.rvTreat.adapter = this
                            mAdapter = this
                            setOnClickListener { itemView ->
                                binding.rvTreat.getChildAdapterPosition(itemView).run {
                                    // A negative position means the view is no longer tied to an
                                    // adapter row, so the click is dropped instead of indexing
                                    // items with it.
                                    if (this < 0) return@run
                                    val item = items[this]
                                    this@TreatRectTemplate.mItemClickListener?.onItemClick(itemView, this, item)
                                    // The logged slot is one-based, so a tap on position 2 logs 3.
                                    // A missing url or package name is logged as an empty string.
                                    this@TreatRectTemplate.logEvent("click_banner", "pickup offers",
                                        2, this + 1, item.url ?: "", item.packageName ?: "", item)
                                }
                            }
                        }
                        positionTheView(llContainer, templateData.positionId, binding.root)
                    }
                }
            }
        }
    }

}

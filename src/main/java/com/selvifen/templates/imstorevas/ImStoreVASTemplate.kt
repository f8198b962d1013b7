/*
 * Builds a list section from the template's data and hands it to a container. Banner data and
 * package data each get their own newly inflated layout, a title from the metadata and an
 * ImStoreVASAdapter filled with their items. Item clicks are passed back through the inherited
 * mItemClickListener with the tapped view, its adapter position and the matching item. Any other
 * data type, or a null or empty item list, adds nothing.
 */
package com.selvifen.templates.imstorevas

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.PackagesObject
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.PulsaOtherThingsTemplateBinding
import com.selvifen.viewmodels.SharedViewModel

class ImStoreVASTemplate(
    val aContext: Context,
    val aSharedViewModel: SharedViewModel
) : BaseTemplate() {

    /**
     * Needs templateData to be set first: if templateData or its data is null, it returns without
     * touching llContainer. Each call inflates a new binding and passes it to positionTheView
     * again.
     */
    fun bindData(llContainer: LinearLayout) {
        templateData?.let {aDAO ->
            aDAO.data?.let {

                when (it) {
                    is BannersData -> {
                        // Only bannerInfo is checked here. The local name hides the inherited
                        // templateData inside this branch.
                        val templateData = it.bannerInfo
                        if (!templateData.isNullOrEmpty()) {
                            val binding: PulsaOtherThingsTemplateBinding =
                                PulsaOtherThingsTemplateBinding.inflate(LayoutInflater.from(aContext))
                            aDAO.metadata?.let {data ->
                                getMetaObject(data)?.let{
                                    binding.tvPulsaTitle.text = it.title
                                }
                            }

                            val imStoreVASAdapter = ImStoreVASAdapter<BannerInfo>(aContext, aDAO.moduleId)
                            // The listener reads the adapter's items only when a click happens, so
                            // it is safe to register it before items are assigned. The position
                            // comes from the RecyclerView, so one listener serves every row.
                            imStoreVASAdapter.setOnClickListener {aView ->
                                val itemPosition: Int =
                                    binding.rvPulsaOther.getChildAdapterPosition(aView)
                                mItemClickListener?.onItemClick(
                                    aView,
                                    itemPosition,
                                    imStoreVASAdapter.items[itemPosition]
                                )
                            }

                            // Items are assigned before the adapter is attached to rvPulsaOther.
                            imStoreVASAdapter.items = templateData as ArrayList<BannerInfo>
                            binding.rvPulsaOther.adapter = imStoreVASAdapter

                            // Hands the finished root and positionId to the inherited
                            // positionTheView.
                            positionTheView(llContainer, aDAO.positionId, binding.root)
                        }
                    }
                    is PackagesObject -> {
                        // This branch reads the list from the nested data object. Unlike the
                        // banner branch, it also fills tvSeeAll from moreTitle.
                        val commercialPackage = it.data.commercialPackage
                        if(!commercialPackage.isNullOrEmpty()) {
                            val binding: PulsaOtherThingsTemplateBinding =
                                PulsaOtherThingsTemplateBinding.inflate(LayoutInflater.from(aContext))
                            aDAO.metadata?.let { data ->
                                getMetaObject(data)?.let {
                                    binding.tvPulsaTitle.text = it.title
                                    binding.tvSeeAll.text = it.moreTitle
                                }
                            }

                            val imStoreVASAdapter = ImStoreVASAdapter<CommercialPackage>(aContext, aDAO.moduleId)
                            imStoreVASAdapter.setOnClickListener { aView ->
                                val itemPosition: Int = binding.rvPulsaOther.getChildAdapterPosition(aView)
                                // Same lookup as the banner branch, typed to CommercialPackage.
                                mItemClickListener?.onItemClick(aView, itemPosition, imStoreVASAdapter.items[itemPosition])
                            }

                            imStoreVASAdapter.items = commercialPackage as ArrayList<CommercialPackage>
                            binding.rvPulsaOther.adapter = imStoreVASAdapter
                            positionTheView(llContainer, aDAO.positionId, binding.root)
                        }
                    }
                }
            }
        }
    }
}

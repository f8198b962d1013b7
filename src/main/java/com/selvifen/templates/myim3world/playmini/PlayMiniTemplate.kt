/*
 * Builds the mini-games section from the template's banner list and adds it to a container.
 * bindData adds nothing when templateData is null or the banner list is null or empty. Otherwise
 * it inflates the section and takes the title and description from metadata when present. It then
 * attaches a PlayMiniAdapter and places the root via positionTheView.
 */
package com.selvifen.templates.myim3world.playmini

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.uitemplates.BaseTemplate
import com.ixranix.bimatri.databinding.ItemPlayMiniTemplateBinding

/**
 * Playmini Template
 *
 * @property mContext
 * @constructor
 */
class PlayMiniTemplate constructor(aContext: Context) : BaseTemplate() {

    /**
     * Context used to inflate the template views
     */
    private var mContext: Context = aContext

    /**
     * Initialise the view
     *
     * @param llContainer
     */
    fun bindData(llContainer: LinearLayout) {
        val templateObj = this.templateData ?: return
        // A data object that is non-null but not a BannersData throws ClassCastException here.
        val data = (templateObj.data as BannersData?)?.bannerInfo
        if (data.isNullOrEmpty()) {
            return
        }
        val binding = ItemPlayMiniTemplateBinding.inflate(LayoutInflater.from(mContext))
        templateObj.metadata?.let {
            getMetaObject(it)?.let { metaObj->
                binding.tvTodoMiniTitle.text = metaObj.title
                binding.tvTodoMiniDesc.text = metaObj.description
            }
        }

        binding.rvMiniGames.adapter =
            PlayMiniAdapter<Any>(mContext).apply {
              setItems(data as ArrayList<Any>)
                // Card taps run an empty handler, so they do nothing.
                setOnClickListener { }
            }
        // The section's position in the container comes from positionId, not from the call order.
        positionTheView(llContainer, templateObj.positionId, binding.root)
    }
}

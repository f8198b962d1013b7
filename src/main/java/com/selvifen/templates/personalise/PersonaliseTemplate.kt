/*
 * Inflates a banner section from the template's banner data and adds it to a container, but only
 * when the banner list has at least one entry. Metadata, when getMetaObject parses it, supplies
 * the header title and the optional show-all link. Taps on items and on the show-all link both go
 * to mItemClickListener. bindData needs templateData to be set first, and the context must be a
 * BaseActivity because the login check casts it.
 */
package com.selvifen.templates.personalise

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.extensions.visible
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.PersonaliseTemplateBinding
import com.selvifen.viewmodels.SharedViewModel

class PersonaliseTemplate(aContext: Context, val mSharedViewModel: SharedViewModel?) :
    BaseTemplate() {
    private var mContext: Context = aContext

    fun bindData(llContainer: LinearLayout) {
        val templateData = templateData
        // With no template or no data, the method returns before inflating, so nothing is added to
        // the container.
        if (templateData == null || templateData.data == null) return

        // The cast assumes data is BannersData; any other type throws here.
        val data = templateData.data as BannersData
        val bannerInfo = data.bannerInfo ?: return

        if (bannerInfo.isNotEmpty()) {
            val binding = PersonaliseTemplateBinding.inflate(LayoutInflater.from(mContext))

            templateData.metadata?.let { element ->
                getMetaObject(element)?.let {
                    binding.tvHeaderTitle.text = it.title
                    setSeeAll(binding, it)
                }
            }

            // The pin row is shown only for a logged-in user when pin equals "1"; the cast throws
            // if the context is not a BaseActivity.
            if ((mContext as BaseActivity).isUserLogin && templateData.pin.equals("1")) {
                binding.pinLL.visible()
            }
            binding.rvPersonalise.apply {
                val mAdapter = PersonaliseAdapter(mContext)
                // The cast requires the runtime list to be an ArrayList.
                mAdapter.setItems(bannerInfo as ArrayList<BannerInfo>)
                mAdapter.setOnClickListener { view ->
                    val mPosition = binding.rvPersonalise.getChildAdapterPosition(view)
                    // getChildAdapterPosition returns -1 (NO_POSITION) when the tapped view's
                    // position cannot be resolved, so the callback is skipped rather than indexing
                    // the list with -1.
                    if (mPosition < 0) return@setOnClickListener
                    mItemClickListener?.onItemClick(view, mPosition, mAdapter.getItems()[mPosition])
                }
                this.adapter = mAdapter
            }
            positionTheView(llContainer, templateData.positionId, binding.root)
        }
    }

    private fun setSeeAll(binding: PersonaliseTemplateBinding, metaAttributes: MetaAttributes) {
        // A null or empty moreTitle hides the link. A tap with a null moreURL does nothing.
        // Otherwise the listener gets position 0 and a DeeplinkObject built from moreURL and
        // webTitle.
        if (metaAttributes.moreTitle.isNullOrEmpty()) {
            binding.tvShowAll.visibility = View.GONE
        } else {
            binding.tvShowAll.visibility = View.VISIBLE
            binding.tvShowAll.text = metaAttributes.moreTitle
            binding.tvShowAll.setOnClickListener {
                metaAttributes.moreURL?.let { it1ShowMoreURL ->
                    mItemClickListener?.onItemClick(
                        it,
                        0,
                        DeeplinkObject(it1ShowMoreURL, metaAttributes.webTitle)
                    )
                }
            }
        }
    }
}

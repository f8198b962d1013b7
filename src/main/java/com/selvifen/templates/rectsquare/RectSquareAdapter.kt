/*
 * Square cards accept a mixed list of banners and native content items. bind hides the partner
 * logo, then fills title and image by the item's type. For a native content item it shows the logo
 * again only when the adapter was built with aShowPartner and partnerImage is not empty. The
 * showTitle and setImageKey settings are read on each bind, so they reach cards bound after the
 * change.
 */
package com.selvifen.templates.rectsquare

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.NCItem
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.ItemRectSquareTemplateBinding

/**
 * Square cards for banners and native content items. With aShowPartner the partner logo of a
 * native content item is shown on its card. Titles are shown only after showTitle(true).
 */
class RectSquareAdapter(aContext: Context, private val aShowPartner: Boolean) : BaseAdapter<Any>() {
    private var mContext: Context = aContext
    private var mShowTitle = false
    /**
     * setCard tags each card's image view with this value.
     */
    private var mImageKey = ""

    fun showTitle(aShowTitle: Boolean) {
        mShowTitle = aShowTitle
    }

    /**
     * The key is set as the tag of each card's image view.
     */
    fun setImageKey(aImageKey: String) {
        mImageKey = aImageKey
    }

    /**
     * Accepts a list of banners or native content items.
     */
    @Suppress("UNCHECKED_CAST")
    fun setItems(aItems: List<*>) {
        // The cast doesn't check the elements; items that are neither BannerInfo nor NCItem leave
        // their card unchanged.
        mItems = aItems as List<Any>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRectSquareTemplateBinding.inflate(LayoutInflater.from(mContext), parent, false)
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: ItemRectSquareTemplateBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aItem: Any) {
            // The logo is hidden first on every bind, so a recycled card that showed a partner
            // logo doesn't keep it for a banner.
            mBinding.rlPatnerLogo.visibility = View.GONE
            when (aItem) {
                is BannerInfo -> setCard(aItem.title, aItem.src)
                is NCItem -> {
                    setCard(aItem.title, aItem.image)
                    // Both the constructor flag and a non-empty partnerImage are needed to show
                    // the logo.
                    if (aShowPartner && aItem.partnerImage.isNotEmpty()) {
                        mBinding.rlPatnerLogo.visibility = View.VISIBLE
                        AppImageUtils().loadImageResource(mContext, mBinding.ivData1, aItem.partnerImage, null)
                    }
                }
            }
        }

        private fun setCard(aTitle: String?, aImage: String?) {
            mBinding.tvTitle.text = aTitle ?: ""
            // The title text is set even when hidden, so a later showTitle(true) and rebind shows
            // it at once.
            mBinding.tvTitle.visibility = if (mShowTitle) View.VISIBLE else View.GONE
            // The tag is set before the load starts.
            mBinding.ivReactSquare.tag = mImageKey
            mBinding.shimmerView.stopShimmer()
            mBinding.shimmerView.visibility = View.GONE
            AppImageUtils().loadImageResource(mContext, mBinding.ivReactSquare, aImage, null)
        }
    }
}

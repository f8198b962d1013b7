/*
 * Binds a generic list as NCItem tiles in onBindViewHolder; onCreateViewHolder only inflates the
 * row and attaches the shared click listener. The flag and the type are both read while binding,
 * so a change to either shows only on rows bound afterward.
 */
package com.selvifen.templates.partners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.NCItem
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.databinding.ItemPartnerContentMoreBinding

/**
 * The grid of a partner's content ("see more"): each item's poster and title, its name below, and
 * the partner's logo when [showMoviePartner] asks for it. [setType] 4 is a partner's own catalogue,
 * shown as portrait posters; other lists show landscape tiles.
 */
class PartnerContentMoreListAdapter<T>(private val mContext: Context) : BaseAdapter<T>() {

    private var mShowPartner = false
    /**
     * Nullable; null, like any value other than 4, gives the 90 image height.
     */
    private var mType: Int? = 0

    fun showMoviePartner(aShow: Boolean) {
        mShowPartner = aShow
    }

    fun setType(aType: Int?) {
        mType = aType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPartnerContentMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.setOnClickListener(mClickListener)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An item that is not an NCItem is skipped, and the recycled row keeps its previous
        // content.
        val item = mItems[position] as? NCItem ?: return
        with((holder as PartnerContentMoreListAdapter<*>.Holder).binding) {
            tvTitle.text = item.title ?: ""
            tvTitle1.text = item.name ?: ""
            // The second title is hidden when name is null or empty, so it takes no space.
            tvTitle1.visibility = if (item.name.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The image height goes through getSizeByViewport with 240 for type 4 and 90
            // otherwise; the width comes from the row layout.
            ivIcon.layoutParams.height = JavaUtils().getSizeByViewport(if (mType == 4) 240 else 90, mContext)
            AppImageUtils().loadImageResource(mContext, ivIcon, item.image, null)
            shimmerViewIcon.visibility = View.GONE
            // The logo needs both the flag and a non-empty partnerImage; otherwise no load starts.
            // Visibility is set on every bind because rows are recycled.
            val showPartner = mShowPartner && item.partnerImage.isNotEmpty()
            ivPartner.visibility = if (showPartner) View.VISIBLE else View.GONE
            shimmerViewPartner.visibility = View.GONE
            if (showPartner) AppImageUtils().loadImageResource(mContext, ivPartner, item.partnerImage, null)
        }
    }

    inner class Holder(val binding: ItemPartnerContentMoreBinding) : RecyclerView.ViewHolder(binding.root)
}

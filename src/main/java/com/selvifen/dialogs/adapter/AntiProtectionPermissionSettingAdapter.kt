/*
 * Shows a list of Options as cards with a title, description and icon. Each icon is loaded through
 * AppImageUtils while a shimmer placeholder runs. onCreateViewHolder inflates the row and gives it
 * a minimum height taken from sizes computed once in the constructor. onBindViewHolder passes the
 * position to the inner ViewHolder, which reads mItems and calls loadImage. loadImage sizes the
 * shimmer and the icon to imageWH, and the Glide listener hides the shimmer when the load ends,
 * whether it succeeded or failed.
 */
package com.selvifen.dialogs.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.antispamonboarding.model.Options
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.JavaUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixranix.bimatri.databinding.ItemAntiProtectionPermissionSettingBinding

@StabilityInferred(parameters = 0)
class AntiProtectionPermissionSettingAdapter(aContext: Context) : BaseAdapter<Options>() {

    var mItemClickListener: OnItemClickListener? = null
    private var mContext = aContext

    /**
     * These sizes are computed once, when the adapter is built, with JavaUtils().getSizeByViewport
     * and mContext. Changing them later only affects rows that are created or bound afterwards.
     */
    var cardMinimumWidth = JavaUtils().getSizeByViewport(304, mContext)
    var cardMinimumHeight = JavaUtils().getSizeByViewport(72, mContext)
    var bannerMargin = JavaUtils().getSizeByViewport(1, mContext)
    var cardHeight = JavaUtils().getSizeByViewport(169, mContext)
    var imageWH = JavaUtils().getSizeByViewport(40, mContext)


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            ItemAntiProtectionPermissionSettingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        // This is applied at creation, not at bind, so it is set once per view even though the
        // view is recycled.
        binding.root.minimumHeight = cardMinimumHeight
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as ViewHolder).bind(position)
    }

    inner class ViewHolder(val binding: ItemAntiProtectionPermissionSettingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(aIndex: Int) {
            // mItems comes from BaseAdapter, and aIndex is the adapter position, so it must be
            // within the bounds of mItems.
            val offerData: Options = mItems[aIndex]
            val cardTitle = offerData.title
            val cardDesc = offerData.desc
            val cardImageUrl = offerData.icon

            binding.tvTitle.text = cardTitle
            binding.tvDescription.text = cardDesc
            // A null icon becomes an empty string, which sends loadImage down its clear-and-hide
            // branch instead of starting a request.
            loadImage(
                binding.sfAntiIcon,
                binding.ivAntiIcon,
                cardImageUrl ?: ""
            )


        }
    }

    private fun loadImage(
        shimmerViewIcon: ShimmerFrameLayout,
        aImageView: AppCompatImageView,
        aImageUrl: String
    ) {
        // The existing layoutParams object is edited in place, so the new size takes effect on the
        // next layout pass.
        var layoutParams = shimmerViewIcon.layoutParams
        layoutParams.height = imageWH
        layoutParams.width = imageWH
        // The shimmer is started on every bind, so a recycled row shows the placeholder until the
        // new icon's request reports back.
        shimmerViewIcon.startShimmer()
        shimmerViewIcon.visibility = View.VISIBLE
        // The URL is trimmed first, so a URL made only of spaces, such as "  ", is treated like a
        // missing one.
        if (aImageUrl.trim().isNotEmpty()) {
            layoutParams = aImageView.layoutParams
            layoutParams.height = imageWH
            layoutParams.width = imageWH
            AppImageUtils().loadImageResource(
                aContext = mContext,
                aImageView = aImageView,
                aURL = aImageUrl,
                aListener = object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        shimmerViewIcon.stopShimmer()
                        shimmerViewIcon.visibility = View.GONE
                        // Returning false lets Glide go on to handle the failure on the target
                        // itself, for example by setting any error drawable.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        shimmerViewIcon.stopShimmer()
                        shimmerViewIcon.visibility = View.GONE
                        // The icon is only made visible here, so a row keeps whatever icon
                        // visibility it had until a load succeeds.
                        aImageView.visibility = View.VISIBLE
                        // Returning false lets Glide set the drawable on aImageView as it normally
                        // would.
                        return false
                    }
                }
            )

        } else {
            // Clearing cancels any request still pending for this recycled view, so an older icon
            // cannot land after the row has been rebound to an item without one.
            Glide.with(mContext).clear(aImageView)
            aImageView.setImageDrawable(null)
            aImageView.visibility = View.GONE
        }
    }

}

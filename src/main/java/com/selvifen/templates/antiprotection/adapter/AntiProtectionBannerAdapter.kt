/*
 * Shows banner cards in a RecyclerView, each with a shimmer placeholder that stays until the
 * banner image is ready. Card and image sizes are computed once in init. Every bind then applies
 * them to the recycled views. A source that isValidPngGifJpg accepts is loaded through
 * AppImageUtils with a Glide listener; any other source is fetched as a Lottie composition from
 * the URL. Title, button text and button colours come from the BannerInfo. Taps on the card, the
 * learn-more container or the button all reach mItemClickListener through the root view's click
 * handler, and nothing happens while that listener is null.
 */
package com.selvifen.templates.antiprotection.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.dataclass.BannerInfo
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ItemAntiAttentionBannerTemplateBinding

class AntiProtectionBannerAdapter(aContext: Context) : BaseAdapter<BannerInfo>() {
    /**
     * Kept for resource lookups and image loading during binds, so the adapter holds this context
     * for as long as it lives.
     */
    private var mContext: Context
    var cardHeight: Int
    var imageWidth: Int
    var imageHeight: Int
    var mItemClickListener: OnItemClickListener? = null

    init {
        mContext = aContext
        // All three sizes are computed once from the context at construction, so later changes to
        // the context do not resize the cards.
        cardHeight = JavaUtils().getSizeByViewport(169, mContext)
        imageWidth = JavaUtils().getSizeByViewport(328, mContext)
        imageHeight = JavaUtils().getSizeByViewport(111, mContext)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAntiAttentionBannerTemplateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Sets a minimum height only, so content taller than cardHeight can still make the card
        // grow.
        binding.clAttention.minHeight = cardHeight
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    inner class ViewHolder(val binding: ItemAntiAttentionBannerTemplateBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * Remembers which banner this holder shows now. A Lottie load can finish after the holder
         * has been rebound to another position, and the === check in the listener then drops the
         * late result.
         */
        private var boundBanner: BannerInfo? = null

        fun bind(position: Int) {

            val bannerInfo = mItems[position] as BannerInfo
            boundBanner = bannerInfo
            val imageUrl = bannerInfo.src
            // The shimmer is restarted and shown on every bind because a recycled holder may have
            // hidden it after an earlier load finished.
            binding.sflBanner.startShimmer()
            binding.sflBanner.visibility = View.VISIBLE

            // The placeholder and the image get the same size, so the shimmer takes exactly the
            // space the loaded banner will fill.
            val layoutParams = binding.sflBanner.layoutParams
            layoutParams.width = imageWidth
            layoutParams.height = imageHeight

            val layoutParamsImage = binding.ivBanner.layoutParams
            layoutParamsImage.width = imageWidth
            layoutParamsImage.height = imageHeight

            // Static images go through Glide, everything else is loaded as a Lottie animation
            if(Utils().isValidPngGifJpg(imageUrl)) {
                AppImageUtils().loadImageResource(
                    mContext,
                    binding.ivBanner,
                    bannerInfo.src,
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any,
                            target: Target<Drawable>, isFirstResource: Boolean
                        ): Boolean {
                            // On failure the shimmer is stopped only when Glide supplies an
                            // exception. Returning false leaves the normal failure handling to
                            // Glide's target.
                            if (e != null) {
                                binding.sflBanner.stopShimmer()
                                TraceUtils.logException(e)
                            }
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?, model: Any,
                            target: Target<Drawable>, dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide put the drawable into ivBanner itself;
                            // this listener only removes the placeholder.
                            binding.sflBanner.stopShimmer()
                            binding.sflBanner.visibility = View.GONE
                            return false
                        }
                    }
                )
            } else {
                // A result is applied only when it is non-null and this holder still shows the
                // same banner, so a slow download cannot overwrite a newer bind.
                LottieCompositionFactory.fromUrl(mContext, imageUrl)
                    .addListener { result: LottieComposition? ->
                        if (result != null && boundBanner === bannerInfo) {
                            binding.ivBanner.visibility = View.VISIBLE
                            binding.ivBanner.isEnabled = true
                            binding.ivBanner.setComposition(result)
                            binding.ivBanner.playAnimation()
                            binding.ivBanner.resumeAnimation()
                            binding.sflBanner.stopShimmer()
                            binding.sflBanner.visibility = View.GONE
                        }
                    }
                    .addFailureListener { e -> TraceUtils.logThrowable(e) }
            }
            binding.tvTitle.text = bannerInfo.title
            binding.btnLearnMore.text = bannerInfo.description

            // Default is an orange button with red text. Any url equal to
            // "whatsapp_notifi_permission" in any letter case, for example
            // "WhatsApp_Notifi_Permission", switches to a red button with white1 text.
            var bgId = R.color.orange
            var color = R.color.red
            if(bannerInfo.url.equals("whatsapp_notifi_permission", ignoreCase = true)) {
                bgId = R.color.red
                color = R.color.white1
            }
            binding.btnLearnMore.setBackgroundTintList(
                ColorStateList.valueOf(ContextCompat.getColor(mContext, bgId))
            )
            binding.btnLearnMore.setTextColor(ContextCompat.getColor(mContext, color))

            // The click reports the position and banner captured at this bind.
            binding.root.setOnClickListener {
                mItemClickListener?.onItemClick(binding.root, position, bannerInfo)
            }
            // The container and the button forward to the root's performClick, so all three share
            // the single handler set just above.
            binding.clLearnMore.setOnClickListener { binding.root.performClick() }
            binding.btnLearnMore.setOnClickListener { binding.root.performClick() }
        }
    }
}

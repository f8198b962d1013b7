/*
 * Builds one personalised mini-banner view and appends it to a given container. `bind` inflates
 * the item, chooses layout parameters based on whether the parent is a horizontal `LinearLayout`,
 * and sizes the image from viewport constants. It loads the image with Glide when the URL is a
 * PNG, GIF or JPEG, and with Lottie otherwise. Any load failure hides the whole banner. The small
 * internal helpers hold the sizing and loader-choice rules so they can be tested on their own.
 */
package com.selvifen.funtional

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.myim3.model.MiniBannerInfo
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.ixranix.bimatri.databinding.ItemPersonalisedMiniBannerBinding

/**
 * Binds [ItemPersonalisedMiniBannerBinding] for personalised mini-banners.
 */
object PersonalisedMiniBannerBinder {

    fun bind(
        container: ViewGroup,
        bannerInfo: MiniBannerInfo,
        activity: BaseActivity,
        isCompact: Boolean
    ) {
        // The view is inflated without attaching, so layout parameters and listeners are set
        // before the single `addView` at the end.
        val binding = ItemPersonalisedMiniBannerBinding.inflate(
            LayoutInflater.from(activity),
            container,
            false
        )
        // A horizontal `LinearLayout` parent gives the root an equal-weight share of the row and
        // gives the image a fixed width.
        val parentHorizontalLinear =
            container is LinearLayout && container.orientation == LinearLayout.HORIZONTAL
        binding.root.layoutParams = rootLayoutParamsForParent(parentHorizontalLinear)
        binding.root.visibility = View.VISIBLE

        val imageView = binding.ivPersonalisedBanner
        // Compact banners use the short image link and full banners the long one. A null or blank
        // link becomes empty, which skips loading, but the banner stays visible and clickable.
        val imageUrl = if (isCompact) {
            bannerInfo.imageLinkShort
        } else {
            bannerInfo.imageLinkLong
        }?.trim().orEmpty()

        val javaUtils = JavaUtils()
        val heightSlot = javaUtils.getSizeByViewport(VIEWPORT_HEIGHT, activity)
        // For example, a compact banner gets a width computed from 160 and a full banner in a
        // horizontal row gets one from 328. A full banner in any other parent stretches to match
        // its parent.
        val widthSlot = if (parentHorizontalLinear || isCompact) {
            javaUtils.getSizeByViewport(viewportWidthForSlot(isCompact), activity)
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        imageView.layoutParams = LinearLayout.LayoutParams(widthSlot, heightSlot)

        if (imageUrl.isNotEmpty()) {
            if (shouldLoadMiniBannerAsRaster(imageUrl)) {
                AppImageUtils().loadImageResource(
                    activity,
                    imageView,
                    imageUrl,
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A failed load hides the whole banner, not just the image. Returning
                            // false lets Glide continue its normal failure handling on the target.
                            binding.root.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            imageView.visibility = View.VISIBLE
                            return false
                        }
                    }
                )
            } else {
                // Lottie loads asynchronously, so visibility can change after the view has already
                // been added to the container. A null composition or a thrown error both hide the
                // banner.
                LottieCompositionFactory.fromUrl(activity, imageUrl)
                    .addListener { composition: LottieComposition? ->
                        if (composition != null) {
                            imageView.visibility = View.VISIBLE
                            imageView.setComposition(composition)
                            imageView.playAnimation()
                            imageView.resumeAnimation()
                        } else {
                            binding.root.visibility = View.GONE
                        }
                    }
                    .addFailureListener { throwable: Throwable? ->
                        TraceUtils.logThrowable(throwable)
                        binding.root.visibility = View.GONE
                    }
            }
        }

        binding.root.setOnClickListener {
            // The call-to-action is trimmed when clicked. A null or blank value makes the click do
            // nothing.
            val cta = bannerInfo.cta?.trim().orEmpty()
            if (cta.isNotBlank()) {
                DeeplinkHandler.redirectToPage(
                    activity,
                    DeeplinkObject(cta)
                )
            }
        }

        container.addView(binding.root)
    }

    @VisibleForTesting
    internal const val VIEWPORT_WIDTH_COMPACT = 160

    @VisibleForTesting
    internal const val VIEWPORT_WIDTH_FULL = 328

    @VisibleForTesting
    internal const val VIEWPORT_HEIGHT = 40

    @VisibleForTesting
    internal fun viewportWidthForSlot(isCompact: Boolean): Int =
        if (isCompact) VIEWPORT_WIDTH_COMPACT else VIEWPORT_WIDTH_FULL

    /**
     * Returns its input unchanged, so weighting follows the parent orientation directly.
     */
    @VisibleForTesting
    internal fun rootUsesHorizontalWeight(parentIsHorizontalLinearLayout: Boolean): Boolean =
        parentIsHorizontalLinearLayout

    /** Static PNG/GIF/JPEG loads with Glide; other URLs use Lottie. */
    @VisibleForTesting
    internal fun shouldLoadMiniBannerAsRaster(imageUrl: String): Boolean =
        imageUrl.isNotBlank() && Utils().isValidPngGifJpg(imageUrl)

    @VisibleForTesting
    internal fun rootLayoutParamsForParent(parentIsHorizontalLinearLayout: Boolean): LinearLayout.LayoutParams =
        if (rootUsesHorizontalWeight(parentIsHorizontalLinearLayout)) {
            // A zero width with weight 1 splits the row's width equally among weighted siblings,
            // and top gravity aligns banners of different heights along their top edge.
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                gravity = Gravity.TOP
            }
        } else {
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
}

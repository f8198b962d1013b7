/*
 * Shows search prompts as fixed-size cards, each with text, an optional icon and an optional promo
 * tag that is either a static image or a Lottie animation. onCreateViewHolder sizes the views.
 * bind fills them, then either loads the promo or hides every promo view. loadHotPromo picks the
 * loader from the URL type. Once a promo shows, startAnimationLoop fades in a gradient border and
 * then starts a shimmer, using delayed posts on one main-thread handler that all rows share.
 */
package com.selvifen.modules.search.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.search.model.SearchSemanticData
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.ixranix.bimatri.databinding.RowSearchPromptBinding

class SearchPromptAdapter(aContext: Context) : BaseAdapter<SearchSemanticData>() {
    private val mContext: Context = aContext
    var mItemClickListener: OnItemClickListener? = null

    private val mJavaUtils = JavaUtils()
    /**
     * Icon side length, computed once in init from a base of 24 through getSizeByViewport and
     * applied to every row's icon view.
     */
    private val mIconWidthHeight: Int

    init {
        mIconWidthHeight = mJavaUtils.getSizeByViewport(24, aContext)
    }

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RowSearchPromptBinding = RowSearchPromptBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        // Each newly inflated row gets fixed sizes from base values: 180 by 76 for the card, 84 by
        // 40 for the promo tag, and the shared icon size. All are scaled through getSizeByViewport
        // with the adapter's context.
        val width = mJavaUtils.getSizeByViewport(180, mContext)
        binding.clRowPrompt.layoutParams.width = width
        binding.clRowPrompt.layoutParams.height = mJavaUtils.getSizeByViewport(76, mContext)

        binding.lavHotPromoTag.layoutParams.width = mJavaUtils.getSizeByViewport(84, mContext)
        binding.lavHotPromoTag.layoutParams.height = mJavaUtils.getSizeByViewport(40, mContext)

        val ivImageParams = binding.ivPromptItem.layoutParams
        ivImageParams.width = mIconWidthHeight
        ivImageParams.height = mIconWidthHeight

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val onBind = holder as ViewHolder
        onBind.bind(position)
    }

    inner class ViewHolder constructor(val binding: RowSearchPromptBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item: SearchSemanticData = mItems[position] as SearchSemanticData
            val prompt = item.prompt
            val icon = item.icon
            val tagRibbon = item.tagRibbon

            binding.tvPrompt.text = prompt
            // A null icon clears the image, so a recycled row does not keep the previous item's
            // icon.
            icon?.let { loadImage(it, binding) } ?: binding.ivPromptItem.setImageDrawable(null)

            binding.clRowPrompt.setOnClickListener {
                mItemClickListener?.onItemClick(it, position, item)
            }

            // The ribbon URL is stored as the shimmer view's tag, so the asynchronous Lottie
            // callback in loadHotPromo can tell whether this row still shows the same item.
            binding.shimmerViewGif.tag = tagRibbon
            if (!tagRibbon.isNullOrEmpty()) {
                loadHotPromo(tagRibbon, binding)
            } else {
                // With no ribbon, every promo view is hidden and its shimmer or animation is
                // stopped, undoing what an earlier item may have started on this recycled row.
                binding.lavHotPromoTag.visibility = GONE
                binding.shimmerViewGif.stopShimmer()
                binding.shimmerViewGif.visibility = GONE
                binding.ivGradientBorder.clearAnimation()
                binding.ivGradientBorder.visibility = GONE
                binding.sflPrompt.stopShimmer()
                binding.sflPrompt.visibility = GONE
            }
        }
    }

    /**
     * One handler on the main looper serves every row, so the delayed posts in startAnimationLoop
     * run on the UI thread.
     */
    private val animationHandler: Handler = Handler(Looper.getMainLooper())
    var animationRunnable: Runnable? = null

    /**
     * bind only calls this with a non-empty URL. The shimmer runs as a placeholder until a load
     * result arrives.
     */
    private fun loadHotPromo(promoUrl: String, binding: RowSearchPromptBinding) {

        val hotPromoShimmer = binding.shimmerViewGif

        hotPromoShimmer.startShimmer()
        hotPromoShimmer.visibility = VISIBLE

        if (promoUrl.isNotEmpty()) {
            // URLs that isValidPngGifJpg accepts go through the image loader with a Glide
            // listener. All other URLs are treated as Lottie animation files.
            if (Utils().isValidPngGifJpg(promoUrl)) {
                AppImageUtils().loadImageResource(
                    mContext,
                    binding.lavHotPromoTag,
                    promoUrl,
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?,
                            target: Target<Drawable>?, isFirstResource: Boolean
                        ): Boolean {
                            hotPromoShimmer.stopShimmer()
                            hotPromoShimmer.visibility = GONE
                            binding.lavHotPromoTag.visibility = GONE

                            // Returning false leaves Glide to apply its usual failure handling to
                            // the target after the views are hidden.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            hotPromoShimmer.stopShimmer()
                            hotPromoShimmer.visibility = GONE

                            binding.lavHotPromoTag.visibility = VISIBLE
                            startAnimationLoop(binding)
                            return false
                        }
                    })
            } else {
                // Lottie results arrive asynchronously. A result is dropped when the shimmer tag
                // no longer equals this URL, because the row has since been rebound to another
                // prompt. Failures are only logged and leave the views as they are.
                LottieCompositionFactory.fromUrl(mContext, promoUrl).addListener { result ->
                    if (hotPromoShimmer.tag != promoUrl) return@addListener
                    result?.run {
                        with(binding.lavHotPromoTag) {
                            visibility = VISIBLE
                            setComposition(result)
                            playAnimation()
                            resumeAnimation()
                            startAnimationLoop(binding)
                            hotPromoShimmer.stopShimmer()
                            hotPromoShimmer.visibility = GONE
                        }
                    }
                }.addFailureListener { throwable: Throwable ->
                    TraceUtils.logThrowable(throwable)
                }
            }
        } else {
            binding.lavHotPromoTag.visibility = GONE
            hotPromoShimmer.stopShimmer()
            hotPromoShimmer.visibility = GONE
        }
    }

    /**
     * Loads the prompt icon. Only a successful load stops and hides the icon shimmer, and both
     * callbacks return false so Glide still updates the image view.
     */
    private fun loadImage(icon: String, binding: RowSearchPromptBinding) {
        AppImageUtils().loadImageResource(
            mContext,
            binding.ivPromptItem,
            icon,
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?,
                    target: Target<Drawable>?, isFirstResource: Boolean
                ): Boolean {

                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.shimmerView.stopShimmer()
                    binding.shimmerView.visibility = GONE

                    return false
                }
            })
    }

    @Suppress("MagicNumber")
    private fun startAnimationLoop(binding: RowSearchPromptBinding) {
        // Fades the gradient border from transparent to opaque over 1500 ms, and fillAfter keeps
        // it opaque afterwards.
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = 1500L
        animation.fillAfter = true
        val set = AnimationSet(false)
        set.addAnimation(animation)
        set.isFillEnabled = true
        set.setAnimationListener(object : Animation.AnimationListener {
            // When the fade begins, the border becomes visible, and 1000 ms later the prompt
            // shimmer is shown and started.
            override fun onAnimationStart(animation: Animation?) {
                binding.ivGradientBorder.visibility = VISIBLE
                animationHandler.postDelayed({
                    binding.sflPrompt.visibility = VISIBLE
                    binding.sflPrompt.startShimmer()
                }, 1000L)
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })

        // The fade starts 1000 ms after the promo shows. With a promo ready at 0 ms, the border
        // fades in from 1000 ms to 2500 ms and the shimmer starts at 2000 ms.
        animationHandler.postDelayed({
            binding.ivGradientBorder.startAnimation(set)
        }, 1000L)
    }
}

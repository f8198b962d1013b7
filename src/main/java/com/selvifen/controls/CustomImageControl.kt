/*
 * Shows one picture in a card: a static image or a Lottie animation, both drawn in the same Lottie
 * view, with a shimmer placeholder while loading. setImageFromUrl checks the URL, then sends png,
 * jpg, jpeg and gif paths to AppImageUtils with a Glide RequestListener and treats any other valid
 * URL as a Lottie animation. setDefaultDrawable(Int) must be called before loading for any
 * fallback to apply; invalid URLs, Lottie failures and caught exceptions then show that drawable
 * through setLottieDrawable. A click anywhere on the card root is forwarded to the optional chat
 * listener.
 */
package com.selvifen.controls

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieCompositionFactory
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ControlImageCustomBinding

class CustomImageControl : FrameLayout {
    /**
     * Assigned only in init, which every constructor calls.
     */
    internal lateinit var binding: ControlImageCustomBinding

    /**
     * Set from the constructor's context in init; methods still null-check it before using it.
     */
    private var mContext: Context? = null

    private var mChatIconClickListener: OnChatIconClickListener? = null
    /**
     * -1 means no fallback drawable; every fallback path checks this value before calling
     * setLottieDrawable.
     */
    private var defaultDrawableResId: Int = -1


    fun setChatClickListener(aImageClickListener: OnChatIconClickListener) {
        mChatIconClickListener = aImageClickListener
    }

    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

    constructor(ctx: Context, styleAttribute: Int) : super(ctx, null, styleAttribute) {
        init(ctx, null)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        mContext = context

        // Two constructors pass null attrs, and the radius then falls back to the 0f default,
        // giving square corners.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomImageControl)
        val cardRadius = typedArray.getDimension(R.styleable.CustomImageControl_image_card_radius, 0f)
        // The radius is read before recycle, so releasing the TypedArray here loses nothing.
        typedArray.recycle()

        binding = ControlImageCustomBinding.inflate(LayoutInflater.from(mContext), this, true)
        binding.root.radius = cardRadius

        // The listener field is read when the click happens, so a listener set after construction
        // still receives clicks; with none set a click does nothing.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.root) {
            mChatIconClickListener?.onChatIconClick()
        }
    }

    // Set a drawable resource on the Lottie view
    fun setLottieDrawable(drawableId: Int) {
        showShimmerLoading()
        mContext?.let { context ->
            binding.lottieAnimationView.setImageDrawable(ContextCompat.getDrawable(context, drawableId))
            hideShimmerLoading()
        }
    }

    // Set a Lottie animation from raw resource
    fun setLottieRaw(rawResId: Int) {
        showShimmerLoading()
        loadAnimationFromRawResource(rawResId)
        // fromRawRes reports its result through listeners, so the shimmer is hidden right after
        // the request starts, not when the composition arrives.
        hideShimmerLoading()
    }

    /**
     * The defaults (0 width, -1 color) leave that part of the stroke unchanged. The width goes
     * through getSizeByViewport before it is applied.
     */
    fun setImageBorderWithColor(borderWidth: Int = 0, borderColorId: Int = -1) {
        if (borderColorId != -1) {
            mContext?.let {
                binding.imageCard.strokeColor = ContextCompat.getColor(it, borderColorId)
            }
        }

        if (borderWidth != 0 && mContext != null)
            binding.imageCard.strokeWidth = JavaUtils().getSizeByViewport(borderWidth, mContext)
    }

    fun setDefaultDrawable(drawableId: Int) {
        defaultDrawableResId = drawableId
    }

    // Set the image or animation from a URL
    fun setImageFromUrl(url: String) {
        // WEB_URL must match the whole string, so "not a url" fails here and gets the fallback, a
        // log entry and a hidden shimmer.
        if (!isValidUrl(url)) {
            setDefaultDrawable()
            TraceUtils.logE("setImageFromUrl", "Image Url is invalid")
            hideShimmerLoading()
            return
        }

        val isValidImage = isValidPngGifJpg(url)

        if (isValidImage) {
            loadImage(url)
        } else if (!isValidImage) {
            binding.lottieAnimationView.apply {
                setAnimationFromUrl(url)
                playAnimation()
                resumeAnimation()
                setFailureListener {
                    setDefaultDrawable()
                }
                // The shimmer is hidden as soon as the URL is handed to Lottie, without waiting
                // for the download.
                hideShimmerLoading()
            }
        }

    }

    /**
     * Does nothing when no default drawable was set.
     */
    private fun setDefaultDrawable() {
        if (defaultDrawableResId != -1)
            setLottieDrawable(defaultDrawableResId)
    }

    // Set the image scale type (similar to ImageView's scaleType)
    fun setImageScaleType(ivScaleType: ImageView.ScaleType) {
        // Images and animations share this view, so the scale type applies to both.
        binding.lottieAnimationView.scaleType = ivScaleType
    }

    private fun isValidPngGifJpg(imageLink: String): Boolean {
        val path = imageLink.trim().substringBefore('?').substringBefore('#')
        return path.endsWith(".png", ignoreCase = true) ||
                path.endsWith(".jpg", ignoreCase = true) ||
                path.endsWith(".jpeg", ignoreCase = true) ||
                path.endsWith(".gif", ignoreCase = true)
    }

    private fun isValidUrl(url: String): Boolean {
        val pattern = Patterns.WEB_URL
        return pattern.matcher(url).matches()
    }

    // Load Lottie animation from raw resource
    private fun loadAnimationFromRawResource(rawResId: Int) {
        try {
            val result = LottieCompositionFactory.fromRawRes(mContext, rawResId)
            result.addListener { composition ->
                composition?.let {
                    binding.lottieAnimationView.setComposition(it)
                    binding.lottieAnimationView.playAnimation()
                }
            }
            // On failure the fallback is shown; a null error or message is logged as the text
            // "null".
            result.addFailureListener { error ->
                setDefaultDrawable()
                TraceUtils.logE("loadAnimationFromRawResource", error?.message.toString())
            }

        } catch (e: Exception) {
            // Catches exceptions thrown while the request is being set up, not the later load
            // failures handled by the listener above.
            if (defaultDrawableResId != -1)
                setLottieDrawable(defaultDrawableResId)
            TraceUtils.logE("loadAnimationFromRawResource", e.message.toString())
        }
    }

    private fun showShimmerLoading() {
        binding.shimmerView.apply {
            startShimmer()
            visibility = View.VISIBLE
        }
    }

    private fun hideShimmerLoading() {
        binding.shimmerView.apply {
            stopShimmer()
            // GONE also removes the shimmer from layout, so it takes no space once loading ends.
            visibility = View.GONE
        }
    }

    private fun loadImage(aImageUrl: String) {
        showShimmerLoading()
        try {
            // The image is drawn into the Lottie view, which is the same view that animations and
            // fallbacks use.
            AppImageUtils().loadImageResource(mContext, binding.lottieAnimationView,
                aImageUrl, object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        hideShimmerLoading()
                        // Returning false lets Glide carry on with its normal handling of the
                        // target. A Glide load failure only hides the shimmer and does not show
                        // the fallback drawable.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        hideShimmerLoading()
                        return false
                    }
                })
        } catch (ex: Exception) {
            // Only exceptions thrown synchronously by loadImageResource reach this fallback.
            if (defaultDrawableResId != -1)
                setLottieDrawable(defaultDrawableResId)
        }

    }

    /**
     * Implemented by callers and registered through setChatClickListener. It is fired for any
     * click on the card root.
     */
    interface OnChatIconClickListener {
        fun onChatIconClick()
    }
}

/*
 * Builds a card view from the template data and inserts it into a container, but only when
 * AntiProtection reports a qualifying user with a positive permission count. bindData fills a
 * header (banner, titles, action button, permission label with a substituted count, optional
 * tinted info area) and a list of item cards from the Item's children. Every image goes through
 * loadLottieImage, which shows a shimmer placeholder and then loads the URL with Glide for PNG,
 * GIF or JPG links, or as a Lottie composition otherwise. Clicks go to mItemClickListener with a
 * different payload per view, and analytics events are forwarded to MainActivity. bindData sets
 * mAntiProtection, which the later logging calls read.
 */
package com.selvifen.templates.antiprotection

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.MainActivity
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.Item
import com.selvifen.funtional.AntiProtection
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.antispamonboarding.model.ProtectionSetting
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.R
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixranix.bimatri.databinding.AntiprotectionAttentionCardBinding
import com.ixranix.bimatri.databinding.TemplateAntiProtectionAttentionBinding

class AntiProtectionAttentionTemplate(var aContext: Context) : BaseTemplate(), TemplateEvent {

    /**
     * The cast throws ClassCastException unless the context is a MainActivity, so this template
     * can only be built from that activity.
     */
    private val mActivity: MainActivity = (aContext as MainActivity?)!!
    private val mJavaUtils = JavaUtils()
    var isPageRefresh: Boolean = false
    private var mAntiProtection: AntiProtection? = null

    /**
     * Returns without adding anything when template data or its payload is missing, or when the
     * user check or permission count fails. Each call builds a new AntiProtection and a new view.
     */
    public fun bindData(llContainer: LinearLayout) {
        val templateData: TemplateData = getTemplateData() ?: return
        val data = templateData.data ?: return
        // Stored in a field so that click handlers and logAttentionEvent can later read
        // protectionTypeObject from the same instance.
        mAntiProtection = AntiProtection(mActivity)

        if (!mAntiProtection!!.isAntiProtectionOnlyPlusActiveUser) return
        if (mAntiProtection!!.permissionCount <= 0) return

        // The payload must be an Item; any other type makes this cast throw.
        val item = data as Item
        val binding: TemplateAntiProtectionAttentionBinding = TemplateAntiProtectionAttentionBinding.inflate(LayoutInflater.from(mActivity))

        templateData.metadata?.let { metadata ->
            getMetaObject(metadata)?.let { metaObject ->
                loadLottieImage(
                    binding.sfBanner,
                    binding.ivBanner,
                    metaObject.categoryImage,
                    aWidth = 328,
                    aHeight = 200
                )

                binding.tvAttentionTitle.text = metaObject.title
                binding.tvTitle.text = metaObject.subTitle
                binding.btnActiveSatSpam.text = metaObject.moreTitle

                binding.btnActiveSatSpam.setOnClickListener {
                    // A null moreTitle is logged as an empty label. The event is logged before the
                    // click is dispatched.
                    logAttentionEvent("click_btn_primary", aLabel = metaObject.moreTitle ?: "")
                    mItemClickListener?.onItemClick(
                        binding.btnActiveSatSpam,
                        1,
                        "ANTI_SPAM_REQUEST_PERMISSION"
                    )
                }

                // Replaces the literal [COUNT] placeholder with permissionCountV1. For example,
                // "Grant [COUNT] permissions" with a count of 3 becomes "Grant 3 permissions". A
                // null description gives an empty label.
                binding.tvPermissionLabel.text = (metaObject.description ?: "").replace("[COUNT]", mAntiProtection?.permissionCountV1.toString())

                metaObject.colors?.let { colors ->
                    if (colors.trim().isNotEmpty()) {
                        // Color.parseColor throws IllegalArgumentException for a malformed color
                        // string. Blank strings are skipped above, and in that case the info area
                        // also gets no click listener.
                        binding.clPermissionInfo.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(colors))
                        binding.clPermissionInfo.setOnClickListener {
                            // Logs through the seven-argument logEvent inherited from
                            // BaseTemplate, passing the same protectionTypeObject as
                            // logAttentionEvent.
                            logEvent("click_info", "Volte", 2, 1, "", "info", mAntiProtection?.protectionTypeObject)
                            mItemClickListener?.onItemClick(binding.clPermissionInfo, 1, ProtectionSetting())
                        }
                    }
                }

                (binding.clAttentionHeader.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Every size here goes through getSizeByViewport. The negative bottom margin
                    // lets the content below the header sit closer than the header's own height.
                    height = mJavaUtils.getSizeByViewport(60, mActivity)
                    val topMargin = mJavaUtils.getSizeByViewport(12, mActivity)
                    val side = mJavaUtils.getSizeByViewport(6, mActivity)
                    val bottomMargin = mJavaUtils.getSizeByViewport(-36, mActivity)
                    setMargins(side, topMargin, side, bottomMargin)
                }

                metaObject.bgColor?.let { bgColor ->
                    if (bgColor.trim().isNotEmpty()) {
                        binding.clAttentionHeader.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(bgColor))
                    }
                }

                loadLottieImage(
                    binding.sfPermissionInfoSFL,
                    binding.ivPermissionInfo,
                    metaObject.icon,
                    aWidth = 16
                )
            }
        }

        // Clears any earlier cards so that the list holds only the cards built in this call.
        binding.llPermissionList.removeAllViews()
        item.items?.let { itemList ->

            val childWidth = mJavaUtils.getSizeByViewport(94, mActivity)
            val childHeight = mJavaUtils.getSizeByViewport(90, mActivity)
            val margin = mJavaUtils.getSizeByViewport(4, mActivity)

            // The index is used for the edge margins and is also passed to the click listener as
            // the position.
            itemList.withIndex().forEach { (i, nextItem) ->
                val bindingChild: AntiprotectionAttentionCardBinding = AntiprotectionAttentionCardBinding.inflate(LayoutInflater.from(mActivity))
                bindingChild.tvTitle.text = nextItem.title

                // If the inflated card has no layout params, a LinearLayout.LayoutParams is
                // created. Width and height are overwritten either way.
                bindingChild.mcvAttention.layoutParams.also { nextLayoutParam ->
                    val layoutParams = (nextLayoutParam ?: LinearLayout.LayoutParams(
                        childWidth,
                        childHeight
                    )).apply {
                        this.width = childWidth
                        this.height = childHeight
                    }
                    bindingChild.mcvAttention.layoutParams = layoutParams
                    bindingChild.mcvAttention.setCardBackgroundColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.red_FDE8E9
                            )
                        )
                    )
                    bindingChild.mcvAttention.radius =
                        mJavaUtils.getSizeByViewport(16, mActivity).toFloat()
                }

                loadLottieImage(
                    bindingChild.sfBanner,
                    bindingChild.ivBanner,
                    nextItem.icon,
                    aWidth = 32
                )

                // The last card gets only a left margin and the first gets only a right margin.
                // With three items, card 0 gets a right margin, card 1 none, and card 2 a left
                // margin. With one item, index 0 is also the last, so only the left margin
                // applies. The params must be MarginLayoutParams or the cast throws.
                if (i == (itemList.size - 1)) {
                    bindingChild.mcvAttention.layoutParams.apply {
                        (this as ViewGroup.MarginLayoutParams).also {
                            it.setMargins(margin, 0, 0, 0)
                        }
                    }
                } else if (i == 0) {
                    bindingChild.mcvAttention.layoutParams.apply {
                        (this as ViewGroup.MarginLayoutParams).also {
                            it.setMargins(0, 0, margin, 0)
                        }
                    }
                }

                // Every card sends its index with a BannerInfo that carries the template's
                // moduleId and fixed url and module values.
                bindingChild.root.setOnClickListener {
                    mItemClickListener?.onItemClick(
                        it, i, BannerInfo(
                            templateData.moduleId,
                            url = "PAGE_SCROLL",
                            module = "3620"
                        )
                    )
                }

                binding.llPermissionList.addView(bindingChild.root)
            }
        }

        // The root is tagged with moduleUniqueId, then handed to positionTheView with the
        // container and positionId.
        binding.root.tag = templateData.moduleUniqueId
        positionTheView(llContainer, templateData.positionId, binding.root)
    }

    /**
     * Sizes the shimmer and target view, starts the shimmer, then loads the URL asynchronously.
     * When aHeight is null the box is square: aWidth = 16 gives both sides getSizeByViewport(16).
     * A null, empty or blank URL leaves the shimmer running and the target view untouched.
     */
    private fun loadLottieImage(
        shimmerViewIcon: ShimmerFrameLayout,
        ivLottieAnimationView: LottieAnimationView,
        aImageUrl: String?,
        aWidth: Int,
        aHeight: Int? = null
    ) {
        val mWidth = mJavaUtils.getSizeByViewport(aWidth, mActivity)
        val mHeight: Int = if (aHeight != null) mJavaUtils.getSizeByViewport(aHeight, mActivity) else mWidth
        shimmerViewIcon.layoutParams.apply {
            width = mWidth
            height = mHeight
        }

        shimmerViewIcon.startShimmer()
        shimmerViewIcon.visibility = View.VISIBLE

        if (!aImageUrl.isNullOrEmpty() && aImageUrl.trim().isNotEmpty()) {

            ivLottieAnimationView.layoutParams.apply {
                width = mWidth
                height = mHeight
            }

            // Links that isValidPngGifJpg accepts go through Glide. Everything else is treated as
            // a Lottie JSON URL.
            if (Utils().isValidPngGifJpg(imageLink = aImageUrl)) {

                AppImageUtils().loadImageResource(mActivity, ivLottieAnimationView, aImageUrl, object: RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        shimmerViewIcon.stopShimmer()
                        shimmerViewIcon.visibility = View.GONE
                        // Returning false lets Glide continue its default failure handling. Only
                        // the shimmer is hidden, so the image view keeps whatever visibility it
                        // had.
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
                        ivLottieAnimationView.visibility = View.VISIBLE
                        ivLottieAnimationView.isEnabled = true
                        // Returning false lets Glide set the drawable on the target itself. This
                        // callback only swaps the shimmer for the image view.
                        return false
                    }
                })

            } else {

                // The listener also receives a null composition. In that case nothing happens and
                // the shimmer keeps running.
                LottieCompositionFactory.fromUrl(
                    mActivity,
                    aImageUrl
                ).addListener { aComposition ->
                    aComposition?.let { nextComposition ->
                        ivLottieAnimationView.visibility = View.VISIBLE
                        ivLottieAnimationView.isEnabled = true
                        ivLottieAnimationView.setComposition(nextComposition)

                        ivLottieAnimationView.playAnimation()
                        // Called right after playAnimation, so playback continues even if the view
                        // was in a paused state.
                        ivLottieAnimationView.resumeAnimation()
                        shimmerViewIcon.stopShimmer()
                        shimmerViewIcon.visibility = View.GONE

                    }
                }.addFailureListener {
                    // A failed Lottie load is reported through TraceUtils, and only the
                    // placeholder is removed.
                    TraceUtils.logThrowable(it)
                    shimmerViewIcon.stopShimmer()
                    shimmerViewIcon.visibility = View.GONE
                }

            }

        }
    }

    /**
     * Sends every event from this template straight to MainActivity.logEvent without changing it.
     */
    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        mActivity.logEvent(aEventObject, aType, aAny)
    }

    private fun logAttentionEvent(
        aEventName: String,
        aPosition: Int = 1,
        aNextState: String = "",
        aLabel: String = ""
    ) {
        // Uses the screen name and a fixed category. If template data is missing, the moduleId
        // becomes the string "null" through the safe-call toString.
        val event = EventObject(
            getScreenName(),
            "anti spam activation",
            null,
            aEventName,
            EventProperties(
                getTemplateData()?.moduleId.toString(),
                aPosition = aPosition,
                aNextState = aNextState,
                aLabel = aLabel
            )
        )
        // Sends type 2 with the protectionTypeObject from the last bindData. Before any bindData
        // call, this argument is null.
        logEvent(event, 2, mAntiProtection?.protectionTypeObject)
    }

}

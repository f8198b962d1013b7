/*
 * Builds one rewards landing card from the template's metadata and places it in a container.
 * bindData inflates the layout, then fills the background, an optional top icon, the title, the
 * description, the button label and the main image. It wires the button to open the metadata's URL
 * through mItemClickListener and log a click event. loadImage sizes a shimmer placeholder and the
 * target image from viewport units and hides the shimmer when the image request finishes. The
 * constructor's context must be a MainActivity, because every view, size and log call goes through
 * it.
 */
package com.selvifen.templates.welcomerewards

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.MainActivity
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.templates.welcomerewards.adapter.WelcomeRewardsJoinedAdapter
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.DrawableUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.viewmodels.SharedViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixranix.bimatri.databinding.TemplateWelcomeRewardLandingNonJoinedBinding

import org.json.JSONObject

class WelcomeRewardsLandingNonJoinedTemplate(aContext: Context, aSharedViewModel: SharedViewModel) :
    BaseTemplate() {

    /**
     * The cast runs at construction, so any context other than a MainActivity throws a
     * ClassCastException here.
     */
    private var mActivity: MainActivity = aContext as MainActivity
    private var mJavaUtils = JavaUtils()
    private var mSharedViewModel: SharedViewModel = aSharedViewModel
    private var mAdapter: WelcomeRewardsJoinedAdapter? = null
    /**
     * These pixel sizes are computed once from viewport units when the template is created. They
     * are reused on every bindData call.
     */
    private var marginTwenty = mJavaUtils.getSizeByViewport(20, mActivity)
    private var marginTop = mJavaUtils.getSizeByViewport(10, mActivity)
    private var marginSrt = mJavaUtils.getSizeByViewport(40, mActivity)

    fun bindData(llContainer: LinearLayout) {

        // If there is no template data, nothing is inflated or added to llContainer.
        val mTemplateData = getTemplateData() ?: return

        // The binding is inflated without a parent. Its root reaches the screen only through
        // positionTheView at the end of bindData.
        val mBinding: TemplateWelcomeRewardLandingNonJoinedBinding =
            TemplateWelcomeRewardLandingNonJoinedBinding
                .inflate(LayoutInflater.from(mActivity))

        // When the metadata or its parsed MetaAttributes is null, all content steps are skipped.
        // The bare layout is still tagged and positioned.
        mTemplateData.metadata?.let {
            val mMetaObject: MetaAttributes? = getMetaObject(it)
            mMetaObject?.let { metaObject ->

                DrawableUtils.getAntiProtectionDrawable(mActivity, metaObject.bgColor)
                    ?.let { gd ->
                        mBinding.clLayout.background = gd
                    }

                // Null and empty URLs are dropped, but a whitespace-only URL passes through to
                // loadImage. The icon margins are applied only when an icon is shown.
                metaObject.cardButtonImage
                    ?.takeUnless { url -> null == url || url.isEmpty() }?.let { url ->

                        (mBinding.ivTopIcon.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            this.setMargins(
                                marginSrt,
                                marginTop,
                                0,
                                0
                            )
                        }

                        // The icon is requested at 85 by 72 viewport units, converted to pixels
                        // inside loadImage.
                        loadImage(
                            mBinding.sfTopIcon,
                            mBinding.ivTopIcon,
                            url,
                            85,
                            72
                        )
                    }

                metaObject.title?.let { value ->
                    mBinding.tvTitle.text = value
                }

                // Only the exact "<br>" token becomes a newline. For example, "Earn<br>more" shows
                // on two lines, while other spellings stay as literal text.
                metaObject.description?.let { value ->
                    if (value.contains("<br>")) {
                        val newValue = value.replace("<br>", "\n")
                        mBinding.tvDesc.text = newValue
                    } else {
                        mBinding.tvDesc.text = value
                    }
                }

                metaObject.getMoreTitle()?.let { value ->
                    mBinding.btnPositive.text = value
                }

                // No height is passed, so the main image is square at 460 viewport units.
                metaObject.categoryImage?.let { url ->
                    loadImage(mBinding.sfivMain, mBinding.ivMainImage, url, 460)
                }

                // The URL is read when the button is tapped, not when the card is bound. If it is
                // null, the tap neither navigates nor logs an event.
                mBinding.btnPositive.setOnClickListener { view ->
                    val moreURL: String? = metaObject.getMoreURL()
                    moreURL?.let { url ->
                        mItemClickListener?.onItemClick(view, 0, DeeplinkObject(url))
                        logNonJoinedRewardsEvent(
                            "click_btn_primary",
                            aNextState = url,
                            aLabel = mBinding.btnPositive.text.toString()
                        )
                    }
                }
            }
        }

        // The tag lets the card's root view be matched to its module by moduleUniqueId.
        mBinding.root.tag = mTemplateData.moduleUniqueId

        positionTheView(llContainer, mTemplateData.positionId, mBinding.root)
    }

    /**
     * When mHeight is null, the image is sized as a square using the converted width.
     */
    private fun loadImage(
        shimmerViewIcon: ShimmerFrameLayout,
        aImageView: AppCompatImageView,
        aImageUrl: String,
        mWidth: Int,
        mHeight: Int? = null
    ) {

        val mWidth = mJavaUtils.getSizeByViewport(mWidth, mActivity)
        // For example, loadImage(..., 460) gives width and height both equal to
        // getSizeByViewport(460).
        val mHeight = mHeight?.let { mJavaUtils.getSizeByViewport(it, mActivity) } ?: mWidth

        // The placeholder gets the same size as the image, so the area keeps its final size while
        // loading.
        shimmerViewIcon.layoutParams.apply {
            this.width = mWidth
            this.height = mHeight
        }
        shimmerViewIcon.startShimmer()
        shimmerViewIcon.visibility = View.VISIBLE

        // A blank URL starts no request, so the shimmer stays visible and animating.
        if (aImageUrl.trim().isNotEmpty()) {
            aImageView.layoutParams.apply {
                this.width = mWidth
                this.height = mHeight
            }
            AppImageUtils().loadImageResource(
                mActivity,
                aImageView,
                aImageUrl,
                object : RequestListener<Drawable> {
                    // Returning false lets Glide go on with its normal failure handling on the
                    // target. The image view's visibility is left unchanged.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        shimmerViewIcon.stopShimmer()
                        shimmerViewIcon.visibility = View.GONE
                        return false
                    }

                    // Returning false lets Glide set the drawable on the view as usual. The view
                    // is also made visible here, after the shimmer is hidden.
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        shimmerViewIcon.stopShimmer()
                        shimmerViewIcon.visibility = View.GONE
                        aImageView.visibility = View.VISIBLE
                        return false
                    }

                }
            )
        }
    }

    private fun logNonJoinedRewardsEvent(
        aEventName: String,
        aPosition: Int = 1,
        aCategory: String = "",
        aNextState: String = "",
        aLabel: String = "",
        aAny: Any? = null
    ) {
        // If template data is missing, module_id becomes the string "null", because toString is
        // called on a nullable value.
        val mEventObject = EventObject(
            current_screen = getScreenName(),
            event_name = aEventName,
            event_properties = EventProperties(
                module_id = getTemplateData()?.moduleId.toString(),
                position = aPosition,
                next_state = aNextState,
                label = aLabel
            )
        )
        // Every event from this template is logged with type 2 and the same fixed JSON payload.
        mActivity.logEvent(
            mEventObject,
            2,
            JSONObject().put("special quota", "0")
        )
    }
}

package com.selvifen.controls

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.datamodels.ConsentDataField
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.DrawableUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.UserConsentControlBinding

/**
 * Custom consent panel that fills its inflated views from a ConsentDataField and forwards every
 * tap to the optional UserConsentClickCallbacks, so it holds no consent state of its own.
 */
class UserConsentControl : LinearLayout {

    /**
     * Assigned in init(ctx), which each of the three constructors calls, so it is ready before any
     * setter runs.
     */
    lateinit var mBinding: UserConsentControlBinding
    @JvmField
    var mUCPCallbacks: UserConsentClickCallbacks? = null
    @JvmField
    var mContext: Context? = null

    constructor(ctx: Context) : super(ctx) {
        init(ctx)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx)
    }

    /**
     * Passes null attributes, so the int is used only as the default style attribute.
     */
    constructor(ctx: Context, styleAttribute: Int) : super(
        ctx,
        null,
        styleAttribute
    ) {
        init(ctx)
    }

    /**
     * Runs before any constructor body, so mContext already holds the view's context; init(ctx)
     * then stores the same constructor argument again.
     */
    init {
        mContext = context
    }

    fun setUCPCallbacks(aCallBack: UserConsentClickCallbacks) {
        mUCPCallbacks = aCallBack
    }

    private fun init(context: Context) {
        mContext = context
        val inflater = LayoutInflater.from(context)
        // Attaching to this makes the layout's root a child of this LinearLayout rather than a
        // separate view.
        mBinding = UserConsentControlBinding.inflate(inflater, this, true)
        mBinding.root.isClickable = true
    }

    /**
     * Binds the fields in a fixed order, and a promo image overrides the icon. For example, with
     * both icon and promo.image set, the icon load starts first, then the banner is shown and the
     * icon and its container are hidden.
     */
    fun setUserConsentPolicyData(userConsentPolicy: ConsentDataField) {
        if (userConsentPolicy.icon.isNotEmpty()) {
            setImage(userConsentPolicy.icon, mBinding.ivIcon, mBinding.clIcon, mBinding.sflIcon);
        }

        val promo = userConsentPolicy.promo
        if (promo != null && promo.image.isNotEmpty()) {
            mBinding.ivBanner.visibility = View.VISIBLE;
            mBinding.sflBanner.visibility = View.VISIBLE;
            mBinding.sflBanner.startShimmer()
            // The icon container is passed as the banner's container, so a failed banner load also
            // hides the (already hidden) icon area.
            setImage(promo.image, mBinding.ivBanner, mBinding.clIcon, mBinding.sflBanner);
            mBinding.ivIcon.visibility = View.GONE;
            mBinding.clIcon.visibility = View.GONE;

            mBinding.ivBanner.setOnClickListener {
                mUCPCallbacks?.onPDPBannerClick(promo.url)
            };
        };

        mBinding.tvTitle.text = userConsentPolicy.title
        // Color.parseColor throws IllegalArgumentException for blank or malformed values, so
        // titleColor and descColor must be strings such as "#RRGGBB" or "#AARRGGBB".
        mBinding.tvTitle.setTextColor(Color.parseColor(userConsentPolicy.titleColor))

        mBinding.tvMessage.text = userConsentPolicy.desc
        mBinding.tvMessage.setTextColor(Color.parseColor(userConsentPolicy.descColor))


        var moreTitle = userConsentPolicy.moreTitle;
        // A blank title such as "   " leaves tvMore at its layout visibility.
        if (moreTitle != null && moreTitle.trim().isNotEmpty()) {
            mBinding.tvMore.text = moreTitle
            mBinding.tvMore.visibility = View.VISIBLE
        }

        mContext?.let { context ->
            val redColor = context.resources.getString(R.string.red_color)

            // A null or blank moreTitleColor falls back to the app's red_color string, which must
            // itself be a parseable color.
            var moreTitleColor = userConsentPolicy.moreTitleColor;
            if (moreTitleColor == null || moreTitleColor.trim().isEmpty()) {
                moreTitleColor = redColor;
            };

            mBinding.tvMore.setTextColor(Color.parseColor(moreTitleColor));
        }

        // The listener is attached even when tvMore stays hidden; it reports the displayed text
        // with the URL only when moreUrl is not blank.
        mBinding.tvMore.setOnClickListener {
            if (userConsentPolicy.moreUrl != null && userConsentPolicy.moreUrl!!.trim().isNotEmpty()) {
                mUCPCallbacks?.onLearnMoreBtnClick(
                    userConsentPolicy.moreUrl!!,
                    mBinding.tvMore.text.toString()
                )
            }
        }

        // A null showCloseButton counts as false.
        if (userConsentPolicy.showCloseButton != null && userConsentPolicy.showCloseButton!!) {

            mBinding.ivClose.visibility = View.VISIBLE

            mBinding.ivClose.setOnClickListener {
                mUCPCallbacks?.onCloseBtnClick();
            };
        };

        val positiveButton = userConsentPolicy.positiveButton
        if (positiveButton != null) {
            mBinding.btnPositive.text = positiveButton.title
            mBinding.btnPositive.setTextColor(Color.parseColor(positiveButton.buttonTitleColor))
            mBinding.btnPositive.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(positiveButton.bgButtonColor)
            )
            mBinding.btnPositive.setOnClickListener {
                mUCPCallbacks?.onPDPPositiveBtnClick(
                    positiveButton.url,
                    positiveButton.title
                )
            }
        }

        val negativeButton = userConsentPolicy.negativeButton;
        if (negativeButton != null) {
            mBinding.btnNegative.text = negativeButton.title
            // Only the negative button is made visible here; the positive one keeps whatever
            // visibility the layout gives it.
            mBinding.btnNegative.visibility = View.VISIBLE;
            mBinding.btnNegative.setTextColor(Color.parseColor(negativeButton.buttonTitleColor))
            mBinding.btnNegative.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(negativeButton.bgButtonColor)
            )
            mBinding.btnNegative.setOnClickListener {
                mUCPCallbacks?.onPDPNegativeBtnClick(
                    negativeButton.url,
                    negativeButton.title
                )
            }
        };

        if (userConsentPolicy.bgColor.isNotEmpty() && mContext != null) {
            val modeDrawable =
                DrawableUtils.getUserConsentBgByColor(mContext!!, userConsentPolicy.bgColor);
            // A null drawable leaves the panel's current background in place.
            if (modeDrawable != null) {
                mBinding.clUserConsent.background = modeDrawable;
            }
        };
    }

    /**
     * Shows a URL string through AppImageUtils, or an Int as a drawable resource id; null and any
     * other type are ignored.
     */
    fun setImage(
        res: Any?, imageView: AppCompatImageView,
        clIcon: ConstraintLayout, sflIcon: ShimmerFrameLayout
    ) {

        if (res is String) {
            AppImageUtils().loadImageResource(
                mContext, imageView, res, object :
                    RequestListener<Drawable> {
                    // On failure, the shimmer, the image and its container are all hidden, which
                    // collapses that whole area.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        sflIcon.stopShimmer()
                        sflIcon.visibility = View.GONE
                        imageView.visibility = View.GONE
                        clIcon.visibility = View.GONE
                        // Returning false lets Glide go on with its own handling of the result.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On success, only the shimmer is removed, and the image view keeps its
                        // current visibility.
                        sflIcon.stopShimmer()
                        sflIcon.visibility = View.GONE
                        return false
                    }

                }
            );
        } else if (res is Int) {
            // A resource id is set synchronously, so the shimmer is left as it is.
            imageView.setImageResource(res)
        }
    }

    /**
     * Each method receives the URL and title of the element tapped, taken from the
     * ConsentDataField last bound.
     */
    interface UserConsentClickCallbacks {
        fun onPDPPositiveBtnClick(aRedirectUrl: String, aTitle: String)
        fun onPDPNegativeBtnClick(aRedirectUrl: String, aTitle: String)
        fun onCloseBtnClick()
        fun onLearnMoreBtnClick(aRedirectUrl: String, aTitle: String)
        fun onPDPBannerClick(aRedirectUrl: String)
    }
}

/*
 * Shows a bottom-sheet welcome reward popup with a title, description, claim and later buttons,
 * and an image or Lottie animation loaded from a URL behind a shimmer placeholder. The host passes
 * the popup data, purchase object, shared view model and activity through setters, and must do so
 * before the view is created, because onViewCreated and loadLottieImage read them only then.
 * Without popup data, only the close and later buttons get click handlers. Close, claim and later
 * all end in clearWelcomeObject, which resets the reward in the shared view model and dismisses
 * the dialog. The popup view and the button clicks are reported through the host activity's dialog
 * event logger.
 */
package com.selvifen.dialogs

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.modules.payment.model.WelcomeRewardsPopupObject
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.WelcomeRewardClaimDialogBinding
import kotlin.jvm.JvmStatic

/**
 * Clicks are handled by lambdas set in onViewCreated, not through the onClick override.
 */
class WelcomeRewardClaimDialog : BaseBottomDialog(), View.OnClickListener {
    private var mJavaUtils = JavaUtils()
    var mCallbacks: IDialogCallbacks? = null
    /**
     * Stays null unless setActivity is called. While it is null, no image is loaded, and a claim
     * without a video only logs the click and closes the dialog.
     */
    private var mActivity: BaseActivity? = null
    /**
     * Read once in onViewCreated, so setting it later does not change a dialog that is already
     * shown.
     */
    private var mDialogObject: WelcomeRewardsPopupObject? = null
    private var mPurchaseObject: PurchaseObject? = null
    /**
     * If this is null, clearWelcomeObject only closes the dialog and resets nothing.
     */
    private var mSharedViewModel: SharedViewModel? = null
    /**
     * Assigned in onCreateView. Any access before that throws.
     */
    private lateinit var mBinding: WelcomeRewardClaimDialogBinding

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aCastObject: WelcomeRewardsPopupObject) {
        mDialogObject = aCastObject
    }

    fun setPurchaseObject(aPurchaseObject: PurchaseObject) {
        mPurchaseObject = aPurchaseObject
    }

    fun setSharedViewModel(mSharedViewModels: SharedViewModel) {
        mSharedViewModel = mSharedViewModels
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): WelcomeRewardClaimDialog {
            // The bundle is only stored as arguments and nothing here reads it, so the setters are
            // still needed.
            val fragment = WelcomeRewardClaimDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so that the style is in place before the dialog window is built.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        mBinding = WelcomeRewardClaimDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.imClose.setOnClickListener { clearWelcomeObject() }
        mDialogObject?.let { data ->
            logEvent("popupview")
            mBinding.tvTitle.text = data.title
            mBinding.tvSubTitle.text = data.desc
            mBinding.btnClaim.text = data.positiveButtonTitle
            mBinding.btnLater.text = data.negativeButtonTitle
            loadLottieImage(mBinding.sflIcon, mBinding.ivInfo, data.popup)
            mBinding.btnClaim.setOnClickListener {
                // A non-empty onboarding video opens the SPECIAL_QUOTA page with both URLs in a
                // bundle. This casts the context to BaseActivity, which throws for any other host.
                if (!data.specialQuotaOnboardingVideo.isNullOrEmpty()) {
                    val bundle = Bundle()
                    bundle.putString("positiveUrl", data.positiveButtonUrl)
                    bundle.putString("videoUrl", data.specialQuotaOnboardingVideo)
                    DeeplinkHandler.redirectToPage(
                        requireContext() as BaseActivity,
                        "SPECIAL_QUOTA",
                        bundle
                    )
                } else {
                    mActivity?.let { activity ->
                        val navController = activity.navController
                        navController?.let { it1 ->
                            it1.popBackStack(R.id.navigation_my_im3, false)
                            var url = data.positiveButtonUrl ?: "MYIM3-REWARDS-SPECIAL-QUOTA"
                            DeeplinkHandler.redirectToPage(
                                activity,
                                DeeplinkObject(url)
                            )
                        }
                    }
                }
                // Logged after the redirect. The label is the claim button text, which was set
                // from positiveButtonTitle.
                this.logEvent("click_drawer_btn", aLabel = mBinding.btnClaim.text.toString())
                clearWelcomeObject()
            }
        }
        mBinding.btnLater.setOnClickListener {
            logEvent("click_drawer_btn", aLabel = mBinding.btnLater.text.toString())
            clearWelcomeObject()
        }
    }

    private fun logEvent(
        aEventName: String,
        aNextState: String = "",
        aLabel: String = "",
        aTabOrder: Int = -1,
        aTabPosition: Int = -1,
        aSubCategory: String = "",
        aAny: Any? = null,
    ) {
        // Omitted arguments arrive as empty strings or -1.
        val properties = EventProperties(
            nextState = aNextState,
            label = aLabel,
            tabOrder = aTabOrder,
            tabPosition = aTabPosition
        )
        // Category and screen name are fixed strings, so events differ only by name and
        // properties. The event is sent with the purchase object through the host activity, cast
        // to BaseActivity.
        var eventObject = EventObject(
            "dialog",
            "congrats you got special quota drawer", "",
            aEventName,
            properties
        )
        (requireActivity() as BaseActivity).logDialogEvent(eventObject, 2, mPurchaseObject)
    }

    private fun loadLottieImage(
        shimmerViewIcon: ShimmerFrameLayout,
        ivLottieAnimationView: LottieAnimationView,
        aImageUrl: String?,
    ) {
        mActivity?.let {
            // Both sizes come from fixed viewport units, 328 by 164, which keeps the placeholder
            // and the image at a 2:1 ratio.
            val width = mJavaUtils.getSizeByViewport(328, it)
            val height = mJavaUtils.getSizeByViewport(164, it)
            var layoutParams = shimmerViewIcon.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            shimmerViewIcon.apply {
                // The shimmer starts before the URL is checked.
                startShimmer()
                visibility = View.VISIBLE
            }
            // Rejects null, "" and whitespace-only URLs such as "  ". For these, no load is
            // attempted.
            if (!aImageUrl.isNullOrEmpty() && aImageUrl.trim().isNotEmpty()) {
                var layoutParams = ivLottieAnimationView.layoutParams
                layoutParams.width = width
                layoutParams.height = height
                // A URL recognised as PNG, GIF or JPG goes through Glide. Any other URL is treated
                // as a Lottie composition.
                if (Utils().isValidPngGifJpg(aImageUrl)) {
                    AppImageUtils().loadImageResource(
                        mActivity,
                        ivLottieAnimationView,
                        aImageUrl,
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                p0: GlideException?,
                                p1: Any?,
                                p2: Target<Drawable>?,
                                p3: Boolean
                            ): Boolean {
                                shimmerViewIcon.apply {
                                    stopShimmer()
                                    visibility = View.GONE
                                }
                                // Returning false leaves Glide to run its normal failure handling
                                // on the target.
                                return false
                            }

                            override fun onResourceReady(
                                p0: Drawable?,
                                p1: Any?,
                                p2: Target<Drawable>?,
                                p3: DataSource?,
                                p4: Boolean
                            ): Boolean {
                                // On success the placeholder is hidden and the animation view is
                                // shown with the drawable Glide puts into it.
                                shimmerViewIcon.apply {
                                    stopShimmer()
                                    visibility = View.GONE
                                }
                                ivLottieAnimationView.apply {
                                    visibility = View.VISIBLE
                                    isEnabled = true
                                }
                                // Returning false lets Glide set the drawable on the view itself.
                                return false
                            }

                        })
                } else {
                    // The composition loads asynchronously. The listener hides the shimmer only
                    // when the result is not null.
                    LottieCompositionFactory.fromUrl(mActivity, aImageUrl)
                        .addListener(object : LottieListener<LottieComposition> {
                            override fun onResult(result: LottieComposition?) {
                                result?.let {
                                    ivLottieAnimationView.apply {
                                        visibility = View.VISIBLE
                                        isEnabled = true
                                        setComposition(result)
                                        playAnimation()
                                        resumeAnimation()
                                    }
                                    shimmerViewIcon.apply {
                                        stopShimmer()
                                        visibility = View.GONE
                                    }
                                }
                            }

                        }).addFailureListener { p0 ->
                            TraceUtils.logThrowable(p0)
                            // A failed download is traced and the placeholder removed, and the
                            // animation view is not made visible.
                            shimmerViewIcon.apply {
                                stopShimmer()
                                visibility = View.GONE
                            }
                        }
                }
            }
        }

    }

    /**
     * Needed before the view is created. Both the image load and the non-video claim path go
     * through this activity.
     */
    fun setActivity(aActivity: BaseActivity) {
        mActivity = aActivity
    }

    private fun clearWelcomeObject() {
        // Resets the reward state before dismissing, so a closed popup is not kept as pending in
        // the shared view model.
        mSharedViewModel?.resetWelcomeReward()
        closeDialog()
    }

    override fun onClick(v: View?) {

    }
}

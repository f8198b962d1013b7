package com.selvifen.modules.buy

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.IOHApplication
import com.selvifen.base.BaseFragment
import com.selvifen.common.ContactPicked
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.CustomWebViewWrapper
import com.selvifen.controls.PaymentMethodControlV1
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.payment.model.ChannelsData
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentPacksV2DetailsBinding

class PacksDetailsV2Fragment : BaseFragment(), View.OnClickListener, OnItemClickListener,
    IDialogCallbacks, TemplateEvent, PaymentMethodControlV1.PaymentMethodCallBack,
    ContactPicked.ContactSelectionCallback, MaterialIntroView.IntroCallback,
    CustomWebViewWrapper.CustomWebViewWrapperCallbacks {

    lateinit var binding: FragmentPacksV2DetailsBinding

    //region Variables
    private var mCommercialPackageObject: CommercialPackage? = null
    private var mPVRCode: String? = null
    private var mPaymentChannelsData: ChannelsData? = null
    private var mSelectedChannel: Channel? = null
    private var packBackgroundImageUrl: String = ""
    private var mJavaUtils = JavaUtils.getInstance()
    private var mActiveRewardMonth: String = ""

    //endregion

    //region Methods
    private fun performClick(bundle: Bundle) {
        // The selected channel is pushed to the control first so the continue click acts on it.
        if (bundle.getBoolean("performClick")) {
            binding.pmc.apply {
                setSelectedChannel(mSelectedChannel)
                continueButtonPerformClick()
            }
        }
    }


    private fun applyAnimations() {
        // Transitions
        val transitionSet = TransitionSet()
        transitionSet.addTransition(ChangeBounds())
        // beginDelayedTransition must run before the visibility changes below, or they would
        // appear without animation.
        transitionSet.addTransition(Fade(Fade.IN))

        // Set duration for the animation
        transitionSet.setDuration(1000)

        // Begin delayed transition
        TransitionManager.beginDelayedTransition(binding.root, transitionSet)

        // Show Hidden views.
        binding.shimmerWebView.visibility = View.VISIBLE
        binding.clPaymentJourney.visibility = View.VISIBLE
    }

    private fun hideWebViewShimmer() {
        // Failures are logged, not rethrown, so onWebViewNoAvailable still reaches initWebView.
        try {
            with(binding.shimmerWebView) {
                stopShimmer()
                visibility = View.GONE
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    //region Payment Job
    private fun getAvailabilityChannelCount(): Int {
        // Returns 0 when channel data or its list is null.
        return mPaymentChannelsData?.channels?.size ?: 0
    }

    //endregion

    //region Abstract Methods

    private fun initWebView() {
        // A pending reward month takes priority. Otherwise a package object already in hand wins
        // over a PVR lookup, and the early returns keep both from running. With neither set,
        // nothing is loaded.
        if (mActiveRewardMonth.isNotEmpty()) {
            getWelcomeRewardsClaimApi()
        } else {
            mSharedViewModel.setCheckingRewardsClaimStatus("")

            mCommercialPackageObject?.let {
                initialObject(it)
                return
            }
            mPVRCode?.let {
                mBuyViewModel.getPackDetails(mContext, it)
                return
            }
        }
    }

    override fun onWebViewAvailable() {
        initWebView()
    }

    /**
     * Without a web view the shimmer would otherwise stay visible, so it is hidden before content
     * is loaded.
     */
    override fun onWebViewNoAvailable() {
        hideWebViewShimmer()
        initWebView()
    }
    //endregion

    //region Loading Banner Methods
    private fun loadBannerImage(bannerUrl: String) {
        with(binding.shimmerPack) {
            startShimmer()
            visibility = View.VISIBLE
        }

        // Set the size as banner width and height.
        with(binding.ivPack.layoutParams) {
            width = mJavaUtils.getSizeByViewport(360, mActivity)
            height = mJavaUtils.getSizeByViewport(113, mActivity)
        }
        Regex(" ").replace(bannerUrl, "%20")
        AppImageUtils().loadImageResource(
            mContext,
            binding.ivPack,
            bannerUrl,
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // The exception may be null; log only when present.
                    if (e != null) TraceUtils.logException(e)
                    // Failed to load banner
                    with(binding.shimmerPack) {
                        stopShimmer()
                        visibility = View.GONE
                    }
                    // Returning false leaves failure handling to Glide; only the shimmer is hidden
                    // here.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Banner loaded successfully
                    with(binding.shimmerPack) {
                        stopShimmer()
                        visibility = View.GONE
                    }
                    binding.view.visibility = View.VISIBLE
                    // Defer the click by 10 ms on the main looper so it runs after this Glide
                    // callback returns, not inside it.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.collapsingToolbar.performClick()
                    }, 10)
                    // Returning false lets Glide go on and set the drawable on the target; this
                    // listener only manages the shimmer.
                    return false
                }
            },
        )
    }
    //endregion

    //region Change Status bar color
    private fun updateStatusBarColor(mValue: Int = 0) {
        // Change the status bar color as per the given mode
        val statusBarColor: Int = when (mValue) {
            // Values other than 0 and 1 also get transparent, but unlike 0 they leave the status
            // view visible.
            0 -> ContextCompat.getColor(
                mActivity,
                R.color.transparent,
            )

            1 -> ContextCompat.getColor(
                mActivity,
                R.color.white1,
            )

            else -> ContextCompat.getColor(
                mActivity,
                R.color.transparent,
            )
        }

        mActivity.window.statusBarColor = statusBarColor
        // Mode 0 hides the status view; any other value shows it. The safe call skips coloring
        // when binding is not initialized yet.
        getStatusBarViewId(if (mValue == 0) View.GONE else View.VISIBLE)?.setBackgroundColor(
            statusBarColor,
        )
    }
    //endregion

    /**
     * Handle Pack Image related Top Padding
     */

    private fun handleTopPadding(removePadding: Boolean = false) {
        // No-op when there is no background image URL.
        if (packBackgroundImageUrl.isNotEmpty()) {
            with(binding.llPacksDetailsPage.layoutParams as ViewGroup.MarginLayoutParams) {
                setMargins(
                    0,
                    mJavaUtils.getSizeByViewport(30, mActivity),
                    0,
                    0,
                )
            }
            // Apply or remove the activity top padding
            when {
                removePadding -> mActivity.setTopPadding()
                !removePadding -> mActivity.removeTopPadding()
            }
        }
    }

    private fun clearPackImage() {
        // Blank or whitespace-only URLs count as no image, so nothing is reset.
        if (packBackgroundImageUrl.trim().isNotEmpty()) {
            packBackgroundImageUrl = ""
            handleTopPadding()
            binding.ivPack.visibility = View.GONE
            updateStatusBarColor(1)
            binding.appBarLayout.setBackgroundColor(
                ContextCompat.getColor(mActivity, R.color.black10),
            )
            binding.llPacksDetailsPage.background = null
        }
    }
    //endregion

    //region Anti protection Banner
    private fun loadAntiProtectionBanner(commercialPackage: CommercialPackage) {
        // With no commercialAttribute, the banner views keep whatever visibility they already had.
        commercialPackage.commercialAttribute?.let { attribute ->
            attribute.antiSpamBanner?.let {
                var shouldHide = true
                // Shown only for a non-blank URL with antiSpamPackage exactly true; a null flag
                // counts as false.
                if (it.trim().isNotEmpty() && attribute.antiSpamPackage == true) {
                    shouldHide = false
                    val sWidth = mJavaUtils.getSizeByViewport(360, mActivity)
                    val sHeight = mJavaUtils.getSizeByViewport(96, mActivity)
                    // Negative bottom margin, half the 96-unit banner height.
                    val bottomMargin = mJavaUtils.getSizeByViewport(-48, mActivity)

                    with(binding.sfAntiProtection.layoutParams) {
                        width = sWidth
                        height = sHeight
                    }

                    with(binding.ivAntiProtection.layoutParams) {
                        // On fold devices the width keeps its layout value; only the height is
                        // forced.
                        if (!(mActivity.application as IOHApplication).isFoldDevice())
                            width =
                                sWidth
                        height = sHeight

                        with(this as ViewGroup.MarginLayoutParams) {
                            setMargins(0, 0, 0, bottomMargin)
                        }
                    }

                    with(binding.sfAntiProtection) {
                        startShimmer()
                        visibility = View.VISIBLE
                    }
                    AppImageUtils().loadImageResource(
                        mContext,
                        binding.ivAntiProtection,
                        it,
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean,
                            ): Boolean {
                                with(binding.sfAntiProtection) {
                                    stopShimmer()
                                    visibility = View.GONE
                                }
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean,
                            ): Boolean {
                                with(binding.sfAntiProtection) {
                                    stopShimmer()
                                    visibility = View.GONE
                                }
                                binding.ivAntiProtection.visibility = View.VISIBLE
                                return false
                            }
                        })

                    binding.ivAntiProtection.setOnClickListener {
                        // The click does nothing when antiSpamUrl is null.
                        attribute.antiSpamUrl?.let { url ->
                            DeeplinkHandler.redirectToPage(
                                mActivity,
                                DeeplinkObject(url, attribute.antiSpamTitle ?: ""),
                            )
                        }
                    }
                }

                // Covers a blank URL or a flag that is not true.
                if (shouldHide) {
                    binding.ivAntiProtection.visibility = View.GONE
                    binding.sfAntiProtection.visibility = View.GONE
                }
            } ?: run {
                // Reached when antiSpamBanner is null.
                binding.ivAntiProtection.visibility = View.GONE
                binding.sfAntiProtection.visibility = View.GONE
            }
        }
    }
    //endregion

    //region Status Bar
    private fun getStatusBarViewId(visibility: Int = View.GONE): View? {
        // binding is lateinit; reading it before assignment would throw
        // UninitializedPropertyAccessException.
        if (::binding.isInitialized) {
            binding.viewStatus.visibility = visibility
            return binding.viewStatus
        }
        return null
    }
    //endregion
}

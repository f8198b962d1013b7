/*
 * Shows the anti-spam onboarding screen and walks the user into protection setup. Onboarding
 * content is loaded from the view model, and the entry matching the user's plan is shown. The hero
 * image is then sized to the space left under the text. The continue button sends basic-plan users
 * straight to the protection screen. Plus users may first be asked for contact, phone and call log
 * permissions, chained through granted and denied. After that, handlePermissionAcceptedNDeniedFlow
 * launches the overlay, default caller id and VoIP notification steps one at a time, and onResume
 * reads isOverlyNDefaultNVoip to pick up the next step when the user returns.
 */
package com.selvifen.modules.antispamonboarding

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.MainActivity
import com.selvifen.base.BaseActivity
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.constants.BGConstants
import com.selvifen.controls.R
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.funtional.AntiProtection
import com.selvifen.funtional.permissionchecker.callbacks.PermissionCallback
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.antispamonboarding.model.OnBoardingData
import com.selvifen.modules.antispamonboarding.model.ProtectionSetting
import com.selvifen.modules.antispamonboarding.viewmodel.AntiSpamViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.databinding.FragmentAntiSpamOnboardingv1Binding
import com.ixranix.dynamicstrings.AppStrings

/**
 * Implements PermissionCallback so that permission results come back to granted and denied with
 * the same ids passed to requestPermission.
 */
class AntiSpamOnboardingFragmentV1 : BaseFragment(), PermissionCallback {
    companion object {
        @JvmStatic
        fun newInstance() = AntiSpamOnboardingFragmentV1()
    }

    /**
     * Nullable binding; every use goes through ?. or let, so UI updates are skipped while it is
     * null.
     */
    var mBinding: FragmentAntiSpamOnboardingv1Binding? = null
    private val mViewModel: AntiSpamViewModel by viewModels()
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Sent as the state of every logged event and of the permission dialog object.
     */
    val mState = "anti_spam_splash"
    /**
     * Set to true on the first onCreateView, so the screen view event and the creation of
     * mAntiProtection happen once per fragment instance, even if the view is recreated.
     */
    var isScreenViewNotLogged = false// mandatory screen view flag
    /**
     * Created only inside the first onCreateView, so it is null until then; all later reads go
     * through ?. and fall back to null or false.
     */
    var mAntiProtection: AntiProtection? = null
    var mJavaUtils = JavaUtils()
    /**
     * planType and the three granted flags are snapshots taken once in onViewCreated and never
     * refreshed after permission callbacks. The granted and denied chains decide their next
     * request from these starting values.
     */
    var planType = ""
    var isCallGranted = false
    var isContactGranted = false
    var isPhoneGranted = false

    /*Tracks which of the overlay, default caller id and VoIP notification steps were started*/
    var isOverlyNDefaultNVoip: Triple<Boolean, Boolean, Boolean> = Triple(false, false, false)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter, and
        // does not attach to container.
        mBinding = FragmentAntiSpamOnboardingv1Binding.inflate(layoutInflater)
        //Log the screen view only once
        if (!isScreenViewNotLogged) {
            isScreenViewNotLogged = true
            mAntiProtection = AntiProtection(mActivity)
            logEvent("screenview")
        }
        // Starts the image, title and content shimmers before any data arrives. hideShimmer(true)
        // later stops only the text ones.
        hideShimmer(false)
        mListener?.onFragmentInteraction(
            HeaderTypes.TEXT, R.drawable.ic_back_button, "-1", -1,
        "",true)
        //Offset the toolbar by the status bar height
        mBinding?.incToolbar?.root?.apply {
            // The cast requires the toolbar root to have margin layout params. The top margin
            // keeps the toolbar below the status bar, because onResume removes the activity's top
            // padding.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = mActivity.mStatusBarHeight
            layoutParams = params
        }
        // Looks up a dynamic string by key and falls back to the bundled resource.
        val title = AppStrings.getInstance().getString(
            mContext, "anti_protection_onboarding_title_v2",
            com.ixranix.bimatri.R.string.aspp
        )
        mBinding?.incToolbar?.toolbarTitle?.text = title

        mBinding?.incToolbar?.ivBack?.apply {
            this.setOnClickListener {
                logEvent(aEventName = "click_back", aLabel = "back")
                mActivity.back()
            }
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Load onboarding content and pick the one matching the user's plan
        mViewModel.getOnBoardingPlusData(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                aResults?.let {
                    // Unchecked cast: the handler's result is treated as a list of OnBoardingData.
                    val results = it as List<OnBoardingData>
                    if (results.isNotEmpty()) {
                        // Defaults to the first entry. When several entries match the plan type,
                        // the last one wins. An empty list leaves the shimmer running
                        // and the content hidden.
                        var data = results[0]
                        for (item in results) {
                            // Case-insensitive match against the current plan. Example: for
                            // results [A, B, C] where only B's planType matches, B is shown; if
                            // none match, A is shown. A fresh AntiProtection is built for every
                            // item instead of reusing mAntiProtection.
                            if (item.planType?.equals(
                                    AntiProtection(mActivity).getAntiProtectionPlan(),
                                    true
                                ) == true
                            ) {
                                data = item
                            }
                        }
                        showData(data)
                        hideShimmer(true)
                    }
                }
            }

            // The title and content text are not made visible on this path; only the buttons are
            // shown.
            override fun onDataError(aOnError: APIOnError) {
                hideShimmer(true)
                mBinding?.ivImageSFL?.isVisible = false
                mBinding?.ivImageSFL?.stopShimmer()
                mBinding?.llButtons?.visibility = View.VISIBLE
            }
        })
        // The permission triple is read in this order: call log first, contact second, phone
        // third.
        mAntiProtection?.let {
            planType = it.getAntiProtectionPlan()

            val permissions = it.getAntiProtectionPermission()
            isCallGranted = permissions.first
            isContactGranted = permissions.second
            isPhoneGranted = permissions.third
        }
        mBinding?.btnContinue?.apply {
            this.setOnClickListener {
                logEvent(
                    "click_btn_primary",
                    "permission_page",
                    this.text.toString()
                )
                // Case-insensitive plan check. Either branch records the chosen onboarding type
                // under the "antiOnboarding" preference key before continuing.
                if (planType.equals("ANTI_PROTECTION_BASIC", true)) {
                    // for basic
                    AppPreference.getInstance(mContext)
                        .addToStore("antiOnboarding", "ANTI_PROTECTION_BASIC")

                    redirectToAntiProtection()
                } else {
                    AppPreference.getInstance(mContext)
                        .addToStore("antiOnboarding", "ANTI_PROTECTION_PLUS")

                    // If the settings object or the flag is missing, this is false, and plus users
                    // go straight to the protection screen without any permission requests.
                    val isPlusPermissionEnable =
                        mSharedViewModel.getAvailableSettingsObject()?.ANTISPAM_PLUS_PERMISSION_OPTION
                            ?: false
                    if (isPlusPermissionEnable) {
                        // Requests only the first missing permission, in the order contact (5555),
                        // phone (20203), call logs (20202). The remaining ones are chained from
                        // granted and denied.
                        if (!isContactGranted) {
                            requestPermission(5555, "CONTACT")
                        } else if (!isPhoneGranted) {
                            requestPermission(20203, "PHONE")
                        } else if (!isCallGranted) {
                            requestPermission(20202, "CALLLOGS")
                        } else {
                            handlePermissionAcceptedNDeniedFlow()
                        }
                    } else {
                        redirectToAntiProtection()
                    }
                }
            }
        }


    }

    private fun showData(mOnBoardingData: OnBoardingData) {
        mBinding?.let {
            it.tvOnboardTitle.text = mOnBoardingData.title
            it.tvOnboardContent.text = mOnBoardingData.desc
            it.btnContinue.text = mOnBoardingData.positiveButtonTitle
            it.llButtons.visibility = View.VISIBLE
            it.tvOnboardTitle.isVisible = true
            it.tvOnboardContent.isVisible = true
            // Wait for layout to update
            it.clContent.post {
                // Use a slight delay to ensure final measurements are ready
                Handler(Looper.getMainLooper()).postDelayed({
                    calculateAndLoadImage(mOnBoardingData)
                }, 50)
            }

            val  tncTextView = it.tvTermsCondition

            // Opens the terms page from url and webTitle. updateDrawState drops the underline
            // while keeping the rest of the default link styling.
            val tncClickableText = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val webView = mOnBoardingData.webTitle?:""
                    logEvent("click_btn","T&C page",webView)
                    DeeplinkHandler.redirectToPage(
                        mActivity, DeeplinkObject(
                            mOnBoardingData.url ?: "", mOnBoardingData.webTitle ?: ""
                        )
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }
            // Same as the terms span, but built from url1 and webTitle1.
            val privacyPolicyClickableText = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val webView = mOnBoardingData.webTitle1?:""
                    logEvent("click_btn","Privacy Policy page",webView)
                    DeeplinkHandler.redirectToPage(
                        mActivity, DeeplinkObject(
                            mOnBoardingData.url1 ?: "", mOnBoardingData.webTitle1 ?: ""
                        )
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }
            val spannableUtils = SpannableUtils()
            // The phrase array and the span array are given in the same order: terms first,
            // privacy policy second. Both are drawn in the red colour.
            spannableUtils.setClickableString(
                mContext,
                mOnBoardingData.desc1,
                tncTextView,
                arrayOf(
                    mOnBoardingData.tncText,
                    mOnBoardingData.ppText
                ),
                arrayOf(
                    tncClickableText,
                    privacyPolicyClickableText
                ),
                ContextCompat.getColor(mContext, com.ixranix.bimatri.R.color.red)
            )

            // Decides whether the permission info block is shown.
            val isPlusUser =
                mAntiProtection?.isAntiProtectionPlusUser() == true


            val permissionTitle = mOnBoardingData.permissionTitle
            // If the title is blank, the block's visibility is left as the layout sets it, even
            // for plus users.
            if (!permissionTitle.isNullOrBlank()) {
                it.tvPermissionLabel.text = permissionTitle
                it.clPermissionInfo.visibility =
                    if (isPlusUser) View.VISIBLE else View.GONE
            }
            val permissionInfoIcon = mOnBoardingData.permissionInfoIcon
            if (!permissionInfoIcon.isNullOrBlank()) {
                // The icon is forced to a square of 16 viewport-scaled units before loading.
                val newSize = mJavaUtils.getSizeByViewport(16, mActivity)
                it.ivPermissionInfo.layoutParams.apply {
                    width = newSize
                    height = newSize
                }

                AppImageUtils()
                    .loadImageResource(
                        mActivity,
                        it.ivPermissionInfo, permissionInfoIcon,
                        object : RequestListener<Drawable> {
                            // Both listener methods only hide the icon shimmer, and they return
                            // false so Glide still handles the target itself.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                it.sfPermissionInfoSFL.isVisible = false
                                it.sfPermissionInfoSFL.stopShimmer()
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                it.sfPermissionInfoSFL.isVisible = false
                                it.sfPermissionInfoSFL.stopShimmer()
                                it.ivPermissionInfo.isVisible = true
                                return false
                            }
                        }
                    )

            }
            // Set color
            val permissionBgColor = mOnBoardingData.permissionBgColor
            // The value must be a string Color.parseColor accepts, such as #RRGGBB or #AARRGGBB.
            if (!permissionBgColor.isNullOrBlank()) {
                it.clPermissionInfo.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(permissionBgColor))
            }
            // Every tap fetches the permission settings again and shows the dialog only after the
            // fetch succeeds.
            it.clPermissionInfo.setOnClickListener {
                logEvent(
                    aEventName = "click_info",
                    aLabel = "info"
                )
                mViewModel.getAntiProtectionPermissionSetting(object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        aResults?.let {
                            // Unchecked cast of the result to ProtectionSetting.
                            val results = it as ProtectionSetting
                            val dataObject = CommonDialogObject().apply {
                                aState = mState
                                aCategory = "Permission & Settings drawer"
                                aSubCategory = ""
                            }
                            DialogUtils.showAntiProtectionPermissionDialog(
                                mActivity,
                                dataObject,
                                results
                            )
                        }
                    }

                    // On error, no dialog or message is shown and the tap has no visible effect.
                    override fun onDataError(aOnError: APIOnError) {
                    }
                })
            }
        }
    }

    /**
     * Fits the hero image into the height left after the title block. Example: if
     * getSizeByViewport returned 300, 954 and 60 for 100, 318 and 20, then 500 px left gives 440,
     * 250 gives 0 (image hidden), and 1200 gives 954.
     */
    private fun calculateAndLoadImage(onBoardingData: OnBoardingData) {
        mBinding?.let {
            // Must run after layout; before measurement both heights are 0, so desireHeight is 0
            // and the image is hidden.
            val desireHeight = it.clContent.height - it.clTitleDesc.height
            val minHeight = mJavaUtils.getSizeByViewport(100, mActivity)
            val maxHeight = mJavaUtils.getSizeByViewport(318, mActivity)

            val newHeight: Int = when {
                // Return 0 if desireHeight is less than minHeight
                desireHeight <= minHeight -> 0
                // Shrink desireHeight by a scaled margin if it is below the maximum height
                desireHeight < maxHeight -> desireHeight - mJavaUtils.getSizeByViewport(20,mActivity)
                // Return the maximum height otherwise
                else -> maxHeight
            }

            if (newHeight > 0 && !onBoardingData.icon.isNullOrBlank()) {
                with(it.ivImage) {
                    layoutParams.apply {
                        // The width is always 261 scaled units and does not follow the chosen
                        // height.
                        width = mJavaUtils.getSizeByViewport(261,mActivity)
                        height = newHeight
                    }
                    isVisible = true
                }
                // The image shimmer stays visible until the Glide listener reports success or
                // failure.
                it.ivImageSFL.isVisible = true
                AppImageUtils().loadImageResource(
                    mContext, it.ivImage, onBoardingData.icon,
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            with(it.ivImageSFL) {
                                isVisible = false
                                stopShimmer()
                            }

                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            with(it.ivImageSFL) {
                                isVisible = false
                                stopShimmer()
                            }
                            it.ivImage.isVisible = true

                            return false
                        }
                    })
            } else {
                // isInvisible keeps the image's layout space while hiding it, unlike isVisible =
                // false used on the shimmer.
                it.ivImageSFL.isVisible = false
                it.ivImage.isInvisible = true
            }

        }
    }

    /**
     * true stops and hides only the title and content shimmers. false starts all three, including
     * the image shimmer, which only the image load paths or onDataError stop.
     */
    private fun hideShimmer(aHide: Boolean) {
        mBinding?.let {
            if (aHide) {
                with(it.tvOnboardTitleSFL) {
                    isVisible = false
                    stopShimmer()
                }

                with(it.tvOnboardContentSFL) {
                    isVisible = false
                    stopShimmer()
                }

            } else {
                with(it.ivImageSFL) {
                    isVisible = true
                    startShimmer()
                }
                with(it.tvOnboardTitleSFL) {
                    isVisible = true
                    startShimmer()
                }
                with(it.tvOnboardContentSFL) {
                    isVisible = true
                    startShimmer()
                }
            }
        }
    }


    override fun onDestroy() {
        // Restores the activity top padding that onResume removed.
        mActivity.setTopPadding()
        super.onDestroy()
    }

    /**
     * Arguments are positional: the continue button passes "permission_page" as the next state and
     * the button text as the label.
     */
    fun logEvent(
        aEventName: String? = "",
        aNextState: String? = "",
        aLabel: String? = ""
    ) {
        val eventObject = EventObject(
            aState = mState,
            aEvent = aEventName,
            aEventProperties = EventProperties(aLabel = aLabel, aNextState = aNextState)
        )
        // The protection type object is null if mAntiProtection is null.
        mActivity.logEvent(eventObject, 2,
            mAntiProtection?.getProtectionTypeObject(),
            )
    }

    override fun onResume() {
        super.onResume()
        // Removes the activity's top padding while this screen is showing; onPause and onDestroy
        // restore it.
        mActivity.removeTopPadding()
        val key = BGConstants.ANTI_ONBOARDING
        showBackgroundImage(key, mBinding?.ivOnboarding)
        TraceUtils.logE("ONBOARDING", "ONRESUME" + isOverlyNDefaultNVoip)
        //Continue the overlay, default caller id and VoIP notification setup step by step
        if (isOverlyNDefaultNVoip.first && !isOverlyNDefaultNVoip.second && !isOverlyNDefaultNVoip.third) {
            if (mAntiProtection?.isDefaultCallerIdEnabled() == false) {
                setMyim3DefaultCallerId()
            } else if (mAntiProtection?.isNotificationPermissionEnabled() == false) {
                setMyim3ViopNotification()
            } else {
                redirectToAntiProtection()
            }
        } else if (isOverlyNDefaultNVoip.first && isOverlyNDefaultNVoip.second && !isOverlyNDefaultNVoip.third) {
            if (mAntiProtection?.isNotificationPermissionEnabled() == false) {
                setMyim3ViopNotification()
            } else {
                redirectToAntiProtection()
            }
        } else if (isOverlyNDefaultNVoip.first && isOverlyNDefaultNVoip.second && isOverlyNDefaultNVoip.third) {
            // Same navigation as redirectToAntiProtection.
            mActivity.navController?.let { navConntroller ->
                //Pop back to the my IM3 destination
                navConntroller.popBackStack(com.ixranix.bimatri.R.id.navigation_my_im3, false)
                //Navigate to the ANTI SPAM MODULE first screen
                mActivity.navController?.navigate(
                    com.ixranix.bimatri.R.id.navigate_anti_spam_protection_v1,
                    null
                )
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Restores the top padding only while the activity is still valid.
        if (isActivityValid()) {
            mActivity.setTopPadding()
        }
    }

    /**
     * Each id advances to the next missing permission from the starting snapshot. Call logs
     * (20202) is last, so it goes to the settings flow.
     */
    override fun granted(aPermissionId: Int) {
        when (aPermissionId) {
            20202 -> {
                handlePermissionAcceptedNDeniedFlow()

            }

            5555 -> {
                if (!isPhoneGranted) {
                    requestPermission(20203, "PHONE")
                } else if (!isCallGranted) {
                    requestPermission(20202, "CALLLOGS")
                } else {
                    handlePermissionAcceptedNDeniedFlow()
                }

            }

            20203 -> {
                if (!isCallGranted) {
                    requestPermission(20202, "CALLLOGS")
                } else {
                    handlePermissionAcceptedNDeniedFlow()
                }

            }
        }

    }

    /**
     * Mirrors granted exactly, so a denied permission does not stop the chain; the next request or
     * the settings flow still runs.
     */
    override fun denied(aPermissionId: Int) {
        when (aPermissionId) {
            20202 -> {
                handlePermissionAcceptedNDeniedFlow()
            }

            5555 -> {
                if (!isPhoneGranted) {
                    requestPermission(20203, "PHONE")
                } else if (!isCallGranted) {
                    requestPermission(20202, "CALLLOGS")
                } else {
                    handlePermissionAcceptedNDeniedFlow()
                }
            }

            20203 -> {
                if (!isCallGranted) {
                    requestPermission(20202, "CALLLOGS")
                } else {
                    handlePermissionAcceptedNDeniedFlow()
                }
            }
        }

    }


    /**
     * The triple is set 100 ms later on the main looper, not at once. An onResume that runs within
     * those 100 ms still sees the previous triple and does not continue the chain.
     */
    private fun requestCallOverLayPermission() {

        (mActivity as MainActivity).checkOverlayPermission()
        Handler(Looper.getMainLooper()).postDelayed({
            isOverlyNDefaultNVoip = Triple(true, false, false)
        }, 100)

    }

    /**
     * Any exception, such as mContext not being a BaseActivity, is logged and swallowed. No
     * callback then arrives, so the permission chain stops there.
     */
    private fun requestPermission(permissionId: Int, permissionType: String) {
        try {
            (mContext as BaseActivity).permissionChecker(permissionId, permissionType, this)
        } catch (exp: Exception) {
            TraceUtils.logException(exp)
        }
    }

    /**
     * Pops back to navigation_my_im3 while keeping that destination, then opens the protection
     * screen on top. Nothing happens if navController is null.
     */
    private fun redirectToAntiProtection() {
        mActivity.navController?.let { navConntroller ->
            //Pop back to the my IM3 destination
            navConntroller.popBackStack(com.ixranix.bimatri.R.id.navigation_my_im3, false)
            //Navigate to the ANTI SPAM MODULE first screen
            mActivity.navController?.navigate(
                com.ixranix.bimatri.R.id.navigate_anti_spam_protection_v1,
                null
            )
        }
    }


    /**
     * Checks run in a fixed order, and only the first missing step is launched; onResume continues
     * the rest. If mAntiProtection is null, every == false check fails and the user is sent
     * straight to the protection screen.
     */
    private fun handlePermissionAcceptedNDeniedFlow() {
        /*Ask for overlay permission first if it is not enabled*/
        if (mAntiProtection?.isOverlayPermissionEnabled() == false) {
            requestCallOverLayPermission()
        } else if (mAntiProtection?.isDefaultCallerIdEnabled() == false) {
            setMyim3DefaultCallerId()
        } else if (mAntiProtection?.isNotificationPermissionEnabled() == false) {
            setMyim3ViopNotification()
        } else {
            redirectToAntiProtection()
        }
    }

    private fun setMyim3DefaultCallerId() {
        (mActivity as MainActivity).setAdMyim3DefaultCallerId()
        // Unlike the overlay step, the triple is updated at once, before the user returns.
        isOverlyNDefaultNVoip = Triple(true, true, false)
        TraceUtils.logE("ONBOARDING", "setMyim3DefaultCallerId")
    }

    private fun setMyim3ViopNotification() {
        (mActivity as MainActivity).setVoipNotificationAccess()
        // Final value: the next onResume navigates to the protection screen whatever the user
        // chose.
        isOverlyNDefaultNVoip = Triple(true, true, true)
        TraceUtils.logE("ONBOARDING", "setMyim3ViopNotification")
    }


}

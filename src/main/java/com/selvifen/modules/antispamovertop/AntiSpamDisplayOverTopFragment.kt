/*
 * Shows an onboarding screen that asks the user either to allow drawing over other apps or to make
 * the app the default caller ID, using content that AntiSpamViewModel loads. On view creation it
 * requests that content and observes the result. The observer records where the entries tagged
 * "overtop" and "setdefault" sit in the list, then picks a layout from AntiProtection's two flags.
 * The button calls one of two MainActivity methods, depending on whether its text matches the
 * overtop entry's button title. After any click, onResume re-checks the flags and either navigates
 * to the protection screen or switches to the default-caller-ID layout.
 */
package com.selvifen.modules.antispamovertop

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.MainActivity
import com.selvifen.analytics.AppAnalytics
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.funtional.AntiProtection
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.imagemodule.ImageUtils
import com.selvifen.modules.antispamonboarding.model.OnBoardingData
import com.selvifen.modules.antispamonboarding.viewmodel.AntiSpamViewModel
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentAntiSpamOverTopBinding
import com.ixranix.dynamicstrings.AppStrings

class AntiSpamDisplayOverTopFragment : BaseFragment() {

    /**
     * Set in onCreateView; every later access goes through a null-safe let.
     */
    private var mBinding: FragmentAntiSpamOverTopBinding? = null
    private val mViewModel: AntiSpamViewModel by viewModels()
    /**
     * Content entries from the view model; stays null until the observer delivers a list.
     */
    private var mOverTopSetDefault: List<OnBoardingData>? = null
    /**
     * Holds the positive button title last rendered by showData.
     */
    var buttonTitle: String? = null
    /**
     * Both positions come from indexOfFirst, so each is -1 when no entry carries that tag, and 0
     * until a response arrives.
     */
    private var overtopPosition = 0
    private var setDefaultPosition = 0
    /**
     * Set on the first button click and never cleared, so onResume does nothing when the user
     * returns before any click.
     */
    private var isButtonClicked = false
    private var mAntiProtection: AntiProtection? = null
    private var mJavaUtils = JavaUtils()
    /**
     * Replaced in onCreate by the activity's getState result, then used as the screen name for the
     * screen-view log and the back-click event.
     */
    private var mState: String = "antispam_display_over_top"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before logScreenView so the resolved name is the one logged.
        mState = mActivity.getState(mState)
        AppAnalytics.getAnalyticsInstance(mContext).logScreenView(
            mContext,
            mState,
            mActivity.mUserType
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentAntiSpamOverTopBinding.inflate(this.layoutInflater)
        // Header with a close icon and the overlay title, falling back to the bundled string
        // resource when no dynamic string exists.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            com.selvifen.controls.R.drawable.ic_basic_close_small,
            AppStrings.getInstance().getString(mContext, "anti_overlay", R.string.dott),
            -1,
            "",
            true
        )

        // Created here so it already exists when the observer in onViewCreated reads its flags.
        mAntiProtection = AntiProtection(mActivity)

        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request is issued before handleSuccessResponse attaches the observer; a LiveData
        // observer still receives the latest value once registered.
        mViewModel.getAntiSpamOverTopDetails()
        mBinding?.let { binding ->
            binding.ivOverTop.layoutParams.width = mJavaUtils.getSizeByViewport(358, mActivity)
            binding.ivOverTop.layoutParams.height = mJavaUtils.getSizeByViewport(207, mActivity)
            binding.btnGotIt.setOnClickListener {
                isButtonClicked = true
                val currentButtonText = binding.btnGotIt.text
                // Falls back to "" when the list is not loaded or overtopPosition is -1, so any
                // non-empty button text then takes the default-caller-ID branch.
                val defaultButtonText = mOverTopSetDefault?.getOrNull(overtopPosition)?.positiveButtonTitle ?: ""
                
                // A match means the overtop layout is on screen, so the overlay request goes out;
                // otherwise the default caller ID request goes out.
                if (currentButtonText.equals(defaultButtonText)) {
                    (mActivity as MainActivity).checkOverlayPermission()
                } else {
                    (mActivity as MainActivity).setAdMyim3DefaultCallerId()
                }
            }
        }

        handleSuccessResponse()
    }

    /**
     * Both outer branches do the same thing, so the outcome depends only on
     * isDefaultCallerIdEnabled: navigate to the protection screen when it is set, otherwise show
     * the default-caller-ID layout.
     */
    private fun checkAndStartService() {
        mAntiProtection?.let {
            if (it.isOverlayPermissionEnabled) {
                if (it.isDefaultCallerIdEnabled) {
                    mActivity.navController?.let { navController ->
                        navController.popBackStack(R.id.navigation_my_im3, false)
                        mActivity.navController?.navigate(
                            R.id.navigate_anti_spam_protection, null
                        )
                    }
                } else {
                    setDefaultUI()
                }
            } else {
                if (it.isDefaultCallerIdEnabled) {
                    mActivity.navController?.let { navController ->
                        navController.popBackStack(R.id.navigation_my_im3, false)
                        mActivity.navController?.navigate(
                            R.id.navigate_anti_spam_protection, null
                        )
                    }
                } else {
                    setDefaultUI()
                }
            }
        }
    }

    /**
     * Runs on every emission while the view is alive; null and empty lists are ignored, leaving
     * the layout unfilled.
     */
    private fun handleSuccessResponse() {
        mViewModel.apiAntiOverTopSuccess.observe(viewLifecycleOwner) {
            if (it != null) {
                mOverTopSetDefault = it

                if (it.isNotEmpty()) {
                    // Matching ignores case; for a list tagged [setdefault, overtop] this gives
                    // overtopPosition 1 and setDefaultPosition 0.
                    overtopPosition = it.indexOfFirst { item -> item.desc1.equals("overtop", true) }
                    setDefaultPosition = it.indexOfFirst { item -> item.desc1.equals("setdefault", true) }
                    TraceUtils.logE("overtopPosition", "$overtopPosition $setDefaultPosition")

                    // Default caller ID set without overlay shows overtop; overlay set without
                    // default shows setdefault; both missing or both granted falls to overtop.
                    mAntiProtection?.let { it1 ->
                        when {
                            !it1.isOverlayPermissionEnabled && it1.isDefaultCallerIdEnabled -> {
                                setOverTopUI()
                            }
                            !it1.isDefaultCallerIdEnabled && it1.isOverlayPermissionEnabled -> {
                                setDefaultUI()
                            }
                            else -> {
                                setOverTopUI()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setOverTopUI() {
        mBinding?.let {
            val params = it.ivOverTop.layoutParams as ViewGroup.MarginLayoutParams
            // Zero margins undo the 40 top margin that setDefaultUI may have applied.
            params.setMargins(0, 0, 0, 0)
            it.ivOverTop.layoutParams = params
            showData(overtopPosition)
        }
    }

    private fun setDefaultUI() {
        // Header title switches to the default caller ID text while the close icon stays the same.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            com.selvifen.controls.R.drawable.ic_basic_close_small,
            AppStrings.getInstance()
                .getString(mContext, "anti_default_callerId", R.string.dcis),
            -1,
            "",
            true
        )
        mBinding?.let {
            val params = it.ivOverTop.layoutParams as ViewGroup.MarginLayoutParams
            // setMargins takes pixels, so this top offset is 40 px and not scaled by viewport.
            params.setMargins(0, 40, 0, 0)
            it.ivOverTop.layoutParams = params
            it.ivOverTop.layoutParams.width = mJavaUtils.getSizeByViewport(280, mActivity)
            it.ivOverTop.layoutParams.height = mJavaUtils.getSizeByViewport(280, mActivity)
            showData(setDefaultPosition)
        }
    }

    /**
     * Fills the texts, notes block, button and main image from the entry at aPosition, which must
     * be a valid index into the list.
     */
    private fun showData(aPosition: Int) {
        mOverTopSetDefault?.let {
            mBinding?.let { binding ->
                if (it.isEmpty()) return
                SpannableUtils().setOoredoHeavyTextSpanStyle(
                    mActivity, binding.tvTitle,
                    it[aPosition].title, "", R.color.black_ligth
                )
                SpannableUtils().setOoredoHeavyTextSpanStyle(
                    mActivity, binding.tvDesc,
                    it[aPosition].desc, "", R.color.pigment_red
                )

                val hintData = it[aPosition].hint
                if (hintData != null) {
                    // The notes block is visible only for a non-blank hint description, but the
                    // icon and texts below are loaded either way.
                    binding.clNotes.visibility =
                        if (hintData.desc.trim().isNotEmpty()) View.VISIBLE else View.GONE
                    // The shimmer placeholder runs until the icon settles; on success it is
                    // hidden, and on failure it only stops and stays visible.
                    binding.sfNoteIcon.startShimmer()
                    binding.sfNoteIcon.visibility = View.VISIBLE
                    AppImageUtils().loadImageResource(
                        mActivity,
                        binding.ivNoteIcon,
                        hintData.icon,
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.sfNoteIcon.stopShimmer()
                                // Returning false lets Glide carry on with its default handling of
                                // the target.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.sfNoteIcon.stopShimmer()
                                binding.sfNoteIcon.visibility = View.GONE
                                return false
                            }
                        }
                    )
                    SpannableUtils().setOoredoHeavyTextSpanStyle(
                        mActivity, binding.tvNoteTitle,
                        hintData.title, "", R.color.black1
                    )
                    SpannableUtils().setOoredoHeavyTextSpanStyle(
                        mActivity, binding.tvNoteDes,
                        hintData.desc, "", R.color.black1
                    )
                } else {
                    binding.clNotes.visibility = View.GONE
                }

                binding.btnGotIt.text = it[aPosition].positiveButtonTitle
                buttonTitle = it[aPosition].positiveButtonTitle
                // Extra request header passed to ImageUtils.loadImage together with the icon URL.
                val requestHeaders = LazyHeaders.Builder()
                    .addHeader("X-IMI-TOKENID", "")
                    .build()

                val url = it[aPosition].icon
                // A null or empty icon hides the image with INVISIBLE, so its space in the layout
                // is kept.
                if (it[aPosition].icon == null || it[aPosition].icon?.isEmpty() == true) {
                    binding.ivOverTop.visibility = View.INVISIBLE
                } else {
                    binding.ivOverTop.visibility = View.VISIBLE
                    ImageUtils().loadImage(
                        mContext,
                        binding.ivOverTop,
                        url,
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // The image shimmer is hidden on both failure and success, so it
                                // never stays on screen once loading finishes.
                                binding.ivImageSFL.visibility = View.GONE
                                binding.ivImageSFL.stopShimmer()

                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.ivImageSFL.visibility = View.GONE
                                binding.ivImageSFL.stopShimmer()

                                return false
                            }
                        }, requestHeaders
                    )
                }
            }
        }
    }

    override fun onStartIconClick() {
        // Logs the back click before the base class handles it.
        mActivity.logEvent(mState, "click_back", "", "Back", 2)
        super.onStartIconClick()
    }

    override fun onResume() {
        super.onResume()
        // Coming back from a permission or settings screen after a click re-evaluates the flags
        // and picks the next step.
        if (isButtonClicked) {
            checkAndStartService()
        }
    }
}

/*
 * Shows a success screen that displays a reward image or animation from videoUrl, then counts down
 * ten seconds before redirecting. onCreate reads positiveUrl and videoUrl from the arguments.
 * onCreateView inflates the binding and sets the header, and onViewCreated starts the media load
 * and the timer. When the timer ends, it pops back to navigation_my_im3 and opens mPositiveUrl as
 * a deeplink, or a fixed deeplink when none was given. The timer is cancelled in onDestroyView,
 * and top padding is removed while the screen is resumed and restored on pause.
 */
package com.selvifen.modules.welcomerewards

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentSpecialQuotaSuccessBinding
import com.ixranix.dynamicstrings.AppStrings
import kotlin.jvm.JvmStatic

class SpecialQuotaSuccessFragment : BaseFragment() {

    /**
     * Set in onCreateView and null before that, so the mBinding?.let blocks do nothing without a
     * view.
     */
    private var mBinding: FragmentSpecialQuotaSuccessBinding? = null
    /**
     * Kept so that a running timer can be cancelled before a new one starts or when the view is
     * destroyed.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Deeplink opened when the countdown ends; if it is null, onFinish falls back to the fixed
     * deeplink.
     */
    var mPositiveUrl : String? = null
    /**
     * Media URL shown on the page; if it is null, no image or animation is loaded.
     */
    var videoUrl : String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys leave the fields null; newInstance supplies an empty Bundle, so both stay
        // null on that path.
        arguments?.let {
            mPositiveUrl = it.getString("positiveUrl")
            videoUrl = it.getString("videoUrl")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentSpecialQuotaSuccessBinding.inflate(layoutInflater)
        mListener?.onFragmentInteraction(HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, "-1", -1, "", true)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.let {
            showWelcomeRewardsPage(videoUrl)
            it.tvTimer.visibility = View.VISIBLE
            // Cancels any earlier timer before it is replaced, so a re-created view never leaves
            // two timers running to redirect.
            mCountDownTimer?.cancel()
            // Redirect to the positive URL once the 10 second countdown ends
            mCountDownTimer = object : CountDownTimer(10000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Whole seconds left come from integer division, e.g. 9400 ms shows 9; the
                    // count is passed as the format argument of the string.
                    it.tvTimer.text =
                        AppStrings.getInstance().getString(
                            mActivity,
                            "redirecting_you_in",
                            R.string.ryi,
                            "${millisUntilFinished / 1000}"
                        )
                }

                override fun onFinish() {
                    stopCountDown()
                    // With no navController, neither the pop nor the redirect happens.
                    mActivity.navController?.let {
                        // With inclusive set to false, navigation_my_im3 stays on the stack and
                        // the deeplink page opens above it.
                        it.popBackStack(R.id.navigation_my_im3, false)
                        DeeplinkHandler.redirectToPage(
                            mActivity,
                            DeeplinkObject(mPositiveUrl ?: "MYIM3-REWARDS-SPECIAL-QUOTA")
                        )
                    }
                }
            }.start()
        }
    }

    /**
     * Also called from onDestroyView, so the timer never outlives the view.
     */
    fun stopCountDown() {
        mCountDownTimer?.cancel()
    }

    /**
     * URLs that isValidPngGifJpg accepts are loaded through Glide as images, and any other URL is
     * loaded as a Lottie animation. Both paths stop and hide the shimmer on success and on
     * failure, but only success makes ivRewardsAnimation visible and enabled.
     */
    private fun showWelcomeRewardsPage(monthUrl: String?) {
        // The width is set before either load starts, so the image and the animation get the same
        // width.
        mBinding?.let { binding ->
            binding.ivRewardsAnimation.layoutParams.width =
                            JavaUtils().getSizeByViewport(360, mActivity)

            if (monthUrl != null) {
                if (Utils().isValidPngGifJpg(monthUrl)) {
                    AppImageUtils().loadImageResource(mActivity, binding.ivRewardsAnimation, monthUrl, object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.sfRewardsAnimation.stopShimmer()
                            binding.sfRewardsAnimation.visibility = View.GONE
                            // Returning false lets Glide carry on with its own failure handling
                            // for the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.sfRewardsAnimation.stopShimmer()
                            binding.sfRewardsAnimation.visibility = View.GONE
                            binding.ivRewardsAnimation.visibility = View.VISIBLE
                            binding.ivRewardsAnimation.isEnabled = true
                            // Returning false lets Glide still set the drawable on the view.
                            return false
                        }

                    })

                } else {
                    LottieCompositionFactory.fromUrl(mActivity, monthUrl)
                        .addListener(object : LottieListener<LottieComposition> {
                            override fun onResult(result: LottieComposition?) {
                                // A null composition changes nothing, so the shimmer keeps its
                                // state.
                                result?.let {
                                    binding.ivRewardsAnimation.apply {
                                        visibility = View.VISIBLE
                                        isEnabled = true
                                        setComposition(it)
                                        playAnimation()
                                        resumeAnimation()
                                    }

                                    binding.sfRewardsAnimation.stopShimmer()
                                    binding.sfRewardsAnimation.visibility = View.GONE
                                }
                            }
                        }).addFailureListener {
                            // The failure is logged and the shimmer is hidden, while the animation
                            // view's visibility is left as it was.
                            TraceUtils.logThrowable(it)
                            binding.sfRewardsAnimation.stopShimmer()
                            binding.sfRewardsAnimation.visibility = View.GONE
                        }

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Top padding is removed only while this screen is in front; onPause puts it back before
        // other screens show.
        mActivity.removeTopPadding()
    }

    override fun onPause() {
        super.onPause()
        mActivity.setTopPadding()
    }

    override fun onDestroyView() {
        // Cancelling here stops onTick from writing to the old binding and stops onFinish from
        // navigating after the view is gone.
        stopCountDown()
        super.onDestroyView()
    }

    companion object {
        /**
         * Creates the fragment with an empty Bundle, so positiveUrl and videoUrl are absent and
         * onFinish uses the fixed deeplink.
         */
        @JvmStatic
        fun newInstance() = SpecialQuotaSuccessFragment().apply {
            arguments = Bundle()
        }
    }

}

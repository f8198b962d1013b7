/*
 * Shows the onboarding screen for the feature, filled from data loaded through the activity-scoped
 * SharedViewModel. onCreateView inflates the layout, starts shimmer placeholders and sets the
 * header. onViewCreated then asks for the content: on success showData fills and sizes the views,
 * and on error the screen pops itself. The continue button stores a shown flag before opening the
 * target screen, and footer links open deeplinks. Top padding is removed on every resume and
 * restored in onDestroy, and each click is logged under one screen state.
 */
package com.selvifen.modules.sahabatai

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.R
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.antispamonboarding.model.OnBoardingData
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.utils.DrawableUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.viewmodels.SharedViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixranix.bimatri.databinding.FragmentSahabatAiOnboardingBinding

class SahabatAIOnboardingFragment : BaseFragment() {

    /**
     * Null until onCreateView runs, so later code reaches views through safe calls or let blocks.
     */
    var mBinding: FragmentSahabatAiOnboardingBinding? = null

    /**
     * Screen name attached to every event sent by logEvent.
     */
    private val mState = "sahabat_ai_onboarding"

    /**
     * Scales design sizes to the current screen in showData.
     */
    var mJavaUtils = JavaUtils()

    /**
     * Activity scope, so this is the same instance other fragments in the host activity share.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance() = SahabatAIOnboardingFragment().apply {}
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?,
    ): android.view.View? {
        // Inflates with the fragment's own layoutInflater and no parent, so the passed inflater
        // and container go unused.
        mBinding = FragmentSahabatAiOnboardingBinding.inflate(layoutInflater)

        // false starts the loading placeholders, which showData or the error path later stop.
        hideShimmer(false)
        mListener?.onFragmentInteraction(HeaderTypes.IMAGE, R.drawable.ic_buy_cross, "", -1, "", true)
        return mBinding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen view is logged before the data request, so it is recorded even when loading
        // fails.
        logEvent("screenview")
        mSharedViewModel.getSahabatAiOnboarding(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                // The handler must deliver an OnBoardingData, because any other type makes this
                // cast throw.
                showData(aResults as OnBoardingData)
            }

            override fun onDataError(aOnError: APIOnError) {
                hideShimmer(true)
                // Without content the screen leaves at once instead of showing empty placeholders.
                mActivity.navController?.popBackStack()
            }
        })
    }

    private fun showData(onBoarding: OnBoardingData) {
        // Does nothing if the view has not been created.
        mBinding?.let { binding ->
            hideShimmer(true)
            mBinding?.tvOnboardDesc?.text = onBoarding.desc

            // Fixed design sizes are passed through getSizeByViewport so the images scale with the
            // screen.
            binding.ivSahabatAiLogo.layoutParams.apply {
                width = mJavaUtils.getSizeByViewport(192, mActivity)
                height = mJavaUtils.getSizeByViewport(64, mActivity)
            }

            binding.ivOnboarding.layoutParams.apply {
                width = mJavaUtils.getSizeByViewport(302, mActivity)
                height = mJavaUtils.getSizeByViewport(215, mActivity)
            }

            binding.ivGopayLogo.layoutParams.apply {
                width = mJavaUtils.getSizeByViewport(48, mActivity)
                // Height copies the scaled width, keeping this logo square.
                height = width
            }

            loadImage(binding.ivSahabatAiLogo, onBoarding.icon, binding.sflSahabatAiLogo)

            val imageAnim = onBoarding.animationIcon
            // With no animation URL the onboarding image keeps whatever the layout gives it.
            imageAnim?.let {
                mBinding?.ivOnboarding?.setImageFromUrl(it)
            }

            val hint = onBoarding.hint
            // The hint card is shown only when hint data exists, and otherwise it keeps its layout
            // visibility.
            hint?.let {
                binding.clGopayHint.visibility = View.VISIBLE
                val title = hint.title
                binding.tvGopayTitle.text = title
                val desc = hint.desc
                binding.tvGopayDesc.text = desc

                loadImage(binding.ivGopayLogo, hint.icon, binding.sflGopayLogo)

                val bgColor = hint.bgColor
                // The custom background applies only when both colours are present and a drawable
                // comes back, and otherwise the layout background stays.
                bgColor?.let {
                    val borderColor = hint.borderColor
                    borderColor?.let {
                        DrawableUtils.applyDynamicBackground(mContext, bgColor, borderColor)
                            ?.let { backgroundDrawable ->
                                binding.clGopayHint.background = backgroundDrawable
                            }
                    }
                }
            }

            val positiveButtonTitle = onBoarding.positiveButtonTitle
            val btnContinue = binding.btnContinue
            btnContinue.text = positiveButtonTitle
            btnContinue.visibility = View.VISIBLE
            btnContinue.setOnClickListener {
                // The English URL is the default, and a language id of "id" (any case) switches to
                // the Indonesian one. If settings or the field is null the literal fallback is
                // used, so "ID" with a null SAHABAT_AI_WEB_URL_ID gives "sahabat_ai_webpage".
                var redirectUrl = mSharedViewModel.getAvailableSettingsObject()?.SAHABAT_AI_WEB_URL_EN ?:"sahabat_ai_webpage"
                if (mActivity.mLanguageId.equals("id", ignoreCase = true)) {
                    redirectUrl = mSharedViewModel.getAvailableSettingsObject()?.SAHABAT_AI_WEB_URL_ID ?:"sahabat_ai_webpage"
                }

                logEvent(
                    aEventName = "click_btn_primary",
                    aNextState = redirectUrl,
                    aLabel = binding.btnContinue.text.toString()
                )
                // save sahabat ai onboarding as shown-------
                AppPreference.getInstance(mActivity)
                    .addBooleanToStore("SAHABAT_AI_ONBOARDING", true)
                //take to sahabat ai screen
                mActivity.navController?.popBackStack()
                // Popping first takes the onboarding off the back stack, so back from the opened
                // screen does not return here.
                mActivity.openSahabatAI()
            }

            val tvTermsCondition = binding.tvTermsCondition
            // Attached to the terms text inside the footer.
            val termsCond = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    logEvent(
                        aEventName = "click_btn",
                        aNextState = "T&C page",
                        aLabel = onBoarding.tncText
                    )
                    // Uses onBoarding.url as given, while the privacy link below swaps a null url1
                    // for an empty string.
                    DeeplinkHandler.redirectToPage(
                        mActivity,
                        DeeplinkObject(onBoarding.url, onBoarding.tncText)
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the colour from super but drops the default underline.
                    ds.isUnderlineText = false
                }
            }

            val privacyPolicyClick = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    logEvent(
                        aEventName = "click_btn",
                        aNextState = "Privacy Policy page",
                        aLabel = onBoarding.ppText
                    )
                    DeeplinkHandler.redirectToPage(
                        mActivity,
                        DeeplinkObject(onBoarding.url1 ?: "", onBoarding.ppText)
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }


            // Each text is matched to the span at the same index, so terms goes with termsCond and
            // privacy with privacyPolicyClick, and both arrays must stay in the same order.
            SpannableUtils().setClickableString(
                mActivity,
                onBoarding.footerDesc,
                tvTermsCondition,
                arrayOf(onBoarding.tncText, onBoarding.ppText),
                arrayOf<ClickableSpan>(termsCond, privacyPolicyClick),
                ContextCompat.getColor(mActivity, com.ixranix.bimatri.R.color.red)
            )

        }
    }

    /**
     * Loads aUrl into imageView and retires that image's own shimmer once loading ends either way.
     */
    private fun loadImage(
        imageView: AppCompatImageView,
        aUrl: String?,
        shimmerView: ShimmerFrameLayout,
    ) {
        AppImageUtils().loadImageResource(mContext, imageView,
            aUrl,
            object : RequestListener<Drawable> {
                // The shimmer is hidden, but the image's visibility is left unchanged on failure.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    shimmerView.stopShimmer()
                    shimmerView.visibility = View.GONE
                    // false lets Glide go on with its normal failure handling on the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    shimmerView.stopShimmer()
                    shimmerView.visibility = View.GONE
                    imageView.visibility = View.VISIBLE
                    // false lets Glide set the drawable on the target itself.
                    return false
                }
            })
    }

    /**
     * true hides and stops the page placeholders, and false shows and starts them.
     */
    private fun hideShimmer(aHide: Boolean) {
        mBinding?.let { binding ->
            if (aHide) {
                binding.sflHint.let {
                    it.visibility = View.GONE
                    it.stopShimmer()
                }

                // sflOnboarding is nullable in the binding, so it is handled only when present.
                binding.sflOnboarding?.let {
                    it.visibility = View.GONE
                    it.stopShimmer()
                }

                binding.sflOnboardDesc.let {
                    it.visibility = View.GONE
                    it.stopShimmer()
                }

                binding.sflHint.let {
                    it.visibility = View.GONE
                    it.stopShimmer()
                }

            } else {
                binding.sflSahabatAiLogo.let {
                    it.visibility = View.VISIBLE
                    it.startShimmer()
                }
                binding.sflOnboarding?.let {
                    it.visibility = View.VISIBLE
                    it.startShimmer()
                }
                binding.sflOnboardDesc.let {
                    it.visibility = View.VISIBLE
                    it.startShimmer()
                }
                binding.sflHint.let {
                    it.visibility = View.VISIBLE
                    it.startShimmer()
                }
            }
        }

    }

    override fun onDestroy() {
        // Restores the top padding that onResume removed, before the base teardown.
        mActivity.setTopPadding()
        super.onDestroy()
    }

    /**
     * Wraps the event name, next state and label with mState and hands them to the activity
     * logger.
     */
    fun logEvent(
        aEventName: String,
        aNextState: String = "",
        aLabel: String = "",
    ) {
        val eventObject = EventObject(
            mState, null, null, aEventName, EventProperties(
                aNext = aNextState,
                aLabel = aLabel,
            )
        )
        mActivity.logEvent(eventObject, aType = 2, null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the padding is removed again after returning from another
        // screen.
        mActivity.removeTopPadding()
    }

    override fun onStartIconClick() {
        // The close click is logged before the base class handles the header icon.
        logEvent(
            "click_close",
            aLabel = "close"
        )
        super.onStartIconClick()
    }
}

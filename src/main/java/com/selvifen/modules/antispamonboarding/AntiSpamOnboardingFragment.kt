/*
 * Shows the anti-spam onboarding screen as a sequence of timed story pages, each with a title,
 * text, image and terms line, and routes the user onward when the continue button is pressed.
 * After the view is built, the fragment asks the view model for onboarding items and reads the
 * plan and permission flags from AntiProtection. When the response arrives, the items are filtered
 * by plan and the first page is bound. If there is more than one page, the stories bar drives page
 * changes through the listener callbacks. Placeholder shimmers cover the layout until the text and
 * image are ready.
 */
package com.selvifen.modules.antispamonboarding

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.constants.BGConstants
import com.selvifen.controls.R
import com.selvifen.controls.progresstimerbar.StoriesProgressView
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.funtional.AntiProtection
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.antispamonboarding.model.OnBoardingData
import com.selvifen.modules.antispamonboarding.viewmodel.AntiSpamViewModel
import com.selvifen.storage.AppPreference
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.SpannableUtils
import com.ixranix.bimatri.databinding.FragmentAntiSpamOnboardingBinding
import com.ixranix.dynamicstrings.AppStrings

@StabilityInferred(parameters = 0)
class AntiSpamOnboardingFragment : BaseFragment(), StoriesProgressView.StoriesListener {
    private val mViewModel: AntiSpamViewModel by viewModels<AntiSpamViewModel>()
    var mBinding: FragmentAntiSpamOnboardingBinding? = null
    var mAntiProtection: AntiProtection? = null
    /**
     * Index of the page on screen; onNext and onPrev set it before showData reads the list at that
     * index.
     */
    private var mCurrentPosition: Int = 0
    /**
     * Items left after filtering by plan; stays null until the view model response arrives, so the
     * stories and binding code do nothing before then.
     */
    private var mOnBoardingData: List<OnBoardingData>? = null

    /**
     * Set by onComplete; initStories checks it to advance past the end again when the stories are
     * set up later.
     */
    var isCompleted: Boolean = false
    /**
     * Guards the screenview event and the AntiProtection creation so they run only once per
     * fragment instance, even if the view is recreated.
     */
    private var isScreenViewNotLogged = false
    /**
     * Time of the last ACTION_DOWN on a tap area, compared against mLimit on release.
     */
    var pressTime = 0L
    var mLimit = 500L
    private val mState: String = "anti_spam_splash"
    var mJavaUtils = JavaUtils()
    private var planType = ""
    private var isCallGranted = false
    private var isContactGranted = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a nullable field, so each later view access goes through
        // mBinding?.let and is skipped when it is null.
        mBinding = FragmentAntiSpamOnboardingBinding.inflate(layoutInflater)

        if (!isScreenViewNotLogged) {
            isScreenViewNotLogged = true
            mAntiProtection = AntiProtection(mActivity)
            logEvent("screenview", "", "")
        }
        // Starts all three placeholders before any data exists; hideShimmer(true) and the image
        // load stop them later.
        hideShimmer(false)
        mListener?.onFragmentInteraction(
            HeaderTypes.TEXT,
            R.drawable.ic_back_button,
            "-1",
            -1,
            "",
            true
        )

        mBinding?.let { fragmentBinding ->
            val layoutParams =
                fragmentBinding.incToolbar.root.layoutParams as ViewGroup.MarginLayoutParams
            // onResume removes the activity's top padding, so the toolbar is pushed down by the
            // status bar height instead.
            layoutParams.topMargin = mActivity.mStatusBarHeight
            fragmentBinding.incToolbar.root.layoutParams = layoutParams
            fragmentBinding.incToolbar.toolbarTitle.text =
                AppStrings.getInstance()
                    .getString(mContext, "anti_protection_onboarding", com.ixranix.bimatri.R.string.asp)
            fragmentBinding.incToolbar.ivBack.setOnClickListener {
                mActivity.back()
            }
        }

        return mBinding?.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The request starts before the observer is attached in handleSuccessResponse at the end
        // of this method.
        mViewModel.getOnBoardingData()

        // planType must be set before the response is handled, because the filter reads it. If
        // mAntiProtection is null, planType stays empty and every item is kept.
        mAntiProtection?.let {
            planType = it.antiProtectionPlan
            isCallGranted = it.antiProtectionPermission.first
            isContactGranted = it.antiProtectionPermission.second
        }

        mBinding?.let { fragmentBinding ->
            fragmentBinding.btnContinue.setOnClickListener {
                logEvent("click_btn_primary", "permission_page", fragmentBinding.btnContinue.text.toString())
                // The onboarding is popped first, so the redirect opens on top of the previous
                // screen, not on top of onboarding.
                mActivity.back()
                // Stores "1" after basic onboarding. The filter later reads this value to show the
                // type "3" pages to a user who moves to the plus plan.
                if (planType.equals("ANTI_PROTECTION_BASIC", ignoreCase = true)) {
                    AppPreference.getInstance(mContext).addToStore("antiOnboarding", "1")
                    DeeplinkHandler.redirectToPage(mActivity, "PROTECTION_DETAIL", null)
                } else {
                    AppPreference.getInstance(mContext).addToStore("antiOnboarding", "2")
                    // A non-basic plan goes to the permission page unless both the call and
                    // contact permissions are granted.
                    if (!isCallGranted || !isContactGranted) {
                        DeeplinkHandler.redirectToPage(mActivity, "ANTISPAMPERMISSION", null)
                    } else {
                        DeeplinkHandler.redirectToPage(mActivity, "PROTECTION_DETAIL", null)
                    }
                }
            }

        }

        handleSuccessResponse()

    }

    /**
     * Used to handle success response from View Model for [getOnBoardingData]
     * After getting response, it will bind responses in the Timer and Layouts for android.
     */
    private fun handleSuccessResponse() {
        mViewModel.apiAntiOnboardingSuccess.observeOnce(viewLifecycleOwner) {
            it?.run {
                // The plan type read in onViewCreated decides which items survive.
                mOnBoardingData = filterOnboardingDataByType(it, planType)
                // A single page, or none, is shown without a stories timer or tap areas.
                if ((mOnBoardingData?.size ?: 0) > 1) {
                    initStories()
                }
                showData(mCurrentPosition)
                // Runs even for an empty list, so the title and text placeholders are removed
                // either way. The image placeholder is handled separately in
                // calculateAndLoadImage.
                hideShimmer(true)
            }
        }
    }

    /**
     * Each item's type is a comma-separated list, trimmed per entry, so "1, 3" matches both "1"
     * and "3". The basic plan keeps type "1". The plus plan keeps type "3" if the stored
     * onboarding state is "1" and type "2" otherwise. Any other plan returns the input list as is.
     * Items with a null type never match.
     */
    private fun filterOnboardingDataByType(
        data: List<OnBoardingData>,
        planType: String
    ): List<OnBoardingData> {
        val filteredList = mutableListOf<OnBoardingData>()
        if (planType.equals("ANTI_PROTECTION_BASIC", ignoreCase = true)) {
            data.forEach { item ->
                val types = item.type?.split(",")?.map { it.trim() }
                if (types?.contains("1") == true) {
                    filteredList.add(item)
                }
            }
        } else if (planType.equals("ANTI_PROTECTION_PLUS", ignoreCase = true)) {
            val state = AppPreference(mContext).getFromStore("antiOnboarding")
            if (state == "1") {
                data.forEach { item ->
                    val types = item.type?.split(",")?.map { it.trim() }
                    if (types?.contains("3") == true) {
                        filteredList.add(item)
                    }
                }
            } else if (planType.equals("ANTI_PROTECTION_PLUS", ignoreCase = true)) {
                data.forEach { item ->
                    val types = item.type?.split(",")?.map { it.trim() }
                    if (types?.contains("2") == true) {
                        filteredList.add(item)
                    }
                }
            }
        } else {
            return data
        }
        return filteredList
    }

    //-------------------------------
    //      Story Views classes
    //-------------------------------

    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment AntiSpamOnboardingFragment.
         */
        @JvmStatic
        fun newInstance(): AntiSpamOnboardingFragment {
            return AntiSpamOnboardingFragment()
        }
    }

    /**
     * Sets up the story progress timer and the touch actions on the layouts.
     */
    private fun initStories() {
        mOnBoardingData?.let { data ->
            mBinding?.let { fragmentBinding ->
                fragmentBinding.spvStories.setStoriesCount(data.size)
                val durations = LongArray(data.size)
                for (i in 0 until data.size) {
                    // each story is shown for two seconds
                    durations[i] = 2000L
                }
                fragmentBinding.spvStories.setStoriesCountWithDurations(durations)
                fragmentBinding.spvStories.setStoriesListener(this)
                // Starts from mCurrentPosition, so a rebuilt view resumes on the page last shown.
                fragmentBinding.spvStories.startStories(mCurrentPosition)
                // The reverse and next views are tap areas. A click moves a page back or forward,
                // and the shared touch listener pauses the timer while a finger is down.
                fragmentBinding.reverse.setOnClickListener {
                    logEvent("click_screen", "previous onboard page")
                    fragmentBinding.spvStories.reverse()
                }
                fragmentBinding.reverse.setOnTouchListener(onTouchListener)
                fragmentBinding.next.setOnClickListener {
                    logEvent("click_screen", "next onboard page")
                    fragmentBinding.spvStories.skip()
                }
                fragmentBinding.next.setOnTouchListener(onTouchListener)
                // If the stories already completed earlier, a programmatic click on next 10 ms
                // later logs a next-page event and calls skip().
                if (isCompleted) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        fragmentBinding.next.performClick()
                    }, 10)
                }
            }
        }

    }

    /**
     * On ACTION_DOWN it returns false so the view still gets the gesture and can click. On release
     * it returns true only when the hold lasted longer than mLimit, which consumes the event so no
     * page change happens. Example: pressed at 1000 ms and released at 1700 ms gives 500 < 700, so
     * the event is consumed and it was only a pause. Released at 1300 ms instead gives false, and
     * the click skips or reverses.
     */
    val onTouchListener = View.OnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressTime = System.currentTimeMillis()
                logEvent("click_screen", "screen hold")

                mBinding?.spvStories?.pause()
                return@OnTouchListener false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val now = System.currentTimeMillis()
                // Resume runs for both a tap and a hold, balancing the pause from ACTION_DOWN.
                mBinding?.spvStories?.resume()
                return@OnTouchListener mLimit < now - pressTime
            }
        }
        false
    }

    /**
     * Used to get the layout and data mapping as per the data position also added image loading template from Glide.
     */
    private fun showData(aPosition: Int) {
        mOnBoardingData?.let { data ->
            mBinding?.let { fragmentBinding ->
                if (data.isEmpty()) {
                    // An empty list leaves the views as they are and avoids indexing into it.
                    return@let
                }
                fragmentBinding.tvOnboardTitle.text = data[aPosition].title
                fragmentBinding.tvOnboardContent.text = data[aPosition].desc
                fragmentBinding.btnContinue.text = data[aPosition].positiveButtonTitle

                // The continue buttons appear only on the last page; onPrev hides them again when
                // moving back.
                if (mCurrentPosition == (data.size - 1)) {
                    fragmentBinding.llButtons.visibility = View.VISIBLE
                }
                fragmentBinding.tvOnboardTitle.visibility = View.VISIBLE
                fragmentBinding.tvOnboardContent.visibility = View.VISIBLE
                // The post waits for the layout pass, and the extra 50 ms delay lets the new text
                // be measured before calculateAndLoadImage reads the container heights.
                fragmentBinding.clContent.post {
                    Handler(Looper.getMainLooper()).postDelayed({
                        calculateAndLoadImage(data[aPosition])
                    }, 50)
                }

                fragmentBinding.tvTermsCondition.apply {
                    val data1 = data[aPosition]
                    val mClickableTnC: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {

                            logEvent(
                                "click_btn",
                                "T&C page",
                                data1.webTitle ?: ""
                            )

                            DeeplinkHandler.redirectToPage(
                                mActivity,
                                DeeplinkObject(data1.url ?: "", data1.webTitle ?: "")
                            )

                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // Keeps the link colour passed below but drops the default underline;
                            // the privacy span does the same.
                            ds.isUnderlineText = false
                        }
                    }
                    val mClickablePrivacy: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {

                            logEvent(
                                "click_btn",
                                "Privacy Policy page",
                                data1.webTitle1 ?: ""
                            )

                            DeeplinkHandler.redirectToPage(
                                mActivity,
                                DeeplinkObject(data1.url1 ?: "", data1.webTitle1 ?: "")
                            )
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false

                        }
                    }
                    val mUtilSpan = SpannableUtils()
                    // The link texts and their spans are passed in matching order: T&C first,
                    // privacy second.
                    mUtilSpan.setClickableString(
                        mContext,
                        data1.desc1,
                        fragmentBinding.tvTermsCondition,
                        arrayOf(data1.tncText, data1.ppText),
                        arrayOf(mClickableTnC, mClickablePrivacy),
                        ContextCompat.getColor(mContext, com.ixranix.bimatri.R.color.red)
                    )
                }
            }
        }
    }

    /**
     * Sizes the image from the space left after the title block. If the space is above the
     * minimum, it uses the maximum when the space reaches it, or the space minus a margin
     * otherwise. If the space is at or below the minimum, the height is 0. For example, if the
     * viewport sizes came out as 100, 361 and 20: a space of 300 gives 280, a space of 400 gives
     * 361, and a space of 90 gives 0.
     */
    private fun calculateAndLoadImage(onBoardingData: OnBoardingData) {
        mBinding?.let { fragmentBinding ->
            val mImageSpace =
                fragmentBinding.clContent.height - fragmentBinding.clTitleDesc.height
            val mMinImageHeight = mJavaUtils.getSizeByViewport(
                100,
                mActivity
            )
            val mMaxImageHeight: Int = mJavaUtils.getSizeByViewport(
                361,
                mActivity
            )
            val mImageHeight: Int = if (mImageSpace > mMinImageHeight)
                if (mImageSpace >= mMaxImageHeight) mMaxImageHeight.toInt() else mImageSpace - mJavaUtils.getSizeByViewport(
                    20,
                    mActivity
                )
            else
                0

            // With no height or a blank icon, the image is made invisible rather than gone, so it
            // still takes layout space.
            if (mImageHeight > 0 && onBoardingData.icon.trim().isNotEmpty()) {
                val layoutParams = fragmentBinding.ivImage.layoutParams
                layoutParams.width = mJavaUtils.getSizeByViewport(
                    308,
                    mActivity
                )
                layoutParams.height = mImageHeight
                fragmentBinding.ivImage.visibility = View.VISIBLE
                fragmentBinding.ivImageSFL.visibility = View.VISIBLE
                val glideUrl = LazyHeaders.Builder()
                    .addHeader("X-IMI-TOKENID", "")
                    .build()
                AppImageUtils().loadImage(mContext, fragmentBinding.ivImage,
                    onBoardingData.icon,
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            p0: GlideException?,
                            p1: Any?,
                            p2: Target<Drawable>?,
                            p3: Boolean
                        ): Boolean {
                            fragmentBinding.ivImageSFL.apply {
                                visibility = View.GONE
                                stopShimmer()
                            }
                            // Returning false in both callbacks lets Glide still apply its normal
                            // handling to the target. Either way the image placeholder is stopped
                            // and hidden.
                            return false
                        }

                        override fun onResourceReady(
                            p0: Drawable?,
                            p1: Any?,
                            p2: Target<Drawable>?,
                            p3: DataSource?,
                            p4: Boolean
                        ): Boolean {
                            fragmentBinding.ivImageSFL.apply {
                                visibility = View.GONE
                                stopShimmer()
                            }
                            fragmentBinding.ivImage.visibility = View.VISIBLE
                            return false
                        }
                    }, glideUrl
                )
            } else {
                fragmentBinding.ivImageSFL.visibility = View.GONE
                fragmentBinding.ivImage.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * This method is used to hide show the shimmer layout placeholders.
     */
    private fun hideShimmer(aHide: Boolean) {
        mBinding?.let { fragmentBinding ->
            when (aHide) {
                true -> {
                    fragmentBinding.tvOnboardTitleSFL.apply {
                        visibility = View.GONE
                        stopShimmer()
                    }
                    fragmentBinding.tvOnboardContentSFL.apply {
                        visibility = View.GONE
                        stopShimmer()
                    }
                }

                false -> {
                    fragmentBinding.ivImageSFL.apply {
                        visibility = View.VISIBLE
                        startShimmer()
                    }
                    fragmentBinding.tvOnboardTitleSFL.apply {
                        visibility = View.VISIBLE
                        startShimmer()
                    }
                    fragmentBinding.tvOnboardContentSFL.apply {
                        visibility = View.VISIBLE
                        startShimmer()
                    }
                }
            }
        }
    }


    // override interface method
    override fun onNext(currentPosition: Int) {
        // The position is saved before binding, because showData checks mCurrentPosition to decide
        // when to show the buttons.
        mCurrentPosition = currentPosition
        showData(currentPosition)

        mOnBoardingData?.let { data ->
            if (currentPosition == (data.size - 1)) {
                mBinding?.llButtons?.visibility = View.VISIBLE
            }
        }
    }

    // override interface method
    override fun onPrev(currentPosition: Int) {
        mCurrentPosition = currentPosition
        showData(currentPosition)
        mOnBoardingData?.let { data ->
            if (currentPosition < (data.size - 1)) {
                // Moving back from the last page hides the continue buttons again.
                mBinding?.llButtons?.visibility = View.INVISIBLE
            }
        }
    }

    // override interface method
    override fun onComplete() {
        // Only records completion; the page and buttons are left unchanged.
        isCompleted = true
    }

    override fun onDestroy() {
        // Releases the stories bar and restores the activity padding removed in onResume.
        mBinding?.spvStories?.destroy()
        mActivity.setTopPadding()
        super.onDestroy()

    }

    /**
     * Every event is tagged with this screen's fixed state and, when AntiProtection exists, its
     * protection type object.
     */
    fun logEvent(
        aEventName: String = "",
        aNextState: String = "",
        aLabel: String = ""
    ) {
        val eventObject = EventObject(
            state = mState,
            event = aEventName,
            eventProperties = EventProperties(
                next_state = aNextState,
                label = aLabel
            )
        )
        mActivity.logEvent(eventObject, 2, mAntiProtection?.protectionTypeObject)
    }

    override fun onResume() {
        super.onResume()
        // Lets the background image draw under the status bar; onDestroyView and onDestroy put the
        // padding back.
        mActivity.removeTopPadding()
        showBackgroundImage(BGConstants.ANTI_ONBOARDING, mBinding?.ivOnboarding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mActivity.setTopPadding()
    }
}

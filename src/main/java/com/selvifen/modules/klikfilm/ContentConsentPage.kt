/*
 * Shows a consent page that loads terms and conditions through a view model, then fills in a
 * title, button label, background image or animation, banner icon and numbered term rows from the
 * response. While the request runs, a full-page shimmer placeholder and a banner shimmer are
 * shown, and they are cleared when the response or an error arrives. The response supplies the
 * consent key, which is sent when the agree button is clicked. A result of "S" then posts a
 * consent record with the movie URL and page state through a KlikFilm helper. Errors are shown in
 * a bottom message dialog, and every analytics event carries the page state and the partner taken
 * from the arguments.
 */
package com.selvifen.modules.klikfilm

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.funtional.KlikFilm
import com.selvifen.funtional.viewmodel.KlikFilmViewModel
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.datamodels.KlikFilmProfileData
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ContentConsentPageShimmerLayoutBinding
import com.ixranix.bimatri.databinding.FragmentContentConsentPageBinding
import com.ixranix.bimatri.databinding.RowPromoLongDescBinding

class ContentConsentPage : BaseFragment(), View.OnClickListener, IDialogCallbacks {

    /**
     * Created in handleApiSuccess, so it is null until onViewCreated has run; onPause and
     * onDestroy reach it through safe calls.
     */
    private var mKlikFilmInstance: KlikFilm? = null
    private val mContentConsentReqId = 1
    private var movieUrl: String = ""
    private var updateConsentApi: String = ""
    /**
     * Filled from the response's consentKey and sent on agree; it stays empty if the response has
     * no key.
     */
    private var updateConsentKey: String = ""
    /**
     * Remembered so that onResume can load the background again.
     */
    private var pageBgUl: String = ""
    private val mKlikFilmViewModel: KlikFilmViewModel by viewModels()
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Starts as "consent_page", is replaced in onCreateView by the activity's getState result, and
     * is used as the event state and in the consent record.
     */
    private var mState: String = "consent_page"
    private var mPartner: String = ""
    /**
     * Both dialog callbacks do nothing, whatever the request id.
     */
    override fun onCancel(aRequestId: Int, aObject: Any?) {

    }

    override fun onOK(aRequestId: Int, aObject: Any?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, or with a key missing, movieUrl and mPartner stay as empty strings.
        arguments?.let {
            movieUrl = it.getString("movieurl", "")
            mPartner = it.getString("partner", "")
        }
    }

    // Binding for this fragment's layout
    private lateinit var mBinding: FragmentContentConsentPageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        mBinding = FragmentContentConsentPageBinding.inflate(layoutInflater)
        // The state is resolved before the screenview event because logEvent reads mState.
        mState = mActivity.getState(mState)
        logEvent("screenview")
        // Pushes the toolbar below the status bar by setting its top margin to the status bar
        // height; the params are assigned back so the change is applied.
        val param = mBinding.incToolbar.root.layoutParams as ViewGroup.MarginLayoutParams
        param.topMargin = mActivity.getMStatusBarHeight()
        mBinding.incToolbar.root.layoutParams = param
        mBinding.incToolbar.ivBack.setOnClickListener { _ ->
            logEvent("click_close", aLabel = "close")
            mActivity.back()
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached after the request starts; LiveData gives its current value to a
        // new active observer, so a reply stored before observe is still rendered.
        imageDimensions()
        showShimmer()
        mKlikFilmViewModel.getTermsAndCondition(mContext)
        mBinding.btnIAgree.setOnClickListener(this)
        handleApiSuccess()
        handleApiFailure()
    }

    /**
     * Handle success for API call
     */
    private fun handleApiSuccess() {
        mKlikFilmInstance = KlikFilm(mActivity, mSharedViewModel)
        mKlikFilmViewModel.termsAndConditionsLivedata.observe(viewLifecycleOwner) { it ->
            if (it != null) {
                hideShimmer()
                // The title falls back to the klikfilm string when navigationTitle is null or
                // empty.
                var tncTitle: CharSequence = it.terms?.navigationTitle ?: ""
                if (tncTitle.isEmpty())
                    tncTitle = mContext.resources.getString(R.string.klikfilm)
                mListener?.onFragmentInteraction(
                    HeaderTypes.IMAGE_TEXT,
                    R.drawable.ic_arrow_left,
                    "-1",
                    -1,
                    "",
                    true
                )
                mBinding.incToolbar.toolbarTitle.text = tncTitle

                val termsAndConditions = it.terms
                if (termsAndConditions != null) {
                    // The title view is made visible whenever a terms block exists, even when its
                    // title is null.
                    mBinding.tvTncTitle.visibility = View.VISIBLE
                    termsAndConditions.title?.let { tcTitle ->
                        mBinding.tvTncTitle.text = tcTitle
                    }
                    termsAndConditions.buttonTitle?.let {btnTitle ->
                        mBinding.btnIAgree.text = btnTitle
                    }
                    termsAndConditions.bgImage?.let {bgImage ->
                        pageBgUl = bgImage
                        loadImageFromServer(pageBgUl)
                    }
                    // Without a topIcon the banner shimmer is stopped at once; otherwise
                    // showBanner stops it after the image loads or fails.
                    termsAndConditions.topIcon?.let { icon ->
                        showBanner(icon.trim())
                    } ?: hideBannerShimmer()

                    // Old rows are removed first so a repeated emission doesn't duplicate them.
                    // Example: "A\n\nB\n" trims to "A\n\nB", splits into A, "" and B, and after
                    // filtering gives rows numbered 1 and 2.
                    termsAndConditions.termsAndConditions?.trim()?.split("\n")
                        ?.filter { it.isNotEmpty() }?.let { descList ->
                        mBinding.tvTnc.removeAllViews()
                        if (descList.isNotEmpty()) {
                            descList.forEachIndexed { pos, text ->
                                setTypeDetailsLayout(pos, text)
                            }
                        }
                    }
                }
                // Values are overwritten only when present, so earlier ones are kept when a later
                // response lacks them.
                it.consentApi?.let { api ->
                    updateConsentApi = api
                }
                it.consentKey?.let { key ->
                    updateConsentKey = key
                }
                // The agree button is shown only after a non-null response has arrived.
                mBinding.btnIAgree.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Handle failure for API call
     */
    private fun handleApiFailure() {
        mKlikFilmViewModel.apiError.observe(viewLifecycleOwner) {
            // Shimmers are cleared only for the terms request id, but the dialog is shown for
            // every error.
            if (it.aRequestId == mKlikFilmViewModel.mTermsAndConditionAPIRId) {
                hideBannerShimmer()
                hideShimmer()
            }
            showCommonErrorDialog(it.statusDesc)
        }

    }

    /**
     * Show common error dialog
     *
     * @param aErrorMessage Message to show in the dialog
     */
    private fun showCommonErrorDialog(aErrorMessage: String) {
        val dialogObject = CommonDialogObject()
        dialogObject.aImage = R.drawable.ic_failed
        dialogObject.aMessage = aErrorMessage
        val positiveButtonObject = PositiveButtonObject()
        positiveButtonObject.aText = getString(R.string.ok)
        dialogObject.aPositiveButton = positiveButtonObject
        DialogUtils.showBottomMessageDialog(
            mActivity,
            dialogObject,
            null,
            null
        )
    }

    /**
     * Holds the most recently inflated placeholder so that hideShimmer can remove it; it is null
     * before showShimmer runs.
     */
    private var fullPageShimmerView: View? = null

    /**
     * Hide shimmer view
     */
    private fun hideShimmer() {
        fullPageShimmerView?.let {
            // The reference is kept after removal, so a later call finds no child to remove and
            // leaves the layout unchanged.
            mBinding.llTermsAndCondition.removeView(it)
        }
    }

    /**
     * Hide shimmer banner view
     */
    private fun hideBannerShimmer(){
        mBinding.shimmerView.apply {
            stopShimmer()
            visibility = View.GONE
        }
    }

    /**
     * Show shimmer view
     */
    private fun showShimmer() {
        // Each call inflates a new placeholder without a parent, appends it to llTermsAndCondition
        // and replaces the stored reference.
        val view = ContentConsentPageShimmerLayoutBinding.inflate(layoutInflater)
        fullPageShimmerView = view.root
        mBinding.llTermsAndCondition.removeView(view.root)
        mBinding.llTermsAndCondition.addView(view.root)
    }

    /**
     * Image custom height width
     */
    private fun imageDimensions() {
        // Scales the 294 by 166 size through getSizeByViewport and changes the existing params
        // object before layout.
        mBinding.sivImage.layoutParams.apply {
            val utils = JavaUtils()
            width = utils.getSizeByViewport(294, mActivity)
            height = utils.getSizeByViewport(166, mActivity)
        }
    }

    /**
     * Adds one numbered terms and conditions row
     *
     * @param pos Index of the term, shown as its number
     * @param title Text of the term
     */
    private fun setTypeDetailsLayout(pos: Int, title: String) {
        TraceUtils.logE("asdfghjkl", title.toString())
        val vi = RowPromoLongDescBinding.inflate(layoutInflater)
        with(vi) {
            ivDot.visibility = View.GONE
            tvBullet.setMarginExtensionFunction(0, 10, 4, 10)
            // Numbers start at one, so pos 0 shows "1.".
            tvBullet.text = "${(pos + 1)}."
            tvBullet.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.black_ligth
                )
            )
            // The typeface id is read from an integer resource and passed to setCustomTypeFace.
            tvBullet.setCustomTypeFace(mContext.resources.getInteger(com.selvifen.common.R.integer.noto_san_regular))
            tvBullet.visibility = View.VISIBLE
            tvDesc.setMarginExtensionFunction(0, 10, 0, 10)
            tvDesc.text = title
            tvDesc.setCustomTypeFace(mContext.resources.getInteger(com.selvifen.common.R.integer.noto_san_regular))
            tvDesc.setTextColor(ContextCompat.getColor(mContext, R.color.black_ligth))
        }
        mBinding.tvTnc.removeView(vi.root)
        mBinding.tvTnc.addView(vi.root)
    }

    /**
     * Casts the current layoutParams to MarginLayoutParams, so it throws if the parent's params
     * have no margins. The values are pixels, and the params are reassigned so the view lays out
     * again.
     */
    fun View.setMarginExtensionFunction(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(left, top, right, bottom)
            layoutParams = this
        }
    }

    /**
     * Show image into banner place
     *
     * @param bannerUrl it contain the URL of the banner
     */
    private fun showBanner(bannerUrl: String) {
        // Both callbacks stop the banner shimmer, and returning false leaves the result to Glide's
        // own handling of the target.
        AppImageUtils().loadImageResource(mContext, mBinding.sivImage, bannerUrl, object :
            RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                hideBannerShimmer()
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                hideBannerShimmer()
                return false
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads the background each time the page resumes, once the response has given a URL.
        if (pageBgUl.isNotEmpty()) {
            loadImageFromServer(pageBgUl)
        }
        // Top padding is removed while the page is visible and restored in onPause.
        mActivity.removeTopPadding()
    }

    override fun onPause() {
        super.onPause()
        mActivity.setTopPadding()
        // The connectivity listener is unregistered both here and in onDestroy.
        mKlikFilmInstance?.unregisterListenerForInternetConnectivity()
    }

    /**
     * Handle click events of this fragment
     *
     * @param view Instance of the clicked view
     */
    override fun onClick(view: View?) {
        // Only the agree button is handled; other ids are ignored.
        when (view?.id) {
            R.id.btnIAgree -> {
                // The movie URL is logged as the next state and the current button text as the
                // label.
                logEvent("click_btn", movieUrl, mBinding.btnIAgree.text.toString())
                mKlikFilmViewModel.updateContentConsent(
                    mContext,
                    updateConsentKey,
                    object : IDataHandler {
                        override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                            // Only a result whose string form equals "S", ignoring case, posts
                            // consent; null or any other value does nothing. The record carries
                            // two true flags, the movie URL, an empty string and the current
                            // state.
                            if ("S".equals(aResults?.toString(), true)) {
                                mKlikFilmInstance?.postConsentGiven(
                                    KlikFilmProfileData(
                                        true,
                                        true,
                                        movieUrl,
                                        "",
                                        mState
                                    )
                                )
                            }
                        }

                        override fun onDataError(aOnError: APIOnError) {
                            // An error from the consent update shows the same bottom dialog as a
                            // failed terms request.
                            showCommonErrorDialog(aOnError.statusDesc)
                        }
                    })
            }
        }
    }

    /**
     * Handle the destroy
     */
    override fun onDestroy() {
        super.onDestroy()
        mKlikFilmInstance?.unregisterListenerForInternetConnectivity()
    }

    private fun logEvent(
        aEventName: String,
        aNextState: String = "",
        aLabel: String = ""
    ) {
        // Every event is built with the current state and the "user_consent" category, and the
        // optional arguments default to empty strings.
        val eventObject = EventObject(
            mState,
            "user_consent",
            null,
            aEventName,
            EventProperties(nextState = aNextState, label = aLabel),
            null, null, null
        )
        // The partner from the arguments is attached to each event as an extra pair.
        mActivity.logEvent(eventObject, additionalLog = Pair("partner", mPartner))
    }

    private fun loadImageFromServer(aBGImageURL: String?) {
        // Nothing is loaded when the URL is null or does not fully match the web URL pattern.
        if (aBGImageURL != null && isValidUrl(aBGImageURL)) {
            val isImage = Utils().isValidPngGifJpg(aBGImageURL)
            // URLs that isValidPngGifJpg rejects are treated as Lottie animation URLs, and a
            // failed animation hides the view and logs the error.
            if (isImage) {
                AppImageUtils().loadImageResource(mActivity, mBinding.ivMain, aBGImageURL, null)
            } else if (!isImage) {
                val uRLAnimation = aBGImageURL
                mBinding.ivMain.setAnimationFromUrl(uRLAnimation)
                mBinding.ivMain.playAnimation()
                mBinding.ivMain.resumeAnimation()

                // Set LottieAnimationView failure listener
                mBinding.ivMain.setFailureListener { throwable ->
                    mBinding.ivMain.visibility = View.GONE
                    TraceUtils.logE("LottieAnimationError -> KLIK_FILM_LANDING", throwable.message.toString())
                }
            }
        }
    }

    private fun isValidUrl(url: String): Boolean {
        (url).let {
            // matches() needs the whole string to fit the pattern, so a URL with surrounding
            // spaces is rejected.
            val p = Patterns.WEB_URL
            val m = p.matcher(url)
            return m.matches()
        }
    }
}

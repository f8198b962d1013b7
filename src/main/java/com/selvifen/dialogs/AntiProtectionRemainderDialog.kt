/*
 * Shows a bottom-sheet dialog that asks the user to turn on anti-spam protection and fills itself
 * from data fetched through the activity-scoped SharedViewModel. A caller builds it with
 * newInstance, then supplies the activity, the listener and the request id through setters before
 * it is shown. Without an activity no layout sizing, data loading or event delivery happens. When
 * the data arrives, getAntiSpamRemainderData binds the texts, images, a row of option cards, a
 * filtered list of still-missing permissions with a dot page indicator, and two deep-link spans.
 * Every user action goes through logEvent, which tags events with the resolved screen state and
 * the protection type object.
 */
package com.selvifen.dialogs

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.antispamlib.callmonitor.utils.JavaUtils
import com.selvifen.base.BaseActivity
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.adapter.AntiProtectionPermissionSettingAdapter
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.AntiProtectionRemainderData
import com.selvifen.funtional.AntiProtection
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.antispamonboarding.model.Options
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.AntiProtectionRemainderDialogBinding
import com.ixranix.bimatri.databinding.AntiprotectionAttentionCardBinding

import org.json.JSONObject

/**
 * Bottom-sheet dialog whose view state lives in mBinding and whose data comes from the shared view
 * model; every view access uses safe calls so late callbacks are skipped once the binding is gone.
 */
class AntiProtectionRemainderDialog : BaseBottomDialog() {

    /**
     * Set in onCreateView and read through ?.let everywhere, so code running without a view does
     * nothing.
     */
    private var mBinding: AntiProtectionRemainderDialogBinding? = null
    private var mCallbacks: IDialogCallbacks? = null
    /**
     * Only set through setContext; sizing, data loading and event delivery all depend on it being
     * non-null.
     */
    private var mActivity: BaseActivity? = null
    /**
     * Screen name sent with every event: starts as "home", may be replaced by the
     * "currentPageName" argument, then by the activity's getState result.
     */
    private var mState: String = "home"
    /**
     * Group and sub-group attached to every event built in logEvent.
     */
    private var aCategory: String = "anti spam activation remainder drawer"
    private var aSubCategory: String = ""
    /**
     * Passed back unchanged to onOK when the primary button is tapped; stays -1 if setRequestId is
     * never called.
     */
    private var mRequestId: Int = -1
    private var isPopupEventLogged = false
    private var isTabEventLogged = false
    /**
     * Converts the design sizes used below into on-screen sizes for the current activity.
     */
    private val mJavaUtils: JavaUtils = JavaUtils()


    /**
     * Forces the sheet to open fully expanded; the fragment's root view sits inside the
     * bottom-sheet container, which is why its parent is passed to BottomSheetBehavior.from.
     * requireView throws if called without a view.
     */
    override fun onStart() {
        super.onStart()
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Receives onOK when the primary button is tapped; a null listener just means no callback.
     */
    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setRequestId(aRequestId: Int) {
        mRequestId = aRequestId
    }
    /**
     * Scoped to the hosting activity, so the same view model instance serves this dialog and the
     * activity.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Supplies permission states, the permission count and the protection type object for events;
     * logEvent falls back to an empty JSONObject while it is null.
     */
    private var mAntiProtection: AntiProtection? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog itself is created, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.dialogSettings()
        mBinding =
            AntiProtectionRemainderDialogBinding.inflate(inflater, container, false)
        return mBinding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The default "home" only applies when the key is missing; with no arguments at all mState
        // keeps its current value.
        arguments?.getString("currentPageName", "home")
            ?.let { mState = it }
        mBinding?.let { lBinding ->
            mActivity?.let { lActivity ->
                mState = lActivity.getState(mState)
                mAntiProtection = AntiProtection(lActivity)
                // Posting defers the calculation until after layout, when btnActiveNow has a
                // measured height; read earlier it would be 0.
                lBinding.btnActiveNow.post {
                // Screen height minus status bar, bottom navigation, the button and a scaled 220
                // margin, e.g. 2000 - (60 + 140 + 120 + 250) = 1430 px for the scroll area.
                val lHeight = Utils().getScreenHeight(lActivity) - (
                        lActivity.mStatusBarHeight +
                                (lActivity.mBottomNavigationHeight) +
                                lBinding.btnActiveNow.height +
                                mJavaUtils.getSizeByViewport(220, lActivity)
                        )
                // Fixing the scroll view's height keeps the primary button on screen no matter how
                // long the content is.
                lBinding.nsvReaminder.layoutParams.height = lHeight
                lBinding.nsvReaminder.requestLayout()
                }
            }

            // Logs the close event before dismissing so the event still carries this dialog's
            // state.
            lBinding.ivClose.setOnClickListener {
                logEvent("close_popup", "close")
                closeDialog()
            }

            mActivity?.let { lActivity ->
                mAntiProtection = AntiProtection(lActivity)
                // Data is only requested when an activity was supplied; otherwise the sheet stays
                // with its layout defaults.
                getAntiSpamRemainderData(lActivity, mAntiProtection!!)
            }
        }
        // Runs after mAntiProtection is assigned (when an activity exists), so the view event
        // carries the protection type object.
        logEvent("popupview")
    }

    fun setContext(activity: BaseActivity) {
        this.mActivity = activity
    }

    /**
     * Builds an EventObject from the current state, category and sub-category, with aLabel as the
     * description, and hands it to the activity together with the protection object; with no
     * activity the event is dropped.
     */
    fun logEvent(aEventName: String = "", aLabel: String = "") {
        val eventProperties = EventProperties(
            Description = aLabel
        )
        val eventObject = EventObject(
            aScreenName = mState,
            aGroup = aCategory,
            aSubGroup = aSubCategory,
            aName = aEventName,
            aEventProperties = eventProperties
        )
        val mSuspiciousPhoneNumberObject: JSONObject = mAntiProtection?.protectionTypeObject
            ?: JSONObject()
        val lEventType: Int = 2
        mActivity?.logEvent(eventObject, lEventType, mSuspiciousPhoneNumberObject)
    }


    /**
     * Shows a shimmer placeholder sized to the icon, then loads the URL either through Glide or as
     * a Lottie composition and hides the shimmer once loading finishes or fails. Sizes are design
     * units scaled by mJavaUtils; with no height given the icon is square. A null or blank URL
     * loads nothing.
     */
    private fun loadLottieImage(
        shimmerViewIcon: ShimmerFrameLayout,
        ivLottieAnimationView: LottieAnimationView,
        aImageUrl: String?,
        mWidth: Int,
        mHeight: Int? = null
    ) {
        val mIconWidth = mJavaUtils.getSizeByViewport(mWidth, mActivity)
        val mIconHeight = if (mHeight != null)
            mJavaUtils.getSizeByViewport(mHeight, mActivity) else mIconWidth


        val shimmerLayoutParams = shimmerViewIcon.layoutParams
        shimmerLayoutParams.width = mIconWidth
        shimmerLayoutParams.height = mIconHeight

        shimmerViewIcon.startShimmer()
        shimmerViewIcon.visibility = View.VISIBLE

        // The trim check rejects URLs made only of spaces, which isNullOrEmpty lets through.
        if (!aImageUrl.isNullOrEmpty() && aImageUrl.trim().isNotEmpty()) {

            val lottieLayoutParams = ivLottieAnimationView.layoutParams
            lottieLayoutParams.width = mIconWidth
            lottieLayoutParams.height = mIconHeight

            // URLs accepted by isValidPngGifJpg go through the image loader; everything else is
            // treated as a Lottie animation URL.
            if (Utils().isValidPngGifJpg(aImageUrl)) {
                AppImageUtils().loadImageResource(mActivity, ivLottieAnimationView,
                    aImageUrl,
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            shimmerViewIcon.stopShimmer()
                            shimmerViewIcon.visibility = View.GONE
                            // Returning false lets Glide carry on with its default handling of the
                            // failure on the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            shimmerViewIcon.stopShimmer()
                            shimmerViewIcon.visibility = View.GONE
                            // The view is only made visible once the image is ready, so the
                            // shimmer is what shows while it loads.
                            ivLottieAnimationView.visibility = View.VISIBLE
                            ivLottieAnimationView.isEnabled = true
                            // Returning false lets Glide set the drawable on the target as usual.
                            return false
                        }
                    })
            } else {
                // The composition is fetched asynchronously; the success listener swaps the
                // shimmer for the playing animation, and the failure listener logs the error and
                // hides the shimmer.
                LottieCompositionFactory.fromUrl(mActivity, aImageUrl)
                    .addListener { lottieComposition ->
                        if (lottieComposition != null) {
                            ivLottieAnimationView.visibility = View.VISIBLE
                            ivLottieAnimationView.isEnabled = true
                            ivLottieAnimationView.setComposition(lottieComposition)
                            ivLottieAnimationView.playAnimation()
                            ivLottieAnimationView.resumeAnimation()
                            shimmerViewIcon.stopShimmer()
                            shimmerViewIcon.visibility = View.GONE
                        }
                    }.addFailureListener { throwable: Throwable ->
                        TraceUtils.logThrowable(throwable)
                        shimmerViewIcon.stopShimmer()
                        shimmerViewIcon.visibility = View.GONE
                    }
            }
        }
    }

    /**
     * Asks the shared view model for the reminder content and binds all dynamic parts of the sheet
     * in the success callback. A null result is ignored, and nothing is bound if the view was
     * destroyed before the response. The result is cast to AntiProtectionRemainderData, so any
     * other type throws a ClassCastException.
     */
    private fun getAntiSpamRemainderData(
        baseActivity: BaseActivity,
        antiProtection: AntiProtection
    ) {
        mSharedViewModel.getAntiSpamRemainder(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                aResults?.let { lResults ->
                    val data = lResults as AntiProtectionRemainderData
                    mBinding?.let { binding ->
                        binding.tvTitle.text = data.title
                        binding.tvDescription.text = data.desc
                        binding.btnActiveNow.apply {
                            text = data.positiveButtonTitle
                            // Logs with the button's current text, dismisses, then reports onOK
                            // with the stored request id and no payload.
                            setOnClickListener {
                                logEvent("click_popup_btn_primary", text.toString())
                                closeDialog()
                                mCallbacks?.onOK(mRequestId, null)
                            }
                        }

                        // Background art is 328 by 200 design units; the hint icon below is a
                        // 16-unit square.
                        loadLottieImage(
                            binding.sfAntiIcon,
                            binding.ivAntiIcon,
                            data.bgImage,
                            328,
                            200
                        )
                        loadLottieImage(
                            binding.sfPermissionInfoSFL,
                            binding.ivPermissionInfo,
                            data.hint?.icon,
                            16
                        )
                        // Substitutes the live count into the hint, e.g. "[COUNT] permissions
                        // pending" with a count of 3 becomes "3 permissions pending"; a missing
                        // title gives an empty label.
                        binding.tvPermissionLabel.text = data.hint?.title.orEmpty()
                            .replace("[COUNT]", antiProtection.getPermissionCountV1().toString())

                        // Clearing first means a repeated success callback rebuilds the cards
                        // instead of appending duplicates.
                        binding.llPermissionList.removeAllViews()
                        val attentionList = data.options
                        attentionList?.let { optList ->
                            val mWidth = mJavaUtils.getSizeByViewport(104, baseActivity)
                            val mHeight = mJavaUtils.getSizeByViewport(90, baseActivity)
                            val mMargin = mJavaUtils.getSizeByViewport(4, baseActivity)
                            for ((index, option) in optList.withIndex()) {
                                val cardBinding =
                                    AntiprotectionAttentionCardBinding.inflate(
                                        LayoutInflater.from(
                                            baseActivity
                                        )
                                    )

                                cardBinding.tvTitle.text = option.title
                                // Reuses the card's existing layout params when present and only
                                // creates LinearLayout params when there are none.
                                val params = cardBinding.mcvAttention
                                    .layoutParams?.apply {
                                        width = mWidth
                                        height = mHeight
                                    } ?: LinearLayout.LayoutParams(mWidth, mHeight)

                                cardBinding.mcvAttention.layoutParams = params

                                cardBinding.mcvAttention.setCardBackgroundColor(
                                    ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                            baseActivity,
                                            com.selvifen.uitemplates.R.color.red_FDE8E9
                                        )
                                    )
                                )
                                cardBinding.mcvAttention.radius =
                                    mJavaUtils.getSizeByViewport(16, baseActivity).toFloat()

                                loadLottieImage(
                                    cardBinding.sfBanner,
                                    cardBinding.ivBanner,
                                    option.icon,
                                    32
                                )
                                // The last card gets a left margin and the first a right margin,
                                // middle cards none; with three cards that gives right, none,
                                // left. A single card is both first and last, so only the left
                                // margin is applied.
                                if (index == optList.size - 1) {
                                    (cardBinding.mcvAttention.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                                        mMargin,
                                        0,
                                        0,
                                        0
                                    )
                                } else if (index == 0) {
                                    (cardBinding.mcvAttention.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                                        0,
                                        0,
                                        mMargin,
                                        0
                                    )
                                }

                                // Tapping a card highlights the indicator dot at that card's
                                // index.
                                cardBinding.root.setOnClickListener {
                                    updateIndicator(index, baseActivity)
                                }

                                binding.llPermissionList.addView(cardBinding.root)
                            }

                            // Setup Permission Indicator
                            setupPageIndicator(optList.size, baseActivity)
                        }
                        // Builds the permission list from the server options, dropping each one
                        // whose permission is already granted.
                        val permissionsSettings = data.permissionsSettings
                        permissionsSettings?.let { mPermissionsSettings ->
                            val mPermissions = antiProtection.antiProtectionPermission
                            // Keep only the permissions that are not granted yet
                            val mPermissionSettings =
                                mPermissionsSettings.filter { mOption ->
                                    val lKey = mOption.key?.lowercase()
                                    // Keys are lowercased and then compared ignoring case, so
                                    // "caller_Id" matches "caller_id". A null or unrecognised key
                                    // never counts as allowed, so such options are always kept.
                                    val isAllowed: Boolean =
                                        (lKey.equals("call_log", true) && mPermissions.first) ||
                                                (lKey.equals("contact", true) && mPermissions.second) ||
                                                (lKey.equals("overlay", true) &&
                                                        antiProtection.isOverlayPermissionEnabled()) ||
                                                (lKey.equals("caller_Id", true) &&
                                                        antiProtection.isDefaultCallerIdEnabled()) ||
                                                (lKey.equals("notification", true) &&
                                                        antiProtection.isNotificationPermissionEnabled())
                                    !isAllowed
                                }
                            // The filtered count is stored on the indicator's tag so the
                            // permission-info click handler can read it later.
                            binding.llPageIndicator.tag = mPermissionSettings.count()
                            val lAdapter: BaseAdapter<Options> =
                                AntiProtectionPermissionSettingAdapter(baseActivity)
                            lAdapter.setItems(ArrayList(mPermissionSettings))
                            binding.crvPermission.setAdapter(lAdapter)
                            // Rebuilds the dots for the permission pages, replacing the ones made
                            // for the option cards, but only when there is more than one page.
                            if (mPermissionSettings.count() > 1) {
                                setupPageIndicator(mPermissionSettings.count(), baseActivity)
                            }

                            // Keeps the highlighted dot in step with the first visible list item
                            // while the user scrolls.
                            binding.crvPermission.rvCustomList?.addOnScrollListener(object :
                                RecyclerView.OnScrollListener() {
                                override fun onScrolled(
                                    recyclerView: RecyclerView,
                                    dx: Int,
                                    dy: Int
                                ) {
                                    super.onScrolled(recyclerView, dx, dy)

                                    val layoutManager = recyclerView.layoutManager
                                    if (layoutManager is LinearLayoutManager) {
                                        val firstVisibleItem =
                                            layoutManager.findFirstVisibleItemPosition()
                                        // The range check ignores NO_POSITION (-1) and any index
                                        // beyond the filtered list.
                                        if (firstVisibleItem >= 0 && firstVisibleItem < mPermissionSettings.size) {
                                            updateIndicator(firstVisibleItem, baseActivity)
                                        }
                                    }
                                }
                            })
                        }
                        // desc2 is rendered with title2 and subTitle turned into red clickable
                        // spans. Each span logs, dismisses the sheet and opens its own deep link:
                        // url for title2, url1 for subTitle.
                        binding.tvTermsCondition.apply {
                            val clickableSpannableMerchantMsg = object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    logEvent("click_popup_btn", data.title2.orEmpty())
                                    closeDialog()
                                    val obj = DeeplinkObject(
                                        data.url.orEmpty(),
                                        data.title2.orEmpty()
                                    )
                                    DeeplinkHandler.redirectToPage(baseActivity, obj)
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    // Keeps the link text colored but without the default
                                    // underline.
                                    ds.isUnderlineText = false
                                }
                            }
                            val clickableSpannableMessage = object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    logEvent("click_popup_btn", data.subTitle.orEmpty())
                                    closeDialog()
                                    val obj = DeeplinkObject(
                                        data.url1.orEmpty(),
                                        data.subTitle.orEmpty()
                                    )
                                    DeeplinkHandler.redirectToPage(baseActivity, obj)

                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.isUnderlineText = false
                                }
                            }
                            SpannableUtils().setClickableString(
                                baseActivity, data.desc2.orEmpty(), this,
                                arrayOf(
                                    data.title2.orEmpty(), data.subTitle.orEmpty()
                                ), arrayOf(
                                    clickableSpannableMerchantMsg,
                                    clickableSpannableMessage
                                ), ContextCompat.getColor(baseActivity, R.color.red)
                            )
                        }

                        // Toggles the permission list. The dots are shown only when the list is
                        // open and has more than one page; the bottom padding grows to 12 units
                        // while the list is expanded.
                        binding.clPermissionInfo.setOnClickListener {
                            binding.crvPermission.visibility =
                                if (binding.crvPermission.visibility == View.VISIBLE) {
                                    View.GONE
                                } else {
                                    View.VISIBLE
                                }

                            // The tag is unset when there were no permission settings, in which
                            // case the count falls back to 0.
                            val mPageCount = (binding.llPageIndicator.tag as? Int) ?: 0

                            binding.llPageIndicator.visibility =
                                if (binding.crvPermission.visibility == View.VISIBLE && mPageCount > 1) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            // Each toggle resets the highlight to the first dot.
                            if (mPageCount > 1)
                                updateIndicator(0, baseActivity)

                            val mLeftPadding = mJavaUtils.getSizeByViewport(12, baseActivity)
                            val mBottompadding = mJavaUtils.getSizeByViewport(
                                if (binding.crvPermission.visibility == View.VISIBLE) 12 else 0, baseActivity
                            )
                            binding.clPerInfo.setPadding(
                                mLeftPadding,
                                0,
                                mLeftPadding,
                                mBottompadding
                            )
                        }
                    }
                }
            }

            override fun onDataError(aOnError: APIOnError) {

            }
        })
    }

    /**
     * Replaces the indicator's children with count gray dots, each followed by a 4-unit gap, and
     * highlights the first one. For count of 1 or less it hides the container instead. It never
     * makes the container visible; the permission-info click handler does that.
     */
    private fun setupPageIndicator(count: Int, mActivity: BaseActivity) {
        val mMargin = mJavaUtils.getSizeByViewport(4, mActivity)
        mBinding?.llPageIndicator?.let { indicatorContainer ->
            indicatorContainer.removeAllViews()
            if (count > 1) {
                for (i in 0 until count) {
                    val dot = ImageView(mActivity).apply {
                        setImageDrawable(
                            ContextCompat.getDrawable(
                                mActivity, R.drawable.ic_dot_dark
                            )
                        )

                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply { setMargins(0, 0, mMargin, 0) }

                    }

                    indicatorContainer.addView(dot)
                }
                updateIndicator(0, mActivity)
            } else {
                indicatorContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Paints the dot at position with a red tint and every other dot gray; a position with no
     * matching dot leaves all of them gray. It assumes the container holds only the ImageViews
     * added by setupPageIndicator.
     */
    fun updateIndicator(position: Int, mActivity: BaseActivity) {
        mBinding?.llPageIndicator?.let { indicatorContainer ->
            for (i in 0 until indicatorContainer.childCount) {
                val dot = indicatorContainer.getChildAt(i) as ImageView
                if (i == position) {
                    val drawable =
                        ContextCompat.getDrawable(
                            mActivity, R.drawable.ic_red_dot
                        )
                    drawable?.let { DrawableCompat.setTint(it, ContextCompat.getColor(mActivity, R.color.pigment_red))}
                    dot.setImageDrawable(drawable)
                } else {
                    val drawable =
                        ContextCompat.getDrawable(
                            mActivity, R.drawable.ic_dot_dark
                        )
                    drawable?.let { DrawableCompat.setTint(it, ContextCompat.getColor(mActivity, R.color.gray_aa))}
                    dot.setImageDrawable(drawable)
                }
            }

        }
    }

    /**
     * Only the bundle travels with the fragment as its arguments; the activity, listener and
     * request id are plain fields that must be set by separate calls after creation.
     */
    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): AntiProtectionRemainderDialog {
            val fragment = AntiProtectionRemainderDialog()
            // The bundle may carry "currentPageName", which onViewCreated reads as the initial
            // screen state.
            fragment.setArguments(bundle)
            return fragment
        }
    }
}

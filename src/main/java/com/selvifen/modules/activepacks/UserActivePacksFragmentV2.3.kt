package com.selvifen.modules.activepacks

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.selvifen.base.BaseFragment
import com.selvifen.controls.CustomToastView
import com.selvifen.datamodels.PackagesList
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentUserActivePacksV2Binding

/**
 * Screen listing the user's active packs and subscriptions, with a status banner that changes
 * state on timers after a pack refresh.
 */
class UserActivePacksFragmentV2 : BaseFragment(), IDialogCallbacks,
    View.OnClickListener, OnItemClickListener, CustomToastView.OnToastClosed {
    private var mBinding: FragmentUserActivePacksV2Binding? = null

    /**
     * Banner state keys, compared only by equality in showPackStatusAlert and the timer's
     * onFinish.
     */
    private val PACKREFRESHAPIFAILED = "PACKREFRESHAPIFAILED"
    private val CHECKHEREFORACTVPACKS = "CHECKHEREFORACTVPACKS"
    private val LASTUPDATEDTAPREFRESH = "LASTUPDATEDTAPREFRESH"
    private val LASTUPDATED = "LASTUPDATED"
    private var currentPackStatus: String = ""
    private var activePackSuccessDateTime: String = ""
    /**
     * Both intervals are in seconds and are multiplied by 1000 when the timer starts. At the
     * default of 0 the timer finishes almost at once.
     */
    private var initialRetryInterval: Int = 0
    private var regularRetryInterval: Int = 0
    private var currentPackAlertMessage: String = ""
    private var packList = arrayListOf<PackagesList>()
    private var subscriptionList = arrayListOf<PackagesList>()

    /**
     * Updates the pack status banner (background tint, message, text colour and icon)
     * for the given state and starts the retry timer where the state needs one.
     */
    private fun showPackStatusAlert(toastState: String, lastUpdatedDateAndTime: String? = null) {
        // Set before anything else, because the timer's onFinish reads this value to pick the next
        // state. Showing a new state here also stops a pending transition from an older one.
        currentPackStatus = toastState
        // Clickability and the tap-to-refresh views are reset for every state, so only the
        // branches that need them turn them back on.
        mBinding?.tvPackStatusMsg?.isClickable = false
        mBinding?.tvTapToRefresh?.isClickable = false
        mBinding?.tvDashBeforeTTR?.gone()
        mBinding?.tvTapToRefresh?.gone()
        when (toastState) {
            PACKREFRESHAPIFAILED -> {
                // Failed refresh: after initialRetryInterval seconds the timer moves the banner to
                // CHECKHEREFORACTVPACKS.
                startActivePackStatusTimer(initialRetryInterval)
                var toastWrappedDrawable: Drawable? = null
                toastWrappedDrawable = mBinding?.llLastUpdatedToast?.background
                if (toastWrappedDrawable != null) {
                    toastWrappedDrawable = DrawableCompat.wrap(toastWrappedDrawable)
                    DrawableCompat.setTint(toastWrappedDrawable, ContextCompat.getColor(mContext, com.selvifen.uitemplates.R.color.red_FDE8E9))
                    // SRC_ATOP keeps the background's shape and replaces its colour with the tint.
                    DrawableCompat.setTintMode(toastWrappedDrawable, PorterDuff.Mode.SRC_ATOP)
                    mBinding?.llLastUpdatedToast?.background = toastWrappedDrawable
                }
                mBinding?.tvPackStatusMsg?.apply {
                    this.text = mContext.getString(R.string.utrapstal)
                    this.setTextColor(ContextCompat.getColor(mContext, com.selvifen.uitemplates.R.color.gray_5050))
                    mBinding?.ivMsgIcon?.setImageResource(R.drawable.ic_alert_triangle)
                }
            }
            CHECKHEREFORACTVPACKS -> {
                mBinding?.tvPackStatusMsg?.isClickable = true
                var toastWrappedDrawable: Drawable? = null
                toastWrappedDrawable = mBinding?.llLastUpdatedToast?.background
                if (toastWrappedDrawable != null) {
                    toastWrappedDrawable = DrawableCompat.wrap(toastWrappedDrawable)
                    DrawableCompat.setTint(toastWrappedDrawable, ContextCompat.getColor(mContext, com.selvifen.uitemplates.R.color.red_FDE8E9))
                    DrawableCompat.setTintMode(toastWrappedDrawable, PorterDuff.Mode.SRC_ATOP)
                    mBinding?.llLastUpdatedToast?.background = toastWrappedDrawable
                }
                mBinding?.tvPackStatusMsg?.apply {
                    this.text = mContext.getString(R.string.thtcyaps)
                    this.setTextColor(ContextCompat.getColor(mContext, com.selvifen.uitemplates.R.color.red1))
                    mBinding?.ivMsgIcon?.setImageResource(R.drawable.ic_alert_triangle)
                }
            }
            LASTUPDATED -> {
                // After regularRetryInterval seconds this becomes LASTUPDATEDTAPREFRESH, which
                // adds the tap-to-refresh link.
                startActivePackStatusTimer(regularRetryInterval)
                var toastWrappedDrawable: Drawable? = null
                toastWrappedDrawable = mBinding?.llLastUpdatedToast?.background
                if (toastWrappedDrawable != null) {
                    toastWrappedDrawable = DrawableCompat.wrap(toastWrappedDrawable)
                    DrawableCompat.setTint(toastWrappedDrawable, ContextCompat.getColor(mContext, R.color.yellow_FFEFB2))
                    DrawableCompat.setTintMode(toastWrappedDrawable, PorterDuff.Mode.SRC_ATOP)
                    mBinding?.llLastUpdatedToast?.background = toastWrappedDrawable
                }
                mBinding?.tvPackStatusMsg?.apply {
                    // lastUpdatedDateAndTime is used only by the two "last updated" states, as the
                    // argument of R.string.ludt.
                    this.text = mContext.getString(R.string.ludt, lastUpdatedDateAndTime)
                    this.setTextColor(ContextCompat.getColor(mContext, com.selvifen.uitemplates.R.color.gray_5050))
                    val unwrappedDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_info)
                    if (unwrappedDrawable != null) {
                        val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable)
                        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(mContext, com.selvifen.uitemplates.R.color.gray_5050))
                        mBinding?.ivMsgIcon?.setImageDrawable(wrappedDrawable)
                    }
                }
            }
            LASTUPDATEDTAPREFRESH -> {
                mBinding?.tvTapToRefresh?.isClickable = true
                var toastWrappedDrawable: Drawable? = null
                toastWrappedDrawable = mBinding?.llLastUpdatedToast?.background
                if (toastWrappedDrawable != null) {
                    toastWrappedDrawable = DrawableCompat.wrap(toastWrappedDrawable)
                    DrawableCompat.setTint(toastWrappedDrawable, ContextCompat.getColor(mContext, R.color.yellow_FFEFB2))
                    DrawableCompat.setTintMode(toastWrappedDrawable, PorterDuff.Mode.SRC_ATOP)
                    mBinding?.llLastUpdatedToast?.background = toastWrappedDrawable
                }
                mBinding?.tvPackStatusMsg?.apply {
                    this.text = mContext.getString(R.string.ludt, lastUpdatedDateAndTime)
                    this.setTextColor(ContextCompat.getColor(mContext, com.selvifen.uitemplates.R.color.gray_5050))
                    val unwrappedDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_info)
                    if (unwrappedDrawable != null) {
                        val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable)
                        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(mContext, com.selvifen.uitemplates.R.color.gray_5050))
                        mBinding?.ivMsgIcon?.setImageDrawable(wrappedDrawable)
                    }
                }
                mBinding?.tvDashBeforeTTR?.visible()
                mBinding?.tvTapToRefresh?.visible()
            }
        }

        // If the binding is gone, Kotlin's toString on a null receiver stores the text "null".
        currentPackAlertMessage = mBinding?.tvPackStatusMsg?.text.toString()
    }

    private var mCountDownTimer: CountDownTimer? = null

    /** Moves the banner to its follow-up state once [duration] seconds have passed. */
    private fun startActivePackStatusTimer(duration: Int) {
        // For example, a duration of 30 gives 30000 ms with a tick every 1000 ms. onTick does
        // nothing; only onFinish matters.
        mCountDownTimer = object : CountDownTimer(duration * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                mCountDownTimer?.cancel()
                // Only PACKREFRESHAPIFAILED and LASTUPDATED have a follow-up state. Any other
                // state seen at finish time leaves the banner as it is.
                if (currentPackStatus == PACKREFRESHAPIFAILED) {
                    showPackStatusAlert(CHECKHEREFORACTVPACKS)
                } else if (currentPackStatus == LASTUPDATED) {
                    // The timer carries no arguments, so the stored success time is passed on.
                    showPackStatusAlert(LASTUPDATEDTAPREFRESH, activePackSuccessDateTime)
                }
            }
        }

        mCountDownTimer?.start()
    }

    private fun handleFailure() {
        mViewModel.apiError.observe(viewLifecycleOwner) {
            // Errors from usage history or either deactivate request replace the screen with the
            // error view.
            if (it.aRequestId == mViewModel.mUsageHistoryAPIRId || it.aRequestId == mViewModel.mDeactivate || it.aRequestId == mViewModel.mVasDeactivate) {
                hideShimmerLoading()
                showErrorScreen()
            } else if (it.aRequestId == mViewModel.mPackSubscriptionRID) {
                mBinding?.shimmerViewPack?.apply {
                    visibility = View.GONE
                    stopShimmer()
                }
                // Cleared before the dashboard items are added, so entries from earlier calls are
                // not repeated.
                subscriptionList.clear()
                addSubscriptionItemFromDashboard()
                // The error screen appears only when the dashboard also gives no subscriptions.
                // Otherwise tabs are built from the fallback list.
                if (subscriptionList.isEmpty()) {
                    showErrorScreen()
                } else {
                    setupTabs(packList.size, subscriptionList.size)
                }
            }
        }
    }

}

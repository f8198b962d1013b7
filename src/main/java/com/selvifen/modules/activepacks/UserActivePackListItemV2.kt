/*
 * Renders one card in a list of the user's active packs or subscriptions: either a card inviting
 * the user to add more, or a full pack card with quota rows, a fair-usage bar, expiry warnings,
 * roaming greying and, for subscriptions, status notes fetched asynchronously. A factory stores
 * the pack as JSON in the arguments. The setters for list size, subscription mode, dashboard data
 * and click listener must run before onViewCreated, which reads them once and fills the layout.
 * onViewCreated sorts quotas into rows, calls setPackDetails, setMoreDetails and the fair-usage
 * helpers, and last applies colors through extension helpers that read the shared flags isRoaming,
 * isSubscriptionList and isSubscriptionStatus. Subscription statuses trigger SharedViewModel
 * fetches whose callbacks check that the view still exists before adding benefit or note views.
 */
package com.selvifen.modules.activepacks

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.base.BaseFragment
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.CustomTextView
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.SubscriptionItem
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.Quota
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.activepacks.adapter.AdditionalNumbersAdapter
import com.selvifen.modules.activepacks.model.ListDataClass
import com.selvifen.modules.activepacks.viewmodel.UsageHistoryViewModel
import com.selvifen.modules.buy.adapter.PackDetailsRVAdapter
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DateUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.PackageUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ItemBenefitViewBinding
import com.ixranix.bimatri.databinding.RowPackageCardLayoutBinding
import com.ixranix.bimatri.databinding.UserAcivePackListItemV2Binding
import com.ixranix.dynamicstrings.AppStrings
import java.util.ArrayList
import kotlin.jvm.JvmStatic

/**
 * Every view access goes through the nullable binding, which is null before onCreateView and after
 * onDestroyView, so most view code uses safe calls or checks readiness first.
 */
@StabilityInferred(parameters = 0)
class UserActivePackListItemV2() : BaseFragment() {
    /**
     * These three values are passed as packType to setPackDetails and compared only in its when,
     * so they just need to differ from each other.
     */
    private val quotaPack: Int = 1
    private val smsPack: Int = 2
    private val creditPack: Int = 3
    /**
     * Set through setListSize. A value of exactly 1 switches the add card to the text variant
     * chosen in onViewCreated; any other value shows the plus-icon variant.
     */
    private var packListSize: Int = 0
    private var listData: ListDataClass? = null
    private var onItemClickListener: View.OnClickListener? = null
    private var binding: UserAcivePackListItemV2Binding? = null
    /**
     * Days until the pack end date, computed in onViewCreated. It stays null when the end date is
     * empty, cannot be formatted, or the parse throws. A count of 7 or less sets isInExpiryZone.
     */
    private var expInDays: Int? = null
    private var isExpiring = false
    private var isInExpiryZone = false
    /**
     * Set to true whenever the more-details list is opened or forced open for roaming; nothing in
     * this class sets it back to false.
     */
    private var isHideMore = false
    /**
     * These fields hold color resource ids, not color values, and every use passes them through
     * ContextCompat.getColor. progressColor and creditProgressColor switch to red and orange when
     * the pack is in the expiry zone.
     */
    private var progressColor = R.color.green
    private var creditProgressColor = R.color.green
    private var grayColor = R.color.gray_50
    private var gray4Color = R.color.grey4
    private var whiteColor = R.color.white1
    private var blackColor = R.color.black1
    private var redColor = R.color.pigment_red
    private var black4DColor = R.color.black_4D4D4F
    /**
     * Default state key handed to mActivity.getState in onCreateView; the value returned becomes
     * the screen name passed to every logEvent call from this card.
     */
    private var mState = "active_package_detail_page"
    /**
     * Filled in onViewCreated with four colors and, below, four thumb drawables in matching order.
     * getThumb indexes both by usage bucket 0 to 3, and setProgressTrackColor uses the colors as
     * its gradient, so neither helper may run before onViewCreated.
     */
    private var colorIntArray: IntArray = intArrayOf()
    /**
     * Inflated afresh on every setFupValue call and drawn into a bitmap by getThumb; it is never
     * attached to a window.
     */
    private var thumbView: View? = null
    private var drawableArray: Array<Drawable?> = arrayOf()

    /**
     * Copied from the pack data on each bind. It selects the shared-quota labels in setPackDetails
     * and triggers initPlatinum at the end of the bind.
     */
    private var isPlatinum: Boolean = false
    /**
     * Set by dashboardData and read only while onViewCreated runs, so it affects the card only if
     * set before the view is created. Null makes every platinum parent and child check false.
     */
    private var mDashboardData: DashboardData? = null
    private var additionalNumbersAdapter: AdditionalNumbersAdapter? = null
    /**
     * When true, the card uses subscription status handling instead of expiry handling, and
     * roaming is forced off.
     */
    private var isSubscriptionList: Boolean = false
    /**
     * Once true during a bind it stays true, because the roaming expression in onViewCreated ORs
     * in its previous value.
     */
    private var isRoaming: Boolean = false

    private val mViewModel: UsageHistoryViewModel by viewModels()

    /**
     * Scoped to the activity, so all cards fetch their subscription notes through one shared
     * instance.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()

    private val mJavaUtils = JavaUtils()

    /**
     * The value is also written into the arguments when they exist, so onCreate can restore it
     * after the system recreates the fragment; without arguments it lives only in the field.
     */
    fun setListSize(packListSize: Int) {
        this.packListSize = packListSize
        arguments?.putInt("packListSize", packListSize)
    }

    /**
     * One listener serves the add row, the menu icon and the fair-usage info icon, so the handler
     * must tell them apart by view. It is kept only in memory, and onCreate falls back to the
     * parent fragment when it is missing.
     */
    fun setItemClickListener(onItemClickListener: View.OnClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Mirrored into the arguments in the same way as setListSize, so the mode survives recreation.
     */
    fun isSubscriptionList(isSubscription: Boolean) {
        this.isSubscriptionList = isSubscription
        arguments?.putBoolean("isSubscriptionList", isSubscription)
    }

    fun isSubscriptionListPage(): Boolean {
        return isSubscriptionList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system restores through the no-arg constructor reads its pack and flags
        // back from the arguments, and its click listener from the parent that set it.
        arguments?.let {
            // The elvis keeps a pack already set by newInstance and parses the JSON only when the
            // field is empty, as after recreation. A missing key leaves listData null, and
            // onViewCreated then fills neither card variant.
            listData = listData ?: it.getString("listData")?.let { json -> Gson().fromJson(json, ListDataClass::class.java) }
            // The current field is the default, so an argument that was never written does not
            // reset it.
            packListSize = it.getInt("packListSize", packListSize)
            isSubscriptionList = it.getBoolean("isSubscriptionList", isSubscriptionList)
        }
        if (onItemClickListener == null) onItemClickListener = parentFragment as? View.OnClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the returned root is what the fragment manager attaches.
        binding = UserAcivePackListItemV2Binding.inflate(layoutInflater)
        mState = mActivity.getState(mState)
        return binding?.root
    }

    /**
     * Called when the view previously created by [.onCreateView] has
     * been detached from the fragment.  The next time the fragment needs
     * to be displayed, a new view will be created.  This is called
     * after [.onStop] and before [.onDestroy].  It is called
     * *regardless* of whether [.onCreateView] returned a
     * non-null view.  Internally it is called after the view's state has
     * been saved but before it has been removed from its parent.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets late subscription callbacks see a destroyed view through
        // isFragmentViewNotReady and the null checks around binding.
        binding = null
    }

    /**
     * Guard for callbacks that return after the fragment was removed or its view destroyed. True
     * means the layout must not be touched.
     */
    private fun isFragmentViewNotReady(): Boolean {
        return !isAdded || view == null
    }

    @SuppressLint("ResourceAsColor", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Colors and drawables share one order, so a usage bucket picks a matching text color and
        // thumb background.
        colorIntArray = intArrayOf(
            ContextCompat.getColor(mContext, com.selvifen.controls.R.color.fup_1),
            ContextCompat.getColor(mContext, com.selvifen.controls.R.color.fup_2),
            ContextCompat.getColor(mContext, com.selvifen.controls.R.color.fup_3),
            ContextCompat.getColor(mContext, com.selvifen.controls.R.color.fup_4)
        )
        drawableArray = arrayOf(
            ContextCompat.getDrawable(mContext, com.selvifen.controls.R.drawable.fup_thumb_green),
            ContextCompat.getDrawable(mContext, com.selvifen.controls.R.drawable.fup_thumb_yellow),
            ContextCompat.getDrawable(mContext, com.selvifen.controls.R.drawable.fup_thumb_orange),
            ContextCompat.getDrawable(mContext, com.selvifen.controls.R.drawable.fup_thumb_red)
        )
        // For any other parent type the field stays null, and ribbons, logging and the collapsing
        // of other cards' details are skipped through safe calls.
        if (parentFragment is UserActivePacksFragmentV2) userActivePacksFragment =
            parentFragment as UserActivePacksFragmentV2
        val listData = this.listData
        if (listData != null) {
            // The add card shows only the plus row, wired to the same item listener, and hides the
            // pack card and the expiry banner.
            if (listData.isAddFlag) {
                binding?.llAddMore?.setOnClickListener(onItemClickListener)
                binding?.llAddMore?.visibility = View.VISIBLE
                binding?.clPackCard?.visibility = View.GONE
                binding?.clExpiringMsg?.visibility = View.GONE
                setCardBackground(ContextCompat.getColor(mContext, R.color.gray_C8C7C7))
                // With a list size of 1, a subscription list shows a title plus description and a
                // pack list shows a single title. Larger lists show the plus icon, styled by list
                // type, with the same title.
                if (packListSize == 1) {
                    if (isSubscriptionList) {
                        binding?.tvTitle?.text = AppStrings.getInstance()
                            .getString(mContext, "you_dont_have_active_subs", R.string.you_dont_have_active_subs)
                        binding?.tvDesc?.text = AppStrings.getInstance()
                            .getString(mContext, "click_plus_icon_text", R.string.click_plus_icon_text)
                        binding?.tvDesc?.visibility = View.VISIBLE
                    } else {
                        binding?.tvTitle?.text = AppStrings.getInstance()
                            .getString(mContext, "add_more_package_or_subscription",
                                R.string.add_more_package_or_subscription)
                        binding?.tvDesc?.visibility = View.GONE
                    }
                } else {
                    if (isSubscriptionList)
                        binding?.ivAddSubscription?.setImageResource(R.drawable.ic_light_gray_bg_black_plus)
                    else
                        binding?.ivAddSubscription?.setImageResource(R.drawable.ic_red_bg_white_plus)

                    binding?.tvTitle?.text = AppStrings.getInstance()
                        .getString(mContext, "add_more_package_or_subscription",
                            R.string.add_more_package_or_subscription)
                    binding?.tvDesc?.visibility = View.GONE
                }
            } else {
                //-- initial
                isPlatinum = listData.packListData.isPlatinum
                setCardBackground(ContextCompat.getColor(mContext, R.color.gray_C8C7C7))
                // The menu and fair-usage info icons share the item listener with the add row.
                binding?.ivMenu?.setOnClickListener(onItemClickListener)
                binding?.ivFupInfo?.setOnClickListener(onItemClickListener)
                binding?.llAddMore?.visibility = View.GONE
                binding?.clPackCard?.visibility = View.VISIBLE
                // The details list is cleared on every bind before rows are added, so repeated
                // binds do not stack duplicate rows.
                binding?.llMoreDetails?.removeAllViews()
                binding?.tvPackNameText?.text = listData.packListData.serviceDescription
                if (!isSubscriptionList) {
                    // Outside subscription lists, a card counts as roaming when activeRoaming is
                    // false and either the user is roaming or the pack is a roaming pack. For
                    // example, a roaming user, a normal pack and activeRoaming false give true.
                    // With activeRoaming true, the result is just the previous value.
                    isRoaming =
                        ((mActivity.isUserOnRoaming && listData.packListData.isRoamingPack && !listData.packListData.activeRoaming)
                                || (mActivity.isUserOnRoaming && !listData.packListData.isRoamingPack && !listData.packListData.activeRoaming)
                                || (!mActivity.isUserOnRoaming && listData.packListData.isRoamingPack && !listData.packListData.activeRoaming)
                                || isRoaming)
                } else {
                    isRoaming = false
                }

                // The inactive overlay shown for roaming cards also gates hideDetails, which
                // leaves cards with a visible overlay expanded.
                binding?.viewInActive?.visibility = if (isRoaming) View.VISIBLE else View.GONE

                // Reset to empty on each bind. Pack lists keep the empty string, while
                // subscription lists replace it below with the first quota's status, which may be
                // null.
                isSubscriptionStatus = ""
                if (isSubscriptionList) {
                    binding?.tvNotActivatedBadge?.visibility = View.GONE
                    binding?.ivMenu?.tag = ""
                    binding?.divider2?.visibility = View.GONE
                    binding?.divider1?.visibility = View.GONE
                    binding?.tvEndsOnText?.visibility = View.VISIBLE
                    binding?.sfBannerPurchase?.visibility = View.GONE
                    binding?.ivBannerPurchase?.visibility = View.GONE
                    binding?.flBenefit?.visibility = View.GONE
                    // The ready-made endDateOn text is used when present; only when it is empty is
                    // endDate reformatted from DATE_FORMAT_29 to DATE_FORMAT_6.
                    if (listData.packListData.endDateOn.isEmpty())
                        binding?.tvEndsOnText?.text = mActivity.resources.getString(R.string.ends_on) + " " +
                                DateUtils().formatDate(listData.packListData.endDate,
                                    DateUtils.DATE_FORMAT_29, DateUtils.DATE_FORMAT_6)
                    else
                        binding?.tvEndsOnText?.text = mActivity.resources.getString(R.string.ends_on) + " " +
                                listData.packListData.endDateOn

                    // Only the first quota's status counts. An empty quota list gives null, and
                    // the when below matches the uppercased value.
                    isSubscriptionStatus =
                        listData.packListData.quotas.firstOrNull()?.activeStatus?.uppercase()

                    // Starts as white, and each status branch may change it. Statuses without a
                    // branch, and package types that skip the branches, keep white, which is
                    // applied at the end of this block.
                    var mainLayoutBGColor = R.color.white1
                    // A non-blank status hides the roaming overlay and the note row before
                    // status-specific views are added.
                    if ((isSubscriptionStatus?.trim()?.isNotEmpty() == true)) {
                        binding?.viewInActive?.visibility = View.GONE
                        binding?.clActiveNote?.visibility = View.GONE

                        binding?.ivBannerPurchase?.layoutParams?.apply {
                            width = mJavaUtils.getSizeByViewport(288, mActivity)
                            height = mJavaUtils.getSizeByViewport(106, mActivity)
                        }
                        // Passing true for aShowShimmer hides the banner entirely if loading
                        // fails, instead of leaving an empty image view.
                        loadImageView(binding!!.ivBannerPurchase, binding!!.sfBannerPurchase,
                            selectedPackData?.packListData?.banner ?: "", true)
                        // Only the two package types accepted by isAdobeORGoogleProduct get the
                        // activation area and per-status handling; other types get only the banner
                        // and the default background.
                        if (isAdobeORGoogleProduct()) {
                            binding?.clActivateView?.visibility = View.VISIBLE
                            when (isSubscriptionStatus?.uppercase()) {
                                "PENDING" -> {
                                    // A pending subscription with a blank link gets a greyed card,
                                    // the not-active text and a note from
                                    // showSubscriptionPendingWithOutLink. With a link, the card
                                    // stays white and offers an activate button.
                                    val link: String? = listData.packListData.link
                                    if (link == null || link.trim().isEmpty()) {
                                        binding?.tvEndsOnText?.text = AppStrings.getInstance().getString(mActivity, "not_active", R.string.na)
                                        mainLayoutBGColor = R.color.grey15
                                        showSubscriptionPendingWithOutLink()
                                    } else {
                                        mainLayoutBGColor = R.color.white1
                                        val bonusLink: String? = listData.packListData.bonusLink
                                        // A non-blank bonusLink turns the menu into a tagged info
                                        // icon. The color pass later keeps the menu visible for
                                        // this PENDING case.
                                        if (bonusLink?.trim()?.isNotEmpty() == true) {
                                            binding?.ivMenu?.tag = "ADOBE_PENDING_INFO"
                                            binding?.ivMenu?.setImageResource(R.drawable.ic_sim_info_reg)
                                        }
                                        showSubscriptionPendingWithLink()
                                        binding?.btnActivateNow?.apply {
                                            visibility = View.VISIBLE
                                            text = AppStrings.getInstance().getString(mActivity,"subscription_activate_text", R.string.activate)
                                            setOnClickListener {
                                                adobeBtnClickEvent("click_btn", text.toString())
                                                // The captured link is the one checked above, so the
                                                // deeplink target is never blank here.
                                                DeeplinkHandler.redirectToPage(
                                                    mActivity,
                                                    DeeplinkObject(
                                                        link,
                                                        AppStrings.getInstance().getString(mActivity,"package_benefit_title", R.string.pkgb)
                                                    )
                                                )
                                            }
                                        }
                                        binding?.tvEndsOnText?.apply {
                                            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_calendar_dates, 0, 0, 0)
                                            text = AppStrings.getInstance().getString(mActivity, "activate_before_text", R.string.activate_before,
                                                " " + DateUtils().formatDate(listData.packListData.endDate, DateUtils.DATE_FORMAT_29, DateUtils.DATE_FORMAT_6))
                                        }
                                    }
                                }
                                "FREEZE" -> {
                                    // FREEZE, SUSPENDED, REVOKED, SUSPEND and REVOKE all get the
                                    // same treatment: a greyed card, a calendar icon on the end
                                    // date and the freeze note.
                                    mainLayoutBGColor = R.color.grey15
                                    binding?.tvEndsOnText?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_calendar_dates, 0, 0, 0)
                                    showSubscriptionFreezeNote()
                                }
                                "SUSPENDED" -> {
                                    mainLayoutBGColor = R.color.grey15
                                    binding?.tvEndsOnText?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_calendar_dates, 0, 0, 0)
                                    showSubscriptionFreezeNote()
                                }
                                "REVOKED" -> {
                                    mainLayoutBGColor = R.color.grey15
                                    binding?.tvEndsOnText?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_calendar_dates, 0, 0, 0)
                                    showSubscriptionFreezeNote()
                                }
                                "ACTIVE" -> {
                                    // ACTIVE keeps the card white and reuses the activate button
                                    // as a manage button. It opens the pack link, or an empty link
                                    // when none is set.
                                    mainLayoutBGColor = R.color.white1
                                    binding?.tvEndsOnText?.setCompoundDrawablesRelativeWithIntrinsicBounds( R.drawable.ic_calendar_dates, 0, 0, 0)
                                    binding?.btnActivateNow?.apply {
                                        setTextColor(ContextCompat.getColor(mActivity, R.color.pigment_red))
                                        text = AppStrings.getInstance().getString(mActivity,"manage_text", R.string.manage)
                                        backgroundTintList = ColorStateList.valueOf(
                                            ContextCompat.getColor(mActivity, R.color.orange)
                                        )
                                        visibility = View.VISIBLE
                                        setOnClickListener {
                                            adobeBtnClickEvent("click_btn", text.toString())
                                            DeeplinkHandler.redirectToPage(
                                                mActivity,
                                                DeeplinkObject(
                                                    selectedPackData?.packListData?.link ?: "",
                                                    AppStrings.getInstance().getString(mActivity, "package_benefit_title", R.string.pkgb)
                                                )
                                            )
                                        }
                                    }
                                    showSubscriptionActive()
                                }
                                "INITIATE" -> {
                                    // INITIATE and INPROGRESS hide the end date and show the
                                    // initiate note on a greyed card.
                                    mainLayoutBGColor = R.color.grey15
                                    binding?.tvEndsOnText?.visibility = View.GONE
                                    showSubscriptionInitiate()
                                }
                                "SUSPEND" -> {
                                    mainLayoutBGColor = R.color.grey15
                                    binding?.tvEndsOnText?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_calendar_dates, 0, 0, 0)
                                    showSubscriptionFreezeNote() // calling same as freeze
                                }
                                "REVOKE" -> {
                                    mainLayoutBGColor = R.color.grey15
                                    binding?.tvEndsOnText?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_calendar_dates, 0, 0, 0)
                                    showSubscriptionFreezeNote() // calling same as freeze
                                }
                                "INPROGRESS" -> {
                                    mainLayoutBGColor = R.color.grey15
                                    binding?.tvEndsOnText?.visibility = View.GONE
                                    showSubscriptionInitiate()  // calling same as initiate
                                }
                            }
                        }
                    }
                    // Applied even when the status is blank, so those cards get the white default.
                    binding?.mainPackLayout?.setCardBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(mActivity, mainLayoutBGColor)))
                } else {
                    // Pack cards show the server-supplied expiry message in place of a formatted
                    // end date.
                    SpannableUtils().setBoldTextSpanStyle(mContext, binding?.tvEndsOnText, listData.packListData.expMsg, "",
                        R.color.gray_898989)
                }

                // Roaming cards use grey instead of green for the active ribbon and the stroke.
                val bgRandomColor = if (isRoaming) R.color.gray9 else R.color.green
                // The active ribbon takes the first ribbon slot; setPackDetails checks that slot
                // to decide where the out-of-quota ribbon goes.
                if (listData.packListData.isActivePack) {
                    binding?.tvPackRibbonOne?.apply {
                        background = userActivePacksFragment?.getRoundedDrawable(16f, 0f, 12f, 0f,
                            bgRandomColor)
                        text = mContext.resources.getString(R.string.ap)
                        setTextColor(ContextCompat.getColor(mContext, R.color.white1))
                        visibility = View.VISIBLE
                    }
                    setCardBackground(ContextCompat.getColor(mContext, bgRandomColor))
                }
                //-- init progress color
                try {
                    // Example: an end date 5 days away gives expInDays 5, which is within 7, so
                    // progress turns red and credit orange; 8 days keeps the green defaults. A
                    // parse failure is logged and leaves the expiry fields unchanged.
                    if (listData.packListData.endDate.isNotEmpty()) {
                        val date = DateUtils().formatDate(listData.packListData.endDate,
                            DateUtils.DATE_FORMAT_29,
                            DateUtils.DATE_FORMAT_24)
                        // formatDate may return null, and then no day count is taken.
                        expInDays = if (date != null) DateUtils().getPackValidDaysCount(date, "00:00") else null
                        if (expInDays != null && expInDays!! <= 7) {
                            isInExpiryZone = true
                            progressColor = R.color.pigment_red
                            creditProgressColor = R.color.orange4
                        }
                    }
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }

                val quotaQuotas = ArrayList<Quota>()
                val voiceQuotas = ArrayList<Quota>()
                val smsQuotas = ArrayList<Quota>()
                val creditQuotas = ArrayList<Quota>()
                // Quotas are sorted into buckets by benefit type, compared in upper case. CREDIT
                // and RUPIAH share the credit row, and unknown types go into no row, though their
                // fair-usage flag is still checked.
                for (quota in listData.packListData.quotas) {
                    when (quota.benefitType.uppercase()) {
                        "DATA" -> {
                            quotaQuotas.add(quota)
                        }
                        "VOICE" -> {
                            voiceQuotas.add(quota)
                        }
                        "CREDIT","RUPIAH" -> {
                            creditQuotas.add(quota)
                        }
                        "SMS" -> {
                            smsQuotas.add(quota)
                        }
                    }
                    // Every fair-usage quota rewrites the same bar, so with several, the last one
                    // processed is shown. The title falls back to the localized policy name when
                    // the quota has no name.
                    if (quota.isfup) {
                        var fupName: String? = AppStrings.getInstance().getString(mActivity, "user_active_fup", R.string.fair_usage_policy)
                        if (quota.name.isNotEmpty()) fupName=quota.name
                        binding?.tvFupTitle?.text = fupName
                        binding?.rlFup?.visibility = View.VISIBLE
                        // The bar is display-only and disabled for touch.
                        binding?.fupSeekBar?.isEnabled = false
                        binding?.tvMinValue?.text = AppUtils.convertBytesToReadableFormats(0, quota.quotaUnit)
                        binding?.tvMaxValue?.text = AppUtils.convertBytesToReadableFormats(quota.initialQuota, quota.quotaUnit)
                        setProgressTrackColor()
                        // Progress is the used amount: an initial 1000 with 400 remaining gives
                        // 600, and maxValue is the initial quota as an Int.
                        if (quota.remainingQuota == 0L)
                            setFupValue(quota.initialQuota, quota.initialQuota.toInt(), quota.quotaUnit)
                        else
                            setFupValue(quota.initialQuota - quota.remainingQuota,quota.initialQuota.toInt(), quota.quotaUnit)
                    }
                }

                if (quotaQuotas.isNotEmpty())
                    // Fair-usage data quotas already appear on the bar, so they are removed from
                    // the data row totals and from the details list.
                    quotaQuotas.removeIf { it.isfup }

                // Each remaining data quota becomes one details row, showing remaining over
                // initial and the day difference to its expiry date parsed with DATE_FORMAT_1.
                quotaQuotas.forEach { quota ->
                    setMoreDetails(quota.description,
                        AppUtils.convertBytesToReadableFormats(quota.remainingQuota, quota.quotaUnit)+"/"+AppUtils.convertBytesToReadableFormats(quota.initialQuota, quota.quotaUnit),
                        DateUtils().getDaysDifference(quota.expiryDate.toString(),
                            DateUtils.DATE_FORMAT_1).toString() + " " + AppStrings.getInstance().getString(mContext,"days", R.string.days), quota.isActiveQuota
                    )
                }
                // Voice quotas go into a two-column grid; with exactly three, the third spans both
                // columns.
                binding?.rvCall?.layoutManager = getGridLayoutManager(voiceQuotas.size)
                // The adapter receives the progress color as it stands now, which is already red
                // in the expiry zone.
                binding?.rvCall?.adapter = PackDetailsRVAdapter(mContext).apply {
                    setIcon(R.drawable.ic_call_outcoming)
                    setProgressColor(this@UserActivePackListItemV2.progressColor)
                    setIsRoaming(this@UserActivePackListItemV2.isRoaming)
                    setMItems(voiceQuotas)
                    notifyDataSetChanged()
                }
                // Each row stays at its layout visibility when its bucket is empty and is only
                // made visible here.
                if (quotaQuotas.isNotEmpty()) {
                    binding?.llPackQuota?.root?.visibility = View.VISIBLE
                    // The data row passes the key "quota" with a string resource, so
                    // setPackDetails localizes it and turns on the more-details toggle for this
                    // row only.
                    setPackDetails(quotaQuotas, progressColor, binding!!.llPackQuota,
                        R.drawable.ic_gray_globe, "quota", R.string.quota, quotaPack)
                }
                if (smsQuotas.isNotEmpty()) {
                    binding?.llSms?.root?.visibility = View.VISIBLE
                    // SMS and credit rows pass -1 as the resource, so the first quota's
                    // description is shown as it is.
                    setPackDetails(smsQuotas, progressColor, binding!!.llSms,
                        R.drawable.ic_comment_text, smsQuotas[0].description, -1, smsPack)
                }
                if (creditQuotas.isNotEmpty()) {
                    binding?.llCredit?.root?.visibility = View.VISIBLE
                    setPackDetails(creditQuotas, creditProgressColor, binding!!.llCredit,
                        R.drawable.ic_credit_plus, creditQuotas[0].description, -1, creditPack)
                }
                // Expiry styling applies only to pack lists: a red stroke, a days-left badge and a
                // message worded for one day, for today, or for n days.
                if (isInExpiryZone && !isSubscriptionList) {
                    setCardBackground(ContextCompat.getColor(mContext, R.color.red1))
                    val daysText: String = resources.getString(R.string.tag_days_left,
                        expInDays?.toString() ?: "")
                    binding?.tvDaysLeft?.text = AppStrings.getInstance().getString( mContext, "days_left", R.string.days_left, expInDays?.toString()?:"")
                    if (isSubscriptionList) {
                        binding?.tvExpiringMsg?.text= ""
                        binding?.clExpiringMsg?.visibility = View.GONE
                    } else if (expInDays != null) {
                        // A count of 1 or 0 gets its own wording; other counts use the n-days text
                        // with the number filled in.
                        if (expInDays == 1) {
                            val dayText = mContext.resources.getString(R.string.tag_one_day_left)
                            binding?.tvExpiringMsg?.text = AppStrings.getInstance().getString( mContext, "oh_no_package_is_expiring_in_1_day", R.string.oh_no_package_is_expiring_in_1_day, expInDays.toString())
                            binding?.tvDaysLeft?.text= AppStrings.getInstance().getString(mContext, "one_day_left", R.string.one_day_left)
                        } else if (expInDays==0) {
                            val dayLeft = mActivity.resources.getString(R.string.today)
                            binding?.tvExpiringMsg?.text= AppStrings.getInstance().getString(mContext, "oh_no_package_is_expiring_today", R.string.oh_no_package_is_expiring_today)
                            binding?.tvDaysLeft?.text= AppStrings.getInstance().getString(mContext, "today", R.string.today)
                        } else {
                            binding?.tvExpiringMsg?.text = AppStrings.getInstance().getString(mContext, "oh_no_package_is_expiring_in_days", R.string.oh_no_package_is_expiring_in_days, expInDays.toString())
                        }
                        binding?.clExpiringMsg?.visibility = View.VISIBLE
                        // Roaming cards tint the banner grey; other cards get the expiry
                        // background drawable.
                        if (isRoaming)
                            binding?.clExpiringMsg?.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(mActivity, R.color.grey13))
                        else
                            binding?.clExpiringMsg?.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_expiry_pack)
                    }
                    binding?.tvDaysLeft?.visibility = View.VISIBLE
                } else {
                    //-- progress color
                    progressColor = R.color.green
                    creditProgressColor = R.color.green
                    binding?.tvDaysLeft?.visibility = View.GONE
                    binding?.clExpiringMsg?.visibility = View.GONE
                }
                // A child member of a shared pack gets no menu at this point.
                val packData = mDashboardData?.packData
                if (packData != null && packData.isChild)
                    binding?.ivMenu?.visibility = View.GONE
                if (this.isPlatinum) {
                    initPlatinum(binding!!)
                }
            }
        }
        // This color pass runs for both card variants after binding, so the flags set above decide
        // every text and icon color.
        binding?.apply {
            listOf(tvPackNameText, tvFupTitle, tvMinValue, tvMaxValue, tvTitle, tvDesc).handleRoamingActiveInActiveTextColor(blackColor)
            listOf(tvPackRibbonOne, tvPackRibbonTwo, tvDaysLeft, tvExpiringMsg).handleRoamingActiveInActiveTextColor(whiteColor)
            tvDaysLeft.handleRoamingRoamingBg(R.color.pigment_red)
            listOf(tvEndsOnText, tvPackRibbonTwo).handleRoamingActiveInActiveEndDateTextColor(gray4Color)
            // Change the color of the drawable
            val unwrappedDrawable = tvEndsOnText.compoundDrawablesRelative[0]
            val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable!!)
            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(mActivity,
                    if (isSubscriptionList)
                        if (isSubscriptionStatus != null) setSubscriptionEndDateIconNLabelColor() else R.color.black_484848
                    else if (isRoaming) grayColor else R.color.black_484848))
            tvEndsOnText.setCompoundDrawablesRelativeWithIntrinsicBounds(wrappedDrawable, null, null, null)
            // A pending subscription of the two special types with no link gets a grey, disabled
            // menu.
            val isGoogleAdobePackStatusPending = isAdobeORGoogleProduct() && isSubscriptionStatus.equals("PENDING", true) &&
                    (selectedPackData?.packListData?.link.isNullOrEmpty())
            // Hidden for frozen, revoked, suspended, initiating and in-progress statuses, and for
            // PENDING without a bonusLink; any other status, including the empty one of pack
            // cards, makes the menu visible.
            val isGoogleAdobePackStatusInvisibleMenu = when (isSubscriptionStatus?.uppercase()) {
                "FREEZE", "REVOKED", "REVOKE", "SUSPENDED", "SUSPEND", "INITIATE", "INPROGRESS" -> {
                    true
                }
                "PENDING" -> {
                    selectedPackData?.packListData?.bonusLink.isNullOrBlank()
                }
                else ->
                    false
            }
            val ivMenuColor = if (isRoaming || isGoogleAdobePackStatusPending) grayColor else blackColor
            ivMenu.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(mActivity, ivMenuColor))
            if (isGoogleAdobePackStatusPending) ivMenu.apply { isClickable = false; isEnabled = false }
            ivMenu.visibility = if (isGoogleAdobePackStatusInvisibleMenu) View.GONE else View.VISIBLE
        }
    }

    /**
     * The uppercased status of the first quota on subscription cards. It is empty on pack cards
     * and null when the first quota is missing or has no status; the color helpers treat null as
     * no status.
     */
    private var isSubscriptionStatus: String? = null

    /**
     * Starts a shimmer only for a non-blank URL, then hands the URL to AppImageUtils. The callback
     * stops the shimmer and picks visibility: a failed load hides the image only when aShowShimmer
     * is true, otherwise the image view stays visible.
     */
    private fun loadImageView(aImageView: AppCompatImageView, aShimmerView: ShimmerFrameLayout,
                              aImageUrl: String, aShowShimmer: Boolean = false) {
        if (aImageUrl.trim().isNotEmpty()) {
            aShimmerView.startShimmer()
            aShimmerView.visibility = View.VISIBLE
        }
        val onResult =
            fun(isSuccess: Boolean) {
                aShimmerView.stopShimmer()
                when {
                    isSuccess -> {
                        aImageView.visibility = View.VISIBLE
                        aShimmerView.visibility = View.GONE
                    }
                    aShowShimmer -> {
                        aImageView.visibility = View.GONE
                        aShimmerView.visibility = View.GONE
                    }
                    else -> {
                        aImageView.visibility = View.VISIBLE
                        aShimmerView.visibility = View.GONE
                    }
                }
            }
        AppImageUtils().loadImageResource(mActivity, aImageView, aImageUrl, object : AppImageUtils.ImageLoadCallback {
            override fun onSuccess() = onResult(true)
            override fun onFailure() = onResult(false)
        })
    }

    /**
     * Fills the note row from a SubscriptionItem: an optional tinted divider, a 24-unit icon
     * loaded from the item or the default warning icon, background and text colors parsed from
     * strings, and a clickable link inside the description.
     */
    private fun setNotesDetails(
        imNoteIcon: AppCompatImageView, sfNoteIcon: ShimmerFrameLayout,
        clActiveNote: ConstraintLayout, tvNoteClTitle: CustomTextView,
        aSubscriptionData: SubscriptionItem, dividerView: Pair<View, Int>? = null,
        ivMenu: AppCompatImageView
    ) {
        val imageDimension = mJavaUtils.getSizeByViewport(24, mActivity)
        dividerView?.let {
            it.first.visibility = View.VISIBLE
            it.first.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext,
                it.second))
        }
        imNoteIcon.layoutParams.apply { width = imageDimension; height = imageDimension }
        if (aSubscriptionData.icon.isNullOrEmpty()) {
            imNoteIcon.setImageResource(com.selvifen.controls.R.drawable.ic_toast_warning)
        } else
            loadImageView(imNoteIcon, sfNoteIcon, aSubscriptionData.icon ?: "", false)

        clActiveNote.apply {
            val bgColor = aSubscriptionData.backgroundColor ?: mContext.resources.getString(R.string.yellow)
            // Color.parseColor throws for text it cannot parse, so both the item's color and the
            // string-resource fallback must be valid color strings.
            this.backgroundTintList = ColorStateList.valueOf(Color.parseColor(bgColor))
            visibility = View.VISIBLE
        }
        // This runs from an asynchronous callback, possibly after the color pass, and shows the
        // menu whatever that pass decided.
        ivMenu.visibility = View.VISIBLE

        tvNoteClTitle.setTextColor(Color.parseColor(aSubscriptionData.descColor ?: "#FFD700"))
        val noted = object : ClickableSpan() {
            override fun onClick(widget: View) {
                userActivePacksFragment?.logEvent(mState, "click_btn",
                    aLabel = aSubscriptionData.linkText ?: "",
                    aOrder = 1,
                    aSubCategory = listData?.packListData?.serviceDescription ?: "",
                    aAny = userActivePacksFragment?.getRoamingEventParam())
                val url = aSubscriptionData.url ?: ""
                when {
                    // URLs that contain http, call or sms, in any case, go through the deeplink
                    // handler. Anything else opens the SMS app with the short code, and does
                    // nothing when there is none.
                    url.contains("http", true) || url.contains("call", true) || url.contains("sms", true) -> {
                        DeeplinkHandler.redirectToPage(mActivity, DeeplinkObject(aSubscriptionData.url?:"", aSubscriptionData.linkText?:""))
                    }
                    else -> {
                        if (aSubscriptionData.shortCode.isNullOrEmpty().not())
                            PackageUtils.openSMSApp(mContext, aSubscriptionData.shortCode ?: "")
                    }
                }
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Drops the default underline from the link text.
                ds.isUnderlineText = false
            }
        }
        val description = aSubscriptionData.description
        // A blank description leaves the title text as it was, and the span is never attached.
        if (description != null && description.trim().isNotEmpty())
            SpannableUtils().setClickableString1(mActivity, description, tvNoteClTitle,
                arrayOf(aSubscriptionData.linkText ?: ""), arrayOf(noted), aSubscriptionData.linkTextColor ?: "#1F5A9E")
    }

    /**
     * Takes a color value, not a resource id. Roaming cards always get the grey stroke, whatever
     * is passed.
     */
    private fun setCardBackground(i: Int) {
        binding?.mainPackLayout?.strokeColor = if (isRoaming) ContextCompat.getColor(mContext,
            R.color.gray_C8C7C7) else i
    }

    /**
     * Two columns. For size 3, the item at position 2 spans both, so three items lay out as two
     * then one; other sizes fill one cell per item.
     */
    private fun getGridLayoutManager(size: Int): RecyclerView.LayoutManager {
        val gridLayoutManager = GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (size == 3 && position == 2) {
                    2
                } else {
                    1
                }
            }
        }
        return gridLayoutManager
    }

    @SuppressLint("ResourceAsColor")
    private fun setMoreDetails(tvKey: String, tvValue: String, tvValidForDays: String, isActiveQuota: Boolean) {
        // Inflated without a parent and added later to llMoreDetails.
        val tvItem = LayoutInflater.from(mContext).inflate( R.layout.row_pack_more_details_v1, null, false)
        val vTvActivePackTag: TextView = tvItem.findViewById(R.id.tvActivePackTag)
        val tvKey1: TextView = tvItem.findViewById(R.id.tvKey)
        val vTvValue: TextView = tvItem.findViewById(R.id.tvDataUsed)
        val vTvValidForDays: TextView = tvItem.findViewById(R.id.tvValidForDays)
        vTvActivePackTag.handleRoamingRoamingBg(R.color.green_EBF8F7)
        listOf(vTvActivePackTag).handleRoamingActiveInActiveTextColor(R.color.green)
        tvKey1.text = tvKey
        vTvValue.text = tvValue
        listOf(vTvValue).handleRoamingActiveInActiveTextColor(blackColor)
        vTvValidForDays.text = tvValidForDays
        // An active quota shows its tag next to a width-capped key; otherwise the tag is hidden
        // and the key wraps its content.
        if (isActiveQuota) {
            tvKey1.maxWidth = mJavaUtils.getSizeByViewport(
                80,
                mContext
            )
            vTvActivePackTag.visibility = View.VISIBLE
        } else {
            vTvActivePackTag.visibility = View.GONE
            tvKey1.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding?.llMoreDetails?.addView(tvItem)
    }

    @SuppressLint("ResourceAsColor", "SetTextI18n")
    private fun setPackDetails(
        list: ArrayList<Quota>,
        progressBarColor: Int,
        rowItemBinding: RowPackageCardLayoutBinding,
        mIcon: Int,
        quotaName: String,
        quotaResourceName: Int,
        packType: Int,
    ) {
        // Sums remaining and initial values over the quotas and fills one row: label, icon, texts
        // by pack type, progress bar and the more-details toggle. Any exception is logged and
        // leaves the row partly filled.
        try {
            var selectedProgressBarColor = quotaName
            var initialValue = 0L
            var quotaUnit = ""
            var toTalRemainingQuota = 0L
            val colorPos = if (isRoaming) grayColor else progressBarColor
            listOf(rowItemBinding.tvQuotaName, rowItemBinding.tvRemainingValue).handleRoamingActiveInActiveTextColor(blackColor)
            listOf(rowItemBinding.tvMoreDetails).handleRoamingActiveInActiveTextColor(redColor)
            listOf(rowItemBinding.ivArrow).handleRoamingActiveInActiveIconColor(redColor)
            // Rows with a resource on a platinum pack with members show the shared-quota text with
            // [MEMBERS] replaced by the member count. Platinum child accounts get the plain shared
            // text, other resource rows a localized lookup by key, and rows with -1 the raw name.
            rowItemBinding.tvQuotaName.text = when  {
                quotaResourceName!=-1 && isPlatinum && listData?.packListData?.members?.isNotEmpty()==true -> AppStrings.getInstance().getString(mActivity, quotaName, R.string.shared_quota_for).replace("[MEMBERS]", listData?.packListData?.members?.size.toString(), false)
                quotaResourceName!=-1 && isPlatinum && mDashboardData?.packData?.isChild==true -> AppStrings.getInstance().getString(mActivity,"shared_quota", R.string.shared_quota)
                quotaResourceName!=-1 -> AppStrings.getInstance().getString(mActivity, selectedProgressBarColor, quotaResourceName)
                else -> selectedProgressBarColor
            }
            rowItemBinding.tvQuotaName.setCompoundDrawablesWithIntrinsicBounds(
                mIcon,
                0,
                0,
                0)
            // The row shows every total in the last quota's unit.
            for (quota in list) {
                toTalRemainingQuota += quota.remainingQuota
                initialValue += quota.initialQuota
                quotaUnit = quota.quotaUnit
            }
            when (packType) {
                quotaPack -> {
                    // A data row with nothing left gets the out-of-quota ribbon in slot two when
                    // the active ribbon holds slot one, otherwise in slot one, plus a grey stroke.
                    if (toTalRemainingQuota==0L) {
                        if (binding?.tvPackRibbonOne?.visibility == View.VISIBLE) {
                            binding?.tvPackRibbonTwo?.background = null
                            binding?.tvPackRibbonTwo?.apply {
                                background = userActivePacksFragment?.getRoundedDrawable(0f, 0f, 12f, 0f,
                                    R.color.gray9)
                                text = mContext.resources.getString(R.string.qro)
                                setTextColor(ContextCompat.getColor(mContext, R.color.gray_aa))
                                visibility = View.VISIBLE
                            }
                        } else {
                            binding?.tvPackRibbonOne?.background = null
                            binding?.tvPackRibbonOne?.apply {
                                background = userActivePacksFragment?.getRoundedDrawable(16f, 0f, 12f, 0f,
                                    R.color.gray9)
                                text = mContext.resources.getString(R.string.qro)
                                setTextColor(ContextCompat.getColor(mContext, R.color.gray_aa))
                                visibility = View.VISIBLE
                            }
                        }
                        setCardBackground(ContextCompat.getColor(mContext, R.color.gray_C8C7C7))
                    }
                    rowItemBinding.tvInitialValue.text = mContext.resources.getString(R.string.quota_value,
                        AppUtils.convertBytesToReadableFormat(initialValue, quotaUnit)
                    )
                    rowItemBinding.tvRemainingValue.text = AppUtils.convertBytesToReadableFormat(toTalRemainingQuota, quotaUnit)
                }
                smsPack -> {
                    // SMS counts are shown as plain numbers and credit amounts through
                    // fetchFormatter, with the initial value prefixed by a slash.
                    rowItemBinding.tvInitialValue.text = mContext.resources.getString(R.string.two_replacements, "/", initialValue.toString())
                    rowItemBinding.tvRemainingValue.text = mContext.resources.getString(R.string.two_replacements, "", toTalRemainingQuota.toString())
                }
                creditPack -> {
                    rowItemBinding.tvInitialValue.text = mContext.resources.getString(R.string.two_replacements, "/", AppUtils.fetchFormatter(initialValue.toString()))
                    rowItemBinding.tvRemainingValue.text = mContext.resources.getString(R.string.two_replacements, "", AppUtils.fetchFormatter(toTalRemainingQuota.toString()))
                }
            }
            // Both values are divided alike only when too large for the bar
            val divisor = maxOf(initialValue, toTalRemainingQuota) / Int.MAX_VALUE + 1
            // Example: an initial 5,000,000,000 and a remaining 1,000,000,000 give a divisor of
            // 5,000,000,000 / 2,147,483,647 + 1 = 3, so max is 1,666,666,666 and progress
            // 333,333,333. Any pair within Int range gives a divisor of 1.
            rowItemBinding.pbProgress.max = (initialValue / divisor).toInt()
            rowItemBinding.pbProgress.progress = (toTalRemainingQuota / divisor).toInt()
             rowItemBinding.pbProgress.setIndicatorColor(ContextCompat.getColor(mContext, colorPos))
            // An initial total of zero leaves the bar at its layout visibility.
            if (initialValue > 0) rowItemBinding.pbProgress.visibility = View.VISIBLE
            // Only the data row, whose key is "quota", offers the details toggle.
            if (list.size > 0 && quotaName.equals("quota", ignoreCase = true)) {
                rowItemBinding.tvMoreDetails.visibility = View.VISIBLE
                rowItemBinding.ivArrow.visibility = View.VISIBLE
            } else {
                rowItemBinding.tvMoreDetails.visibility = View.GONE
                rowItemBinding.ivArrow.visibility = View.GONE
            }
            binding?.ivMenu?.isClickable = true
            // Roaming cards show details expanded and lock the toggle and the menu; isHideMore
            // records the open state.
            if (isRoaming) {
                rowItemBinding.ivArrow.apply { animate().rotation(0.0f).start() }
                binding?.llMoreDetails?.apply {
                    visibility = View.VISIBLE; binding!!.ivMenu.isClickable = false
                }
                rowItemBinding.tvMoreDetails.apply {
                    isClickable = false
                    isEnabled = false
                    text = mContext.resources?.getString(R.string.hidedetails) ?: ""
                }
                isHideMore = true
            }
            // Opening one card first asks the parent to collapse every card, so other non-roaming
            // cards close; tapping an open list only collapses. The height handed to
            // calculateHeight is 32 when opening and 0 when closing.
            rowItemBinding.tvMoreDetails.setOnClickListener {
                var height = 0
                if (binding?.llMoreDetails?.visibility == View.VISIBLE) {
                    userActivePacksFragment?.hideDetailsAcrossAllViews()
                } else {
                    userActivePacksFragment?.hideDetailsAcrossAllViews()
                    userActivePacksFragment?.logEventForShowDetails("click_btn", "Show details", "package detail")
                    rowItemBinding.ivArrow.apply {  animate().rotation(-180.0f).start() }
                    binding?.llMoreDetails?.visibility = View.VISIBLE
                    rowItemBinding.tvMoreDetails.text = mContext.resources?.getString(R.string.hidedetails) ?: ""
                    isHideMore = true
                    height = 32
                }
                userActivePacksFragment?.calculateHeight(requireView(), height)
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Parent accounts list the members other than the parent in a two-column grid and see the
     * access note; a due-date smart alert also turns on the bill payment banner. Child accounts
     * hide the menu and see a note naming the parent number. All other accounts hide both
     * sections.
     */
    private fun initPlatinum(binding: UserAcivePackListItemV2Binding) {
        var isParent = false
        var isChild = false
        if (mDashboardData?.packData?.isParent == true) isParent = true
        if (mDashboardData?.packData?.isChild == true) isChild = true
        if (isParent) {
            // Members equal to parentId are left out, and an empty result hides the additional
            // numbers section.
            val additionalNumbers = listData?.packListData?.members?.filter {
                it != mDashboardData?.packData?.parentId
            } as ArrayList<String>
            if (additionalNumbers.size>0) {
                binding.apply {
                    clAdditionalNumbers.visibility = View.VISIBLE
                    rvAdditionalNumbers.layoutManager = GridLayoutManager(mContext, 2)
                    additionalNumbersAdapter = AdditionalNumbersAdapter(mContext).apply { setItems(additionalNumbers) }
                    rvAdditionalNumbers.adapter = additionalNumbersAdapter
                }
            } else {
                binding.clAdditionalNumbers.visibility = View.GONE
            }
            binding.apply {
                tvNoteClTitle.visibility = View.GONE
                clNote.visibility = View.VISIBLE
                tvNoteDesc.text = AppStrings.getInstance().getString(mContext, "PLATINUM_FAMILY_CHILD_INACCESS_DESC", R.string.platfam_child_inaccess_desc)
            }
            if (mDashboardData?.smartAlerts.isNullOrEmpty()) return
            var dayUrgent = false
            // dayUrgent becomes true when any alert's rule equals POSTPAID_DUEDATE, ignoring case;
            // return@forEach only ends the current iteration.
            mDashboardData?.smartAlerts?.forEach {
                if (it.rule.equals("POSTPAID_DUEDATE", true)) {
                    dayUrgent = true
                    return@forEach
                }
            }
            if (dayUrgent) makeBillPayment(binding)
        } else if (isChild) {
            binding.ivMenu.visibility = View.GONE

            binding.clNote.visibility = View.VISIBLE

            val parentMsisdn = mDashboardData?.packData?.parentId?: ""
            // The parent number with a zero prefix replaces [MSISDN] in the title and is then
            // highlighted in pinkish red.
            val parentMsisdnWithZeroPrefix = Utils.getMsisdnWithZeroPrefix(parentMsisdn)
            val title = AppStrings.getInstance().getString(mContext, "PLATINUM_FAMILY_CHILD_INACCESS_TITLE", R.string.platfam_child_inaccess_title).replace("[MSISDN]", parentMsisdnWithZeroPrefix, false)
            SpannableUtils().setOoredoHeavyTextSpanStyle(mContext, binding.tvNoteClTitle, title, parentMsisdnWithZeroPrefix, R.color.pinkish_red)

            binding.tvNoteDesc.text = AppStrings.getInstance().getString(mContext, "PLATINUM_FAMILY_CHILD_INACCESS_DESC", R.string.platfam_child_inaccess_desc)

        } else {
            binding.clAdditionalNumbers.visibility = View.GONE
            binding.clNote.visibility = View.GONE
        }
    }

    /**
     * Read-only view of listData, used by the subscription helpers and their callbacks.
     */
    val selectedPackData: ListDataClass?
        get() = listData

    /**
     * Builds the fair-usage track as a rounded left-to-right gradient over the four colors,
     * screen-wide and 4 units tall, inset 12 units above and below. splitTrack false lets the
     * track run unbroken under the thumb.
     */
    private fun setProgressTrackColor() {
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            colorIntArray,
        )
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = 10f
        val mInsetValue = mJavaUtils.getSizeByViewport(12, mContext)
        drawable.setSize(
            Utils().getScreenWidth(mActivity),
            mJavaUtils.getSizeByViewport(4, mContext)
        )
        val inset = InsetDrawable(drawable, 0, mInsetValue, 0, mInsetValue)

        binding?.fupSeekBar?.progressDrawable = inset
        binding?.fupSeekBar?.splitTrack = false
        binding?.fupSeekBar?.isEnabled = false
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setFupValue(
        progress: Long, maxValue: Int, unit: String
    ) {
        // A fresh thumb is built first because getThumb measures it; halfWidth is then half its
        // measured width in pixels.
        this.thumbView =
            LayoutInflater.from(mContext).inflate( R.layout.layout_seekbar_thumb, null, false)
        binding?.fupSeekBar?.thumb = getThumb(progress, maxValue, unit)
        this.thumbView?.let {
            val halfWidth = it.measuredWidth / 2
            // percentage is the used share of maxValue, rounded down, and 0 when either value is
            // not positive; x is one hundredth of maxValue.
            val percentage: Int = if (progress > 0 && maxValue > 0)
                ((progress * 100) / maxValue).toInt() else 0
            val x: Int = if (maxValue > 0) maxValue / 100 else 0
            val diff = (maxValue.toLong() - progress).toInt()
            // The bar's max is maxValue, or 100 when maxValue is zero.
            if (maxValue==0) binding?.fupSeekBar?.max = 100; else binding?.fupSeekBar?.max = maxValue
            // Near the start, when percentage is at most halfWidth, progress is shifted forward.
            // For example, maxValue 1000, progress 100 and halfWidth 40 give percentage 10 and x
            // 10, so even progress becomes 100 + 400 / 4 - 20 + 1 = 181.
            if (percentage <= halfWidth) {
                if (x / 2 > 0)
                    if ((progress % 2).toInt() != 0)
                        binding?.fupSeekBar?.progress = (progress + (halfWidth * x) / 4).toInt() - ((x / 2) * 3)
                    else
                        binding?.fupSeekBar?.progress = (progress + (halfWidth * x) / 4).toInt() - (x * 2) + 1
                else
                    binding?.fupSeekBar?.progress = (progress + halfWidth / 4).toInt() - 3
            } else if (100 - percentage <= halfWidth && progress < maxValue){
                if (x / 2 > 0)
                    if ((progress % 2).toInt() != 0)
                        binding?.fupSeekBar?.progress = (progress - (halfWidth * x) / 4).toInt() + ((x / 2) * 3)
                    else
                        binding?.fupSeekBar?.progress = (progress - (halfWidth * x) / 4).toInt() + (x * 2) + 1
                else
                    binding?.fupSeekBar?.progress = (progress - (halfWidth / 4 + 3)).toInt()
            }else {
                //adjusting position
                if (progress.toInt()==maxValue) {
                    if (x / 2 > 0)
                        if ((progress % 2).toInt() != 0)
                            binding?.fupSeekBar?.progress = (progress - halfWidth / 2 * x / 2).toInt() + ((x / 2) * 3)
                        else
                            binding?.fupSeekBar?.progress = (progress - halfWidth / 2 * x / 2).toInt() + (x * 2) + 1
                    else
                        binding?.fupSeekBar?.progress = (progress - (halfWidth / 4 + 3)).toInt()
                } else binding?.fupSeekBar?.progress = progress.toInt()
            }
        }
    }

    /**
     * Fills the thumb view with the used amount and a color bucket by percentage, then measures,
     * lays out and draws it into an ARGB bitmap wrapped as a drawable. Example: 300 of 1000 is 30
     * percent, bucket 21..45, index 1. Percentages above 100 match no bucket and keep the layout's
     * own colors.
     */
    private fun getThumb(progress: Long, maxValue: Int, unit: String): Drawable {
        thumbView?.let {
            val txt = it.findViewById<TextView>(R.id.tvProgress)
            val bookmarkLayout = it.findViewById<LinearLayout>(R.id.llThumbBackground)
            txt.text = AppUtils.convertBytesToReadableFormat(progress, unit)
            val percentage: Int = if (progress > 0 && maxValue > 0)
                ((progress * 100) / maxValue).toInt() else 0
            when (percentage) {
                in 0..20 -> {
                    txt.setTextColor(colorIntArray[0])
                    bookmarkLayout.background = drawableArray[0]
                }
                in 21..45 -> {
                    txt.setTextColor(colorIntArray[1])
                    bookmarkLayout.background = drawableArray[1]
                }
                in 46..70 -> {
                    txt.setTextColor(colorIntArray[2])
                    bookmarkLayout.background = drawableArray[2]
                }
                in 71..100 -> {
                    txt.setTextColor(colorIntArray[3])
                    bookmarkLayout.background = drawableArray[3]
                }
            }
            //Create bitmap
            it.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val bitmap = Bitmap.createBitmap(it.measuredWidth, it.measuredHeight, Bitmap.Config.ARGB_8888)
            //Create canvas
            val canvas = Canvas(bitmap)
            it.layout(0, 0, it.measuredWidth, it.measuredHeight)
            it.draw(canvas)
            return BitmapDrawable(resources, bitmap)
        }
        return BitmapDrawable(resources, Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888))
    }

    override fun onResume() {
        super.onResume()
        if (isHideMore) {
            binding?.llMoreDetails?.visibility
        }

    }

    /**
     * Subscription cards take the status color when a status is set, otherwise the given color;
     * pack cards turn grey when roaming.
     */
    private fun List<TextView>.handleRoamingActiveInActiveTextColor(activeColor: Int) {
        var color = activeColor
        if (isSubscriptionList) {
            if (isSubscriptionStatus != null) color = setSubscriptionPackageLabelColor()
        } else if (isRoaming) {
            color = grayColor
        }
        for (view in this) {
            view.setTextColor(
                ContextCompat.getColor(mContext,
                    color))
        }
    }

    /**
     * Same rule as the label helper, but with the end-date color chosen for the status.
     */
    private fun List<TextView>.handleRoamingActiveInActiveEndDateTextColor(activeColor: Int) {
        var color = activeColor
        if (isSubscriptionList) {
            if (isSubscriptionStatus != null) color = setSubscriptionEndDateIconNLabelColor()
        } else if (isRoaming) {
            color = grayColor
        }
        for (view in this) {
            view.setTextColor(
                ContextCompat.getColor(mContext,
                    color))
        }
    }

    /**
     * Only roaming matters for icons, whatever the list type.
     */
    private fun List<ImageView>.handleRoamingActiveInActiveIconColor(activeColor: Int) {
        val color = if (isRoaming) grayColor else activeColor
        for (view in this) {
            view.setColorFilter(
                ContextCompat.getColor(mContext,
                    color))
        }
    }

    /**
     * Tints the background light grey on roaming cards, otherwise with the given color.
     */
    private fun View.handleRoamingRoamingBg(activeColor: Int) {

        val color = if (isRoaming) R.color.light_grey else activeColor

        this.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext,
            color))
    }

    /**
     * Called across cards to collapse details. Cards whose inactive overlay is visible stay
     * expanded; the others hide the list and reset the data row's label and arrow.
     */
    fun hideDetails() {
        if (binding?.viewInActive?.visibility == View.GONE) {
            binding?.llMoreDetails?.visibility = View.GONE
            binding?.llPackQuota?.tvMoreDetails?.text = mContext.resources?.getString(R.string.more_details) ?: ""
            binding?.llPackQuota?.ivArrow?.apply { animate().rotation(0.0f).start() }
        }
    }

    /**
     * Reuses the expiring banner for the bill payment title and description, rounds the whole
     * card, sets a red stroke and a white rounded inner card, then shows the banner.
     */
    private fun makeBillPayment(binding: UserAcivePackListItemV2Binding) {
        binding.apply {
            clExpiringMsg.apply {
                tvExpiringMsg.text =
                    AppStrings.getInstance()
                        .getString(mContext, "PLATINUM_FAMILY_MAKE_BILL_PAYMENT_TITLE",
                            R.string.platfam_makebill_payment)
                tvExpiringDesc.apply {
                    text = AppStrings.getInstance()
                        .getString(mContext, "PLATINUM_FAMILY_MAKE_BILL_PAYMENT_DESC",
                            R.string.platfam_makebill_payment_desc)
                    visibility = View.VISIBLE
                }
            }
            mainPackLayout.background =
                ContextCompat.getDrawable(mActivity, R.drawable.bg_expiry_pack_all_round)
            setCardBackground(ContextCompat.getColor(mContext, R.color.red1))
            clPackCard.apply { setInnerCardRadius(this) }
            clExpiringMsg.visibility = View.VISIBLE
        }
    }

    private fun setInnerCardRadius(view: ViewGroup) {
        view.background = userActivePacksFragment?.getRoundedDrawable(16f, 16f, 16f, 16f,
            R.color.white)
    }

    /**
     * Must be called before the view is created to affect platinum handling and menu hiding.
     */
    fun dashboardData(aDashboardData: DashboardData) {
        this.mDashboardData = aDashboardData
    }

    /**
     * Set in onViewCreated only when the parent fragment is a UserActivePacksFragmentV2.
     */
    private var userActivePacksFragment: UserActivePacksFragmentV2? = null

    companion object {
        /**
         * listData is stored in a field and, as JSON, in the arguments, so a fragment the system
         * restores gets it back in onCreate.
         */
        @JvmStatic
        fun newInstance(listDataObj: ListDataClass): UserActivePackListItemV2 =
            UserActivePackListItemV2().apply {
                this.listData = listDataObj
                arguments = Bundle().apply { putString("listData", Gson().toJson(listDataObj)) }
            }
    }

    /**
     * Grey for FREEZE, REVOKE, REVOKED, SUSPEND and SUSPENDED in any case, and for PENDING without
     * a link. PENDING with a link and all other statuses fall through to black.
     */
    private fun setSubscriptionPackageLabelColor(): Int {
        when {
            listOf(
                "FREEZE",
                "REVOKE",
                "REVOKED",
                "SUSPEND",
                "SUSPENDED"
            ).any { isSubscriptionStatus.equals(it, true) } -> {
                return grayColor
            }
            isSubscriptionStatus.equals("PENDING", true) -> {
                val link: String? = selectedPackData?.packListData?.link
                if (link.isNullOrEmpty()) return grayColor
            }
        }
        return blackColor
    }

    /**
     * Grey only for PENDING without a link; every other case gives black4DColor.
     */
    private fun setSubscriptionEndDateIconNLabelColor(): Int {
        when {
            isSubscriptionStatus.equals("PENDING", true) -> {
                return if (selectedPackData?.packListData?.link.isNullOrEmpty()) grayColor else black4DColor
            }
        }
        return black4DColor
    }

    /**
     * Captures the binding at call time. The result must be a SubscriptionItem and goes to the
     * benefit area with divider2 shown; an error hides the benefit area.
     */
    private fun showSubscriptionActive() {
        val currentBinding = binding ?: return
        mSharedViewModel.getSubscriptionActive(
            productPackType,
            object: IDataHandler {
                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                    if (isFragmentViewNotReady()) return
                    aResults?.let { bindActiveInitiateNFreezeUI(it as SubscriptionItem, currentBinding.divider2) }
                }
                override fun onDataError(aOnError: APIOnError) {
                    if (isFragmentViewNotReady()) return
                    currentBinding.flBenefit.visibility = View.GONE
                }
            })
    }

    /**
     * Same flow as showSubscriptionActive, but the benefit view is shown with divider1.
     */
    private fun showSubscriptionInitiate() {
        val currentBinding = binding ?: return
        mSharedViewModel.getSubscriptionInitiate(
            productPackType,
            object: IDataHandler {
                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                    if (isFragmentViewNotReady()) return
                    aResults?.let { bindActiveInitiateNFreezeUI(it as SubscriptionItem, currentBinding.divider1) }
                }
                override fun onDataError(aOnError: APIOnError) {
                    if (isFragmentViewNotReady()) return
                    currentBinding.flBenefit.visibility = View.GONE
                }
            })
    }

    /**
     * The result is shown as a note with divider2 tinted white1; errors are ignored.
     */
    private fun showSubscriptionPendingWithOutLink() {
        mSharedViewModel.showSubscriptionPendingWithOutLink(
            productPackType,
            object: IDataHandler {
                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                    if (isFragmentViewNotReady()) return
                    aResults?.let {
                        val subModel: SubscriptionItem = it as SubscriptionItem
                        // binding can be null here even while the fragment is added, and the let
                        // then skips the note.
                        binding?.let { _binding ->
                            setNotesDetails(_binding.imNoteIcon, _binding.sfNoteIcon, _binding.clActiveNote,
                                _binding.tvNoteClTitle, subModel,
                                Pair(_binding.divider2, R.color.white1),
                                _binding.ivMenu
                            )
                        }
                    }
                }
                override fun onDataError(aOnError: APIOnError) {
                }
            })
    }

    /**
     * The result goes to the benefit area without a divider; errors are ignored.
     */
    private fun showSubscriptionPendingWithLink() {
        mSharedViewModel.getSubscriptionPendingWithLink(
            productPackType,
            object: IDataHandler {
                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                    if (isFragmentViewNotReady()) return
                    aResults?.let {
                        val benefitData: SubscriptionItem = it as SubscriptionItem
                        if (binding != null) bindActiveInitiateNFreezeUI(benefitData)
                    }
                }
                override fun onDataError(aOnError: APIOnError) {
                }
            })
    }

    /**
     * All freeze-like statuses share this call; the result goes to the benefit area with divider1
     * shown.
     */
    private fun showSubscriptionFreezeNote() {
        mSharedViewModel.getSubscriptionFreeze(
            productPackType,
            object: IDataHandler {
                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                    if (isFragmentViewNotReady()) return
                    aResults?.let {
                        val subModel: SubscriptionItem = it as SubscriptionItem
                        binding?.let { _binding ->
                            bindActiveInitiateNFreezeUI(subModel, _binding.divider1) }
                    }
                }
                override fun onDataError(aOnError: APIOnError) {
                }
            })
    }

    /**
     * Empty when there is no pack or no type, which matches neither special type.
     */
    private val productPackType: String
        get() = selectedPackData?.packListData?.packageType ?: ""

    /**
     * Case-insensitive match of the package type against the two types that get per-status
     * subscription handling.
     */
    private fun isAdobeORGoogleProduct(): Boolean {
        return productPackType.equals("GOOGLE", true) ||
                productPackType.equals("ADOBE", true)
    }

    /**
     * Inflates a benefit view and appends it to flBenefit without clearing it first, so each call
     * adds another view. Colors are applied only when non-blank, the title and description hide
     * when blank, and the button hides when its title is blank.
     */
    private fun bindActiveInitiateNFreezeUI(
        benefitData: SubscriptionItem,
        aViewDivider: View? = null
    ) {
        if (isFragmentViewNotReady()) return
        val mViewBenefitBinding: ItemBenefitViewBinding = ItemBenefitViewBinding.inflate(layoutInflater)
        val imageDimension = mJavaUtils.getSizeByViewport(16, mActivity)
        mViewBenefitBinding.sfAdobeBenefitIcon.layoutParams.apply { width = imageDimension; height = imageDimension }
        mViewBenefitBinding.ivAdobeBenefitIcon.layoutParams.apply { width = imageDimension; height = imageDimension }
        if ((benefitData.bgColor?.trim()?.isNotEmpty() == true))
            mViewBenefitBinding.clBenefitInfo.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(benefitData.bgColor!!))
        val txtColor = benefitData.textColor?.trim()
        mViewBenefitBinding.tvAdobeBenefitTitle.apply {
            text = benefitData.title?.trim() ?: ""
            if (txtColor.isNullOrEmpty().not()) setTextColor(Color.parseColor(txtColor!!))
            visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        }
        mViewBenefitBinding.tvAdobeBenefitDescription.apply {
            text = benefitData.description?.trim() ?: ""
            if (txtColor.isNullOrEmpty().not()) setTextColor(Color.parseColor(txtColor!!))
            visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        }
        mViewBenefitBinding.sfAdobeBenefitIcon.apply {
            startShimmer()
            visibility = View.VISIBLE
        }
        if (benefitData.icon?.trim()?.isNotEmpty() == true) {
            mViewBenefitBinding.flAdobeIconContainer.visibility = View.VISIBLE
            loadImageView(mViewBenefitBinding.ivAdobeBenefitIcon, mViewBenefitBinding.sfAdobeBenefitIcon,
                benefitData.icon ?: "", false)
        }
        mViewBenefitBinding.clBenefitInfo.visibility = View.VISIBLE
        aViewDivider?.visibility = View.VISIBLE
        val btnText = benefitData.positiveButtonTitle ?: ""
        // Without a button URL, the deeplink receives BUY.
        val btnUrl = benefitData.positiveButtonUrl ?: "BUY"
        mViewBenefitBinding.btnActivate.apply {
            text = btnText
            setOnClickListener {
                adobeBtnClickEvent("click_btn_primary", btnText)
                DeeplinkHandler.redirectToPage(mActivity, DeeplinkObject(btnUrl, ""))
            }
            visibility = if(btnText.trim().isNotEmpty()) View.VISIBLE else View.GONE
        }
        binding?.flBenefit?.apply {
            visibility = View.VISIBLE
            this.addView(mViewBenefitBinding.root)
            // flBenefit's layout params must be margin params; margins of 16 units go on the left,
            // top and right.
            val layoutParam = layoutParams as ViewGroup.MarginLayoutParams
            layoutParam.setMargins(imageDimension, imageDimension,
                imageDimension, 0)
        }
    }

    /**
     * Logs through the parent with its roaming parameters, and subscription cards add the product
     * name and current status to that map. Nothing is logged when there is no parent.
     */
    private fun adobeBtnClickEvent(aEventName: String, aLabel: String) {
        val sfSelectedPack = selectedPackData?.packListData
        userActivePacksFragment?.logEvent( mState, aEventName,
            aLabel = aLabel, aOrder = 1,
            aAny = userActivePacksFragment?.getRoamingEventParam()?.apply {
                if (isSubscriptionList) {
                    this.put("Product", sfSelectedPack?.serviceDescription)
                    this.put("Status", isSubscriptionStatus)
                }
            })
    }

}

/*
 * Builds a welcome-rewards card from the template's metadata and the shared view model's rewards
 * data, then places it in the given container. bindData sorts the rewards by month number and
 * picks an active reward. It styles the card from the metadata and starts a countdown when one
 * applies. It then rewrites the texts according to the active reward's status and fills a month
 * grid. The tag stored on btnPositive is shared state: whichever step ran last decides where
 * clicks on the button, the layouts and the grid items lead. The countdown timer lives in a field
 * and is cancelled in onDestroyView, and every click event carries a JSON summary of the rewards
 * state.
 */
package com.selvifen.templates.welcomerewards

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.CustomButton
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.datamodels.WelcomeRewards
import com.selvifen.datamodels.WelcomeRewardsData
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.storage.AppPreference
import com.selvifen.templates.welcomerewards.adapter.WelcomeRewardsJoinedAdapter
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.GridSpacingItemDecoration
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.DateUtils
import com.selvifen.utils.DrawableUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.TemplateWelcomeRewardJoinedBinding
import com.ixranix.dynamicstrings.AppStrings
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * The context must be a BaseActivity, because mActivity casts it at construction and a
 * ClassCastException is thrown otherwise.
 */
class WelcomeRewardsJoinedTemplate(
    aContext: Context, aSharedViewModel: SharedViewModel
) : BaseTemplate(), OnItemClickListener {

    /**
     * Stays null until bindData inflates it, so the helper methods that use binding?. do nothing
     * if they are called earlier.
     */
    private var binding: TemplateWelcomeRewardJoinedBinding? = null
    private var mContext: Context = aContext
    private var mJavaUtils: JavaUtils = JavaUtils()
    private var mActivity: BaseActivity = (aContext as BaseActivity)
    private var mSharedViewModel: SharedViewModel = aSharedViewModel
    /**
     * Only one timer is kept; startTimeCountdownFromDates cancels any running one before it
     * replaces it.
     */
    private var mCountDownTimer: CountDownTimer? = null
    private var mWelcomeRewards: WelcomeRewardsData? = null
    private var mMetaAttributes: MetaAttributes? = null
    /**
     * Holds the rewards sorted by month number; it feeds the grid adapter and the claimed count in
     * the event params.
     */
    private var mRewardsList: ArrayList<WelcomeRewards> = arrayListOf()
    /**
     * Chosen by getActiveReward; it is null when there are no rewards, the server datetime is
     * missing, or no reward matches.
     */
    var activeFilterMonth: WelcomeRewards? = null

    /**
     * Quota length in days, kept as a string (default "7") and parsed with toInt/toLong wherever
     * days are computed, so it must hold digits only.
     */
    var mDays = ""
    var redColor = ""
    /**
     * Receives the metadata icon value and is later passed as the background argument when the
     * countdown finds no time left.
     */
    var pinkColor = ""
    /**
     * The active status-"0" reward's daysCount; the days shown as remaining are mDays minus this
     * value, e.g. 7 - 5 = 2.
     */
    var mTotalDaysLeft = 0

    /**
     * These values are stored in btnPositive.tag and compared case-insensitively after toString;
     * they decide what each click handler does.
     */
    private var BUY_PACK_TAG = "1";
    private var CLAIM_TAG = "2";
    private var SEE_DETAIL_TAG = "3";
    /**
     * Filled as a side effect of getActiveReward; when it has more than one entry the description
     * switches to the multiple-rewards text.
     */
    private var statusZeroList = listOf<WelcomeRewards>()


    /**
     * Returns without building anything when there is no template data. The steps run in a fixed
     * order: active reward, metadata styling, countdown, status texts, status-"0" overrides,
     * multi-reward override, grid, button. Later steps overwrite earlier texts and tags.
     */
    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData() ?: return
        binding = TemplateWelcomeRewardJoinedBinding.inflate(LayoutInflater.from(mContext))

        // These sizes are scaled through getSizeByViewport from the given numbers, so the icons
        // follow the screen width rather than fixed dp.
        val iconSize = mJavaUtils.getSizeByViewport(56, mContext)
        val iconWidth = mJavaUtils.getSizeByViewport(68, mContext)
        val iconHeight = mJavaUtils.getSizeByViewport(72, mContext)
        mWelcomeRewards = mSharedViewModel.getWelcomeRewardsData()?.data
        // Sorting happens first so that "first status-0 reward" in getActiveReward means the
        // earliest month.
        mRewardsList = sortRewardsByMonth(mWelcomeRewards?.rewards)

        // This must run before the statusZeroList size check further down, because that list is
        // only filled here.
        activeFilterMonth = getActiveReward(mRewardsList, mWelcomeRewards?.datetime)
        mDays = mSharedViewModel.getAvailableSettingsObject()?.REWARDS_SPECIAL_QUOTA_DAYS_COUNT ?: "7"
        binding?.apply {

            // Set default view
            view.setVisibility(View.GONE)

            // The whole styling block is skipped when the metadata is missing or cannot be read,
            // which leaves the title, texts and button tag unset.
            templateData.metadata?.let { getMetaObject(it) }?.let { metaData ->
                mMetaAttributes = metaData
                DrawableUtils.getAntiProtectionDrawable(mContext, metaData.bgColor)
                    ?.let { clParentLayout.background = it }

                metaData.colors?.let {
                    redColor = it
                }

                //claim this pack title
                metaData.run {
                    // An empty icon value is skipped, so pinkColor stays "" and the start icon
                    // keeps its layout size.
                    icon?.let {
                        if (it.isNotEmpty()) {
                            pinkColor = it
                            ivStartIcon.layoutParams.apply {
                                width = iconSize
                                height = iconSize
                            }
                            loadImage(it, ivStartIcon, sfStartIcon)
                        }
                    }
                    title?.let {
                        tvTitle.setText(it)
                    }

                    // you joined successfully text
                    description?.let {
                        tvDesc.text = it
                    }
                    // The button container only becomes visible here, tagged as see-detail.
                    // Without moreTitle it stays GONE, as set just above.
                    moreTitle?.let {
                        (btnPositive as CustomButton).apply {
                            text = it
                            tag = SEE_DETAIL_TAG
                            view.setVisibility(View.VISIBLE)
                        }

                    }
                    title2?.let {
                        tvInfo.text = it
                    }

                    // Only acts in the buy-pack state, which displayMonthsBasedText sets. It
                    // clears the claim-checking status first, then opens moreURL and logs the
                    // click.
                    clLayout.setOnClickListener {
                        mSharedViewModel.setCheckingRewardsClaimStatus("")
                        if (btnPositive.tag.toString().equals(BUY_PACK_TAG, true)) {
                            moreURL?.let {
                                DeeplinkHandler.redirectToPage(
                                    mContext as BaseActivity,
                                    DeeplinkObject(url = it)
                                )
                                logRewardsJoinedEvent(aEventName = "click_btn", aCategory = "Welcome Rewards Page", aNextState = it)
                            }
                        }

                    }

                    // View.foreground exists from API 23, so older devices get no ripple on the
                    // button container.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // This will get the native selectable background for the current Android version
                        val outValue = TypedValue()
                        mActivity.theme.resolveAttribute(
                            android.R.attr.selectableItemBackgroundBorderless,
                            outValue,
                            true
                        )
                        view.foreground =
                            ContextCompat.getDrawable(mActivity, outValue.resourceId)
                    }

                    // Only acts while the tag is still see-detail, i.e. no later step has switched
                    // it to claim or buy-pack.
                    view.setOnClickListener {
                        mSharedViewModel.setCheckingRewardsClaimStatus("")
                        if (btnPositive.tag.toString().equals(SEE_DETAIL_TAG, true)) {
                            moreURL?.let {
                                DeeplinkHandler.redirectToPage(
                                    mContext as BaseActivity,
                                    DeeplinkObject(url = it)
                                )
                                logRewardsJoinedEvent(aEventName = "click_btn", aCategory = "Welcome Rewards Page", aNextState = it)
                            }
                        }
                    }

                }
            }
            // Runs before the status branch below. It only acts for status "1", so for the
            // statuses "0", "2" and "3" the branch has the final say on the texts.
            checkAndStartCountdown(this, llContainer)
            mWelcomeRewards?.let {
                it.topImage?.let { endUrl ->
                    ivEndIcon.layoutParams.apply {
                        width = iconWidth
                        height = iconHeight
                    }
                    loadImage(endUrl, ivEndIcon, sfivEndIcon)
                }
            }


            // Status "3" shows the missed texts in red. Status "2" shows claimed texts only when
            // the claim happened on the server's current date. Status "0" only records daysCount
            // for the block that follows. Each of these statuses also clears any stored
            // "daysLeft".
            when (activeFilterMonth?.status) {

                "3" -> {
                    AppPreference.getInstance(mContext).removeFromStore("daysLeft")
                    tvInfo.setTextColor(ContextCompat.getColor(mContext, R.color.red1))
                    bindTextUiData(
                        "specialquota_valid", "missed", R.string.sqivf7dapp, R.string.aymtmcp
                    ) // set text UI data and show UI
                }

                "2" -> {
                    AppPreference.getInstance(mContext).removeFromStore("daysLeft")
                    // 현재 시간 Date Formatter
                    val currentTimeFormatter = DateUtils().formatDate(
                        mWelcomeRewards?.datetime, DateUtils.DATE_FORMAT_10, DateUtils.DATE_FORMAT_24
                    )
                    val claimDateFormatter = DateUtils().formatDate(
                        activeFilterMonth?.rcldt, DateUtils.DATE_FORMAT_10, DateUtils.DATE_FORMAT_24
                    )
                    if (currentTimeFormatter != null && currentTimeFormatter == claimDateFormatter) {
                        bindTextUiData(
                            "eligiblepackpurchase_again",
                            "claimed",
                            R.string.dfmpacanm,
                            R.string.syctmq
                        ) // set text UI data and show UI
                    } else {
                        // Claimed on an earlier date: the description falls back to the plain
                        // eligible text and the info line is hidden without collapsing.
                        tvDesc.text = AppStrings.getInstance()
                            .getString(mContext, "eligiblepackpurchase", R.string.dfmpanm)
                        tvInfo.visibility = View.INVISIBLE
                    }
                }

                "0" -> {
                    AppPreference.getInstance(mContext).removeFromStore("daysLeft")
                    val showdays = activeFilterMonth?.daysCount ?: 0
                    mTotalDaysLeft = showdays
                }
            }

            // For the claimable state, the days left are mDays minus daysCount and replace
            // [COUNT], and ": " is stripped. For example "7" and 4 give 3. The button becomes a
            // claim button, but its container view is hidden.
            if (activeFilterMonth?.status == "0") {
                tvDesc.text = AppStrings.getInstance()
                    .getString(mContext, "joinednonclaim", R.string.gactmq)
                tvInfo.apply {
                    setTextColor(ContextCompat.getColor(mContext, R.color.grey4))
                    text = AppStrings.getInstance().getString(mContext, "will_ends_in", R.string.weid)
                        .replace("[COUNT]", (mDays.toInt() - mTotalDaysLeft).toString()).replace(": ", "")
                }

                (btnPositive as CustomButton).apply {
                    text = AppStrings.getInstance()
                        .getString(mContext, "claim_now", R.string.claim_now)
                    tag = CLAIM_TAG
                    view.setVisibility(View.GONE)
                }

                // A difference of 1 or 0 both switch to the ends-today texts, so the last day and
                // an exhausted count read the same.
                if (mDays.toInt() - mTotalDaysLeft == 1) {
                    bindTextUiData("rewards_ends_today", "joinedlastdayclaim", R.string.endstoday, R.string.ldgacyqn) // set text UI data and show UI
                } else if (mDays.toInt() - mTotalDaysLeft == 0){
                    bindTextUiData("rewards_ends_today", "joinedlastdayclaim", R.string.endstoday, R.string.ldgacyqn)
                }

            }

            // Runs after every status branch, so two or more claimable rewards always override the
            // description set above.
            if (statusZeroList.size > 1) {
                tvDesc.text = AppStrings.getInstance()
                    .getString(
                        mContext,
                        "multiple_rewards_claim_eligible_pack",
                        R.string.yh2sqcn
                    )
            }

            val resources = mContext.resources
            // Spacing comes from the _24dp dimension in pixels and is handed to the grid
            // decoration.
            val spacingInPixels =
                resources.getDimensionPixelSize(com.selvifen.common.R.dimen._24dp)

            rvRewardsMonth.rvCustomList?.addItemDecoration(
                GridSpacingItemDecoration(4, spacingInPixels, false, false)
            );

            // The adapter receives the full sorted list; a tap on an item is passed back to
            // onItemClick on this template.
            val welcomeEligibleAdapter = WelcomeRewardsJoinedAdapter(mContext)
            welcomeEligibleAdapter.mWidth = JavaUtils().getSizeByViewport(60, mContext)
            welcomeEligibleAdapter.mHeight = JavaUtils().getSizeByViewport(65, mContext)
            welcomeEligibleAdapter.setItems(mRewardsList)
            welcomeEligibleAdapter.setOnItemClickListener(this@WelcomeRewardsJoinedTemplate)
            rvRewardsMonth.adapter = welcomeEligibleAdapter

            // Routes on the current tag. Claim opens the package detail page, buy-pack opens the
            // metadata subTitle as a deeplink, and any other tag opens moreURL. The click is
            // logged with the button text before the tag is read.
            btnPositive.setOnClickListener {
                val tag = btnPositive.tag.toString()
                logRewardsJoinedEvent(aEventName = "click_btn_primary", aCategory = "Welcome Rewards Page", aNextState = btnPositive.text.toString())
                mSharedViewModel.setCheckingRewardsClaimStatus("")
                if (tag.equals(CLAIM_TAG, true)) {
                    redirectToPackageDetailPage()
                } else if (tag.equals(BUY_PACK_TAG, true)) {
                    mMetaAttributes?.subTitle?.let {
                        DeeplinkHandler.redirectToPage(mContext as BaseActivity, DeeplinkObject(url = it))
                    }

                } else {
                    mMetaAttributes?.moreURL?.let {
                        DeeplinkHandler.redirectToPage(mContext as BaseActivity, DeeplinkObject(url = it))
                    }
                }
            }
            // The root is tagged with the module id and then handed to positionTheView with the
            // template's position id.
            root.tag = templateData.moduleUniqueId
            positionTheView(llContainer, templateData.positionId, root)

        }
    }

    /**
     * Resolves both texts through AppStrings by key, with the resource ids as fallbacks. A
     * resource id of 0 makes its view INVISIBLE, but the text is still assigned.
     */
    private fun bindTextUiData(bottomKey: String, topKey: String, bottomString: Int, topString: Int) {
        binding?.apply {

            if (topString == 0){
                tvDesc.visibility = View.INVISIBLE
            }

            if (bottomString == 0) {
                tvInfo.visibility = View.INVISIBLE
            }

            tvInfo.text = AppStrings.getInstance().getString(mContext, bottomKey, bottomString)
            tvDesc.text = AppStrings.getInstance().getString(mContext, topKey, topString)
        }

    }

    /**
     * The shimmer is stopped on both success and failure, so a broken URL does not leave the
     * placeholder animating.
     */
    fun loadImage(
        imageUrl: String,
        imageView: AppCompatImageView,
        sfivStartIcon: ShimmerFrameLayout
    ) {
        AppImageUtils().loadImageResource(mContext,
            imageView,
            imageUrl,
            object : AppImageUtils.ImageLoadCallback {
                override fun onSuccess() {
                    sfivStartIcon.hideShimmer()
                }

                override fun onFailure() {
                    sfivStartIcon.hideShimmer()
                }
            })
    }

    /**
     * Sorts by the number after "M", so M12 comes after M9, whereas plain string order would put
     * "M12" before "M3". Months that are missing or not numeric give null keys, which compareBy
     * places first.
     */
    private fun sortRewardsByMonth(rewards: List<WelcomeRewards>?): ArrayList<WelcomeRewards> {
        return if (rewards.isNullOrEmpty()) {
            arrayListOf()
        } else {
            // Orders the rewards by their month number (M3, M6, ...)
            ArrayList(rewards.sortedWith(compareBy<WelcomeRewards> { it.month?.removePrefix("M")?.toIntOrNull() }))
        }
    }

    /**
     * Claim state: a tapped status-"0" reward opens the package detail page, and any other status
     * opens moreURL. Buy-pack state: every item opens moreURL. In the see-detail state, item taps
     * do nothing.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        binding?.let {
            if (it.btnPositive.tag.toString().equals(CLAIM_TAG, true)) {
                if (customObject is WelcomeRewards) {
                    val matchedReward = customObject
                    matchedReward.status?.let { status ->
                        when (status) {
                            "0" -> {
                                redirectToPackageDetailPage()
                                logRewardsJoinedEvent(aEventName = "click_btn", aCategory = "Welcome Rewards Page", aNextState = "pack_detail")
                            }

                            else -> {
                                mMetaAttributes?.moreURL?.let { it1 ->
                                    DeeplinkHandler.redirectToPage(
                                        mContext as BaseActivity,
                                        DeeplinkObject(url = it1)
                                    )
                                    logRewardsJoinedEvent(aEventName = "click_btn", aCategory = "Welcome Rewards Page", aNextState = it1)
                                }
                            }
                        }
                    }
                }
            } else if (it.btnPositive.tag.toString().equals(BUY_PACK_TAG, true)) {
                mMetaAttributes?.moreURL?.let {
                    logRewardsJoinedEvent(aEventName = "click_btn", aCategory = "Welcome Rewards Page", aNextState = it)
                    DeeplinkHandler.redirectToPage(mContext as BaseActivity, DeeplinkObject(url = it))
                }
            }
        }
    }

    /**
     * The first status-"0" reward in sorted order wins. Otherwise the first reward whose start and
     * end strictly enclose the server time is returned, so a time equal to either bound does not
     * match. Any parse exception returns null.
     */
    private fun getActiveReward(rewards: List<WelcomeRewards?>?, dateTimeStr: String?): WelcomeRewards? {
        if (rewards.isNullOrEmpty() || dateTimeStr.isNullOrEmpty()) return null

        // Server time and reward bounds are parsed with the same DATE_FORMAT_10 pattern, so all of
        // them must share that format.
        val sdf = SimpleDateFormat(DateUtils.DATE_FORMAT_10, Locale.getDefault())

        val statusSize = rewards.filter {
            it?.status == "0"
        }
        statusZeroList = statusSize.filterNotNull()

        TraceUtils.logE("statusSize", statusSize.toString())

        if (statusZeroList.isNotEmpty()) {
            return statusZeroList.first()
        } else {
            try {
                // A reward with a missing start, end or parsed current date is treated as not
                // active rather than failing the search.
                val currentDate = sdf.parse(dateTimeStr)

                return rewards.firstOrNull { reward ->
                    reward?.let {
                        if (it.start != null && it.end != null && currentDate != null) {
                            currentDate.after(sdf.parse(it.start!!)) && currentDate.before(sdf.parse(it.end!!))
                        } else false
                    } ?: false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

    }

    /**
     * With no time left, the info line is shown, the timer text is hidden, the stored "daysLeft"
     * is cleared and the background is redrawn. Otherwise a one-second CountDownTimer writes
     * HH:mm:ss until it finishes and then swaps the info line back in.
     */
    private fun startTimeCountdownFromDates(
        currentTimeMillis: Long,
        endTimeMillis: Long,
        aBinding: TemplateWelcomeRewardJoinedBinding,
        llContainer: LinearLayout
    ) {

        val remainingTime = endTimeMillis - currentTimeMillis

        if (remainingTime <= 0) {
            binding?.tvInfo?.visibility = View.VISIBLE
            binding?.tvEndTextValue?.visibility = View.GONE
            AppPreference.getInstance(mContext).removeFromStore("daysLeft")
            // Set the background drawable once the time is up
            DrawableUtils.getAntiProtectionDrawable(mContext, pinkColor)?.let {
                binding?.clParentLayout?.background =  it }
            return
        } else {
            mCountDownTimer?.cancel()
            aBinding.tvInfo.visibility = View.GONE
            aBinding.tvEndTextValue.visibility = View.VISIBLE
            // Shows the remaining time as HH:mm:ss until the end date is reached
            mCountDownTimer = object : CountDownTimer(remainingTime, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Hours are not wrapped at 24, so for example 90,061,000 ms shows as
                    // "25:01:01".
                    val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                    aBinding.tvEndTextValue.text =
                        String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
                }

                override fun onFinish() {
                    aBinding.tvEndTextValue.visibility = View.GONE
                    aBinding.tvInfo.visibility = View.VISIBLE
                }
            }.start()
        }
    }

    /**
     * Only a status-"1" active reward with an end date counts. If the time left is between zero
     * and mDays days, exclusive, a countdown starts. With "7", 3 days left shows "72:00:00".
     * Otherwise the month texts are shown and the remaining millis, even if negative, are stored
     * under "daysLeft".
     */
    private fun checkAndStartCountdown(binding: TemplateWelcomeRewardJoinedBinding, llContainer: LinearLayout) {
        val currentDateTime = mWelcomeRewards?.datetime

        if (currentDateTime.isNullOrEmpty() || mRewardsList.isEmpty()) return

        val sdf = SimpleDateFormat(DateUtils.DATE_FORMAT_10, Locale.getDefault())
        try {
            // If the server time parses to null, nothing is shown or stored.
            val currentTimeMillis = sdf.parse(currentDateTime)?.time ?: return

            val activeMatchedReward = activeFilterMonth

            if (activeMatchedReward != null && activeMatchedReward.status == "1" && activeMatchedReward.end != null) {
                try {
                    val endTimeMillis: Long? = activeMatchedReward.end?.let { sdf.parse(it)?.time }

                    if (endTimeMillis != null) {
                        val remainingTime = endTimeMillis - currentTimeMillis
                        // TimeUnit.DAYS.toMillis turns mDays into the window, e.g. "7" becomes
                        // 604,800,000 ms.
                        if (remainingTime > 0 && remainingTime < TimeUnit.DAYS.toMillis(mDays.toLong())) {
                            startTimeCountdownFromDates(currentTimeMillis, endTimeMillis, binding, llContainer)
                        } else {
                            displayMonthsBasedText(activeMatchedReward)
                            AppPreference.getInstance(mContext).addToStore("daysLeft", remainingTime.toString())
                        }
                    }
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Puts the card into the buy-pack state: button text and tag change, and its container is
     * hidden. Each of M3, M6, M9 and M12 gets its own title and description with the info line
     * hidden. Any other month only hides the info line and the timer.
     */
    private fun displayMonthsBasedText(matchedReward: WelcomeRewards) {
        val btnPositive = binding?.btnPositive ?: return
        btnPositive.apply {
            text = AppStrings.getInstance().getString(mContext, "buyapackage", R.string.buyapackage)
            tag = BUY_PACK_TAG
        }
        binding?.view?.visibility = View.GONE

        when {
            matchedReward.month == "M3" -> {
                binding?.apply {
                    tvTitle.text = AppStrings.getInstance()
                        .getString(mContext, "specialquota_waiting", R.string.sqiwfy)
                    tvDesc.text = AppStrings.getInstance()
                        .getString(mContext, "eligiblepackM3", R.string.rutbap)
                    tvInfo.visibility = View.INVISIBLE
                }
            }

            matchedReward.month == "M6" -> {
                binding?.apply {
                    tvTitle.text = AppStrings.getInstance()
                        .getString(mContext, "youarespecial", R.string.yss)
                    tvDesc.text = AppStrings.getInstance()
                        .getString(mContext, "eligiblepackM6", R.string.efygfpp)
                    tvInfo.visibility = View.INVISIBLE
                }
            }

            matchedReward.month == "M9" -> {
                binding?.apply {
                    tvTitle.text = AppStrings.getInstance()
                        .getString(mContext, "youarespecial", R.string.yss)
                    tvDesc.text = AppStrings.getInstance()
                        .getString(mContext, "eligiblepackM9", R.string.efygfpp)
                    tvInfo.visibility = View.INVISIBLE
                }
            }

            matchedReward.month == "M12" -> {
                binding?.apply {
                    tvTitle.text = AppStrings.getInstance()
                        .getString(mContext, "youarethebest", R.string.youarethebest)
                    tvDesc.text = AppStrings.getInstance()
                        .getString(mContext, "eligiblepackM12", R.string.bsqegfpp)
                    tvInfo.visibility = View.INVISIBLE
                }
            }

            else -> {
                binding?.tvInfo?.visibility = View.INVISIBLE
                binding?.tvEndTextValue?.visibility = View.GONE
            }
        }
    }

    /**
     * Cancelling stops onTick from writing to views after the template's view is gone.
     */
    override fun onDestroyView() {
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

    private fun redirectToPackageDetailPage() {
        // Does nothing when the activity has no navController. The active month goes along as
        // "activeMonth", or "" when there is none.
        mActivity.navController?.apply {
            navigate(
                R.id.navigate_packs_v2_details,
                Bundle().apply {
                    putString("activeMonth", activeFilterMonth?.month ?: "")
                }
            )
        }
    }

    /**
     * Wraps the click in an EventObject whose category is always the fixed module name. The log
     * call uses type 2 and carries the current rewards summary from getWelcomeEventParam.
     */
    private fun logRewardsJoinedEvent(
        aEventName: String = "",
        aPosition: Int = 1,
        aCategory: String = "",
        aNextState: String = "",
        aLabel: String = "",
        aAny: Any? = null
    ) {
        val screenName = getScreenName()
        val templateData = getTemplateData()
        val moduleName = "special quota"

        // A missing template or module id becomes the string "null" here rather than an empty
        // value.
        val moduleId = templateData?.moduleId.toString()
        val eventProperties = EventProperties(
            label = aLabel,
            nextState = aNextState,
            position = aPosition,
            dreamDigitId = moduleId
        )
        val eventObject = EventObject(
            screen = screenName,
            category = moduleName,
            event = aEventName,
            properties = eventProperties,
        )


        mActivity.logEvent(
            aEventObject = eventObject,
            aType = 2,
            aAny = getWelcomeEventParam()
        )
    }

    /**
     * Takes a snapshot of the rewards state for analytics: the days left (mDays - mTotalDaysLeft,
     * e.g. 7 - 5 gives "2 Days"), the active status or 0, the number of status-"2" rewards and the
     * converted total quota.
     */
    fun getWelcomeEventParam(): JSONObject {
        val jsonObject = JSONObject()

        val daysleft = mDays.toInt() - mTotalDaysLeft

        jsonObject.put("End in", daysleft.toString() + " Days")
        jsonObject.put("Special_quota_eli", activeFilterMonth?.status ?: 0)

        val rewardsList = mRewardsList.filter {
            it.status == "2"
        }
        jsonObject.put("claimed", rewardsList.size)
        jsonObject.put("claimed_quota", mWelcomeRewards?.totalRewards?.let { Utils().MbToGb(it) })
        // With org.json, putting a null value removes the key, so "Month" is absent when there is
        // no active reward.
        jsonObject.put("Month", activeFilterMonth?.month)

        return jsonObject
    }
}

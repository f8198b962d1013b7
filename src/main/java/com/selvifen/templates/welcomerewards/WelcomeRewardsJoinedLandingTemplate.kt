/*
 * Builds the "joined" welcome-rewards landing view and places it into a given container. bindData
 * takes its description items and metadata from the template data, and its rewards list from the
 * shared view model. It sorts the rewards by month and picks an active reward. From these it works
 * out the days-left count and the claimed count, then sets the texts, the main button, the
 * expandable description list and the month grid. bindData writes mEndsDays, activeFilterMonth,
 * filteredClaimedList and mWelcomeRewards, and getWelcomeEventParam reads them back, so every
 * event carries the values of the latest bind. The image and Lottie helpers fill the icons and the
 * header animation.
 */
package com.selvifen.templates.welcomerewards

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.selvifen.MainActivity
import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.Item
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.datamodels.WelcomeRewards
import com.selvifen.datamodels.WelcomeRewardsData
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.storage.AppPreference
import com.selvifen.templates.welcomerewards.adapter.WelcomeRewardsJoinedAdapter
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.GridSpacingItemDecoration
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.utils.DateUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ItemWelcomeRewardsJoinedBinding
import com.ixranix.bimatri.databinding.TemplateWelcomeRewardJoinedLandingBinding
import com.ixranix.dynamicstrings.AppStrings

import java.text.SimpleDateFormat
import java.util.Locale

import org.json.JSONObject

/**
 * Renders the template and receives its adapter's item clicks. As a TemplateEvent it forwards
 * analytics to the hosting activity.
 */
class WelcomeRewardsJoinedLandingTemplate(
    aContext: Context,
    aSharedViewModel: SharedViewModel
) :
    BaseTemplate(), OnItemClickListener, TemplateEvent {
    private var mContext: Context = aContext
    /**
     * The context passed in must be a MainActivity, or construction fails with a
     * ClassCastException.
     */
    private var mActivity: MainActivity = mContext as MainActivity
    private var mJavaUtils = JavaUtils()
    private var mSharedViewModel: SharedViewModel = aSharedViewModel
    /**
     * Rewards data from the shared view model, refreshed on each bind and read again when event
     * parameters are built.
     */
    private var mWelcomeRewards: WelcomeRewardsData? = null
    private var mRewardsList: ArrayList<WelcomeRewards> = arrayListOf()
    private var mDays: String = ""
    private var mMetaAttributes:MetaAttributes?=null
    /**
     * Only written for status "0" or "3", so any other status keeps the value from an earlier
     * bind, starting at 0.
     */
    private var mTotalDaysLeft:Int=0
    /**
     * Days elapsed in the quota window, shown in the end text and logged as "End in".
     */
    private var mEndsDays:Int=0
    /**
     * Reward chosen by getActiveReward; its status decides the button label, its month is passed
     * on navigation, and both go into event parameters.
     */
    private var activeFilterMonth: WelcomeRewards?=null
    /**
     * Rewards with status "2", counted as claimed for the month counter and the "claimed" event
     * field.
     */
    private var filteredClaimedList: List<WelcomeRewards> = emptyList()

    /**
     * This method will bind the data
     * into the view and set up the view
     *
     * @param llContainer it's linear layout,
     * which contains the view here
     */
    fun bindData(llContainer: LinearLayout) {

        // Nothing is rendered when there is no template data; the next line also returns from
        // bindData when data is null.
        getTemplateData()?.let {

            val data = it.data ?: return
            // Template data must be an Item, otherwise the cast throws.
            val item: Item = data as Item
            val items = item.items

            if (items != null) {
                // Rewards come from the shared view model, not from the template, so that data
                // must be loaded before binding to show any months.
                mWelcomeRewards = mSharedViewModel.getWelcomeRewardsData()?.data
                mRewardsList=sortRewardsByMonth(mWelcomeRewards?.rewards)
                activeFilterMonth = getActiveReward(mRewardsList, mWelcomeRewards?.datetime)
                val availableSettings = mSharedViewModel.availableSettingsObject
                // Falls back to "7" when the settings object or its field is null.
                mDays =availableSettings?.REWARDS_SPECIAL_QUOTA_DAYS_COUNT?:"7"
                val iconWH = mJavaUtils.getSizeByViewport(40, mContext)
                val qrCodeWH = mJavaUtils.getSizeByViewport(64, mContext)
                // Negative right margin applied to both start-icon views below, pulling whatever
                // follows them to the right over the icon.
                val marginRight = mJavaUtils.getSizeByViewport(-43, mContext)

                if (!(items as ArrayList<Item>).isNullOrEmpty()) {
                    val binding = TemplateWelcomeRewardJoinedLandingBinding.inflate(
                        LayoutInflater.from(mContext)
                    )

                    binding.tvHowToJoin.text = item.title

                    // Each metadata field only overrides the layout's default text when present;
                    // the parsed object is kept for the button's deep link.
                    it.metadata?.let { metaDataJson ->
                        getMetaObject(metaDataJson)?.also { metaAttributes ->
                            mMetaAttributes = metaAttributes
                            binding.tvTitle.text = metaAttributes.description
                            metaAttributes.moreTitle?.let { moreTitle -> binding.btnPositive.text =  moreTitle}
                            metaAttributes.subTitle?.let { subTitle -> binding.ccqlQuotaProgress.setTotalValue(subTitle) }
                            metaAttributes.title?.let { title -> binding.ccqlQuotaProgress.setLabelText(title) }
                            // The header animation is sized to 328 by 180 viewport units.
                            metaAttributes.categoryImage?.let { categoryImage -> loadLottieImage(binding.lARewards, categoryImage, 328, 180) }
                        }
                    }
                    // Shows "0" claimed when the total is missing.
                    binding.ccqlQuotaProgress.setClaimedValue(mWelcomeRewards?.totalRewards?:"0")

                    // Example: status "0" with daysCount 3 gives mTotalDaysLeft 3, so with mDays
                    // "7" mEndsDays becomes 4; status "3" gives 0, so mEndsDays is 7.
                    if (activeFilterMonth?.status == "0") {
                        mTotalDaysLeft=activeFilterMonth?.daysCount?:0
                    } else if (activeFilterMonth?.status == "3") {
                        mTotalDaysLeft=0
                    }
                    mEndsDays=mDays.toInt()-mTotalDaysLeft
                    TraceUtils.logE("mEndsDays","mEndsDays $mEndsDays")
                    // Example: two of six rewards with status "2" makes the counter read "2/6".
                    filteredClaimedList=mRewardsList.filter { it.status == "2" }

                    TraceUtils.logE("mEndsDays", "filteredClaimedList ${filteredClaimedList.size}")
                    binding.tvMonths.text = "${filteredClaimedList.size}/${mRewardsList.size}"
                    // This is logged after the day counts and claimed list are computed for this
                    // bind, so its parameters carry this bind's values.
                    logRewardsJoinedEvent("screenview")

                    // Reads the stored "daysLeft" value; a blank value gives 0, otherwise the
                    // untrimmed stored text is parsed as an integer.
                    val claimEndDate =
                        if ((AppPreference.getInstance(mContext).getFromStore("daysLeft", "0")
                                ?.trim().toString()).length > 0
                        )
                            Integer.parseInt(AppPreference.getInstance(mContext)
                                .getFromStore("daysLeft", "0"))
                        else 0
                    TraceUtils.logE("mEndsDays", "claimEndDate $claimEndDate")


                    // The countdown shows for an open reward (status "0"), or for status "1" when
                    // the stored days left are at most 7.
                    if ((activeFilterMonth?.status == "0" || (activeFilterMonth?.status == "1"  &&claimEndDate<=7))) {
                        // With 0 or 1 elapsed days, the text reads "ends today" and the button
                        // keeps its metadata or layout label.
                        if(mEndsDays==1||mEndsDays==0){
                            binding.tvEndTextValue.text=AppStrings.getInstance().getString(mContext, "end_today", R.string.endstoday)
                            binding.tvEndTextValue.visibility = View.VISIBLE
                        }else {
                            var weid = R.string.weid
                            var key = "will_ends_in_days"
                            // The singular string is picked from the count that is inserted:
                            // mEndsDays for status "0", otherwise the stored claimEndDate.
                            if ((if (activeFilterMonth?.status == "0") mEndsDays else claimEndDate) == 1) {
                                weid = R.string.weid1
                                key = "will_ends_in_one_day"
                            }

                            // Only status "0" sets the claim label; the button's click handler
                            // compares its text with this same string to choose navigation.
                            if (activeFilterMonth?.status == "0") {
                                binding.tvEndTextValue.text =
                                    AppStrings.getInstance().getString(mContext, key, weid)
                                        .replace("[COUNT]", "$mEndsDays", false)
                                binding.btnPositive.text =
                                    AppStrings.getInstance()
                                        .getString(mContext, "claim_now", R.string.claim_now)
                            } else {
                                binding.btnPositive.text =
                                    AppStrings.getInstance()
                                        .getString(mContext, "buyapackage", R.string.buyapackage)
                                binding.tvEndTextValue.text =
                                    AppStrings.getInstance().getString(mContext, key, weid)
                                        .replace("[COUNT]", "$claimEndDate", false)
                            }

                            binding.btnPositive.isEnabled = true
                            binding.tvEndTextValue.visibility = View.VISIBLE
                        }
                    } else {

                        // Any other status: a stored "daysLeft" value turns the button into a
                        // buy-package prompt with a flame icon; without one, the button is
                        // disabled and the end text hidden.
                        if (!AppPreference.getInstance(mContext).getFromStore("daysLeft")
                                .isNullOrEmpty()
                        ) {
                            binding.btnPositive.isEnabled = true
                            binding.btnPositive.text =
                                AppStrings.getInstance()
                                    .getString(mContext, "buyapackage", R.string.buyapackage)
                            binding.tvEndTextValue.visibility = View.VISIBLE
                            binding.tvEndTextValue.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_flame,
                                0,
                                0,
                                0
                            )
                            binding.tvEndTextValue.text =
                                AppStrings.getInstance()
                                    .getString(mContext, "spl_quota_buy_package", R.string.bpn)
                        } else {
                            binding.btnPositive.isEnabled = false
                            binding.tvEndTextValue.visibility = View.GONE
                        }
                    }


                    // The shimmer placeholder and the image get the same 64-unit size and margin,
                    // so the loaded image appears where the placeholder was.
                    binding.sfStartIcon.apply {
                        layoutParams.apply {
                            width = qrCodeWH
                            height = qrCodeWH
                        }
                        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, marginRight, 0)
                    }

                    binding.ivStartIcon.apply {
                        layoutParams.apply {
                            width = qrCodeWH
                            height = qrCodeWH
                        }
                        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, marginRight, 0)
                    }
                    // The top icon is only requested when the rewards data has a landing image
                    // URL.
                    mWelcomeRewards?.topImageLanding
                        ?.let { iconURL ->
                            loadImage(iconURL, binding.ivStartIcon, binding.sfStartIcon)
                        }

                    //Descriptions
                    val size = items.size

                    // One row is inflated for each description item and appended to llJoinDetails
                    // in list order. A row's icon is sized and loaded only when its URL is
                    // non-empty.
                    for (index in 0 until size) {
                        val temp: Item? = items[index]
                        val internalBinding: ItemWelcomeRewardsJoinedBinding =
                            ItemWelcomeRewardsJoinedBinding.inflate(
                                LayoutInflater.from(
                                    mContext
                                )
                            )
                        internalBinding.tvTitle.text = temp?.title
                        internalBinding.tvDesc.text = temp?.shortDescription

                        binding.llJoinDetails.addView(internalBinding.root)

                        temp?.icon.let { aIconUrl ->

                            if (aIconUrl != null && aIconUrl.isNotEmpty()) {

                                val imageSize = iconWH
                                val lparams = internalBinding.ivJoinIcon.layoutParams

                                lparams.width = imageSize
                                lparams.height = imageSize

                                loadImage(
                                    aIconUrl,
                                    internalBinding.ivJoinIcon,
                                    internalBinding.sfivJoinIcon
                                )

                            }
                        }
                    }

                    //Logic for Adapter and recycle view
                    val space = mContext.resources.getDimensionPixelSize(com.selvifen.common.R.dimen._18dp)
                    // The spacing decoration uses the 18dp dimension; each bind inflates a new
                    // binding, so decorations do not pile up on one list.
                    binding.rvRewardsMonth.rvCustomList?.addItemDecoration(GridSpacingItemDecoration(4, space, false,false))

                    // Month cells are sized 60 by 65 viewport units and show the month-sorted
                    // rewards. Cell clicks are routed to this template's onItemClick.
                    val adapter = WelcomeRewardsJoinedAdapter(mContext).apply {
                        val width = JavaUtils().getSizeByViewport(60, mContext)
                        val height = JavaUtils().getSizeByViewport(65, mContext)
                        setMWidth(width)
                        setMHeight(height)
                        setItems(mRewardsList)
                        setOnItemClickListener(this@WelcomeRewardsJoinedLandingTemplate)
                    }
                    binding.rvRewardsMonth.setAdapter(adapter)

                    // Toggles the description list, rotating the arrow to 180 degrees when it
                    // opens and back to 0 when it closes, over 200 ms, then logs the click with
                    // the section title.
                    binding.clExpandedLayout.setOnClickListener {

                        if (binding.llJoinDetails.isVisible) {
                            binding.ivDownArrow.animate().setDuration(200).rotation(0F)
                            binding.llJoinDetails.visibility = View.GONE
                        } else {
                            binding.ivDownArrow.animate().setDuration(200).rotation(180F)
                            binding.llJoinDetails.visibility = View.VISIBLE
                        }

                        logRewardsJoinedEvent(
                            "click_accordion",
                            aLabel = binding.tvHowToJoin.text.toString()
                        )

                    }
                    binding.btnPositive.setOnClickListener {
                        // Case-insensitive match against the localized claim label. A match
                        // navigates to pack details with the active month, or "" when none is set.
                        // Any other label opens the metadata's more-URL deep link when present.
                        if (binding.btnPositive.text.toString().equals(AppStrings.getInstance().getString(mContext, "claim_now", R.string.claim_now),true)){
                            (mContext as BaseActivity).navController?.let { navController ->
                                navController.navigate(
                                    R.id.navigate_packs_v2_details,
                                    Bundle().apply {
                                        putString("activeMonth", activeFilterMonth?.month ?: "")
                                    }
                                )
                            }
                        }else{
                            mMetaAttributes?.moreURL?.let { url ->
                                DeeplinkHandler.redirectToPage(mActivity, DeeplinkObject(url))
                            }
                        }
                        // Logged after either branch, with the button's current text as the label.
                        logRewardsJoinedEvent(
                            "click_btn_primary",
                            aLabel = binding.btnPositive.text.toString()
                        )
                    }

                    // The module's unique id is set as the root's tag, and positionTheView inserts
                    // the root by the template's position id.
                    binding.root.tag = it.moduleUniqueId

                    positionTheView(llContainer, it.positionId, binding.root)
                }
            }
        }
    }
    /**
     * Returns a new list ordered by SortRewardsByMonthComparator; null or empty input gives an
     * empty list.
     */
    private fun sortRewardsByMonth(rewards: List<WelcomeRewards>?): ArrayList<WelcomeRewards> {
        if (rewards.isNullOrEmpty()) return arrayListOf()
        return ArrayList(rewards.sortedWith(SortRewardsByMonthComparator()))
    }
    /**
     * Any reward with status "0" wins, taking the first in list order, whatever the dates.
     * Otherwise it returns the first reward whose start is strictly before and whose end is
     * strictly after the reference time. It returns null for empty input, a missing time, no match
     * or a parse error.
     */
    private fun getActiveReward(
        rewards: List<WelcomeRewards>?,
        dateTimeStr: String?
    ): WelcomeRewards? {
        if (rewards.isNullOrEmpty() || dateTimeStr.isNullOrEmpty()) return null

        // Start, end and reference times are all parsed with DateUtils.DATE_FORMAT_10 in the
        // default locale.
        val dateFormat = SimpleDateFormat(DateUtils.DATE_FORMAT_10, Locale.getDefault())
        val seed = rewards.filter { it.status == "0" }

        if(!seed.isNullOrEmpty()){
           return seed.first()
        }
        try {
            val refDate = dateFormat.parse(dateTimeStr)

            for (reward in rewards) {
                if (reward.start == null || reward.end == null || refDate == null) continue

                val start = dateFormat.parse(reward.start ?: "")
                // Example: a reference time equal to a reward's start is not after it, so that
                // reward is skipped.
                if (!refDate.after(start)) continue
                val end = dateFormat.parse(reward.end ?: "")

                if (refDate.before(end)) {
                    return reward
                }
            }
        } catch (e: Exception) {
            // A parse exception ends the whole search, so rewards later in the list are not
            // checked and null is returned.
            e.printStackTrace()
        }

        return null
    }

    /**
     * Set Data Values to View from AppCompatImageView
     *
     * @param imageUrl  - Source of Image
     * @param imageView - To set image source - AppCompatImageView
     */
    fun loadImage(
        imageUrl: String,
        imageView: AppCompatImageView,
        sfivStartIcon: ShimmerFrameLayout
    ) {
        // The shimmer layout is handed to ImageLoadCallback along with the load request.
        val imageLoader = AppImageUtils()
        imageLoader.loadImageResource(
            mContext,
            imageView,
            imageUrl,
            ImageLoadCallback(sfivStartIcon)
        )
    }
    /**
     * Load Lottie Animation
     *
     * @param aImageUrl - Image Url
     */
    private fun loadLottieImage(
        ivLottieAnimationView: LottieAnimationView,
        aImageUrl: String?,
        mWidth: Int,
        mHeight: Int? = null
    ) {
        // Width and height are converted from viewport units; height equals width when none is
        // given.
        val width = mJavaUtils.getSizeByViewport(mWidth, mActivity)
        val height = if (mHeight != null) mJavaUtils.getSizeByViewport(mHeight, mActivity) else width
        // A null or blank URL leaves the view and its layout params untouched.
        if (aImageUrl != null && aImageUrl.trim().isNotEmpty()) {
            val layoutParams = ivLottieAnimationView.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            // PNG, GIF or JPG URLs are loaded as images into the animation view; any other URL is
            // fetched as a Lottie composition, and failures are only logged.
            if (Utils().isValidPngGifJpg(aImageUrl)) {
                val imageLoader = AppImageUtils()
                imageLoader.loadImageResource(
                    mActivity,
                    ivLottieAnimationView,
                    aImageUrl,
                    LottieImageLoadCallback(ivLottieAnimationView)
                )
            } else {

                LottieCompositionFactory.fromUrl(mActivity, aImageUrl)
                    .addListener(LottieCompositionCallback(ivLottieAnimationView))
                    .addFailureListener { e ->
                        TraceUtils.logThrowable(e)
                    }
            }
        }

    }

    /**
     * This method will provide the params for welcome rewards
     */
    fun getWelcomeEventParam(): JSONObject? {
        // Built from fields set by the latest bindData. Example: mEndsDays 4 gives "End in" = "4
        // Days".
        val finalObject = JSONObject()
        finalObject.put("End in", "${mEndsDays} Days")
        // Holds the active reward's status string, or the number 0 when there is none.
        finalObject.put("Special_quota_eli", activeFilterMonth?.status?:0)
        finalObject.put("claimed", filteredClaimedList.size)
        // With org.json, putting a null value removes the key, so "claimed_quota" and "Month" are
        // left out when their source is missing.
        finalObject.put("claimed_quota", mWelcomeRewards?.totalRewards?.let {
            Utils().MbToGb(
                it
            )
        })
        finalObject.put("Month", activeFilterMonth?.month)



        // Always returns an object, even though the return type is nullable.
        return finalObject
    }


    override fun logEvent(
        aEventObject: EventObject,
        aType: Int,
        aAny: Any?
    ) {
        // Analytics are forwarded unchanged to the hosting activity.
        mActivity.logEvent(aEventObject, aType, aAny)
    }

    override fun onItemClick(
        view: View,
        position: Int,
        customObject: Any?,
        accessControl: Int
    ) {

    }

    /**
     * This method logs events for WelcomeRewards
     *
     * @param aEventName--> Indicate event name
     * @param aPosition---> Indicate event position, Default- 1
     * @param aCategory: Indicate the Event category
     * @param aLabel: Indicate the event label
     */
    private fun logRewardsJoinedEvent(
        aEventName: String = "",
        aPosition: Int = 1,
        aCategory: String = "",
        aNextState: String = "",
        aLabel: String = "",
        aAny: Any? = null
    ) {
        // Every event uses the "special quota" event string and type 2 and carries
        // getWelcomeEventParam. The label goes to clickLinkName, the position to clickChannel and
        // the next state to serviceName. The module id is logged as "null" when absent.
        logEvent(
            EventObject(
                screenName = getScreenName(),
                eventStrings = "special quota",
                eventNames = aEventName,
                eventProperties = EventProperties(
                    siteEvent89 = getTemplateData()?.moduleId.toString(),
                    clickLinkName = aLabel,
                    clickChannel = aPosition,
                    serviceName = aNextState,
                )
            ),
            2,
            getWelcomeEventParam()
        )
    }

}

/*
 * Shows the purchasable packs for a category, a sub-category or a pack type, or a pack list passed
 * in through the arguments, with a shimmer placeholder until data is ready. onCreate reads the
 * arguments and onViewCreated builds the adapter before choosing a source. A category id or a pack
 * type leads to a BuyViewModel fetch, whose success and error LiveData are observed against the
 * view lifecycle; a passed-in list is shown directly. The success path fills the list, header,
 * banner and an optional countdown. The countdown's remaining time lives in mTimer and is handed
 * to the details screen when a pack is clicked, and the fragment navigates back when the countdown
 * ends.
 */
package com.selvifen.modules.buy

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.clevertap.android.pushtemplates.isNotNullAndEmpty
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.dataclass.Category
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.PackageData
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.buy.adapter.PackListAdapter
import com.selvifen.modules.buy.viewmodel.BuyViewModel
import com.selvifen.network.common.AppSettings
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixranix.bimatri.databinding.FragmentCarrierCategoryBinding
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The fragment is its own click listener for the list/grid toggles and, through the adapter, for
 * pack items. It is also the callback target of the error dialog it shows.
 */
class CarrierCategoryFragment : BaseFragment(), View.OnClickListener,
    IDialogCallbacks {

    private lateinit var mBinding: FragmentCarrierCategoryBinding
    private var mAdapter: PackListAdapter? = null
    private val mBuyViewModel: BuyViewModel by viewModels()
    /**
     * Starts as an empty string rather than null, so without arguments the category branch in
     * onViewCreated still runs with an empty id. With arguments it takes whatever getString
     * returns for "catId", which is null when the key is absent.
     */
    private var mCatId: String? = ""
    private var mSubCatId: String? = ""
    private var mTitle: String = ""
    private var mPackageData: PackageData? = null
    /**
     * When this list is non-null it is shown without any network call of its own.
     */
    private var mPackageListData: ArrayList<CommercialPackage>? = null
    private var mPackType: String? = null
    var viewType = "List"
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Remaining countdown in milliseconds, where 0 means not yet taken from a response. Each tick
     * updates it, so a countdown restarted after the view is recreated continues from the
     * remaining time. It is also passed to the details screen.
     */
    private var mTimer = 0L
    /**
     * Fixed gradient string that this code never changes; it is only forwarded to the details
     * screen as "timerColor".
     */
    private var mTimerColor = "#EE3B06-#FF8153"
    private var mTimerTitle = ""
    /**
     * Request id for the error dialog; onOK compares against it to decide whether to go back.
     */
    private var mIMIFSDRId = 100
    /**
     * Fallback state name; onCreate replaces it with the result of mActivity.getState, and
     * logEvent uses it as every event's name.
     */
    private var mState = "flash sale"

    companion object {
        @JvmStatic
        fun newInstance(
            aAPIUrl: String,
            aDefaultPackBg: String,
            aDefaultFooterBg: String,
            aSelectedMSISDN: String,
            aName: String,
            aCategories: ArrayList<Category>?
        ): CarrierCategoryFragment {
            val fragment = CarrierCategoryFragment()
            val args = Bundle()
            args.putString("apiurl", aAPIUrl)
            args.putString("packBg", aDefaultPackBg)
            args.putString("footerBg", aDefaultFooterBg)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mCatId = it.getString("catId")
            mSubCatId = it.getString("subCatId")
            mTitle = it.getString("title", "")
            // The typed getParcelable overload exists from API 33 (Tiramisu); older versions need
            // the untyped call.
            mPackageData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("packageData", PackageData::class.java)
            } else {
                it.getParcelable("packageData")
            }

            mPackageListData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(
                    "packageListData",
                    CommercialPackage::class.java
                )
            } else {
                it.getParcelableArrayList("packageListData")
            }
            mPackType = it.getString("packType")
        }
        // Resolved in onCreate so the state is already set when onCreateView logs the "screenview"
        // event.
        mState = mActivity.getState(mState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a container, so the root is not attached here and is returned to the
        // framework instead.
        mBinding = FragmentCarrierCategoryBinding.inflate(layoutInflater)
        // The header first shows the argument title with a back arrow; the success observer may
        // later replace it with the response's categoryName.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, com.ixranix.bimatri.R.drawable.ic_arrow_left, mTitle, -1, "", true
        )
        logEvent("screenview")
        return mBinding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shimmer stays until a response, an error or the passed-in list hides it.
        showShimmerLoading()
        mBinding.ivGrid.setOnClickListener(this)
        mBinding.ivList.setOnClickListener(this)
        val rv = mBinding.rvPackList
        // Type 1 is the same value the list toggle sets on both the recycler and the adapter, so
        // the screen opens in list mode.
        rv.recyclerLayoutType(1)
        rv.rvCustomList?.setHasFixedSize(false)
        val adapter = PackListAdapter(mContext).apply {
            setPackageDrawable(mActivity.getPackageDrawable())
            val color = mActivity.getDefaultPackNFooterBgColor()
            setDefaultPackBg(color.first)
            setDefaultFooterBg(color.second)
            setLayoutType(1)
            setOnClickListener(this@CarrierCategoryFragment)
        }
        mAdapter = adapter
        rv.setAdapter(adapter)

        // Observers are registered before getPacks so the results are caught. The return skips the
        // pack-type and passed-list branches, so a category id takes precedence over both.
        mCatId?.let {
            handleSuccessResponse()
            handleFailedResponse()
            // The property is a url template with a [CATID] placeholder. For example, with catId
            // "12" and subCatId "34" the placeholder becomes "34"; with an empty or null subCatId
            // it becomes "12".
            val url = AppSettings.getInstance().getPropertyValue("no_domain_getPackageListByCatId")
            // A sub category, when given, takes the place of the category id
            val mainURL = if (mSubCatId.isNullOrEmpty()) url.replace("[CATID]", it)
            else url.replace("[CATID]", mSubCatId ?: "")
            mBuyViewModel.getPacks(mContext, mainURL, "")
            return
        }

        // The pack type is matched case-insensitively with Locale.ROOT, so "imifs" selects the
        // imifs url. Any other type yields an empty url, which is still passed to getPacks.
        mPackType?.let {
            handleSuccessResponse()
            handleFailedResponse()
            val mainURL =
                when (it.uppercase(Locale.ROOT)) {
                    "IMIFS" -> AppSettings.getInstance()
                        .getPropertyValue("imifs")

                    "IMICPP" -> AppSettings.getInstance()
                        .getPropertyValue("imicpp")

                    else -> ""
                }
            mBuyViewModel.getPacks(mContext, mainURL, "")
        }

        // This branch has no observers and runs whenever a list was passed and no category id
        // returned early. For example, with five packs "[COUNT]" in the count text becomes "5".
        mPackageListData?.let { aList ->
            hideShimmerLoading()
            mAdapter?.let { aDapter ->
                if (aList.isNotEmpty()) {
                    mBinding.clStatus.visibility = View.VISIBLE
                    SpannableUtils().setBoldTextSpanStyle(
                        mBinding.tvPackages.context,
                        mBinding.tvPackages,
                        mBinding.tvPackages.resources.getString(
                            com.ixranix.bimatri.R.string.packages_count_text
                        )
                            .replace(
                                "[COUNT]",
                                aList.size.toString()
                            ),
                        "",
                        com.ixranix.bimatri.R.color.black
                    )
                    aDapter.setLayoutType(1)
                    aDapter.setItems(aList)
                    aDapter.notifyDataSetChanged()
                } else {
                    // An empty list still replaces the adapter items, so the recycler shows its
                    // no-record view with an empty message and the more-message area is hidden.
                    aDapter.setItems(aList)
                    showEmptyData("")
                    mBinding.clMoreMessage.visibility = View.GONE
                }
            }
        }
    }

    /**
     * With the IMIFS type, an error opens a bottom dialog whose OK leads back through onOK. Any
     * other non-null pack type shows statusDesc as the no-record message. With no pack type, as in
     * the category branch, only the shimmer and the more-message area are hidden.
     */
    private fun handleFailedResponse() {
        mBuyViewModel.apiError.observe(viewLifecycleOwner) { aError ->
            hideShimmerLoading()
            mPackType?.let {
                when (it.uppercase(Locale.ROOT)) {
                    "IMIFS" -> {
                        showCommonErrorDialog(
                            mActivity.getString(com.ixranix.bimatri.R.string.fshe),
                            mActivity.getString(com.ixranix.bimatri.R.string.wftnfs)
                        )
                    }

                    else -> showEmptyData(aError.statusDesc)
                }
            }
            mBinding.clMoreMessage.visibility = View.GONE
        }
    }

    /**
     * Success path: hide the shimmer, show the banner, store the timer title, retitle the header,
     * then fill the list. Filling the list may start a countdown or show the service description.
     */
    private fun handleSuccessResponse() {
        mBuyViewModel.mPacks.observe(viewLifecycleOwner, { aPacksList ->
            hideShimmerLoading()
            aPacksList?.let { aPackages ->
                val image = aPackages.commercialAttribute?.categoryBannerImage ?: ""
                // The banner and its own shimmer are shown only for a non-empty image path; that
                // shimmer stays until loadBannerImage's callback runs.
                if (image.isNotNullAndEmpty()) {
                    mBinding.sivBanner.visibility = View.VISIBLE
                    mBinding.shimmerViewIcon.visibility = View.VISIBLE
                    loadBannerImage(mBinding.sivBanner, mBinding.shimmerViewIcon, image)
                }
                // Kept for the details screen even when the response carries no timer.
                mTimerTitle = aPackages.commercialAttribute?.title ?: ""
                aPackages.categoryName?.let { aData ->
                    mListener?.onFragmentInteraction(
                        HeaderTypes.IMAGE_TEXT, com.ixranix.bimatri.R.drawable.ic_arrow_left,
                        aData, -1, "", true
                    )
                }

                // When commercialPackage is null, control falls through to the serviceDesc check
                // below.
                aPackages.commercialPackage?.let { aList ->
                    mAdapter?.let { aDapter ->
                        if (aList.isNotEmpty()) {
                            mBinding.clStatus.visibility = View.VISIBLE
                            SpannableUtils().setBoldTextSpanStyle(
                                mBinding.tvPackages.context,
                                mBinding.tvPackages,
                                mBinding.tvPackages.resources.getString(
                                    com.ixranix.bimatri.R.string.packages_count_text
                                )
                                    .replace(
                                        "[COUNT]",
                                        aList.size.toString()
                                    ),
                                "",
                                com.ixranix.bimatri.R.color.black
                            )
                            aDapter.setItems(aList as ArrayList<CommercialPackage>)
                            aDapter.notifyDataSetChanged()
                            // When timer is null, the serviceDesc check below still runs after the
                            // list is shown. A non-null serviceDesc then clears the list and shows
                            // that text.
                            val timer = aPackages.timer
                            timer?.let {
                                // The timer arrives in minutes and is kept in milliseconds
                                if (mTimer == 0L && timer.isNotBlank() && TextUtils.isDigitsOnly(timer.trim()))
                                    mTimer = timer.trim().toLong().times(60000)
                                // The untrimmed string is passed on, and startTimeCountdown does
                                // its own digit check before starting.
                                startTimeCountdown(timer, mBinding)
                                // Returning here skips the serviceDesc handling once a timer
                                // exists.
                                return@observe
                            }
                        } else {
                            aDapter.setItems(aList as ArrayList<CommercialPackage>)
                            showEmptyData("")
                            mBinding.clMoreMessage.visibility = View.GONE
                            return@observe
                        }
                    }
                }

                // Reached when no package list came back or the list had no timer. A non-null
                // serviceDesc empties the adapter and becomes the no-record message.
                mAdapter?.let { aAdapter ->
                    aPackages.serviceDesc?.let {
                        aAdapter.setItems(arrayListOf())
                        showEmptyData(it)
                    }
                }
            }
        })
    }

    private fun showShimmerLoading() {
        mBinding.shimmerView.startShimmer()
        mBinding.shimmerView.visibility = View.VISIBLE
    }

    private fun hideShimmerLoading() {
        mBinding.shimmerView.stopShimmer()
        mBinding.shimmerView.visibility = View.GONE
    }

    /**
     * Pack rows reach this method because the adapter was given this fragment as its listener, so
     * the else branch maps the clicked row to its adapter position.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.ixranix.bimatri.R.id.ivList -> {
                val rv = mBinding.rvPackList
                logEvent(
                    "click_btn",
                    "",
                    "list"
                )
                mAdapter?.setLayoutType(1)
                rv.recyclerLayoutType(1)
                mBinding.ivGrid.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext, com.ixranix.bimatri.R.color.black3
                    )
                )
                mBinding.ivList.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext, com.ixranix.bimatri.R.color.black
                    )
                )
            }

            com.ixranix.bimatri.R.id.ivGrid -> {
                val rv = mBinding.rvPackList
                logEvent(
                    "click_btn",
                    "",
                    "grid"
                )
                mAdapter?.setLayoutType(2)
                // Grid mode uses recycler layout type 3 with adapter layout type 2, while list
                // mode uses 1 for both. The active toggle is tinted black and the other black3.
                rv.recyclerLayoutType(3)
                mBinding.ivGrid.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext, com.ixranix.bimatri.R.color.black
                    )
                )
                mBinding.ivList.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext, com.ixranix.bimatri.R.color.black3
                    )
                )
            }
            com.ixranix.bimatri.R.id.sivBanner -> {
                // Banner clicks are ignored
            }
            else -> {
                mAdapter?.let { aAdapter ->
                    mBinding.rvPackList.rvCustomList?.let { aRv ->
                        val position = aRv.getChildAdapterPosition(v)
                        // NO_POSITION is returned when the view is not a child of this recycler or
                        // its position is unknown, and such clicks are ignored.
                        if (position != RecyclerView.NO_POSITION) {
                            aAdapter.items[position].let {
                                // The cast relies on the adapter holding CommercialPackage items,
                                // which is all this file ever passes to setItems.
                                val item = it as CommercialPackage
                                logEvent(
                                    "click_product",
                                    item.packageName ?: "", aAny = item
                                )
                                // The current mTimer is sent, not the original length, so the
                                // details screen receives the time still left. With no nav
                                // controller the call is skipped.
                                mActivity.getNavController()?.navigate(
                                    com.ixranix.bimatri.R.id.navigate_packs_v2_details,
                                    Bundle().apply {
                                        putParcelable("packDetails", item)
                                        putLong("mTimer", mTimer)
                                        putString("timerColor", mTimerColor)
                                        putString("timerTitle", mTimerTitle)
                                    })
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the error dialog's id triggers navigation back; any other request id is ignored.
     */
    override fun onOK(aRequestId: Int, obj: Any?) {
        when (aRequestId) {
            mIMIFSDRId -> mActivity.back()
        }
    }

    override fun onCancel(aRequestId: Int, obj: Any?) {

    }

    private fun showEmptyData(aStatusDesc: String) {
        mBinding.rvPackList.apply {
            // A single message entry; an empty string shows the no-record image without text.
            setNoRecordMessages(arrayOf(aStatusDesc))
            setNoRecordImage(com.ixranix.bimatri.R.drawable.ic_no_data_found)
        }
    }

    private fun startTimeCountdown(
        aTimer: String,
        aBinding: FragmentCarrierCategoryBinding
    ) {
        // Cancelling any earlier timer first keeps only one countdown writing to the views. The
        // new one counts down from mTimer in milliseconds, ticking every second.
        if (aTimer.isNotEmpty() && TextUtils.isDigitsOnly(aTimer)) {
            mCountDownTimer?.cancel()
            aBinding.clTimer.visibility = View.VISIBLE
            aBinding.tvEndTextValue.visibility = View.VISIBLE
            aBinding.tvEndText.visibility = View.VISIBLE
            aBinding.tvEndTextValue.background = ContextCompat.getDrawable(
                requireContext(),
                com.selvifen.uitemplates.R.drawable.bg_gradient_red
            )
            mCountDownTimer = object : CountDownTimer(mTimer, 1000L) {
                override fun onTick(aSeconds: Long) {
                    // The remaining milliseconds are split into hours, minutes and seconds; for
                    // example 3725000 ms gives 1 h, then 125000 ms gives 2 min, leaving 5 s, shown
                    // as "01:02:05".
                    val hours = TimeUnit.MILLISECONDS.toHours(aSeconds)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(
                        aSeconds - TimeUnit.HOURS.toMillis(hours)
                    )
                    val secondsToShow = TimeUnit.MILLISECONDS.toSeconds(
                        aSeconds - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(
                            minutes
                        )
                    )
                    // Storing each tick's value lets item clicks and later restarts use the time
                    // still left.
                    mTimer = aSeconds
                    var timeLeft = String.format(
                        "%02d:%02d:%02d", hours,
                        minutes, secondsToShow
                    )
                    aBinding.tvEndTextValue.text = timeLeft
                }

                // When the countdown ends the fragment shows zeros and navigates back; any
                // exception from the view update or navigation is logged instead of thrown.
                override fun onFinish() {
                    try {
                        aBinding.tvEndTextValue.text = "00 : 00 : 00"
                        mActivity.back()
                    } catch (aE: Exception) {
                        TraceUtils.logException(aE)
                    }
                }
            }.start()
        }
    }

    override fun onDestroyView() {
        // Stops ticks from reaching the old views. The countdown resumes from mTimer when the view
        // is created again and the packs response is observed.
        mCountDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        mCountDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * The dialog carries mIMIFSDRId and this fragment as callback, so its OK button reaches onOK
     * and navigates back.
     */
    private fun showCommonErrorDialog(title: String, aErrorMessage: String) {
        val dialogObject =
            CommonDialogObject()
        dialogObject.aRequestId = mIMIFSDRId
        dialogObject.aImage = com.ixranix.bimatri.R.drawable.ic_information_red
        dialogObject.aTitle = title
        dialogObject.aMessage = aErrorMessage
        val positiveButton =
            PositiveButtonObject()
        positiveButton.aText = getString(com.ixranix.bimatri.R.string.ok)
        dialogObject.aPositiveButton = positiveButton
        DialogUtils.showBottomMessageDialog(
            mActivity,
            dialogObject,
            this,
            null
        )
    }

    override fun onStartIconClick() {
        // The back event is logged before the base class handles the icon click.
        logEvent("click back", "back")
        super.onStartIconClick()
    }

    private fun logEvent(
        aEventName: String,
        aLabel: String = "",
        aNextState: String = "",
        aAny: Any? = null
    ) {
        // Every event uses mState as its name and the fixed category "Limited offer". The event
        // name goes into label, with aLabel as click labels and aNextState as next state. aAny is
        // an optional payload, such as the clicked pack.
        val eventObject = EventObject(
            name = mState,
            category = "Limited offer",
            action = "",
            label = aEventName,
            properties = EventProperties(
                clickLabels = aLabel,
                pageSection = 1,
                nextState = aNextState
            )
        )
        mActivity.logEvent(eventObject, 2, aAny)
    }

    private fun loadBannerImage(
        aImageView: AppCompatImageView,
        aShimmerFrameLayout: ShimmerFrameLayout,
        aImagePath: String
    ) {
        // The trailing lambda runs when the loader reports completion; until then the shimmer the
        // caller made visible keeps covering the banner.
        AppImageUtils().loadImageResource(
            requireContext(),
            aImageView,
            aImagePath
        ) {
            // Stop the placeholder shimmer once the banner has loaded
            aShimmerFrameLayout.stopShimmer()
            aShimmerFrameLayout.visibility = View.GONE
        }
    }
}

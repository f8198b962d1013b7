/*
 * Lets the user build a custom data pack by dragging a quota slider and a validity slider, then
 * shows the price and opens the buy or gift flow. The offer config from the view model drives
 * everything: its quota matrix rows give each validity's quota range and the highlighted upsell
 * point, which are drawn on the graph and slider. Every slider release goes through initGetPrice,
 * which clears the current offer, disables Buy and, one second later, asks the view model for a
 * price. The price observer then fills in the labels and enables Buy. The timer is shared state:
 * starting a drag or destroying the view cancels it, so only the latest settled selection is
 * priced.
 */
package com.selvifen.modules.byop

import android.annotation.SuppressLint
import android.content.Context.VIBRATOR_SERVICE
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.TemplateBinding
import com.selvifen.controls.indicatorseekbar.IndicatorSeekBar
import com.selvifen.controls.indicatorseekbar.OnSeekChangeListener
import com.selvifen.controls.indicatorseekbar.SeekParams
import com.selvifen.dataclass.CommercialAttribute
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.EventObject
import com.selvifen.extensions.gone
import com.selvifen.extensions.invisible
import com.selvifen.extensions.toIDR
import com.selvifen.extensions.visible
import com.selvifen.modules.byop.adapters.AddonAdapter
import com.selvifen.modules.byop.model.ByopConfig
import com.selvifen.modules.byop.model.QuotaMatrix
import com.selvifen.modules.byop.viewmodel.ByopViewModel
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.utils.Utils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentByopBinding
import java.util.Timer
import java.util.TimerTask

class ByopFragment : BaseFragment(), OnSeekChangeListener, View.OnClickListener, TemplateEvent {

    val mByopViewModel: ByopViewModel by viewModels()
    lateinit var mBinding: FragmentByopBinding
    lateinit var mTemplateBinding : TemplateBinding
    private var mFinalQuotaMatrix: QuotaMatrix? = null
    private lateinit var mAddonAdapter: AddonAdapter
    /**
     * Quota value, in GB, at which the graph is highlighted; onSeeking and
     * updateSeekBarQuotaMinMax pass true to changeColor only when the quota slider's progress
     * equals it exactly, and it falls back to 1 when no upsell value is found.
     */
    private var peakUpsell = 1
    /**
     * Reused list of line positions for the graph; updateSeekBarQuotaMinMax clears it and adds
     * only peakUpsell, so it never holds more than one entry.
     */
    private val lineList = ArrayList<Int>()

    /**
     * Step, in GB, between vibrations on the quota slider; onStartTrackingTouch sets it from the
     * selected validity index before each drag.
     */
    private var hapticInterval = 1
    /**
     * A cancelled java.util.Timer cannot schedule again, so initGetPrice replaces this with a new
     * instance each time rather than reusing it.
     */
    private var timerCheckProduct = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mTemplateBinding = TemplateBinding(
            mContext,
            "Build Your Own Pack",
            this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentByopBinding.inflate(layoutInflater)

        // Buy stays disabled until the price observer receives a non-null offer, so a purchase
        // cannot start before a price is known.
        mBinding.btnBuy.isEnabled = false

        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT_IMAGE,
            R.drawable.ic_arrow_left,
            mContext.getString(R.string.byop_title), 0,
            "", true
        )

        return mBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onSeeking(seekParams: SeekParams?) {
        mBinding.graphLayout.tvByopQuota.text = seekParams?.progress.toString()
        mBinding.tvFinalQuota.text = "${seekParams?.progress} GB"

        // With an interval of 5, progress 15 vibrates but 16 to 19 do not; with 1, every step
        // vibrates. The non-null assertion means a null seekParams throws here, after the labels
        // above have used a safe call.
        if (seekParams?.progress!! % hapticInterval == 0){
            // VibrationEffect exists only from API 26 (O); older devices use the deprecated
            // duration-only vibrate call, both for 250 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val vibratorManager =
                    requireContext().getSystemService(VIBRATOR_SERVICE) as Vibrator
                vibratorManager.vibrate(
                    VibrationEffect.createOneShot(
                        250,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                @Suppress("DEPRECATION")
                val vibrator =
                    requireContext().getSystemService(VIBRATOR_SERVICE) as Vibrator
                @Suppress("DEPRECATION")
                vibrator.vibrate(250)
            }
        }


        // Reads the slider directly rather than seekParams, so the highlight follows the slider's
        // own progress value.
        if (mBinding.graphLayout.quotaSeekbar.progress == peakUpsell) {
            mBinding.graphLayout.gvByop.changeColor(true)
        } else {
            mBinding.graphLayout.gvByop.changeColor(false)

        }
    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
        // Starting a drag drops any price request still waiting in its one-second delay, so a
        // stale selection is not priced while the user is moving the slider.
        timerCheckProduct.cancel()
        timerCheckProduct.purge()

        // Validity indexes 0 and 1 vibrate on every GB; any later index vibrates every 5 GB, as
        // its quota range is handled in coarser steps.
        when (mBinding.graphLayout.validitySeekbar.progress) {
            0 -> {
                hapticInterval = 1
            }
            1 -> {
                hapticInterval = 1
            }
            else -> {
                hapticInterval = 5
            }
        }
    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {

        //Validasi keandalan DATA QUOTA
        val item = mByopViewModel.mOfferObject.value as ByopConfig

        val validityFilter = ArrayList<QuotaMatrix>()
        for (matrix in item.byopConfig.quotaMatrix) {
            // Keeps only the matrix rows whose validity equals the validity label currently shown.
            if (matrix.validity == mBinding.graphLayout.tvByopValidity.text) {
                validityFilter.add(matrix)
            }
        }

        // Picks the first row whose inclusive min..max range contains the released quota.
        val quotaMatrix = validityFilter.firstOrNull { seekBar!!.progress in it.min.toInt()..it.max.toInt() }
        if (quotaMatrix == null) {
            // quota is outside the current validity's range, so jump to a validity that covers it
            val newValidity = item.byopConfig.quotaMatrix.firstOrNull { seekBar!!.progress in it.min.toInt()..it.max.toInt() }?.validity


            // Fixed mapping from validity value to slider index: "3" to 1, "7" to 2, "30" to 3,
            // and any other value, including no match, to index 0.
            mBinding.graphLayout.validitySeekbar.progress = when (newValidity) {
                "3" -> 1
                "7" -> 2
                "30" -> 3
                else -> 0 // Set default index to the 1st index
            }
            mBinding.graphLayout.tvByopValidity.text = newValidity
        }

        //Get Price
        val quota = mBinding.graphLayout.quotaSeekbar.progress.toString()
        // The price is requested with the validity at the slider's index, which after a jump above
        // is the newly selected validity.
        val validity = item.byopConfig.validityList[mBinding.graphLayout.validitySeekbar.progress]

        initGetPrice(quota, validity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time the offer config is published; it reveals the graph and validity cards,
        // works out the recommended row and builds both sliders from the config.
        mByopViewModel.mOfferObject.observe(viewLifecycleOwner) {item->
            //hideShimmer
            mBinding.graphLayout.graphShimmer.stopShimmer()
            mBinding.graphLayout.graphShimmer.gone()

            mBinding.graphLayout.validityShimmer.stopShimmer()
            mBinding.graphLayout.validityShimmer.gone()

            mBinding.graphLayout.graphCard.visible()
            mBinding.graphLayout.validityCard.visible()

            // When no pack is recommended, a placeholder package is assigned so the
            // recommended-row lookup below has attribute values to read instead of failing on
            // null.
            if (item.recommendedPack == null) {
                item.recommendedPack = CommercialPackage(
                    commercialAttribute = CommercialAttribute(null, null,
                        null, null, null, null,
                        "", "1", false, null,
                        null, "", "1"))
            }

            // Finds the matrix row whose quota range contains the recommended pack's shortBenefit
            // and whose validity equals its durationMonth; e.g. shortBenefit "12" and
            // durationMonth "30" match a row with validity "30", min 10, max 20. No match leaves
            // mFinalQuotaMatrix null.
            mFinalQuotaMatrix = item.byopConfig.quotaMatrix.firstOrNull {
                item.recommendedPack.commercialAttribute?.shortBenefit!!.toInt() in it.min.toInt() .. it.max.toInt()
                        && it.validity == item.recommendedPack.commercialAttribute?.durationMonth
            }

            // An empty upsell string keeps the default peak and validity; otherwise the validity
            // slider starts at the recommended row's validity.
            mFinalQuotaMatrix?.upsell?.let {
                if (it.isNotEmpty()) {
                    peakUpsell = it.toInt()

                    mBinding.graphLayout.validitySeekbar.progress =
                        item.byopConfig.validityList.indexOf(mFinalQuotaMatrix?.validity)
                }
            }

            val monthList = item.byopConfig.validityList

            // One plural day label per validity value, each using the number itself as the plural
            // quantity, e.g. "7" gives the label for 7.
            val formattedTickTextList = monthList.map { month ->
                resources.getQuantityString(R.plurals.total_day, month.toInt(), month.toInt())
            }

            mBinding.apply {
                graphLayout.apply {
                    validitySeekbar.apply {
                        customTickTexts(formattedTickTextList.toTypedArray())
                        // Shows the validity at the slider's current index, which is the
                        // recommended validity when one was set above, or the slider's existing
                        // position otherwise.
                        tvByopValidity.text = monthList[this.progress]

                        tvFinalValidity.text =
                            this.resources.getQuantityString(R.plurals.total_day,
                                monthList[this.progress].toInt(),
                                monthList[this.progress].toInt()
                            )
                    }
                }

                // Sets the quota slider's range and graph for the starting validity and requests
                // its first price.
                updateSeekBarQuotaMinMax(graphLayout.validitySeekbar.progress)

                graphLayout.validitySeekbar.setOnSeekChangeListener(object :
                    OnSeekChangeListener {
                    override fun onSeeking(seekParams: SeekParams?) {
                        // Moving the validity slider only updates labels and vibrates on every
                        // step; the quota range and price wait for the drag to end.
                        mByopViewModel.mOfferObject.value?.let { data ->
                            
                            data.byopConfig.validityList?.let {
                                val month =
                                    it[seekParams!!.progress]

                                month?.let {
                                    mBinding.graphLayout.tvByopValidity.text = month
                                    mBinding.tvFinalValidity.text =
                                        graphLayout.validitySeekbar.resources.getQuantityString(R.plurals.total_day,
                                            month.toInt(),
                                            month.toInt())
                                }
                            }

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val vibratorManager =
                                    requireContext().getSystemService(VIBRATOR_SERVICE) as Vibrator
                                vibratorManager.vibrate(
                                    VibrationEffect.createOneShot(
                                        250,
                                        VibrationEffect.DEFAULT_AMPLITUDE
                                    )
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                val vibrator =
                                    requireContext().getSystemService(VIBRATOR_SERVICE) as Vibrator
                                @Suppress("DEPRECATION")
                                vibrator.vibrate(250)
                            }
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?): Unit =
                        seekBar.let {
                            // Like the quota slider, a new drag cancels any pending price request.
                            timerCheckProduct.cancel()
                            timerCheckProduct.purge()
                        }

                    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) =
                        seekBar.let {
                            // On release the quota range, peak and price are recomputed for the
                            // newly chosen validity.
                            updateSeekBarQuotaMinMax(seekBar!!.progress,)
                        }
                })
            }

            //Visibility Send Quota Icon
            when (item.recommendedPack.giftFlag) {
                "Y" -> mBinding.cvSendGift.visible()
                "N" -> mBinding.cvSendGift.gone()
                else -> mBinding.cvSendGift.gone()
            }

            val addonPacks = item.addonPacks
            // The add-on section and its list are set up only when the config carries add-on
            // packs; otherwise addonGroup's visibility is left unchanged.
            if (addonPacks != null) {
                mBinding.addonGroup.visible()
                mBinding.rvAddon.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    mAddonAdapter = AddonAdapter(requireContext()).apply {
                        setOnClickListener { view ->
                            val position = mBinding.rvAddon.getChildAdapterPosition(view)
                            // A negative position means the clicked view is not bound to an
                            // adapter item, so the click is ignored.
                            if (position < 0) return@setOnClickListener
                            (mByopViewModel.mSelectedAddon as MutableLiveData<CommercialPackage>).value =
                                addonPacks[position]
                            // Choosing an add-on hides the gift option.
                            mBinding.cvSendGift.gone()

                            // Total is offer tariff plus add-on tariff, each treated as 0.0 when
                            // absent, e.g. 25000.0 + 10000.0 = 35000.0, then formatted by toIDR.
                            mBinding.tvFinalPrice.text =
                                ((mByopViewModel.mFinalOffer.value?.tariff
                                    ?: 0.0) + (mByopViewModel.mSelectedAddon.value?.tariff
                                    ?: 0.0)).toIDR()
                        }
                    }
                    mAddonAdapter.mItems = addonPacks
                    adapter = mAddonAdapter
                }
            }
        }

        /***********************************************************
         * Offer Price Observer
         ***********************************************************/
        mByopViewModel.mFinalOffer.observe(viewLifecycleOwner) { item ->
            if (item != null) {
                mBinding.shimmerOfferPrice.stopShimmer()
                mBinding.shimmerOfferPrice.gone()

                mBinding.tvOfferPrice.visible()

                mBinding.tvOfferPrice.text = item.tariffDisplay.toString()

                // Recomputed here so the total also includes any add-on picked earlier.
                mBinding.tvFinalPrice.text =
                    ((mByopViewModel.mFinalOffer.value?.tariff ?: 0.0) + (mByopViewModel.mSelectedAddon.value?.tariff ?: 0.0)).toIDR()



                //Visibility Send Quota Icon
                when (item.giftFlag) {
                    "Y" -> mBinding.cvSendGift.visible()
                    "N" -> mBinding.cvSendGift.gone()
                }

               mBinding.btnBuy.isEnabled = true
            }
        }

        /***********************************************************
         * Offer and Offer Price Error Handling
         ***********************************************************/
        mByopViewModel.apiError.observe(viewLifecycleOwner) { item ->
            when (item.aRequestId) {
                mByopViewModel.mOfferPriceAPIRId -> {
                    mBinding.shimmerOfferPrice.stopShimmer()
                    mBinding.shimmerOfferPrice.gone()

                    mBinding.tvOfferPrice.gone()
                }

                mByopViewModel.mOfferAPIRId -> {
                    mBinding.graphLayout.graphShimmer.stopShimmer()
                    mBinding.graphLayout.graphShimmer.gone()

                    mBinding.graphLayout.validityShimmer.stopShimmer()
                    mBinding.graphLayout.validityShimmer.gone()
                }
            }
        }

        // Loading starts only after all observers are registered, so the result is handled by the
        // code above.
        mByopViewModel.getOffers(mContext)

        mBinding.wvTnC.loadUrl(mByopViewModel.tncUrl)
        mBinding.btnBuy.setOnClickListener(this)
        mBinding.cvSendGift.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBuy -> {
                redirectToConfirmationPage("buy")
            }
            R.id.cv_send_gift -> {
                redirectToConfirmationPage("gift")
            }
        }
    }

    /**
     * Does nothing unless a priced offer is present; "buy" goes to confirmation with the purchase
     * details and "gift" goes to the send-quota page.
     */
    fun redirectToConfirmationPage(action: String) {
        val item =
            mByopViewModel.mFinalOffer.value

        item?.let { productObject->
            val discount: Double = if (productObject.originalTariff > 0) {
                productObject.originalTariff - productObject.tariff
            } else {
                0.0
            }

            val purchaseObject = PurchaseObject(
                productObject.offerType ?: "",
                action,
                productObject.pvrCode,
                mByopViewModel.mTransId,
                productObject.keyword,
                productObject.shortcode,
                productObject.packageName ?: "Custom data",
                productObject.originalTariff,
                productObject.tariff,
                discount.toString(),
                productObject.discountPercentage ?: "",
                null,
                Utils.getMsisdnWithZeroPrefix(
                    AppPreference.getInstance(mActivity).getFromStore("msisdn") ?: ""
                ),
                AppPreference.getInstance(mActivity).getFromStore("name") ?: "",
                Utils.getMsisdn62Appended(
                    AppPreference.getInstance(mActivity).getFromStore("msisdn") ?: ""
                ),
                Utils.getMsisdn62Appended(
                    AppPreference.getInstance(mActivity).getFromStore("msisdn") ?: ""
                ),
                "",
                "",
                "",
                productObject.paymentChannels ?: "",
                mSelectedPack = productObject,
                byopQuota = mBinding.graphLayout.tvByopQuota.text.toString(),
                byopValidity = mBinding.graphLayout.tvByopValidity.text.toString()
            )

            //navigate to Confirmation List page if user choose BUY
            if (action == "buy") {
                mActivity.navController?.let { navController ->
                    val bundle = Bundle().also {
                        // Holds the selected add-on's pvrCode, or null when no add-on was chosen.
                        it.putString("addonPack", mByopViewModel.mSelectedAddon.value?.pvrCode)

                        it.putParcelable(
                            "purchaseDetails",
                            purchaseObject
                        )
                    }
                    navController.navigate(R.id.navigate_confirmation, bundle)
                }
            }
            else if (action == "gift") {
                //navigate to Send Quota page if user choose GIFT
                mActivity.navController?.let { navController ->
                    val bundle = Bundle().also { bData ->
                        bData.putString("quota", mBinding.graphLayout.tvByopQuota.text.toString())
                        // Quota and validity are read from the on-screen labels, so they match
                        // what the user last saw.
                        bData.putString("validity", mBinding.graphLayout.tvByopValidity.text.toString())
                        bData.putParcelable("packDetails", productObject)
                    }
                    navController.navigate(R.id.navigat_byop_send_quota, bundle)
                }
            }

        }
    }

    /**
     * Sets the quota slider's bounds, tick labels and graph for the validity at currPosition, then
     * requests a price. It casts the offer config just as onStopTrackingTouch does.
     */
    fun updateSeekBarQuotaMinMax(currPosition: Int,) {

        val item = mByopViewModel.mOfferObject.value as ByopConfig

        val validityFilter = ArrayList<QuotaMatrix>()

        for (matrix in item.byopConfig.quotaMatrix) {
            if (matrix.validity == item.byopConfig.validityList[currPosition]) {
                validityFilter.add(matrix)
            }
        }

        if (validityFilter.isNotEmpty()) {
            // When the recommended row has this same validity, its upsell is the peak; otherwise
            // the peak comes from the upsellSlider entry for this validity. Either way it falls
            // back to 1.
            peakUpsell = if (mFinalQuotaMatrix?.validity == item.byopConfig.validityList[currPosition]) {
                mFinalQuotaMatrix?.upsell?.toIntOrNull() ?: 1
            } else {
                mFinalQuotaMatrix?.upsellSlider?.firstOrNull {
                    it.validity == item.byopConfig.validityList[currPosition]
                }?.quota?.toInt() ?: 1
            }

            // Range spans all rows of this validity, e.g. rows 1..10 and 11..50 give min 1 and max
            // 50, labelled "1 GB" and "50 GB".
            val minQty = validityFilter.minOf { it.min.toInt() }.toString()
            val maxQty = validityFilter.maxOf { it.max.toInt() }.toString()

            mBinding.apply {
                graphLayout.quotaSeekbar.apply {

                    customTickTexts(arrayOf("$minQty GB", "$maxQty GB"))

                    min = minQty.toFloat()
                    max = maxQty.toFloat()

                    val peakPos = peakUpsell

                    lineList.clear()
                    lineList.add(peakPos)

                    // The graph is given the peak, the range and the line list, which holds only
                    // the peak.
                    graphLayout.gvByop.setGraphData(peakUpsell, minQty.toInt(), maxQty.toInt(), lineList)

                    // Labels show the progress after the new bounds are applied, as the slider may
                    // hold a value outside the old range.
                    mBinding.graphLayout.tvByopQuota.text = this.progress.toString()
                    mBinding.tvFinalQuota.text = "${this.progress} GB"


                    // The fragment is attached as the quota listener only here, so quota drags are
                    // handled once a validity with matrix rows has been applied.
                    mBinding.graphLayout.quotaSeekbar.setOnSeekChangeListener(this@ByopFragment)
                }
            }
        }

        // Runs even when no rows exist for this validity, in which case the slider keeps its
        // previous range and peakUpsell its previous value.
        if (mBinding.graphLayout.quotaSeekbar.progress == peakUpsell) {
            mBinding.graphLayout.gvByop.changeColor(true)
        } else {
            mBinding.graphLayout.gvByop.changeColor(false)
        }

        /*************************************************************
         * get price should be set here
         *************************************************************/
        val quota = mBinding.graphLayout.quotaSeekbar.progress.toString()
        // A price is requested even if no rows matched, using the slider's current progress as
        // quota.
        val validity = item.byopConfig.validityList[currPosition]

        initGetPrice(quota = quota, validity = validity,)
    }

    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {

    }

    override fun onDestroyView() {
        // Stops a pending price request from firing after the view is gone.
        timerCheckProduct.cancel()
        timerCheckProduct.purge()
        super.onDestroyView()
    }


    /**
     * Clears the shown offer, disables Buy and shows the loading shimmer at once, then waits one
     * second before requesting the price; a call within that second replaces the pending request,
     * so a burst of changes yields one request.
     */
    fun initGetPrice(quota: String, validity: String) {
        mByopViewModel.mFinalOffer.value = null

        //trigger disable button buy
        mBinding.btnBuy.isEnabled = false


        mBinding.shimmerOfferPrice.startShimmer()
        mBinding.shimmerOfferPrice.visible()

        mBinding.tvOfferPrice.invisible()

        timerCheckProduct.cancel()
        timerCheckProduct = Timer()
        timerCheckProduct.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer's own background thread, not the main thread, with the quota
                // and validity captured when the task was scheduled.
                mByopViewModel.getOfferPrice(
                    mContext,
                    quota = quota,
                    validity = validity,
                )
            }
        } , 1000)
    }
}

/*
 * Presents a bottom-sheet confirmation of a pending purchase and reports the user's choice.
 * onViewCreated reads the dialog settings, the purchase, optional emergency rows and an optional
 * add-on from the arguments. It then fills the key/value rows, payment method, total, bonus cards
 * and note according to the purchase's offerType and channelId. For bill payments that carry a
 * voucher code, it also checks eligibility through SharedViewModel and may apply a discount. The
 * close and positive buttons hand mObject back through IDialogCallbacks, and each view and click
 * is logged with a page, category and parameters derived from the same offerType. mContext should
 * be set before the view is created, since strings, amounts and icons are read through it.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.selvifen.MainActivity
import com.selvifen.base.BaseActivity
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.GlobalSettings
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.KeyValueData
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.payment.model.CheckEligibilityObject
import com.selvifen.modules.payment.model.ESBCheckEligibilityStatusObject
import com.selvifen.modules.payment.model.PurchaseAddOnObject
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.modules.reloadbalance.adapter.PaymentBonusAdapter
import com.selvifen.modules.reloadbalance.model.Bonus
import com.selvifen.modules.rewards.model.EligibilityData
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.templates.kios.utils.KiosUtils
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogPurchaseConfirmationV2Binding
import com.ixranix.bimatri.databinding.RowItemEmergencyServiceCardBinding
import com.ixranix.bimatri.databinding.RowItemPaymentStatusCardBinding
import com.ixranix.bimatri.databinding.RowItemPaymentStatusCardWithShimmerBinding
import com.ixranix.bimatri.databinding.TemplateDialogNoteIconTextCloseBinding
import com.ixranix.dynamicstrings.AppStrings
import java.util.Locale
import kotlin.jvm.JvmStatic
import org.json.JSONObject

/**
 * Serves as the click listener of the bonus adapter, so a tapped bonus card closes this sheet and
 * opens its deeplink through onItemClick.
 */
class PurchaseConfirmationDialog : BaseBottomDialog(), OnItemClickListener {
    private lateinit var mBinding: DialogPurchaseConfirmationV2Binding

    private val mSharedViewModel: SharedViewModel by activityViewModels()
        /**
         * Read from the "purchaseObject" argument. Its offerType and channelId pick the rows,
         * amount, analytics page and event parameters, and while it is null the content section
         * stays unbound.
         */
        private var mPurchaseObject: PurchaseObject? = null
    private var mDialogObject: CommonDialogObject? = null
    /**
     * Receives onOK or onCancel with the request id from the dialog object. When it is null, the
     * buttons still log and close.
     */
    var mCallbacks: IDialogCallbacks? = null
    /**
     * Returned to the caller through the callbacks. bindDisplayObject also stores the built rows
     * into it when it is a CheckEligibilityObject or an ESBCheckEligibilityStatusObject.
     */
    var mObject: Any? = null
    private var mPurchaseAddOnObject: PurchaseAddOnObject? = null
    /**
     * Recipient text built by getDisplayObject: the trimmed display name plus a newline when a
     * name exists, then a space and the formatted MSISDN. bindDisplayObject later splits it on
     * that newline.
     */
    private var nameDetails=""
    /**
     * Shared helper behind every viewport-scaled size here: row margins, bonus card width and
     * bonus card height.
     */
    private var mJavaUtils= JavaUtils()
    private lateinit var mAdapter: PaymentBonusAdapter
    /**
     * Extra rows from the "ecKeyValueList" argument, drawn by showEmergencyLoanView. For
     * kiospulsa, setParamObject also reads its first value as the selling price and its second as
     * profit.
     */
    private var mECKeyValueList: ArrayList<KeyValueData>? = null
    /**
     * Rows built by getDisplayObject for the current purchase, kept so bindDisplayObject can hand
     * the same list to mObject.
     */
    private var mKeyValueList: ArrayList<KeyValueData>? = null
    /**
     * Activity supplied through setContext rather than the fragment's own context. Most string
     * lookups, amount formatting, icon loading and the eligibility call skip their work while it
     * is null, and setState casts it to MainActivity.
     */
    private var mContext: BaseActivity? = null
    /**
     * Read from the "isDynamicTopup" argument and false when absent. For a reload, it makes the
     * amount row show packCode instead of packageName.
     */
    private var isDynamicTopup:Boolean = false
    companion object{
        @JvmStatic
        fun newInstance(bundle: Bundle?): PurchaseConfirmationDialog {
            val dialog = PurchaseConfirmationDialog()
            dialog.arguments=bundle
            return dialog
        }
    }

    /**
     * This setter and setObject only store references, which are used when a button is pressed.
     */
    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        mObject = aObject
    }

    fun setContext(context: BaseActivity) {
        mContext = context
    }

    override fun onStart() {
        super.onStart()
        // The fragment's root sits inside the bottom sheet container, so its parent is the view
        // that BottomSheetBehavior is attached to.
        val bottomSheetDialog = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheetDialog)
        // Expanding in onStart, once the sheet is attached, shows the full content instead of a
        // partly collapsed sheet.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, for R.style.DialogStyle to
        // apply.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        dialogSettings()
        mBinding= DialogPurchaseConfirmationV2Binding.inflate(inflater,container,false)
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From API 33 the typed getParcelable overload is used, and older versions fall back to
        // the untyped call. A missing key or null arguments leaves the field null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mDialogObject=arguments?.getParcelable("dialogObject",CommonDialogObject::class.java)
        } else {
            mDialogObject=arguments?.getParcelable("dialogObject")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mPurchaseObject=arguments?.getParcelable("purchaseObject",PurchaseObject::class.java)
        } else {
            mPurchaseObject=arguments?.getParcelable("purchaseObject")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mECKeyValueList=(arguments?.getParcelableArrayList("ecKeyValueList",KeyValueData::class.java))
        } else {
            mECKeyValueList=(arguments?.getParcelableArrayList("ecKeyValueList"))
        }

        // getBoolean returns false for a missing key, and the elvis covers null arguments.
        isDynamicTopup=arguments?.getBoolean("isDynamicTopup") ?: false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mPurchaseAddOnObject=arguments?.getParcelable("purchaseAddOnObject",PurchaseAddOnObject::class.java)
        } else {
            mPurchaseAddOnObject=arguments?.getParcelable("purchaseAddOnObject")
        }

        // Order matters here. The BALANCE check hides the note box and the divider first, but
        // showBonusSection may show the divider again, and setNote, run later from mDialogObject,
        // may show the note box again.
        mPurchaseObject?.let {
            if(it.channelId.equals("BALANCE",true)){
                mBinding.clInfoPayment.visibility=View.GONE
                mBinding.divider36.visibility=View.GONE
            }
            bindDisplayObject(it)
            setPaymentNameAndIcon(it)
            showBonusSection(it)
            // Holds the converted tariff text. It is null when mContext is null, which leaves
            // tvTotalAmount empty.
            var amount = mContext?.let { it1 ->
                AppUtils.getAmountWithConversion(
                    it.tariff.toString(),
                    it1
                )
            }
            // Kios offers show discountPrice as given, without the conversion used for the other
            // offers.
            if(it.offerType.equals("KIOSPULSA",true) || it.offerType.equals("KIOSPACKAGES",true))
            {
                amount = it.discountPrice
            }

            mBinding.tvTotalAmount.text =amount
            // Card payments swap the default payment image for the credit card image container.
            if(it.channelId.equals("CARD",true)){
                mBinding.appCompatImageView12.visibility=View.GONE
                mBinding.clCreditCardImg.visibility=View.VISIBLE

            }
            // GOPAY relabels the total caption with the dynamic string "tp", falling back to
            // R.string.tp.
            if(it.channelId.equals("GOPAY", ignoreCase = true)){
                mContext?.let { it1 ->
                    mBinding.customTextView39.text = AppStrings.getInstance().getString(it1,"tp",
                        R.string.tp)
                }

            }
        }
        // Runs even without a purchase, but it does nothing unless the ecKeyValueList argument was
        // present.
        showEmergencyLoanView()
        // Without a dialog object, the close and positive buttons get no listener and no popupview
        // event is logged.
        mDialogObject?.let { it ->
            setCloseIcon(it.aRequestId)
            setPositiveButton(it.aRequestId,
                it.aPositiveButton
            )
            setNote(it.aNote?.aMessage)
            // Logged after the rows are bound; the event's state, category and parameters are all
            // read from mPurchaseObject.
            logEvent("popupview", aLabel = it.aTitle)
        }
    }



    private fun setPaymentNameAndIcon(aPurchaseObject: PurchaseObject){
        // The second line under the channel name prefers walletMSISDN. tokenizationMsisdn is used
        // only when the wallet number is blank, and neither is shown when both are blank.
        mBinding.tvPaymentTitle.text = aPurchaseObject.channelName
        if(aPurchaseObject.walletMSISDN.trim().isNotEmpty()){
            displayWalletMsisdn(AppUtils.getMsisdnZeroAppended(aPurchaseObject.walletMSISDN))
        }else if(aPurchaseObject.tokenizationMsisdn.trim().isNotEmpty()) {
            // Each asterisk of the masked token number is replaced by the R.string.dot text.
            val maskedMSISDN =
                aPurchaseObject.tokenizationMsisdn.replace("*", "${mContext?.getString(R.string.dot)}")
            displayWalletMsisdn(maskedMSISDN)
        }
        // Kios offers override both outputs: the kios icon replaces the channel icon, and the
        // wallet line is replaced by the converted balanceReceive.
        if(aPurchaseObject.offerType.equals("KIOSPULSA",true)|| aPurchaseObject.offerType.equals("KIOSPACKAGES",true)) {
            mBinding.ivPaymentIcon.setImageResource(R.drawable.ic_kios)
            mContext?.let { displayWalletMsisdn(AppUtils.getAmountWithConversion(aPurchaseObject.balanceReceive.toString(),it))}
        }
        else{
            val utils = AppImageUtils()
            utils.loadImageResource(mContext,mBinding.ivPaymentIcon,aPurchaseObject.channelIcon,null)
        }
    }

    /**
     * Each call makes the line visible, so the last call decides the text.
     */
    private fun displayWalletMsisdn(walletMsisdn: String?) {
        with(mBinding.tvWalletMsisdn) {
            text = walletMsisdn
            visibility = View.VISIBLE
        }
    }


    /**
     * A null or empty message leaves the note box as it was: hidden for BALANCE channels and
     * otherwise as laid out.
     */
    private fun setNote(aMessage: String?) {
        aMessage?.apply {
            if(length>0){
                mBinding.tvPaymentNote.text=this
                mBinding.clInfoPayment.visibility=View.VISIBLE
            }
        }
    }



    /**
     * The listener reports cancel before closing the sheet, using the same request id as the
     * positive button.
     */
    private fun setCloseIcon(aRequestId: Int) {
        mBinding.ivClose.setOnClickListener {
            logEvent("click_close_popup","package detail page","close")
            mCallbacks?.onCancel(aRequestId, mObject)
            closeDialog()
        }
    }

    private  fun setPositiveButton(aRequestId: Int, aPositiveButton: PositiveButtonObject?) {
        aPositiveButton?.apply {
            mBinding.btnPositive.text = this.aText
            // A value of -1 in aImage, aTextColor or aBgColor keeps the button's default; any
            // other value is used as a resource id.
            if (this.aImage != -1) {
                mBinding.btnPositive.icon = ContextCompat.getDrawable(
                    mBinding.btnPositive.context,
                    this.aImage
                )
            }
            if(this.aTextColor!=-1){
                mBinding.btnPositive.setTextColor(ContextCompat.getColor(mBinding.btnNegative.context,aPositiveButton.aTextColor))
            }
            if(aPositiveButton.aBgColor!=-1){
                mBinding.btnPositive.background.setTint(ContextCompat.getColor(mBinding.btnPositive.context, aPositiveButton.aBgColor))
            }
            mBinding.btnPositive.setOnClickListener {
                // The next state names the Kios OTP page only for kiospackages (lowercased before
                // comparing) and the payment flow otherwise. The label is the button's current
                // text.
                val eventName= if (mPurchaseObject?.offerType?.lowercase(Locale.ROOT)=="kiospackages") "Kios OTP verification page"
                else "payment process flow"
                logEvent("click_btn_primary",eventName,mBinding.btnPositive.text.toString())
                // The callback runs before closeDialog, and mObject carries any rows set by
                // bindDisplayObject.
                mCallbacks?.onOK(aRequestId, mObject)
                closeDialog()
            }
        }
    }

    /**
     * This and the next four helpers style a TemplateDialogNoteIconTextCloseBinding passed in by
     * the caller and touch no state of this dialog.
     */
    fun setIcon(toastBinding: TemplateDialogNoteIconTextCloseBinding, aDrawableId: Int) {
        toastBinding.ivToastIcon.setImageResource(aDrawableId)
    }

    /**
     * Does nothing when the fragment has no context or the root has no background; the same
     * context check guards setMessageColorId.
     */
    fun setBGColorId(toastBinding: TemplateDialogNoteIconTextCloseBinding, aColorId: Int) {
        context?.let{
            toastBinding.root.background?.setTint(ContextCompat.getColor(it, aColorId))
        }
    }

    fun setMessageColorId(toastBinding: TemplateDialogNoteIconTextCloseBinding, aColorId: Int) {
        context?.let{
            toastBinding.tvMessage.setTextColor(ContextCompat.getColor(it, aColorId))
        }
    }

    /**
     * A null message leaves the text unchanged. Otherwise SpannableUtils formats it, with "" and
     * -1 as its extra arguments.
     */
    fun setText(toastBinding: TemplateDialogNoteIconTextCloseBinding, toastMsg: String?) {
        if(toastMsg!=null) {
            SpannableUtils().setBoldTextSpanStyle(context, toastBinding.tvMessage, toastMsg,"", -1)
        }
    }

    fun hideClose(toastBinding: TemplateDialogNoteIconTextCloseBinding) {
        toastBinding.ivClose.visibility = View.GONE
    }


    /**
     * Replaces every row of llItems with one row per KeyValueData from getDisplayObject, then may
     * append the voucher discount row. Keys are compared with localized resource strings, ignoring
     * case, so special formatting applies only when a row's key text matches them.
     */
    private fun bindDisplayObject(purchaseObject: PurchaseObject){
        mKeyValueList = getDisplayObject(purchaseObject)
        // Only these two payload types receive the rows; any other mObject is left as it is.
        when(mObject){
            is CheckEligibilityObject->{
                (mObject as CheckEligibilityObject).mKeyValueList=mKeyValueList
            }
            is ESBCheckEligibilityStatusObject->{
                (mObject as ESBCheckEligibilityStatusObject).mKeyValueList=mKeyValueList
            }
        }


        // getDisplayObject never returns null, so this block always runs, and an empty list just
        // clears llItems.
        mKeyValueList?.apply {
            mBinding.llItems.removeAllViews()
            // One viewport-scaled size is computed once and reused as the top margin of every key
            // and divider.
            val sizeByViewport = mJavaUtils.getSizeByViewport(16,mContext)
            for (data in this) {
                val row = RowItemPaymentStatusCardBinding.inflate(layoutInflater)

                    row.tvKey.text = data.key
                (row.tvKey.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, sizeByViewport, 0, 0)
                row.tvValue.text = data.value
                row.tvValue.setTextColor(ContextCompat.getColor(row.tvValue.context,R.color.black16))
                // The secondary line starts hidden. The checks below reveal it for the active
                // period under the reload amount, the second part of a recipient value, or an
                // add-on subtitle.
                row.tvMsisdn.visibility = View.GONE
                (row.divider.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, sizeByViewport, 0, 0)
                //Setting the active period behind the day/month.
                if( purchaseObject.activePeriod != null && purchaseObject.activePeriod!!.isNotEmpty()&&
                    data.key.equals(mContext?.getString(R.string.reloadamount),true)){
                    with(row.tvMsisdn) {
                        text = purchaseObject.activePeriod
                        visibility = View.VISIBLE
                        setTextColor(ContextCompat.getColor(context,R.color.gray12))
                    }
                }

                // handling Here MSISDN and for other category
                if(data.key.equals(mContext?.resources?.getString(R.string.im3number),true) ||
                    data.key.equals(mContext?.resources?.getString(R.string.kma),true)
                )
                {
                    // A recipient value built from nameDetails holds a newline only when a display
                    // name exists. For example, nameDetails "A", a newline, then " 0812" shows "A"
                    // on the main line and " 0812" on the gray line below.
                    val params = data.value.split("\n")
                    if(params.size > 1) {
                        with(row.tvValue) {
                            text = params[0]
                        }
                        with(row.tvMsisdn) {
                            visibility = View.VISIBLE
                            text = params[1]
                            setTextColor(ContextCompat.getColor(context,R.color.gray12))
                        }
                    } else if (data.value.trim().startsWith("+62") || data.value.trim().startsWith("0")){
                        with(row.tvValue) {
                            text = data.value
                            setTextColor(ContextCompat.getColor(context,R.color.gray12))
                        }
                    }
                }
                // The add-on row takes its subtitle from extra as text, and a blank subtitle keeps
                // the second line hidden.
                if(data.key.equals(mContext?.resources?.getString(R.string.addon),true)){
                    val subTitle = data.extra.toString().trim()
                    if(subTitle.isNotEmpty()) {
                        with(row.tvMsisdn) {
                            visibility = View.VISIBLE
                            text = subTitle
                            setTextColor(ContextCompat.getColor(context,R.color.gray12))
                        }
                    }
                }

                mBinding.llItems.addView(row.root)

            }
                // Called after all rows are added, so the shimmer discount row, when added, sits
                // at the bottom of llItems.
                checkAndFetchPlatinumReferrerDetails()

        }
    }

    /**
     * Builds the confirmation rows by offerType, compared lowercase. Each known type gets one or
     * two base rows, followed by an optional add-on row, a recipient row for buy or gift, and, for
     * Kios types, a fixed set of recipient, value and price rows. Returns an empty list when
     * mContext is null, and unknown offer types get no base row.
     */
    private fun getDisplayObject(aPurchaseObject: PurchaseObject): java.util.ArrayList<KeyValueData> {
        val list=ArrayList<KeyValueData>()
        mContext?.let{
            // nameDetails is assigned only when a display name exists and is then extended, so its
            // content builds on the field's current value.
            if(aPurchaseObject.displayName.trim().isNotEmpty()){
                nameDetails=aPurchaseObject.displayName.trim()+"\n"
            }
            nameDetails=nameDetails+" " + AppUtils.getMsisdnZeroAppended(AppUtils.removeZeroAnd62(aPurchaseObject.displayMSISDN))
            when (aPurchaseObject.offerType.lowercase(Locale.ROOT)) {
                "reload" -> {
                    // Reload shows the amount through fetchDecimalFormatter, taking packCode for a
                    // dynamic top-up and packageName otherwise.
                    list.add(
                        KeyValueData(
                            it.getString(R.string.reloadamount),
                            AppUtils.fetchDecimalFormatter(if (isDynamicTopup) aPurchaseObject.packCode else aPurchaseObject.packageName),
                            ""
                        )
                    )
                }
                "cvm", "package" -> {
                    list.add(
                        KeyValueData(
                            it.resources.getString(R.string.packagename),
                            aPurchaseObject.packageName,
                            ""
                        )
                    )
                }

                "content" -> {
                    list.add(
                        KeyValueData(
                            it.getString(R.string.contentname),
                            aPurchaseObject.packageName,
                            ""
                        )
                    )
                }

                "contract_monthly","adv_renew", "contract_renew" -> {
                    list.add(
                        KeyValueData(
                            it.getString(R.string.ncp),
                            aPurchaseObject.packageName,
                            ""
                        )
                    )

                }

                "advpayment" -> {
                    list.add(
                        KeyValueData(
                            it.getString(R.string.adv_payment),
                            AppUtils.fetchDecimalFormatter(aPurchaseObject.packageName),
                            ""
                        )
                    )
                }

                "billpay" -> {
                    // billpay lists the recipient and then the converted tariff as the bill
                    // amount.
                    list.add(
                        KeyValueData(
                            it.resources.getString(R.string.im3number),
                            nameDetails,
                            ""
                        )
                    )

                    list.add(
                        KeyValueData(
                            it.getString(R.string.billtopay),
                            AppUtils.getAmountWithConversion(
                                aPurchaseObject.tariff.toString(),
                                it
                            ),
                            ""
                        )
                    )
                    // The early return skips the add-on, buy/gift and Kios steps below, so a bill
                    // payment ends with exactly these two rows.
                    return list
                }
                "p2ptopupmobo" -> {
                    // The kma row takes the first position, followed by the top-up amount row.
                    if (list.size > 0) {
                        list.set(0,
                            KeyValueData(
                                it.getString(R.string.kma),
                                nameDetails,
                                ""
                            )
                        )
                    }
                    else {
                        list.add(KeyValueData(it.getString(R.string.kma), nameDetails, ""))
                    }
                    list.add(
                        KeyValueData(
                            it.getString(R.string.tua),
                            AppUtils.fetchDecimalFormatter(aPurchaseObject.packageName),
                            ""
                        )
                    )
                }
            }

            // The add-on row follows the base rows. A null packageName shows as an empty value,
            // and subTitle travels in extra for bindDisplayObject.
            mPurchaseAddOnObject?.apply {
                val title = this
                list.add(
                    KeyValueData(
                        it.resources.getString(R.string.addon),
                        title.packageName ?: "",
                        title.subTitle
                    )
                )
            }

            // transType is compared case-sensitively, unlike offerType.
            if(aPurchaseObject.transType=="buy" || aPurchaseObject.transType=="gift"){
                list.add(
                    KeyValueData(
                        it.resources.getString(R.string.im3number),
                        nameDetails,
                        ""
                    )
                )
            }

            if(aPurchaseObject.offerType.lowercase(Locale.ROOT)=="kiospackages" ||
                aPurchaseObject.offerType.lowercase(Locale.ROOT)=="kiospulsa" ||
                aPurchaseObject.offerType.lowercase(Locale.ROOT)=="p2ptopupmobo")
            {
                // For Kios and p2ptopupmobo types, every im3number row is removed through the
                // iterator, which avoids changing the list while looping over it. Kios types then
                // add their own recipient row, so p2ptopupmobo keeps only its kma and amount rows.
                val keyValueIterator = list.iterator()
                while(keyValueIterator.hasNext()){
                    val x = keyValueIterator.next()
                    if(x.key.equals(it.resources.getString(R.string.im3number),true)){
                        keyValueIterator.remove()
                    }
                }

            }

            // Kios rows are appended after any add-on row: the recipient, then either the
            // kiospulsa sales balance (converted tariff with Rp removed) or the package name, then
            // the Kios price from discountPrice.
            if(aPurchaseObject.offerType.lowercase(Locale.ROOT)=="kiospulsa" ||
                aPurchaseObject.offerType.lowercase(Locale.ROOT)=="kiospackages"){
                list.add(
                    KeyValueData(
                        it.resources.getString(R.string.im3number),
                        nameDetails,
                        ""
                    )
                )

                if(aPurchaseObject.offerType.lowercase(Locale.ROOT)=="kiospulsa"){
                    list.add(
                        KeyValueData(
                            AppStrings.getInstance().getString(it, "purchase_confirmation_kios_balance_sales",
                                R.string.kios_bs),
                            AppUtils.removeRp(AppUtils.getAmountWithConversion(aPurchaseObject.tariff.toString(), it))
                        )
                    )

                }
                else{
                    list.add(
                        KeyValueData(
                            it.getString(R.string.packagename),
                            aPurchaseObject.packageName
                        )
                    )
                }

                list.add(
                    KeyValueData(
                        AppStrings.getInstance().getString(it, "purchase_confirmation_kios_price",
                            com.selvifen.controls.R.string.kp),
                        aPurchaseObject.discountPrice,
                        ""
                    )
                )
            }

        }
        return list
    }

    /**
     * Fills rvBonus with one card per bonus. A null bonusList changes nothing, and an empty one
     * hides the title, the list and the divider.
     */
    private fun showBonusSection(purchaseObject: PurchaseObject) {
        // Card width starts from the viewport size for 152 and switches to the size for 247 once
        // any antispam bonus is seen. That one width applies to every card in the adapter.
        var bonusAspectRatioWidth = mJavaUtils.getSizeByViewport(152,mContext)
        val bonusListResponse = purchaseObject.bonusList
        bonusListResponse?.let{
            if(it.isNotEmpty()){
                val list = arrayListOf<DialogListItem>()
                for(bonusObj : Bonus in it) {
                    val obj = DialogListItem()
                    // quota, voice and sms (ignoring case) all use the ic_bonus_quota drawable;
                    // every other identifier gets the bonus banner instead, assigned further down.
                    if (bonusObj.identifier.equals("quota", true)) {
                        obj.aImage = R.drawable.ic_bonus_quota
                    } else if (bonusObj.identifier.equals("voice", true)) {
                        obj.aImage = R.drawable.ic_bonus_quota
                    } else if (bonusObj.identifier.equals("sms", true)) {
                        obj.aImage = R.drawable.ic_bonus_quota}
                    else if (bonusObj.identifier.equals("antispam", true)) {
                        obj.aImage = bonusObj.banner ?: ""
                        obj.aURL = bonusObj.url ?: ""
                        bonusAspectRatioWidth = mJavaUtils.getSizeByViewport(247,mContext)
                    }
                    // The bonus title is stored as ruleId and becomes the DeeplinkObject's second
                    // argument when the card is tapped.
                    obj.ruleId = bonusObj.title ?: ""
                    // Reload offers label every card with the dynamic string "bq", and other
                    // offers use the bonus identifier itself. This comparison is case-sensitive.
                    if(purchaseObject.offerType=="reload"){
                        mContext?.let {
                            obj.aText = AppStrings.getInstance().
                                getString(it,"bq",R.string.bq)
                        }
                        }else{
                        obj.aText = bonusObj.identifier
                    }
                    // The description becomes quota/validity when a quota exists; for example,
                    // quota "2GB" with validity "30 Days" gives "2GB/30 Days". A blank quota
                    // leaves just the validity, and a null validity becomes empty.
                    var validity = bonusObj.validity ?: ""
                    if(bonusObj.quota!=null && bonusObj.quota.trim().isNotEmpty()) {
                        validity = "${bonusObj.quota}/$validity"
                    }
                    if (!bonusObj.identifier.equals("quota", true) && !bonusObj.identifier.equals("voice", true) && !bonusObj.identifier.equals("sms", true)) {
                        obj.aImage = bonusObj.banner ?: ""
                    }
                    obj.aURL = bonusObj.url ?: ""
                    obj.aDesc = validity
                    list.add(obj)
                }
                // The adapter is created only when mContext is set, but the section is made
                // visible either way.
                mContext?.let {
                    with(mBinding.rvBonus) {
                        val adapterObj=PaymentBonusAdapter(it, true)
                        adapterObj.setItems(list)
                        adapterObj.setItemClickListener(this@PurchaseConfirmationDialog)
                        adapterObj.mWidth=bonusAspectRatioWidth
                        adapterObj.mHeight=mJavaUtils.getSizeByViewport(52,mContext)
                        mAdapter=adapterObj
                        adapter = adapterObj
                    }}
                mBinding.customTextView38.visibility=View.VISIBLE
                mBinding.rvBonus.visibility=View.VISIBLE
                mBinding.divider36.visibility=View.VISIBLE

            }
            else {
                mBinding.customTextView38.visibility=View.GONE
                mBinding.rvBonus.visibility=View.GONE
                mBinding.divider36.visibility=View.GONE
            }
        }
    }


    /**
     * Sends one dialog event. State, category and subcategory are recomputed from the current
     * purchase on every call, then passed with 2 and setParamObject's result to
     * BaseActivity.logDialogEvent. The hosting activity must be a BaseActivity.
     */
    private fun logEvent(
        aEventName: String,
        aNextState: String = "",
        aLabel: String? = "") {
        val eventObject= EventObject(
            setConfirmationPopupState(), setConfirmationPopupCategory(),
            setConfirmationPopupSubCategory(),
            aEventName,
            EventProperties(nextState = aNextState
                ,label=aLabel))
        (requireActivity() as BaseActivity).logDialogEvent(eventObject, 2, setParamObject())
    }

    /**
     * A null list leaves the emergency section untouched, and an empty one hides it. Otherwise its
     * rows are rebuilt from scratch.
     */
    private fun showEmergencyLoanView() {
        if (mECKeyValueList != null) {
                mBinding.ecLayoutDetails.visibility=if (!mECKeyValueList.isNullOrEmpty()) View.VISIBLE else View.GONE
                mBinding.llECItems.removeAllViews()
                mECKeyValueList?.apply {
                    for (item in this) {
                        val binding = RowItemEmergencyServiceCardBinding.inflate(layoutInflater)
                        binding.tvKey.text = item.key
                        (binding.tvKey.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                            0,
                            mJavaUtils.getSizeByViewport(16, mContext),
                            0,
                            0
                        )
                        binding.tvValue.text = item.value
                        var valueColor : Int= R.color.black16
                        // An Int in extra is taken as a color resource id for the value, and
                        // anything else keeps black16. With a null mContext, no color is applied
                        // at all.
                        if(item.extra!=null && item.extra is Int){
                            valueColor=item.extra as Int
                        }
                        mContext?.let {
                            binding.tvValue.setTextColor(ContextCompat.getColor(
                                it,
                                valueColor
                            ))
                        }
                        mBinding.llECItems.addView(binding.root)
                    }
                }
        }
    }

    /**
     * Resolves the analytics page state of the popup from the offer type.
     */
    private fun setConfirmationPopupState():String{

        // The ifEmpty applies to the whole when. An empty dialog state for package, cvm or other
        // types, or an empty result from setState, falls back to setState("package detail"). Kios
        // and p2ptopupmobo return fixed labels without calling setState.
        return when(mPurchaseObject?.offerType?.lowercase(Locale.ROOT)) {
            "package" -> mDialogObject?.aState ?: ""
            "reload" -> setState("reload balance page")
            "cvm" -> mDialogObject?.aState ?: ""
            "contract_renew" -> setState("contract renew detail")
            "content" -> setState("content detail")
            "contract_monthly" -> setState("contract renew detail")
            "adv_renew" -> setState("contract detail")
            "advpayment" -> setState("advance payment detail")
            "billpay" -> setState("Bill payment")
            "kiospulsa" -> "Kios Sell pulsa"
            "kiospackages" -> "Kios Package detail page"
            "p2ptopupmobo" -> "kios topup page"
            else -> mDialogObject?.aState ?: ""
        }.ifEmpty { setState("package detail") }
    }
    /**
     * Starts from a default, which the Kios and p2ptopupmobo types replace; the text before the
     * first hyphen of offerDesc then replaces that. split always returns at least one element, so
     * any non-null offerDesc wins: "Data-Weekly" gives "Data", and "" gives an empty category.
     */
    private fun setConfirmationPopupCategory():String{
        var category="bottomDrawer_confirmation"
        when(mPurchaseObject?.offerType?.lowercase(Locale.ROOT)) {
            "kiospackages" ->  category="Data package"
            "kiospulsa" -> category="Balance"
            "p2ptopupmobo" ->  category="kios Topup"
        }
        mPurchaseObject?.additionalInfo?.offerDesc?.split("-")?.let {
            if(it.isNotEmpty())
             category = it[0]

            }
        return category
    }
    /**
     * kiospackages defaults to the package name. An offerDesc containing a hyphen then overrides
     * it with the text between the first and second hyphen; for example, "Data-Weekly-Promo" gives
     * "Weekly".
     */
    private fun setConfirmationPopupSubCategory():String{
        var subCategory=""
      if(mPurchaseObject?.offerType?.lowercase(Locale.ROOT)=="kiospackages")
          mPurchaseObject?.packageName?.let {
              subCategory=it
          }

      mPurchaseObject?.additionalInfo?.offerDesc?.split("-")?.let {
          if(it.size>=2)
           subCategory=it[1]
      }
        return subCategory

    }

    /**
     * Returns the purchase object itself for most offer types. For p2ptopupmobo, kiospulsa and
     * kiospackages it returns a JSONObject of analytics fields instead, built from the purchase,
     * the Kios balance and, for kiospulsa, the emergency rows.
     */
    private fun setParamObject():Any?{
        var jsonObject: Any? = mPurchaseObject
        when (mPurchaseObject?.offerType?.lowercase(Locale.ROOT)) {
            "p2ptopupmobo" -> {
                mPurchaseObject?.apply {
                    jsonObject = JSONObject()
                    // sellingPrice stays "0" when mContext is null, which gives Product_name
                    // "denom 0" and no kios_balance. Otherwise it is the converted packageName
                    // with Rp removed.
                    var sellingPrice="0"
                    mContext?.let { activity ->
                        sellingPrice=AppUtils.removeRp(
                            AppUtils.getAmountWithConversion(packageName,activity)
                        )
                        jsonObject.put("kios_balance",KiosUtils(activity,mSharedViewModel).getKiosBalance())
                    }
                    jsonObject.put("Product_name", "denom $sellingPrice")
                    jsonObject.put("Product_price",sellingPrice)
                    // bonus is added only when not blank, here and in both Kios branches.
                    if(bonus.trim().isNotEmpty()) {
                        jsonObject.put("bonus", bonus)
                    }
                    jsonObject.put("payment_method", channelId)
                    jsonObject.put("transaction_type", offerType)
                    jsonObject.put("package_id", packCode)



                }
            }
            "kiospulsa" -> {
                mPurchaseObject?.let{
                    jsonObject = JSONObject()
                    mContext?.apply {
                        jsonObject.put("kios_balance",KiosUtils(this,mSharedViewModel).getKiosBalance())
                        // selling_price comes from the first emergency row's value, and profit
                        // comes from the second row when it exists. A missing first row passes an
                        // empty string to removeRp.
                        jsonObject.put("selling_price", AppUtils.removeRp(mECKeyValueList?.getOrNull(0)?.value ?: ""))
                    }
                    jsonObject.put("payment_method", "kios")
                    jsonObject.put("kios_price",AppUtils.removeRp(it.discountPrice))
                    if(mECKeyValueList != null && mECKeyValueList!!.size >= 2)
                    jsonObject.put("profit",AppUtils.removeRp(mECKeyValueList!![1].value))
                    if(it.bonus.trim().isNotEmpty()) {
                        jsonObject.put("bonus", it.bonus)
                    }
                    jsonObject.put("transaction_type",it.offerType)
                    jsonObject.put("package_id",it.packCode)



                }
            }
            "kiospackages" -> {
                mPurchaseObject?.let{
                    jsonObject = JSONObject()
                    mContext?.apply {
                        jsonObject.put("kios_balance",KiosUtils(this,mSharedViewModel).getKiosBalance())
                        // kiospackages takes its selling price from the converted tariff.
                        jsonObject.put("selling_price", AppUtils.removeRp(AppUtils.getAmountWithConversion(it.tariff.toString(),
                            this)))
                    }
                    jsonObject.put("Product_name",it.packageName)
                    jsonObject.put("payment_method", "kios")
                    jsonObject.put("kios_price",AppUtils.removeRp(it.discountPrice))
                    if(it.activePeriod!=null && it.activePeriod!!.trim().isNotEmpty()) {
                        jsonObject.put("profit", it.activePeriod)
                    }
                    if(it.bonus.trim().isNotEmpty()) {
                        jsonObject.put("bonus", it.bonus)
                    }
                    jsonObject.put("transaction_type",it.offerType)
                    jsonObject.put("package_id",it.packCode)
                }
            }
        }
        mPurchaseObject?.apply {
            if(voucherDesc.isNullOrEmpty() || voucherCode.isNullOrEmpty()){
                return@apply
            }
            val voucherJson=JSONObject()
            mPurchaseObject?.apply {
                if(mContext!=null){
                    voucherJson.put("Voucher name", voucherDesc ?: "")
                    voucherJson.put("Vouchercode", voucherCode ?: "")
                }



            }
        }
    // Either the purchase itself or the JSONObject built above.
    return jsonObject
    }




    /**
     * Delegates the page state to MainActivity. mContext must be a MainActivity, since the cast
     * throws otherwise.
     */
    private fun setState(aPageName: String): String{
        return (mContext as MainActivity).getState(aPageName)
    }
    /**
     * Adds a loading row and checks voucher eligibility only for a billpay purchase (ignoring
     * case) with a non-empty voucherCode, and only while PLATINUM_REFERRAL is not disabled in
     * GlobalSettings.
     */
    private fun checkAndFetchPlatinumReferrerDetails(){
        mPurchaseObject?.let { obj ->
            if(obj.voucherCode==null || obj.voucherCode!!.isEmpty() ||
                    !obj.offerType.equals("billpay",true))
                return
            mContext?.let { baseActivity ->
                if(GlobalSettings.getInstance(baseActivity.baseContext).isFeatureDisabled("PLATINUM_REFERRAL"))
                    return@let
                // The shimmer row is added before the request so a placeholder shows in the list;
                // both outcomes stop and hide the shimmers.
                val row = RowItemPaymentStatusCardWithShimmerBinding.inflate(layoutInflater)
                row.sflView1.visibility=View.VISIBLE
                row.sflView2.visibility=View.VISIBLE
                row.sflView3.visibility=View.VISIBLE
                mBinding.llItems.addView(row.root)
                mSharedViewModel.getCheckEligibility(baseActivity,obj.voucherCode ?:"", object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        // Success enables the confirm button even when no discount applies. The
                        // key, value and total change only when discountAmount is above zero.
                        mBinding.btnPositive.isEnabled=true
                        hidePlatinumVoucherDiscountShimmer(row)
                        (aResults as EligibilityData).referral?.voucher?.benefits?.let { benefits ->
                            if(benefits.discountAmount>0){
                                mContext?.apply {
                                    row.tvKey.text=getString(R.string.discount)
                                    row.tvValue.text="-"+AppUtils.getAmountWithConversion(benefits.discountAmount.toString(),this)
                                    // The total is recomputed as the tariff minus the discount;
                                    // for example, tariff 100000 with discount 25000 shows the
                                    // converted 75000. The caption also switches to
                                    // bill_pay_total.
                                    mBinding.tvTotalAmount.text=AppUtils.getAmountWithConversion(
                                        (obj.tariff - benefits.discountAmount).toString(),
                                        this)
                                    mBinding.customTextView39.text=AppStrings.getInstance().getString(this,"bill_pay_total", R.string.total)
                                    row.tvSubTitle.text=AppStrings.getInstance().getString(this,"purchase_confirmation_platinum_circle",R.string.pcv)
                                    // Stores the negative discount text and the voucher status
                                    // label in AppPreference under VOUCHER_DISCOUNT_AMOUNT, joined
                                    // by a newline.
                                    AppPreference.getInstance(this).addToStore("VOUCHER_DISCOUNT_AMOUNT","-"+AppUtils.getAmountWithConversion(benefits.discountAmount.toString(),this)+"\n"+AppStrings.getInstance().getString(this,"status_voucher_platinum_circle",R.string.vpc))
                                }

                            }

                        }
                    }

                    // On error, the placeholder row is removed, the status description is shown as
                    // a toast, and the confirm button is disabled.
                    override fun onDataError(aOnError: APIOnError) {
                        hidePlatinumVoucherDiscountShimmer(row)
                        mBinding.llItems.removeView(row.root)
                        mContext?.showCustomToastWithBottomMargin(aOnError.statusDesc,
                            R.drawable.ic_error_white, com.selvifen.common.R.dimen._24dp,R.color.red,R.color.white1,true)
                        mBinding.btnPositive.isEnabled=false

                    }
                })

            }
        }
    }
    /**
     * Each shimmer is stopped before it is hidden.
     */
    private fun hidePlatinumVoucherDiscountShimmer(row: RowItemPaymentStatusCardWithShimmerBinding){
        with(row.sflView1){
            stopShimmer()
            visibility=View.GONE
        }
        with(row.sflView2){
            stopShimmer()
            visibility=View.GONE
        }
        with(row.sflView3){
            stopShimmer()
            visibility=View.GONE
        }
    }

    /**
     * Handles only DialogListItem payloads from the bonus adapter. With a null mContext the tap is
     * ignored and the sheet stays open.
     */
    override fun onItemClick(view: View,
                             position: Int,
                             customObject: Any?,
                             accessControl: Int) {
        if(customObject is DialogListItem)
        mContext?.let{
            closeDialog()
            val obj : DialogListItem=customObject
            // A null aURL becomes an empty link, and ruleId carries the bonus title set in
            // showBonusSection.
            val deeplinkObj = DeeplinkObject(obj.aURL ?: "", obj.ruleId)
            DeeplinkHandler.redirectToPage(it, deeplinkObj)
        }
    }



}

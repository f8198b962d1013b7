/*
 * Shows one payment channel for a purchase as a card with its balance or wallet-number input,
 * promo, discount and total, and starts the payment eligibility check when the user continues. The
 * host sets a callback and the shared and tokenization view models, then calls setPaymentChannelV1
 * or processChannel. These pick a channel and store it, the purchase and any add-on in fields
 * through bindChannelData. The card's balance then comes from dashboard data or a tokenization
 * balance request, and that result enables or blocks the buttons. For an INDEPAY channel,
 * continuing needs consent and the taraindepaydf dynamic module; the module is downloaded and then
 * polled on the main looper before callCheckEligibility hands rows from getDisplayObject and
 * getKeyValue to Payment. Both handlers are cleared when the view detaches, so polling and
 * dashboard retries stop with it.
 */
package com.selvifen.controls

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.bumptech.glide.load.DataSource
import com.selvifen.MainActivity
import com.selvifen.base.BaseActivity
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.AppFonts
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.datamodels.KeyValueData
import com.selvifen.dialogs.ProgressDialog
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.dynamicmodule.DynamicModuleManager
import com.selvifen.dynamicmodule.callbacks.IDynamicModuleHandler
import com.selvifen.dynamicmodule.constants.RequestError
import com.selvifen.dynamicmodule.constants.SessionState
import com.selvifen.funtional.Payment
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.imagemodule.callbacks.AppImageCallback
import com.selvifen.modules.indepay.model.TaraDynamicModulePopupObject
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.payment.model.ChannelsData
import com.selvifen.modules.payment.model.Promo
import com.selvifen.modules.payment.model.PurchaseAddOnObject
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.modules.tokenisation.model.BalanceObject
import com.selvifen.modules.tokenisation.viewmodel.TokenizationViewModel
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ControlPaymentMethodBinding
import com.ixranix.bimatri.databinding.LayoutEwalletInputBinding
import com.ixranix.dynamicstrings.AppStrings

import java.io.File
import java.util.Locale

/**
 * Listens to clicks on its own buttons and card. As Payment.PaymentCallback, it lets the Payment
 * object it creates disable the buttons while an API call runs and enable them again afterwards.
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
class PaymentMethodControlV1 : LinearLayout, View.OnClickListener, Payment.PaymentCallback {

    /**
     * Set inside init, which every constructor calls, so it is ready before any public method
     * runs.
     */
    private lateinit var mBinding: ControlPaymentMethodBinding
    /**
     * Stays null until setShareViewModel is called. Methods that read it either skip their work or
     * treat the missing value as no data.
     */
    private var mSharedViewModel: SharedViewModel? = null
    /**
     * If this is null, injectWalletAmount skips the balance request and enables purchase at once.
     */
    private var mTokenizationViewModel: TokenizationViewModel? = null
    /**
     * Starts as the stored "msisdn" value, which init turns into text with toString. A wallet
     * channel may replace it with a stored selected contact, and it is passed to the eligibility
     * API.
     */
    private var mPhoneNumber: String = ""
    /**
     * Only read for the "reload" offer type, where true shows packCode instead of packageName as
     * the reload amount.
     */
    private var isDynamicTopup: Boolean = false
    /**
     * Written by bindChannelData and updatePurchase. getDisplayObject, getKeyValue and the wallet
     * input all read this same object, and the wallet input also writes walletMSISDN into it.
     */
    private var purchaseObject: PurchaseObject? = null
    /**
     * When set, getDisplayObject replaces the single price row with add-on price, name, price and
     * discount rows.
     */
    private var purchaseAddOnObject: PurchaseAddOnObject? = null
    /**
     * Holds the Payment created by the latest callCheckEligibility. Each call replaces it.
     */
    private var mPayment: Payment? = null
    /**
     * Set to true when the user confirms the module download, and set back to false on install or
     * on a request error. While it is true, a continue click on INDEPAY returns without doing
     * anything.
     */
    private var mIsDynamicModuleDownloading: Boolean = false
    /**
     * The channel that continue acts on. It is written by bindChannelData and setSelectedChannel,
     * and its promo is read by updatePromoView.
     */
    private var mSelectedChannel: Channel? = null
    private var mPaymentMethodCallBack: PaymentMethodCallBack? = null
    /**
     * Request id passed to DynamicAssetsManager when the popup.json asset page is fetched.
     */
    private val mDynamicDownloadPopupRequestId: Int = 11111
    /**
     * Main-looper handler that runs the one-second dashboard retries. Both stopHandler and
     * stopHandlers clear all of its callbacks.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Budget for dashboard retries. It is decremented before it is checked and never reset.
     * Starting at 6, five delayed retries run; the sixth call without data ends in bindErrorDesc.
     */
    private var mReTryCount: Int = 6
    private var mContext: Context? = null
    /**
     * Created lazily on the first downloadDynamicModule call and reused after that, so its
     * callbacks are registered only once.
     */
    private var mDynamicModuleManager: DynamicModuleManager? = null
    private var mDialog: ProgressDialog? = null
    /**
     * Created only when a download progress update first reports 100, and posts the install poller
     * at that moment. Detaching sets it back to null, so a later 100 can start polling again.
     */
    private var mMainHandler: Handler? = null
    /**
     * When true, bindChannelData hides the send-gift button whatever the gift flag says.
     */
    private var isFromSendPackage: Boolean = false
    /**
     * Comes from the buy flag. Every place that enables the continue button uses this value
     * instead of true, so a purchase flag of anything other than "Y" keeps continue disabled.
     */
    private var isContinueBtnEnabled: Boolean = true
    /**
     * Set to true by callCheckEligibility and reset to false on each continue click.
     * callCheckEligibilityForTara only proceeds while it is false, so a module that becomes ready
     * after the check has already run does not start a second check.
     */
    private var callCheckEligibilityForTaraIndepay: Boolean = false
    /**
     * Once hideAddonShimmer sets this, bindChannelData no longer binds channel promos.
     */
    private var isAddOnDialogView: Boolean = false
    /**
     * Converts design sizes through getSizeByViewport for the icon and continue-button widths.
     */
    private var mJavaUtils = JavaUtils()

    /**
     * Polls every 2000 ms until taraindepaydf is installed, then continues the INDEPAY flow with
     * callCheckEligibilityForTara. It does nothing while the module manager is null.
     */
    private val checkTaraModuleInstalled = object : Runnable {
        override fun run() {
            mDynamicModuleManager?.let { dynamicModuleManager ->

                if (Utils.isInValidContext(mContext)) {
                    mMainHandler?.removeCallbacks(this)
                    return
                }

                // Once the module is present, clears the downloading flag so continue clicks are
                // accepted again.
                if (dynamicModuleManager.isModuleAvailable("taraindepaydf")) {
                    mMainHandler?.removeCallbacks(this)
                    mIsDynamicModuleDownloading = false
                    callCheckEligibilityForTara()
                } else {
                    // Reposts itself; the loop ends only through the two branches above or when
                    // stopHandlers clears the handler.
                    mMainHandler?.postDelayed(this, 2000)
                }

            }
        }
    }

    /**
     * All three constructors finish in init. The style-attribute constructor passes null attrs to
     * init, so its name and cancel attributes fall back to null and false.
     */
    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

    constructor(ctx: Context, styleAttribute: Int) : super(ctx, null, styleAttribute) {
        init(ctx, null)
    }

    /**
     * Keeps the context, reads the XML attributes, inflates the layout into this view, wires
     * clicks, and loads the stored phone number. Everything else in the class assumes mBinding was
     * set here.
     */
    private fun init(ctx: Context, attrs: AttributeSet?) {
        mContext = ctx
        // With null attrs, the typed array returns the defaults: a null channel name and isCancel
        // false. It is recycled right after the two reads.
        val a = ctx.obtainStyledAttributes(attrs, com.selvifen.controls.R.styleable.PaymentMethodControl)
        val bindingText: String? = a.getString(com.selvifen.controls.R.styleable.PaymentMethodControl_methodChannelName)
        val isCancel: Boolean = a.getBoolean(com.selvifen.controls.R.styleable.PaymentMethodControl_isCancel, false)
        a.recycle()

        // Inflates with attachToRoot true, so the layout becomes this view's child. This view
        // handles every click listed below through onClick.
        ControlPaymentMethodBinding.inflate(LayoutInflater.from(ctx), this, true).apply {

            mcvPack.setOnClickListener(this@PaymentMethodControlV1)
            clPromoCount.setOnClickListener(this@PaymentMethodControlV1)
            btnContinueBuy.setOnClickListener(this@PaymentMethodControlV1)
            btnSendGift.setOnClickListener(this@PaymentMethodControlV1)
            btnCancel.setOnClickListener(this@PaymentMethodControlV1)

            tvPaymentName.text = bindingText

            if (isCancel) {
                btnCancel.visibility = VISIBLE
            }

            mBinding = this
        }

        // If the context is missing or the store returns null, toString on the null result gives
        // the literal text "null".
        val mStoredMsisdnData: String = mContext?.let {
            AppPreference.getInstance(it).getFromStore("msisdn")
        }.toString()

        mPhoneNumber = mStoredMsisdnData

    }

    fun setPaymentMethodCallback(aCallBack: PaymentMethodCallBack) {
        mPaymentMethodCallBack = aCallBack
    }

    /**
     * Both view models must be given before balance lookups, consent checks or eligibility calls
     * can use profile, dashboard or tokenization data.
     */
    fun setShareViewModel(
        aSharedViewModel: SharedViewModel,
        aTokenizationViewModel: TokenizationViewModel
    ) {
        mSharedViewModel = aSharedViewModel
        mTokenizationViewModel = aTokenizationViewModel
    }

    /**
     * The whole handler does nothing until setPaymentMethodCallback has been called, because every
     * branch runs inside the callback's let block.
     */
    override fun onClick(aView: View?) {
        mPaymentMethodCallBack?.let {
            when (aView) {
                mBinding.btnContinueBuy -> {
                    // Cleared before this click's path is chosen, so a module that becomes ready
                    // afterwards can still reach callCheckEligibility through
                    // callCheckEligibilityForTara.
                    callCheckEligibilityForTaraIndepay = false
                    it.logPaymentControllerEvents(
                        "click_btn",
                        "confirmation popup",
                        mBinding.btnContinueBuy.text.toString()
                    )
                    // Removes the stored selected contact before checking eligibility, so a later
                    // wallet input does not pick up this number again.
                    clearSelectedContact()
                    // Without a selected channel, continue does nothing.
                    mSelectedChannel?.let { channel ->
                        if (channel.channelId == "INDEPAY") {
                            // INDEPAY needs consent first. With consent it goes through the
                            // dynamic module; without it a warning dialog asks the user to
                            // activate, and no API call is made.
                            if (isIndepayConsentOK("indepay")) {

                                // A download is already in progress, so this ignores repeated taps
                                // instead of starting another popup fetch.
                                if (mIsDynamicModuleDownloading) {
                                    return
                                }

                                openDynamicModuleDialogue()

                            } else {

                                val commonDialogDisplayObject = CommonDialogObject(
                                    aImage = R.drawable.ic_warning,
                                    aTitle = channel.name,
                                    aMessage = "\n\n${mContext?.resources?.getString(R.string.activatenow)}\n\n",
                                    aPositiveButton = PositiveButtonObject(aText = mContext?.resources?.getString(R.string.close).toString()),
                                )

                                showDialogue(commonDialogDisplayObject)
                            }
                        } else {
                            // Every channel other than INDEPAY goes straight to the eligibility
                            // API.
                            callCheckEligibility()
                        }
                    }
                }

                mBinding.btnCancel -> it.cancelClick()

                mBinding.mcvPack -> it.onPaymentMethodSelectionClick()

                // A promo can come from two tags: tvPromo holds the channel's promo from
                // bindChannelData, and clPromoCount holds a voucher from updatePromoView. For
                // billpay only the host callback runs; for package the callback runs and promo
                // details are also fetched; for other offer types only details are fetched.
                mBinding.clPromoCount -> {

                    if (mBinding.tvPromo.tag is Promo) {

                        val promo = (mBinding.tvPromo.tag as Promo)

                        purchaseObject?.let { purchase ->

                            if (purchase.offerType.equals("billpay", true) || purchase.offerType.equals("package", true)) {
                                it.onPromoClick(promo)

                                if (purchase.offerType.equals("billpay", true)) {
                                    return
                                }
                            }

                        }

                        // Casts the view's context to BaseActivity; the host must be one, or the
                        // cast throws.
                        Payment(context as BaseActivity, mSharedViewModel).getPaymentPromoDetails(promo)

                    } else if (mBinding.clPromoCount.tag is Promo) {

                        val promo = (mBinding.clPromoCount.tag as Promo)

                        purchaseObject?.let { purchase ->

                            if (purchase.offerType.equals("billpay", true) || purchase.offerType.equals("package", true)) {
                                it.onPromoClick(promo)

                                if (purchase.offerType.equals("billpay", true)) {
                                    return
                                }
                            }

                        } ?: run {
                            it.onPromoClick(promo)
                            return
                        }

                        Payment(context as BaseActivity, mSharedViewModel).getPaymentPromoDetails(promo)

                    } else {
                        // With neither tag holding a Promo, the promo row acts as a way to choose
                        // the payment method.
                        it.onPaymentMethodSelectionClick()
                    }
                }

                mBinding.btnSendGift -> {
                    it.logPaymentControllerEvents("click_btn", "Send quota", "Send package")
                    it.onSendGiftClick(mBinding.btnSendGift.text.toString())
                }

            }
        }
    }

    /**
     * Fixes the icon width at 24 viewport units and encodes spaces in the URL as %20 before
     * loading. The image callbacks are empty, so a failed load leaves whatever the icon showed
     * before.
     */
    private fun loadImage(aImageView: AppCompatImageView, aImageURL: String) {
        setImageIconWidthHeight(24)

        AppImageUtils().loadImageResource(
            mContext, aImageView, aImageURL.replace(" ".toRegex(), "%20"), object : AppImageCallback {
                override fun onError() {}

                override fun onPositive(drawable: Drawable?, dataSource: DataSource?) {}

                override fun onDownloadComplete(dir: File?, aImageURL: String?) {}

            })
    }

    /**Shimmer UI*/
    fun showShimmerLoading() {
        mBinding.sflView1.apply {
            startShimmer()
            visibility = VISIBLE
        }
        mBinding.mcvPack.visibility = GONE
        mBinding.clTotal.visibility = GONE
        mBinding.clPromoCount.visibility = GONE
        mBinding.tvUnderMaintenance.visibility = GONE
        mBinding.clPack.visibility = GONE
    }

    /**
     * Brings back the total and pack areas. The channel card stays hidden while the
     * channel-balance shimmer is visible, which keeps it consistent with
     * showShimmerForRemainingBalanceUI.
     */
    fun hideShimmerLoading() {
        mBinding.sflView1.apply {
            stopShimmer()
            visibility = GONE
        }
        mBinding.clTotal.visibility = VISIBLE
        mBinding.clPack.visibility = VISIBLE
        if (mBinding.sflChannelBalance.visibility == VISIBLE)
            mBinding.mcvPack.visibility = GONE
        else
            mBinding.mcvPack.visibility = VISIBLE
    }

    fun setSelectedChannel(aSelectedChannel: Channel?) {
        mSelectedChannel = aSelectedChannel
    }

    /**
     * Payment calls this when its request finishes. Continue is re-enabled only when
     * isContinueBtnEnabled allows it, and the host receives the resulting continue state.
     */
    override fun apiStatusCompleted() {
        mBinding.btnContinueBuy.isEnabled = isContinueBtnEnabled
        mBinding.btnSendGift.isEnabled = true
        mBinding.mcvPack.isEnabled = true

        mContext?.let { mContextData ->
            mBinding.btnSendGift.iconTint = ColorStateList.valueOf(
                ContextCompat.getColor(
                    mContextData, R.color.gift_red
                )
            )
        }
        mPaymentMethodCallBack?.handleItemSelection(mBinding.btnContinueBuy.isEnabled)
    }

    /**
     * Payment calls this while a request runs. It disables both buttons and the card, greys the
     * gift icon, and reports false to the host.
     */
    override fun aAPIInProgress() {
        mBinding.btnContinueBuy.isEnabled = false
        mBinding.btnSendGift.isEnabled = false

        mBinding.mcvPack.isEnabled = false

        mContext?.let { mContextData ->
            mBinding.btnSendGift.iconTint = ColorStateList.valueOf(
                ContextCompat.getColor(
                    mContextData, R.color.grey5
                )
            )
        }
        mPaymentMethodCallBack?.handleItemSelection(mBinding.btnContinueBuy.isEnabled)
    }

    /**
     * Builds the labelled rows shown on the confirmation screen. The transaction type adds a
     * number row, the offer type adds its own rows, the add-on or the plain price follows, and
     * total comes last. For example, transType "buy" with offerType "package" and no add-on gives
     * four rows: number, package name, price from tariff, and total. The list is empty when there
     * is no purchase or no context.
     */
    private fun getDisplayObject(): ArrayList<KeyValueData> {

        val list = ArrayList<KeyValueData>()

        purchaseObject?.let { aData ->

            var displayMsisdn = if (aData.displayName.trim().isNotEmpty()) "${aData.displayName.trim()}\n" else ""
            displayMsisdn += " " + AppUtils.getMsisdnZeroAppended(aData.displayMSISDN)

            mContext?.let { context ->

                var packPrice = AppUtils.getAmountWithConversion(aData.tariff.toString(), context)

                when (aData.transType) {
                    "buy", "gift" -> {
                        list.add(
                            KeyValueData(
                                context.getString(R.string.im3number), displayMsisdn, ""
                            )
                        )
                    }
                }

                // The offer type is matched after lowercasing. An unknown type adds no
                // offer-specific row but still gets the price and total rows.
                when (aData.offerType.lowercase()) {

                    "contract_monthly", "adv_renew", "contract_renew" -> {
                        list.add(
                            KeyValueData(
                                context.getString(R.string.ncp),
                                aData.packageName,
                                ""
                            )
                        )
                    }

                    "advpayment" -> {
                        list.add(
                            KeyValueData(
                                context.getString(R.string.adv_payment),
                                AppUtils.fetchDecimalFormatter(aData.packageName),
                                ""
                            )
                        )
                    }

                    "billpay" -> {
                        list.add(
                            KeyValueData(
                                context.getString(R.string.billtopay),
                                AppUtils.getAmountWithConversion(
                                    aData.tariff.toString(),
                                    context
                                ),
                                ""
                            )
                        )

                        // This discount row passes an empty value, the literal token and two
                        // colour strings in place of an amount.
                        list.add(
                            KeyValueData(
                                context.getString(R.string.discount),
                                "", "VOUCHER_DISCOUNT_AMOUNT", "#ED1C24", "#898989",
                            )

                        )

                    }

                    "kiospackages" -> {
                        list.add(
                            KeyValueData(
                                context.resources.getString(R.string.kios_dps),
                                this.purchaseObject?.packageName ?: ""
                            )
                        )

                        list.add(
                            KeyValueData(
                                context.resources.getString(com.selvifen.controls.R.string.kp),
                                this.purchaseObject?.discountPrice ?: "",
                                ""
                            )
                        )

                        // Kiospackages totals show discountPrice as it is, not converted, and an
                        // empty string when it is missing.
                        packPrice = this.purchaseObject?.discountPrice ?: ""
                    }

                    "package", "cvm" -> {
                        list.add(
                            KeyValueData(
                                context.getString(R.string.packagename),
                                aData.packageName,
                                ""
                            )
                        )

                    }

                    "content" -> {
                        list.add(
                            KeyValueData(
                                context.getString(R.string.contentname),
                                aData.packageName,
                                ""
                            )
                        )
                    }

                    "reload" -> {
                        // Dynamic top-ups show packCode as the reload amount; the others show
                        // packageName. Both go through fetchDecimalFormatter.
                        val totalAmount = if (isDynamicTopup) {
                            aData.packCode
                        } else {
                            aData.packageName
                        }

                        list.add(
                            KeyValueData(
                                context.getString(R.string.reloadamount),
                                AppUtils.fetchDecimalFormatter(totalAmount),
                                ""
                            )
                        )
                    }

                    "p2ptopupmobo" -> {
                        // Clears the list, dropping the number row that transType "buy" or "gift"
                        // may have added, and adds the number again under this offer's own label.
                        list.clear()
                        list.add(
                            KeyValueData(
                                context.getString(R.string.kma),
                                displayMsisdn,
                                ""
                            )
                        )

                        list.add(KeyValueData(
                            context.getString(R.string.tua), AppUtils.fetchDecimalFormatter(aData.packageName), ""
                        ))

                    }
                }

                purchaseAddOnObject?.let { purchaseAddOn ->

                    val addOnName = purchaseAddOn.packageName ?: ""

                    // The sub-title is put under the add-on name only when it is non-blank.
                    val name = if (purchaseAddOn.subTitle?.trim()?.isNotEmpty() == true) {
                        "$addOnName\n${purchaseAddOn.subTitle}"
                    } else {
                        addOnName
                    }

                    val actualPrice = aData.tariff - AppUtils.removeRpNDot(purchaseAddOn.price ?: "0.0").toDouble()

                    val firstItem = KeyValueData(
                        context.resources.getString(R.string.price),
                        AppUtils.getAmountWithConversion(actualPrice.toString(), context)
                    )

                    list.add(firstItem)

                    val secondItem = KeyValueData(
                        context.resources.getString(R.string.addon),
                        name,
                        purchaseAddOn.subTitle,
                        subTitleColor = "#898989"
                    )

                    list.add(secondItem)

                    val thirdItem = KeyValueData(
                        context.resources.getString(R.string.price),
                        purchaseAddOn.discountPrice ?: ""
                    )

                    list.add(thirdItem)

                    // The add-on discount is discountPrice minus price. For example, 15000.0 and
                    // 10000.0 give "5000.0", which is shown converted with a leading minus sign.
                    val dao = (AppUtils.removeRpNDot(purchaseAddOn.discountPrice ?: "0.0").toDouble() - AppUtils.removeRpNDot(
                        purchaseAddOn.price ?: "0.0"
                    ).toDouble()).toString()

                    val isd = KeyValueData(
                        context.resources.getString(R.string.dao),
                        "-" + AppUtils.getAmountWithConversion(dao, context)
                    )

                    list.add(isd)

                } ?: run {
                    val price = KeyValueData(
                        context.resources.getString(R.string.price),
                        AppUtils.getAmountWithConversion(aData.tariff.toString(), context)
                    )

                    list.add(price)
                }

                val total = KeyValueData(context.getString(R.string.total), packPrice, "")
                list.add(total)
            }
        }

        return list
    }

    /**
     * Builds the extra rows passed with the display rows. A non-zero due amount becomes a negative
     * row and a non-zero balanceReceive becomes a positive one. A KIOSPACKAGES purchase throws
     * those away and shows its selling price, plus a green profit row when a discount percentage
     * exists.
     */
    private fun getKeyValue(): ArrayList<KeyValueData> {
        val keyValues: ArrayList<KeyValueData> = ArrayList()
        purchaseObject?.let { purchase ->
            mContext?.let { context ->

                val due: Double? = purchase.due?.toDouble()
                due?.let {
                    // A zero amount adds no row. So does a null due value, because the let block
                    // is skipped.
                    if (it != 0.0) {
                        val dueAmount: String = AppUtils.getAmountWithConversion(it.toString(), context)
                        val payload1 = KeyValueData(
                            context.getString(R.string.espl), "-$dueAmount"
                        )
                        keyValues.add(payload1)
                    }
                }

                val balanceReceive: Double? = purchase.balanceReceive?.toDouble()
                balanceReceive?.let { aBalanceReceive ->
                    if (aBalanceReceive != 0.0) {
                        val balanceReceiveAmount: String = AppUtils.getAmountWithConversion(
                            aBalanceReceive.toString(), context
                        )
                        val balanceReceiveObject =
                            KeyValueData(context.getString(R.string.br), balanceReceiveAmount)

                        keyValues.add(balanceReceiveObject)
                    }
                }

                if (purchase.channelId.equals("KIOSPACKAGES", true)) {
                    // Kios purchases replace the due and received rows instead of adding to them.
                    keyValues.clear()
                    val strSellingPrice =
                        AppStrings.getInstance().getString(
                            context, "kios_confirmation_selling_price", R.string.kios_sp
                        )

                    val tariffAmount: String = AppUtils.getAmountWithConversion(
                        purchase.tariff.toString(), context
                    )

                    val payload1 = KeyValueData(strSellingPrice, tariffAmount)
                    keyValues.add(payload1)

                    if (purchase.discountPercentage.isNotEmpty()) {

                        val activePeriod = purchase.activePeriod ?: ""

                        // The profit amount is read from activePeriod. It is skipped when that
                        // value starts with "0", so "2500" gives a profit row and "0" does not.
                        if (!activePeriod.startsWith("0")) {

                            val strProfit = AppStrings.getInstance().getString(
                                context, "kios_confirmation_profit", R.string.kios_profit1
                            )

                            val profitValue: String = AppUtils.getAmountWithConversion(
                                purchase.activePeriod ?: "", context
                            )

                            val payload = KeyValueData(
                                strProfit, profitValue, textColor = R.color.green
                            )
                            keyValues.add(payload)
                        }
                    }
                }

            }
        }


        return keyValues
    }

    fun setDynamicTop(aIsDynamicTopup: Boolean) {
        isDynamicTopup = aIsDynamicTopup
    }

    fun setSendPackage(aIsFromSendPackage: Boolean) {
        isFromSendPackage = aIsFromSendPackage
    }

    /**
     * Stores the chosen contact under "selectedmsisdncontact". checkNEnableWalletInput reads it
     * back the next time a wallet channel is bound.
     */
    fun setSelectedPhoneNumber(aPhoneNumber: String) {
        mContext?.let {
            AppPreference.getInstance(it).addToStore("selectedmsisdncontact", aPhoneNumber)
        }
    }

    fun clearSelectedContact() {
        mContext?.let {
            AppPreference.getInstance(it).removeFromStore("selectedmsisdncontact")
        }
    }

    /**
     * Sets the guard flag first, so a module-ready callback arriving afterwards cannot start a
     * second check. Each call builds a new Payment registered with this view, so
     * apiStatusCompleted and aAPIInProgress toggle these buttons. The rows are built from the
     * fields as they are at the moment of the call.
     */
    fun callCheckEligibility() {
        callCheckEligibilityForTaraIndepay = true
        mPayment = Payment(
            mContext as BaseActivity, mSharedViewModel
        ).also {
            it.setPaymentMethodCallback(this)
            it.callCheckEligibilityAPI(
                getDisplayObject(), getKeyValue(), mSelectedChannel, purchaseObject, mPhoneNumber, isDynamicTopup, purchaseAddOnObject
            )
        }
    }

    fun showCancelButton() {
        mBinding.btnCancel.visibility = VISIBLE
    }

    fun hideCancelButton() {
        mBinding.btnCancel.visibility = GONE
    }

    /**
     * Loads the popup text from the "popup.json" asset. The English copy is used when the
     * MainActivity language id is "en" and the "id" copy otherwise, and then the download step
     * follows. Errors, surveys and session expiry are ignored, so a failed fetch leaves the tap
     * with no effect.
     */
    private fun openDynamicModuleDialogue() {
        DynamicAssetsManager.getInstance().getAssetPage(mDynamicDownloadPopupRequestId,
            "popup.json",
            object : IResponseHandler {
                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    var popupCopy: CommonDialogDisplayData? = null
                    val taraDynamicModulePopupObject: TaraDynamicModulePopupObject =
                        aResults as TaraDynamicModulePopupObject
                    // mContext must be a MainActivity here, or this cast throws inside the success
                    // callback.
                    if ((mContext as MainActivity).mLanguageId == "en") {
                        taraDynamicModulePopupObject.popupdata?.let {
                            popupCopy = it.en
                        }
                    } else {
                        taraDynamicModulePopupObject.popupdata?.let {
                            popupCopy = it.id
                        }
                    }
                    // With no popup data for the language, nothing further happens and the module
                    // is not requested.
                    popupCopy?.let {
                        downloadDynamicModule("taraindepaydf", it)
                    }
                }

                override fun onError(aOnError: APIOnError) {

                }

                override fun onCSATSurvey(aSurvey: String) {

                }

                override fun onSessionExpired(aOnError: APIOnError) {

                }

            }, TaraDynamicModulePopupObject::class.java
        )
    }

    /**
     * Shows a bottom dialog without callbacks, so its button only closes it. Nothing is shown when
     * there is no context.
     */
    private fun showDialogue(dObject: CommonDialogObject) {
        mContext?.let {
            DialogUtils.showBottomMessageDialog(
                it as BaseActivity,
                dObject,
                aCallbacks = null,
                obj = null,
            )
        }
    }

    /**
     * Finds the first consent entry whose key matches the channel id ignoring case, and treats it
     * as given only when its status lowercases to "true". For example, key "INDEPAY" with status
     * "TRUE" passes. Any exception is logged and counts as no consent. A stored one-shot
     * "acceptIndepayConsent" flag then overrides the result to true and is removed, so it covers a
     * single check.
     */
    private fun isIndepayConsentOK(aChannelId: String): Boolean {
        var isConsentOK = false
        try {
            val profileData = mSharedViewModel?.getProfileData()
            var pos = -1
            profileData?.consent?.let {
                for ((i, consent) in it.withIndex()) {
                    if (consent.key.lowercase(Locale.ROOT) == aChannelId.lowercase(Locale.ROOT)) {
                        pos = i
                        break
                    }
                }
            }

            if (pos != -1) {
                isConsentOK = profileData?.consent?.get(pos)?.consentStatus?.lowercase(Locale.ROOT) == "true"
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

        mContext?.let {
            val isTemporaryConsentOK = AppPreference.getInstance(it).getBooleanFromStore("acceptIndepayConsent", false)

            if (isTemporaryConsentOK) {
                AppPreference.getInstance(it).removeFromStore("acceptIndepayConsent")
                isConsentOK = true
            }
        }

        return isConsentOK
    }

    /**
     * Does nothing while a confirmation dialog from an earlier tap is still open. The first call
     * creates and initializes the module manager. At that point a module that is already present
     * goes straight to the eligibility check, and a missing one starts downloading at once. The
     * confirmation step below still runs afterwards.
     */
    private fun downloadDynamicModule(moduleName: String, mdata: CommonDialogDisplayData) {
        if (mSharedViewModel?.dynamicDownloadDialogueClicked == true) return

        if (mDynamicModuleManager == null) {
            mDynamicModuleManager = DynamicModuleManager().also {
                mContext?.let { c ->
                    val application = (c as BaseActivity).application
                    it.initialize(application, c, object :
                        IDynamicModuleHandler {
                        // A failed request clears the downloading flag, stops the install poller,
                        // closes the progress dialog, and shows an error dialog titled with the
                        // error's name.
                        override fun onRequestStatus(aModuleName: String, aError: RequestError) {
                            mIsDynamicModuleDownloading = false
                            mMainHandler?.removeCallbacks(checkTaraModuleInstalled)
                            val commonDialogDisplayObject: CommonDialogObject = CommonDialogObject(
                                aImage = R.drawable.ic_warning,
                                aTitle = aError.name,
                                aMessage = "\n\n${
                                    mContext?.resources?.getString(
                                        R.string.oops_msg_failure
                                    )
                                }\n\n",
                                aPositiveButton = PositiveButtonObject(aText = mContext?.resources?.getString(R.string.close).toString()),
                            )
                            dismissProgress()
                            showDialogue(commonDialogDisplayObject)
                        }

                        // Session state changes are received but cause no action; installation is
                        // detected by the poller instead.
                        override fun onSessionStatusUpdate(
                            aModuleName: String, aStatus: SessionState
                        ) {
                            when (aStatus) {
                                SessionState.INSTALLED -> {

                                }
                                SessionState.REQUIRES_USER_CONFIRMATION -> {

                                }
                                else -> {

                                }
                            }
                        }

                        // Logs the first five progress values. An array shorter than five throws,
                        // and the catch swallows it, so the 100 check below is skipped for that
                        // update.
                        override fun onProgressUpdate(
                            aModuleName: String, aStatus: SessionState, vararg aBytesDownloaded: Long
                        ) {
                            try {
                                TraceUtils.logE(
                                    "DynamicModule",
                                    "Progress: ${aBytesDownloaded[0]} : ${aBytesDownloaded[1]}  : ${aBytesDownloaded[2]} : ${aBytesDownloaded[3]} : ${aBytesDownloaded[4]} :: Status : $aStatus"
                                )

                                // Starts the install poller the first time the first value reaches
                                // 100. Because the handler is created only when it is null, later
                                // updates at 100 do not post duplicate pollers.
                                if (aBytesDownloaded[0].toInt() == 100) {
                                    if (mMainHandler == null) {
                                        mMainHandler = Handler(Looper.getMainLooper())
                                        mMainHandler?.post(checkTaraModuleInstalled)
                                    }
                                }

                            } catch (_: Exception) {
                            }
                        }
                    })
                }
                if (it.isModuleAvailable(moduleName)) {
                    mIsDynamicModuleDownloading = false
                    callCheckEligibilityForTara()
                } else {
                    it.downloadModule(moduleName)
                }
            }

        }

        // Asks for confirmation only when the view model reports no module loading. If the module
        // is already present, callCheckEligibilityForTara runs, and its flag check stops a second
        // eligibility call after the one made during creation.
        mSharedViewModel?.let { model ->
            if (!model.getDynamicModuleLoading()) {
                mDynamicModuleManager?.let {
                    if (it.isModuleAvailable(moduleName)) {
                        callCheckEligibilityForTara()
                    } else {

                        // Set before the dialog opens so repeated taps return early at the top;
                        // both dialog buttons clear it.
                        mSharedViewModel?.dynamicDownloadDialogueClicked = true

                        DialogUtils.showBottomMessageDialog(
                            mContext as BaseActivity,
                            CommonDialogObject(
                                aTitle = mdata.title,
                                aMessage = mdata.desc,
                                aImage = mdata.icon,
                                aPositiveButton = PositiveButtonObject(aText = mdata.positiveButtonTitle),
                            ),
                            aCallbacks = object : IDialogCallbacks {
                                // Replaces any open progress dialog with a new one, marks the
                                // download as running, and requests the module. The poller or the
                                // error callback ends the progress later.
                                override fun onOK(aRequestId: Int, aData: Any?) {
                                    dismissProgress()
                                    showProgress()
                                    mIsDynamicModuleDownloading = true
                                    it.downloadModule(moduleName)
                                    mSharedViewModel?.dynamicDownloadDialogueClicked = false
                                }

                                override fun onCancel(aRequestId: Int, aData: Any?) {
                                    mSharedViewModel?.dynamicDownloadDialogueClicked = false
                                }

                            },
                            obj = null,
                        )

                    }
                }

            }
        }
    }

    private fun dismissProgress() {
        mDialog?.dismiss()
    }

    /**
     * Creates a new progress dialog on every call. dismissProgress only closes the most recent
     * one.
     */
    private fun showProgress() {
        mContext?.let { context ->
            mDialog = ProgressDialog(context)
            mDialog?.setMessage(context.getString(R.string.pwwwpyt))
            mDialog?.show()
        }
    }

    fun callCheckStatus() {
        Payment((context as BaseActivity), mSharedViewModel).callCheckStatusAPIForIndePay()
    }

    /**
     * Proceeds only when no eligibility call has happened since the last continue click; it closes
     * the progress dialog first.
     */
    private fun callCheckEligibilityForTara() {
        //if not called any other API.
        if (!callCheckEligibilityForTaraIndepay) {
            dismissProgress()
            callCheckEligibility()
        }
    }

    /**
     * Triggers the same path as a user tap on continue, including the INDEPAY consent and module
     * checks.
     */
    fun continueButtonPerformClick() {
        mBinding.btnContinueBuy.performClick()
    }

    fun updatePurchase(aPurchaseObject: PurchaseObject?) {
        purchaseObject = aPurchaseObject
    }

    /**
     * Sets only the icon's width, converted from viewport units; the height stays as the layout
     * gives it.
     */
    private fun setImageIconWidthHeight(aWidth: Int) {
        mContext?.let { context ->
            mBinding.ivPaymentIcon.layoutParams.width = mJavaUtils.getSizeByViewport(aWidth, context)
        }
    }

    /**
     * Cancels pending dashboard retries. Exceptions are logged instead of thrown.
     */
    private fun stopHandler() {
        try {
            mHandler.removeCallbacksAndMessages(null)
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
        }
    }

    /**
     * Chooses the channel to show in this order: the first recommended one, then BALANCE, then the
     * only channel if it is not BALANCE. For example, [OVO, BALANCE] with none recommended shows
     * BALANCE, and [GOPAY] shows GOPAY. [OVO, DANA] with none recommended shows a "2 available"
     * choose-method card. A null data object or a null channel list changes nothing.
     */
    fun setPaymentChannelV1(
        aChannelsData: ChannelsData?, aPurchaseObject: PurchaseObject?, mCommercialPackageObject: CommercialPackage?,
        aPurchaseAddOnObject: PurchaseAddOnObject? = null
    ) {
        aChannelsData?.let { data ->
            data.channels?.let { channels ->

                mBinding.tvRemainingBalance.tag = channels.size

                //Show Recommended channel only.
                val recommendedChannel = channels.firstOrNull { it.recommended == true }

                // Each chosen path binds through processChannel and returns, so the no-channel
                // card below is reached only when none of the three rules match.
                recommendedChannel?.let {
                    processChannel(
                        aChannel = it,
                        aPurchaseObject = aPurchaseObject,
                        isBuyNGiftFlag = Pair<String?, String?>(mCommercialPackageObject?.buyFlag, mCommercialPackageObject?.giftFlag),
                        mAvailabilityChannelCount = channels.size,
                        aPurchaseAddOnObject = aPurchaseAddOnObject,
                    )
                    return
                }

                //Else Balance Channel
                val balanceChannel = channels.firstOrNull { it.channelId.equals("BALANCE", true) }
                balanceChannel?.let {
                    processChannel(
                        aChannel = it,
                        aPurchaseObject = aPurchaseObject,
                        isBuyNGiftFlag = Pair<String?, String?>(mCommercialPackageObject?.buyFlag, mCommercialPackageObject?.giftFlag),
                        mAvailabilityChannelCount = channels.size,
                        aPurchaseAddOnObject = aPurchaseAddOnObject,
                    )
                    return
                }

                //Else the only available channel
                if (channels.size == 1 && !channels[0].channelId.equals("BALANCE", true)) {
                    processChannel(
                        aChannel = channels[0],
                        aPurchaseObject = aPurchaseObject,
                        isBuyNGiftFlag = Pair<String?, String?>(mCommercialPackageObject?.buyFlag, mCommercialPackageObject?.giftFlag),
                        mAvailabilityChannelCount = channels.size,
                        aPurchaseAddOnObject = aPurchaseAddOnObject,
                    )
                    return
                }

                //Show no channel available Card.
                showNoChannelCard(
                    36,
                    R.drawable.ic_wallet_circle_bg,
                    aPurchaseObject?.tariff.toString(),
                    Pair("choosepaymentmethod", R.string.choosepaymentmethod)
                )

                // The maintenance message appears only when the channel list is empty and both the
                // maintenance channels and the message are non-blank.
                if (aChannelsData.channels?.isNotEmpty() == false) {
                    aChannelsData.underMaintenance?.let { maintenance ->

                        if (maintenance.channels.trim().isNotEmpty()) {

                            maintenance.message?.let {
                                if (it.trim().isNotEmpty()) {
                                    mBinding.tvUnderMaintenance.apply {
                                        visibility = VISIBLE
                                        text = it
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a placeholder card with a local icon and label. It cancels any pending remote icon
     * load first, so that load cannot overwrite the placeholder. The balance line shows the
     * channel count taken from the tag, purchase stays blocked, and the stroke uses the default
     * colour.
     */
    private fun showNoChannelCard(
        aWidth: Int, aImageRes: Int, aPrice: String, aMessage: Pair<String, Int>,
    ) {

        mContext?.let {

            AppImageUtils().cancelRequest(it, mBinding.ivPaymentIcon)
            setImageIconWidthHeight(aWidth)
            mBinding.ivPaymentIcon.setImageResource(aImageRes)
            val paymentName =
                AppStrings.getInstance().getString(it, aMessage.first, aMessage.second)

            mBinding.tvPaymentName.text = paymentName

            mBinding.tvRemainingBalance.apply {

                visibility = VISIBLE
                // The tag holds the Int count set by setPaymentChannelV1 or processChannel. If it
                // was never set, this reads "null".
                val channelCount = mBinding.tvRemainingBalance.tag.toString()

                val available = AppStrings.getInstance().getString(
                    it, "am", R.string.am
                )

                val availablePaymentMethod = "$channelCount $available"

                text = availablePaymentMethod
            }

            blockPurchase()

            mBinding.mcvPack.setStrokeColor(
                ContextCompat.getColor(
                    it, getPaymentBackground("")
                )
            )

            mBinding.mcvPack.invalidate()

            bindTotalUI(aPrice)
        }
    }

    /**
     * Shows the kios balance card: the icon, the received balance as the amount (0.0 when absent),
     * a stroke coloured by channel id, and continue enabled with send-gift and the arrow hidden.
     */
    private fun showKiosPackChannelCard(aPrice: String, aMessage: Pair<String, Int>) {
        mContext?.let {

            AppImageUtils().cancelRequest(it, mBinding.ivPaymentIcon)
            setImageIconWidthHeight(28)
            mBinding.ivPaymentIcon.setImageResource(R.drawable.ic_wallet_kios_pack)
            val paymentName =
                AppStrings.getInstance().getString(it, aMessage.first, aMessage.second)

            mBinding.tvPaymentName.text = paymentName

            mBinding.tvRemainingBalance.apply {
                visibility = VISIBLE
                val remainingBalance = AppUtils.getAmountWithConversion((purchaseObject?.balanceReceive ?: 0.0).toString(), it)
                text = remainingBalance
                typeface = AppFonts.getInstance(it).getTypeface(7)
                setTextColor(ContextCompat.getColor(it, R.color.black1))
            }

            // Blocking here first still disables send-gift; the continue button is enabled again
            // directly below.
            blockPurchase()

            mBinding.mcvPack.setStrokeColor(
                ContextCompat.getColor(
                    it, getPaymentBackground(purchaseObject?.channelId ?: "")
                )
            )

            mBinding.mcvPack.invalidate()

            /*  Send Packages Button UI  */
            mBinding.btnSendGift.visibility = GONE

            mBinding.btnContinueBuy.apply {
                visibility = VISIBLE
                isEnabled = true
            }

            /* Bottom Arrow navigation UI */
            mBinding.ivArrow.visibility = GONE

            hideShimmerLoading()

            mBinding.tvTotalPrice.apply {
                visibility = VISIBLE
                text = aPrice
            }

        }
    }

    /**
     * Shows the total area with the converted price. Without a context the text becomes null.
     */
    private fun bindTotalUI(aPrice: String) {
        mBinding.clTotal.visibility = VISIBLE
        mBinding.tvTotal.visibility = VISIBLE
        mBinding.tvTotalPrice.apply {
            visibility = VISIBLE
            text = mContext?.let {
                AppUtils.getAmountWithConversion(
                    aPrice, it
                )
            }
        }
    }

    /**
     * Routes a channel to its binding. BALANCE shows a shimmer and then reads the dashboard
     * balance. KIOSPACKAGES shows the kios card. A connected WALLET uses its known balance or
     * fetches one. Every other channel is bound with purchase enabled. The count goes into the
     * balance line's tag for showNoChannelCard.
     */
    fun processChannel(
        aChannel: Channel, aPurchaseObject: PurchaseObject?,
        isBuyNGiftFlag: Pair<String?, String?>? = null,
        mAvailabilityChannelCount: Int,
        isShowContinuePaymentBtn: Boolean = false,
        aPurchaseAddOnObject: PurchaseAddOnObject? = null
    ) {

        mBinding.tvRemainingBalance.tag = mAvailabilityChannelCount

        TraceUtils.logE("aPurchaseAddOnObject", "-----$aPurchaseAddOnObject")

        if (aChannel.channelId.equals("BALANCE", true)) {
            bindChannelData(aChannel, aPurchaseObject, true, isBuyNGiftFlag, isShowContinuePaymentBtn, aPurchaseAddOnObject)
            injectUserBalanceAmount(aChannel, aPurchaseObject)
        } else if (aChannel.channelId.equals("KIOSPACKAGES", true)) {
            // Kios binding passes no add-on, so any stored add-on is cleared and the display rows
            // use the plain price.
            bindChannelData(aChannel, aPurchaseObject, false, isBuyNGiftFlag, false)
            showKiosPackChannelCard(aPurchaseObject?.discountPrice ?: "", Pair("kios_balance_payment_method", R.string.kmb))
        } else if (aChannel.groupId.equals("WALLET", true) && aChannel.connected == true) {

            bindChannelData(aChannel, aPurchaseObject, true, isBuyNGiftFlag, isShowContinuePaymentBtn, aPurchaseAddOnObject)

            // An empty wallet balance means it has to be fetched. The card gives way to a balance
            // shimmer until injectWalletAmount answers.
            if (aChannel.userBalance.isNullOrEmpty()) {
                showShimmerForRemainingBalanceUI()
                injectWalletAmount(aChannel, aPurchaseObject)
            } else {
                checkForLowBalance(aChannel, aPurchaseObject)
            }

        } else {
            bindChannelData(aChannel, aPurchaseObject, false, isBuyNGiftFlag, isShowContinuePaymentBtn, aPurchaseAddOnObject)
        }
    }

    /**
     * Makes this channel, purchase and add-on the current ones, resets the balance and shimmer UI,
     * binds the name, icon, total, promo and stroke colour, and writes the channel's id, name and
     * gateway into the purchase object. Channels that need a balance stay blocked until one
     * arrives; the others are enabled here.
     */
    private fun bindChannelData(
        aChannel: Channel, aPurchaseObject: PurchaseObject?, isBalanceRequired: Boolean,
        isBuyNGiftFlag: Pair<String?, String?>? = null,
        isShowContinuePaymentBtn: Boolean = false,
        aPurchaseAddOnObject: PurchaseAddOnObject? = null
    ) {
        mSelectedChannel = aChannel

        purchaseObject = aPurchaseObject

        purchaseAddOnObject = aPurchaseAddOnObject

        aPurchaseObject?.let {
            mPaymentMethodCallBack?.onDefaultSelection(aChannel, it)
        }

        // Continue is allowed only when the buy flag uppercases to "Y", and send-gift shows only
        // when the gift flag lowercases to "y". A null buy flag keeps the earlier setting, and a
        // null pair hides send-gift.
        isBuyNGiftFlag?.let {
            it.first?.let { ff ->
                isContinueBtnEnabled = ff.uppercase() == "Y"
            }
            mBinding.btnSendGift.visibility = if (it.second?.lowercase() == "y") VISIBLE else GONE
        } ?: run {
            mBinding.btnSendGift.visibility = GONE
        }

        mContext?.let {
            mBinding.btnContinueBuy.apply {

                text = if (isShowContinuePaymentBtn) AppStrings.getInstance().getString(
                    it, "add_on_continue_payment", R.string.add_on_cp
                )
                else AppStrings.getInstance().getString(
                    it, "continue_text", R.string.continue_text
                )

                // A continue-payment button gets a width of 231 viewport units; otherwise 0 is
                // passed to getSizeByViewport.
                layoutParams.width = mJavaUtils.getSizeByViewport(if (isShowContinuePaymentBtn) 231 else 0, it)
            }
        }

        if (isFromSendPackage) {

            mBinding.btnSendGift.visibility = GONE

        }

        setImageIconWidthHeight(28)

        hideUserBalanceShimmer()

        mBinding.tvRemainingBalance.apply {
            visibility = GONE
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            compoundDrawablePadding = 0
        }

        mBinding.sflView1.apply {
            stopShimmer()
            visibility = GONE
        }

        mBinding.tvPaymentName.text = aChannel.name

        bindTotalUI("${aPurchaseObject?.tariff}")

        loadImage(mBinding.ivPaymentIcon, aChannel.icon)

        // These writes change the caller's purchase object, so the eligibility call and the host
        // see the selected channel.
        aPurchaseObject?.channelId = aChannel.channelId

        aPurchaseObject?.channelName = aChannel.name

        aPurchaseObject?.paymentGW = aChannel.paymentGW

        // Adds or removes the wallet-number input before the purchase state is decided below.
        checkNEnableWalletInput(aChannel)

        mBinding.mcvPack.setStrokeColor(
            ContextCompat.getColor(
                context, getPaymentBackground(aChannel.channelId)
            )
        )

        /*  Promo Apply UI for ( Package & PayBill ) */
        if (!isAddOnDialogView) {

            val promo = aChannel.promo
            promo?.description?.let { description ->
                if (description.isNotEmpty()) {
                    mBinding.tvPromo.tag = promo
                    mBinding.tvPromo.apply {

                        mBinding.clPromoCount.visibility = VISIBLE
                        mBinding.clPromo.visibility = VISIBLE

                        text = description

                        updatePromoView(aPurchaseObject)
                    }

                }
            } ?: run {
                updatePromoView(aPurchaseObject)
            }
        }


        /*  Shimmer UI for Payment*/
        if (isBalanceRequired) {//IF CHANNEL REQUIRES BALANCE FOR DISPLAY PURPOSE.
            mBinding.tvRemainingBalance.visibility = GONE
            mBinding.tvShimmerBalance.apply {

                startShimmer()
                visibility = VISIBLE

                blockPurchase()
            }
        } else if (!isBalanceRequired) {
            enablePurchase()
        }

        mBinding.mcvPack.invalidate()
    }

    /**
     * Once dashboard data exists, pending retries are cancelled. A prepaid line renames the
     * channel to the balance label, copies in the prepaid balance and compares it with the tariff.
     * A postpaid line enables purchase. Any other type changes nothing. Without data, it retries
     * while budget remains and then shows the channel's error text.
     */
    private fun injectUserBalanceAmount(aChannel: Channel, aPurchaseObject: PurchaseObject?) {
        mSharedViewModel?.dashBoardData?.let { dashBoardData ->//IF BALANCE AVAILABLE
            stopHandler()
            when {
                dashBoardData.packData.subsType.equals("PREPAID", true) -> {
                    aChannel.name = mContext?.getString(R.string.balance).toString()
                    aChannel.userBalance = dashBoardData.prepaidInfo.balance
                    checkForLowBalance(aChannel, aPurchaseObject)
                }

                dashBoardData.packData.subsType.equals("POSTPAID", true) -> {
                    hideUserBalanceShimmer()
                    enablePurchase()
                }
            }
        } ?: run {
            mReTryCount--
            if (mReTryCount > 0) {
                lookForDashboardResponse(aChannel, aPurchaseObject)
            } else bindErrorDesc(aChannel)
        }
    }

    /**
     * Disables the card while the request runs and re-enables it in both callbacks. A successful
     * result sets the balance (defaulting to "0") and the tokenization number, then compares the
     * balance with the tariff. An error with that specific code replaces the card with the
     * no-channel card and shows the message; other errors, or a missing view model, just enable
     * purchase. With no context, no request is made and the card stays disabled.
     */
    private fun injectWalletAmount(aChannel: Channel, aPurchaseObject: PurchaseObject?) {
        blockEnableChannelChange(false)
        mTokenizationViewModel?.let { tokenizationViewModel ->

            mContext?.let { context ->

                tokenizationViewModel.getBalance(context,
                    100,
                    aChannel.channelId,
                    object : IDataHandler {
                        override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                            blockEnableChannelChange(true)
                            hideShimmerForRemainingBalanceUI()
                            aResults?.let { result ->

                                (result as BalanceObject).also { balanceObject ->

                                    aChannel.userBalance = balanceObject.data?.balance?.value ?: "0"
                                    aChannel.tokenizationMsisdn = balanceObject.data?.msisdn ?: ""
                                    checkForLowBalance(aChannel, aPurchaseObject)
                                }
                            } ?: run {
                                enablePurchase()
                            }
                        }

                        override fun onDataError(aOnError: APIOnError) {
                            blockEnableChannelChange(true)
                            hideShimmerForRemainingBalanceUI()
                            aOnError.data?.let { obj ->
                                (obj as BalanceObject).code?.let { code ->
                                    if (code == "60601") {
                                        var totalAmount: Double? = null
                                        aPurchaseObject?.let { totalAmount = it.tariff }
                                        mBinding.tvUnderMaintenance.apply {
                                            visibility = VISIBLE
                                            text = obj.message
                                        }
                                        showNoChannelCard(
                                            36,
                                            R.drawable.ic_wallet_circle_bg,
                                            "${totalAmount}",
                                            Pair("spm", R.string.spm)
                                        )
                                        return
                                    }
                                }
                            }
                            enablePurchase()
                        }
                    })
            }

        } ?: run {
            enablePurchase()
        }
    }

    /**
     * Purchase is blocked only when the balance is below the tariff, so an equal balance is
     * enough. For example, "25000" against 30000.0 blocks and "30000" allows. A blank balance or a
     * missing purchase changes nothing. A balance that does not parse throws, is caught and
     * logged, and leaves the UI as it was.
     */
    private fun checkForLowBalance(aChannel: Channel, aPurchaseObject: PurchaseObject?) {
        try {
            aChannel.userBalance?.let { balance ->
                if (balance.trim().isNotEmpty()) {
                    val balanceValue: Double = balance.toDouble()
                    aPurchaseObject?.let {
                        //Add Tokenization Msisdn
                        purchaseObject?.tokenizationMsisdn = aChannel.tokenizationMsisdn
                        if (balanceValue < it.tariff) {
                            bindInSufficientAmountUI(balance)
                            blockPurchase()
                        } else {
                            bindSufficientAmountUI(balance)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
        }
    }

    private fun blockPurchase() {
        mBinding.btnContinueBuy.isEnabled = false
        mBinding.btnSendGift.isEnabled = false
        mContext?.let { mContextData ->
            mBinding.btnSendGift.iconTint = ColorStateList.valueOf(
                ContextCompat.getColor(
                    mContextData, R.color.grey5
                )
            )
        }
    }

    /**
     * Continue follows the buy flag, while send-gift is always enabled and tinted red.
     */
    private fun enablePurchase() {
        mBinding.btnContinueBuy.isEnabled = isContinueBtnEnabled
        mBinding.btnSendGift.isEnabled = true
        mContext?.let { mContextData ->
            mBinding.btnSendGift.iconTint = ColorStateList.valueOf(
                ContextCompat.getColor(
                    mContextData, R.color.pigment_red
                )
            )
        }
    }

    /**
     * Shows the balance in red with an error icon, with the converted amount put where the format
     * string has "BALANCE". The final text comes from SpannableUtils, and the line's click
     * listener is removed.
     */
    private fun bindInSufficientAmountUI(aBalance: String) {

        mContext?.let { context ->
            hideUserBalanceShimmer()
            mBinding.tvRemainingBalance.apply {
                visibility = VISIBLE
                setTextColor(ContextCompat.getColor(context, R.color.pigment_red))
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_error, 0, 0, 0)
                compoundDrawablePadding = 16
                setCustomTypeFace(
                    context.resources.getInteger(com.selvifen.common.R.integer.noto_san_regular)
                )
                val balanceFormatString = context.resources.getString(R.string.ib)
                val balance = balanceFormatString.replace(
                    "BALANCE", AppUtils.getAmountWithConversion(aBalance, context), false
                )
                SpannableUtils().setOoredoHeavyTextSpanStyle(
                    context, mBinding.tvRemainingBalance, balance, "", com.selvifen.dialogs.R.color.pigment_red
                )
                setOnClickListener(null)
            }
        }
    }

    /**
     * Shows the converted balance in black with no icon, then enables purchase.
     */
    private fun bindSufficientAmountUI(aBalance: String) {
        mContext?.let { context ->
            hideUserBalanceShimmer()
            mBinding.tvRemainingBalance.apply {
                visibility = VISIBLE
                setTextColor(ContextCompat.getColor(context, R.color.black1))
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                compoundDrawablePadding = 0
                setCustomTypeFace(
                    context.resources.getInteger(com.selvifen.common.R.integer.ooredoo_heavy)
                )
                text = AppUtils.getAmountWithConversion(aBalance, context)
            }
        }
        enablePurchase()
    }

    /**
     * Waits one second before checking the dashboard again; the retry budget limits how often this
     * repeats.
     */
    private fun lookForDashboardResponse(aChannel: Channel, aPurchaseObject: PurchaseObject?) {
        mHandler.postDelayed({
            injectUserBalanceAmount(aChannel, aPurchaseObject)
        }, 1000)
    }

    /**
     * Keeps purchase blocked. It shows the channel's isActivateNow text in red when that text is
     * non-empty, and otherwise clears and hides the balance line.
     */
    private fun bindErrorDesc(aChannel: Channel) {
        hideUserBalanceShimmer()
        blockPurchase()
        mContext?.let { context ->
            aChannel.isActivateNow?.let {
                if (it.isNotEmpty()) {
                    mBinding.tvRemainingBalance.apply {
                        visibility = VISIBLE
                        text = it
                        setTextColor(ContextCompat.getColor(context, R.color.pigment_red))
                    }
                    return
                }
            }

        }

        mBinding.tvRemainingBalance.apply {
            text = ""
            visibility = GONE
        }

    }

    /**
     * For channels that take a wallet number, replaces the container with a number field. The
     * field is pre-filled from mPhoneNumber when that is non-blank, otherwise from the number
     * stored under the channel id. An empty stored number falls back to mPhoneNumber with the
     * country code added. Other channels get the container emptied and hidden.
     */
    private fun checkNEnableWalletInput(aChannel: Channel) {
        if (aChannel.walletMSISDN) {
            mBinding.btnContinueBuy.isEnabled = false //MakeItDisable
            mBinding.tvRemainingBalance.visibility = GONE //Hide Remaining Balance
            val flNumberUIReplace = mBinding.flNumberUIReplace
            flNumberUIReplace.removeAllViews()
            val view = LayoutEwalletInputBinding.inflate(LayoutInflater.from(flNumberUIReplace.context))

            mContext?.let { context ->
                val selectedMsisdn = AppPreference.getInstance(context).getFromStore("selectedmsisdncontact") ?: ""
                if (selectedMsisdn.isNotEmpty()) mPhoneNumber = selectedMsisdn
            }
            // Disabled first and then set from the buy flag, so the pre-filled number does not
            // affect continue until the user edits the field.
            mBinding.btnContinueBuy.isEnabled = isContinueBtnEnabled

            mContext?.let { context ->
                var lastEnteredNumber = AppPreference.getInstance(context).getFromStore(aChannel.channelId)
                if (lastEnteredNumber != null && lastEnteredNumber.isEmpty()) {
                    lastEnteredNumber = Utils.getMSISDNCountryAppended(mPhoneNumber)
                }
                if (mPhoneNumber.trim().isNotEmpty()) {
                    lastEnteredNumber = mPhoneNumber
                }

                // A number that is still null here is stored in walletMSISDN as the text "null".
                purchaseObject?.walletMSISDN = lastEnteredNumber.toString()

                view.etMobileNumber.setText(
                    AppUtils.getMsisdnWithNoPrefix(lastEnteredNumber ?: mPhoneNumber)
                )
            }


            view.etMobileNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    // Eight or more characters count as a usable number. The buttons are enabled,
                    // the host is told the number, and it is saved with the country code added.
                    // Fewer characters disable both buttons and clear walletMSISDN, so a number of
                    // 7 characters cannot be submitted.
                    if (s.length >= 8) {
                        mBinding.btnContinueBuy.isEnabled = isContinueBtnEnabled
                        // Send-gift is enabled only when visible, so gift-less purchases keep it
                        // hidden and inactive.
                        if (mBinding.btnSendGift.visibility == VISIBLE) {
                            mBinding.btnSendGift.isEnabled = true
                            mContext?.let { mContextData ->
                                mBinding.btnSendGift.iconTint =
                                    ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                            mContextData,
                                            R.color.pigment_red
                                        )
                                    )
                            }
                        }
                        mPaymentMethodCallBack?.onContactSelected(s.toString())
                        purchaseObject?.let {
                            it.walletMSISDN = Utils.getMSISDNCountryAppended(s.toString())
                        }
                    } else {
                        mBinding.btnContinueBuy.isEnabled = false
                        mBinding.btnSendGift.isEnabled = false
                        mContext?.let { mContextData ->
                            mBinding.btnSendGift.iconTint =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        mContextData,
                                        R.color.grey5
                                    )
                                )
                        }
                        purchaseObject?.let {
                            it.walletMSISDN = ""
                        }
                    }
                }

            })

            view.tvRecipient.text = mContext?.getString(
                R.string.replace_number,
                aChannel.name
            )

            // Opens the phonebook page with a request key; the chosen contact is expected to come
            // back through setSelectedPhoneNumber.
            view.ivPhonebook.setOnClickListener {
                DeeplinkHandler.redirectToPage(
                    flNumberUIReplace.context as BaseActivity,
                    "MYIM3PHONEBOOK",
                    Bundle().apply {
                        putString("mTitle", "Contact")
                        putString(
                            "requestValue",
                            "paymentRequestPhoneBookKey"
                        )
                    }
                )
            }

            flNumberUIReplace.addView(view.root)
            flNumberUIReplace.visibility = VISIBLE

        } else {
            val blockCheckStatus = mBinding.flNumberUIReplace
            blockCheckStatus.removeAllViews()
            blockCheckStatus.visibility = GONE
        }
    }

    /**
     * Maps a channel id, ignoring case, to a stroke colour. An empty or unknown id gets black11,
     * which is what the no-channel card relies on.
     */
    private fun getPaymentBackground(aChannelId: String): Int {
        return when (aChannelId.uppercase(Locale.ROOT)) {
            "BALANCE" -> R.color.gray8
            "KIOSPACKAGES" -> R.color.pigment_red
            "VA_BCA" -> R.color.virtual_color
            "VA_MANDIRI" -> R.color.mandiri_color
            "VA_BRI" -> R.color.bri_color
            "CARD" -> R.color.gray8
            "GOPAY" -> R.color.gopay_color
            "OVO" -> R.color.ovo_color
            "SHOPEEPAY" -> R.color.shopepay_color
            "VA_BNI" -> R.color.bni_color
            "VA_BERSAMA" -> R.color.bersama_color
            "DANA" -> R.color.dana_color
            else -> R.color.black11
        }
    }

    /**
     * Clears only the retry handler, while stopHandlers also clears the install poller.
     */
    private fun onDestroy() {
        stopHandler()
    }

    /**
     * Stops the install poller and the dashboard retries once the view leaves the window, so
     * neither touches a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopHandlers()
    }

    /**
     * Enabling or disabling the card controls whether tapping it can open channel selection.
     */
    private fun blockEnableChannelChange(aBlock: Boolean) {
        mBinding.mcvPack.isEnabled = aBlock
    }

    /**
     * The card and the channel-balance shimmer swap visibility; hideShimmerLoading keeps the card
     * hidden while this shimmer is shown.
     */
    private fun showShimmerForRemainingBalanceUI() {
        mBinding.mcvPack.visibility = GONE
        mBinding.sflChannelBalance.visibility = VISIBLE
        hideUserBalanceShimmer()
    }

    private fun hideShimmerForRemainingBalanceUI() {
        mBinding.mcvPack.visibility = VISIBLE
        mBinding.sflChannelBalance.visibility = GONE
        hideUserBalanceShimmer()
    }

    private fun hideUserBalanceShimmer() {
        mBinding.tvShimmerBalance.apply {
            stopShimmer()
            visibility = GONE
        }
    }

    /**
     * Only billpay purchases are handled. The count gains one for a channel promo and one for a
     * voucher, and a voucher also becomes the promo-row tag. One promo shows its description,
     * while zero or two show the "tap here" text. For example, a channel promo plus a voucher give
     * count 2 and the tap text; with neither, the promo chip is hidden.
     */
    fun updatePromoView(aPurchaseObject: PurchaseObject?) {

        aPurchaseObject?.let { purchase ->

            if (purchase.offerType.equals("billpay", true)) {

                var promoCount = 0

                val promo = mSelectedChannel?.promo
                var promoDesc = promo?.description ?: ""

                if (promo != null) {
                    promoCount++
                }
                if (!purchase.voucherCode.isNullOrEmpty()) {
                    promoCount++
                    promoDesc = purchase.voucherDesc
                    mBinding.clPromoCount.tag = Promo(purchase.voucherDesc, "", "", purchase.voucherCode!!)
                }
                mBinding.clPromoCount.visibility = VISIBLE
                mBinding.clPromo.visibility = if (promoCount == 0) GONE else VISIBLE
                mBinding.tvPromo.text = context.getString(R.string.promo_used, promoCount.toString())
                mBinding.clPromo.setBackgroundResource(R.drawable.bg_platinum_pay_bill_promos)
                mBinding.ivPromo.setImageResource(R.drawable.ic_paybill_promo)
                mBinding.tvPromo.setTextColor(ContextCompat.getColor(context, R.color.green))
                mBinding.tvPromoDesc.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.green))
                    var description = promoDesc

                    if (promoCount != 1) {
                        description = AppStrings.getInstance().getString(context, "tap_here_to_see_details", R.string.tap_here_to_see_details)
                    }

                    text = description
                    visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Sets mMainHandler to null after clearing it, so the next progress update at 100 creates a
     * new poller handler.
     */
    private fun stopHandlers() {
        mMainHandler?.removeCallbacksAndMessages(null)
        mMainHandler = null
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Strikes through the original price and shows the discount text. The container shows only
     * when the price text is non-empty and the discount text is non-blank.
     */
    fun setDiscountPriceText(discountText: String, discountPriceText: String) {

        mBinding.tvDiscardPrice.apply {
            setText(discountPriceText)
            visibility = VISIBLE
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        mBinding.tvDiscount.apply {
            setText(discountText)
            visibility = VISIBLE
        }

        mBinding.clDiscount.visibility = if (discountPriceText.isNotEmpty() && discountText.trim().isNotEmpty()) VISIBLE else GONE
    }

    fun hideDiscountPrice() {
        mBinding.clDiscount.visibility = GONE
    }

    /**
     * Prepares the add-on dialog layout. It sets isAddOnDialogView for the rest of this view's
     * life, so later channel bindings skip promos.
     */
    fun hideAddonShimmer() {
        isAddOnDialogView = true
        mBinding.view.visibility = GONE
        mBinding.sflView1.apply {
            stopShimmer()
            visibility = GONE
        }
        mBinding.clPromoCount.visibility = GONE
        mBinding.clPromo.visibility = GONE
        mBinding.clTotal.visibility = VISIBLE
        mBinding.btnSendGift.visibility = GONE
        mBinding.btnCancel.visibility = GONE
    }

    /**
     * Replaces the context used for dialogs, preferences and strings. Later casts to BaseActivity
     * and MainActivity depend on what is passed here.
     */
    fun setActivity(aContext: BaseActivity) {
        mContext = aContext
    }

    /**
     * Implemented by the host. This view reports clicks, the default selection, the entered
     * contact, the continue-button state and analytics events through it.
     */
    interface PaymentMethodCallBack {
        fun onContactSelected(aContactNumber: String)
        fun onPromoClick(aPromo: Promo)
        fun onPaymentMethodSelectionClick()
        fun showWarningPaymentChannelDialog(aChannel: Channel)
        fun cancelClick()
        fun handleItemSelection(aValue: Boolean)
        fun onDefaultSelection(aSelectedChannel: Channel, aPurchaseObject: PurchaseObject)
        fun onSendGiftClick(aValue: String)
        fun logPaymentControllerEvents(aEventName: String, aNextState: String, aLabel: String)
    }
}

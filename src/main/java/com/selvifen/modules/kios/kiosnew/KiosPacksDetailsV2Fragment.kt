/*
 * Shows the details of one kiosk package passed in through the arguments, renders its detail and
 * more-info HTML in two web views, and drives a payment-method control with a fixed kiosk-balance
 * channel. onCreate reads the pack, PVR code, recipient number and name from the arguments.
 * onViewCreated styles the bottom bar, starts the transitions, wires the payment control and asks
 * the package-info web view wrapper to load. That wrapper's availability callbacks then call
 * initWebView, which binds the pack into the header card, web views and tabs and hands a
 * PurchaseObject to the payment control. Every analytics event goes through logEvent, which stamps
 * mState and attaches pack fields as JSON, while a cancel signal from PaymentViewModel closes the
 * screen.
 */
package com.selvifen.modules.kios.kiosnew

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.Visibility
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.ActivityResultHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.TemplateBinding
import com.selvifen.controls.CustomWebView
import com.selvifen.controls.CustomWebViewWrapper
import com.selvifen.controls.PaymentMethodControlV1
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.CommercialAttribute
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.payment.model.Promo
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.modules.payment.viewmodel.PaymentViewModel
import com.selvifen.modules.reloadbalance.model.Bonus
import com.selvifen.modules.tokenisation.viewmodel.TokenizationViewModel
import com.selvifen.storage.AppPreference
import com.selvifen.templates.kios.utils.KiosUtils
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.PageModulesViewModel
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentPacksKiosDetailsBinding
import com.ixranix.dynamicstrings.AppStrings
import kotlin.math.abs
import org.json.JSONObject

class KiosPacksDetailsV2Fragment : BaseFragment(), View.OnClickListener, OnItemClickListener,
    IDialogCallbacks, TemplateEvent, PaymentMethodControlV1.PaymentMethodCallBack,
    CustomWebViewWrapper.CustomWebViewWrapperCallbacks {
  /**
   * Scoped to the activity, so the payment control and the kiosk balance lookup share its state
   * with other screens; the three view models below live only as long as this fragment.
   */
  private val mSharedViewModel: SharedViewModel by activityViewModels()
  private val mPageModulesViewModel: PageModulesViewModel by viewModels()
  private val mPaymentViewModel: PaymentViewModel by viewModels()
  private val mTokenizationViewModel: TokenizationViewModel by viewModels()
  lateinit var binding: FragmentPacksKiosDetailsBinding
  /**
   * Starts as the kiosk-balance channel built in onViewCreated and is replaced whenever the
   * payment control reports its default choice through onDefaultSelection.
   */
  var mSelectedChannel: Channel? = null
  /**
   * Assigned only by onDefaultSelection, from the purchase object the payment control settled on.
   */
  var mPurchaseObject: PurchaseObject? = null
  /**
   * The pack on screen, read from the arguments and reassigned by bindData; if it is null,
   * initWebView does nothing and the page stays on its shimmer.
   */
  var mCommercialPackageObject: CommercialPackage? = null
  var mTemplateBinding: TemplateBinding? = null
  var mPVRCode: String? = null
  /**
   * Recipient number; it stays empty when the argument is absent and still feeds displayMSISDN and
   * toMSISDN in setPurchaseObject.
   */
  var mSelectedMSISDN = ""
  var mSelectedName = ""
  var mPermissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>? = null
  var mActivityResultHandler: ActivityResultHandler<Intent, ActivityResult>? = null
  /**
   * Request id that onOK matches; a dialog confirmed with this id sends the user to the home
   * screen.
   */
  private var mEndDRId = 1
  /**
   * State name that both logEvent methods stamp onto every event.
   */
  private var mState = "Kios Package detail page"
  private var mJavaUtils = JavaUtils()


  companion object {
    @JvmStatic
    fun newInstance(): KiosPacksDetailsV2Fragment {
      return KiosPacksDetailsV2Fragment()
    }
  }

  /**
   * The API 33+ branch uses the type-safe getParcelable overload, and older releases use the
   * untyped one with a cast. Missing arguments leave the fields at their defaults.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mTemplateBinding = TemplateBinding(mContext, "Pack Details Page", this)
    arguments?.apply {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        mCommercialPackageObject = getParcelable("packDetails", CommercialPackage::class.java)
      } else {
        mCommercialPackageObject = getParcelable("packDetails") as CommercialPackage?
      }
      mPVRCode = getString("pvrCode")
      // Kotlin types the result as nullable, so the elvis keeps the field a non-null String.
      mSelectedMSISDN = getString("selectedMSISDN", "")?:""
      mSelectedName = getString("selectedName", "")?:""
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Uses the fragment's own layoutInflater and does not attach to the container; the fragment
    // manager adds the returned root.
    binding = FragmentPacksKiosDetailsBinding.inflate(layoutInflater)
    mListener?.onFragmentInteraction(HeaderTypes.NONE, -1, "-1", -1, "", true)
    // Pads the bottom action bar by the keyboard insets so it rides above the IME. Returning
    // CONSUMED stops these insets from reaching its children.
    ViewCompat.setOnApplyWindowInsetsListener(binding.clBottomActions) { view, insets ->
      val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
      view.setPadding(imeInsets.left, imeInsets.top, imeInsets.right, imeInsets.bottom)
      WindowInsetsCompat.CONSUMED
    }

    // Result launchers must be registered before the fragment reaches STARTED, otherwise the
    // Activity Result API throws; onCreateView is early enough.
    mPermissionLauncher = ActivityResultHandler.registerPermissionForResult(this)
    mActivityResultHandler = ActivityResultHandler.registerActivityForResult(this)
    mTemplateBinding?.apply {
      setLanguage(mActivity.getMLanguageId())
      val colorsPair = mActivity.getDefaultPackNFooterBgColor()
      setDefaultPackBg(colorsPair.first)
      setDefaultFooterBg(colorsPair.second)
    }

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Passes no subcategory, so logEvent falls back to the pack name as the category.
    logEvent(aEventName = "Screenview")
    binding.wvPackInfo?.setWrapperWebViewPermissionHandler(mActivity.getActivityResultHandler())
    binding.wvMore?.setWrapperWebViewPermissionHandler(mActivity.getActivityResultHandler())

    // Only the top two corners are rounded, by the same 16dp dimension that is also used as the
    // elevation.
    val shapeAppearanceModel = ShapeAppearanceModel.builder()
      .setTopLeftCorner(CornerFamily.ROUNDED, mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp))
      .setTopRightCorner(CornerFamily.ROUNDED, mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp))
      .build()

    val shapeGradientDrawable = MaterialShapeDrawable(shapeAppearanceModel)
    shapeGradientDrawable.fillColor = ColorStateList.valueOf(Color.WHITE)
    shapeGradientDrawable.elevation = mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp)
    // ALWAYS makes the drawable paint its own shadow on every API level instead of relying on
    // platform shadows.
    shapeGradientDrawable.shadowCompatibilityMode =
      MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS
    binding.clBottomActions.background = shapeGradientDrawable

    // Must run before any later visibility changes, because beginDelayedTransition animates
    // changes made after it is called.
    applyAnimations()

    binding.pmc.setPaymentMethodCallback(this)
    binding.pmc.setShareViewModel(mSharedViewModel, mTokenizationViewModel)


    // The callbacks are set before loading because onWebViewAvailable or onWebViewNoAvailable is
    // what eventually calls bindData; without them the pack would never be shown.
    binding.wvPackInfo.setCustomWebViewWrapperCallbacks(this)
    binding.wvPackInfo.loadWebView(mContext)

    // Registers the cancel observer once per view, tied to viewLifecycleOwner so it is removed
    // with the view.
    handleSuccessAPIResponse()

    mSelectedChannel = Channel(
      uniqueId = 0,
      channelId = "KIOSPACKAGES",
      name = AppStrings.getInstance().getString(
        mActivity,
        "kios_balance_payment_method",
        R.string.kmb
      )
    )
    // Gives the control an initial channel before initialObject sends it the full purchase
    // details.
    binding.pmc.setSelectedChannel(mSelectedChannel)


    // Pushes the card's toolbar below the status bar, since onResume removes the activity's top
    // padding and content draws beneath it.
    binding.clclPackDetails.setToolbarTopMargin(mActivity.mStatusBarHeight)
    binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
      val offset = abs(verticalOffset)
      // Collapsing the app bar gives negative offsets, so abs is compared with a viewport-scaled
      // 20. For example, an offset of -5 with a threshold of 40 keeps the bar transparent, and -60
      // turns it white.
      if (offset < mJavaUtils.getSizeByViewport(20, mActivity)) {
        updateStatusBarColor(0)
      } else {
        updateStatusBarColor(1)
      }
    })

  }

  /**
   * Binds the pack with its web views loaded, then gives the payment control the kiosk channel, a
   * freshly built PurchaseObject and the pack's buy and gift flags.
   */
  private fun initialObject(pack: CommercialPackage) {
    bindData(pack, true)
    binding.pmc.processChannel(
      Channel(
        uniqueId = 0,
        channelId = "KIOSPACKAGES",
        name = AppStrings.getInstance().getString(
          mActivity,
          "kios_balance_payment_method",
          R.string.kmb
        )
      ), setPurchaseObject(), Pair(pack.buyFlag, pack.giftFlag),1
    )
  }

  /**
   * Position 0 shows the package-info section and any other position shows more-info. bindData
   * calls this after removeAllTabs.
   */
  private fun setTabLayoutView() {
    binding.tabsHeader.createTabs(getTabs())
    binding.tabsHeader.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab) {
        when (tab.position) {
          0 -> {
            binding.llPackageInfo?.visibility = View.VISIBLE
            binding.llMoreInfo?.visibility = View.GONE
            logEvent("kios package details", "click_tab","package details", aLabel = "kios package details")
          }

          else -> {
            binding.llPackageInfo?.visibility = View.GONE
            binding.llMoreInfo?.visibility = View.VISIBLE
            logEvent("more info", "click_tab","more info", aLabel = "more info")
          }
        }
      }

      override fun onTabReselected(tab: TabLayout.Tab) {

      }

      override fun onTabUnselected(tab: TabLayout.Tab) {
      }
    })
  }

  /**
   * The order must match onTabSelected: index 0 is package details and index 1 is more info.
   */
  private fun getTabs(): ArrayList<TabObject> {
    val tabs = ArrayList<TabObject>()
    tabs.add(TabObject(mContext.getString(R.string.packagedetails)))
    tabs.add(TabObject(mContext.getString(R.string.more_Info)))
    return tabs
  }

  override fun onClick(v: View) {
    when (v.id) {
      // Runs only when the pack and its name are non-null. Inside apply, this is the package name,
      // so the shared text is the check-now string, two spaces, the name, then the link with its
      // [pvr_code] placeholder replaced by the pack's pvrCode.
      R.id.ivShare -> mCommercialPackageObject?.let {
        it.packageName?.apply {
          val sharedString = mContext.getString(R.string.packsharechecknow)
          val shareUrl = "https://carrier.example/id/personal/myim3/deeplink?action=carrieroffer&offerid=[pvr_code]"
          val replacedString = shareUrl.replace("[pvr_code]", it.pvrCode)
          mActivity.openShare("$sharedString  $this $replacedString")
          logEvent(
            aEventName = "click_share",aNextState = "Device share flow",aLabel = "Share"
          )
        }
      }

      // Logs the close and pops back to the previous screen.
      R.id.ivStart -> {
        logEvent(
          aEventName = "click_btn", aNextState = "Send package page", aLabel = "close"
        )
        mActivity.back()
      }
    }
  }

  private fun handleSuccessAPIResponse() {
    mPaymentViewModel.mCancelPayment.observe(viewLifecycleOwner) {
      // Any non-null emission closes the page, whatever its value.
      it?.let { mActivity.back() }
    }
  }

  private fun loadWebView(aWebView: CustomWebView, aOfferType: String?, aWebUrl: String?) {
    aWebView.webViewClient = PackWebViewClient(aWebView, this)
    aWebView.setBackgroundColor(Color.TRANSPARENT)
    // Clears the cache before loading, so each bind renders fresh content.
    aWebView.clearCache(true)
    aWebView.settings.useWideViewPort = false
    aWebView.settings.loadWithOverviewMode = false
    aOfferType?.let { offerType ->
      aWebUrl?.let { url ->
        when (offerType.lowercase()) {
          "cvm" -> {
            if (url.startsWith("http")) {
              aWebView.loadPage(url)
            } else {
              loadText(aWebView, url)
            }
          }

          else -> loadText(aWebView, url)
        }
      }

    }

  }

  /**
   * Content that already looks like HTML, containing "<html>" or "font-face", keeps its markup,
   * but its font file names are rewritten to bundled font paths. Anything else is wrapped in a
   * minimal page with one bundled font, size 14 and justified text.
   */
  private fun loadText(webView: CustomWebView, aText: String) {
    var url = aText
    var mTextUrl = ""
    if (url.contains("<html>") || url.contains("font-face")) {
      url = url.replace(Regex("Ooredoo-Heavy.otf"), "font/ooredoo_heavy.otf")
      url = url.replace(Regex("NotoSan-Regular.ttf"), "font/notosans_regular.ttf")
      url = url.replace(Regex("NotoSans-Regular.ttf"), "font/notosans_regular.ttf")
      url = url.replace(Regex("Notosans-Bold.ttf"), "font/notosans_bold.ttf")
      url = url.replace(Regex("Notosans-Italic.ttf"), "font/notosans_italic.ttf")
      url = url.replace(Regex("Notosans-Bolditalic.ttf"), "font/notosans_bolditalic.ttf")
      url = url.replace(Regex("Notosans-Light.ttf"), "font/notosans_light.ttf")
      url = url.replace(Regex("Notosans-Lightitalic.ttf"), "font/notosans_lightitalic.ttf")
      mTextUrl = url
    } else {
      mTextUrl = "<html><head><style type=\"text/css\">@font-face {font-family: Notosan-Regular;src: url(\"font/notosans_regular.ttf\")}body {font-family: Notosan-Regular;font-size: 14;text-align: justify;}</style></head><body>$url</body></html>"
    }
    webView.loadDataWithBaseURL(
      "file:///android_res/",
      mTextUrl.trimIndent(),
      "text/html",
      "UTF-8",
      null
    )
  }

  /**
   * Page modules for the details screen are requested only when hideRecommendation is null or
   * false, the activity's user check passes and the web views are being loaded.
   */
  private fun setCommercialAttributes(
    commercialAttribute: CommercialAttribute,
    aLoadWebViews: Boolean
  ) {
    if (commercialAttribute.hideRecommendation == null
      || !commercialAttribute.hideRecommendation!!
    ) {
      if (mActivity.isMyIM3User() && aLoadWebViews) {
        //Load page modules unless recommendations are hidden
        mPageModulesViewModel.getPageModules("buydetails.json")
      }
    }


    // The click listener is attached only when a rollover image exists, and a click with a null
    // link does nothing.
    if (commercialAttribute.dataRolloverImage != null) {
      binding.ivDataRollOver.setOnClickListener {
        val link = commercialAttribute.dataRolloverLink
        if (link != null) {
          mActivity.openInAppBrowser("", link)
        }
      }
    }
  }

  /**
   * Chooses the web views from the two HTML fields. Detail only: fills wvPackInfo. More-info only:
   * hides the package section and shows more-info. Both: fills both and shows the tabs. Neither:
   * hides the package section. The header card binding below runs every time.
   */
  private fun bindData(
    aCommercialPackageObject: CommercialPackage,
    aLoadWebViews: Boolean
  ) {
    mCommercialPackageObject = aCommercialPackageObject
    val colorsPair = mActivity.getDefaultPackNFooterBgColorDetail()

    if (aLoadWebViews) {
      // The let-then-== true pattern is true only for a non-null, non-empty string, so null and ""
      // take the else branch.
      if (aCommercialPackageObject.packageDetailContent?.let { !it.isNullOrEmpty() } == true) {
        binding.wvPackInfo.customWebView?.let {
          loadWebView(
            it,
            aCommercialPackageObject.offerType,
            aCommercialPackageObject.packageDetailContent
          )
        }
      } else {
        binding.llPackageInfo?.visibility = View.GONE
        if (aCommercialPackageObject.commercialAttribute?.packageMoreInfo?.let {
            !it.isNullOrEmpty()
          } == true
        ) {
          binding.llMoreInfo?.visibility = View.VISIBLE
          with(binding.wvMore) {
            val webView = customWebView
            webView?.let {
              loadWebView(
                it, aCommercialPackageObject.offerType,
                aCommercialPackageObject.commercialAttribute?.packageMoreInfo
              )
            }
          }
        }
      }

      if (aCommercialPackageObject.packageDetailContent?.let { !it.isNullOrEmpty() } == true &&
        aCommercialPackageObject.commercialAttribute?.packageMoreInfo?.let { !it.isNullOrEmpty() } == true
      ) {
        binding.wvMore.customWebView?.let {
          loadWebView(
            it, aCommercialPackageObject.offerType,
            aCommercialPackageObject.commercialAttribute?.packageMoreInfo
          )
        }
        // Clears old tabs before rebuilding, so a repeated bind does not add a second pair.
        binding.tabsHeader?.removeAllTabs()
        binding.tabsHeader?.visibility = View.VISIBLE
        setTabLayoutView()
      }
    }

    // Runs even when aLoadWebViews is false, but page modules are then skipped inside
    // setCommercialAttributes.
    aCommercialPackageObject.commercialAttribute?.let {
      setCommercialAttributes(it, aLoadWebViews)
    }

    with(binding.clclPackDetails) {
      setActionClickListener(this@KiosPacksDetailsV2Fragment)
      setDescription(aCommercialPackageObject.packageName)

      setPackageBackground(
        colorsPair.first,
        aCommercialPackageObject.packageFooterDesc
      )

      setRibbon(
        aCommercialPackageObject.packageRibbon,
        aCommercialPackageObject.commercialAttribute?.packageRibbon2,
        aCommercialPackageObject.offerType
      )

      setActionClickListener(this@KiosPacksDetailsV2Fragment)
      showDurationNAutoRenew(
        aCommercialPackageObject.commercialAttribute?.durationMonth,
        aCommercialPackageObject.commercialAttribute?.autoRenew
      )

      setBonusText(
        aCommercialPackageObject.packageFooterDesc,
        aCommercialPackageObject.packageFooterImage,
        colorsPair.second
      )

      // The tariff Double is converted to a display amount through its string form.
      setSellingPrice(
        AppUtils.getAmountWithConversion(
          aCommercialPackageObject.tariff.toString(),
          mContext
        )
      )

      // The profit line appears only when salmoDiscountPercentage is present, non-empty and not
      // "0" or "0.0". For "5", it shows kiosPrice with a label built from the rounded percentage
      // plus "%" and the converted discountPercentage, which falls back to "0".
      aCommercialPackageObject.commercialAttribute?.let { commercialAttribute ->
        commercialAttribute.salmoDiscountPercentage?.let { salmoPercentage ->
          if (salmoPercentage.isNotEmpty() && salmoPercentage != "0" && salmoPercentage != "0.0") {
            binding.clclPackDetails.setPriceText(aCommercialPackageObject.kiosPrice)
            binding.clclPackDetails.setDiscountPriceTextKios(
              AppStrings.getInstance()
                .getString(
                  mContext,
                  "kios_detail_screen_profit_label",
                  com.selvifen.controls.R.string.kios_profit,
                  AppUtils.roundOffSaloPercentage(salmoPercentage) + "%",
                  AppUtils.getAmountWithConversion(aCommercialPackageObject.discountPercentage?:"0",mContext)
                ), aCommercialPackageObject.discountPercentage?:"0"
            )


          }

        }
      }

      // Reveals the card and stops its shimmer only after all fields are set, so partly filled
      // content is not shown.
      binding.clclPackDetails.visibility = View.VISIBLE

      binding.packageShimmer.stopShimmer()
      binding.packageShimmer.visibility = View.GONE
    }
  }

  /**
   * Every item click is routed by DeeplinkHandler using the clicked object.
   */
  override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
    DeeplinkHandler.redirectToPage(mActivity, customObject)
  }

  override fun onCancel(aRequestId: Int, aObject: Any?) {

  }

  /**
   * Only the mEndDRId dialog is acted on; other request ids are ignored.
   */
  override fun onOK(aRequestId: Int, aObject: Any?) {
    when (aRequestId) {
      mEndDRId -> {
        mActivity.redirectToHome()
      }
    }
  }

  override fun onContactSelected(mContactNumber: String) {
  }

  override fun handleItemSelection(isEnabled: Boolean) {
  }

  override fun cancelClick() {
  }

  override fun onPromoClick(aPromo: Promo) {

  }

  override fun showWarningPaymentChannelDialog(aChannel: Channel) {

  }

  override fun onEndIconClick() {
  }

  /**
   * Paired with onPause: the activity's top padding is removed while this page shows and is
   * restored when it leaves.
   */
  override fun onResume() {
    super.onResume()
    mActivity.removeTopPadding()
  }

  override fun onPause() {
    super.onPause()
    mActivity.setTopPadding()
  }

  /**
   * The binding may never have been created if the view was not built, so it is checked first. Any
   * error while clearing the contact is logged and not rethrown.
   */
  override fun onDestroy() {
    super.onDestroy()
    try {
      if (this::binding.isInitialized) {
        binding.pmc.clearSelectedContact()
      }
    } catch (e: Exception) {
      TraceUtils.logException(e)
    }
  }

  /**
   * Callback events from templates and controls are stamped with this page's state before being
   * forwarded to the activity.
   */
  override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
    aEventObject.state = mState
    mActivity.logEvent(aEventObject, aType, aAny)
  }

  /**
   * A blank subcategory becomes the pack name, or "" without a pack. Pack fields are added to the
   * JSON only when a pack is set; otherwise an empty JSON object is sent, always as type 2.
   */
  private fun logEvent(
    aSubCategory: String = "", aEventName: String = "", aNextState: String = "",
    aTabOrder: Int = 1, aLabel: String = ""
  ) {
    var category = aSubCategory

    if (category.trim().isEmpty()) {
      category = mCommercialPackageObject?.packageName?:""
    }

    val eventObject = EventObject(
      mState, "Data package", category, aEventName,
      EventProperties(aTabOrder = aTabOrder, aNextState = aNextState, aLabel = aLabel)
    )

    val initialJson = JSONObject()

    mCommercialPackageObject?.apply {
      // The kiosk balance is read fresh on each event through KiosUtils and the shared view model.
      initialJson.put("kios_balance", KiosUtils(mActivity, mSharedViewModel).getKiosBalance())
      initialJson.put("Product_name", packageName?:"")
      initialJson.put("transaction_type", "KIOSPACKAGES")
      initialJson.put("Package_id", pvrCode)
    }

    mActivity.logEvent(eventObject, 2, initialJson)
  }

  /**
   * The hooks below are called by the payment control and only forward analytics with their own
   * labels.
   */
  override fun onPaymentMethodSelectionClick() {
    logEvent(
      aEventName = "click_btn",
      aNextState = "Payment method page",
      aLabel = "Payment method"
    )
  }

  override fun onSendGiftClick(label: String) {
    logEvent(
      aEventName = "click_btn", aNextState = "send quota",
      aLabel = label
    )
  }

  /**
   * Keeps the channel and purchase the control chose, replacing the placeholder set in
   * onViewCreated.
   */
  override fun onDefaultSelection(aSelectedChannel: Channel, aPurchaseObject: PurchaseObject) {
    mSelectedChannel = aSelectedChannel
    mPurchaseObject = aPurchaseObject
  }

  override fun logPaymentControllerEvents(
    aEventName: String,
    aNextState: String,
    aLabel: String
  ) {
    logEvent(
      aSubCategory = "", aEventName = aEventName, aNextState = aNextState,
      aLabel = aLabel
    )
  }

  /**
   * Bounds and fade-in transitions run together for 1000 ms over the whole root. They must begin
   * before the two views are made visible so that change animates.
   */
  private fun applyAnimations() {
    val transitionBounds = ChangeBounds() // size & pos
    val transitionFade = Fade(Visibility.MODE_IN) // visibility
    val transitionSet = TransitionSet().apply {
      addTransition(transitionBounds)
      addTransition(transitionFade)
      duration = 1000
    }
    TransitionManager.beginDelayedTransition(binding.root, transitionSet)
    binding.shimmerWebView.visibility = View.VISIBLE
    binding.clBottomActions.visibility = View.VISIBLE
  }

  /**
   * Errors are logged rather than thrown, so a call after the view is gone does not crash.
   */
  internal fun hideWebViewShimmer() {
    try {
      binding.shimmerWebView.apply {
        stopShimmer()
        visibility = View.GONE
      }
    } catch (e: Exception) {
      TraceUtils.logException(e)
    }
  }

  private fun initWebView() {
    mCommercialPackageObject?.let {
      initialObject(it)
    }
  }

  /**
   * Both availability callbacks end in initWebView; when the web view is unavailable, its shimmer
   * is hidden first so the page does not wait on it.
   */
  override fun onWebViewAvailable() {
    initWebView()
  }

  override fun onWebViewNoAvailable() {
    hideWebViewShimmer()
    initWebView()
  }

  /**
   * Copies the pack's bonuses into Bonus objects sorted ascending by order, so orders 3, 1 and 2
   * become 1, 2 and 3. A null or empty bonus list gives an empty ArrayList.
   */
  private fun setPurchaseObject(): PurchaseObject {

    val recommendationsSorted = ArrayList(mCommercialPackageObject?.bonus?.let { bonuses ->
      if (bonuses.isNotEmpty()) {
        bonuses.map {
          Bonus(
            it.identifier,
            it.quota,
            it.validity,
            it.banner,
            it.url,
            it.title,
            it.order
          )
        }.sortedBy {
          it.order
        }
      }
      else {
        arrayListOf<Bonus>()
      }
    } ?: arrayListOf<Bonus>())

    // Missing pack fields fall back to "" or 0.0, so the payment control always gets a complete
    // object (PurchaseObject has no gift message, package type or cross-sell banner to carry).
    return PurchaseObject(
      offerType = "KIOSPACKAGES",
      transType = "buy",
      packCode = mCommercialPackageObject?.pvrCode ?: "",
      transId = "",
      keyword = mCommercialPackageObject?.keyword ?: "",
      shortcode = mCommercialPackageObject?.shortcode ?: "",
      packageName = mCommercialPackageObject?.packageName ?: "",
      originalTariff = mCommercialPackageObject?.originalTariff ?: 0.0,
      tariff = mCommercialPackageObject?.tariff ?: 0.0,
      discountPrice = mCommercialPackageObject?.kiosPrice ?: "",
      discountPercentage = mCommercialPackageObject?.commercialAttribute?.salmoDiscountPercentage ?: "",
      displayMSISDN = AppUtils.getMsisdnPlus62Appended(mSelectedMSISDN),
      displayName = mSelectedName,
      MSISDN = Utils.getMsisdn62Appended(
        AppPreference.getInstance(mActivity).getFromStore("msisdn") ?: ""
      ),
      toMSISDN = Utils.getMsisdn62Appended(mSelectedMSISDN),
      channelName = AppStrings.getInstance().getString(
        mActivity,
        "kios_balance_payment_method",
        R.string.kmb
      ),
      balanceReceive = mCommercialPackageObject?.kiosBalance ?: 0.0,
      bonusList = recommendationsSorted
    )
  }

  /**
   * 0 makes the status bar transparent and 1 makes it white; any other value leaves it unchanged.
   */
  private fun updateStatusBarColor(mValue: Int = 0) {
    when (mValue) {
      0 -> {
        mActivity.window.statusBarColor = ContextCompat.getColor(mActivity, R.color.transparent)
      }

      1 -> {
        mActivity.window.statusBarColor = ContextCompat.getColor(mActivity, R.color.white1)
      }
    }
  }
}

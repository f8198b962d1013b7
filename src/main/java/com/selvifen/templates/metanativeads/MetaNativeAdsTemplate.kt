/*
 * Shows a native ad from the Facebook ads SDK as a dismissible template inside a page's
 * LinearLayout, and remembers dismissals so later visits can skip the ad or hide it. bindData
 * inflates the layout and reads the metadata into metaAttributes. It then shows a "not interested"
 * notice, returns without a view, or calls loadNativeCustomAd. loadNativeCustomAd reuses an ad
 * from the shared cachedAds map while the per-page load timestamp is fresh. Otherwise it requests
 * a new ad, and the listener caches that ad and hands it to showNativeAd. onClick handles the
 * close label. Every per-user preference key is prefixed by setLoggedMsisdnKey.
 */
package com.selvifen.templates.metanativeads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.MainActivity
import com.selvifen.callbacks.IDataHandler
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.DateUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.AdView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ItemNativeAdContainerBinding
import com.ixranix.bimatri.databinding.TemplateMetaNativeAdsBinding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject

/**
 * aContext must be a MainActivity, or the cast below throws ClassCastException when the template
 * is constructed.
 */
class MetaNativeAdsTemplate(aContext: Context, aSharedViewModel: SharedViewModel) : BaseTemplate(), View.OnClickListener {

    private val mActivity = aContext as MainActivity
    private val mSharedViewModel = aSharedViewModel
    /**
     * Stays null until bindData passes its getTemplateData check. Each method reads it through ?.
     * so it does nothing before then.
     */
    private var mBinding: TemplateMetaNativeAdsBinding? = null
    /**
     * The ad this instance shows. It may be the same object held in cachedAds and shown by other
     * instances for the same placement.
     */
    private var nativeAd: NativeAd? = null
    var adView: AdView? = null
    private var loadAdsFromPreference: Boolean = false
    /**
     * Filled by bindData from the template metadata. onClick and bindTheTemplateView read its
     * description for the notice text.
     */
    private var metaAttributes: MetaAttributes? = null
    /**
     * The container given to bindData. positionTheView inserts the binding root into it, and onOK
     * removes the root again.
     */
    private var mainLinearView: LinearLayout? = null

    private var mJavaUtils = JavaUtils()
    private var TAG:String = "MEAT_NATIVE_BANNER"
    private var mediaView: MediaView? = null

    /**
     * Returns before inflating when there is no template data, so every later call on this
     * instance is a no-op.
     */
    fun bindData(llContainer: LinearLayout) {
        mainLinearView = llContainer
        val templateData: TemplateData =
            getTemplateData() ?: return
        mBinding = TemplateMetaNativeAdsBinding.inflate(LayoutInflater.from(mActivity))

        mBinding?.run {

            // The local val shadows the field. The also block copies it into the field so that
            // click handling can reach it later.
            val metaAttributes = templateData.metadata?.let { metadata ->
                getMetaObject(metadata).also { this@MetaNativeAdsTemplate.metaAttributes = it }
            }
            metaAttributes?.let {

                // Guest or telco users see title, or the not-interested string when title is null.
                // All other users see title2, or the close-ad string.
                if (isGuestOrTelcoUser()){
                    tvNotInterest.text = it.title ?: AppStrings.getInstance()
                        .getString(mActivity, "meta_ads_not_interested", R.string.notinterested)
                }else {
                    tvNotInterest.text = it.title2 ?: AppStrings.getInstance()
                        .getString(mActivity, "meta_ads_closed", R.string.closead)
                }

                tvNotInterest.visibility = View.VISIBLE

                // With a blank or missing bannerId no ad is requested and the root is never
                // positioned into the container.
                if (it.bannerId?.trim()?.isNotEmpty() == true) {

                    val placementId: String = it.bannerId!!
                    val mCurrentPage =
                        mActivity.getCurrentPageName()

                    // Reads the flags that onClick writes. The third condition matches any
                    // lifestyle screen, so a lifestyle flag also suppresses the ad on
                    // lifestyle_shopping.
                    if (isGuestOrTelcoUser()) {
                        if ((mCurrentPage.equals("home", true) && (AppPreference.getInstance(mActivity).getBooleanFromStore("META_ADS_HOME_GUEST_TELCO_USER_VISITED", false)))
                            || (mCurrentPage.equals("lifestyle", true) && getScreenName().equals("lifestyle_shopping", true) && AppPreference.getInstance(mActivity).getBooleanFromStore("META_ADS_LIFESTYLE_SHOPPING_GUEST_TELCO_USER_VISITED", false))
                            || (mCurrentPage.equals("lifestyle", true) && AppPreference.getInstance(mActivity).getBooleanFromStore("META_ADS_LIFESTYLE_GUEST_TELCO_USER_VISITED", false))) {
                            // Shows the dismissal notice in place of the ad, and no ad request is
                            // made.
                            bindTheTemplateView(true)
                        } else {
                            loadNativeCustomAd(placementId)
                        }
                    } else {
                        if (mActivity.isMyIM3User()) {

                            // The reference date is the profile dateTime converted from
                            // DATE_FORMAT_11 to DATE_FORMAT_3, or today's date in DATE_FORMAT_3.
                            // onOK derives the same value before storing it, so both sides of the
                            // comparison share one format.
                            val lastLoggedInDateTime = mSharedViewModel.getProfileData()?.dateTime ?: ""
                            val aMyIM3UserLastVisitedDate = if (lastLoggedInDateTime.trim().isNotEmpty()){
                                DateUtils().convertDateFormat(lastLoggedInDateTime, DateUtils.DATE_FORMAT_11, DateUtils.DATE_FORMAT_3)
                            }else{
                                DateUtils().getTodayDateString(DateUtils.DATE_FORMAT_3, true) ?: ""
                            }

                            val mHomeBannerDate = AppPreference.getInstance(mActivity).getFromStore(setLoggedMsisdnKey()+"META_ADS_MYIM3_HOME_USER_VISITED", "")
                            val mLifestyleBannerDate = AppPreference.getInstance(mActivity).getFromStore(setLoggedMsisdnKey()+"META_ADS_MYIM3_LIFESTYLE_USER_VISITED", "")
                            val mShoppingDate = AppPreference.getInstance(mActivity).getFromStore(setLoggedMsisdnKey()+"META_ADS_MYIM3_LIFESTYLE_SHOPPING_USER_VISITED", "")


                            // When a dismissal date is stored for the current page and
                            // getTwoDaysDifference against the reference date is zero or less, the
                            // method returns. In that case nothing loads, the root is never
                            // positioned, and the click listener below is never attached.
                            if ((mCurrentPage.equals("home", true) && mHomeBannerDate.trim().isNotEmpty() && DateUtils().getTwoDaysDifference(mHomeBannerDate, aMyIM3UserLastVisitedDate) <= 0)
                                || (mCurrentPage.equals("lifestyle", true) && getScreenName().equals("lifestyle_shopping", true) && mShoppingDate.trim().isNotEmpty() && DateUtils().getTwoDaysDifference(mShoppingDate, aMyIM3UserLastVisitedDate) <= 0)
                                || (mCurrentPage.equals("lifestyle", true) && (mLifestyleBannerDate.trim().isNotEmpty() && DateUtils().getTwoDaysDifference(mLifestyleBannerDate, aMyIM3UserLastVisitedDate) <= 0))
                            ) {
                                return
                            }
                        }
                        // Reached by users who are neither guest, telco nor isMyIM3User, and by
                        // those with no matching recent dismissal.
                        loadNativeCustomAd(placementId)
                    }
                }
            }

            // Attached only when bindData did not return early.
            tvNotInterest.setOnClickListener(this@MetaNativeAdsTemplate)
        }
    }

    companion object {
        /**
         * Shared by every instance and keyed by placement id, so a loaded ad is reused by later
         * templates for the same placement. Entries are added or overwritten, and an entry is
         * removed when its template is destroyed while the activity finishes or is recreated.
         */
        private val cachedAds: MutableMap<String, NativeAd> = LinkedHashMap()
    }

    /**
     * The timestamp check below runs before the cache check, so an expired entry is bypassed even
     * when it is still held in cachedAds.
     */
    private fun loadNativeCustomAd(placementId: String) {
        var ad = cachedAds[placementId]

        val currentFormattedDate =  DateUtils().getCurrentFormattedDate(DateUtils.DATE_FORMAT_10)
        val keyName = getKeyName()

        // Written by onAdLoaded as msisdn prefix plus the page key from getKeyName.
        val storedDateTime = AppPreference.getInstance(mActivity).getFromStore(setLoggedMsisdnKey()+keyName, "")

        // Interval in minutes, since it is compared against getTimeDifferenceInMinutes. A missing
        // setting forces a new request every time.
        val timeInterval = mSharedViewModel.getAvailableSettingsObject()?.META_ADS_REQUEST_TIME_INTERVAL

        // Log to view values
        TraceUtils.logE(TAG, "keyName: $keyName, storedDateTime: $storedDateTime, timeInterval: $timeInterval, currentDateTime: $currentFormattedDate, diff: ${DateUtils().getTimeDifferenceInMinutes(storedDateTime, currentFormattedDate)}")

        // Example with an interval of 30: stored 10:00 and now 10:25 gives a difference of 25, so
        // the cached ad is kept. At 10:30 the difference is 30, which is at least 30, so a new ad
        // is requested. An empty stored value always requests.
        if (storedDateTime.isEmpty() || timeInterval == null || DateUtils().getTimeDifferenceInMinutes(storedDateTime, currentFormattedDate) >= timeInterval.toInt()) {
            // The timestamp is cleared here. If the new load then fails, the next bind also sees
            // an empty value and requests again.
            AppPreference.getInstance(mActivity).addToStore(setLoggedMsisdnKey()+keyName, "")
            ad = null
            TraceUtils.logE(TAG, "Request New Ads Time is Expired: $keyName")
        }

        // A reused ad does not refresh the stored timestamp, so the interval keeps counting from
        // the original load.
        if (ad != null) {
            TraceUtils.logE(TAG, "Reusing cached Meta ad for placement: $placementId")
            nativeAd = ad
            showNativeAd(ad, "ads_load_revisit")
            return
        }

        // Releases the ad this instance held before, then replaces it with a fresh request object.
        nativeAd?.destroy()
        nativeAd = NativeAd(mActivity, placementId)

        // Passing false sends no advertiser label or properties, because no creative has been
        // shown yet.
        logMetaAdsEvent("ads_request", false)

        val nativeAdListener: NativeAdListener = object : NativeAdListener {
            override fun onAdLoaded(frameworkAdRef: Ad?) {
                // Ignores callbacks from an ad that a later call in this instance has already
                // replaced.
                if (nativeAd == frameworkAdRef) {
                    // put returns the previous ad for the placement. That ad is destroyed when it
                    // differs from the new one, so the cache holds one ad per placement.
                    cachedAds.put(placementId, nativeAd!!)?.takeIf { it != nativeAd }?.destroy()
                    showNativeAd(nativeAd, "ads_load")

                    // getKeyName is evaluated again when the load completes, so the page current
                    // at that moment decides which key gets the timestamp.
                    AppPreference.getInstance(mActivity).addToStore(setLoggedMsisdnKey()+getKeyName(), DateUtils().getCurrentFormattedDate(DateUtils.DATE_FORMAT_10))
                }
            }

            // On error nothing is cached or shown, and the timestamp is not written, so a later
            // bind requests again.
            override fun onError(frameworkAdRef: Ad?, frameworkAdError: AdError?) {
                logMetaAdsEvent("ads_error")
                TraceUtils.logE(TAG,"onError" + frameworkAdError?.errorMessage + "--Code--" + frameworkAdError?.errorCode)
            }

            override fun onAdClicked(frameworkAdRef: Ad?) {
                logMetaAdsEvent("click_ads")
                TraceUtils.logE(TAG,"onAdClicked")
            }

            override fun onLoggingImpression(frameworkAdRef: Ad?) {
                logMetaAdsEvent("impression")
                TraceUtils.logE(TAG,"onLoggingImpression")
            }

            override fun onMediaDownloaded(ad: Ad?) {
                TraceUtils.logE(TAG,"onMediaDownloaded")
            }
        }

        // Load the NativeAd
        nativeAd?.run {
            // The load runs asynchronously. Only the listener's onAdLoaded leads to showNativeAd.
            loadAd(buildLoadAdConfig().withAdListener(nativeAdListener).build())
        }

    }

    /**
     * Fills the binding from the ad's creative fields, registers the clickable views with the SDK,
     * logs the event, then positions the root into the page container.
     */
    private fun showNativeAd(nativeAd: NativeAd?, aEventName: String) {
        mBinding?.let {
            // Each call appends another inflated container to nativeBannerLayout.
            val adView = createNativeAdView(it.nativeBannerLayout)
            it.nativeBannerLayout.addView(adView)

            nativeAd?.run {

                // The ad-choices container is cleared first, so it holds only this options view.
                val adOptionsView = AdOptionsView(mActivity, this, it.nativeBannerLayout)

                it.adChoicesContainer.run {
                    removeAllViews()
                    addView(adOptionsView, 0)
                }

                // A click on the options view makes nativeBannerLayout visible.
                InstrumentationCallbacks.setOnClickListenerCalled(adOptionsView){ _ ->
                    it.nativeBannerLayout.visibility = View.VISIBLE
                }

                // Set the Text.
                it.nativeAdMedia.layoutParams.height = mJavaUtils.getSizeByViewport(180, mActivity)

                // The tags keep the creative type and body text. getJsonObject reads them back for
                // analytics properties.
                it.nativeAdTitle.run {
                    text = advertiserName
                    tag = adCreativeType
                }

                it.nativeAdBody.run {
                    text = adBodyText
                    tag = adBodyText
                }

                it.nativeAdSocialContext.text = adSocialContext
                it.nativeBtn.run {
                    layoutParams.height = mJavaUtils.getSizeByViewport(30, mActivity)
                    text = adCallToAction
                    // INVISIBLE keeps the button's space in the layout when the ad has no call to
                    // action.
                    visibility = if (hasCallToAction()) View.VISIBLE else View.INVISIBLE
                }
                it.nativeAdSponsoredLabel.text = sponsoredTranslation

                val clickableViews: MutableList<View> = ArrayList()
                clickableViews.add(it.nativeAdTitle)
                clickableViews.add(it.nativeAdBody)
                clickableViews.add(it.nativeBtn)
                clickableViews.add(it.nativeAdMedia)
                // The SDK handles clicks on title, body, button and media, and reports clicks and
                // impressions through the listener's callbacks.
                registerViewForInteraction(
                    it.adUnit,
                    it.nativeAdMedia,
                    it.nativeAdIcon,
                    clickableViews)
            }
            // Logged after the title is set, so getAdvertiserLabel returns the advertiser name
            // instead of an empty label.
            logMetaAdsEvent(eventName = aEventName)

            // The root is added only when both the container and a positionId are available.
            mainLinearView?.let { mainView ->
                getTemplateData()?.positionId?.let { it1 -> positionTheView(mainView, it1, it.root) }
            }
        }
    }

    /**
     * With the default false it only positions the root. With true it hides the ad block and shows
     * the notice text first.
     */
    private fun bindTheTemplateView(showAdNotIntersetView: Boolean = false) {

        mBinding?.run {
            if (showAdNotIntersetView){
                tvNotInterest.visibility = View.GONE
                llMetaAddView.visibility = View.GONE
                clInterestView.visibility = View.VISIBLE
                tvNotInterestView.visibility = View.VISIBLE
                tvNotInterestView.text = metaAttributes?.description ?: AppStrings.getInstance()
                    .getString(mActivity, "hide_unlikely_see_again", R.string.ahyutstas)
            }

            mainLinearView?.let { mainView ->
                getTemplateData()?.positionId?.let { it1 -> positionTheView(mainView, it1, this.root) }
            }
        }

    }

    /**
     * Inflates a fresh container and keeps its media view in mediaView. The log lines run only
     * when nativeAd is non-null.
     */
    private fun createNativeAdView(parent: NativeAdLayout): View {
        val binding = ItemNativeAdContainerBinding.inflate(LayoutInflater.from(mActivity))
        mediaView = binding.nativeAdMedia

        nativeAd?.let {
            if (mediaView != null) {
                TraceUtils.logE(TAG, "MediaView set up successfully")
            }
            TraceUtils.logE(TAG, "Ad content bound successfully")
        }

        return binding.root
    }

    /**
     * Only clicks on tvNotInterest are handled. Any other id does nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id){

            R.id.tvNotInterest -> {
                mBinding?.run {
                    logMetaAdsEvent("close_ads")

                    if (isGuestOrTelcoUser()){
                        val currentPage = mActivity.getCurrentPageName()
                        // The flag key follows the page: home gives the home flag, lifestyle with
                        // lifestyle_shopping gives the shopping flag, and lifestyle gives the
                        // lifestyle flag. Any other page writes "home1", a key that bindData does
                        // not check.
                        AppPreference.getInstance(mActivity).addBooleanToStore(if(currentPage.equals("home", true)) "META_ADS_HOME_GUEST_TELCO_USER_VISITED" else
                                                                                            if (currentPage.equals("lifestyle", true) && getScreenName().equals("lifestyle_shopping", true)) "META_ADS_LIFESTYLE_SHOPPING_GUEST_TELCO_USER_VISITED" else
                                                                                                if (currentPage.equals("lifestyle", true)) "META_ADS_LIFESTYLE_GUEST_TELCO_USER_VISITED" else "home1", true)
                        llMetaAddView.visibility = View.GONE
                        tvNotInterest.visibility = View.GONE
                        clInterestView.visibility = View.VISIBLE
                        tvNotInterestView.visibility = View.VISIBLE
                        tvNotInterestView.text = metaAttributes?.description ?: AppStrings.getInstance()
                            .getString(mActivity, "hide_unlikely_see_again", R.string.ahyutstas)

                        // The toast's bottom margin is the bottom navigation height, or 110
                        // viewport-scaled units when that view is null.
                        mActivity.showCustomToastWithBottomMargin(AppStrings.getInstance().getString(mActivity, "guest_meta_ad_closed_message", R.string.tfswuyftsmra), R.drawable.ic_check, mActivity.getBottomNavigationView()?.height ?: mJavaUtils.getSizeByViewport(110, mActivity), R.color.green_EBF8F7, R.color.green_1C675F)

                    }else{
                        // For other users the ad stays visible until the dialog is confirmed.
                        clInterestView.visibility = View.GONE
                        llMetaAddView.visibility = View.VISIBLE

                        // The dialog is shown only for a non-null result, and the cast throws if
                        // the result is another type. Errors are ignored.
                        mSharedViewModel.closeAdDialogPopup(object : IDataHandler{
                            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                                if (aResults != null){
                                    showCloseAdDialog(aResults as CommonDialogDisplayData)
                                }
                            }

                            override fun onDataError(aOnError: APIOnError) {
                            }

                        })
                    }
                }
            }
        }
    }

    /**
     * Copies the fetched texts into a bottom dialog with red negative-button styling, and attaches
     * the analytics properties from getJsonObject.
     */
    private fun showCloseAdDialog(commonDialogDisplayData: CommonDialogDisplayData) {

        val commonDialogObject = CommonDialogObject()
        commonDialogObject.run {
            aImage = commonDialogDisplayData.icon
            aTitle = commonDialogDisplayData.title
            aMessage = commonDialogDisplayData.desc
            aPositiveButton = PositiveButtonObject().also { pButton ->
                pButton.aText = commonDialogDisplayData.positiveButtonTitle
            }
            aNegativeButton = NegativeButtonObject().also { nButton ->
                nButton.aText = commonDialogDisplayData.negativeButtonTitle
                nButton.aTextColor = R.color.pigment_red
                nButton.aBgColor = R.color.light_pink_FDE8E9
            }
        }
        commonDialogObject.aCategory = "Meta ads"
        DialogUtils.showBottomMessageDialog(mActivity, commonDialogObject, object : IDialogCallbacks {
            // Stores the reference date that bindData compares on later visits, then removes this
            // template's root from the container.
            override fun onOK(aRequestId: Int, aObject: Any?) {
                val mCurrentPage =
                    mActivity.getCurrentPageName()
                val lastLoggedInDateTime = mSharedViewModel.getProfileData()?.dateTime ?: ""
                val aMyIM3UserLastVisitedDate = (if (lastLoggedInDateTime.trim().isNotEmpty()) {
                    DateUtils().convertDateFormat(lastLoggedInDateTime, DateUtils.DATE_FORMAT_11, DateUtils.DATE_FORMAT_3)
                } else {
                    DateUtils().getTodayDateString(
                        DateUtils.DATE_FORMAT_3,
                        true
                    )
                }) ?: ""
                // These comparisons are case-sensitive, unlike the ignore-case checks in bindData.
                // Other pages store nothing but still remove the view.
                if (mCurrentPage == "home") {
                    AppPreference.getInstance(mActivity).addToStore(setLoggedMsisdnKey()+"META_ADS_MYIM3_HOME_USER_VISITED", aMyIM3UserLastVisitedDate)
                } else if (mCurrentPage == "lifestyle") {
                    if (getScreenName() == "lifestyle_shopping") {
                        AppPreference.getInstance(mActivity).addToStore(setLoggedMsisdnKey()+"META_ADS_MYIM3_LIFESTYLE_SHOPPING_USER_VISITED", aMyIM3UserLastVisitedDate)
                    } else {
                        AppPreference.getInstance(mActivity).addToStore(setLoggedMsisdnKey()+"META_ADS_MYIM3_LIFESTYLE_USER_VISITED", aMyIM3UserLastVisitedDate)
                    }
                }

                mBinding?.let {
                    mainLinearView?.removeView(it.root)
                }
            }

            override fun onCancel(aRequestId: Int, aObject: Any?) {
            }
        }, getJsonObject())
    }

    /**
     * The cached ad is removed and destroyed only while the activity is finishing or being
     * recreated. Otherwise it stays cached for reuse.
     */
    override fun onDestroyView() {
        adView?.destroy()
        if (mActivity.isFinishing || mActivity.isChangingConfigurations) {
            // The ad is destroyed only when it is still found among the cache values. One already
            // evicted and destroyed in onAdLoaded is skipped.
            nativeAd?.let { ad -> if (cachedAds.values.remove(ad)) ad.destroy() }
        }
        super.onDestroyView()
    }

    private fun isGuestOrTelcoUser() : Boolean{
        return mActivity.isTelCoUser() || mActivity.isGuestUser()
    }

    /**
     * Returns an empty object when mBinding is null. A missing tag becomes an empty string.
     */
    private fun getJsonObject() : JSONObject{
        val properties = JSONObject()
        mBinding?.let {
            properties.put("Advertiser", getAdvertiserLabel())
            properties.put("creative", if (it.nativeAdTitle.tag != null) it.nativeAdTitle.tag.toString() else "")
            properties.put("ads_body", if (it.nativeAdBody.tag != null) it.nativeAdBody.tag.toString() else "")
            properties.put("social_context", it.nativeAdSocialContext.text.toString())
        }
        return properties
    }

    /**
     * Builds the same fields as getJsonObject plus placement id, error code and error message.
     * When the body tag is null, the binding view's toString is used instead.
     */
    private fun setMetaAdsErrorObject(frameworkAdRef: Ad?, error: AdError?): JSONObject {
        val properties = JSONObject()
        if (mBinding != null) {
            properties.put("Advertiser", getAdvertiserLabel())
            properties.put("creative", if (mBinding?.nativeAdTitle?.tag != null) mBinding?.nativeAdTitle?.tag.toString() else "")
            properties.put("ads_body", if (mBinding?.nativeAdBody?.tag != null) mBinding?.nativeAdBody?.tag.toString() else "" + mBinding?.nativeAdBody?.toString())
            properties.put("social_context", mBinding?.nativeAdSocialContext?.text.toString())
            properties.put("PlacementId", frameworkAdRef?.placementId)
            properties.put("Error_code", error?.errorCode)
            properties.put("Error_message", error?.errorMessage)
        }

        return properties
    }
    /**
     * Every per-user preference key starts with the stored msisdn value followed by an underscore.
     */
    private fun setLoggedMsisdnKey(): String {
        return AppPreference.getInstance(mActivity).getFromStore("msisdn")+"_"
    }

    /**
     * The label is "Facebook" only when mBinding is null. Otherwise it is the title text, which
     * stays empty until an ad is shown.
     */
    private fun getAdvertiserLabel(): String{
        return if (mBinding != null) mBinding?.nativeAdTitle?.text.toString() else "Facebook"
    }
    private fun logMetaAdsEvent(eventName: String, advertiserName: Boolean = true) {
        logEvent(
            eventName,
            "Meta ads",
            2,
            1,
            "",
            if (advertiserName) getAdvertiserLabel() else "",
            if (advertiserName) getJsonObject() else null
        )
    }

    /**
     * Pages other than home and lifestyle get an empty name, so they all share the bare
     * msisdn-prefix key for their load time.
     */
    private fun getKeyName() : String{
        return if (mActivity.getCurrentPageName().equals("lifestyle", true)) {
            if (getScreenName().equals("lifestyle_shopping", true)){
                "META_ADS_MYIM3_LIFESTYLE_SHOPPING_ADD_LOADED_TIME"
            }else{
                "META_ADS_MYIM3_LIFESTYLE_ADD_LOADED_TIME"
            }
        } else if (mActivity.getCurrentPageName().equals("home", true)){
            "META_ADS_MYIM3_HOME_ADD_LOADED_TIME"
        }else{
            ""
        }
    }
}

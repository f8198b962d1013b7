package com.selvifen.modules.activepacks

import android.view.View
import android.view.ViewGroup
import com.selvifen.base.BaseFragment
import com.selvifen.common.GlobalSettings
import com.selvifen.controls.CustomToastView
import com.selvifen.controls.adapter.BaseViewPagerAdapter
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.CommonMenuListData
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.PackagesList
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.dialogs.model.ListDialogObject
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.FragmentUserActivePacksV2Binding

class UserActivePacksFragmentV2 : BaseFragment(), IDialogCallbacks,View.OnClickListener,
    OnItemClickListener, CustomToastView.OnToastClosed{
    /**
     * Used as the dialog state only when the selected pack is Platinum; other packs report
     * "options".
     */
    private var mState: String = "active_pack"

    private val mPackageOptionsRequestId: Int = 100103 //constant value for dialog id
    private val mJavaUtils: JavaUtils = JavaUtils() //Getting viewport values
    private var mBinding: FragmentUserActivePacksV2Binding? = null //For binding
    private var mActivePackAdapter: BaseViewPagerAdapter? = null
    private var mDashboardData: DashboardData? = null
    private var isSubscription = false
    private var packList: ArrayList<PackagesList> = arrayListOf()
    private var subscriptionList: ArrayList<PackagesList> = arrayListOf()
    private var selectedPack: PackagesList? = null
    /**
     * These ids must match the option ids in CommonMenuListData, since the dialog keeps only
     * options whose id equals one of them.
     */
    private val mChangePackage = 101
    private val mBuyExtra = 102
    private val mRemovePackage = 103
    private val mRenew = 104
    private val mUnSubscribe = 105
    private val mUpgradePlan = 106
    /**
     * Builds the options dialog for selectedPack. Subscriptions can offer Renew and Unsubscribe.
     * Packages can offer Upgrade or Change, then Buy Extra and Remove. Options appear in that
     * order. If selectedPack is null the list is empty and the sub-category stays "".
     */
    private fun showMenuDialog(commonMenuListData: CommonMenuListData) {
        val listItems = arrayListOf<DialogListItem>()
        var subCategory = ""
        selectedPack?.let { packData ->
            subCategory = if (isSubscription) {//For Subscriptions
                // Renew is offered only when the pack is flagged for renewal. Unsubscribe is
                // always offered when the menu data contains it.
                if (packData.renew) {//Renewal require or not
                    commonMenuListData.options.filter {
                        it.id == mRenew
                    }.forEach {
                        listItems.add(
                            DialogListItem(
                                aId = it.id,
                                aImage = it.icon,
                                aText = it.title,
                                aURL = it.url
                            )
                        )
                    }
                }
                commonMenuListData.options.filter {
                    it.id == mUnSubscribe
                }.forEach {
                    listItems.add(
                        DialogListItem(
                            aId = it.id,
                            aImage = it.icon,
                            aText = it.title,
                            aURL = it.url
                        )
                    )
                }
                "subscriptions"
            } else {//Packages
                if (mActivity.isPostPaidUser) {
                // While this feature is enabled, post-paid users get Upgrade Plan in place of
                // Change Package. Both are never offered together.
                if (!GlobalSettings.getInstance(mContext).isFeatureDisabled("PLATINUM_FAMILY_CONTRACT_RENEWAL_TAB")){
                    commonMenuListData.options.filter {
                        it.id == mUpgradePlan
                    }.forEach {
                        listItems.add(
                            DialogListItem(
                                aId = it.id,
                                aImage = it.icon,
                                aText = it.title,
                                aURL = it.url
                            )
                        )
                    }
                }
                else{
                    commonMenuListData.options.filter {
                        it.id == mChangePackage
                    }.forEach {
                        listItems.add(
                            DialogListItem(
                                aId = it.id,
                                aImage = it.icon,
                                aText = it.title,
                                aURL = it.url
                            )
                        )
                    }
                }
            } else{
                commonMenuListData.options.filter {
                    it.id == mChangePackage
                }.forEach {
                    listItems.add(
                        DialogListItem(
                            aId = it.id,
                            aImage = it.icon,
                            aText = it.title,
                            aURL = it.url
                        )
                    )
                }
            }
                // Only the exact value "Y" enables the option. "y" or any other value hides it.
                if (packData.buyExtra.equals("Y")) {//Buy extra option required or not
                    commonMenuListData.options.filter {
                        it.id == mBuyExtra
                    }.forEach {
                        listItems.add(
                            DialogListItem(
                                aId = it.id,
                                aImage = it.icon,
                                aText = it.title,
                                aURL = it.url
                            )
                        )
                    }
                }
                // Same exact "Y" rule as Buy Extra.
                if (packData.unReg.equals("Y")){//Unregister option required or not
                    commonMenuListData.options.filter {
                        it.id == mRemovePackage
                    }.forEach {
                        listItems.add(
                            DialogListItem(
                                aId = it.id,
                                aImage = it.icon,
                                aText = it.title,
                                aURL = it.url
                            )
                        )
                    }
                }
                "package"
            }
        }
        val listDialogData = ListDialogObject()
        with(listDialogData){
            aRequestId = mPackageOptionsRequestId
            isCloseRequired = true
            selectedPack?.let {packData ->
                aTitle = commonMenuListData.title.replace("[PACKAGE_NAME]", packData.serviceDescription).replace("[SUBSCRIPTION_NAME]", packData.serviceDescription)
            }
            aItems = listItems
            // A Platinum pack overrides state, category and sub-category, whichever tab is shown.
            aState = if (selectedPack?.isPlatinum == true) mState else "options"
            aCategory = if (selectedPack?.isPlatinum == true) "Platinum" else getCategory()
            aSubCategory =  if (selectedPack?.isPlatinum == true) "Platinum Family" else subCategory
        }
        DialogUtils.showListDialog(mActivity, listDialogData, this, null)
    }

    private fun updateUIForList() {
        // Disabling clipping lets the neighbouring cards show beside the current one. The page
        // limit keeps them laid out.
        mBinding?.vpActivePack?.clipToPadding = false
        mBinding?.vpActivePack?.clipChildren = false
        mBinding?.vpActivePack?.offscreenPageLimit = 2
        val left = mJavaUtils.getSizeByViewport(40, mContext)
        val offSet =
            mJavaUtils.getSizeByViewport(52, mContext) + mJavaUtils.getSizeByViewport(
                12,
                mContext
            )
        // Each page is shifted against its position by offSet (52 + 12 viewport units). At
        // position 1 it moves left by the full offSet, pulling side cards into view.
        mBinding?.vpActivePack?.setPageTransformer { page, position ->
            page.translationX = -offSet * (position)
            if(isSubscription){
                // An empty list gets symmetric 16-unit padding, because there are no neighbours to
                // peek.
                if (subscriptionList.isEmpty()){
                    page.setPadding(mJavaUtils.getSizeByViewport(16,mContext),0,mJavaUtils.getSizeByViewport(16,mContext),0)
                }else {
                    // Padding follows the pager's current item, not the page being transformed.
                    // The first card gets 16 left and 62 right, the last card the reverse, and
                    // middle cards 40 on both sides.
                    if (mBinding?.vpActivePack?.currentItem == 0) {
                        page.setPadding(
                            mJavaUtils.getSizeByViewport(16, mContext),
                            0,
                            mJavaUtils.getSizeByViewport(62, mContext),
                            0
                        )
                    }else if (mBinding?.vpActivePack?.currentItem == (mActivePackAdapter?.itemCount?.minus(1) ?: 0)){
                        page.setPadding(
                            mJavaUtils.getSizeByViewport(62, mContext),
                            0,
                            mJavaUtils.getSizeByViewport(16, mContext),
                            0
                        )
                    }else{
                        page.setPadding(left, 0, left, 0)
                    }
                }
            }else if (packList.isEmpty()) {
                    page.setPadding(
                        mJavaUtils.getSizeByViewport(16, mContext),
                        0,
                        mJavaUtils.getSizeByViewport(16, mContext),
                        0
                    )
                } else {
                    if (mBinding?.vpActivePack?.currentItem == 0) {
                        page.setPadding(
                            mJavaUtils.getSizeByViewport(16, mContext),
                            0,
                            mJavaUtils.getSizeByViewport(62, mContext),
                            0
                        )
                    }else if (mBinding?.vpActivePack?.currentItem == (mActivePackAdapter?.itemCount?.minus(1) ?: 0)){
                        page.setPadding(
                            mJavaUtils.getSizeByViewport(62, mContext),
                            0,
                            mJavaUtils.getSizeByViewport(16, mContext),
                            0
                        )
                    }else{
                        page.setPadding(left, 0, left, 0)
                    }
                }
        }
    }

    var maxHeightValuePackage = 0
    var maxHeightValueSubscription = 0

    /**
     * Sets the pager height to the tallest card measured so far on the current tab, plus mHeight
     * viewport units. Exceptions are logged, not thrown.
     */
    fun calculateHeight(child: View, mHeight: Int = 0) {
        TraceUtils.logE("Calculate height", "Calculate height: ")
        try {
            child.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Measures at the pager's exact width with unbounded height to get the card's natural
            // height. The width falls back to 0 without a binding.
            child.measure(
                View.MeasureSpec.makeMeasureSpec(
                    (mBinding?.vpActivePack?.width ?: 0),
                    View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
            val desiredHeight = child.measuredHeight
            // The page is set back to MATCH_PARENT because ViewPager2 requires pages to fill the
            // pager.
            child.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            val height = if (desiredHeight > 0) desiredHeight else 0
            TraceUtils.logE("Calculate height", "Calculate height: $height")
            val maxHeight =
                if (isSubscription) maxHeightValueSubscription else maxHeightValuePackage
            // The height only grows, so swiping to a shorter card never shrinks the pager. For
            // example, a measured 300 against a stored 350 keeps 350.
            val calHeight =
                if (height > maxHeight) height else maxHeight
            // Package and subscription maxima are kept apart, so one tab's tall card does not
            // stretch the other tab.
            if (isSubscription) {
                maxHeightValueSubscription = calHeight
            } else {
                maxHeightValuePackage = calHeight
            }
            mBinding?.vpActivePack?.layoutParams?.height =
                calHeight + mJavaUtils.getSizeByViewport(mHeight, mActivity)
        } catch (i: Exception) {
            TraceUtils.logException(i)
        }
    }

    fun logEvent(
        aState: String = "",
        aEventName: String = "",
        aNextState: String = "",
        aLabel: String = "",
        aOrder: Int = 1,
        aTabOrder: Int = 1,
        aSubCategory: String = "",
        aCategory: String = "",
        aAny: Any? = null
    ) {
        // If any pack on the dashboard is Platinum, the category and sub-category passed in are
        // ignored.
        val category = if(mDashboardData?.packData?.packagesList?.any { pack ->
                pack.isPlatinum
            } == true) "Platinum" else getCategory()
        val position = mBinding?.vpActivePack?.currentItem?:0
        mActivity.logEvent(
            EventObject(
                aState = aState,
                aCategory = category,
                aSubCategory = if(mDashboardData?.packData?.packagesList?.any { pack ->  pack.isPlatinum } == true) "Platinum Family" else aSubCategory,
                aEventName = aEventName,
                aProperties = EventProperties(
                    aOrder = aOrder,
                    aTabOrder = aTabOrder,
                    aNextState = aNextState,
                    aCardOrder = position + 1,
                    aLabel = aLabel)
            ) , 2, aAny)
    }
}

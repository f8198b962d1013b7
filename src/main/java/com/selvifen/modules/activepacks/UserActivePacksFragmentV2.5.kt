package com.selvifen.modules.activepacks

import android.os.Handler
import android.os.Looper
import android.view.View
import com.selvifen.base.BaseFragment
import com.selvifen.controls.CustomToastView
import com.selvifen.controls.model.TabObject
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.PackagesList
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.NoteObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.activepacks.model.ActivePackStatusAndRequestObject
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.DialogUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentUserActivePacksV2Binding
import com.ixranix.dynamicstrings.AppStrings

class UserActivePacksFragmentV2 : BaseFragment(), IDialogCallbacks, View.OnClickListener, OnItemClickListener, CustomToastView.OnToastClosed {

    private var isSubscription = false
    private var mBinding: FragmentUserActivePacksV2Binding? = null
    private var mDashboardData: DashboardData? = null
    private val activePackRequest = ArrayList<ActivePackStatusAndRequestObject>()
    private lateinit var mTabId: String
    var showNewActivePackPage = false
    var packList = ArrayList<PackagesList>()
    var subscriptionList = ArrayList<PackagesList>()
    private var selectedPack : PackagesList ?= null
    private var mSelectedTabPosition = 0

    private fun handleSuccess() {
        // Values marked "ignore" are placeholders and must not trigger any UI
        getMViewModel().getMPackageRemovalObject().observe(viewLifecycleOwner) {
            // The "ignore" check does not depend on case, so "IGNORE" is skipped as well.
            if (!it.icon.equals("ignore",true))
                showPackUnsubscribeRemoval(it,getMViewModel().getMPackRemovalPopUpRID(),"remove package")
        }
        getMViewModel().getMPackageUnsubscribeObject().observe(viewLifecycleOwner) {
            if (!it.icon.equals("ignore",true))
                showPackUnsubscribeRemoval(it,getMViewModel().getMPackUnsubscribePopUpRID(),"unsubscribe subscription")
        }
        getMViewModel().getMPackageMenuPopUpData().observe(viewLifecycleOwner) {
            if (!it.title.equals("ignore",true))
                showMenuDialog(it)
        }
        getMViewModel().getMSubscriptionMenuPopUpData().observe(viewLifecycleOwner) {
            if (!it.title.equals("ignore",true))
                showMenuDialog(it)
        }
        getMSharedViewModel().getMDashboard().observe(viewLifecycleOwner) {
            // This cast throws if the dashboard supplies a list that is not an ArrayList.
            packList = it.packData.packagesList as ArrayList
            mDashboardData = it
            for (item in packList) {
                // Every dashboard emission resets isActivePack on all packs.
                item.isActivePack = false

            }
            val newList = it.packData.subscriptionList
            // A null or empty subscription list from the dashboard keeps the subscriptions already
            // held rather than clearing them.
            if (!newList.isNullOrEmpty()) {
                subscriptionList.clear()
                subscriptionList.addAll(newList)
            }
            if(isSubscription) {
                setCardData(false, false)
            }

            // The tabs are rebuilt on every emission, and their labels show the current list
            // sizes.
            setupTabs(packList.size,subscriptionList.size)
            if(showNewActivePackPage){
                for (item in packList){
                    val newItem = ActivePackStatusAndRequestObject(item.getServiceType(),item.getServiceName(),item.getPackageCode())
                    // Only packs with at least one quota go into the status request. Packs without
                    // quotas are left out.
                    if(item.quotas.isNotEmpty()){
                        for (item2 in item.quotas){
                            newItem.quotas.add(item2.quotaSource)
                        }
                        activePackRequest.add(newItem)
                    }
                }
                // The status call is made only when at least one pack qualified.
                if(activePackRequest.isNotEmpty()){
                    getMViewModel().getPackStatus(mContext,activePackRequest,getPackStatusHandler())
                }
            }
        }


        getMViewModel().getMPackageSubscriptionData().observe(viewLifecycleOwner){
            if(it.packageslist.isNotEmpty()){
                subscriptionList.clear()
                // This runs between clear and addAll, so anything it puts into the list comes
                // before the fetched packages.
                addSubscriptionItemFromDashboard()
                subscriptionList.addAll(it.packageslist)

            } else if (subscriptionList.isEmpty()){
                addSubscriptionItemFromDashboard()
            }
            setupTabs(packList.size,subscriptionList.size)

        }
        getMViewModel().getMDeactivatePackModel().observe(viewLifecycleOwner){ model ->
            if (model.data.message.equals("ignore", true))
                return@observe
            mBinding?.cToastMessage?.let {
                it.text = model.message
                it.show()
            }
            mBinding?.cToastView?.let {
                it.text = mActivity.resources.getString(R.string.psr).replace("[PACKAGENAME]",selectedPack?.getServiceDescription().toString())
                it.show()
            }
            // On the package tab the dashboard is refreshed after 1000 ms. On the subscription tab
            // only the subscription list is fetched again, with no delay.
            if(mSelectedTabPosition == 0){
                Handler(Looper.getMainLooper()).postDelayed({
                    getMSharedViewModel().refreshDashBoard(mContext)
                },1000)
            } else {
                getMViewModel().getPackageSubscription(mContext)
            }
        }
    }

    private fun setupTabs(packageList : Int,subscriptionList : Int) {

        val tabsNameList : ArrayList<TabObject> = ArrayList()
        tabsNameList.add(
            TabObject(
                AppStrings.getInstance().getString(mContext, "user_active_package_tab", R.string._package),"",packageList.toString()
            )
        )

        tabsNameList.add(
            TabObject(
                AppStrings.getInstance().getString(mContext, "subscription", R.string.subscription),"",subscriptionList.toString()
            )
        )

        mBinding?.tlActivePack?.let{
            it.createTabs(tabsNameList)
            // Throws if mTabId is not a plain integer, and also if it was never assigned. This tab
            // is selected first so that a saved position from the view model, when it is not -1,
            // can override it.
            val position = Integer.parseInt(mTabId)
            it.getTabAt(position)?.select()
            if(getMViewModel().getMTabPosition() != -1) {
                it.getTabAt(getMViewModel().getMTabPosition())?.select()
            }
        }
    }

    private fun showPackUnsubscribeRemoval(dialogData: CommonDialogDisplayData, mPackUnsubscribePopUpRID: Int, aStatus: String) {

        val dim = CommonDialogObject().apply {
            setATitle(dialogData.title)
            setAMessage(dialogData.desc)
            setAImage(dialogData.icon)
            dialogData.hint?.let{
                aNote = NoteObject().apply {
                    setAMessage(it.desc)
                }
            }
            aPositiveButton = PositiveButtonObject().apply {
                setAText(dialogData.positiveButtonTitle)
            }
            aNegativeButton = NegativeButtonObject().apply {
                setAText(dialogData.negativeButtonTitle)
                setABgColor(R.color.orange)
                setATextColor(R.color.pigment_red)
            }
            setAState(aStatus)
        }
        // If no pack is selected, no dialog is shown.
        selectedPack?.let {
            DialogUtils.showPackRemovalOrSubscribeDialog(mPackUnsubscribePopUpRID, dim, isSubscription, it,mActivity, this)
        }
    }
}

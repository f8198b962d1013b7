/*
 * Lets the user choose which phone number a home-screen app widget shows, then applies that choice
 * to the widget and closes the host activity. onCreate reads the widget id and its current msisdn
 * from the arguments. setupUI shows a shimmer placeholder and asks SharedViewModel for the number
 * list; the observer in handleObservers fills AllNumberAdapter and preselects the widget's current
 * number. Item clicks store the chosen number in mChildMsisdn and enable or disable the select
 * button. The button fetches that number's profile and passes its type, msisdn and display name to
 * MainActivity.updateSingleWidget.
 */
package com.selvifen.modules.appWidget.fragment

import android.appwidget.AppWidgetManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.selvifen.MainActivity
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.modules.appWidget.adapter.AllNumberAdapter
import com.selvifen.modules.managenumber.model.OtherNumberListItemData
import com.selvifen.modules.profile.model.ProfileObject
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.AppUtils.removeZeroAnd62
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentWidgetSettingBinding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject

class AppWidgetFragment : BaseFragment(), OnItemClickListener {

    private val sharedViewModel: SharedViewModel by activityViewModels()

    private var mBinding: FragmentWidgetSettingBinding? = null
    /**
     * Stays INVALID_APPWIDGET_ID unless the arguments carry a non-zero id; every widget-specific
     * step checks it against that value first.
     */
    private var mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    private var mAllNumberAdapter: AllNumberAdapter? = null
    /**
     * Set to false once by the observer when the data has a parent entry with a non-blank msisdn;
     * the shown code never sets it back to true.
     */
    private var mUserLoggedInAsParent = true
    /**
     * The number that the select button applies. onItemClick clears it first and only refills it
     * when the user logged in as parent and the service type is not "unknown".
     */
    private var mChildMsisdn = ""
    private var mState: String = "widget setting"
    private var mWidgetMsisdn = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The default of 0 is the same value as INVALID_APPWIDGET_ID, so a missing key leaves
            // mAppWidgetId unchanged.
            val lAppWidgetId = it.getInt("widget_setting_appwidget_id", 0)
            if (lAppWidgetId != 0) {
                this.mAppWidgetId = lAppWidgetId
            }
        }

        // An absent argument gives an empty string, which turns off the preselection in the
        // observer.
        mWidgetMsisdn = arguments?.getString("widget_setting_msisdn")?.trim() ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentWidgetSettingBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_close_primary_black,
            AppStrings.getInstance()
                .getString(
                    mContext, "widget_setting_title", R.string.widget_setting_title
                ),
            -1,
            "",
            true
        )
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so a recreated view logs a second screenview.
        logEvent(aEventName = "screenview")

        setupUI()
        handleObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later UI code reaches the views only through mBinding?, so it does nothing once the view
        // is gone.
        mBinding = null
    }


    override fun onStartIconClick() {
        logEvent(aEventName = "click_back", aLabel = "back")
        // Closes without applying any selection to the widget.
        finishActivity()
    }

    private fun setupUI() {

        mBinding?.apply {
            shimmerView.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the content's layout space while the shimmer shows;
            // the observer swaps the two once data arrives.
            llContent.visibility = View.INVISIBLE


            mAllNumberAdapter = AllNumberAdapter(mContext)
            rvOtherNumberList.adapter = mAllNumberAdapter

            // The result comes back through mManageNumberDataParent, whose observer is registered
            // just after setupUI returns.
            sharedViewModel.getNumberList(mContext)
            btnSelectAccount.setOnClickListener {

                logEvent(
                    aEventName = "click_btn",
                    aLabel = btnSelectAccount.text.toString()
                )
                // Uses whatever mChildMsisdn holds when the button is pressed, with
                // Utils.getMsisdn62Appended applied.
                sharedViewModel.getChildProfile(
                    mActivity, Utils.getMsisdn62Appended(mChildMsisdn),
                    object : IDataHandler {
                        override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                            aResults?.let {
                                // The success result is expected to be a ProfileObject; a null
                                // result skips everything, including closing the activity.
                                val lResultObj = it as ProfileObject
                                val lData = lResultObj.data
                                val lSubscribersType =
                                    lData.userType?.uppercase()?.trim() ?: ""

                                val lUserName = lData.msisdn.trim()

                                // The trimmed first and last name replace userName when either is
                                // present. For example, firstName "Ana" and lastName null give
                                // "Ana " trimmed to "Ana". If both are null the result is blank,
                                // so userName is kept.
                                var lDisplayName = lData.userName?.trim() ?: ""
                                val lName =
                                    "${lData.firstName?.trim() ?: ""} ${lData.lastName?.trim() ?: ""}".trim()
                                if (lName.isNotBlank()) {
                                    lDisplayName = lName
                                }

                                // Without a valid widget id, or when the host is not a
                                // MainActivity, no widget is updated but the activity still
                                // finishes.
                                if (mAppWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                                    (mActivity as? MainActivity)?.updateSingleWidget(
                                        mAppWidgetId,
                                        lSubscribersType,
                                        lUserName,
                                        lDisplayName
                                    )
                                }

                                finishActivity()
                            }
                        }

                        override fun onDataError(aOnError: APIOnError) {
                        }
                    })
            }

        }
    }

    private fun handleObservers() {
        sharedViewModel.mManageNumberDataParent.observe(viewLifecycleOwner, { mManageNumberData ->

            mBinding?.apply {


                // Hidden by default and made visible only when a parent entry is added below. The
                // hint text comes from the English data when the language code is "en", ignoring
                // case, and from the Indonesian data otherwise.
                ctvManageInfo.visibility = View.GONE
                mManageNumberData?.info?.let {

                    if (mActivity.getLangCode().equals("en", true)) {
                        it.dataInEnglish?.run {
                            ctvManageInfo.setText(this.hintMessage)
                        }
                    } else {
                        it.dataInIndonasian?.run {
                            ctvManageInfo.setText(this.hintMessage)
                        }
                    }
                }
                    ?: run { ctvManageInfo.visibility = View.GONE }


                // The parent entry comes first, then numberList, so lSelectedPosition indexes this
                // combined order and stays -1 when nothing matches.
                val lOtherNumbersList = mutableListOf<OtherNumberListItemData>()
                var lSelectedPosition = -1

                mManageNumberData?.run {

                    if (this.parent != null) {
                        var lMyParent: OtherNumberListItemData? = null
                        with(this.parent!!) {
                            if (this.msisdn.trim().isNotEmpty()) {
                                mUserLoggedInAsParent = false
                                lMyParent = OtherNumberListItemData(
                                    msisdn,
                                    true,
                                    serviceType,
                                    this.name,
                                    this.imagelocation
                                )
                                ctvManageInfo.visibility = View.VISIBLE
                                lOtherNumbersList.add(lMyParent!!)
                            }
                        }
                    }

                    /** Add other numbers with me (child)*/
                    if (this.numberList.isNotEmpty())
                        lOtherNumbersList.addAll(this.numberList)
                    // Both sides go through removeZeroAnd62 and are compared ignoring case; the
                    // first match wins.
                    for ((index, otherNumberListItemData) in lOtherNumbersList.withIndex()) {
                        if (AppUtils.removeZeroAnd62(otherNumberListItemData.msisdn)
                                .equals(AppUtils.removeZeroAnd62(mWidgetMsisdn), true)
                        ) {
                            lSelectedPosition = index
                            break
                        }
                    }
                }



                // The content is revealed even when the data is null, in which case the list is
                // empty.
                shimmerView.visibility = View.GONE
                llContent.visibility = View.VISIBLE

                mAllNumberAdapter?.run {
                    setItems(ArrayList(lOtherNumbersList))
                    // selectedId is set on the AllNumberAdapter class, not on this instance, so
                    // its value is shared by every adapter.
                    AllNumberAdapter.selectedId = lSelectedPosition
                    setOnItemClickListener(this@AppWidgetFragment)
                    setIsUserLoggedInAsParent(mUserLoggedInAsParent)
                    // A full refresh is needed because items, selection and parent mode all change
                    // together.
                    notifyDataSetChanged()
                }

                //If user comes from a widget that has an msisdn, select that msisdn by default; the button stays disabled until another number is chosen.
                if (mAppWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID && mWidgetMsisdn.isNotBlank()) {
                    mChildMsisdn = mWidgetMsisdn
                    // mChildMsisdn was just set to mWidgetMsisdn, so the two sides are always
                    // equal and the button ends up disabled.
                    btnSelectAccount.isEnabled = !removeZeroAnd62(mWidgetMsisdn).equals(
                        removeZeroAnd62(
                            mChildMsisdn
                        ), true
                    )
                }

            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Top padding is removed while this screen is visible and restored in onPause.
        mActivity.removeTopPadding()
    }

    override fun onPause() {
        super.onPause()
        // The padding is restored only when the activity is valid, but setPageScrolled(true) runs
        // in every case.
        if (isActivityValid()) mActivity.setTopPadding()
        mActivity.setPageScrolled(true)
    }

    /** This function is used to set item click from recycler item.
     * @param view Get The clicked View
     * @param position Get the clicked item index
     * @param customObject Get the custom clicked model
     * @param accessControl Get Access control */
    override fun onItemClick(
        view: View, position: Int, customObject: Any?, accessControl: Int
    ) {

        (customObject as? OtherNumberListItemData)?.run {
            // Every field of the clicked item is sent as a JSON object alongside the event.
            logEvent(aEventName = "click_item",
                     aLabel = msisdn,
                     aPosition = position,
                     aAny = JSONObject().apply {
                         put("msisdn", msisdn)
                         put("serviceType", serviceType)
                         put("parent", parent)
                         put("name", name)
                         put("imageUrl", imageUrl)
                         put("userType", userType)
                         put("segment", segment)
                     })

            /** reset the selected child number*/
            mChildMsisdn = ""

            // An "unknown" service type, in any case, disables the button and leaves mChildMsisdn
            // empty.
            if (serviceType.equals("unknown", true)) {
                mBinding?.btnSelectAccount?.isEnabled = false
                return@run
            }

            val lCurrentMsisdn = removeZeroAnd62(mWidgetMsisdn)
            // When the user did not log in as parent, mChildMsisdn stays empty and the button
            // keeps its previous state.
            if (mUserLoggedInAsParent) {
                mBinding?.apply {
                    mChildMsisdn = msisdn

                    // The button is enabled only when the picked number differs from the widget's
                    // current one after normalisation, so picking the number the widget already
                    // shows disables it.
                    btnSelectAccount.isEnabled = !lCurrentMsisdn.equals(
                        removeZeroAnd62(
                            mChildMsisdn
                        ), true
                    )
                }
            }
        }
    }

    override fun back(): Boolean {
        // Logs the device back press and returns true in every case.
        logEvent(aEventName = "click_back", aLabel = "device back")
        return true
    }

    fun finishActivity() {
        // Does nothing when isActivityValid() is false, so a late profile callback cannot finish
        // an invalid activity.
        if (isActivityValid()) mActivity.finish()
    }

    private fun logEvent(
        aState: String = mState,
        aCategory: String = "",
        aEventName: String = "",
        aNextState: String = "",
        aLabel: String = "",
        aPosition: Int = 1,
        aModuleId: Int = 1,
        aOrder: Int = 1,
        aAny: Any? = null
    ) {
        // All text values are wrapped in string templates, aModuleId is sent as a string, and each
        // event is logged with aType 2 and the state from mState unless the caller overrides them.
        mActivity.logEvent(
            aEventObject = EventObject(
                aState = "$aState",
                aCategory = "$aCategory",
                aEventName = "$aEventName",
                aEventProperty = EventProperties(
                    aModuleIdStr = "$aModuleId",
                    aOrder = aOrder,
                    aNextState = "$aNextState",
                    aPosition = aPosition,
                    aLabel = "$aLabel"
                )
            ), aType = 2, aAny = aAny
        )
    }
}

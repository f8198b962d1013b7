/*
 * Every network answer comes back through onSuccess or onError and is routed by its request id. A
 * device-list answer splits the devices: the one flagged loginDevice goes to the header card, and
 * the rest go into mOtherDevices, which DeviceAdapter draws. Tapping a row or the sign-out-all
 * button records the target in mAsking and fetches the popup texts. confirm then captures that
 * target, so OK sends either a single-device or an all-device disconnect. After that answer,
 * loadDevices runs again.
 */
package com.selvifen.modules.managedevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.GetLogoutAllDevice
import com.selvifen.dialogs.model.GetLogoutDevice
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.managedevice.model.DeviceListItemData
import com.selvifen.modules.managedevice.model.DisconnectDeviceObject
import com.selvifen.modules.managedevice.model.ManageDeviceObject
import com.selvifen.modules.managedevice.repositories.ManageDeviceRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.DialogUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentManageDeviceBinding
import com.ixranix.bimatri.databinding.ManageDeviceDetailsLayoutBinding

/**
 * Manage device (navigate_manage_device, page keys DEVICEMANAGEMENT / MANAGEDEVICE): the devices
 * the number is signed in on (ManageDeviceRepository.getAllDeviceList), this one first. Signing
 * out another device, or every other device, is asked first with the logoutdevice /
 * logoutalldevice popup and then sent (disconnectDevice / disconnectAllDevice); the answer's
 * success text is shown and the list is read again.
 */
class ManageDeviceFragment : BaseFragment(), IResponseHandler {

    /**
     * Assigned in onCreateView; the answer callbacks reach it only after their isAdded check.
     */
    private lateinit var mBinding: FragmentManageDeviceBinding
    private val mRepository = ManageDeviceRepository()
    /**
     * Backing list of DeviceAdapter. It is cleared and refilled in place, so the adapter always
     * reads the same list object.
     */
    private val mOtherDevices = ArrayList<DeviceListItemData>()

    /**
     * These ids route answers in onSuccess and must stay distinct. The two disconnect ids share
     * one branch, and the two popup ids decide which popup is parsed.
     */
    private val mDeviceListRId = 1
    private val mDisconnectRId = 2
    private val mDisconnectAllRId = 3
    private val mLogoutPopupRId = 4
    private val mLogoutAllPopupRId = 5

    /** The device whose sign-out is being asked, or null for every other device. */
    private var mAsking: DeviceListItemData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentManageDeviceBinding.inflate(inflater, container, false)
        // Shows a back arrow and the device title in the host header; if mListener is null, no
        // header is set.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, getString(R.string.device), -1, "", true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the first load, so the notifyDataSetChanged in onSuccess
        // has an adapter to notify.
        mBinding.rvOtherDeviceList.setAdapter(DeviceAdapter())
        mBinding.btnLogoutFromAllDevices.setOnClickListener {
            // A null target makes confirm send disconnectAllDevice when OK is pressed.
            mAsking = null
            mRepository.getLogoutAllDevicePopup(mLogoutAllPopupRId, this)
        }
        loadDevices()
    }

    /**
     * Shows the shimmer and hides the content until the list answer or any error reverses it.
     */
    private fun loadDevices() {
        mBinding.shimmerView.visibility = View.VISIBLE
        mBinding.nsvManageDevices.visibility = View.GONE
        mRepository.getAllDeviceList(mDeviceListRId, mContext, this)
    }

    private fun showDevice(aBinding: ManageDeviceDetailsLayoutBinding, aDevice: DeviceListItemData) {
        aBinding.tvDeviceTitle.text = aDevice.name
        // Empty or null parts are dropped before joining. For example, day "Mon", date null, hour
        // "10:00" and location "" give "Mon 10:00".
        aBinding.tvDeviceDesc.text = listOf(aDevice.loginDay, aDevice.loginDate, aDevice.loginHour, aDevice.location)
            .filter { !it.isNullOrEmpty() }.joinToString(" ")
    }

    /** Asks with the popup's texts ([DEVICE] is the device's name); OK signs out. */
    private fun confirm(aPopup: CommonDialogDisplayData?) {
        // A missing popup, whether from a wrong answer type or a missing language entry, shows no
        // dialog and sends nothing.
        aPopup ?: return
        // The target is captured now, so a later tap that changes mAsking cannot change which
        // device this dialog signs out.
        val lDevice = mAsking
        DialogUtils.showBottomMessageDialog(mActivity, CommonDialogObject().apply {
            aTitle = aPopup.title
            // In the all-devices flow lDevice is null, so the placeholder becomes an empty string.
            aMessage = aPopup.desc.replace("[DEVICE]", lDevice?.name.orEmpty())
            aPositiveButton = PositiveButtonObject().apply { aText = aPopup.positiveButtonTitle }
            aNegativeButton = NegativeButtonObject().apply { aText = aPopup.negativeButtonTitle }
        }, object : IDialogCallbacks {
            override fun onOK(aRequestId: Int, obj: Any?) {
                if (lDevice == null) {
                    mRepository.disconnectAllDevice(mDisconnectAllRId, mContext, this@ManageDeviceFragment)
                } else {
                    // Sends a body of the form {"deviceid":"<id>"}; for example, id 42 gives
                    // {"deviceid":"42"}.
                    mRepository.disconnectDevice(mDisconnectRId, mContext, "{\"deviceid\":\"${lDevice.id}\"}", this@ManageDeviceFragment)
                }
            }

            // Cancelling sends nothing; mAsking keeps its value until the next tap overwrites it.
            override fun onCancel(aRequestId: Int, obj: Any?) {}
        }, null)
    }

    /**
     * Language id "en" picks the English texts, and any other id picks the id field. A null popup
     * object yields null, which confirm ignores.
     */
    private fun inLanguage(aObject: CommonDialogDisplayObject?): CommonDialogDisplayData? =
        if (mActivity.mLanguageId == "en") aObject?.en else aObject?.id

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // Answers can arrive after the fragment is detached; in that case no views are touched.
        if (!isAdded) return
        when (aRequestId) {
            mDeviceListRId -> {
                // A missing or mistyped answer becomes an empty list, which hides the
                // other-devices section.
                val lDevices = (aResults as? ManageDeviceObject)?.data?.deviceList ?: ArrayList()
                mBinding.shimmerView.visibility = View.GONE
                mBinding.nsvManageDevices.visibility = View.VISIBLE
                // Only the first device flagged loginDevice is shown. If none is flagged, the
                // header card keeps whatever it showed before.
                lDevices.firstOrNull { it.loginDevice }?.let {
                    showDevice(mBinding.manageDeviceDetails, it)
                    // This device is not signed out from here.
                    mBinding.manageDeviceDetails.tvDeviceStatus.visibility = View.GONE
                }
                mOtherDevices.clear()
                // Every flagged device is left out of the list, including any second one the
                // header card skipped.
                mOtherDevices.addAll(lDevices.filter { !it.loginDevice })
                mBinding.rvOtherDeviceList.getAdapter()?.notifyDataSetChanged()
                // With no other devices, both the label and the sign-out-all button are hidden.
                val lOthers = if (mOtherDevices.isEmpty()) View.GONE else View.VISIBLE
                mBinding.tvOtherDeviceText.visibility = lOthers
                mBinding.btnLogoutFromAllDevices.visibility = lOthers
            }
            mLogoutPopupRId -> confirm(inLanguage((aResults as? GetLogoutDevice)?.logoutDevice))
            mLogoutAllPopupRId -> confirm(inLanguage((aResults as? GetLogoutAllDevice)?.logoutAllDevice))
            // Both disconnect answers show the success popup when the answer carries one.
            mDisconnectRId, mDisconnectAllRId -> {
                (aResults as? DisconnectDeviceObject)?.data?.info?.successObj?.let {
                    DialogUtils.showBottomMessageDialog(mActivity, CommonDialogObject().apply {
                        aTitle = it.title
                        aMessage = it.description
                        aPositiveButton = PositiveButtonObject().apply { aText = it.gotItButtonTitle }
                    }, null, null)
                }
                // The list is reloaded even when the answer has no success object.
                loadDevices()
            }
        }
    }

    override fun onError(aOnError: APIOnError) {
        if (!isAdded) return
        // This runs for an error from any request, popup fetches included, so the page never stays
        // stuck on the shimmer.
        mBinding.shimmerView.visibility = View.GONE
        mBinding.nsvManageDevices.visibility = View.VISIBLE
        mActivity.showCustomToastWithBottomMargin(
            aOnError.statusDesc, com.selvifen.controls.R.drawable.ic_toast_error,
            com.selvifen.common.R.dimen._64dp, R.color.red_FFDCDD, R.color.red_842226
        )
    }

    /**
     * Has no isAdded check and hands the expiry straight to the activity.
     */
    override fun onSessionExpired(aOnError: APIOnError) {
        mActivity.onSessionExpired()
    }

    override fun onCSATSurvey(aSurvey: String) {}

    /** The other devices, each with its sign-out action. */
    private inner class DeviceAdapter : RecyclerView.Adapter<DeviceAdapter.Holder>() {

        inner class Holder(val binding: ManageDeviceDetailsLayoutBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ManageDeviceDetailsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * Reads mOtherDevices live, so the count follows every refill.
         */
        override fun getItemCount(): Int = mOtherDevices.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val lDevice = mOtherDevices[position]
            showDevice(holder.binding, lDevice)
            holder.binding.tvDeviceStatus.setOnClickListener {
                // The target is recorded before the popup request. If a second tap lands before
                // the popup answer arrives, the later tap's device is the one asked about.
                mAsking = lDevice
                mRepository.getLogoutDevicePopup(mLogoutPopupRId, this@ManageDeviceFragment)
            }
        }
    }
}

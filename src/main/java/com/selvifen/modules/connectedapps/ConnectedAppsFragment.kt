package com.selvifen.modules.connectedapps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.connectedapps.adapter.ConnectedAppsAdapter
import com.selvifen.modules.connectedapps.model.ConnectedData
import com.selvifen.modules.connectedapps.viewmodel.ConnectedAppsViewModel
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.DialogUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentConnectedAppsBinding

/**
 * Connected apps (navigate_connected_apps, page key CONNECTEDAPPS): the partner apps the number
 * has let in (ConnectedAppsViewModel.getConnectedList), each opening to its details and revoke.
 * Revoking asks with the revokeaccess popup, then ConnectedAppsViewModel.revokeAccess takes the
 * app off the list; an empty list shows the no-data texts of nodata.json.
 */
class ConnectedAppsFragment : BaseFragment(), OnItemClickListener {

    /**
     * Reassigned on each onCreateView, so it always refers to the current view.
     */
    private lateinit var mBinding: FragmentConnectedAppsBinding
    private val mViewModel: ConnectedAppsViewModel by viewModels()
    private lateinit var mAdapter: ConnectedAppsAdapter
    /**
     * The app waiting for revoke confirmation: set by a tap and cleared when the popup is shown.
     */
    private var mRevoking: ConnectedData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentConnectedAppsBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, getString(R.string.connectedapps), -1, "", true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = ConnectedAppsAdapter(mContext)
        mAdapter.setOnItemClickListener(this)
        mBinding.rvConnectedApps.setAdapter(mAdapter)

        // Any list emission hides the shimmer. A null list is shown as empty, and an empty one
        // asks the view model for the no-data texts, which arrive through emptyDataObject.
        mViewModel.mConnectedApps.observe(viewLifecycleOwner) { aList ->
            mBinding.shimmerView.visibility = View.GONE
            mAdapter.setItems(aList ?: ArrayList())
            mAdapter.notifyDataSetChanged()
            if (aList.isNullOrEmpty()) mViewModel.showEmptyData()
        }
        mViewModel.emptyDataObject.observe(viewLifecycleOwner) {
            // The title and description become the list's no-record messages.
            mBinding.rvConnectedApps.setNoRecordMessages(arrayOf(it.title, it.desc))
            mBinding.rvConnectedApps.showNoRecordFound()
        }
        mViewModel.revokePopupObject.observe(viewLifecycleOwner) { aPopup ->
            val lApp = mRevoking ?: return@observe
            mRevoking = null
            DialogUtils.showBottomMessageDialog(mActivity, CommonDialogObject().apply {
                aTitle = aPopup.title
                // The popup text's "[PARTNER]" placeholder is replaced with the tapped app's
                // partner name.
                aMessage = aPopup.desc.replace("[PARTNER]", lApp.partnerName)
                aPositiveButton = PositiveButtonObject().apply { aText = aPopup.positiveButtonTitle }
                aNegativeButton = NegativeButtonObject().apply { aText = aPopup.negativeButtonTitle }
            }, object : IDialogCallbacks {
                // Revokes the app captured in lApp, because mRevoking is already null by the time
                // OK is pressed.
                override fun onOK(aRequestId: Int, obj: Any?) =
                    mViewModel.revokeAccess(mContext, lApp.userId, lApp.partnerId)

                // Cancelling does nothing; a later tap requests the popup again.
                override fun onCancel(aRequestId: Int, obj: Any?) {}
            }, null)
        }
        // An error hides the shimmer and shows statusDesc as a toast, leaving the current list as
        // it is.
        mViewModel.apiError.observe(viewLifecycleOwner) { aOnError ->
            mBinding.shimmerView.visibility = View.GONE
            mBinding.customToastView.setText(aOnError.statusDesc)
            mBinding.customToastView.show()
        }
        mViewModel.getConnectedList(mContext)
    }

    /** accessControl 1 is the row opening or closing; the revoke button gives the default. */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        if (accessControl == 1) return
        // Items that are not ConnectedData are ignored. A second tap before the popup arrives
        // replaces the pending app.
        mRevoking = customObject as? ConnectedData ?: return
        mViewModel.getRevokePopup()
    }
}

/*
 * Shows voucher details in a bottom sheet that opens fully expanded, and hands a tapped voucher to
 * a caller-supplied listener before closing. The adapter is built in onAttach, attached to the
 * list in onViewCreated and filled through setItems. Items that arrive before the adapter exists
 * are held and applied once the view is ready. Banner and expiry values are read from voucherInfo
 * when items are applied, so setVoucherInfo must come before setItems.
 */
package com.selvifen.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.modules.rewards.activevouchers.VoucherDetail
import com.selvifen.modules.rewards.activevouchers.VoucherInfo
import com.selvifen.modules.rewards.activevouchers.adapter.ActiveTelcoVoucherAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.JavaUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogVoucherRewardsBinding

class VoucherRewardsDialog : BaseBottomDialog(), OnItemClickListener {

    lateinit var binding: DialogVoucherRewardsBinding
    lateinit var mAdapter: ActiveTelcoVoucherAdapter<VoucherDetail>
    var mCallback: OnItemClickListener? = null
    private var voucherInfo: VoucherInfo? = null

    // Items handed over before the view exists; applied in onViewCreated
    private var pendingItems: List<VoucherDetail>? = null
    lateinit var mContext: Context

    override fun onStart() {
        super.onStart()
        // The inflated root sits inside the sheet container that carries the behavior; forcing
        // STATE_EXPANDED here repeats on every start.
        val dialog = requireView().parent as View
        val behavior = BottomSheetBehavior.from(dialog)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Creating the adapter at attach time lets setItems reach it directly even before the view
        // exists.
        mAdapter = ActiveTelcoVoucherAdapter(mContext)
        mAdapter.setLayoutType(1)
        mAdapter.setMWidth(JavaUtils().getSizeByViewport(328, mContext))
        mAdapter.setOnItemClickListener(this)
        mAdapter.setFrom(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogVoucherRewardsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener {
            logEvent("click_close")
            closeDialog()
        }

        setupRecyclerView()
        // Cleared after use so a later view recreation does not apply the same list again.
        pendingItems?.let {
            setItemsInternal(it)
            pendingItems = null
        }
    }

    private fun setupRecyclerView() {
        binding.rvVouchers.adapter = mAdapter
    }

    private fun setItemsInternal(items: List<VoucherDetail>) {
        mAdapter.setBannerUrl(voucherInfo?.listbanner)
        mAdapter.setExpiryDays(voucherInfo?.expiryValid)
        // Copied into a new ArrayList so the adapter does not hold the caller's list.
        mAdapter.setItems(ArrayList(items))
        mAdapter.notifyDataSetChanged()
    }

    fun setVoucherInfo(mvoucherInfo: VoucherInfo) {
        voucherInfo = mvoucherInfo
    }

    fun setItems(items: List<VoucherDetail>) {
        // True once onAttach has run, whether or not the view has been created yet.
        if (::mAdapter.isInitialized) {
            setItemsInternal(items)
        } else {
            pendingItems = items
        }
    }

    fun setCallback(callback: OnItemClickListener) {
        this.mCallback = callback
    }

    override fun onItemClick(
        view: View,
        position: Int,
        customObject: Any?,
        accessControl: Int,
    ) {
        // With no callback set, a tap only closes the dialog.
        mCallback?.onItemClick(view, position, customObject, accessControl)
        dismiss()
    }

    /**
     * The previous state and title are fixed for every event from this dialog, and the host
     * activity must be a BaseActivity.
     */
    private fun logEvent(aEventName: String, aNextState: String = "", aLabel: String = "") {
        val lEventObject = EventObject(
            prevState = "home_bottomDrawer_addNumber",
            prevTitle = "Add number",
            event = aEventName,
            data = EventProperties(
                aEventLabel = aLabel,
                pageTitle = aNextState,
            ),
        )
        (requireActivity() as BaseActivity).logDialogEvent(lEventObject, -1, null)
    }

    companion object {

        @JvmStatic
        fun newInstance(): VoucherRewardsDialog {
            return VoucherRewardsDialog()
        }
    }
}

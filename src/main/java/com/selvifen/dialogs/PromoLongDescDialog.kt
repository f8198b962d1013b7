/*
 * Shows a bottom-sheet dialog built from a PromoDetails stored under "dialogObject" in the
 * fragment arguments. It displays description text, a days-left badge, a validity range, a header
 * and a RecyclerView of long description lines. onViewCreated reads the object, fills the views,
 * remembers aRequestId and wires the close icon to report onCancel with that id. If the object is
 * missing, nothing is filled and the close icon gets no handler from this class.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.dialogs.adapter.DialogPromoLongDescAdapter
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.modules.payment.model.PromoDetails
import com.selvifen.utils.DateUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogPromoLongDescBinding

class PromoLongDescDialog: BaseBottomDialog() {
    private var mDialogObject: PromoDetails? = null
    private var mCallbacks: IDialogCallbacks? = null
    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    private var mObject: Any? = null
    fun setObject(aObject: Any) {
        mObject = aObject
    }
    private lateinit var mBinding: DialogPromoLongDescBinding
    private var mAdapter: DialogPromoLongDescAdapter?= null
    /**
     * This stays -1 until a PromoDetails is read. The close listener is only set after it is
     * assigned, so this code never reports -1.
     */
    private var mRequestId = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        mBinding = DialogPromoLongDescBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mDialogObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("dialogObject", PromoDetails::class.java)
        } else {
            arguments?.getParcelable("dialogObject")
        }
        mDialogObject?.let {
            // RequestId
            mRequestId = it.aRequestId

            // Title
            mBinding.tvTitle.text = it.desc

            mBinding.tvShortDesc.text = it.desc
            // validity date
            with(DateUtils().getPackValidDaysCount(it.date, "00:00:00")){
                // Only a count from 1 to 7 shows the badge. For example, 3 makes it visible with
                // the eid string formatted with "3", while 0 or 10 leave its visibility as the
                // layout set it.
                if (this in 1..7){
                    mBinding.tvDayLeft.apply {
                        // this@with is needed because inside apply, this refers to the TextView
                        // and not to the day count.
                        val days = this@with
                        visibility = View.VISIBLE
                        text = requireContext().resources.getString(com.selvifen.controls.R.string.eid, days.toString())
                    }
                }
            }
            // Both dates are parsed with DATE_FORMAT_24. The start date is written in
            // DATE_FORMAT_37 and the end date in DATE_FORMAT_15, joined by " - ".
            mBinding.tvValidity.text = "${DateUtils().formatDate(it.startDate, DateUtils.DATE_FORMAT_24,
                DateUtils.DATE_FORMAT_37)} - ${DateUtils().formatDate(it.date, DateUtils.DATE_FORMAT_24,
                DateUtils.DATE_FORMAT_15)}"

            // Header
            mBinding.tvHeader.text = it.longDescHeader

            // setup description
            setList(it.longDesc)

            // Close click
            InstrumentationCallbacks.setOnClickListenerCalled(mBinding.ivClose) {
                // With no listener set, the dialog just closes.
                mCallbacks?.onCancel(mRequestId, null)
                closeDialog()
            }
        }
    }

    /**
     * setup descriptions data to recyclerview
     * @param aItems: List<String>?
     */
    private fun setList(aItems: List<String>?) {
        // A null list leaves the RecyclerView without an adapter.
        aItems?.let {
            mBinding.rvDescription.apply {
                mAdapter = DialogPromoLongDescAdapter(requireContext()).apply {
                    setItems(aItems as ArrayList<String>)
                    setIsNumberTypeBullet(false)
                }
                adapter = mAdapter
            }
        }
    }

    companion object{
        /**
         * newInstance method is factory for creating PromoLongDescDialog()
         * instance via passing valid bundle to dialog fragment
         * @param bundle: Bundle?
         * @return PromoLongDescDialog
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?) = PromoLongDescDialog().apply { arguments = bundle }
    }
}

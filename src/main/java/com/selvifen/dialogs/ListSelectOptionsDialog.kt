/*
 * Builds the list from the Parcelable arguments, then takes part in a two-step exchange with
 * DialogListSelectOptionAdapter. The adapter sends row taps to onClick here, and onClick stores
 * the position in mSelectedPosition and mirrors it back to the adapter. The positive button then
 * reads the item at that stored position. Both buttons are wired before the arguments are checked,
 * so close and positive still close the sheet when no dialog object was passed. In that case the
 * request id stays -1.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.dialogs.adapter.DialogListSelectOptionAdapter
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.dialogs.model.ListDialogObject
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogListSelectOptionBinding

/**
 * Bottom sheet with a single-choice list, built from a ListDialogObject in the arguments under
 * "dialogObject". The item whose aURL or aId equals the "currentDefaultPage" argument starts
 * selected. The positive button sends onOK with the request id and the selected item; close sends
 * onCancel. The sheet closes either way.
 */
class ListSelectOptionsDialog : BaseBottomDialog(), View.OnClickListener {

    private lateinit var mBinding: DialogListSelectOptionBinding
    private var mCallbacks: IDialogCallbacks? = null
    private var mAdapter: DialogListSelectOptionAdapter? = null
    private var mSelectedPosition = -1
    private var mRequestId = -1

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogSettings()
        mBinding = DialogListSelectOptionBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 and later use the typed getParcelable; older versions use the deprecated untyped
        // overload.
        val dialogObject: ListDialogObject? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("dialogObject", ListDialogObject::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("dialogObject")
        }
        val defaultPage = getString("currentDefaultPage", arguments)

        mBinding.ivClose.setOnClickListener {
            mCallbacks?.onCancel(mRequestId, null)
            closeDialog()
        }
        mBinding.btnPositive.setOnClickListener {
            // With nothing selected (-1) getOrNull gives null, so no onOK is sent, but the sheet
            // still closes.
            val item = mAdapter?.getItems()?.getOrNull(mSelectedPosition)
            if (item != null) mCallbacks?.onOK(mRequestId, item)
            closeDialog()
        }

        dialogObject ?: return
        mRequestId = dialogObject.aRequestId
        mBinding.tvTitle.text = dialogObject.aTitle
        mBinding.ivClose.visibility = if (dialogObject.isCloseRequired) View.VISIBLE else View.GONE
        // A null item list becomes empty, and the adapter receives a copy.
        val items = ArrayList<DialogListItem>(dialogObject.aItems ?: emptyList())
        // Matching ignores case. For example, defaultPage "7" selects the first item whose aId is
        // 7 or whose aURL is "7". An empty defaultPage matches nothing, so items with an empty
        // aURL are not picked, and no match gives -1.
        mSelectedPosition = items.indexOfFirst {
            defaultPage.isNotEmpty() && (it.aURL.equals(defaultPage, true) || it.aId.toString().equals(defaultPage, true))
        }
        mAdapter = DialogListSelectOptionAdapter().apply {
            setOnClickListener(this@ListSelectOptionsDialog)
            setItems(items)
            setSelectedPosition(mSelectedPosition)
        }
        mBinding.rvList.adapter = mAdapter
    }

    override fun onClick(v: View) {
        // The inner view carries its row position as the tag; a tap on the row root is looked up
        // from the list.
        val position = (v.tag as? Int) ?: mBinding.rvList.getChildAdapterPosition(v)
        // RecyclerView.NO_POSITION is -1, so a view no longer in the list is ignored.
        if (position < 0) return
        mSelectedPosition = position
        mAdapter?.setSelectedPosition(position)
        // All rows are redrawn so the previously selected row loses its mark.
        mAdapter?.notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): ListSelectOptionsDialog {
            val fragment = ListSelectOptionsDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}

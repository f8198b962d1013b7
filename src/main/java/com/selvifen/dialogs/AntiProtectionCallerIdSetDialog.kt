/*
 * Shows a bottom-sheet list dialog built from a ListDialogObject stored in the arguments bundle
 * under "dialogObject", and hands the tapped row back to the host. newInstance sets the bundle,
 * onCreate applies the style, onCreateView inflates the binding, and onViewCreated reads the
 * object and fills the close icon, title and list in turn. The dialog registers itself as the
 * adapter's click listener, so onClick maps the tapped view to a row, logs it, passes the item to
 * mCallbacks.onOK with the request id and closes. Each analytics event goes through logEvent,
 * which reads page, category and sub-category from the same dialog object.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.adapter.DialogListAdapter
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.dialogs.model.ListDialogObject
import com.selvifen.utils.SpannableUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixranix.bimatri.databinding.DialogListBinding
import java.util.ArrayList
import kotlin.jvm.JvmStatic

class AntiProtectionCallerIdSetDialog : BaseBottomDialog(), View.OnClickListener {

    private lateinit var mBinding: DialogListBinding
    private var mAdapter: DialogListAdapter? = null
    private var mCallbacks: IDialogCallbacks? = null
    private var mObject: Any? = null
    private var mDialogObject: ListDialogObject? = null
    /**
     * Holds -1 until onViewCreated copies aRequestId; onOK receives whatever value is held at
     * click time.
     */
    private var mRequestId = -1

    /**
     * Should be set before a row is tapped; while null, taps still log and close but nothing is
     * reported.
     */
    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): AntiProtectionCallerIdSetDialog {
            val dialog = AntiProtectionCallerIdSetDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    fun setObject(aObject: Any) {
        this.mObject = aObject
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogSettings()
        mBinding = DialogListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            com.ixranix.bimatri.R.style.DialogStyle
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 and newer use the typed getParcelable overload, older versions the untyped one.
        // If the key is absent, mDialogObject stays null and the run block below is skipped,
        // leaving the views unfilled.
        mDialogObject =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(
                "dialogObject",
                ListDialogObject::class.java
            ) else
                arguments?.getParcelable("dialogObject")
        // The label lets the nested block read isDraggable from the dialog object rather than from
        // BottomSheetBehavior, which has its own isDraggable.
        mDialogObject?.run listDialog@{
            mRequestId = aRequestId
            setCloseIcon(isCloseRequired)
            setTitle(aTitle)
            setList(aItems)

            // Runs after setTitle, so the label is the title text just set.
            logEvent("popupview", label = mBinding.tvTitle.text.toString())
            (dialog as? BottomSheetDialog)?.behavior?.run {
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = this@listDialog.isDraggable
            }
        }

    }

    private fun setCloseIcon(isRequired: Boolean) {
        mBinding.ivClose.run {
            if (isRequired) {
                setOnClickListener { view: View? ->
                    logEvent("click_close", mDialogObject?.aNextState ?: "", "close")
                    this@AntiProtectionCallerIdSetDialog.closeDialog()
                }
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun setTitle(aTitle: String) {
        mBinding.run {

            // A whitespace-only title such as "  " counts as blank and hides the title view.
            if (aTitle.isBlank()) tvTitle.visibility = View.GONE
            else {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = aTitle
                SpannableUtils().setOoredoHeavyTextSpanStyle(
                    tvTitle.context, tvTitle, aTitle, "",
                    R.color.pigment_red
                )

            }
        }
    }

    private fun setList(aItems: List<DialogListItem>?) {
        aItems?.let {
            mBinding.rvList.run {
                // A new adapter is built on each call; storing it in the field is what lets
                // onClick read its items.
                val mAdapter = DialogListAdapter(requireContext())
                mAdapter.setOnClickListener(this@AntiProtectionCallerIdSetDialog)
                mAdapter.setItems(it as ArrayList<DialogListItem>)
                this@AntiProtectionCallerIdSetDialog.mAdapter = mAdapter
                adapter = mAdapter
            }
        }
    }

    override fun onClick(v: View) {
        mAdapter?.run {
            // A negative result means the view has no adapter position, for example during a
            // layout change, so the tap is ignored.
            val mPosition = mBinding.rvList.getChildAdapterPosition(v)
            if (mPosition < 0) return
            var url = (items[mPosition] as DialogListItem).aURL ?: ""
            // Example: a row whose aURL is " " trims to empty, so the dialog's aNextState is
            // logged as the next page instead.
            if (url.trim().isEmpty()) url = mDialogObject?.aNextState ?: ""
            val label = (items[mPosition] as DialogListItem).aText ?: ""
            logEvent("click_btn", url, label, mPosition)

            mCallbacks?.onOK(mRequestId, items[mPosition])
            // Closes only after the callback has received the item.
            closeDialog()
        }
    }

    private fun logEvent(
        aEventName: String, nextPageName: String = "", label: String = "",
        order: Int = 0
    ) {
        val pageName = mDialogObject?.aState ?: ""
        // Falls back to "bottomDrawer" when the dialog object or its category is null.
        val category = mDialogObject?.aCategory ?: "bottomDrawer"
        val subCategory = mDialogObject?.aSubCategory ?: ""
        // order is sent one-based: the default 0 becomes 1, and the row at position 2 becomes 3.
        val eventProperties = EventProperties(order = order.plus(1), nextPageName = nextPageName,
            label = label
        )
        val eventObject = EventObject(
            pageName,
            category, subCategory,
            aEventName,eventProperties
        )
        (requireActivity() as BaseActivity).logDialogEvent(
            eventObject,
            2,null
        )
    }


}

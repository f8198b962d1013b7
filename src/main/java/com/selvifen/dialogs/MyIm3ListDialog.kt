/*
 * Shows a bottom-sheet list picker built from the `ListDialogObject` stored under "dialogObject"
 * in the fragment arguments, and reports the tapped item to the host's callbacks. `newInstance`
 * attaches the arguments. `onCreate` applies the style, `onCreateView` inflates the binding, and
 * `onViewCreated` reads the object and fills the close icon, title and list, in that order.
 * `onStart` then expands the sheet. The host sets the listener and the optional object before
 * showing the dialog. Every user action is logged through `logEvent` to the host `BaseActivity`.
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
import com.selvifen.dialogs.adapter.MyIm3DialogListAdapter
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.dialogs.model.ListDialogObject
import com.selvifen.utils.SpannableUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.databinding.DialogListBinding

class MyIm3ListDialog : BaseBottomDialog(), View.OnClickListener {

    /**
     * This stays -1 until `onViewCreated` copies the id from the dialog object. It is passed back
     * in `onOK` so the host can match the choice to its request.
     */
    private var mRequestId: Int = -1
    private var mCallbacks: IDialogCallbacks? = null
    /**
     * This is read only by the close handler. When it is an `Int`, the close event's next state is
     * "impoin landing page"; otherwise it is "homepage".
     */
    private var mObject: Any? = null

    fun setIDialogListener(aCallbacks: IDialogCallbacks?){
        mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        mObject = aObject
    }

    override fun onStart() {
        super.onStart()
        // The dialog's own view sits inside the bottom-sheet container, so `BottomSheetBehavior`
        // is looked up on its parent. Setting `STATE_EXPANDED` here opens the sheet fully once the
        // view exists.
        val view: View = requireView().parent as View
        val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(view)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private var mDialogObject: ListDialogObject? = null
    private var mAdapter: MyIm3DialogListAdapter? = null
    /**
     * This is assigned in `onCreateView`, and every setter below runs after that; reading it
     * earlier throws.
     */
    lateinit var mBinding: DialogListBinding;
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        mBinding = DialogListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.ixranix.bimatri.R.style.DialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 and above use the typed `getParcelable` overload, and older versions use the
        // untyped one. With no arguments or no "dialogObject" key, the block below is skipped and
        // the view stays unpopulated.
        mDialogObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(
            "dialogObject", ListDialogObject::class.java
        ) else arguments?.getParcelable("dialogObject")
        mDialogObject?.let {
            logEvent("popupview", aLabel = it.aTitle)
            mRequestId = it.aRequestId
            setCloseIcon(it.isCloseRequired)
            setTitle(it.aTitle)
            setList(it.aItems)
        }
    }

    private fun setCloseIcon(isRequired: Boolean) {
        // The click listener is attached only when the close icon is required. The `if`
        // expression's value also sets the icon's visibility.
        mBinding.ivClose.visibility = if (isRequired) {
            mBinding.ivClose.setOnClickListener {
                logEvent(
                    "click_close",
                    if(mObject != null && mObject!! is Int)"impoin landing page" else "homepage",
                    "close"
                )
                closeDialog()
            }
            View.VISIBLE
        } else View.GONE
    }

    private fun setTitle(aTitle: String) {
        // A blank or whitespace-only title hides the title view; any other title is shown and
        // restyled.
        if (aTitle.isBlank())
            mBinding.tvTitle.visibility = View.GONE
        else if (aTitle.isNotBlank()) {
            mBinding.tvTitle.visibility = View.VISIBLE
            mBinding.tvTitle.text = aTitle
            // The title text is reapplied through `SpannableUtils` with bold styling, pigment red
            // colour and a 14sp size.
            SpannableUtils().setBoldTextSpanStyle(
                mBinding.tvTitle.context,
                mBinding.tvTitle,
                aTitle,
                "",
                R.color.pigment_red,
                com.selvifen.common.R.dimen._14sp
            )
        }
    }

    /**
     * A null list leaves the `RecyclerView` without an adapter. The dialog registers itself as the
     * item click listener, so row taps reach `onClick`.
     */
    private fun setList(aItems: List<DialogListItem>?) {
        aItems?.let {
            mAdapter = MyIm3DialogListAdapter(requireContext())
            mAdapter?.setOnClickListener(this)
            mAdapter?.setItems(aItems as ArrayList<DialogListItem>)
            mBinding.rvList.adapter = mAdapter
        }
    }

    override fun onClick(v: View) {
        mAdapter?.let {
            // `getChildAdapterPosition` returns a negative value for a view with no adapter
            // position, and the guard ignores such taps. For example, tapping the third row gives
            // 2, so `items[2]` is sent with `mRequestId` and the dialog closes.
            val position = mBinding.rvList.getChildAdapterPosition(v)
            if (position < 0) return
            mCallbacks?.onOK(mRequestId, it.items[position])
            closeDialog()
        }
    }

    private fun logEvent(
        aEventName: String, aNextState: String = "", aLabel: String = ""
    ) {
        // Each event uses the custom name "bottomDrawerFeature" and is sent with -1 and null. The
        // cast requires the host activity to be a `BaseActivity`; otherwise it throws
        // `ClassCastException`.
        val eventObject = EventObject(
            customeEventName = "bottomDrawerFeature",
            eventName = aEventName,
            eventProperties = EventProperties(
                nextState = aNextState, linkText = aLabel
            )
        )
        (requireActivity() as BaseActivity).logDialogEvent(eventObject, -1, null)
    }
    companion object {

        @JvmStatic
        fun newInstance(bundle: Bundle?): MyIm3ListDialog {
            // The bundle should carry a `ListDialogObject` under "dialogObject" for the list to
            // appear.
            val fragment = MyIm3ListDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}

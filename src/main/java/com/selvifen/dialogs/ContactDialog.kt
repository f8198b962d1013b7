/*
 * Shows a bottom-sheet list of contact items and reports the user's choice through a callback.
 * newInstance stores the bundle as the fragment's arguments. onViewCreated then reads the
 * "dialogObject" parcelable from it and sets up the close icon, title and list. Tapping a row
 * calls onOK with the request id and that item, and tapping the negative row calls onCancel; each
 * path then closes the dialog. setObject must be called before the view is created, because
 * mObject is read once in onViewCreated.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.adapter.DialogContactListAdapter
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.ContactListDialogObject
import com.selvifen.dialogs.model.DialogContactListItem
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogContactListBinding

class ContactDialog : BaseBottomDialog(), View.OnClickListener {


    private val mSharedViewModel by activityViewModels<SharedViewModel>()


    //region variables
    private lateinit var mBinding: DialogContactListBinding
    private var mCallbacks: IDialogCallbacks? = null
    /**
     * A Boolean value decides whether the negative row is shown. The value is also passed back
     * unchanged in onCancel.
     */
    var mObject: Any? = null
    private var mDialogObject: ContactListDialogObject? = null
    private var mAdapter: DialogContactListAdapter? = null
    /**
     * Stays -1 until onViewCreated copies aRequestId from the dialog object. It is then passed
     * as-is to onOK.
     */
    private var mRequestId = -1
    //endregion

    //region listener
    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        mObject = aObject
    }
    //endregion

    //region default
    override fun onStart() {
        super.onStart()
        // The parent of the fragment's root view is the bottom-sheet container. Forcing
        // STATE_EXPANDED opens it fully. This runs after onCreateView, so requireView has a view
        // to return.
        val behavior = BottomSheetBehavior.from(
            this.requireView().parent as View
        )
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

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
        this.mBinding = DialogContactListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 and above use the typed getParcelable overload, and older versions use the
        // untyped one. With no arguments or no key, the result is null and the whole let block
        // below is skipped.
        this.mDialogObject =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(
                "dialogObject",
                ContactListDialogObject::class.java
            )
            else
                arguments?.getParcelable("dialogObject")

        // true shows the negative row, and false hides it. null or any non-Boolean value keeps the
        // layout's default visibility.
        when (mObject) {
            is Boolean -> {
                if (mObject as Boolean) {
                    mBinding.llNegative.visibility = View.VISIBLE
                } else {
                    mBinding.llNegative.visibility = View.GONE
                }
            }

            else -> {}
        }
        mDialogObject?.let {
            this.mRequestId = it.aRequestId
            setCloseIcon(it.isCloseRequired)
            setTitle(it.aTitle)
            setList(it.aItems)

            // Replaces the listener that setCloseIcon may have attached, so a close tap logs
            // "click_close" before closing.
            mBinding.ivClose.setOnClickListener {
                logEvent("click_close", aLabel = "close")
                closeDialog()
            }
            logEvent("popupview")
        }
    }
    //endregion

    //region close icon
    private fun setCloseIcon(isRequired: Boolean) {
        mBinding.ivClose.visibility = if (isRequired) {
            mBinding.ivClose.setOnClickListener {
                closeDialog()
            }
            View.VISIBLE
        } else {
            View.GONE
        }
    }
    //endregion

    //region title
    private fun setTitle(aTitle: String) {
        // Empty or whitespace-only titles hide the title view.
        when (aTitle.isNotBlank()) {
            true -> {
                mBinding.tvTitle.visibility = View.VISIBLE
                mBinding.tvTitle.text = aTitle
            }

            false -> mBinding.tvTitle.visibility = View.GONE
        }
    }
    //endregion

    //region contact list
    private fun setList(aItems: List<DialogContactListItem>?) {
        aItems?.let {
            mBinding.rvList.apply {
                mAdapter = DialogContactListAdapter(requireContext()).apply {
                    setOnClickListener(this@ContactDialog)
                    // The cast needs the list to be an ArrayList at runtime; any other List
                    // implementation throws ClassCastException.
                    setItems(it as ArrayList<DialogContactListItem>)
                    setProfileData(mSharedViewModel.profileData)
                }
                adapter = mAdapter
            }

            // The negative row only gets a listener when aItems is non-null.
            mBinding.llNegative.setOnClickListener {
                logEvent(
                    "click_btn",
                    "device contacts list",
                    mBinding.tvContact.text.toString()
                )
                mCallbacks?.onCancel(1, mObject)
                closeDialog()
            }
        }
    }
    //endregion

    //region onclick
    override fun onClick(v: View) {
        // With no adapter, list clicks do nothing.
        mAdapter?.let {
            logEvent("click_contactLis", aLabel = "select number")
            val position = mBinding.rvList.getChildAdapterPosition(v)
            // A negative position means the view is no longer bound to an item, such as a row
            // being removed. The click is then ignored and the dialog stays open.
            if (position < 0) return
            mCallbacks?.onOK(
                mRequestId,
                it.getItems()[position]
            )
            closeDialog()
        }
    }
    //endregion

    //region instrumentation
    private fun logEvent(
        aEventName: String,
        aNextState: String = "",
        aLabel: String = ""
    ) {
        // Without a dialog object, state and category fall back to empty strings.
        val state = mDialogObject?.aState ?: ""
        val category = mDialogObject?.aCategory ?: ""
        // The host activity must be a BaseActivity, or the cast below throws ClassCastException.
        val properties = EventProperties(
            aNextState = aNextState,
            aLabel = aLabel
        )
        (requireActivity() as BaseActivity).logDialogEvent(
            EventObject(
                aState = state,
                aCategory = category,
                aEvent = aEventName,
                aProperties = properties
            ),
            -1,
            null
        )
    }
    //endregion

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): ContactDialog {
            val dialogfragment = ContactDialog()
            // The arguments are set before the dialog is shown, so onViewCreated can read them
            // later.
            dialogfragment.arguments = bundle
            return dialogfragment
        }
    }
}

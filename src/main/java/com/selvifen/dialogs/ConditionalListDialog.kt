/*
 * Shows a bottom-sheet list dialog whose title, close icon and items come from a "dialogObject"
 * parcelable in its arguments, and hands the chosen item to a registered click listener. The
 * shared view model must be set before the view is created, because the list is built only when it
 * is present. The two listeners are read only when events fire, so they can be set at any time.
 * onViewCreated reads the arguments, then sets up the close icon, title and list in that order,
 * and every selection closes the dialog, logs a "click_btn" event and notifies the listener.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.Item
import com.selvifen.dialogs.model.GuestListDialogObject
import com.selvifen.storage.AppPreference
import com.selvifen.templates.accountoptions.AccountListAdapter
import com.selvifen.uitemplates.callbacks.IDialogEvent
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.SpannableUtils
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.databinding.DialogListBinding

class ConditionalListDialog : BaseBottomDialog(), OnItemClickListener {

    private lateinit var mBinding: DialogListBinding
    private var mDialogEventListener: IDialogEvent? = null
    private var mDialogObject: GuestListDialogObject? = null
    private var mOnItemClickListener: OnItemClickListener? = null
    private var mSharedViewModel: SharedViewModel? = null
    /**
     * Keeps -1 unless a dialog object is found in the arguments, in which case it takes that
     * object's request id.
     */
    private var mRequestId = -1
    private var mAdapter: AccountListAdapter? = null
    private var mLanguage = ""

    fun setDialogEventListener(aDialogEventCallbacks: IDialogEvent?) {
        mDialogEventListener = aDialogEventCallbacks
    }

    fun setOnItemClickListener(aOnItemClickListener: OnItemClickListener) {
        mOnItemClickListener = aOnItemClickListener
    }

    fun setSharedViewModel(aSharedViewModel: SharedViewModel) {
        mSharedViewModel = aSharedViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.ixranix.bimatri.R.style.DialogStyle)
    }

    override fun onStart() {
        super.onStart()
        (requireView().parent as View).apply {
            // BottomSheetBehavior.from is given the sheet container that holds the inflated root,
            // not the root itself; forcing STATE_EXPANDED on every start shows the whole list
            // instead of a peeked sheet.
            BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        mBinding = DialogListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logEvent("popupview")

        arguments?.apply {
            // API 33 and later use the typed overload and older versions the untyped one; a
            // missing key yields null, leaving title, icon and list unconfigured.
            mDialogObject =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(
                    "dialogObject", GuestListDialogObject::class.java
                )
                else getParcelable("dialogObject")

            // Falls back to an empty string, which is then passed unchanged to the adapter.
            mLanguage = getString("language", "")
        }

        mDialogObject?.apply {
            mRequestId = aRequestId
            setCloseIcon(isCloseRequired)
            setTitle(aTitle)
            setList(aItems)
        }

    }

    private fun setCloseIcon(isRequired: Boolean) {
        mBinding.ivClose.apply {
            if (isRequired) {
                setOnClickListener {
                    logEvent("click_close", aLabel = "close")
                    closeDialog()
                }
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun setTitle(aTitle: String) {
        // isBlank hides whitespace-only titles too, so "  " behaves like "".
        if (aTitle.isBlank()) mBinding.tvTitle.visibility = View.GONE
        else {
            mBinding.tvTitle.apply {
                visibility = View.VISIBLE
                text = aTitle
                SpannableUtils().setBoldTextSpanStyle(
                    context,
                    this,
                    aTitle,
                    "",
                    R.color.pigment_red,
                    com.selvifen.common.R.dimen._14sp
                )
            }
        }
    }

    private fun setList(aItems: List<Item>?) {
        val sharedViewModel = mSharedViewModel
        // Both the items and the shared view model are needed; without either, the RecyclerView
        // keeps no adapter and shows nothing.
        if (aItems != null && sharedViewModel != null) {
            mBinding.rvList.apply {
                mAdapter = AccountListAdapter(requireContext(), sharedViewModel)
                mAdapter?.apply {
                    setLanguage(mLanguage)
                    setThemeActive(
                        AppPreference.getInstance(
                            requireContext()
                        ).getBooleanFromStore("themeActive", false)
                    )
                    setOnClickListener { view ->
                        val position = mBinding.rvList.getChildAdapterPosition(view)
                        // getChildAdapterPosition returns -1 for a view no longer bound to an
                        // adapter position, so such taps are ignored instead of indexing items
                        // with -1.
                        if (position < 0) return@setOnClickListener
                        // The dialog is closed first, but the item is still read from the
                        // adapter's items afterwards and passed to the listener as the clicked
                        // object.
                        closeDialog()

                        (items[position] as Item).apply {
                            logEvent(
                                "click_btn",
                                url ?: "",
                                title ?: ""
                            )
                            mOnItemClickListener?.onItemClick(
                                view, position, this
                            )
                        }
                    }
                    setItems(aItems as ArrayList<Item>)
                }
                adapter = mAdapter
            }
        }
    }

    /**
     * Unlike the adapter tap path, this forwards the caller's customObject rather than the Item at
     * position, and does not pass accessControl on.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        closeDialog()
        mAdapter?.apply {
            (items[position] as Item).apply {
                logEvent(
                    "click_btn",
                    url ?: "",
                    title ?: ""
                )
            }
        }
        mOnItemClickListener?.onItemClick(view, position, customObject)
    }

    /**
     * The next state and label default to empty strings, and the event is silently dropped when no
     * dialog event listener is set.
     */
    private fun logEvent(aEventName: String, aNextState: String = "", aLabel: String = "") {
        EventObject(
            event = aEventName,
            properties = EventProperties(nextState = aNextState, label = aLabel)
        ).run {
            mDialogEventListener?.logDialogEvent(this)
        }
    }

    /**
     * A null bundle gives a dialog with no arguments, so onViewCreated configures nothing and
     * mRequestId stays -1.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of this fragment.
         *
         * @return A new instance of fragment ConditionalListDialog.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?) = ConditionalListDialog().apply { arguments = bundle }
    }
}

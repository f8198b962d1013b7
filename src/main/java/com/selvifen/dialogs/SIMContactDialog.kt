/*
 * Shows a bottom-sheet dialog built from a GenericError passed in the fragment arguments, with an
 * icon, a title, an HTML message, two buttons and a list of support contacts. Callers create it
 * through newInstance with a Bundle holding "dialogObject" and optionally "requestId", and may set
 * a listener and an object before showing it. onViewCreated reads those arguments and fills each
 * view. The buttons report onOK or onCancel with the request id and mObject, while a contact tap
 * reports onOK with the chosen SupportContact. Clicks are logged through the host activity, which
 * must be a BaseActivity.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.siminformation.adapter.SupportContactsAdapter
import com.selvifen.modules.siminformation.model.GenericError
import com.selvifen.modules.siminformation.model.SupportContact
import com.selvifen.modules.siminformation.model.SupportContactInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogSimContactBinding

class SIMContactDialog : BaseBottomDialog(), View.OnClickListener {

    private lateinit var mBinding: DialogSimContactBinding
    /**
     * Read from the arguments in onViewCreated; its aState also becomes the screen name of every
     * logged event.
     */
    private var mDialogObject: GenericError? = null
    /**
     * Passed back to onOK or onCancel by the two buttons; a contact tap sends the contact instead.
     */
    var mObject: Any? = null
    var mCallbacks: IDialogCallbacks? = null
    private var mSupportContactsAdapter: SupportContactsAdapter? = null
    /**
     * Stays 0 until onViewCreated runs; a missing "requestId" argument becomes -1.
     */
    private var mRequestId = 0

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        mObject = aObject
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
        mBinding = DialogSimContactBinding.inflate(inflater, container, false)
        // This runs before onViewCreated reads the arguments, so mDialogObject is still null and
        // the screen name is empty; the label is the title text as inflated from the layout.
        logEvent("popupview", aLabel = mBinding.tvTitle.text.toString())
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The typed getParcelable overload exists only from API 33 (Tiramisu), so older versions
        // use the untyped call.
        mDialogObject =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arguments?.getParcelable("dialogObject", GenericError::class.java)
            else
                arguments?.getParcelable("dialogObject")
        mRequestId = arguments?.getInt("requestId", -1) ?: -1

        // Without a GenericError none of the views are filled and no button listeners are set.
        mDialogObject?.let { dialogObject ->
            setCloseIcon()
            setPopupImage(dialogObject.image)
            setTitle(dialogObject.title)
            setMessage(dialogObject.description)
            setPositiveButton(mRequestId, dialogObject.continueButtonTitle)
            // A null cancel title becomes an empty string, so the negative button is always shown
            // here, possibly without text.
            setNegativeButton(mRequestId, NegativeButtonObject().apply {
                aText = dialogObject.cancelButtonTitle ?: ""
                aTextColor = R.color.black7
                aBgColor = R.color.grey_myim3
            })

            setContactList(dialogObject.contactInfo)
        }
    }

    private fun setCloseIcon() {
        mBinding.ivClose.setOnClickListener {
            logEvent("click_close", aLabel = "close")
            closeDialog()
        }
    }

    /**
     * Accepts a drawable resource id or a string handed to AppImageUtils; any other value,
     * including null, leaves the icon as inflated.
     */
    private fun setPopupImage(aImage: Any?) {
        if (aImage is Int) {
            // -1 means no image was given, so the app icon is shown instead
            mBinding.ivIcon.setImageResource(
                if (aImage == -1)
                    R.mipmap.ic_launcher
                else
                    aImage
            )
        } else if (aImage is String) {
            AppImageUtils().loadImageResource(
                requireContext(),
                mBinding.ivIcon as AppCompatImageView,
                aImage,
                null
            )
        }
    }

    private fun setTitle(aTitle: String?) {
        // Blank counts as missing, so a title of " " is hidden just like null.
        if (aTitle.isNullOrBlank()) {
            mBinding.tvTitle.visibility = View.GONE
        } else {
            mBinding.tvTitle.apply {
                visibility = View.VISIBLE
                text = aTitle
            }
        }
    }

    private fun setMessage(aMessage: String?) {
        // Only an empty string hides the message; null still shows the view, with an empty text
        // from fromHtml(""). For example, "<b>Hi</b>" is shown as a bold "Hi".
        if (aMessage?.isEmpty() == true) {
            mBinding.tvMessage.visibility = View.GONE
        } else {
            mBinding.tvMessage.apply {
                visibility = View.VISIBLE
                text = HtmlCompat.fromHtml(
                    aMessage ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
        }
    }

    private fun setPositiveButton(aRequestId: Int, aPositiveButtonText: String?) {
        // With null text the positive button keeps its layout text and gets no click listener.
        aPositiveButtonText?.let {
            mBinding.btnPositive.apply {
                text = it
                setOnClickListener {
                    logEvent(
                        "click_btn_primary",
                        aLabel = mBinding.btnPositive.text.toString()
                    )
                    mCallbacks?.onOK(aRequestId, mObject)
                    closeDialog()
                }
            }
        }
    }

    private fun setNegativeButton(
        aRequestId: Int,
        aNegativeButtonObject: NegativeButtonObject?
    ) {
        aNegativeButtonObject?.let {
            mBinding.btnNegative.apply {
                visibility = View.VISIBLE
                text = aNegativeButtonObject.aText
                // -1 means keep the layout's default color; this dialog always passes real color
                // resources.
                if (aNegativeButtonObject.aTextColor != -1) {
                    setTextColor(
                        ContextCompat.getColor(
                            mBinding.btnNegative.context,
                            aNegativeButtonObject.aTextColor
                        )
                    )
                }
                if (aNegativeButtonObject.aBgColor != -1) {
                    // Tints the button's existing background, so its shape stays and only the
                    // color changes.
                    background.setTint(
                        ContextCompat.getColor(
                            context,
                            aNegativeButtonObject.aBgColor
                        )
                    )
                }
                setOnClickListener {
                    logEvent(
                        "click_btn",
                        aLabel = mBinding.btnNegative.text.toString()
                    )
                    mCallbacks?.onCancel(aRequestId, mObject)
                    closeDialog()
                }
            }
        }
    }

    private fun setContactList(aSupportContactInfo: SupportContactInfo?) {
        aSupportContactInfo?.let {
            mBinding.tvContactMsg.text = it.title

            mSupportContactsAdapter = SupportContactsAdapter(requireContext())
            // The cast requires contacts to be an ArrayList at runtime; any other list type throws
            // ClassCastException.
            mSupportContactsAdapter?.items = it.contacts as ArrayList<SupportContact>
            // Row clicks from the adapter come back to this dialog's onClick.
            mSupportContactsAdapter?.setOnClickListener(this)
            mBinding.rvContactsList.adapter = mSupportContactsAdapter
        }
    }

    override fun onStart() {
        super.onStart()
        // The BottomSheetBehavior sits on the sheet's parent view; setting it to expanded shows
        // the whole content instead of the collapsed height.
        val behaviour = BottomSheetBehavior.from(requireView().parent as View)
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onClick(v: View) {
        mSupportContactsAdapter?.let { mSupportContactsAdapter ->
            val position = mBinding.rvContactsList.getChildAdapterPosition(v)
            val contact = mSupportContactsAdapter.items[position] as SupportContact
            logEvent("click_btn", contact.url, contact.title)
            // Unlike the buttons, this sends the tapped contact rather than mObject and calls
            // dismiss instead of closeDialog.
            mCallbacks?.onOK(mRequestId, contact)
            this.dismiss()
        }
    }

    private fun logEvent(
        aEventName: String? = "",
        aNextState: String? = "",
        aLabel: String? = ""
    ) {
        // Before the arguments are read this gives an empty screen name.
        val screenName = mDialogObject?.aState ?: ""
        val eventObject = EventObject(
            aScreenName = screenName,
            aEventName = aEventName,
            aProperties = EventProperties(
                aNextState = aNextState, aLabel = aLabel
            )
        )
        (requireActivity() as BaseActivity).logDialogEvent(aEventObject = eventObject)
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): SIMContactDialog {
            val fragment = SIMContactDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}

/*
 * Shows a bottom-sheet popup whose text, icon and up to three buttons come from an
 * InaccessibleObject in the fragment arguments, using its en or id content depending on its lang
 * field. newInstance stores the arguments, onCreateView inflates the binding and logs a view
 * event, and onViewCreated reads the arguments and fills the views. Each button click logs an
 * event, reports to mCallbacks through onOK or onCancel with the request id and a payload, then
 * closes the dialog. If no object is supplied, the layout keeps its own content and the buttons
 * send fixed payloads. onStart then forces the sheet fully open.
 */
package com.selvifen.dialogs

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.ButtonObject
import com.selvifen.dialogs.model.InaccessibleObject
import com.selvifen.imagemodule.AppImageUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogInaccessibleBinding
import androidx.fragment.app.DialogFragment
import androidx.core.text.HtmlCompat

class InaccessibleDialog : BaseBottomDialog() {

    /**
     * Receiver of button results; while null, clicks still log and close the dialog but report
     * nothing.
     */
    var mCallbacks: IDialogCallbacks? = null
    /**
     * Keeps 2 only when there are no arguments; with arguments but no "requestId" key,
     * Bundle.getInt yields 0.
     */
    var mRequestId = 2
    /**
     * Handed back unchanged through onOK by the configured positive button; it lives only in
     * memory, not in the arguments.
     */
    var mObject: Any? = null

    /**
     * Assigned in onCreateView, so every setter below must run after that or it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: DialogInaccessibleBinding

    private var mDialogObject: InaccessibleObject? = null

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        mObject = aObject
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        mBinding = DialogInaccessibleBinding.inflate(inflater, container, false)

        // Uses the default empty nextState and label.
        logEvent(
            "popupview"
        )

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.run {
            mRequestId = getInt("requestId")
            // From Android 13 the typed getParcelable overload is used; older releases fall back
            // to the untyped call.
            mDialogObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getParcelable(
                    "inaccessibleObject",
                    InaccessibleObject::class.java
                ) else
                getParcelable("inaccessibleObject")
        }

        if (mDialogObject != null) {
            // Any lang other than "en", including null, picks the id content.
            val obj = if (mDialogObject!!.lang == "en")
                mDialogObject!!.offline.en else
                mDialogObject!!.offline.id

            setPopupImage(obj.icon)
            setTitle(obj.title)
            setMessage(obj.desc)
            // A null desc2 becomes "" so setMessage2 hides the second text view.
            setMessage2(obj.desc2 ?: "")
            // Both optional buttons hide the shared spacer when absent, so either one missing
            // removes it.
            setButtonOne(mRequestId, obj.button1)
            setButtonTwo(mRequestId, obj.button2)
            setPositiveButton(mRequestId, obj.buttonTitle)

        } else {
            // Fallback wiring with fixed payloads; here the positive button passes "" to onOK
            // instead of mObject.
            mBinding.btnCall.setOnClickListener {
                logEvent("click_btn", "dial pad", mBinding.btnCall.text.toString())
                mCallbacks?.onCancel(mRequestId, "call##*123#")
                closeDialog()
            }

            mBinding.btnWhatsApp.setOnClickListener {
                logEvent("click_btn", "whatsapp", mBinding.btnWhatsApp.text.toString())
                mCallbacks?.onCancel(mRequestId, "whatsapp##6280000000000")
                closeDialog()
            }

            mBinding.btnPositive.setOnClickListener {
                logEvent("click_btn_primary", "homepage", mBinding.btnPositive.text.toString())
                mCallbacks?.onOK(mRequestId, "")
                closeDialog()
            }
        }
    }

    /**
     * button2 configures btnCall. Its icon loads asynchronously, so the button first appears with
     * its text and gains the icon later.
     */
    private fun setButtonTwo(requestId: Int, button2: ButtonObject?) {
        if (button2 == null) {
            mBinding.btnCall.visibility = View.GONE
            mBinding.space.visibility = View.GONE

        } else {
            val btn = mBinding.btnCall
            btn.text = button2.title
            mBinding.btnCall.setOnClickListener {
                logEvent("click_btn", button2.url, mBinding.btnCall.text.toString())
                mCallbacks?.onCancel(requestId, button2.url)
                closeDialog()
            }

            AppImageUtils().getImageDrawable(
                requireContext(), button2.icon,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?,
                        target: Target<Drawable>?, isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide continue its normal failure handling, leaving
                        // the button without an icon.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?, model: Any?,
                        target: Target<Drawable>?, dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A successful load only replaces the icon when a drawable actually
                        // arrived; false still lets Glide update its target.
                        if (resource != null)
                            btn.icon = resource

                        return false
                    }
                }
            )
        }
    }

    /**
     * Mirrors setButtonTwo for btnWhatsApp, passing button1.url to onCancel.
     */
    private fun setButtonOne(requestId: Int, button1: ButtonObject?) {
        if (button1 == null) {
            mBinding.btnWhatsApp.visibility = View.GONE
            mBinding.space.visibility = View.GONE

        } else {
            val btn = mBinding.btnWhatsApp
            btn.text = button1.title
            btn.setOnClickListener {
                logEvent("click_btn", button1.url, mBinding.btnWhatsApp.text.toString())
                mCallbacks?.onCancel(requestId, button1.url)
                closeDialog()
            }

            AppImageUtils().getImageDrawable(
                requireContext(), button1.icon,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?,
                        target: Target<Drawable>?, isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?, model: Any?,
                        target: Target<Drawable>?, dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (resource != null)
                            btn.icon = resource

                        return false
                    }
                }
            )
        }
    }

    private fun setTitle(aTitle: String) {
        // Whitespace-only titles count as blank, so "  " hides the title.
        if (aTitle.isBlank()) {
            mBinding.tvTitle.visibility = View.GONE

        } else if (aTitle.isNotBlank()) {
            mBinding.tvTitle.visibility = View.VISIBLE
            mBinding.tvTitle.text = aTitle
        }
    }

    /**
     * Only a truly empty string hides the view; whitespace is shown and rendered as HTML in legacy
     * mode.
     */
    private fun setMessage(aMessage: String) {
        //If the message empty hide the message
        if (aMessage.isEmpty()) {
            mBinding.tvMessage.visibility = View.GONE

        } else {
            mBinding.tvMessage.visibility = View.VISIBLE
            mBinding.tvMessage.text =
                HtmlCompat.fromHtml(aMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * Same rule as setMessage, applied to tvDesc.
     */
    private fun setMessage2(aMessage: String) {
        //If the message empty hide the message
        if (aMessage.isEmpty()) {
            mBinding.tvDesc.visibility = View.GONE

        } else {
            mBinding.tvDesc.visibility = View.VISIBLE
            mBinding.tvDesc.text =
                HtmlCompat.fromHtml(aMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * Unlike the optional buttons, this one is never hidden, even when aTitle is empty.
     */
    private fun setPositiveButton(aRequestId: Int, aTitle: String) {
        val btnPositive = mBinding.btnPositive
        btnPositive.text = aTitle
        btnPositive.setOnClickListener {
            logEvent("click_btn_primary", "homepage", mBinding.btnPositive.text.toString())
            // When the positive button is clicked
            // we will send what the dialog request id and the object that will bring it.
            mCallbacks?.onOK(aRequestId, mObject)
            closeDialog()
        }
    }

    /**
     * An Int of -1 shows the launcher icon, and any other Int is used as a resource id. A String
     * is loaded through AppImageUtils, and any other value, including null, leaves the image as
     * the layout set it.
     */
    private fun setPopupImage(aImage: Any?) {
        if (aImage is Int) {
            mBinding.ivIcon.setImageResource(if (aImage == -1) R.mipmap.ic_launcher else aImage)

        } else if (aImage is String) {
            AppImageUtils().loadImageResource(requireContext(), mBinding.ivIcon, aImage, null)
        }
    }

    override fun onStart() {
        super.onStart()

        // The fragment's view sits inside the bottom-sheet container. BottomSheetBehavior.from
        // throws if that parent has no BottomSheetBehavior.
        val dialog = requireView().parent as View
        val heightCallback = BottomSheetBehavior.from(dialog)
        heightCallback.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): InaccessibleDialog {
            val fragment = InaccessibleDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Every event uses the fixed screen name "reload popup". The cast throws ClassCastException
     * when the host is not a BaseActivity, and requireActivity throws if the fragment is detached.
     */
    private fun logEvent(
        aEventName: String,
        aNextState: String = "",
        aLabel: String = ""
    ) {
        val event = EventObject(
            screenName = "reload popup",
            eventAction = aEventName,
            eventProperties = EventProperties(
                nextState = aNextState,
                label = aLabel
            )
        )
        (requireActivity() as BaseActivity).logDialogEvent(event, -1, null)
    }
}

/*
 * Shows a centred dialog whose ViewPager2 pages come from an inner adapter built on the popup list
 * in the arguments. The adapter is inner so that its button handlers can reach the dialog's
 * listener and closeDialog. Each button tap reports to the listener from setIDialogListener, which
 * must be set before the user taps. closeDialog comes from BaseDialog and dismisses only when the
 * dialog was opened through its show.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.InAppPopupData
import com.selvifen.imagemodule.AppImageUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogInAppPopupBinding
import com.ixranix.bimatri.databinding.RowInAppPopupBinding

/**
 * Popups of the in-app campaign, one page each in a pager, from the "inAppPopupList" argument.
 * A page's positive button sends onOK and its negative button onCancel, with the page position and
 * the popup, then closes the dialog; the close icon only closes it. setState names the page under
 * which the popups are shown.
 */
class InAppPopup : BaseDialog() {

    private lateinit var mBinding: DialogInAppPopupBinding
    private var mCallbacks: IDialogCallbacks? = null
    private var mState: String = ""

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setState(aState: String) {
        mState = aState
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogSettings()
        mBinding = DialogInAppPopupBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close icon reports nothing to the listener.
        mBinding.ivClose.setOnClickListener { closeDialog() }
        // The typed getParcelableArrayList is used from API 33, and the deprecated one below it. A
        // missing list gives an empty pager.
        val popups: List<InAppPopupData> = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("inAppPopupList", InAppPopupData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList("inAppPopupList")
        }) ?: emptyList()
        // The indicator row is shown only for two or more popups; one popup, or none, hides it.
        mBinding.llIndicators.visibility = if (popups.size > 1) View.VISIBLE else View.GONE
        mBinding.vpInAppPopup.adapter = PopupAdapter(popups)
    }

    private inner class PopupAdapter(private val mPopups: List<InAppPopupData>) :
        RecyclerView.Adapter<PopupAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = RowInAppPopupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // ViewPager2 pages must fill the pager.
            binding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int = mPopups.size

        /**
         * Both buttons get their visibility set on every bind, so a recycled page does not keep a
         * button from the page bound before it. The banner is loaded only when the popup has a
         * non-blank image.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val popup = mPopups[position]
            val binding = holder.mBinding
            binding.tvDesc.text = popup.desc
            if (popup.image.isNotBlank()) {
                AppImageUtils().loadImageResource(requireContext(), binding.ivBannerImg, popup.image, null)
            }
            popup.positiveButton?.let { button ->
                binding.btnPositiveButton.visibility = View.VISIBLE
                binding.btnPositiveButton.text = button.title
                binding.btnPositiveButton.setOnClickListener {
                    // bindingAdapterPosition is read at tap time, so the page's current position
                    // is reported as the request id, with the popup itself as the payload.
                    mCallbacks?.onOK(holder.bindingAdapterPosition, popup)
                    closeDialog()
                }
            } ?: run { binding.btnPositiveButton.visibility = View.GONE }
            popup.negativeButton?.let { button ->
                binding.btnNegativeButton.visibility = View.VISIBLE
                binding.btnNegativeButton.text = button.title
                binding.btnNegativeButton.setOnClickListener {
                    mCallbacks?.onCancel(holder.bindingAdapterPosition, popup)
                    closeDialog()
                }
            } ?: run { binding.btnNegativeButton.visibility = View.GONE }
        }

        /**
         * Holds the row binding so onBindViewHolder can reach the page's views without looking
         * them up.
         */
        inner class ViewHolder(val mBinding: RowInAppPopupBinding) : RecyclerView.ViewHolder(mBinding.root)
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): InAppPopup {
            val fragment = InAppPopup()
            fragment.arguments = bundle
            return fragment
        }
    }
}

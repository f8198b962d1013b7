/*
 * Shows a bottom sheet with a title, an optional short description and a numbered list of
 * long-description lines. Callers create it with newInstance and supply the content through the
 * setters before it is shown, since nothing is read from arguments. The content is kept in plain
 * fields and written to the saved state, so a recreated instance restores it in onCreate before
 * onViewCreated binds it to the views. Showing the sheet and tapping its close icon are logged
 * through the host BaseActivity.
 */
package com.selvifen.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.adapter.DialogPromoLongDescAdapter
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.ixranix.bimatri.databinding.DialogLongDescBinding
import java.util.ArrayList

class LongDescDialog : BaseBottomDialog() {
    private lateinit var mBinding: DialogLongDescBinding
    private var mCallbacks: IDialogCallbacks? = null
    private var mObject: Any? = null
    private var mAdapter: DialogPromoLongDescAdapter? = null
    /**
     * These three fields hold the content until the view exists; their empty defaults are what a
     * sheet shows if no setter was called.
     */
    private var aTitle = ""
    private var aShortDescription = ""
    private var aLongDescription: Array<String> = arrayOf()


    companion object {
        @JvmStatic
        fun newInstance(): LongDescDialog {
            return LongDescDialog()
        }
    }


    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        this.mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        this.mObject = aObject
    }

    fun setTitle(title: String) {
        aTitle = title
    }

    fun setShortDesc(shortDesc: String) {
        aShortDescription = shortDesc
    }

    fun setLongDesc(longDesc: Array<String>) {
        aLongDescription = longDesc
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.ixranix.bimatri.R.style.DialogStyle)
        // Runs only on recreation; the keys match onSaveInstanceState, and the current value is
        // kept when a key is missing.
        savedInstanceState?.let {
            aTitle = it.getString("title", aTitle)
            aShortDescription = it.getString("shortDesc", aShortDescription)
            // A missing array keeps the current value instead of clearing the list.
            aLongDescription = it.getStringArray("longDesc") ?: aLongDescription
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", aTitle)
        outState.putString("shortDesc", aShortDescription)
        outState.putStringArray("longDesc", aLongDescription)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        mBinding = DialogLongDescBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvent("popupview", aLabel = aTitle)
        mBinding.ivClose.setOnClickListener {
            // A close tap always logs the same fixed next-state text, whatever page opened the
            // sheet.
            logEvent("click_close", "rank & missions page", "close")
            closeDialog()
        }
        mBinding.tvTitle.text = aTitle
        mBinding.tvShortDesc.text = aShortDescription
        // Only an empty string hides the description block; a whitespace-only description stays
        // visible.
        if (aShortDescription.isEmpty()) hideDescriptionView()
        // Copying into a java.util.ArrayList is what lets the cast in setList succeed.
        setList(aLongDescription.toCollection(ArrayList()))

    }

    private fun setList(aItems: List<String>?) {
        aItems?.let {
            mBinding.rvDescription.adapter =
                DialogPromoLongDescAdapter(requireContext()).apply {
                    setItems(aItems as ArrayList<String>)
                    // Numbered bullets are always used for this list.
                    setIsNumberTypeBullet(true)
                    mAdapter = this
                }
        }
    }

    /**
     * Unlike ListDialog, the category is fixed to "bottomDrawer" and no order is given, so
     * EventProperties keeps its own default order.
     */
    private fun logEvent(aEventName: String, aNextState: String = "", aLabel: String = "") {
        val event = EventObject(
            eventCategory = "bottomDrawer",
            eventAction = aEventName,
            eventLabel = EventProperties(nextState = aNextState, label = aLabel)
        )
        (requireActivity() as BaseActivity).logDialogEvent(event, -1, null)
    }

    /**
     * The separator, the description heading and the text are hidden together so no empty heading
     * is left behind.
     */
    private fun hideDescriptionView() {
        mBinding.view.visibility = View.GONE
        mBinding.tvDescriptionTitle.visibility = View.GONE
        mBinding.tvShortDesc.visibility = View.GONE
    }
}

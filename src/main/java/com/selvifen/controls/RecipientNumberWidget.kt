/*
 * Provides a recipient phone-number input that checks the typed prefix and length, suggests
 * matching saved numbers in a dropdown list, and reports results through OnNumberChangedListener.
 * Each edit goes from the text watcher set up in validateInputMobileNumber to isNumberValid. For a
 * valid prefix of at least three characters, isNumberValid runs a Filter over the list given to
 * numbersList. publishResults then parses "number - name" text, reports whether the number is
 * valid and rebuilds the suggestion rows in getNumList. Picking a row, setParentNumber or
 * setContactNumber writes combined text back into etMobile, widening the length filter first so
 * the text fits. Length limits stay at 9 and 13 until setShareViewModel supplies others, and the
 * phonebook permission check does nothing until setCallbackForGetContact stores an activity.
 */
package com.selvifen.controls

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Filter
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.selvifen.base.BaseActivity
import com.selvifen.common.ActivityResultHandler
import com.selvifen.controls.callbacks.OnTextChangedCallback
import com.selvifen.funtional.permissionchecker.callbacks.PermissionCallback
import com.selvifen.modules.contactretrival.model.ContactDetails
import com.selvifen.modules.managenumber.model.OtherNumberListItemData
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ControlReciepientWidgetBinding
import java.util.Locale

/**
 * Acts as its own click listener, which init attaches to the phonebook icon.
 */
class RecipientNumberWidget : LinearLayout, View.OnClickListener {
    lateinit var binding: ControlReciepientWidgetBinding
    var mOnClickListener: OnClickListener? = null

    private var permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>? = null
    private var mActivity: BaseActivity? = null

    /**
     * Read by validateInputMobileNumber and showCrossButton; false removes the end icon of
     * ctMobile.
     */
    private var crossButtonFlag: Boolean = true
    /**
     * Upper bound for a plain number and the lowest cap setMaxLengthFilter will ever install;
     * setShareViewModel can replace it.
     */
    private var maxLength: Int = 13
    var type: String =""
    var name: String = ""
    var number: String = ""
    var onNumberListener: OnNumberChangedListener? = null
    /**
     * Rows shown by getNumList. publishResults replaces this with the filtered subset, and
     * isNumberValid resets it to tempNumberList before each new filter.
     */
    var otherNumberListItemData: ArrayList<OtherNumberListItemData> = ArrayList()
    /**
     * Full list passed to numbersList, kept so each filtering pass starts from every saved number
     * rather than from the previous subset.
     */
    private var tempNumberList: ArrayList<OtherNumberListItemData> = ArrayList()
    private lateinit var mPrefixArray: ArrayList<String>
    private var minLength: Int = 9
    /**
     * Last trimmed text the watcher handled; an edit whose trimmed text equals it, ignoring case,
     * skips validation.
     */
    private var mInputValue: String = ""
    private var mContext: Context? = null
    /**
     * When true, a phonebook tap calls allowedWithoutPermission instead of running the permission
     * check.
     */
    private var isAllowedWithoutContactPermission = false
    /**
     * When true, prefix results go to onValidNumberCheck and the widget draws no error text or red
     * border of its own.
     */
    private var showCustomError = false
    private var textFormatType = 1   // 1: "number - name", 2: number only

    constructor(ctx: Context) : super(ctx) {
        mContext = ctx
        init(ctx)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        mContext = ctx
        init(ctx)
    }

    constructor(ctx: Context, styleAttribute: Int) : super(ctx, null, styleAttribute) {
        mContext = ctx
        init(ctx)
    }

    /**
     * Called from every constructor. binding must be inflated before any other method touches the
     * views, and mPrefixArray is loaded before validateInputMobileNumber because isNumberValid
     * reads it on the first edit.
     */
    fun init(context: Context) {
        mContext = context
        binding = ControlReciepientWidgetBinding.inflate(LayoutInflater.from(context), this, true)
        mPrefixArray = AppUtils.getDefaultNumberPrefix()
        validateInputMobileNumber()
        binding.ivPhonebook.setOnClickListener(this)
        // Shows the cursor again once there is text and reports finger lifts; returning false
        // leaves the EditText's normal touch handling in place.
        binding.etMobile.setOnTouchListener { v: View?, event: MotionEvent ->
            if (binding.etMobile.text.toString().isNotEmpty()) {
                showHideCursor(true)
            }

            if (event.action == MotionEvent.ACTION_UP) {
                onNumberListener?.onInputTouch()
            }
            false
        }

        binding.etMobile.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                onNumberListener?.onInputFocus()
            }
        }
        // This runs inside the constructor, before any listener can be set, so this first focus
        // gain reaches no onInputFocus callback.
        binding.etMobile.requestFocus()
    }

    /**
    * This is flag to allow open contact other than permission Granted
    */
    fun isOpenWithoutContactPermission(isAllowed: Boolean) {
        isAllowedWithoutContactPermission = isAllowed
    }

    /**
     * Null settings values fall back to 9 and 13, and the filter is reapplied so the field's cap
     * follows the new maxLength.
     */
    fun setShareViewModel(aSharedViewModel: SharedViewModel) {
        aSharedViewModel.getAvailableSettingsObject()?.let {
            minLength = it.MSISDN_MIN_LENGTH ?: 9
            maxLength = it.MSISDN_MAX_LENGTH ?: 13
        }
        setMaxLengthFilter(maxLength)
    }

    /**
     * The editable argument is used only as the text to filter; every check reads etMobile
     * directly.
     */
    private fun isNumberValid(editable: Editable?) {
        val mNumber = binding.etMobile.text?.toString() ?: return
        if (mNumber.isEmpty()) {
            hideErrorDisableButton()
        } else {
            // When AppUtils.isInvalidPrefix returns true, the else branch sends onInvalidNumber
            // and shows the prefix error unless custom errors are enabled.
            if (!AppUtils.isInvalidPrefix(mPrefixArray.toList() as ArrayList<String>, mNumber.trim())) {
                // Three characters is the threshold for suggestions. For example, "81" hides the
                // list, while "812" filters the saved numbers.
                if (mNumber.trim().length >= 3) {
                    binding.etMobile.let {
                        // The list is reset to the full one before getFilter runs, so the filter
                        // captures every saved number and not the subset left by the last pass.
                        otherNumberListItemData = tempNumberList
                        getFilter().filter(editable.toString())
                        it.setBackgroundResource(com.selvifen.uitemplates.R.drawable.bg_white_solid_gray_stroke)
                        binding.errorView.visibility = GONE
                        if(showCustomError){
                            onNumberListener?.onValidNumberCheck(true)
                        }
                    }
                } else if (mNumber.trim().length < minLength) {
                    name = " "
                    this.hideErrorDisableButton()
                }
            } else {
                onNumberListener?.onInvalidNumber()
                if (showCustomError) {
                    onNumberListener?.onValidNumberCheck(false)
                } else {
                    binding.errorView.visibility = VISIBLE
                    binding.errorView.text = resources.getString(R.string.please_input_im3_mobile_number)
                    binding.etMobile.setBackgroundResource(R.drawable.bg_red_stroke)
                }
            }
        }
    }

    /**
     * Installs the length filter, the Done-key handling and the text watcher that drives
     * validation on every edit; init calls it once.
     */
    private fun validateInputMobileNumber() {
        binding.etMobile.apply {
            setMaxLengthFilter(maxLength)
            // Returning true consumes every editor action, not just Done; Done also asks the
            // listener to hide the keyboard.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onNumberListener?.hideKeyboardCallBack(true)
                }
                true
            }

            if (!crossButtonFlag) {
                binding.ctMobile.endIconDrawable = null
            }

            addTextChangedListener(
                CustomTextWatcher(
                    binding.ctMobile,
                    object : OnTextChangedCallback {
                        override fun afterTextChanged(editable: Editable?) {
                            if (editable.toString().isEmpty()) {
                                name = ""
                                binding.etMobile.setBackgroundResource(com.selvifen.uitemplates.R.drawable.bg_white_solid_gray_stroke)
                                onNumberListener?.onInvalidNumber()
                                binding.errorView.visibility = GONE
                            }

                            // Text that differs from mInputValue gets its filter reset and is
                            // checked again. Combined "number - name" text keeps its wider filter,
                            // so the name is not cut off.
                            if (!mInputValue.equals(editable.toString().trim(), true)) {
                                if (editable.toString().trim()
                                        .isEmpty() || !editable.toString().trim().contains("-")
                                ) {
                                    setMaxLengthFilter(maxLength)
                                }
                                isNumberValid(editable)
                            }
                            mInputValue = editable.toString().trim()

                            // Reapplies the current selection and shows the cursor after each
                            // edit.
                            binding.etMobile.text?.let {
                                binding.etMobile.setSelection(
                                    binding.etMobile.selectionStart,
                                    binding.etMobile.selectionEnd
                                )
                                showHideCursor(true)
                            }
                        }
                    },getIsFirstTimeFlag()
                )
            )
        }
    }

    /**
     * Builds a new Filter on each call. sourceList is captured at build time, so later changes to
     * otherNumberListItemData do not affect a pass already running.
     */
    private fun getFilter(): Filter {
        val sourceList = otherNumberListItemData
        return object : Filter() {
            /**
             * Android runs this on a worker thread and runs publishResults on the UI thread. This
             * filters the list captured when the filter was created, and publishResults writes
             * the filtered list back to otherNumberListItemData.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                var text = charSequence.toString()
                var filteredString: ArrayList<OtherNumberListItemData> = ArrayList()
                var resultList = sourceList
                // Empty text returns the whole source list. Otherwise an item is kept when its
                // msisdn contains the text, ignoring case under Locale.ROOT; for example, "812"
                // keeps "0812345678" and drops "0857000000".
                if (text.isNotEmpty()) {
                    resultList.forEach {
                        if (it.msisdn.lowercase(Locale.ROOT)
                                .contains(text.lowercase(Locale.ROOT))
                        ) {
                            filteredString.add(it)
                        }
                    }
                    resultList = filteredString
                }
                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            /**
             * The local number below shadows the field, so the field number is not changed here;
             * name changes only when the text splits into exactly two parts.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                otherNumberListItemData = filterResults.values as ArrayList<OtherNumberListItemData>
                val text = charSequence.trim().toString()
                var number = text
                // Example: "812345678 - Home" splits on "-" into two parts, giving name "Home" and
                // number "812345678", whose length 9 passes the default bounds of 9 and 13, so
                // onValidNumber fires. Text with two hyphens keeps the old name but still takes
                // the part before the first hyphen.
                if (text.contains("-")) {
                    if (text.split("-").size == 2) {
                        name = text.split("-")[1].trim()
                    }
                    number = text.split("-")[0].trim()
                }
                if (number.length < minLength || number.length > maxLength) {
                    onNumberListener?.onInvalidNumber()
                } else {
                    onNumberListener?.onValidNumber(number, name)
                }
                // Rows are rebuilt using the untrimmed text as the search string that gets bolded.
                getNumList(charSequence.toString())
            }
        }
    }

    /**
     * Only onValidNumber and onInvalidNumber must be implemented; every other callback does
     * nothing by default.
     */
    interface OnNumberChangedListener {
        fun onValidNumber(
            number: String,
            name: String?
        )

        fun onNumberSelect(contactDetails: ContactDetails) {}

        fun onInvalidNumber()

        /**
         * Listener for contact permission status
         */
        fun onContactPermissionCheck(isPermissionGranted: Boolean) {}
        /**
         * Called on phonebook click when opening contacts without permission is allowed
         */
        fun allowedWithoutPermission() {}
        /**
         * Reports the prefix validation result when custom errors are enabled
         */
        fun onValidNumberCheck(isRemoveSuggestion: Boolean){}

        fun onInputFocus() {}
        fun onInputTouch() {}
        fun hideKeyboardCallBack(isHideKeyboard: Boolean) {}
    }

    fun setNumberChangedListener(onNumberListener: OnNumberChangedListener) {
        this.onNumberListener = onNumberListener
    }

    fun setPhoneBookIcon(resId: Int) {
        binding.ivPhonebook.setImageDrawable(
            mContext?.resources?.let {
                ResourcesCompat.getDrawable(
                    it,
                    resId,
                    null
                )
            }
        )
    }

    /**
     * Clears the list and creates one row per item. The list stays hidden while errorView is
     * visible, and an empty list hides it.
     */
    private fun getNumList(
        searchText: String
    ) {
        binding.llNumList.removeAllViews()
        if (otherNumberListItemData.isNotEmpty()) {
            binding.llNumList.visibility = if(binding.errorView.visibility == GONE) VISIBLE else GONE
            otherNumberListItemData.forEachIndexed { index, _ ->
                setTransferDetailsList(index, searchText, otherNumberListItemData)
            }
        } else {
            binding.llNumList.visibility = GONE
        }
    }

    /**
     * Inflates the row for the item at position, wires its click, hides the divider on the last
     * row and bolds the first case-sensitive occurrence of searchText in the row text.
     */
    @SuppressLint("SuspiciousIndexOf")
    private fun setTransferDetailsList(
        position: Int,
        searchText: String,
        otherNumberListItemData: ArrayList<OtherNumberListItemData>
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.row_contact_list, null, false)
        val tvValue = view.findViewById<CustomTextView>(R.id.tvValue)!!
        val clRow = view.findViewById<ConstraintLayout>(R.id.clRow)!!
        val divider = view.findViewById<View>(R.id.view2)!!

        // A row reads "msisdn - name", or the msisdn plus a trailing space when the name is null
        // or empty.
        tvValue.text = if (!otherNumberListItemData[position].name.isNullOrEmpty()) {
            otherNumberListItemData[position].msisdn + " - " + otherNumberListItemData[position].name
        } else {
            otherNumberListItemData[position].msisdn + " "
        }
        val text = tvValue.text.toString()

        // Selecting a row writes its text into etMobile, which runs the text watcher again, then
        // reports the chosen number both as a valid number and as a ContactDetails.
        clRow.setOnClickListener {
            name = otherNumberListItemData[position].name
            number = otherNumberListItemData[position].msisdn
            binding.llNumList.visibility = GONE
            // Widens the cap to the row text length so setText is not cut short by the length
            // filter; setMaxLengthFilter still keeps maxLength as the floor.
            setMaxLengthFilter(tvValue.text.length)
            binding.etMobile.setText(tvValue.text.toString())
            onNumberListener?.onValidNumber(number, name)
            onNumberListener?.apply {
                onNumberSelect(
                    ContactDetails(
                        "1",
                        name,
                        number,
                        "",
                        otherNumberListItemData[position].imageUrl,
                        false,
                        otherNumberListItemData[position].serviceType ?: ""
                    )
                )
            }
        }

        if (position == otherNumberListItemData.size - 1) {
            divider.visibility = GONE
        }
        binding.llNumList.addView(view)

        // Example: searchText "812" in "0812345678 - Home" gives start 1 and end 4, so "812" is
        // drawn bold in black; a start of -1 keeps the plain text.
        val start = text.indexOf(searchText)
        val end = start + searchText.length
        if (start != -1) {
            val spannable: Spannable = SpannableString(text)
            spannable.setSpan(
                TextAppearanceSpan(
                    null,
                    Typeface.BOLD,
                    -1,
                    ColorStateList(arrayOf(intArrayOf()), intArrayOf(Color.BLACK)),
                    null
                ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvValue.text = spannable
        } else {
            tvValue.text = text
        }
        binding.llNumList.requestLayout()
    }

    fun setTextFormaType(aType: Int) {
        textFormatType = aType
    }

    fun showCrossButton(aFlag: Boolean) {
        crossButtonFlag = aFlag
        if (!crossButtonFlag) {
            binding.ctMobile.endIconDrawable = null
        }
    }

    private fun hideErrorDisableButton() {
        binding.errorView.visibility = GONE
        binding.llNumList.visibility = GONE
    }

    fun numbersList(childNumList: ArrayList<OtherNumberListItemData>?) {
        tempNumberList = childNumList ?: ArrayList()
        otherNumberListItemData = tempNumberList
    }


    /**
     * Stores the number and name and reports them through onValidNumber before showing them, with
     * no length or prefix check.
     */
    fun setParentNumber(number: String?, name: String) {
        this.name = name
        this.number = number.toString()
        onNumberListener?.onValidNumber(number.toString(), name)
        // The extra 3 covers the " - " between number and name. For example, "0812345678" and
        // "Home" request 17, which is above the default 13 and so becomes the cap.
        setMaxLengthFilter(this.name.length + this.number.length + 3)

        if (name.isEmpty()) {
            binding.etMobile.setText(number.toString())
        } else {
            // With a name, format 1 shows "number - name" and format 2 shows the number only; any
            // other textFormatType leaves the field text unchanged.
            when (textFormatType) {
                1 -> binding.etMobile.setText(AppUtils.removeZeroAnd62(number.toString()) + " - " + name)
                2 -> binding.etMobile.setText(AppUtils.removeZeroAnd62(number.toString()))
            }
        }
        binding.etMobile.setSelection(0)
    }

    /**
     * Shows a picked contact and checks it. The prefix check uses the number after
     * AppUtils.removeZeroAnd62, but the length bounds use the number as passed in.
     */
    fun setContactNumber(number: String, name: String){
        this.name = name
        this.number = number
        val mobileNumber = AppUtils.removeZeroAnd62(number)
        setMaxLengthFilter(this.name.length + this.number.length + 3)

        if (name.isNotEmpty()) {
            when (textFormatType) {
                1 -> binding.etMobile.setText("$mobileNumber - $name")
                2 -> binding.etMobile.setText(mobileNumber)
            }
        } else {
            binding.etMobile.setText(mobileNumber)
        }
        binding.etMobile.setSelection(0)

        if (!AppUtils.isInvalidPrefix(mPrefixArray.toList() as ArrayList<String>, mobileNumber.trim())) {
            if (number.trim().length >= minLength) {
                if(number.trim().length <= maxLength) {
                    onNumberListener?.onValidNumber(number, name)
                }
                // onNumberSelect fires for any number of at least minLength characters, including
                // numbers longer than maxLength that did not get onValidNumber.
                onNumberListener?.onNumberSelect(ContactDetails("1", name, number, "", "", false, ""))
            }
        } else {
            onNumberListener?.onInvalidNumber()
        }
    }

    /**
     * Applies the background passed in and shows the pemn error string with it; the list's
     * visibility is left as it was.
     */
    fun setBackGround(aBg: Drawable?) {
        binding.etMobile.background = aBg
        binding.errorView.visibility = VISIBLE
        binding.errorView.text = resources.getString(R.string.pemn)
    }

    fun setActionClickListener(l: OnClickListener) {
        mOnClickListener = l
    }

    fun setTitle(title: String) {
        binding.tvRecipient.setText(title)
    }

    /**
     * A blank or whitespace-only message hides the error; otherwise the message replaces the error
     * text and its icons are removed.
     */
    fun setKiosErrorMsg(errorMessage: String) {
        if (errorMessage.trim().isNotEmpty()) {
            binding.errorView.text = errorMessage
            binding.errorView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.errorView.visibility = VISIBLE
            binding.etMobile.setBackgroundResource(R.drawable.bg_red_stroke)
            // errorView was made visible just above, so this always hides the suggestion list.
            binding.llNumList.visibility = if(binding.errorView.visibility == GONE) VISIBLE else GONE
        } else {
            binding.errorView.visibility = GONE
        }
    }

    /**
     * Only taps on the phonebook icon are handled.
     */
    override fun onClick(v: View) {
        if(v.id == R.id.ivPhonebook){
            if(isAllowedWithoutContactPermission){
                onNumberListener?.allowedWithoutPermission()
            } else {
                getContactPermission()
            }
        }
    }

    /**
     * Asks mActivity for the contact permission under request id 5555 and reports the outcome
     * through onContactPermissionCheck. With no activity set the safe call does nothing, and any
     * exception is logged instead of thrown.
     */
    private fun getContactPermission() {
        try {
            mActivity?.permissionChecker(
                5555,
                "CONTACT",
                object : PermissionCallback {
                    override fun granted(aPermissionId: Int) {
                        onNumberListener?.onContactPermissionCheck(true)
                    }

                    override fun denied(aPermissionId: Int) {
                        onNumberListener?.onContactPermissionCheck(false)
                    }
                }
            )
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    fun setCallbackForGetContact(aPermissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>?, aActivity: BaseActivity) {
        this.permissionLauncher = aPermissionLauncher
        this.mActivity = aActivity
    }

    fun contactIconVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.ivPhonebook.visibility = VISIBLE
        }else if(!isVisible){
            binding.ivPhonebook.visibility = GONE
        }
    }

    /**
     * Runs the permission check at once, whatever isAllowedWithoutContactPermission is set to.
     */
    fun setClickOnPhoneBook(onClick: OnClickListener) {
        getContactPermission()
    }

    fun setEditable(aEnabled: Boolean) {
        binding.ctMobile.isEnabled = aEnabled
    }

    fun showCustomError(isClearError: Boolean){
        showCustomError = isClearError
    }

    fun showHideCursor(visible: Boolean){
        binding.etMobile.isCursorVisible = visible
    }

    fun setPadding(aTopPadding: Int) {
        binding.clBalance.setPadding(0, aTopPadding, 0, 0)
    }

    /**
     * Read once from AppPreference, with true as the default, when the text watcher is created.
     */
    private fun getIsFirstTimeFlag(): Boolean{
        return AppPreference.getInstance(context).getBooleanFromStore("ISFIRSTTIMEFLAG",true)
    }

    /**
     * Installs a single LengthFilter, replacing any other filters on etMobile.
     */
    private fun setMaxLengthFilter(requestedLength: Int){
        var filterLength = requestedLength
        // Zero and any value below maxLength both become maxLength, so the cap never falls under
        // it. For example, 5 becomes 13 and 17 stays 17.
        if(filterLength == 0 || filterLength < maxLength){
            filterLength = maxLength
        }
        binding.etMobile.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(filterLength))
    }
}

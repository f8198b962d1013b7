/*
 * Shows a bottom-sheet calendar of whole months, ending with the month of the day before today,
 * and lets the user pick a start and end date inside a window of allowed days that ends on that
 * day. The allowed-day count set before the view is built fixes both the earliest selectable day
 * and how many months are drawn. Every date tap updates the selection fields and then rebuilds
 * every month grid, and each day's styling is worked out from those fields during the rebuild. A
 * scroll listener reads the tag on each month grid to keep the sticky month header in step.
 * Continue converts the two displayed date labels and hands them to the callbacks as a pair.
 */
package com.selvifen.customcalander

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.selvifen.base.BaseActivity
import com.selvifen.common.AppFonts
import com.selvifen.controls.CustomTextView
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.BaseBottomDialog
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.utils.DateUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogCustomDateRangeCalenderBinding
import com.ixranix.dynamicstrings.AppStrings
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import org.json.JSONObject
import java.util.Locale

class CustomDateRangeCalenderDialog : BaseBottomDialog() {

    private var mBinding: DialogCustomDateRangeCalenderBinding? = null
    private var mCallbacks: IDialogCallbacks? = null
    /**
     * A first tapped date that is waiting for a later tap to complete a range. It is cleared as
     * soon as a range is formed.
     */
    private var selectedDate: LocalDate? = null
    /**
     * The start and end of a completed range. onDateClicked sets them together, but rendering can
     * null either one if its cell is invalid.
     */
    private var selectedStartDate: LocalDate? = null
    private var selectedEndDate: LocalDate? = null
    /**
     * With the default 0 and no setter call, startDate stays currentDate, so only that single day
     * is selectable and only the current month is drawn.
     */
    private var allowedDaysCount: Long = 0
    private var javaUtils: JavaUtils = JavaUtils()
    /**
     * Holds the first month's title. Empty means the sticky header has not been filled yet.
     */
    private var currentMonthYearText: String = ""
    /**
     * Tags put on day text views. Selection code compares against validTag only, and placeholder
     * cells get no tag.
     */
    private val inValidTag: String = "invalid_date"
    private val validTag: String = "valid_date"
    /**
     * The latest selectable day, taken once when the dialog is constructed.
     */
    private val currentDate = LocalDate.now().minusDays(1)
    /**
     * The earliest selectable day. Days from here through currentDate, inclusive, are valid.
     */
    private var startDate: LocalDate = currentDate
    private var mDateUtils: DateUtils = DateUtils()
    private var selectedDateRange: String = ""
    /**
     * Headers start on Sunday, to match the Sunday-first column offset used in addMonthToLayout.
     */
    private val weekArr: Array<String> = arrayOf("S", "M", "T", "W", "T", "F", "S")
    /**
     * Compared case-insensitively when showing the description, but exactly when choosing the
     * analytics screen name.
     */
    private var filterPageName: String = ""

    fun setFilterAppliedPageName(pageName: String) {
        filterPageName = pageName
    }

    /**
     * The window counts currentDate as its last day. For example, a count of 7 gives startDate =
     * currentDate minus 6, which is 7 selectable days. Call this before the view is created,
     * because the months are built in onViewCreated.
     */
    fun setAllowedDaysCount(count: Int) {
        allowedDaysCount = count.toLong()
        startDate = currentDate.minusDays(allowedDaysCount - 1)
    }


    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogCustomDateRangeCalenderBinding.inflate(layoutInflater)
        return mBinding?.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onStart() {
        super.onStart()

        // The parent of the fragment's root is the bottom-sheet container. The sheet is forced
        // fully open and made non-draggable.
        val bottomSheet = (requireView().parent as View)
        BottomSheetBehavior.from(bottomSheet).apply {
            state =
                BottomSheetBehavior.STATE_EXPANDED
            isDraggable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.tvSunday?.text = weekArr[0]
        mBinding?.tvMonday?.text = weekArr[1]
        mBinding?.tvTuesday?.text = weekArr[2]
        mBinding?.tvWednesday?.text = weekArr[3]
        mBinding?.tvThursday?.text = weekArr[4]
        mBinding?.tvFriday?.text = weekArr[5]
        mBinding?.tvSaturday?.text = weekArr[6]

        // Closing reports a cancel with id 1 and no payload.
        mBinding?.ivClose?.setOnClickListener {
            mCallbacks?.onCancel(1, null)
            closeDialog()
        }
        mBinding?.btnContinue?.setOnClickListener {
            // Reads the displayed label texts rather than the selected LocalDate fields.
            // onDateClicked writes those labels in DATE_FORMAT_6, and the same format is the input
            // format here.
            selectedDateRange =
                mBinding?.tvFromDateValue?.text.toString() + " - " + mBinding?.tvToDateValue?.text.toString()
            val dateFrom = mDateUtils.getParsedDateBasesOnLanguage(
                mBinding?.tvFromDateValue?.text.toString(),
                DateUtils.DATE_FORMAT_6,
                DateUtils.DATE_FORMAT_3
            )
            val dateTo = mDateUtils.getParsedDateBasesOnLanguage(
                mBinding?.tvToDateValue?.text.toString(),
                DateUtils.DATE_FORMAT_6,
                DateUtils.DATE_FORMAT_3
            )
            logEvent(
                "click_btn_primary",
                "Track order page",
                "${mBinding?.btnContinue?.text}",
                JSONObject().put("Date_range", selectedDateRange)
            )
            // onDateClicked enables this button only when a later valid date completes a range.
            mCallbacks?.onOK(1, Pair(dateFrom, dateTo))
            closeDialog()
        }
        // Posted so the layout has run before scrolling. Scrolling to the bottom shows the most
        // recent month, since months are added oldest first.
        view.post {
            mBinding?.scrollView?.apply {
                viewTreeObserver?.addOnScrollChangedListener(onScrollChangedListener)
                fullScroll(View.FOCUS_DOWN)
            }
        }
        // The description appears only for the TRACK_ORDER page, with [COUNT] replaced by the
        // allowed-day count.
        if (filterPageName.equals("TRACK_ORDER", true)) {
            context?.let {
                mBinding?.tvDesc?.apply {
                    text = AppStrings.getInstance().getString(
                        it,
                        "custom_range_maximum_displayig_transaction",
                        R.string.mdtotlcd
                    ).replace("[COUNT]", allowedDaysCount.toString())
                    visible()
                }
            }
        }
        showMonthsOnBasisOfAllowedDays()
    }

    /**
     * Finds the child of the scroll content whose span [top, bottom) contains scrollY. If that
     * child is a LinearLayout, as month grids are, its tag (the month title) goes into the header.
     * Because the range is half-open, a scrollY exactly on a boundary belongs to the lower child.
     * The loop stops at the first match, even when that match is not a LinearLayout.
     */
    private val onScrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        val scrollViewTop = mBinding?.scrollView?.scrollY
        val layout = mBinding?.scrollView?.getChildAt(0) as ViewGroup

        for (i in 0 until layout.childCount) {
            val childView = layout.getChildAt(i)
            val top = childView.top
            val bottom = childView.bottom
            if (scrollViewTop in top until bottom) {
                if (childView is LinearLayout) {
                    TraceUtils.logE("VisibleView", childView.tag.toString())
                    mBinding?.tvCurrentMonth?.text = childView.tag.toString()
                }
                break
            }
        }
    }

    /**
     * Appends one month to container: an inline title (except for index 0, the oldest month)
     * followed by a grid of week rows. Nothing is added when the fragment has no context.
     */
    private fun addMonthToLayout(
        container: LinearLayout,
        year: Int,
        monthValue: Int,
        index: Int
    ) {
        context?.let { mContext ->
            val monthTextView = CustomTextView(mContext).apply {
                text = YearMonth.of(year, monthValue).month.getDisplayName(
                    TextStyle.SHORT,
                    Locale.getDefault()
                ) + " " + year
                textSize = 16f
                typeface = AppFonts.getInstance(mContext).getTypeface(7)
                setTextColor(ContextCompat.getColor(mContext, R.color.pigment_red))
                setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_F6F6F6))
                val paddingSides =
                    javaUtils.getSizeByViewport(17, mContext)
                val paddingSides2 =
                    javaUtils.getSizeByViewport(17, mContext)
                setPadding(paddingSides, 0, paddingSides2, 0)
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    javaUtils.getSizeByViewport(57, mContext)
                )
                gravity = Gravity.CENTER_VERTICAL
            }
            // The first month's title is not added inline. On the first build it goes into the
            // sticky header; later rebuilds leave the header to the scroll listener.
            // Every later month gets an inline title above its grid.
            if (index == 0) {
                if (currentMonthYearText.isEmpty()) {
                    mBinding?.tvCurrentMonth?.text = monthTextView.text
                }
                currentMonthYearText = monthTextView.text.toString()
            } else {
                container.addView(monthTextView)
            }

            val monthLayout = LinearLayout(mContext).apply {
                orientation = LinearLayout.VERTICAL
                // The month title stored here is what the scroll listener shows in the header.
                tag = monthTextView.text.toString()
                setBackgroundColor(ContextCompat.getColor(mContext, R.color.white1))
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                setPadding(
                    javaUtils.getSizeByViewport(16, mContext),
                    javaUtils.getSizeByViewport(10, mContext),
                    javaUtils.getSizeByViewport(16, mContext),
                    javaUtils.getSizeByViewport(26, mContext)
                )
            }

            val yearMonth = YearMonth.of(year, monthValue)
            val startOfMonth = yearMonth.atDay(1)
            val endOfMonth = yearMonth.atEndOfMonth()

            // Every date from the 1st through the last day, inclusive: the sequence ends after it
            // yields endOfMonth.
            val daysInMonth =
                generateSequence(startOfMonth) { if (it < endOfMonth) it.plusDays(1) else null }.toList()

            // DayOfWeek values run from Monday=1 to Sunday=7, so % 7 gives the column. For
            // example, a month starting on Wednesday (3) gets 3 leading empty slots.
            val firstDayOfWeek = daysInMonth.first().dayOfWeek.value % 7 // Sunday = 0

            val calendarDays = mutableListOf<LocalDate?>()

            // Add empty slots before the first day
            calendarDays.addAll(List(firstDayOfWeek) { null })
            calendarDays.addAll(daysInMonth)

            // Fill the last week row with empty slots
            val totalSlots = (7 - (calendarDays.size % 7)) % 7
            calendarDays.addAll(List(totalSlots) { null })

            // Add rows of 7 days each
            calendarDays.chunked(7).forEach { week ->
                monthLayout.addView(createWeekRow(week))
            }

            container.addView(monthLayout)
        }
    }

    /**
     * Builds one row of equal-weight cells. Each cell is a wrapper holding a day label, with
     * colour, tag and backgrounds taken from the window and the current selection.
     */
    private fun createWeekRow(week: List<LocalDate?>): LinearLayout {
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            weightSum = 7f
            setPadding(
                0,
                javaUtils.getSizeByViewport(2, context),
                0,
                javaUtils.getSizeByViewport(2, context)
            )
            context?.let { mContext ->
                week.forEachIndexed { mIndex, date ->
                    val mLinearLayout = LinearLayout(mContext).apply {
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER
                        layoutParams = LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            weight = 1f
                        }
                    }

                    val dateTextView = CustomTextView(mContext).apply {
                        text = date?.dayOfMonth?.toString() ?: "" // Empty for placeholders
                        textSize = 14f
                        setCustomTypeFace(context.resources.getInteger(com.selvifen.common.R.integer.noto_sans_light))
                        layoutParams = LinearLayout.LayoutParams(
                            javaUtils.getSizeByViewport(32, mContext),
                            javaUtils.getSizeByViewport(32, mContext)
                        )
                        textAlignment = View.TEXT_ALIGNMENT_CENTER
                        gravity = Gravity.CENTER

                        if (date != null) {
                            // Example: with a count of 7 and currentDate June 10, startDate is
                            // June 4. June 3 and June 11 are drawn grey and tagged invalid, though
                            // they still respond to taps.
                            if (date.isBefore(startDate) || date.isAfter(currentDate)) {
                                setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.gray_aa
                                    )
                                ) // Disable dates outside the allowed range
                                tag = inValidTag
                            } else {
                                setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.black91
                                    )
                                ) // Enable valid dates
                                typeface = AppFonts.getInstance(mContext).getTypeface(1)
                                tag = validTag
                            }
                        } else {
                            setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.transparent
                                )
                            ) // Make placeholders invisible
                        }
                    }.apply {
                        // Runs in a second apply so the tag above is already set, because
                        // getDayBackgroundDrawable decides between valid and invalid styling by
                        // reading it.
                        setBackground(getDayBackgroundDrawable(date, this))
                    }
                    // Edge cells are padded only on their inner side. These are raw pixel values,
                    // not viewport-scaled.
                    when (mIndex) {
                        0 -> {
                            mLinearLayout.setPadding(0, 0, 7, 0)
                        }

                        6 -> {
                            mLinearLayout.setPadding(7, 0, 0, 0)
                        }

                        else -> {
                            mLinearLayout.setPadding(7, 0, 7, 0)
                        }
                    }
                    // isValidDate does not depend on this cell, so the range band is either
                    // allowed for every cell in the row or for none.
                    if (isValidDate()){
                        mLinearLayout.setBackground(getDayLLBackgroundDrawable(date))
                    }
                    mLinearLayout.addView(dateTextView)
                    if (date != null) {
                        // Grey out-of-window dates still get a listener. onDateClicked and the
                        // rebuild handle them through their tag.
                        mLinearLayout.setOnClickListener { onDateClicked(date, dateTextView) } // Prevent click on empty slots
                    }
                    addView(mLinearLayout)
                }
            }

        }
    }

    /**
     * The range start and end cells get their own end-cap drawables, and dates strictly between
     * them get the band. Without both ends set, only a matching endpoint gets a drawable.
     */
    private fun getDayLLBackgroundDrawable(date: LocalDate?): Drawable? {
        if (date == null) return null
        return when (date) {
            selectedStartDate -> ContextCompat.getDrawable(
                context ?: return null,
                R.drawable.range_start_bg
            )

            selectedEndDate -> ContextCompat.getDrawable(
                context ?: return null,
                R.drawable.range_end_bg
            )

            else -> {
                if (selectedStartDate != null && selectedEndDate != null &&
                    date.isAfter(selectedStartDate) && date.isBefore(selectedEndDate)
                ) {
                    ContextCompat.getDrawable(
                        context ?: return null,
                        R.drawable.date_range_bg
                    )
                }else{
                    null
                }
            }
        }
    }

    /**
     * Styles the cell that matches the single, start or end selection. A valid cell gets bold
     * white text on a filled background. An invalid one gets light text, a disabled background and
     * a toast, and the matching selection field is set to null during rendering. For example, an
     * invalid first tap is dropped here during the rebuild, so the next tap begins a new
     * selection.
     */
    private fun getDayBackgroundDrawable(date: LocalDate?, textView: CustomTextView): Drawable? {
        if (date == null) return null
        return when (date) {
            selectedDate -> {
                if (textView.tag==validTag) {
                    val mContext = context ?: return null
                    context?.resources?.let {
                        textView.setCustomTypeFace(it.getInteger(com.selvifen.common.R.integer.noto_sans_bold))
                    }
                    textView.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.white1
                        )
                    )
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.single_date_bg
                    )
                } else {
                    context?.resources?.let {
                        textView.setCustomTypeFace(it.getInteger(com.selvifen.common.R.integer.noto_sans_light))
                    }
                    selectedDate = null
                    showInvalidDateToast()
                    ContextCompat.getDrawable(
                        context ?: return null,
                        R.drawable.single_disable_date_bg
                    )
                }
            }

            selectedStartDate -> {
                if (textView.tag==validTag) {
                    val mContext = context ?: return null
                    context?.resources?.let {
                        textView.setCustomTypeFace(it.getInteger(com.selvifen.common.R.integer.noto_sans_bold))
                    }
                    textView.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.white1
                        )
                    )
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.single_date_bg
                    )
                } else {
                    context?.resources?.let {
                        textView.setCustomTypeFace(it.getInteger(com.selvifen.common.R.integer.noto_sans_light))
                    }
                    selectedStartDate = null
                    showInvalidDateToast()
                    ContextCompat.getDrawable(
                        context ?: return null,
                        R.drawable.single_disable_date_bg
                    )
                }
            }

            selectedEndDate -> {
                if (textView.tag==validTag) {
                    val mContext = context ?: return null
                    context?.resources?.let {
                        textView.setCustomTypeFace(it.getInteger(com.selvifen.common.R.integer.noto_sans_bold))
                    }
                    textView.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.white1
                        )
                    )
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.single_date_bg
                    )
                } else {
                    // An end date after currentDate gets the message naming the allowed count. Any
                    // other invalid end date gets the generic invalid message.
                    if (selectedEndDate?.isAfter(currentDate) == true) {
                        showMoreThenRangeDateToast()
                    } else {
                        showInvalidDateToast()
                    }
                    context?.resources?.let {
                        textView.setCustomTypeFace(it.getInteger(com.selvifen.common.R.integer.noto_sans_light))
                    }
                    selectedEndDate = null
                    ContextCompat.getDrawable(
                        context ?: return null,
                        R.drawable.single_disable_date_bg
                    )
                }
            }

            else -> {
                null
            }
        }
    }

    /**
     * Shows an inline message card. The card is hidden again at the start of every date tap.
     */
    private fun showInvalidDateToast() {
        mBinding?.ctvToast?.text = context?.getString(R.string.stduhsmbpd)
        mBinding?.mcvToast?.visible()
    }

    private fun showMoreThenRangeDateToast() {
        mBinding?.ctvToast?.text =
            context?.resources?.getString(R.string.stduhsmtcpsad)
                ?.replace("[COUNT]", allowedDaysCount.toString())
        mBinding?.mcvToast?.visible()
    }

    /**
     * Applies a tap to the selection state and then rebuilds the whole calendar, which restyles
     * every cell and may discard invalid selections.
     */
    private fun onDateClicked(date: LocalDate, textView: CustomTextView) {
        logEvent(
            "click_btn",
            "",
            "Selected date",
            null
        )
        mBinding?.mcvToast?.gone()
        // Only a date strictly after the pending first date forms a range. Tapping the same date
        // or an earlier one starts over with it as the new first date.
        if (selectedDate != null && date.isAfter(selectedDate)) {
            selectedStartDate = selectedDate
            selectedEndDate = date
            selectedDate = null

            // An invalid end date leaves the To label and the button as they were. The rebuild
            // then nulls selectedEndDate and shows a toast.
            if (textView.tag==validTag) {
                mBinding?.tvToDateValue?.text = mDateUtils.getParsedDate(
                    date.toString(),
                    DateUtils.DATE_FORMAT_24,
                    DateUtils.DATE_FORMAT_6
                )
                mBinding?.btnContinue?.isEnabled = true


            }
        } else {
            selectedDate = date
            selectedStartDate = null
            selectedEndDate = null
            mBinding?.tvToDateValue?.text = "-"
            mBinding?.btnContinue?.isEnabled = false
            // An invalid first tap does not update the From label. The rebuild clears selectedDate
            // for it.
            if (textView.tag==validTag) {
                mBinding?.tvFromDateValue?.text = mDateUtils.getParsedDate(
                    date.toString(),
                    DateUtils.DATE_FORMAT_24,
                    DateUtils.DATE_FORMAT_6
                )

            }
        }
        // Because currentMonthYearText is already filled, the rebuild leaves the sticky header
        // text alone.
        mBinding?.calendarContainer?.removeAllViews()
        showMonthsOnBasisOfAllowedDays()
    }

    private fun showMonthsOnBasisOfAllowedDays() {

        // Integer division, so 90 days gives 3, which shows the current month plus the 3 before
        // it. The month holding startDate is always included as well.
        val monthsShow = allowedDaysCount / 30

        val currentMonth = YearMonth.of(currentDate.year, currentDate.month)
        // Example: with a count of 45 and currentDate March 10 in a non-leap year, monthsShow is 1
        // and startDate is January 25. minOf(February, January) gives January, so January through
        // March are drawn.
        val startMonth = minOf(currentMonth.minusMonths(monthsShow), YearMonth.from(startDate))

        // Inclusive of currentMonth. The index is 0 for the oldest month, which controls where its
        // title goes.
        generateSequence(startMonth) { if (it.isBefore(currentMonth)) it.plusMonths(1) else null }.forEachIndexed { index, monthData ->
                mBinding?.calendarContainer?.let { container ->
                    addMonthToLayout(container, monthData.year, monthData.monthValue, index)
                }
            }
    }

    /**
     * True only when both range ends are set and lie inside the window. A null end makes the
     * comparison null, which is not equal to false.
     */
    private fun isValidDate(): Boolean {
        return ((selectedStartDate?.isBefore(startDate) == false) && (selectedEndDate?.isAfter(currentDate) == false))
    }

    /**
     * Removes the listener that was added in view.post, and only while the observer is still
     * alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding?.scrollView?.viewTreeObserver?.apply {
            if (isAlive) removeOnScrollChangedListener(onScrollChangedListener)
        }
    }

    /**
     * The screen name depends on the page name. The host must be a BaseActivity, because the
     * context is cast to it directly.
     */
    private fun logEvent(
        aEventName: String,
        aNextState: String,
        aLabel: String,
        aAny: Any?,
    ) {
        val mScreenName =
            if (filterPageName == "TRACK_ORDER") "Kios Track order page" else "Kios History page"
        val eventProps = EventProperties(label = aLabel, next_state = aNextState)
        val eventObject =
            EventObject(mScreenName, "filter", "Custome dates", aEventName, eventProps)

        (context as BaseActivity).logEvent(eventObject, 2, aAny)
    }

    /**
     * Creates the dialog with no arguments. The page name, allowed days and listener are all
     * applied through the setters afterwards.
     */
    companion object {
        @JvmStatic
        fun newInstance() = CustomDateRangeCalenderDialog()
    }
}

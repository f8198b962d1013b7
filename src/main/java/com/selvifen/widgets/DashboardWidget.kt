/*
 * A compound view with three panels: balance, quota and points. Each panel shows a value, a type
 * label with an icon, and an action label with an icon. Its look can come from XML attributes read
 * once in init, or from the setter methods, which overwrite the same views through binding.
 * refreshDashBoardBinding fills the balance and quota values from a DashboardData, and resets the
 * type and action labels and icons. The points value and points type are left as they were. The
 * three shimmer placeholders are shown or hidden together while data loads.
 */
package com.selvifen.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.selvifen.controls.R
import com.selvifen.datamodels.DashboardData
import com.selvifen.utils.AppUtils
import com.ixranix.bimatri.databinding.ControlDashboardWidgetBinding

import java.util.Locale

class DashboardWidget : LinearLayout {
    /**
     * Assigned only at the end of init, so every method below that reads it needs init to have run
     * first.
     */
    lateinit var binding: ControlDashboardWidgetBinding
    /**
     * Used by refreshDashBoardBinding with !! to resolve strings and to format amounts.
     */
    var mContext: Context? = null

    /**
     * Stores the context but does not call init, so binding stays unassigned and no layout is
     * inflated on this path.
     */
    constructor(ctx: Context, styleAttribute: Int) : super(
        ctx,
        null,
        styleAttribute
    ) {
        mContext = ctx
    }

    /**
     * Inflation path from XML, where attrs carries the values that init reads.
     */
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

    /**
     * Passes null attrs, so init's lookups get only the theme's values or the defaults given
     * below.
     */
    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    /*
    * init custom attribute
    * */
    fun init(context: Context?, attrs: AttributeSet?) {
        // Throws at once if context is null, before any attribute is read.
        mContext = context!!
        // The numeric indices passed to the getters below are positions in the
        // R.styleable.DashboardWidget array. They must stay in step with the order of that
        // declaration, or values will land on the wrong view.
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.DashboardWidget
        )
        val priceName = a.getString(
            10
        )
        // -0x1 is the "not set" marker for colors and resource ids. Each view setter below checks
        // for it and keeps the layout's own color or drawable when it is found.
        val priceColor = a.getColor(
            11,
            -0x1
        )

        //type balance
        val typeImage = a.getResourceId(
            19,
            -0x1
        )
        val typeName = a.getString(
            20
        )

        //button left data
        val buttonImage = a.getResourceId(
            1,
            -0x1
        )
        val buttonName = a.getString(
            2
        )

        //top up
        a.getResourceId(
            0,
            -0x1
        )

        //price quota
        val quotaName = a.getString(
            15
        )
        val quotaColor = a.getColor(
            16,
            -0x1
        )

        //quota type name
        val quotaTypeImage = a.getResourceId(
            17,
            -0x1
        )
        val quotaTypeName = a.getString(
            18
        )

        //button quota name
        val buttonQuotaImage = a.getResourceId(
            13,
            -0x1
        )
        val buttonQuotaName = a.getString(
            14
        )

        //action quota
        a.getResourceId(
            12,
            -0x1
        )
        //point name
        val pointName = a.getString(
            6
        )
        val pointColor = a.getColor(
            7,
            -0x1
        )

        //point type name
        val pointTypeImage = a.getResourceId(
            8,
            -0x1
        )
        val pointTypeName = a.getString(
            9
        )

        //button point name
        val buttonPointImage = a.getResourceId(
            4,
            -0x1
        )
        val buttonPointName = a.getString(
            5
        )

        //action point
        a.getResourceId(
            3,
            -0x1
        )
        // The TypedArray must be recycled once every value has been copied into locals. Nothing
        // reads from a after this line.
        a.recycle()

        // Attaches the inflated layout to this LinearLayout as its child, so the views exist
        // before the setters below touch them.
        val view: ControlDashboardWidgetBinding = ControlDashboardWidgetBinding
            .inflate(
                LayoutInflater.from(context), this, true
            )
        //price balance
        view.tvPrice.let { tv ->
            tv.text = priceName
            // A missing string attribute comes back null, and it clears the text rather than
            // keeping the layout's placeholder.
            if (priceColor != -0x1) tv.setTextColor(priceColor)
        }

        //type balance
        view.tvTypeBalance.let { tv ->
            tv.text = typeName
            // Sets the icon at the start of the text. The three zeros leave the top, end and
            // bottom drawables empty.
            if (typeImage != -0x1) tv.setCompoundDrawablesWithIntrinsicBounds(
                typeImage, 0,
                0, 0
            )
        }

        //button balance
        view.tvReload.let { tv ->
            tv.text = buttonName
            if (buttonImage != -0x1) tv.setCompoundDrawablesWithIntrinsicBounds(
                buttonImage,
                0, 0, 0
            )
        }

        //price quota
        view.tvQuota.let { tv ->
            tv.text = quotaName
            if (quotaColor != -0x1) tv.setTextColor(quotaColor)
        }

        //type quota
        view.tvTypeQuota.let { tv ->
            tv.text = quotaTypeName
            if (quotaTypeImage != -0x1) tv.setCompoundDrawablesWithIntrinsicBounds(
                quotaTypeImage, 0,
                0, 0
            )
        }

        //button quota
        view.tvQuotaAction.let { tv ->
            tv.text = buttonQuotaName
            if (buttonQuotaImage != -0x1) tv.setCompoundDrawablesWithIntrinsicBounds(
                buttonQuotaImage,
                0, 0, 0
            )
        }

        //price point
        view.tvPoint.let { tv ->
            tv.text = pointName
            if (pointColor != -0x1) tv.setTextColor(pointColor)
        }

        //type point
        view.tvTypePoint.let { tv ->
            tv.text = pointTypeName
            if (pointTypeImage != -0x1) tv.setCompoundDrawablesWithIntrinsicBounds(
                pointTypeImage, 0,
                0, 0
            )
        }

        //button point
        view.tvPointAction.let { tv ->
            tv.text = buttonPointName
            if (buttonPointImage != -0x1) tv.setCompoundDrawablesWithIntrinsicBounds(
                buttonPointImage,
                0, 0, 0
            )
        }


        // Published only after every view is filled, so binding is never seen half set up.
        binding = view
    }

    /**
     * Stops the animation before removing each placeholder, for all three panels in the same
     * order.
     */
    fun hideShimmerLoading() {
        binding.shimmerView.stopShimmer()
        binding.shimmerView.visibility = View.GONE
        binding.sfQuota.stopShimmer()
        binding.sfQuota.visibility = View.GONE
        binding.sfPoints.stopShimmer()
        binding.sfPoints.visibility = View.GONE
    }


    /**
     * Mirror of hideShimmerLoading: restarts each animation and makes its placeholder visible
     * again.
     */
    fun showShimmerLoading() {
        binding.shimmerView.startShimmer()
        binding.shimmerView.visibility = View.VISIBLE
        binding.sfQuota.startShimmer()
        binding.sfQuota.visibility = View.VISIBLE
        binding.sfPoints.startShimmer()
        binding.sfPoints.visibility = View.VISIBLE
    }


    @SuppressLint("SetTextI18n")
    fun refreshDashBoardBinding(dashboardData: DashboardData) {
        // The subscription type picks the source of the balance. It is matched without regard to
        // case, so "prepaid" and "Prepaid" both take the first branch.
        val subscriptionType = dashboardData.packData.subsType
        val remainingQuota = dashboardData.summary?.summaryData?.remainingQuota
        val quotaUnit = dashboardData.summary?.summaryData?.quotaUnit
        // Any other value, or null, matches neither branch, and tvPrice keeps whatever it showed
        // before.
        if (subscriptionType?.uppercase(Locale.ROOT) == "PREPAID") {
            val balanceText = dashboardData.prepaidInfo.balance
            // Prepaid balance is text. It is passed to AppUtils.getAmountWithConversion when it
            // compares greater than "0", else a bare "0" is shown.
            binding.tvPrice.text = if (balanceText > "0") AppUtils.getAmountWithConversion(
                balanceText,
                mContext!!
            ) else "0"
        } else if (subscriptionType?.uppercase(Locale.ROOT) == "POSTPAID") {
            val balanceText = dashboardData.packData.totaltagihan
            // Postpaid uses the numeric totaltagihan. Zero or less shows the rp_amount string
            // formatted with "0"; a positive value is passed on as text to be converted.
            binding.tvPrice.text = if (balanceText > 0) AppUtils.getAmountWithConversion(
                balanceText.toString(),
                mContext!!
            ) else mContext?.resources?.getString(com.ixranix.bimatri.R.string.rp_amount, "0")
        }
        // If summary or summaryData is missing, this becomes 0 with an empty unit string before
        // conversion, so the quota view always receives some text.
        val quotaConverted: String = AppUtils.convertBytesToReadableFormats(
            remainingQuota ?: 0, quotaUnit ?: ""
        )
        binding.tvQuota.text = quotaConverted

        //type balance
        binding.tvTypeBalance.let { tv ->
            tv.text = mContext!!.resources.getString(com.ixranix.bimatri.R.string.balance)
            // The balance, quota and action labels and icons below are reset to fixed resources on
            // every refresh. This overwrites values set by init, typeData or buttonData.
            tv.setCompoundDrawablesWithIntrinsicBounds(
                com.ixranix.bimatri.R.drawable.ic_wallet, 0,
                0, 0
            )
        }
        //type quota
        binding.tvTypeQuota.let { tv ->
            tv.text = mContext!!.resources.getString(com.ixranix.bimatri.R.string.totalquota)
            tv.setCompoundDrawablesWithIntrinsicBounds(
                com.ixranix.bimatri.R.drawable.ic_quota, 0,
                0, 0
            )
        }

        //button balance
        binding.tvReload.let { tv ->
            tv.text = mContext!!.resources.getString(com.ixranix.bimatri.R.string.reload)
            tv.setCompoundDrawablesWithIntrinsicBounds(
                com.ixranix.bimatri.R.drawable.ic_plus,
                0, 0, 0
            )
        }

        //button quota
        binding.tvQuotaAction.let { tv ->
            tv.text = mContext!!.resources.getString(com.ixranix.bimatri.R.string.details)
            tv.setCompoundDrawablesWithIntrinsicBounds(
                com.ixranix.bimatri.R.drawable.ic_detail,
                0, 0, 0
            )
        }

        //button points
        binding.tvPointAction.let { tv ->
            tv.text = mContext!!.resources.getString(com.ixranix.bimatri.R.string.redeem)
            tv.setCompoundDrawablesWithIntrinsicBounds(
                com.ixranix.bimatri.R.drawable.ic_gift_black,
                0, 0, 0
            )
        }

    }

    /*
    * method type balance properties
    * @typeName is name type balance
    * @typeImage -> you can get image drawable
    * via example this R.drawable.ic_calendar
    * */
    fun typeData(
        typeName: String,
        typeImage: Int,
        quotaTypeName: String,
        quotaTypeImage: Int,
        pointTypeName: String,
        pointTypeImage: Int,
    ) {
        // A resource id of 0 removes the icon here, since unlike init this method applies every id
        // without checking it.
        binding.tvTypeBalance.let { tv ->
            tv.text = typeName
            tv.setCompoundDrawablesWithIntrinsicBounds(
                typeImage, 0,
                0, 0
            )
        }

        binding.tvTypeQuota.let { tv ->
            tv.text = quotaTypeName
            tv.setCompoundDrawablesWithIntrinsicBounds(
                quotaTypeImage, 0,
                0, 0
            )
        }

        binding.tvTypePoint.let { tv ->
            tv.text = pointTypeName
            tv.setCompoundDrawablesWithIntrinsicBounds(
                pointTypeImage, 0,
                0, 0
            )
        }
    }


    /*
    * method price balance, quota and point properties
    * @priceName is price balance
    * */
    fun priceData(priceName: String, quotaName: String, pointName: String) {

        // An empty value shows the tryagain string in its place, and the same rule holds for quota
        // and points.
        binding.tvPrice.let { tv ->
            if (priceName.isEmpty()) tv.text =
                tv.resources.getString(com.ixranix.bimatri.R.string.tryagain) else tv.text =
                priceName

        }

        binding.tvQuota.let { tv ->
            if (quotaName.isEmpty()) tv.text =
                tv.resources.getString(com.ixranix.bimatri.R.string.tryagain) else tv.text =
                quotaName

        }

        binding.tvPoint.let { tv ->
            if (pointName.isEmpty()) tv.text =
                tv.resources.getString(com.ixranix.bimatri.R.string.tryagain) else tv.text =
                pointName

        }
    }


    /*
    * method price balance, quota and point color properties
    * @priceColor you can use color via example ContextCompat.getColor, com.selvifen.controls.R.red_500
    * */
    fun priceTextColor(priceColor: Int, quotaColor: Int, pointColor: Int) {
        // Colors are applied as given. They stay until another call to this method, since
        // refreshDashBoardBinding does not set colors.
        binding.tvPrice.setTextColor(priceColor)
        binding.tvQuota.setTextColor(quotaColor)
        binding.tvPoint.setTextColor(pointColor)
    }


    /*
    * method button properties
    * @buttonName is name button
    * @buttonImage -> you can get image drawable
    * via example this R.drawable.ic_calendar
    * */
    fun buttonData(
        buttonName: String, buttonImage: Int,
        quotaButtonName: String, quotaButtonImage: Int,
        pointButtonName: String, pointButtonImage: Int,
    ) {
        // Sets the same three action views as refreshDashBoardBinding, so whichever of the two
        // runs last decides what is shown.
        binding.tvReload.let { tv ->
            tv.text = buttonName
            tv.setCompoundDrawablesWithIntrinsicBounds(
                buttonImage,
                0, 0, 0
            )
        }

        binding.tvQuotaAction.let { tv ->
            tv.text = quotaButtonName
            tv.setCompoundDrawablesWithIntrinsicBounds(
                quotaButtonImage,
                0, 0, 0
            )
        }

        binding.tvPointAction.let { tv ->
            tv.text = pointButtonName
            tv.setCompoundDrawablesWithIntrinsicBounds(
                pointButtonImage,
                0, 0, 0
            )
        }
    }

}

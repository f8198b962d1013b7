/*
 * A LinearLayout compound view that inflates a recipient card and fills it from dashboard data:
 * balance or bill amount, validity date, phone number, subscriber type badge and contact avatar.
 * Every constructor calls init, which sets binding and mContext, so all other methods depend on
 * construction having finished. Callers then push data in through setUserDetails, setUserType,
 * setSelectedContactProfileImage and updateSelectedNumberUI, and may register a listener for the
 * change-number tap. Some paths cast mContext to BaseActivity or MainActivity, so those calls need
 * the control to be created with such an activity. Image loads through AppImageUtils report back
 * through Glide RequestListener callbacks, which replace shimmer placeholders with the loaded
 * image or a text fallback.
 */
package com.selvifen.controls

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.MainActivity
import com.selvifen.base.BaseActivity
import com.selvifen.datamodels.DashboardData
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DateUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.CustomDenomRecipientBinding

import java.util.Locale

class CustomDenomRecipientControl : LinearLayout {
    /**
     * Assigned only in init; since every constructor calls init first, the other methods can use
     * it without a null check.
     */
    lateinit var binding: CustomDenomRecipientBinding
    /**
     * Called from the click handler set in init; while null, taps on the change-number text do
     * nothing.
     */
    var onNumberListener: OnChangeNumberListener? = null
    var mOrigin = ""
    /**
     * Used by setUserType to size the segment image and its shimmer placeholder in viewport units.
     */
    var mJavaUtils = JavaUtils()
    /**
     * Context passed at construction; setUserDetails casts it to BaseActivity and setProfileImage
     * casts it to MainActivity, which throws ClassCastException for any other context.
     */
    var mContext: Context? = null


    constructor(mContext: Context) : super(mContext) {
        init(mContext)
    }

    /**
     * Attributes are passed as null here.
     */
    constructor(
        ctx: Context,
        styleAttribute: Int
    ) : super(ctx, null, styleAttribute) {
        init(ctx)
    }

    constructor(
        ctx: Context,
        attrs: AttributeSet
    ) : super(ctx, attrs) {
        // init inflates the layout and wires the change-number click.
        init(ctx)
    }


    fun setOrigin(aOrigin: String) {
        this.mOrigin = aOrigin
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this LinearLayout. The
     * click handler passes the label text of tvChangePhoneNumber as it reads at tap time.
     */
    private fun init(context: Context?) {
        mContext = context
        binding = CustomDenomRecipientBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvChangePhoneNumber.setOnClickListener {
            onNumberListener?.onNumberChange(binding.tvChangePhoneNumber.text.toString())
        }
    }

    /**
     * Resets tvUserName's margins to zero first, so switching from mode 1 back to 0 or 2 drops the
     * extra top margin. Mode 0 shows all four fields, mode 1 only name and type with a small top
     * margin, and mode 2 hides all four; any other value only clears the margin.
     */
    fun updateSelectedNumberUI(numberType: Int) {
        val params = binding.tvUserName.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, 0, 0, 0)
        when (numberType) {
            0 -> {
                handleUserDetails(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE)
            }

            1 -> {
                // Top margin of 2 viewport units, as computed by getSizeByViewport for this
                // context.
                params.setMargins(0, JavaUtils().getSizeByViewport(2, mContext), 0, 0)
                handleUserDetails(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE)
            }

            2 -> {
                handleUserDetails(View.GONE, View.GONE, View.GONE, View.GONE)
            }
        }
    }

    /**
     * Arguments are applied in this order: user name, type badge, balance, validity.
     */
    private fun handleUserDetails(
        userNameVisibility: Int,
        typeVisibility: Int,
        balanceVisibility: Int,
        validityVisibility: Int
    ) {
        binding.tvUserName.visibility = userNameVisibility
        binding.tvType.visibility = typeVisibility
        binding.tvUserBalance.visibility = balanceVisibility
        binding.tvValidity.visibility = validityVisibility
    }

    /**
     * Branches on the subscriber type, compared in upper case. PREPAID shows the balance and
     * validity date; POSTPAID shows totaltagihan and hides validity; a null or other type leaves
     * balance and validity as they were. The number and type badge are then updated for every
     * type.
     */
    fun setUserDetails(dashboardData: DashboardData, segment: String) {
        val subscriberInfo = dashboardData.packData
        val subscriberType = subscriberInfo.subsType
        val subscriberNumber = subscriberInfo.msisdn
        val userBalance: String?
        when (subscriberType?.uppercase(Locale.ROOT)) {
            "PREPAID" -> {
                val prepaidInfo = dashboardData.prepaidInfo
                userBalance = prepaidInfo.balance
                val validityDate = prepaidInfo.cardActiveUntil
                // toInt() throws NumberFormatException for a balance that is not a plain integer
                // string. A balance of "0" or "-5" shows rp_amount with "0"; a positive one such
                // as "15000" is formatted by getAmountWithConversion.
                binding.tvUserBalance.text = when (userBalance.toInt() <= 0) {
                    true -> {
                        mContext?.resources?.getString(R.string.rp_amount, "0")
                    }

                    false -> {
                        AppUtils.getAmountWithConversion(
                            userBalance,
                            mContext as BaseActivity
                        )
                    }
                }
                // The validity line is shown only when cardActiveUntil is non-empty; the date is
                // reformatted from DATE_FORMAT_6 to DATE_FORMAT_3.
                if (validityDate.isNotEmpty()) {
                    binding.tvValidity.visibility = View.VISIBLE
                    val parsedDate = DateUtils().getParsedDate(
                        validityDate, DateUtils.DATE_FORMAT_6, DateUtils.DATE_FORMAT_3
                    )
                    // The "[DATE]" token in validuntil is replaced and the whole string
                    // lowercased; if parsing returns null, the text becomes null while the view
                    // stays visible.
                    binding.tvValidity.text = parsedDate?.let {
                        resources.getString(R.string.validuntil).replace(
                            "[DATE]",
                            it
                        ).lowercase(Locale.ROOT)
                    }

                } else {
                    binding.tvValidity.visibility = View.GONE
                }
            }

            "POSTPAID" -> {
                // The bill amount is parsed to Int and converted back to a string for formatting,
                // so a value such as "0150" is passed on as "150"; a non-integer string throws.
                val amount = subscriberInfo.totaltagihan.toInt()
                binding.tvUserBalance.text = when (amount <= 0) {
                    true -> {
                        mContext?.resources?.getString(R.string.rp_amount, "0")
                    }

                    false -> {
                        AppUtils.getAmountWithConversion(
                            amount.toString(),
                            mContext as BaseActivity
                        )
                    }
                }
                binding.tvValidity.visibility = View.GONE
            }
        }

        // An empty msisdn leaves whatever number the view already shows.
        if (subscriberNumber.isNotEmpty()) {
            setUserNumber(subscriberNumber)
        }

        // A null type skips setUserType, so the badge keeps its previous state.
        subscriberType?.let { setUserType(it.uppercase(Locale.ROOT), segment) }

    }

    /**
     * Requires a MainActivity context; the activity fills the avatar views in this binding and
     * receives the label string.
     */
    fun setProfileImage() {
        val activity = mContext as MainActivity
        activity.setUserProfileImage(binding, "Custom Denom Recipient control")
    }

    fun setUserName(userName: String) {
        binding.tvUserName.text = userName
    }

    /**
     * The number is shown with the zero prefix produced by getMsisdnZeroAppended.
     */
    fun setUserNumber(userNumber: String) {
        binding.tvUserNumber.text = AppUtils.getMsisdnZeroAppended(userNumber)
    }

    /**
     * Tints the badge's background drawable and text using colour resources resolved through the
     * badge's own context.
     */
    private fun setPostpaidTextColors(bgColor: Int, textColor: Int) {
        with(binding.tvType) {
            this.background.setTint(ContextCompat.getColor(context, bgColor))
            this.setTextColor(ContextCompat.getColor(context, textColor))
        }
    }

    /**
     * An empty type hides the badge. PREPAID and UNKNOWN get a red badge with white text, and
     * POSTPAID is styled by segment. Any other non-empty type leaves the badge unchanged.
     */
    fun setUserType(userType: String, segment: String) {

        if (userType.isNotEmpty()) {
            when (userType.uppercase(Locale.ROOT)) {
                "PREPAID", "UNKNOWN" -> {
                    binding.tvType.visibility = View.VISIBLE
                    binding.tvTypeImage.visibility = View.GONE
                    // userType has already matched in upper case, so a case-insensitive check is
                    // enough to choose between the prepaid and unknown labels.
                    binding.tvType.text = if (userType.equals("PREPAID", true)) {
                        mContext?.resources?.getString(R.string.prepaid)
                    } else {
                        mContext?.resources?.getString(R.string.unknown)
                    }
                    // Badge colours are applied only when mContext is set; they come from this
                    // module's R class.
                    mContext?.let {
                        binding.tvType.background.setTint(
                            ContextCompat.getColor(
                                it,
                                com.selvifen.controls.R.color.pigment_red
                            )
                        )
                        binding.tvType.setTextColor(
                            ContextCompat.getColor(
                                it,
                                com.selvifen.controls.R.color.white1
                            )
                        )
                    }
                }

                "POSTPAID" -> {
                    // Trimming makes a whitespace-only segment count as empty, giving the default
                    // yellow postpaid badge.
                    val isSegmentEmpty = segment.trim().isEmpty()
                    binding.tvType.visibility = View.VISIBLE
                    binding.tvTypeImage.visibility = View.GONE

                    when {
                        isSegmentEmpty -> {
                            binding.tvType.setText(R.string.postpaid)
                            setPostpaidTextColors(R.color.yellow_FFD500, R.color.night_black)
                        }

                        // Any segment starting with "http", which includes every "https" value, is
                        // treated as an image URL to load in place of the text badge.
                        segment.startsWith("http") || segment.startsWith("https") -> {
                            // INVISIBLE rather than GONE keeps the badge's space in the layout
                            // while the image loads.
                            binding.tvType.visibility = View.INVISIBLE

                            // Both the shimmer placeholder and the image view get the same 61 by
                            // 16 viewport-unit box, so the image replaces the shimmer without the
                            // layout shifting.
                            val imageHeight = mJavaUtils.getSizeByViewport(16, mContext)
                            val imageWidth = mJavaUtils.getSizeByViewport(61, mContext)

                            binding.sfPlatinumImg.apply {
                                layoutParams.height = imageHeight
                                layoutParams.width = imageWidth
                                startShimmer()
                            }
                            binding.tvTypeImage.layoutParams.apply {
                                height = imageHeight
                                width = imageWidth

                            }
                            AppImageUtils().loadImageResource(
                                mContext,
                                binding.tvTypeImage, segment,
                                object : RequestListener<Drawable> {
                                    // On failure the error is logged, the shimmer is removed and
                                    // the default postpaid label is shown. Returning false leaves
                                    // Glide to handle the failure itself.
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        e?.let { TraceUtils.logException(it) }
                                        binding.sfPlatinumImg.apply {
                                            visibility = View.GONE
                                            stopShimmer()
                                        }
                                        binding.tvType.visibility = View.VISIBLE
                                        binding.tvType.setText(R.string.postpaid)
                                        setPostpaidTextColors(R.color.yellow_FFD500, R.color.night_black)
                                        return false
                                    }

                                    // On success the image view is shown and the shimmer removed;
                                    // returning false lets Glide put the drawable into tvTypeImage
                                    // itself.
                                    override fun onResourceReady(
                                        resource: Drawable?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        binding.tvTypeImage.visibility = View.VISIBLE
                                        binding.sfPlatinumImg.apply {
                                            visibility = View.GONE
                                            stopShimmer()
                                        }
                                        return false
                                    }
                                })
                        }

                        else -> {
                            // Any other non-blank segment is shown verbatim as the badge text, in
                            // dark-background colours.
                            binding.tvType.text = segment
                            setPostpaidTextColors(R.color.black_3, R.color.color_a9afb2)
                        }
                    }

                    if (isSegmentEmpty) {
                        binding.tvType.setText(R.string.postpaid)
                        setPostpaidTextColors(R.color.yellow_FFD500, R.color.night_black)
                    }
                }
            }
        } else {
            // An empty type hides the badge entirely.
            binding.tvType.visibility = View.GONE
        }
    }

    /**
     * With a non-empty image URL, loads a circular avatar and falls back to initials text on
     * failure. With an empty URL, shows initials text over a grey round background. If no initials
     * can be built, it shows the phone icon for a newly entered number or the default profile
     * image.
     */
    fun setSelectedContactProfileImage(
        contactImage: String,
        contactName: String,
        isSelectedNewNumber: Boolean
    ) {
        if (contactImage.isNotEmpty()) {
            AppImageUtils().loadCircleImage(
                mContext,
                binding.ivProfilePic,
                contactImage, object : RequestListener<Bitmap> {
                    // On failure the avatar is hidden and initials built from contactName are
                    // shown in its place.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.sflIcon.stopShimmer()
                        binding.ivProfilePic.visibility = View.GONE
                        context?.let {
                            val tvNamePlaceHolder = binding.tvNamePlaceHolder
                            tvNamePlaceHolder.visibility = View.VISIBLE
                            tvNamePlaceHolder.text = AppUtils.getPlaceHolderName(
                                contactName,
                                "",
                                ""
                            )
                            val nameText = tvNamePlaceHolder.text

                            // When no initials can be built from the name, the avatar view is made
                            // visible again so the slot is not left blank.
                            if (nameText.isEmpty()) {
                                binding.ivProfilePic.visibility = View.VISIBLE
                            }
                        }
                        return false
                    }

                    // Stops and hides the shimmer, then wraps the bitmap in a circular
                    // RoundedBitmapDrawable and sets it directly on the avatar.
                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.sflIcon.apply {
                            stopShimmer()
                            visibility = View.GONE
                        }
                        val roundedActivatedDrawable: RoundedBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(context.resources, resource)
                        roundedActivatedDrawable.setCircular(true)
                        binding.apply {
                            ivProfilePic.setImageDrawable(roundedActivatedDrawable)
                        }
                        return false
                    }

                }, R.drawable.ic_dummy_profile_image
            )
        } else {
            // With no image URL, the shimmer is removed at once and the initials are built the
            // same way as on a load failure.
            binding.sflIcon.apply {
                stopShimmer()
                visibility = View.GONE
            }
            binding.ivProfilePic.visibility = View.VISIBLE
            val tvNamePlaceHolder = binding.tvNamePlaceHolder
            tvNamePlaceHolder.visibility = View.VISIBLE
            tvNamePlaceHolder.text = AppUtils.getPlaceHolderName(
                contactName,
                "",
                ""
            )

            val nameText = tvNamePlaceHolder.text

            // Initials exist: the avatar becomes a grey round background behind the text.
            if (nameText.isNotEmpty()) {
                mContext?.let {
                    binding.ivProfilePic.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            it,
                            R.color.black20
                        )
                    )
                    binding.ivProfilePic.setBackgroundResource(com.selvifen.uitemplates.R.drawable.bg_shimmer_placeholder_round)
                }
            } else {
                // No initials: a newly entered number gets the phone icon; otherwise the default
                // profile image is used.
                binding.ivProfilePic.setBackgroundResource(if (isSelectedNewNumber) R.drawable.ic_phone else R.drawable.ic_dummy_profile_image)
            }

        }
    }

    fun setNumberChangedListener(onNumberListener: OnChangeNumberListener) {
        this.onNumberListener = onNumberListener
    }

    /**
     * Returns true when the shown number differs from the "msisdn" value in AppPreference. Both
     * sides pass through removeZeroAnd62 and are compared ignoring case, so differences that
     * function strips away do not count. A missing stored value is compared as an empty string.
     */
    fun showMyNumber(): Boolean {
        val storedNumber = AppPreference.getInstance(context).getFromStore("msisdn")
        val myNumber = AppUtils.removeZeroAnd62(storedNumber ?: "")
        return myNumber.equals(
            AppUtils.removeZeroAnd62(binding.tvUserNumber.text.toString()),
            true
        ).not()
    }

    /**
     * Takes a View visibility constant, for example View.GONE to hide the change-number action.
     */
    fun hideShowChangeButton(visibility: Int) {
        binding.tvChangePhoneNumber.visibility = visibility
    }

    /**
     * Receives the change-number label text as it reads when the user taps it.
     */
    interface OnChangeNumberListener {
        fun onNumberChange(aLabel: String)
    }
}

/*
 * A compound LinearLayout that shows an account header: a name with a greeting by time of day, a
 * number, an account-type badge, a primary tag, and a switch button. init reads the XML
 * attributes, inflates the layout into this view and routes clicks to onClick. Callers then push a
 * ProfileData through refreshProfileBinding or showOnlyName, and these overwrite the text set from
 * XML. Clicks go to two optional callback interfaces that are set separately. For postpaid
 * accounts whose segment is a URL, a remote badge image is loaded behind a shimmer, and the plain
 * postpaid label is shown if loading fails.
 */
package com.selvifen.controls

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseActivity
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.profile.model.ProfileData
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.ixranix.bimatri.databinding.ControlAccountProfileBinding
import java.util.Calendar
import java.util.Locale

@StabilityInferred(parameters = 0)
class CustomAccountProfile : LinearLayout, View.OnClickListener {

    /**
     * When null, clicks on the profile image, the name and the menu do nothing.
     */
    public var mAccountProfileCallbacks: AccountProfileCallbacks? = null

    /**
     * When null, clicks on the switch button do nothing.
     */
    public var mSwitchProfileCallbacks: SwitchProfileCallbacks? = null

    private var mHideEdit = false
    private var mHideMenu = false
    /**
     * Assigned at the end of init, which every constructor calls, so it is set before any public
     * method can run.
     */
    private lateinit var binding: ControlAccountProfileBinding
    private var mContext: Context? = null
    private var profileName: String? = null
    private var secondText: String? = null
    private var typeText: String? = null
    /**
     * Holds -1 when the attribute is absent, but -1 is also opaque white, which is why init checks
     * hasValue instead of comparing against -1.
     */
    private var typeTextColor: Int = 0
    /**
     * -1 means no background was given, and init then keeps the layout's own background.
     */
    private var typeTextBackground: Int = 0
    private var primaryText: String? = null
    private var primaryVisible: Boolean = false
    private var imageVisible: Boolean = false
    private var mJavaUtils: JavaUtils = JavaUtils()
    /**
     * Stores the last data passed to refreshProfileBinding, including null.
     */
    private var mProfileData: ProfileData? = null

    public constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    /**
     * Used when the view is inflated from XML, so attrs carries the styled attributes that init
     * reads.
     */
    public constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

    /**
     * Like the other constructors, this one calls init, with no attribute set.
     */
    public constructor(ctx: Context, styleAttribute: Int) : super(ctx, null, styleAttribute) {
        init(ctx, null)
    }

    /**
     * Reads every styled attribute first and recycles the TypedArray. Only then does it inflate
     * the layout and apply the values, so the attribute values are in the fields before any child
     * view is touched.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        // With a null attribute set, every lookup below returns its default: null strings, false
        // booleans, and -1 for the colour and the resource id.
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomAccountProfile)
        profileName = array.getString(R.styleable.CustomAccountProfile_aProfileName)
        secondText = array.getString(R.styleable.CustomAccountProfile_aSecondText)
        typeText = array.getString(R.styleable.CustomAccountProfile_aTypeText)
        // hasValue tells whether the colour is set; when not set, the layout's colour is kept.
        typeTextColor = array.getColor(R.styleable.CustomAccountProfile_aTypeTextColor, -1)
        val hasTypeTextColor = array.hasValue(R.styleable.CustomAccountProfile_aTypeTextColor)
        typeTextBackground =
            array.getResourceId(R.styleable.CustomAccountProfile_aTypeTextBackground, -1)
        primaryText = array.getString(R.styleable.CustomAccountProfile_primaryText)
        primaryVisible = array.getBoolean(R.styleable.CustomAccountProfile_primaryVisible, false)
        imageVisible = array.getBoolean(R.styleable.CustomAccountProfile_imageVisible, false)
        mHideEdit = array.getBoolean(R.styleable.CustomAccountProfile_hideEdit, false)
        mHideMenu = array.getBoolean(R.styleable.CustomAccountProfile_hideMenu, false)
        // The reads above must come before recycle, because the TypedArray cannot be used after it
        // is recycled.
        array.recycle()
        // Passing true attaches the inflated children directly to this LinearLayout.
        val mBinding = ControlAccountProfileBinding.inflate(LayoutInflater.from(mContext), this, true)
        // All four views share this view as their listener, and onClick tells them apart by
        // identity.
        InstrumentationCallbacks.setOnClickListenerCalled(mBinding.rlProfile, this)
        InstrumentationCallbacks.setOnClickListenerCalled(mBinding.tvName, this)
        InstrumentationCallbacks.setOnClickListenerCalled(mBinding.ivMenu, this)
        InstrumentationCallbacks.setOnClickListenerCalled(mBinding.btnSwitch,this);
        mBinding.tvName.text = profileName
        // Keeps long names on one line instead of letting them wrap the header.
        mBinding.tvName.isSingleLine = true
        mBinding.tvMobile.text = secondText
        mBinding.tvType.apply {
            text = typeText
            if (hasTypeTextColor) {
                setTextColor(typeTextColor)
            }
            if (typeTextBackground != -1) {
                setBackgroundResource(typeTextBackground)
            }
        }
        // Whether the primary tag shows also decides the background of clType, and
        // refreshProfileBinding repeats this pairing based on manageNumber.
        if (!primaryVisible) {
            mBinding.tvPrimary.visibility = GONE
            // A resource id of 0 removes the background entirely.
            mBinding.clType.setBackgroundResource(0)
        } else {
            if (primaryVisible) {
                mBinding.tvPrimary.visibility = VISIBLE
                mBinding.tvPrimary.text = primaryText
                mBinding.clType.background =
                    mContext?.let {
                        ContextCompat.getDrawable(
                            it,
                            com.ixranix.bimatri.R.drawable.bg_blue_solid_halfcurve
                        )
                    }
            }

        }
        if (imageVisible) {
            mBinding.ivCamera.visibility = GONE
        }
        if (mHideEdit) {
            // Clears every compound drawable on the name, leaving only the text.
            mBinding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0, 0)

        }
        if (mHideMenu) {
            mBinding.ivMenu.visibility = GONE
        }
        binding = mBinding
    }

    public fun setAccountProfileCallbacks(aCallBack: AccountProfileCallbacks) {
        mAccountProfileCallbacks = aCallBack
    }

    public fun setSwitchProfileCallbacks(aCallBack: SwitchProfileCallbacks) {
        mSwitchProfileCallbacks = aCallBack
    }

    /**
     * Picks the name by priority: userName if it is non-empty, otherwise first and last names
     * joined through two_replacements, otherwise just the greeting. For example, a null userName
     * with firstName "Ana" and a null lastName gives the arguments "Ana" and "". A null
     * aProfileData leaves the name unchanged.
     */
    public fun showOnlyName(aProfileData: ProfileData?) {
        aProfileData?.apply {
            val firstName = firstName ?: ""
            val lastName = lastName ?: ""
            if (!userName.isNullOrEmpty())
                binding.tvName.text = userName
            else if (firstName.isNotEmpty() || lastName.isNotEmpty())
                binding.tvName.text = mContext?.getString(
                    com.ixranix.bimatri.R.string.two_replacements,
                    firstName,
                    lastName
                )
            else
                binding.tvName.text = setGreetingText()
        }
    }

    /**
     * Both arguments are colour resource ids resolved through ContextCompat. The tint is applied
     * to tvType's existing background drawable, so tvType must have a background.
     */
    private fun setPostpaidTextColors(bgColor: Int, textColor: Int) {
        with(binding.tvType) {
            background.setTint(ContextCompat.getColor(context, bgColor))
            setTextColor(ContextCompat.getColor(context, textColor))
        }
    }

    /**
     * Fills the whole header from aProfileData. It sets the name, the number and the primary tag,
     * then styles the type badge according to userType. A null aProfileData only clears
     * mProfileData and leaves the views as they were.
     */
    public fun refreshProfileBinding(aProfileData: ProfileData?) {
        mProfileData = aProfileData
        aProfileData?.apply {
            // Requires the view's context to be a BaseActivity, because the cast throws otherwise.
            // The image loading itself is left to that activity.
            mContext?.let {
                (it as BaseActivity).setUserProfileImage(binding, "Custom Account Profile")
            }
            val firstName = firstName ?: ""
            val lastName = lastName ?: ""
            // With a userName, the name reads as greeting plus userName; otherwise the
            // namewithgreeting format takes the greeting, first name and last name, with missing
            // names passed as "".
            if (!userName.isNullOrEmpty())
                binding.tvName.text =
                    mContext?.getString(com.ixranix.bimatri.R.string.two_replacements, setGreetingText(), userName)
            else binding.tvName.text = mContext?.getString(
                com.ixranix.bimatri.R.string.namewithgreeting,
                setGreetingText(),
                firstName,
                lastName
            )

            // The stored msisdn is shown after formatting through Utils.getMsisdnWithZeroPrefix.
            binding.tvMobile.text = Utils.getMsisdnWithZeroPrefix(msisdn)
            // manageNumber both shows the primary tag and gives clType its half-curve background;
            // when false, the background is removed.
            binding.tvPrimary.visibility = if (manageNumber) {
                binding.clType.background =
                    mContext?.let {
                        ContextCompat.getDrawable(
                            it,
                            com.ixranix.bimatri.R.drawable.bg_blue_solid_halfcurve
                        )
                    }
                VISIBLE
            } else {
                binding.clType.setBackgroundResource(0)
                GONE
            }
            // Matching ignores case because of uppercase(Locale.ROOT), so "postpaid" and
            // "PostPaid" both land in the first branch. Any other value, or a null userType,
            // leaves the type views as they were.
            userType?.let {
                when (it.uppercase(Locale.ROOT)) {
                    "POSTPAID" -> {
                        binding.tvType.visibility = VISIBLE
                        binding.tvTypeImage.visibility = GONE
                        val segment = segment
                        // Without a segment, the badge falls back to the postpaid label in yellow
                        // and black.
                        if (segment.isNullOrEmpty()) {
                            binding.tvType.setText(com.ixranix.bimatri.R.string.postpaid)
                            setPostpaidTextColors(
                                com.ixranix.bimatri.R.color.yellow_FFD500,
                                com.ixranix.bimatri.R.color.night_black
                            )
                        } else if(
                            segment.startsWith("http") || segment.startsWith("https")
                        ){
                            // A URL segment is shown as an image badge, with a shimmer until it loads
                            binding.tvType.visibility = INVISIBLE
                            // The shimmer placeholder and the image get identical dimensions, so
                            // swapping one for the other does not shift the layout.
                            val imgH = mJavaUtils.getSizeByViewport(16, mContext)
                            val imgConstW = mJavaUtils.getSizeByViewport(61, mContext)
                            binding.sfPlatinumImg.layoutParams.height = imgH;
                            binding.sfPlatinumImg.layoutParams.width = imgConstW;
                            binding.sfPlatinumImg.startShimmer();
                            binding.tvTypeImage.layoutParams.height = imgH;
                            binding.tvTypeImage.layoutParams.width = imgConstW;
                            AppImageUtils()
                                .loadImageResource(
                                    mContext,
                                    binding.tvTypeImage,
                                    segment,
                                    object : RequestListener<Drawable> {
                                        // Turns the image badge back into the text badge: the
                                        // shimmer is hidden and tvType shows the postpaid label
                                        // with the same colours as the empty-segment case.
                                        override fun onLoadFailed(
                                            e: GlideException?,
                                            model: Any?,
                                            target: Target<Drawable>?,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            e?.let { TraceUtils.logException(it) }
                                            binding.sfPlatinumImg.stopShimmer()
                                            binding.sfPlatinumImg.visibility = GONE
                                            binding.tvType.visibility = VISIBLE
                                            binding.tvType.setText(com.ixranix.bimatri.R.string.postpaid)
                                            setPostpaidTextColors(
                                                com.ixranix.bimatri.R.color.yellow_FFD500,
                                                com.ixranix.bimatri.R.color.night_black
                                            )
                                            // Returning false lets Glide handle the failure
                                            // itself. After a failure the shimmer is stopped and
                                            // the plain postpaid label is shown instead.
                                            return false
                                        }

                                        // Only swaps visibility here: the image becomes visible
                                        // and the shimmer is stopped and hidden. Returning false
                                        // leaves Glide to put the drawable into tvTypeImage.
                                        override fun onResourceReady(
                                            resource: Drawable?,
                                            model: Any?,
                                            target: Target<Drawable>?,
                                            dataSource: DataSource?,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            binding.tvTypeImage.visibility = VISIBLE
                                            binding.sfPlatinumImg.visibility = GONE
                                            binding.sfPlatinumImg.stopShimmer()
                                            return false
                                        }
                                    })
                        }else{
                            // A non-URL segment is shown as the badge text itself, in the darker
                            // colour pair.
                            binding.tvType.setText(segment)
                            setPostpaidTextColors(
                                com.ixranix.bimatri.R.color.black_3,
                                com.ixranix.bimatri.R.color.color_a9afb2
                            )

                        }
                    }

                    "PREPAID" -> {
                        // Unlike postpaid, only the background tint changes here, so the text
                        // colour stays as it was before.
                        binding.tvType.visibility = VISIBLE
                        binding.tvTypeImage.visibility = GONE
                        binding.tvType.setText(com.ixranix.bimatri.R.string.prepaid)
                        with(binding.tvType) {
                            background.setTint(
                                ContextCompat.getColor(
                                    context,
                                    R.color.pigment_red
                                )
                            )
                        }
                    }

                    "TELCOAGNOSTIC" -> {
                        // For this type, the email replaces the number, and both the primary tag
                        // and the type badge are hidden.
                        binding.tvMobile.text = email
                        binding.tvPrimary.visibility = GONE
                        binding.tvType.visibility = GONE
                    }
                }
            }
        }
    }

    /**
     * The two callback objects are checked independently, so a view that matches neither set of
     * branches triggers nothing.
     */
    override fun onClick(view: View) {
        mAccountProfileCallbacks?.let {
            when (view) {
                binding.rlProfile -> {
                    it.onProfileImageClick()
                }
                binding.tvName -> {
                    it.onEditClick()
                }
                binding.ivMenu -> {
                    it.onProfileMenuClick()
                }
            }
        }
        // btnSwitch is handled only here, so it works even when mAccountProfileCallbacks is null.
        mSwitchProfileCallbacks?.let {
            if (view == binding.btnSwitch) it.onSwitchProfileClick()
        }
    }

    /**
     * Picks a greeting string from the current hour of the device clock: 0 to 11 is morning, 12 to
     * 16 is afternoon, 17 to 19 is evening, and 20 to 23 is night. For example, 14 gives good
     * afternoon and 20 gives good night. With a null context, the result is an empty string.
     */
    private fun setGreetingText(): String {
        val calendar: Calendar = Calendar.getInstance()
        return mContext?.run {
            when (calendar[Calendar.HOUR_OF_DAY]) {
                in 0..11 -> {
                    this.getString(com.ixranix.bimatri.R.string.goodmorning)
                }
                in 12..16 -> {
                    this.getString(com.ixranix.bimatri.R.string.goodafternoon)
                }
                in 17..19 -> {
                    this.getString(com.ixranix.bimatri.R.string.goodevening)
                }
                else -> {
                    this.getString(com.ixranix.bimatri.R.string.goodnight)
                }
            }
        } ?: ""
    }

    /**
     * Implemented by the host to react to taps on the profile image, the name and the menu icon.
     */
    public interface AccountProfileCallbacks {
        fun onProfileImageClick()
        fun onEditClick()
        fun onProfileMenuClick()
    }

    public interface SwitchProfileCallbacks {
        fun onSwitchProfileClick()
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and applies it directly to the
     * switch button.
     */
    public fun showSwitchNumber(visibility : Int){
        binding.btnSwitch.visibility = visibility
    }
}

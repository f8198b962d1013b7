/*
 * Shows a profile header that is set up once from XML attributes, then driven by the host into one
 * of three states. showProfileLoginUI shows a greeting with a login prompt. refreshProfileBinding
 * fills in the greeting, number and a user-type badge from ProfileData. profileBgEnableType adds
 * an action icon whose tag picks the callback. Every click goes through onClick to the registered
 * CustomProfileCallbacks. The isHomePage flag is written by profileBgEnableType and read by
 * setTintForPostpaid, so the home-page tint depends on the page name passed in the same call.
 */
package com.selvifen.controls

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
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
import com.ixranix.bimatri.databinding.ControlProfileBinding
import java.util.Calendar

/**
 * The view implements View.OnClickListener itself, so it can register as the listener on its own
 * child views and route their clicks in one place.
 */
class CustomProfile : LinearLayout, View.OnClickListener {
    /**
     * Set by init, which every constructor calls. Methods still wrap their work in let and skip it
     * while this is null.
     */
    private var mContext: Context? = null
    var mJavaUtils: JavaUtils = JavaUtils()
    /**
     * Reset to false on every profileBgEnableType call and set to true only for the home page
     * name, so it always reflects the most recent call.
     */
    private var isHomePage: Boolean = false
    /**
     * Assigned in init before any other method can run; every public method reads it.
     */
    private lateinit var binding: ControlProfileBinding
    var profileName: String? = null
    var secondText: String? = null
    var typeText: String? = null
    /**
     * Holds -1 when the XML attribute is absent, which is also opaque white, so init checks
     * hasValue instead of this value.
     */
    var typeTextColor: Int = 0
    var typeTextBackground: Int = 0
    /**
     * Defaults to ic_plus and false respectively when the XML omits the attributes.
     */
    var profileBgIcon: Int? = null
    var profilebg: Boolean? = null
    var mProfileData: ProfileData? = null
    /**
     * Stays null until setAccountProfileCallbacks runs; every dispatch uses a safe call, so clicks
     * before registration do nothing.
     */
    var mAccountProfileCallbacks: CustomProfileCallbacks? = null

    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

    /**
     * The style attribute goes only to the superclass; init gets null attributes, so every
     * XML-driven field takes its default.
     */
    constructor(ctx: Context, styleAttribute: Int) : super(ctx, null, styleAttribute) {
        init(ctx, null)
    }

    /**
     * onChangeTextColor and onChangeIcon have empty default bodies, so an implementer needs to
     * override only the five click handlers.
     */
    interface CustomProfileCallbacks {
        fun onChangeTextColor(textColor: Int) {}
        fun onChangeIcon(iconDrawableResId: Int) {}
        fun onProfileClick()
        fun onProfileAddNumberClick()
        fun onProfileManageNumberClick()
        fun onProfileLinkNumberClick()
        fun onProfileLoginClick()
    }

    /**
     * Returns the resolved value's data field, which for a colour attribute is the packed ARGB
     * int; an unresolved attribute leaves it at 0.
     */
    private fun getColorFromAttr(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.data
    }

    /**
     * Returns the resource id behind a theme attribute, or 0 when there is none, which
     * setBackgroundResource treats as removing the background.
     */
    private fun getDrawableFromAttr(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId
    }

    /**
     * The theme's selected-tab text colour is pushed to the new callback at once, so the host can
     * match its colours at registration time.
     */
    fun setAccountProfileCallbacks(aCallBack: CustomProfileCallbacks) {
        mAccountProfileCallbacks = aCallBack
        val textColor = getColorFromAttr(
            context, R.attr.rewardsTabSelectedTextColor
        )
        mAccountProfileCallbacks?.onChangeTextColor(textColor)
    }

    fun setProfileTextColors(textColor: Int) {
        binding.tvMobile.setTextColor(textColor)
        binding.tvName.setTextColor(textColor)
        // Posting delays the background change to a later main-loop pass, so it replaces any
        // background set synchronously in the same sequence, such as the white one from
        // profileBgEnableType.
        binding.clProfile.post {
            binding.clProfile.setBackgroundResource(
                getDrawableFromAttr(
                    context, com.ixranix.bimatri.R.attr.profileBg
                )
            )
        }
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        // With null attrs this returns only defaults; the array is recycled before inflation, so
        // every attribute must be read above the recycle call.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CustomProfile)
        val profileImage = ta.getResourceId(
            R.styleable.CustomProfile_profileImage, com.ixranix.bimatri.R.drawable.ic_profile_default
        )
        profileName = ta.getString(R.styleable.CustomProfile_profileName)
        secondText = ta.getString(R.styleable.CustomProfile_sencondText)
        typeText = ta.getString(R.styleable.CustomProfile_typeText)
        // The text colour is applied only when the attribute is present. For the background, -1
        // marks the attribute as not set, and the matching check below skips applying it.
        typeTextColor = ta.getColor(
            R.styleable.CustomProfile_typeTextColor, -1
        )
        // The -1 default equals 0xFFFFFFFF, opaque white, so the colour value alone cannot show
        // whether the attribute was set.
        val hasTypeTextColor = ta.hasValue(R.styleable.CustomProfile_typeTextColor)
        typeTextBackground = ta.getResourceId(
            R.styleable.CustomProfile_typeTextBackground, -1
        )
        profilebg = ta.getBoolean(R.styleable.CustomProfile_profilebg, false)
        profileBgIcon = ta.getResourceId(
            R.styleable.CustomProfile_profilebgIcon, R.drawable.ic_plus
        )
        ta.recycle()

        // Attaching to this LinearLayout makes the inflated layout its child, so the binding's
        // views live inside this control.
        binding = ControlProfileBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvName.isSingleLine = true
        binding.apply {
            ivProfilePic.setImageResource(profileImage)
            // A tag of -1 means no icon action; onClick reacts only to tags 1, 2 and 3.
            ivIcon.tag = -1
            tvName.text = profileName
            tvMobile.text = secondText
            tvType.text = typeText
            if (hasTypeTextColor) {
                tvType.setTextColor(typeTextColor)
            }
            if (typeTextBackground != -1) {
                tvType.setBackgroundResource(typeTextBackground)
            }
        }
    }

    /**
     * Replaces the layoutProfile listener with a login callback. refreshProfileBinding later sets
     * it back to this view's onClick.
     */
    fun showProfileLoginUI() {
        mContext?.let { ctx ->
            binding.layoutProfile.setOnClickListener {
                mAccountProfileCallbacks?.onProfileLoginClick()
            }
            // Commas are stripped from the greeting, and both name slots get empty strings because
            // no user is known here.
            binding.tvName.text = ctx.getString(
                com.ixranix.bimatri.R.string.namewithgreeting, getGreetingText().replace(",", ""), "", ""
            )
            binding.tvMobile.apply {
                setText(com.ixranix.bimatri.R.string.loginregister)
                setCustomTypeFace(ctx.resources.getInteger(com.selvifen.common.R.integer.ooredoo_heavy))
                setTextColor(ContextCompat.getColor(ctx, R.color.pigment_red))
            }
        }
    }

    /**
     * Example: profileBg true, type 2, page "home" sets isHomePage, shows the down arrow with tag
     * 2 and applies the home tint and background.
     */
    fun profileBgEnableType(profileBg: Boolean, type: Int, mPageName: String = "") {
        isHomePage = false
        TraceUtils.logE(
            "CURRENT_PAGE", "===PAGE===" + mPageName + "---profileBg---" + profileBg + " ---type------" + type
        )
        // The match trims the name and ignores case, so " Home " also counts as the home page.
        if (mPageName.trim().equals("home", true)) {
            isHomePage = true
        }
        if (profileBg) {
            binding.ivIcon.visibility = View.VISIBLE
            binding.ivIcon.setOnClickListener(this)
            // This white background is the default; for types 1 and 2 on the home page,
            // setTintForPostpaid replaces it right away.
            binding.clProfile.background = mContext?.let {
                ContextCompat.getDrawable(
                    it, R.drawable.bg_white_top_bottom_radius
                )
            }
            // The icon tag tells onClick which callback to fire
            when (type) {
                // For a type other than 1 to 3, the icon is shown, but its image, tag and the
                // container listener keep their earlier values.
                1 -> {
                    binding.ivIcon.setImageResource(R.drawable.ic_plus)
                    binding.ivIcon.tag = 1
                    binding.clProfile.setOnClickListener(this@CustomProfile)
                    setTintForPostpaid()
                }

                2 -> {
                    binding.ivIcon.setImageResource(R.drawable.ic_down_arrow)
                    binding.ivIcon.tag = 2
                    binding.clProfile.setOnClickListener(this@CustomProfile)
                    setTintForPostpaid()
                }

                // Type 3 gets no home tint, so the white background and the untinted SIM icon
                // stay.
                3 -> {
                    binding.ivIcon.setImageResource(R.drawable.ico_sim_card)
                    binding.ivIcon.tag = 3
                    binding.clProfile.setOnClickListener(this)
                }
            }
        } else {
            // Clearing the listener and resetting the tag to -1 leaves no icon action reachable
            // while the icon is hidden.
            binding.clProfile.setOnClickListener(null)
            binding.ivIcon.visibility = View.GONE
            binding.ivIcon.tag = -1
            binding.clProfile.setBackgroundResource(0)
        }
    }

    /**
     * This reads isHomePage, so it gives the right result only after profileBgEnableType has set
     * that flag in the same call.
     */
    private fun setTintForPostpaid() {
        if (isHomePage) {
            binding.ivIcon.setColorFilter(
                ContextCompat.getColor(context, com.ixranix.bimatri.R.color.white_f0f6ff), PorterDuff.Mode.SRC_IN
            )
            binding.clProfile.setBackgroundResource(
                getDrawableFromAttr(
                    context, com.ixranix.bimatri.R.attr.profileBg
                )
            )
        }
    }

    /**
     * Example: a tap on clProfile calls ivIcon.performClick, which runs onClick again with ivIcon;
     * a tag of 1 then fires onProfileAddNumberClick.
     */
    override fun onClick(view: View) {
        if (view == binding.clProfile) {
            binding.ivIcon.performClick()
        } else if (view == binding.layoutProfile) {
            mAccountProfileCallbacks?.onProfileClick()
        } else if (view == binding.ivIcon) {
            // Tags of -1, or any value other than 1 to 3, fall through without a callback.
            when (view.tag) {
                1 -> {
                    mAccountProfileCallbacks?.onProfileAddNumberClick()
                }

                2 -> {
                    mAccountProfileCallbacks?.onProfileManageNumberClick()
                }

                3 -> {
                    mAccountProfileCallbacks?.onProfileLinkNumberClick()
                }
            }
        }
    }

    /**
     * Hour ranges from the device calendar: 0–11 morning, 12–16 afternoon, 17–19 evening, 20–23
     * night. For example, 16:59 gives afternoon and 17:00 gives evening. The result is an empty
     * string while mContext is null.
     */
    private fun getGreetingText(): String {
        val c = Calendar.getInstance()
        var greetings = ""
        mContext?.let {
            val timeOfDay = c[Calendar.HOUR_OF_DAY]
            greetings = if (timeOfDay in 0..11) {
                it.getString(com.ixranix.bimatri.R.string.goodmorning)
            } else if (timeOfDay in 12..16) {
                it.getString(com.ixranix.bimatri.R.string.goodafternoon)
            } else if (timeOfDay in 17..19) {
                it.getString(com.ixranix.bimatri.R.string.goodevening)
            } else {
                it.getString(com.ixranix.bimatri.R.string.goodnight)
            }
        }
        return greetings
    }

    /**
     * Takes colour resource ids, not colour ints. tvType must already have a background drawable,
     * because it is tinted in place.
     */
    private fun setPostpaidTextColors(bgColor: Int, textColor: Int) {
        binding.tvType.apply {
            background.setTint(ContextCompat.getColor(context, bgColor))
            setTextColor(ContextCompat.getColor(context, textColor))
        }
    }

    fun refreshProfileBinding(aProfileData: ProfileData?) {
        // Restores routing through onClick after showProfileLoginUI may have swapped in the login
        // listener.
        binding.layoutProfile.setOnClickListener(this)
        mProfileData = aProfileData
        aProfileData?.let {
            mContext?.let { ctx ->
                (getActivity(ctx) as BaseActivity).setUserProfileImage(binding, "Custom Profile")
            }
            val firstName = it.firstName ?: ""
            val lastName = it.lastName ?: ""
            // A non-empty userName takes priority; otherwise first and last names are used, with
            // null parts becoming empty strings.
            if (it.userName.isNullOrEmpty()) {
                binding.tvName.text = mContext?.getString(
                    com.ixranix.bimatri.R.string.namewithgreeting, getGreetingText(), firstName, lastName
                )
            } else {
                binding.tvName.text = mContext?.getString(
                    com.ixranix.bimatri.R.string.two_replacements, getGreetingText(), it.userName
                )
            }
            // A number string longer than 14 characters is cut to 14 with "..." appended.
            binding.tvMobile.text = addEllipsizeEnd(Utils.getMsisdnWithZeroPrefix(it.msisdn), 14)
            // Resetting both badge views on each refresh clears any image badge left from an
            // earlier postpaid profile.
            binding.tvType.visibility = View.VISIBLE
            binding.tvTypeImage.visibility = View.GONE
            it.userType?.let { userType ->
                binding.tvType.backgroundTintList
                // Upper-casing makes the match case-insensitive. An unrecognised type leaves
                // tvType visible with whatever text it already had.
                when (userType.uppercase()) {
                    "PREPAID" -> {
                        binding.tvType.setText(com.ixranix.bimatri.R.string.prepaid)
                        binding.tvType.apply {
                            background.setTint(
                                ContextCompat.getColor(
                                    context, R.color.pigment_red
                                )
                            )
                            setTextColor(ContextCompat.getColor(context, R.color.white1))
                        }
                    }

                    "POSTPAID" -> {
                        // A non-empty segment starting with "http" is loaded as an image badge;
                        // any other non-empty segment is shown as text.
                        it.segment?.takeIf { segment -> segment.isNotEmpty() }?.let {
                            if (it.startsWith("http") || it.startsWith("https")) {
                                // INVISIBLE rather than GONE keeps the badge's space in the layout
                                // while the image loads.
                                binding.tvType.visibility = View.INVISIBLE // Hide text view
                                val dp16 = mJavaUtils.getSizeByViewport(
                                    16, mContext
                                )
                                val dp61 = mJavaUtils.getSizeByViewport(
                                    61, mContext
                                )
                                // Both image views get the same size, so the shimmer placeholder
                                // fills exactly the slot the loaded image will take.
                                binding.sfPlatinumImg.apply {
                                    layoutParams.height = dp16
                                    layoutParams.width = dp61
                                    startShimmer()
                                }
                                binding.tvTypeImage.apply {
                                    layoutParams.height = dp16
                                    layoutParams.width = dp61
                                }
                                AppImageUtils().loadImageResource(
                                    mContext, binding.tvTypeImage, it, aListener =
                                    object : RequestListener<Drawable> {
                                        // Failures are only logged; the shimmer keeps running and
                                        // the image stays hidden.
                                        override fun onLoadFailed(
                                            e: GlideException?,
                                            model: Any?,
                                            target: Target<Drawable>?,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            e?.let { it1 -> TraceUtils.logException(it1) }
                                            return false
                                        }

                                        override fun onResourceReady(
                                            resource: Drawable?,
                                            model: Any?,
                                            target: Target<Drawable>?,
                                            dataSource: DataSource?,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            // Returning false lets Glide place the drawable into
                                            // the target itself; this callback only swaps the
                                            // shimmer for the image.
                                            binding.tvTypeImage.visibility =
                                                View.VISIBLE // Show image
                                            binding.sfPlatinumImg.apply {
                                                visibility = View.GONE
                                                stopShimmer()
                                            }
                                            return false
                                        }

                                    })
                            } else {
                                binding.tvType.text = it
                                setPostpaidTextColors(
                                    com.ixranix.bimatri.R.color.black_3, com.ixranix.bimatri.R.color.color_a9afb2
                                )
                            }
                        } ?: kotlin.run {
                            // Reached when the takeIf chain gives null, as for a null or empty
                            // segment: the default postpaid label with yellow styling.
                            binding.tvType.setText(com.ixranix.bimatri.R.string.postpaid)
                            setPostpaidTextColors(
                                com.ixranix.bimatri.R.color.yellow_FFD500, com.ixranix.bimatri.R.color.night_black
                            )
                        }
                    }

                    "TELCOAGNOSTIC" -> {
                        // This type always shows the first and last name greeting, even when
                        // userName is set, and shows the email instead of the number.
                        binding.tvName.text = mContext?.getString(
                            com.ixranix.bimatri.R.string.namewithgreeting, getGreetingText(), firstName, lastName
                        )
                        binding.tvMobile.text = it.email ?: ""
                        binding.tvType.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Example: a 17-character input with a maxLength of 14 returns its first 14 characters plus
     * "...". A 14-character input comes back unchanged.
     */
    private fun addEllipsizeEnd(userNameEmail: String, maxLength: Int): String {
        return if (userNameEmail.length > maxLength) {
            "${userNameEmail.substring(0, maxLength)}..."
        } else {
            userNameEmail
        }
    }

    /**
     * Follows baseContext through nested ContextWrappers until it reaches an Activity. It returns
     * null for a null context or one that is not a wrapper.
     */
    fun getActivity(context: Context?): Activity? {
        if (context == null) {
            return null
        } else if (context is ContextWrapper) {
            return if (context is Activity) {
                context
            } else {
                getActivity(context.baseContext)
            }
        }
        return null
    }
}

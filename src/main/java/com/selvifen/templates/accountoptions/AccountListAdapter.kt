/*
 * Fills each row of an account options list, choosing what the row shows from its Item's url:
 * status text, a switch, a join checkbox, an unread dot or an arrow. The setters store a language,
 * a theme flag and a tokenization flag that bind reads, so they affect only rows bound after they
 * are set. bind first resets every view it may change, then picks one branch by url, with data
 * taken from the SharedViewModel: dashboard packs, profile, channel detail and the kios object.
 * Rows whose url contains kios_account are kept in a set and filled in later, either from cached
 * data or by requests plus a one-second re-check on a main-thread handler. Switch changes go to
 * mItemClickListener, and row taps go to mClickListener.
 */
package com.selvifen.templates.accountoptions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.selvifen.common.R as SharedR
import com.selvifen.controls.R as ControlsR
import com.selvifen.dataclass.Item
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.PackData
import com.selvifen.datamodels.PackagesList
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.profile.model.ProfileData
import com.selvifen.modules.profile.model.SocialData
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowSimOptionsBinding
import com.ixranix.dynamicstrings.AppStrings
import java.util.Locale

/**
 * The context supplies resources, strings and preferences, and it is passed to the view model's
 * fetch calls.
 */
class AccountListAdapter(aContext: Context, aSharedViewModel: SharedViewModel) : BaseAdapter<Item>() {

    private var mContext: Context = aContext
    private var mSharedViewModel: SharedViewModel = aSharedViewModel
    private var mLanguage: String = ""
    /**
     * Bound to the main looper, so the delayed kios re-check runs on the UI thread, where it
     * updates views.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the bindings that currently show a kios row. bind removes a holder before rebinding it
     * and adds it back only in the kios branch, so a pending re-check for a holder that was
     * recycled into another row finds it missing and does nothing.
     */
    private val mKiosBindings = HashSet<RowSimOptionsBinding>()
    var mItemClickListener: OnItemClickListener? = null
    /**
     * Read at bind time as the changetheme switch's checked state. Changing it does not rebind any
     * rows.
     */
    private var isThemeActive = false
    /**
     * When true, every row gets up to two status lines and an arrow, and [CHANNEL] in the title
     * and short description is filled from the channel detail.
     */
    private var isTokenization = false

    fun setLanguage(aLang: String) {
        this.mLanguage = aLang
    }

    fun setThemeActive(aThemeActive: Boolean) {
        this.isThemeActive = aThemeActive
    }

    fun setTokenization(aTokenization: Boolean) {
        this.isTokenization = aTokenization
    }

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener?) {
        this.mItemClickListener = aItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowSimOptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Passes the item at this position plus a copy of the whole list. getItems() is copied into a
     * new list twice on every bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(getItems().toMutableList()[position], position, getItems().toMutableList())
    }

    private fun getSocialDetails(aSocialData: SocialData): String {
        return aSocialData.title + " - " + aSocialData.email
    }

    /**
     * On API 25 and above, reads the user-set device name from Settings.Global. On older versions,
     * or if the read throws, it falls back to manufacturer and model.
     */
    private fun getDeviceName(aContext: Context): String {
        var deviceName: String
        try {
            deviceName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) Settings.Global.getString(
                aContext.contentResolver, Settings.Global.DEVICE_NAME
            ) else getManufactureModel()
        } catch (e: Exception) {
            TraceUtils.logException(e)
            deviceName = getManufactureModel()
        }
        return deviceName
    }

    /**
     * Joins Build.MANUFACTURER and Build.MODEL with a space. If that throws, it returns the
     * initial empty value.
     */
    private fun getManufactureModel(): String {
        var deviceName = ""

        try {
            deviceName = "" + Build.MANUFACTURER + " " + Build.MODEL
        } catch (ignore: Exception) {
        }

        return deviceName
    }

    inner class ViewHolder(val mBinding: RowSimOptionsBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        /**
         * The title paddings are captured once, when the holder is created and before any bind
         * adds the no-icon indent, so every bind can restore them.
         */
        private val mTitlePaddingLeft = mBinding.tvTitle.paddingLeft
        private val mTitlePaddingTop = mBinding.tvTitle.paddingTop
        private val mTitlePaddingRight = mBinding.tvTitle.paddingRight
        private val mTitlePaddingBottom = mBinding.tvTitle.paddingBottom
        fun bind(
            aItem: Item,
            aPosition: Int,
            mItems: List<Item>
        ) {

            val lSize = getItems()
            // Hides the divider only under the last row. For example, with 5 items, position 4 has
            // no line.
            if (aPosition == lSize.size - 1) {
                mBinding.vLine.visibility = View.GONE
            } else {
                mBinding.vLine.visibility = View.VISIBLE
            }

            // Every row tap goes to mClickListener, whatever the url branch, with the tapped view
            // as the only argument.
            mBinding.root.setOnClickListener {
                mClickListener?.onClick(it)
            }
            // Holders are recycled, so status, checkbox, switch, unread dot, icon, title padding,
            // arrow and status styling are reset before each url branch sets only what it needs.
            mKiosBindings.remove(mBinding)
            mBinding.cbJoin.visibility = View.GONE
            // The old listener is cleared before isChecked is set below. Otherwise a recycled
            // holder's previous listener would fire with a stale item and position.
            mBinding.switchButtonChangeTheme.setOnCheckedChangeListener(null)
            mBinding.switchButtonChangeTheme.visibility = View.GONE
            mBinding.ivUnread.visibility = View.GONE
            mBinding.ivIcon.visibility = View.VISIBLE
            mBinding.tvTitle.setPadding(mTitlePaddingLeft, mTitlePaddingTop, mTitlePaddingRight, mTitlePaddingBottom)
            mBinding.tvStatus.visibility = View.GONE
            mBinding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            // The status typeface and grey colour are restored here because the pack and kios
            // branches switch them to a heavy face and black1.
            mBinding.tvStatus.setCustomTypeFace(mContext.resources.getInteger(SharedR.integer.noto_san_regular))
            mBinding.tvStatus.setTextColor(ContextCompat.getColor(mContext, ControlsR.color.thick_grey_nt))
            mBinding.ivArrow.visibility = View.GONE
            // Tokenization styling is applied before the url branch, so a branch such as
            // default_channel can still hide the arrow afterwards.
            if (isTokenization) {
                mBinding.tvStatus.maxLines = 2
                mBinding.ivArrow.visibility = View.VISIBLE
                val lChannelName = mSharedViewModel.mChannelDetailObject?.channelName.orEmpty()

                // The placeholder is replaced inside the Item itself, so a later bind finds no
                // "[CHANNEL]" left and keeps the first channel name. With no channel name yet, the
                // placeholder is left for a later bind.
                if (lChannelName.isNotEmpty()) {
                    aItem.title = aItem.title?.replace("[CHANNEL]", lChannelName)
                    aItem.shortDescription = aItem.shortDescription?.replace("[CHANNEL]", lChannelName)
                }

            }
            mBinding.tvTitle.text = aItem.title
            // The url is compared ignoring case here and in the branches below.
            if (aItem.url.equals("USERACTIVEPACKS", true)) {
                val mDashData: DashboardData? = mSharedViewModel.getDashBoardData()
                if (mDashData != null) {
                    val mPacksListObject: PackData? = mDashData.packData
                    if (mPacksListObject != null) {
                        val packagesList: List<PackagesList>? =
                            mPacksListObject.packagesList
                        if (packagesList != null) {
                            if (packagesList.isNotEmpty()) {
                                // With one pack, the status is its serviceDescription. With 3
                                // packs, R.string.andmore is formatted with the first description
                                // and "2". If the list is empty or any level is null, the status
                                // stays hidden.
                                var txt = packagesList[0].serviceDescription ?: ""
                                if (packagesList.size > 1) {
                                    txt = mContext.getString(
                                        R.string.andmore, txt, (packagesList.size - 1).toString()
                                    )
                                }
                                mBinding.tvStatus.text = txt
                                mBinding.tvStatus.setCustomTypeFace(mContext.resources.getInteger(SharedR.integer.ooredoo_heavy))
                                mBinding.tvStatus.setTextColor(
                                    ContextCompat.getColor(
                                        mContext, R.color.black1
                                    )
                                )
                                mBinding.tvStatus.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            } else if (!(aItem.url?.lowercase(Locale.ROOT)?.contains("kios_account") == true)) {

                if (aItem.url.equals("changelanguage", true)) {
                    // Only the exact value "id" selects the bahasa_indonesia text and flag. Any
                    // other language, including empty, shows English.
                    if (mLanguage == "id") {
                        mBinding.tvStatus.text = mContext.getString(R.string.bahasa_indonesia)
                        mBinding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_language_id, 0, 0, 0
                        )
                    } else {
                        mBinding.tvStatus.text = mContext.getString(R.string.english)
                        mBinding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_language, 0, 0, 0
                        )
                    }
                    mBinding.tvStatus.visibility = View.VISIBLE
                } else if (aItem.url.equals("changetheme", true)) {
                    // The switch is shown whether the flag is true or false, so the block below
                    // only repeats that.
                    mBinding.switchButtonChangeTheme.isChecked = isThemeActive
                    if (isThemeActive) {
                        mBinding.switchButtonChangeTheme.isChecked = true
                        mBinding.switchButtonChangeTheme.visibility = View.VISIBLE
                    }

                    mBinding.switchButtonChangeTheme.visibility = View.VISIBLE
                    // Reports 1 when the switch is turned off and 0 when it is turned on. There is
                    // no isPressed check, so any later programmatic change fires it too.
                    mBinding.switchButtonChangeTheme.setOnCheckedChangeListener { compoundButton, status ->
                        mItemClickListener?.onItemClick(
                            mBinding.switchButtonChangeTheme,
                            aPosition,
                            aItem,
                            if (!status) 1 else 0
                        )
                    }
                } else if (aItem.url.equals("devicemanagement", true)) {
                    // Shows the localized "current" label, a space and the device name from
                    // getDeviceName.
                    mBinding.tvStatus.text = AppStrings.getInstance().getString(
                        mContext, "current", R.string.current
                    ) + " " + getDeviceName(
                        mContext
                    )
                    mBinding.tvStatus.visibility = View.VISIBLE
                } else if (aItem.url.equals("connectedapps", true)) {
                } else if (aItem.url.equals("accountbinding", true)) {
                    val mProfileData: ProfileData? = mSharedViewModel.getProfileData()
                    if (mProfileData != null) {
                        val social = mProfileData.social
                        if (social != null) {
                            // Each linked account with a non-empty id raises count and overwrites
                            // str. With one link, the status reads "title - email" for that
                            // account; the last link found wins, but with several links str is
                            // replaced below.
                            var str = ""
                            var count = 0
                            val facebook = social.facebook
                            if (facebook != null) {
                                if (!facebook.id.isNullOrEmpty()) {
                                    count++
                                    str = getSocialDetails(facebook)
                                }
                            }
                            val google = social.google
                            if (google != null) {
                                if (!google.id.isNullOrEmpty()) {
                                    count++
                                    str = getSocialDetails(google)
                                }
                            }
                            val twitter = social.twitter
                            if (twitter != null) {
                                if (!twitter.id.isNullOrEmpty()) {
                                    count++
                                    str = getSocialDetails(twitter)
                                }
                            }
                            val emailId = social.emailId
                            if (emailId != null) {
                                if (!emailId.id.isNullOrEmpty()) {
                                    count++
                                    str = getSocialDetails(emailId)
                                }
                            }

                            if (count > 0) {
                                // For example, google and twitter both linked gives count 2, so
                                // the status becomes "2 " plus the appsconnected string. With no
                                // links, the status stays hidden.
                                if (count > 1) {
                                    str =
                                        "" + count + " " + AppStrings.getInstance()
                                            .getString(
                                                mContext,
                                                "appsconnected",
                                                R.string.appsconnected
                                            )
                                }
                                mBinding.tvStatus.text = str
                                mBinding.tvStatus.visibility = View.VISIBLE
                            }
                        }
                    }
                } else if (aItem.url.equals("legal_policies", true)) {
                    val mPrefs: AppPreference = AppPreference.getInstance(mContext)
                    // The unread dot appears only when the stored flag is false or absent and the
                    // item's id matches. The description is shown in every case.
                    if (!mPrefs.getBooleanFromStore("userLegalPoliciesDot", false)) {
                        if (aItem.itemId?.toInt() == 5371) {
                            mBinding.ivUnread.visibility = View.VISIBLE
                        }
                    }
                    mBinding.tvStatus.text = aItem.shortDescription
                    mBinding.tvStatus.visibility = View.VISIBLE
                } else if (aItem.url.equals("default_channel", true)) {

                    // The description appears only when it is not blank. The channel detail below
                    // only sets the switch state.
                    if (!aItem.shortDescription.isNullOrBlank()) {
                        mBinding.tvStatus.text = aItem.shortDescription
                        mBinding.tvStatus.visibility = View.VISIBLE
                    }
                    val mChannelDetailObject = mSharedViewModel.mChannelDetailObject
                    mChannelDetailObject?.run {
                        // isChecked is set before the listener below is attached, and that
                        // listener also ignores changes that are not presses, so binding never
                        // reports a toggle.
                        mBinding.switchButtonChangeTheme.isChecked = isDefault
                        if (this.isDefault) {
                            // The track is tinted green only for a default channel. Otherwise it
                            // is left as it is.
                            mBinding.switchButtonChangeTheme.trackTintList =
                                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.green))
                        }
                    }

                    mBinding.switchButtonChangeTheme.setOnCheckedChangeListener { compoundButton, status ->
                        if (!compoundButton.isPressed) return@setOnCheckedChangeListener
                        mItemClickListener?.onItemClick(
                            mBinding.switchButtonChangeTheme,
                            aPosition,
                            aItem,
                            if (!status) 1 else 0
                        )
                        // Green when turned on and black5 when turned off, matching the tint set
                        // at bind.
                        if (status) {
                            mBinding.switchButtonChangeTheme.trackTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        mContext, R.color.green
                                    )
                                )
                        } else {
                            mBinding.switchButtonChangeTheme.trackTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        mContext, R.color.black5
                                    )
                                )
                        }
                    }
                    // Shows the switch and hides the arrow, overriding the arrow that tokenization
                    // may have turned on.
                    mBinding.switchButtonChangeTheme.visibility = View.VISIBLE
                    mBinding.ivArrow.visibility = View.GONE
                } else {
                    // The generic fallback shows a non-blank description in gray89. Otherwise the
                    // status stays hidden.
                    if (!aItem.shortDescription.isNullOrBlank()) {
                        mBinding.tvStatus.text = aItem.shortDescription
                        mBinding.tvStatus.visibility = View.VISIBLE
                        mBinding.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                mContext, R.color.gray89
                            )
                        )
                    }
                }
            } else {
                // Kios rows first show the description with a gift icon. getKiosData may then
                // replace this with the amount, now or after a re-check.
                mBinding.tvStatus.setCustomTypeFace(mContext.resources.getInteger(SharedR.integer.ooredoo_heavy))
                mBinding.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.black1))
                mBinding.tvStatus.visibility = View.VISIBLE
                mBinding.tvStatus.text = aItem.shortDescription
                mBinding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_gift_black, 0, 0, 0
                )
                // Registered before getKiosData so that any delayed re-check it schedules finds
                // this binding still current.
                mKiosBindings.add(mBinding)
                getKiosData(mBinding, aPosition)
            }

            // Loads the icon for every url branch. A failed load changes the layout through the
            // listener.
            AppImageUtils().loadImageResource(
                mContext, mBinding.ivIcon, aItem.icon, object :
                    RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Without an icon, indent the title to keep it aligned with other rows
                        mBinding.ivIcon.visibility = View.GONE
                        // Adds 50dp to the current left padding and zeroes the rest. For example,
                        // at density 2.0 that adds 100 px. The reset in bind keeps recycled rows
                        // from adding the indent again on each failure.
                        mBinding.tvTitle.setPadding(
                            mBinding.tvTitle.paddingLeft +
                                (50.0f * mBinding.root.resources.displayMetrics.density).toInt(),
                            0, 0, 0
                        )
                        // Returning false lets Glide go on with its own failure handling on the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        drawable: Drawable,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide set the drawable into ivIcon itself.
                        return false
                    }
                })
        }
    }

    /**
     * Uses cached profile data when present. Otherwise it only asks the view model to fetch the
     * profile; this row is not updated by that request here.
     */
    private fun getKiosData(mBinding: RowSimOptionsBinding, aPosition: Int) {
        this.mSharedViewModel.getProfileData()?.run {
            checkUserProfile(this, mBinding, aPosition)
        } ?: run {
            mSharedViewModel.getProfile(mContext)
        }

    }

    /**
     * With an amount cached, shows it converted by AppUtils in the heavy black style and removes
     * the gift icon. Otherwise it requests kios data and schedules a re-check.
     */
    private fun requestKiosData(aBinding: RowSimOptionsBinding) {
        val kiosObject = mSharedViewModel.getKiosObject()
        kiosObject?.data?.amount?.let {
            aBinding.tvStatus.text = AppUtils.getAmountWithConversion(it, mContext)
            aBinding.tvStatus.setCustomTypeFace(mContext.resources.getInteger(SharedR.integer.ooredoo_heavy))
            aBinding.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.black1))
            aBinding.tvStatus.visibility = View.VISIBLE
            aBinding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } ?: run {
            mSharedViewModel.getKios(mContext)
            checkDashboardResponse(aBinding)
        }
    }

    // Re-checks for the kios response after a short delay
    private fun checkDashboardResponse(aBinding: RowSimOptionsBinding) {
        // Runs once after 1000 ms. If the kios object is still null, or the row no longer shows
        // kios, nothing more happens. If it
        // has arrived without an amount, requestKiosData asks again and schedules another check,
        // so this repeats every second.
        mHandler.postDelayed({
            if (aBinding in mKiosBindings && mSharedViewModel.getKiosObject() != null) {
                requestKiosData(aBinding)
            }
        }, 1000)
    }

    /**
     * Fills the kios row from the profile and rewrites the item's url in place. Every new url
     * still contains kios_account, so later binds take the kios branch again.
     */
    private fun checkUserProfile(
        mProfileData: ProfileData,
        aBinding: RowSimOptionsBinding,
        aPosition: Int
    ) {

        // Joined profiles hide the join checkbox and request the amount. The step then picks the
        // url: "1" or "2" gives KIOSPIN, "3" gives KIOSSECURITYQUESTION, any other non-null value
        // gives KIOS, and null leaves the url unchanged.
        if (mProfileData.p2pStatus) {
            aBinding.cbJoin.visibility = View.GONE
            requestKiosData(aBinding)
            when (mProfileData.p2pStep) {
                null -> {
                    // no step known, url stays unchanged
                }
                "1", "2" -> {
                    mItems[aPosition].url = "kios_account_KIOSPIN"
                }
                "3" -> {
                    mItems[aPosition].url = "kios_account_KIOSSECURITYQUESTION"
                }
                else -> {
                    mItems[aPosition].url = "kios_account_KIOS"
                }
            }
        } else if (!mProfileData.p2pStatus) {
            // Profiles that have not joined show the join checkbox and get the registration url.
            // No amount is requested for them.
            aBinding.cbJoin.visibility = View.VISIBLE
            mItems[aPosition].url = "kios_account_KIOS_REGISTRATION"
        }
    }

}

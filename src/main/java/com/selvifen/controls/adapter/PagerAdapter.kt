/*
 * Fills a RecyclerView with VerticalPagerObject rows. Every row is drawn either as a compact
 * mini-dashboard card or as a full card with icon, title, value and up to two action buttons, and
 * one adapter-wide flag picks which rather than a per-row view type. onCreateViewHolder inflates
 * one of the two layouts and attaches the one shared click listener to every clickable view.
 * onBindViewHolder casts the holder to the matching class and calls its bind, which switches
 * between shimmer placeholders, error panel and content, then fills text and colors. Bind also
 * stores the row's ButtonObject or its url in view tags for that listener. setOnClickListener and
 * setMiniDashboard should be called before rows are created, since creation reads both.
 */
package com.selvifen.controls.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.selvifen.MainActivity
import com.selvifen.base.BaseActivity
import com.selvifen.controls.CustomMaterialButton
import com.selvifen.controls.CustomTextView
import com.selvifen.datamodels.ButtonObject
import com.selvifen.datamodels.VerticalPagerObject
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.ResourceUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowCustomVerticalPagerControlBinding
import com.ixranix.bimatri.databinding.RowVerticalMiniDashboardBinding

/**
 * mContext is cast to BaseActivity on every full-card bind and to MainActivity for the reload
 * button, so it must be an activity of those types.
 */
class PagerAdapter(var mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced wholesale by setData and handed out as-is by getItems, so callers and the adapter
     * share the same list instance.
     */
    private var data = ArrayList<VerticalPagerObject>()
    /**
     * Computed once from getSizeByViewport(88) and used for the action buttons and the balance
     * frame; bind later overrides btAction1 and btAction2 with the value for 90.
     */
    private var mButtonWidth = 0
    /**
     * Shared by every clickable view in both layouts; the tags set during bind carry the row's
     * ButtonObject or url string to it.
     */
    var mClickListener: View.OnClickListener? = null
    /**
     * False by default, which gives full cards; read both when creating holders and when choosing
     * the holder cast in onBindViewHolder.
     */
    private var isMiniDashboardEnabled = false

    init {
        mButtonWidth = JavaUtils().getSizeByViewport(88, mContext)
    }

    fun setOnClickListener(aClickListener: View.OnClickListener?) {
        mClickListener = aClickListener
    }

    fun setMiniDashboard(miniDashboardEnabled: Boolean) {
        isMiniDashboardEnabled = miniDashboardEnabled
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Because this flag replaces getItemViewType, all rows in the list use the same layout at
        // any one time.
        if (isMiniDashboardEnabled) {
            val mBinding = RowVerticalMiniDashboardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            // In the mini layout the whole card is the only clickable area; bind puts the
            // ButtonObject or url in its tag.
            mBinding.clMiniDashboard.setOnClickListener(mClickListener)
            return ViewMinDashboardHolder(mBinding)
        } else {

            val mBinding =
                RowCustomVerticalPagerControlBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

            // The text views share the button listener; bind tags them with the first button's
            // url, or its pUrl for postpaid users.
            mBinding.tvTitle.setOnClickListener(mClickListener)
            mBinding.tvValue.setOnClickListener(mClickListener)

            // btReload keeps this width, while bind overwrites the widths of btAction1 and
            // btAction2.
            mBinding.btAction1.layoutParams.width = mButtonWidth
            mBinding.btAction1.setOnClickListener(mClickListener)

            mBinding.btReload.layoutParams.width = mButtonWidth
            mBinding.btReload.setOnClickListener(mClickListener)

            mBinding.btAction2.layoutParams.width = mButtonWidth
            mBinding.btAction2.setOnClickListener(mClickListener)

            return ViewFullDashboardHolder(mBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception while binding, such as a holder cast that does not match the flag or an
        // index beyond the list, is logged and swallowed, so the row keeps whatever it showed
        // before.
        try {
            if (isMiniDashboardEnabled) {
                val viewHolder = holder as ViewMinDashboardHolder
                viewHolder.bind(data[position])
            } else {
                val viewHolder = holder as ViewFullDashboardHolder
                viewHolder.bind(data[position])
            }
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getItems(): ArrayList<VerticalPagerObject> {
        return data
    }

    /**
     * The cast succeeds only when the caller passes an ArrayList; the list is kept by reference,
     * not copied, and every row is rebound.
     */
    fun setData(dataList: List<VerticalPagerObject>) {
        data = dataList as ArrayList<VerticalPagerObject>
        notifyDataSetChanged()
    }

    //<editor-fold desc="bindButton">
    private fun bindButton(
        aData: ButtonObject,
        aButton: CustomMaterialButton,
        binding: RowCustomVerticalPagerControlBinding?,
        isLoading: Boolean?,
        isFailed: Boolean?
    ) {
        // The tag defaults to the ButtonObject itself; for a failed row it is replaced below by
        // the url string, so the listener sees a different tag type in the two states.
        aButton.tag = aData
        aButton.text = aData.text
        // An icon value of -1 means no icon; any other value is used as a drawable resource id.
        aButton.icon = if (aData.icon == -1) null else
            ContextCompat.getDrawable(
                mContext,
                aData.icon
            )
        // textColor and bgColor are color resource ids resolved through mContext; the existing
        // background is tinted rather than replaced.
        aButton.setTextColor(ContextCompat.getColor(mContext, aData.textColor))
        aButton.background.setTint(ContextCompat.getColor(mContext, aData.bgColor))

        if (isFailed == true) {
            aButton.tag = aData.url
        }
        // Handling the first position of view reload button
        handlingRedoDot(binding, aButton, isLoading, aData)
    }
    //</editor-fold>

    //<editor-fold desc="gradientText">
    private fun gradientText(
        aTextView: CustomTextView, aStartColor: Int, aEndColor: Int
    ) {
        // The gradient runs diagonally from (0, 0) to (text width, text size) and repeats beyond
        // that box. For text measuring 120 at size 40 the two colors blend across a 120 by 40 box.
        // The width comes from the current text, so the text must be set first.
        val mPaint = aTextView.paint
        val mWidth = mPaint.measureText(aTextView.text.toString())
        val mTextShader = LinearGradient(
            0f, 0f, mWidth, aTextView.getTextSize(), intArrayOf(
                ContextCompat.getColor(mContext, aStartColor),
                ContextCompat.getColor(mContext, aEndColor),
            ), null, Shader.TileMode.REPEAT
        )
        // The shader stays on the paint after this row, which is why both bind methods clear it
        // before deciding on a gradient.
        aTextView.paint.shader = mTextShader
    }
    //</editor-fold>

    //<editor-fold desc="Handling Balance Pending">
    private fun handlingRedoDot(
        binding: RowCustomVerticalPagerControlBinding?,
        aButton: CustomMaterialButton,
        isLoading: Boolean?,
        aData: ButtonObject
    ) {
        // Acts only when called with a binding, which bind passes only for a non-failed first
        // button. The button must also look like a reload button: the plus icon and text equal to
        // the reload string, ignoring case. Everything else returns untouched.
        if (binding != null && aData.icon == R.drawable.ic_plus && aData.text.equals(
                mContext.getString(
                    R.string.reload
                ), ignoreCase = true
            )
        ) {
            (mContext as MainActivity).showReloadRedDot(aButton, binding.flCustomBalance)
            // The balance frame gets the same tag, width and listener as the reload button, so
            // taps on either reach the listener with the same ButtonObject.
            binding.flCustomBalance.tag = aData
            binding.flCustomBalance.layoutParams.width = mButtonWidth
            binding.flCustomBalance.setOnClickListener(mClickListener)

            // True hides the button (INVISIBLE keeps its space) and collapses title, value and
            // frame. False shows all four. Null hides button and frame but leaves title and value
            // as they were.
            if (isLoading != null) {
                if (isLoading) {
                    handleButton(
                        binding, aButton, View.INVISIBLE, View.GONE, View.GONE, View.GONE
                    )
                } else {
                    handleButton(
                        binding, aButton, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE
                    )
                }
            } else {
                aButton.visibility = View.INVISIBLE
                binding.flCustomBalance.visibility = View.GONE
            }
        }
    }

    /**
     * Applies the four visibility values in parameter order: button, title, value, balance frame.
     */
    private fun handleButton(
        binding: RowCustomVerticalPagerControlBinding,
        aButton: CustomMaterialButton,
        buttonVisibility: Int,          // 0 = VISIBLE | 4 = INVISIBLE | 8 = GONE
        tvTitle: Int,
        tvValue: Int,
        cusBalanceVisibility: Int
    ) {
        aButton.visibility = buttonVisibility
        binding.tvTitle.visibility = tvTitle
        binding.tvValue.visibility = tvValue
        binding.flCustomBalance.visibility = cusBalanceVisibility
    }

    //</editor-fold>

    //<editor-fold desc="ViewPagerHolder">
    inner class ViewFullDashboardHolder(val binding: RowCustomVerticalPagerControlBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        /**
         * Holders are recycled, so the steps run in order: visibility state first, then text, then
         * reset shader and colors, then per-row overrides. Any property not reset here keeps the
         * previous row's value.
         */
        fun bind(data: VerticalPagerObject) {
            handleLoadingProperties(binding, data)
            binding.ivIcon.setImageResource(data.icon)
            binding.tvTitle.text = data.title
            binding.tvValue.text = data.desc
            binding.tvMDHeader.text = data.title
            binding.tvMDDesc.text = data.desc
            // Clearing the shader and restoring black1 undoes a previous row's tier gradient or
            // descColor before this row's own values are applied.
            binding.tvValue.paint.shader = null
            binding.tvValue.setTextColor(ContextCompat.getColor(mContext, R.color.black1))
            // Both action buttons take the width for 90 here, replacing the width for 88 set at
            // creation; btReload is not changed.
            binding.btAction1.layoutParams.width =
                JavaUtils().getSizeByViewport(90, mContext) // Set fixed width of action button
            binding.btAction2.layoutParams.width =
                JavaUtils().getSizeByViewport(90, mContext) // Set fixed width of action button

            // gradient text
            data.tierLevel?.let {
                // A non-null tierLevel maps to a pair of color resource ids that become the
                // value's gradient; without one the value stays plain.
                val (startColor, endColor) = ResourceUtils.getImPoinTierBgColor(it)
                gradientText(binding.tvValue, startColor, endColor)
            }

            // A titleColor of -1 falls back to gray16, so -1 gives gray16 and any other value is
            // taken as a color resource id.
            val titleColor = if (data.titleColor == -1) R.color.gray16 else data.titleColor
            binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, titleColor))

            if (data.descColor != -1) {
                binding.tvValue.setTextColor(ContextCompat.getColor(mContext, data.descColor))
            }
            // Get dynamic url P/SEDU
            val btAction1 = data.buttonOne
            // The balance frame is collapsed on every bind; handlingRedoDot shows it again only
            // for a reload button that is not loading.
            binding.flCustomBalance.visibility = View.GONE
            if (btAction1 != null) {
                // The text views take the first button's url, replaced by pUrl when the activity's
                // user type equals POSTPAID in any case and pUrl is not null.
                binding.tvTitle.tag = btAction1.url
                binding.tvValue.tag = btAction1.url
                if ((mContext as BaseActivity).mUserType.equals(
                        "POSTPAID", true
                    )
                ) {
                    if (btAction1.pUrl != null) {
                        binding.tvTitle.tag = btAction1.pUrl
                        binding.tvValue.tag = btAction1.pUrl
                    }
                }

                // A failed row binds the first button onto btReload without a binding, so no
                // reload handling runs and the tag becomes the url. Otherwise it binds onto
                // btAction1 with the loading state and may take the reload path.
                if (data.isFailed) {
                    bindButton(btAction1, binding.btReload, null, null, true)
                } else {
                    bindButton(btAction1, binding.btAction1, this.binding, data.isLoading, false)
                }
            }

            // The second button is never given the binding, so it cannot take the reload path; on
            // a failed row its tag becomes the url.
            data.buttonTwo?.let { bindButton(it, binding.btAction2, null, null, data.isFailed) }
        }

        //region Handle show loading & state network
        private fun handleLoadingProperties(
            binding: RowCustomVerticalPagerControlBinding, data: VerticalPagerObject
        ) {
            // Loading shows four shimmers, keeps the action buttons' space (INVISIBLE) and
            // collapses the text. Failed shows the error panel and collapses buttons, text and the
            // divider. Loaded shows buttons, text and divider.
            if (data.isLoading) {
                binding.sfl1.visibility = View.VISIBLE
                binding.sfl2.visibility = View.VISIBLE
                binding.sfl3.visibility = View.VISIBLE
                binding.sfl4.visibility = View.VISIBLE
                binding.btAction1.visibility = View.INVISIBLE
                binding.btAction2.visibility = View.INVISIBLE
                binding.clMiniDashboardError.visibility = View.GONE
                binding.tvTitle.visibility = View.GONE
                binding.tvValue.visibility = View.GONE
            } else {
                if (data.isFailed) {
                    binding.btAction1.visibility = View.GONE
                    binding.btAction2.visibility = View.GONE
                    binding.clMiniDashboardError.visibility = View.VISIBLE
                    binding.tvTitle.visibility = View.GONE
                    binding.tvValue.visibility = View.GONE
                    binding.vLine.visibility = View.GONE
                } else {
                    binding.btAction1.visibility = View.VISIBLE
                    binding.btAction2.visibility = View.VISIBLE
                    binding.clMiniDashboardError.visibility = View.GONE
                    binding.tvTitle.visibility = View.VISIBLE
                    binding.tvValue.visibility = View.VISIBLE
                    binding.vLine.visibility = View.VISIBLE
                }

                // Once loading ends, each shimmer is stopped and collapsed, whether the row failed
                // or loaded.
                binding.sfl1.apply {
                    stopShimmer()
                    visibility = View.GONE
                }
                binding.sfl2.apply {
                    stopShimmer()
                    visibility = View.GONE
                }
                binding.sfl3.apply {
                    stopShimmer()
                    visibility = View.GONE
                }
                binding.sfl4.apply {
                    stopShimmer()
                    visibility = View.GONE
                }
            }
        }

        //endregion
    }

    inner class ViewMinDashboardHolder(val binding: RowVerticalMiniDashboardBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        /**
         * Uses the mini-dashboard title and description fields rather than title and desc.
         */
        fun bind(data: VerticalPagerObject) {
            handleLoadingProperties(binding, data)
            binding.ivIcon.setImageResource(data.icon)
            binding.tvTitle.text = data.miniDashboardTitle
            binding.tvValue.text = data.miniDashboardDesc

            // reset shader first
            binding.tvValue.paint.shader = null
            binding.tvValue.paint.shader = null

            // reset default
            binding.tvValue.setTextColor(ContextCompat.getColor(mContext, R.color.black1))
            binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black1))
            // Clearing the tint lets a recycled holder drop a previous row's icon color before
            // miniDashboardTitleColor is checked.
            binding.ivIcon.imageTintList = null

            // for specific color
            if (data.miniDashboardTitleColor != -1) {
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        mContext, data.miniDashboardTitleColor
                    )
                )
                binding.tvValue.setTextColor(
                    ContextCompat.getColor(
                        mContext, data.miniDashboardTitleColor
                    )
                )
                binding.ivIcon.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext, data.miniDashboardTitleColor
                    )
                )
            }
            // Gradient Text
            data.tierLevel?.let {
                val (startColor, endColor) = ResourceUtils.getImPoinTierBgColor(it)
                gradientText(binding.tvValue, startColor, endColor)
            }
            // Applied after miniDashboardTitleColor, so for the value text descColor wins when
            // both are set.
            if (data.descColor != -1) {
                binding.tvValue.setTextColor(ContextCompat.getColor(mContext, data.descColor))
            }
            if (data.buttonOne != null) {
                // The error icon is hidden unless the first button gives a miniIconError other
                // than -1.
                binding.ivError.visibility = View.GONE
                if (data.buttonOne!!.miniIconError != -1) {
                    binding.ivError.setImageResource(data.buttonOne!!.miniIconError)
                    binding.ivError.visibility = View.VISIBLE
                }
            }
            // Set data into view
            if (data.isFailed) {
                // Failed rows tag the card with the url string and others with the ButtonObject,
                // the same split used for the full card's buttons.
                binding.clMiniDashboardError.visible()
                binding.clMiniDashboardView.gone()
                data.buttonOne?.let { binding.clMiniDashboard.setTag(it.url) }
            } else {
                binding.clMiniDashboardError.gone()
                binding.clMiniDashboardView.visible()
                data.buttonOne?.let { binding.clMiniDashboard.setTag(it) }
            }
        }

        //region Handle show loading & state network
        private fun handleLoadingProperties(
            binding: RowVerticalMiniDashboardBinding, data: VerticalPagerObject?
        ) {
            // Same three states as the full card, with two shimmers and no buttons or divider to
            // manage.
            if (data!!.isLoading) {
                binding.sfl1.visibility = View.VISIBLE
                binding.sfl2.visibility = View.VISIBLE
                binding.clMiniDashboardError.visibility = View.GONE
                binding.tvTitle.visibility = View.GONE
                binding.tvValue.visibility = View.GONE
            } else {
                if (data.isFailed) {
                    binding.clMiniDashboardError.visibility = View.VISIBLE
                    binding.tvTitle.visibility = View.GONE
                    binding.tvValue.visibility = View.GONE
                } else {
                    binding.clMiniDashboardError.visibility = View.GONE
                    binding.tvTitle.visibility = View.VISIBLE
                    binding.tvValue.visibility = View.VISIBLE
                }
                // Both shimmers are stopped and collapsed whenever the row is not loading.
                binding.sfl1.apply {
                    stopShimmer()
                    visibility = View.GONE
                }
                binding.sfl2.apply {
                    stopShimmer()
                    visibility = View.GONE
                }
            }
        }
        //endregion
    }
    //</editor-fold>
}

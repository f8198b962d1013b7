/*
 * Binds reload denomination items into RecyclerView rows, each drawn as a grid cell whose size,
 * background and top badge depend on mType and on the recommended colour sets. Callers set mType,
 * the default backgrounds and the colour list through the setters before rows bind, because bind
 * reads those fields on every call. Each bind builds price text from the normal and discount
 * prices, then uses the adapter-level bonus fields as scratch state to build one bonus line from
 * the item's additional info. Finally it draws the border from the item's isSelected flag.
 */
package com.selvifen.modules.reloadbalance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.datamodels.TopUpRecommended
import com.selvifen.modules.reloadbalance.model.DenomsItem
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.Utils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowReloadBalanceRecommendedBinding
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
class ReloadAmountAdapter(private val mContext: Context) :
    BaseAdapter<DenomsItem>() {

    /**
     * These bonus fields live on the adapter, not on each item. They are cleared for each bound
     * row and then only take a non-empty, non-zero value from that row's additional info.
     */
    var reloadBonus = ""
    var dataBonus = ""
    var pointBonus = ""
    var pointBasic = ""
    var pointCommon = ""
    private var mDefaultPackBg = ""
    private var mDefaultFooterBg = ""
    /**
     * A value of 1 selects the width-sized card with recommended colours and badge; any other
     * value only fixes the cell height.
     */
    var mType = 1
    /**
     * -1 means no row is chosen; these two positions are read and written only inside
     * updatedItemBorder.
     */
    private var selectedPosition = -1
    private var lastSelectedPosition = -1
    /**
     * Searched on every bind; while null, bind falls back to the string-resource backgrounds and a
     * fixed icon asset.
     */
    private var mTopRecommendColorData: ArrayList<TopUpRecommended>? = null

    fun setDefaultPackBg(aDefaultPackBg: String) {
        this.mDefaultPackBg = aDefaultPackBg
    }

    fun setDefaultFooterBg(aDefaultFooterBg: String) {
        this.mDefaultFooterBg = aDefaultFooterBg
    }

    fun setType(type: Int) {
        this.mType = type
    }

    /**
     * Stores the list reference as given and does not notify, so only rows bound afterwards use
     * the new colours.
     */
    fun getTopRecommendColors(mTopUpRecommended: ArrayList<TopUpRecommended>?) {
        this.mTopRecommendColorData = mTopUpRecommended

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder =
        ViewHolder(
            RowReloadBalanceRecommendedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).apply {
            // Every row root shares the click listener inherited from BaseAdapter.
            binding.root.setOnClickListener(mClickListener)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates this ViewHolder type, so the cast holds for rows of this
        // adapter.
        val matHolder = holder as ReloadAmountAdapter.ViewHolder
        matHolder.bind(mItems[position])
    }

    private fun updatedItemBorder(
        binding: RowReloadBalanceRecommendedBinding,
        position: Int
    ) {

        binding.constraintGrid.setOnClickListener {
            lastSelectedPosition = selectedPosition
            selectedPosition = position
            getItems()[position].isSelected = !getItems()[position].isSelected
            notifyItemChanged(lastSelectedPosition)
            notifyItemChanged(selectedPosition)
        }
        if (selectedPosition == position) {
            binding.constraintGrid.setSelectedItemBorder()
        } else {
            binding.constraintGrid.setUnSelectedItemBorder()

        }
    }

    inner class ViewHolder(val binding: RowReloadBalanceRecommendedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(denomsItem: DenomsItem) {
            val binding = binding
            // Width comes from getSizeByViewport with 158 as input.
            if (mType == 1) {
                binding.constraintGrid.layoutParams.width =
                    JavaUtils().getSizeByViewport(158, mContext)
                // A null recent flag counts as false when matching colour sets.
                val recentStatus = denomsItem.recent ?: false
                // Colour set matching the item's recent flag, otherwise the last one
                val topRecommendedData =
                    mTopRecommendColorData?.firstOrNull { (it.recent ?: false) == recentStatus }
                        ?: mTopRecommendColorData?.lastOrNull()
                // A missing or empty bgColor falls back by row: adapter position 0 gets the bonus
                // background string, every other row the default one.
                val packBgColor = if (topRecommendedData?.bgColor.isNullOrEmpty()) {
                    if (bindingAdapterPosition == 0) mContext.getString(R.string.bonus_denoms_background) else mContext.getString(
                        R.string.bonus_default_denoms_background
                    )
                } else {
                    topRecommendedData?.bgColor
                }
                binding.constraintGrid.setPackageBackground(packBgColor, true)
                // With no colour set at all, a fixed asset address is used; otherwise the set's
                // icon is used even if null.
                val topIcon= if (topRecommendedData == null) "https://cdn.example/assets/imageassets/Semantik_AI_animated_with_glow_1.json" else topRecommendedData.icon

                binding.constraintGrid.setTopTextDesc(
                    denomsItem.badge,
                    topIcon
                )

                // Only the unselected border is drawn here; the final border is drawn again at the
                // end of bind for every type.
                if (!denomsItem.isSelected) {
                    binding.constraintGrid.setUnSelectedItemBorder()
                }
                binding.constraintGrid.setBonusHeight(mContext.resources.getDimension(com.selvifen.common.R.dimen._90dp)
                    .roundToInt())

            } else {
                // Other types keep their width and get a fixed height from the 90dp dimension.
                binding.constraintGrid.layoutParams.height =
                    mContext.resources.getDimension(com.selvifen.common.R.dimen._90dp)
                        .roundToInt()

            }
            binding.constraintGrid.typeInfo(mType)
            // Runs for every type after the branch above, with the default pack background and a
            // false flag.
            binding.constraintGrid.setPackageBackground(mDefaultPackBg, false)
            val productName = Utils().fetchDecimalFormatter(denomsItem.productName)
            binding.constraintGrid.setProductName(productName)
            if (denomsItem.discountPrice.isNotEmpty() && denomsItem.discountPrice != "0") {
                AppUtils.roundDouble(
                    AppUtils.getDisCountPercentage(
                        denomsItem.normalPrice.toDouble(),
                        denomsItem.discountPrice.toDouble()
                    ), 1
                )
                    .also { binding.constraintGrid.setDiscountEnable(denomsItem.discountPrice, it) }
                (denomsItem.normalPrice.toDouble() - denomsItem.discountPrice.toDouble()).also {
                    // The shown price is normal minus discount. For example, normal "50000" and
                    // discount "5000" give 45000.0, passed on as the text "45000.0".
                    binding.constraintGrid.setPriceText(
                        AppUtils.getAmountWithConversion(it.toString(), mContext)
                    )
                }
                // The undiscounted normal price goes into the discount-price text so both amounts
                // are visible.
                binding.constraintGrid.setDiscountPriceText(
                    AppUtils.getAmountWithConversion(
                        denomsItem.normalPrice, mContext
                    )
                )
            } else {
                binding.constraintGrid.setPriceText(
                    AppUtils.getAmountWithConversion(
                        denomsItem.normalPrice, mContext
                    )
                )
            }
            // When additionalInfo is null, the run block shows validity with no bonus text and
            // hides the bonus view.
            denomsItem.additionalInfo?.let { additionalInfo ->
                binding.constraintGrid.setValidityImpoin(denomsItem.validity, "")
                // Only an explicitly empty offerDesc clears the bonus text; a null offerDesc takes
                // the else branch and is passed on as null.
                if (additionalInfo.offerDesc?.isEmpty() == true) {
                    binding.constraintGrid.setBonusText("", "")
                } else {
                    binding.constraintGrid.setBonusText(
                        additionalInfo.offerDesc, this@ReloadAmountAdapter.mDefaultFooterBg
                    )
                }
                // The fields are shared by all rows, so without this reset a row lacking a bonus
                // would show the previously bound row's value. The reset of pointCommon matters
                // because none of the branches below assigns it when both point values are empty.
                this@ReloadAmountAdapter.reloadBonus = ""
                this@ReloadAmountAdapter.dataBonus = ""
                this@ReloadAmountAdapter.pointBonus = ""
                this@ReloadAmountAdapter.pointBasic = ""
                this@ReloadAmountAdapter.pointCommon = ""
                // Bonus values are only taken over when set and not zero
                if (additionalInfo.reloadBonus != null && additionalInfo.reloadBonus.isNotEmpty() && !additionalInfo.reloadBonus.equals(
                        "0",
                        true
                    ) && !additionalInfo.reloadBonus.equals("Rp0", true)
                ) {
                    this@ReloadAmountAdapter.reloadBonus = additionalInfo.reloadBonus
                }
                // Same filter as for reload bonus. The comparisons ignore case, so "RP0" is
                // rejected too, while a value such as "0.0" passes.
                if (additionalInfo.dataBonus != null && additionalInfo.dataBonus.isNotEmpty() && !additionalInfo.dataBonus.equals(
                        "0",
                        true
                    ) && !additionalInfo.dataBonus.equals("Rp0", true)
                ) {
                    this@ReloadAmountAdapter.dataBonus = additionalInfo.dataBonus
                }
                if (additionalInfo.pointBonus != null && additionalInfo.pointBonus.isNotEmpty() && !additionalInfo.pointBonus.equals(
                        "0",
                        true
                    ) && !additionalInfo.pointBonus.equals("Rp0", true)
                ) {
                    this@ReloadAmountAdapter.pointBonus = additionalInfo.pointBonus
                }
                if (additionalInfo.pointBasic != null && additionalInfo.pointBasic.isNotEmpty() && !additionalInfo.pointBasic.equals(
                        "0",
                        true
                    ) && !additionalInfo.pointBasic.equals("Rp0", true)
                ) {
                    this@ReloadAmountAdapter.pointBasic = additionalInfo.pointBasic
                }
                if (this@ReloadAmountAdapter.pointBonus.isNotEmpty() && this@ReloadAmountAdapter.pointBasic.isNotEmpty()) {
                    // Adds the two values as numbers; if either is not a plain number, joins them
                    // as text, basic first.
                    val basicValue = this@ReloadAmountAdapter.pointBasic.toLongOrNull()
                    val bonusValue = this@ReloadAmountAdapter.pointBonus.toLongOrNull()
                    // For example, basic "100" and bonus "50" give "150", while basic "100" and
                    // bonus "x5" give "100x5".
                    pointCommon = if (basicValue != null && bonusValue != null) {
                        (basicValue + bonusValue).toString()
                    } else {
                        this@ReloadAmountAdapter.pointBasic + this@ReloadAmountAdapter.pointBonus
                    }
                } else if (this@ReloadAmountAdapter.pointBonus.isNotEmpty()) {
                    pointCommon = this@ReloadAmountAdapter.pointBonus
                } else if (this@ReloadAmountAdapter.pointBasic.isNotEmpty()) {
                    pointCommon = this@ReloadAmountAdapter.pointBasic
                }
                // Exactly one of reload, data or points gives that value plus its label. Reload
                // and data together with no points match no case, so the empty description set
                // earlier remains.
                if (this@ReloadAmountAdapter.reloadBonus.isNotEmpty() && dataBonus.isEmpty() && this@ReloadAmountAdapter.pointCommon.isEmpty()) {
                    // two_replacements fills its two placeholders with the bonus value and the
                    // label text.
                    val combinedDesc = mContext.getString(
                        R.string.two_replacements,
                        this@ReloadAmountAdapter.reloadBonus,
                        mContext.resources.getString(R.string.bonus)
                    )
                    binding.constraintGrid.setValidityImpoin(denomsItem.validity, combinedDesc)
                } else if (dataBonus.isNotEmpty() && this@ReloadAmountAdapter.reloadBonus.isEmpty() && this@ReloadAmountAdapter.pointCommon.isEmpty()) {
                    val combinedDesc = mContext.getString(
                        R.string.two_replacements,
                        dataBonus,
                        mContext.resources.getString(R.string.bonus)
                    )
                    binding.constraintGrid.setValidityImpoin(denomsItem.validity, combinedDesc)
                } else if (this@ReloadAmountAdapter.pointCommon.isNotEmpty() && this@ReloadAmountAdapter.reloadBonus.isEmpty() && dataBonus.isEmpty()) {
                    val combinedDesc = mContext.getString(
                        R.string.two_replacements,
                        this@ReloadAmountAdapter.pointCommon,
                        mContext.resources.getString(R.string.impoinnew)
                    )
                    binding.constraintGrid.setValidityImpoin(denomsItem.validity, combinedDesc)
                } else if ((this@ReloadAmountAdapter.reloadBonus.isNotEmpty() || dataBonus.isNotEmpty()) && this@ReloadAmountAdapter.pointCommon.isNotEmpty()) {
                    if (this@ReloadAmountAdapter.reloadBonus.isNotEmpty()) {
                        val combinedDesc = mContext.getString(
                            R.string.two_replacements,
                            this@ReloadAmountAdapter.pointCommon,
                            mContext.resources.getString(R.string.impoinnew)
                        )
                        binding.constraintGrid.setValidityImpoin(denomsItem.validity, combinedDesc)
                    } else {
                        val combinedDesc = mContext.getString(
                            R.string.two_replacements,

                            this@ReloadAmountAdapter.pointCommon,

                            mContext.resources.getString(R.string.impoinnew)
                        )
                        binding.constraintGrid.setValidityImpoin(denomsItem.validity, combinedDesc)
                    }
                }
            } ?: run {
                binding.constraintGrid.setValidityImpoin(denomsItem.validity, "")
                binding.constraintGrid.hideBonusView()
            }
            // Drawn last so the item's own flag decides the border for every type, overriding the
            // unselected border drawn earlier.
            if (denomsItem.isSelected) {
                binding.constraintGrid.setSelectedItemBorder()
            } else {
                binding.constraintGrid.setUnSelectedItemBorder()
            }
        }
    }
}

package com.selvifen.controls

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ItemControllerImpoinDashboardPointsBinding
import com.selvifen.modules.myim3.model.ImPointData
import com.selvifen.modules.rewards.impoin.model.Tier

/**
 * IMPoin points card of a tier: the tier title, the redeemable points (basic and bonus with their
 * expiry), the progress towards the next tier and a footer. A tap on the points (1, the activity
 * page) or on the benefits (2, the member benefits) reports to [DashboardCallback.onViewClicked].
 */
class IMPoinDashboardPoint @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface DashboardCallback {
        fun onViewClicked(type: Int, tag: Any?)
    }

    private val mBinding =
        ItemControllerImpoinDashboardPointsBinding.inflate(LayoutInflater.from(context), this, true)
    private val tvTitle = TextView(context)
    private val tvTotalPoints = TextView(context)
    private val tvBasicPoints = TextView(context)
    private val tvBonusPoints = TextView(context)
    private val pbNextTier = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val tvFooter = TextView(context)
    private val tvBenefits = TextView(context)
    private var mCallback: DashboardCallback? = null

    init {
        orientation = VERTICAL
        (mBinding.root as LinearLayout).apply {
            addView(tvTitle)
            addView(tvTotalPoints)
            addView(tvBasicPoints)
            addView(tvBonusPoints)
            addView(pbNextTier)
            addView(tvFooter)
            addView(tvBenefits)
        }
        pbNextTier.max = 100
        tvTotalPoints.setOnClickListener { mCallback?.onViewClicked(1, tvTotalPoints.text) }
        tvBenefits.setOnClickListener { mCallback?.onViewClicked(2, tvBenefits.text) }
    }

    fun initClick(callback: DashboardCallback) {
        mCallback = callback
    }

    fun setBackgroundColor(drawable: GradientDrawable?) {
        background = drawable
    }

    fun setProgressBarColor(color: Int) {
        pbNextTier.progressTintList = ColorStateList.valueOf(color)
    }

    fun changeFooterValues(title: String) {
        tvFooter.text = title
    }

    /** The actions work only on the card of the user's own tier. */
    fun setViewEnabled(enabled: Boolean) {
        tvTotalPoints.isEnabled = enabled
        tvBenefits.isEnabled = enabled
        alpha = if (enabled) 1f else 0.6f
    }

    /** The user's own tier: live points, and progress as the share of the tier's maximum reached. */
    fun setData(data: ImPointData, tier: Tier) {
        tvTitle.text = tier.title
        tvBenefits.text = resources.getString(R.string.memberbenefit, tier.title)
        tvTotalPoints.text = data.redeemablePoints ?: "0"
        tvBasicPoints.text = listOfNotNull(data.redeemablePointsBasic ?: "0", data.basicExpiryMsg).joinToString("  ")
        tvBonusPoints.text = listOfNotNull(data.redeemablePointsBonus ?: "0", data.bonusExpiryMsg).joinToString("  ")
        val max = tier.maxpoints?.toDoubleOrNull() ?: 0.0
        val toNext = data.pointsToNextTierLevel?.toDoubleOrNull() ?: 0.0
        pbNextTier.progress = if (max > 0) (((max - toNext) / max) * 100).toInt().coerceIn(0, 100) else 100
    }

    /** A tier below the user's own: already passed, so its bar is full. */
    fun unlockLevel(title: String) {
        tvTitle.text = title
        pbNextTier.progress = 100
    }

    /**
     * A tier above the user's own, shown against the tier below it: the user's points as a share
     * of the active tier's maximum.
     */
    fun lockLevel(previousTier: Tier, data: ImPointData?, activeTierMaxPoints: String, title: String) {
        tvTitle.text = title
        tvBenefits.text = resources.getString(R.string.memberbenefit, title)
        tvTotalPoints.text = data?.redeemablePoints ?: "0"
        val max = activeTierMaxPoints.toDoubleOrNull() ?: previousTier.maxpoints?.toDoubleOrNull() ?: 0.0
        val points = data?.redeemablePoints?.toDoubleOrNull() ?: 0.0
        pbNextTier.progress = if (max > 0) ((points / max) * 100).toInt().coerceIn(0, 100) else 0
    }
}

/*
 * Wraps the circular gauge together with text views for a label, a claimed value and a subtitle
 * showing the total, inflated through view binding in init. Callers either fill everything at once
 * with setQuotaData or update single parts. setQuotaData and setClaimedValue derive the gauge
 * percentage from the numeric characters of the claimed and total strings. The other setters pass
 * colors, width and progress straight to the gauge. The subtitle text also stores the total, which
 * setClaimedValue and getTotalValue read back after removing "from ".
 */
package com.selvifen.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.Utils
import com.ixranix.bimatri.databinding.CustomCircularQuotaControlBinding

 class CustomCircularQuotaLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: CustomCircularQuotaControlBinding
    private var mContext: Context? = null

    init {
        init(context)
    }

    private fun init(context: Context) {
        mContext = context
        val inflater = LayoutInflater.from(context)
        binding = CustomCircularQuotaControlBinding.inflate(inflater, this, true)
    }

    fun setQuotaData(
        claimedValue: String,
        totalValue: String,
        labelText: String = "Claimed Quota",
        progressPercent: Float = 0f,
        animate: Boolean = true
    ) {
        binding.tvLabel.setText(labelText)
        binding.tvValue.setText(claimedValue)
        binding.tvSubtitle.setText("from $totalValue")

        // Calculate progress percentage
        val calculatedProgress = if (progressPercent > 0) {
            // An explicit percentage above 0 is used as given; the gauge clamps it to 0–100.
            progressPercent
        } else {
            // Without an explicit percentage, every character except digits and dots is removed
            // before parsing, so "2.5 GB" of "10 GB" gives 2.5 / 10 = 25%. Text that still won't
            // parse, such as "1.2.3", counts as 0, and a total of 0 yields 0%.
            try {
                val claimed = claimedValue.replace(Regex("[^0-9.]"), "").toFloatOrNull() ?: 0f
                val total = totalValue.replace(Regex("[^0-9.]"), "").toFloatOrNull() ?: 0f
                if (total > 0) {
                    ((claimed / total) * 100f).coerceIn(0f, 100f)
                } else {
                    0f
                }
            } catch (e: Exception) {
                0f
            }
        }

        // Set progress with animation
        binding.circularProgress.setProgress(calculatedProgress, animate)
    }

    fun setClaimedValue(value: String) {
        // The converted string is both displayed and used for the percentage below.
        var value = Utils().MbToGb(value)
        binding.tvValue.setText(value)
        // Auto-update progress when value changes
        val total = binding.tvSubtitle.text.toString().replace("from ", "")
        // The total is read back from the subtitle with any "from " text removed; nothing is
        // recalculated while the subtitle is empty.
        if (total.isNotEmpty()) {
            updateProgressFromValues(value, total)
        }
    }

    fun setTotalValue(value: String) {
        // mContext is assigned in init, so the styled subtitle is written here; this setter does
        // not recalculate progress.
        mContext?.let {context->
            SpannableUtils().setOoredoHeavyTextSpanStyle(context,binding.tvSubtitle,value,"",com.ixranix.bimatri.R.color.gray12)
        }

    }

    fun setLabelText(text: String) {
        binding.tvLabel.setText(text)
    }

    fun setProgress(progress: Float, animate: Boolean = true) {
        binding.circularProgress.setProgress(progress, animate)
    }

    fun setProgressColor(color: Int) {
        binding.circularProgress.progressColor = color
    }

    fun setTrackColor(color: Int) {
        binding.circularProgress.trackColor = color
    }

    fun setTrackWidth(width: Float) {
        // Passed straight to the gauge, whose setter treats the number as dp.
        binding.circularProgress.trackWidth = width
    }

    // Get current values
    fun getProgress(): Float = binding.circularProgress.progress
    fun getClaimedValue(): String = binding.tvValue.text.toString()
    fun getTotalValue(): String = binding.tvSubtitle.text.toString().replace("from ", "")
    fun getLabelText(): String = binding.tvLabel.text.toString()

    // Helper method to calculate and update progress
    private fun updateProgressFromValues(claimedValue: String, totalValue: String) {
        try {
            val claimed = claimedValue.replace(Regex("[^0-9.]"), "").toFloatOrNull()
            val total = totalValue.replace(Regex("[^0-9.]"), "").toFloatOrNull()

            // Unlike setQuotaData, an unparseable value or a total of 0 leaves the gauge as it is
            // instead of setting 0%. For example, "750" of "1000" gives 75%, always animated.
            if (claimed != null && total != null && total > 0) {
                val progressPercentage = ((claimed / total).coerceIn(0f, 1f) * 100f)
                binding.circularProgress.setProgress(progressPercentage, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}

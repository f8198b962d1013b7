/*
 * Builds the card that shows the user's active anti-protection plan and places it in a vertical
 * container. bindData reads the current plan from AntiProtection and the template data and
 * metadata from BaseTemplate. It inflates the layout and fills in the title, a validity line whose
 * date comes from AppPreference, and an icon loaded through AppImageUtils behind a shimmer
 * placeholder. The finished root is tagged with the module id and handed to positionTheView.
 * Nothing is added when the plan doesn't match or the template has no data.
 */
package com.selvifen.templates.antiprotection

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.updateLayoutParams

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.MainActivity
import com.selvifen.funtional.AntiProtection
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.TemplateAntiProtectionActivePlanBinding
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.SpannableUtils
import com.ixranix.bimatri.R

class AntiProtectionActivePlanTemplate(var aContext: Context) : BaseTemplate() {

    private var mContext: Context = aContext
    /**
     * The cast throws if the given Context isn't a MainActivity, so the template can only be built
     * from that activity.
     */
    private var mActivity: MainActivity = aContext as MainActivity
    private var mJavaUtils: JavaUtils = JavaUtils()

    fun bindData(llContainer: LinearLayout) {

        val templateData = getTemplateData()
        val protectionPlan = AntiProtection(mActivity).antiProtectionPlan
        // Because && binds tighter than ||, this passes when the plan is ANTI_PROTECTION_BASIC or
        // ANTI_PROTECTION_DOWNGRADE, both compared ignoring case; any other plan, blank included,
        // adds no view.
        if (protectionPlan.trim().isNotEmpty()
            && protectionPlan.equals("ANTI_PROTECTION_BASIC", true)
            || protectionPlan.equals("ANTI_PROTECTION_DOWNGRADE", true)
        ) {
            // Without data the card is skipped even for a matching plan, while the metadata
            // checked below is optional and only fills the texts and icon.
            if (templateData?.data != null) {

                val mBinding = TemplateAntiProtectionActivePlanBinding.inflate(
                    LayoutInflater.from(mContext)
                )
                // Both sizes are scaled to the viewport from design units: a 40-unit square icon
                // and a 16-unit top margin for the card.
                val iconSize = mJavaUtils.getSizeByViewport(40, mContext)
                val margin16 = JavaUtils().getSizeByViewport(16, mContext)

                mBinding.clAntiActivePlan.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = margin16
                }

                val metaData = templateData.metadata
                if (metaData != null) {
                    val metaObject = getMetaObject(metaData)
                    if (metaObject != null) {
                        SpannableUtils().setOoredoHeavyTextSpanStyle(
                            mContext,
                            mBinding.tvTitle,
                            metaObject.title.orEmpty(),
                            "",
                            R.color.black60
                        )
                        val desc = metaObject.description
                        if (!desc.isNullOrEmpty() && desc.trim().isNotEmpty()) {
                            val isDowngraded =
                                protectionPlan.equals("ANTI_PROTECTION_DOWNGRADE", true)
                            // A downgraded plan shows the stored grace-period validity and any
                            // other plan shows its normal validity; each falls back to the store's
                            // default when the key is unset.
                            val validity = if (isDowngraded) {
                                AppPreference.getInstance(mContext)
                                    .getFromStore("ANTI_PLAN_GRACE_VALIDITY", "")
                            } else {
                                AppPreference.getInstance(mContext).getFromStore("ANTI_PLAN_VALIDITY", "")
                            }
                            // Each exact, case-sensitive [DATE] token in the description is
                            // replaced by that stored value before styling, and the two colours
                            // are passed for the multiple-span style.
                            SpannableUtils().setOoredoHeavyTextMultipleSpanStyle(
                                mContext,
                                mBinding.tvValidity, desc.replace("[DATE]", validity, false),
                                arrayOf(
                                    R.color.green,
                                    R.color.black1
                                )
                            )
                        }
                        // The existing layout params are changed in place before the view is
                        // placed in the container, so the icon is laid out at the scaled square
                        // size.
                        mBinding.ivIcon.layoutParams.apply {
                            width = iconSize
                            height = iconSize
                        }
                        AppImageUtils().loadImageResource(
                            mContext, mBinding.ivIcon, metaObject.icon,
                            object : RequestListener<Drawable> {
                                // Both callbacks return false, which leaves Glide's usual handling
                                // of the target in place, so only the shimmer is touched here; on
                                // failure the shimmer stops but stays visible as a static
                                // placeholder.
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable?>?,
                                    isFirstResource: Boolean,
                                ): Boolean {
                                    mBinding.sfIcon.stopShimmer()
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable?>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean,
                                ): Boolean {
                                    // On success the shimmer is stopped and removed from the
                                    // layout so the loaded icon shows in its place.
                                    mBinding.sfIcon.apply {
                                        stopShimmer()
                                        visibility = View.GONE
                                    }
                                    return false
                                }
                            })
                    }
                }
                // The root is tagged with the module id and positioned using the template's
                // positionId, and this happens even when metadata was missing and the texts stayed
                // unset.
                mBinding.root.tag = templateData.moduleUniqueId
                positionTheView(llContainer, templateData.positionId, mBinding.root)
            }
        }
    }
}

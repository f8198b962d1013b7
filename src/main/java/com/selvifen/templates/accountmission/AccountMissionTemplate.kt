/*
 * Builds an account card with a mission-rank tile and an active-voucher tile, and inserts it into
 * a container at the position given by the template data. bindData inflates the binding and places
 * it, then after a short delay subscribes to the shared view model and asks it to load data for
 * each module in the template. The observers fill in each tile when data arrives, and the rank
 * title decides the progress bar colour. mBinding is shared by all the bind methods, so bindData
 * must run before any observer fires.
 */
package com.selvifen.templates.accountmission

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.selvifen.ModulesConstants
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.Module
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.lifestyle.missionandrank.model.LifeStyleResponse
import com.selvifen.modules.rewards.activevouchers.model.ActiveVoucherData
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.TemplateAccountMissionandrankBinding

/**
 * mContext must be a BaseActivity, because the observers cast it to one to use it as their
 * lifecycle owner.
 */
class AccountMissionTemplate(var mContext: Context, aSharedViewModel: SharedViewModel) :
    BaseTemplate() {
    private val mSharedViewModel: SharedViewModel? = aSharedViewModel
    lateinit var mBinding: TemplateAccountMissionandrankBinding

    /**
     * Does nothing when templateData or its data is null. Each call inflates a new binding and
     * replaces mBinding.
     */
    fun bindData(llContainer: LinearLayout) {
        templateData?.let { uiData ->
            uiData.data?.let { listOfModules ->
                listOfModules as List<Module>
                mBinding =
                    TemplateAccountMissionandrankBinding.inflate(LayoutInflater.from(mContext))
                positionTheView(llContainer, uiData.positionId, mBinding.root)
                // Observing and requesting wait 200 ms on the main thread, so data is bound only
                // after the inflated view has been placed.
                Handler(Looper.getMainLooper()).postDelayed({
                    observeModules(listOfModules)
                }, 200)
            }
        }
    }

    private fun observeModules(listOfModules: Any) {
        // Tied to the activity's lifecycle, so updates stop when it is destroyed. Null emissions
        // are skipped.
        mSharedViewModel?.let { mSharedViewModel ->
            mSharedViewModel.mMissions.observe(((mContext as BaseActivity))) {
                it?.let { it1 ->
                    bindMissions(it1)
                }
            }
            mSharedViewModel.mMyActiveVouchers.observe(((mContext as BaseActivity))) {
                it?.let { it1 ->
                    bindActiveVouchers(it1)
                }
            }
        }
        mSharedViewModel?.let { mSharedViewModel ->
            mSharedViewModel.apiError.observe((mContext as BaseActivity)) {
                val apiRequestId = it.aRequestId
                if ((apiRequestId == mSharedViewModel.mDashboardAPIRId)) {

                }
            }
        }
        (listOfModules as List<Module>).forEach {
            // Only the missions and vouchers module ids start a request. Any other module id in
            // the list is ignored.
            when (it.moduleId) {
                ModulesConstants.ACC_REWARDS_MISSIONS -> {
                    mSharedViewModel?.getMissions(mContext)
                }
                ModulesConstants.ACC_REWARDS_VOUCHERS -> {
                    mSharedViewModel?.getMyVoucher(mContext)
                }
            }
        }
    }

    private fun bindActiveVouchers(it: ActiveVoucherData) {
        // The tile is sized in viewport units, 104 wide by 80 high, converted by
        // getSizeByViewport.
        mBinding.mcvActiveVoucher.layoutParams.height =
            JavaUtils().getSizeByViewport(80, mContext)
        mBinding.mcvActiveVoucher.layoutParams.width =
            JavaUtils().getSizeByViewport(104, mContext)
        mBinding.tvTittle.setText(mContext.resources.getString(R.string.active_vouchers))
        setImage(R.drawable.ic_myvoucher, mBinding.ivImpoin)
        mBinding.tvDesc.setText(
            mContext.resources.getString(
                R.string.replace_active, it.active.toString()
            )
        )
        // A click passes position 1 and a deep-link string to the item listener, if one is set.
        mBinding.mcvActiveVoucher.setOnClickListener { view ->
            mItemClickListener?.onItemClick(
                view, 1,
                "https://operator.example/id/personal/myapp/deeplink?action=page&pagename=rewards&tab=3058"
            )
        }
    }

    private fun bindMissions(it: LifeStyleResponse) {
        mBinding.clMissionRank.layoutParams.height =
            JavaUtils().getSizeByViewport(80, mContext)
        mBinding.clMissionRank.layoutParams.width =
            JavaUtils().getSizeByViewport(216, mContext)
        setImage(it.icon, mBinding.ivMissionAndRank)

        // The missions tile sends the tag "MISSIONS" instead of a deep link.
        mBinding.clMissionRank.setOnClickListener { view ->
            mItemClickListener?.onItemClick(
                view, 1,
                "MISSIONS"
            )
        }
        // The title is matched after lowercasing, so "Expert" becomes "expert" and gets the expert
        // colour. "hero" and "champion" share one colour. Any other title leaves the background
        // and progress colour unchanged.
        when (it.title.lowercase()) {
            "newbie" -> {
                updateBackground()
                mBinding.pbMissionRank.setIndicatorColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.progress_newbie_color
                    )
                )
            }
            "expert" -> {
                updateBackground()
                mBinding.pbMissionRank.setIndicatorColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.progress_expert_color
                    )
                )
            }
            "hero", "champion" -> {
                updateBackground()
                mBinding.pbMissionRank.setIndicatorColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.progress_champion_color
                    )
                )
            }
        }
    }

    /**
     * A String is loaded through AppImageUtils. An Int of -1 clears the image with resource 0, and
     * any other Int is set as a drawable resource. Null or any other type leaves the view as it
     * is.
     */
    private fun setImage(icon: Any?, ivMissionRank: AppCompatImageView) {
        icon?.let {
            when (it) {
                is String -> AppImageUtils().loadImageResource(mContext, ivMissionRank, it, null)
                is Int -> {
                    if ((it == -1)) {
                        ivMissionRank.setImageResource(0)
                    } else if ((it != -1)) {
                        ivMissionRank.setImageResource(it)
                    }
                }
                else -> {

                }
            }
        }

    }

    /**
     * Rounds the missions tile only when its background is a GradientDrawable. Any exception is
     * logged and not rethrown, so binding goes on.
     */
    private fun updateBackground() {
        try {
            val background = mBinding.clMissionRank.background
            val gradientDrawable = background as? GradientDrawable
            if (gradientDrawable != null) {
                val radius = mContext.resources.getDimension(com.calnevia.indosat.care.R.dimen._12dp)
                gradientDrawable.shape = GradientDrawable.RECTANGLE
                // cornerRadii takes eight values, an x and y radius for each of the four corners,
                // and here all of them are the same dimension.
                gradientDrawable.cornerRadii =
                    floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                // Assigns the same drawable back to the view, so the changed shape is applied.
                mBinding.clMissionRank.background = gradientDrawable
            }
        }catch (ex:Exception){
            TraceUtils.logException(ex)
        }
    }
}

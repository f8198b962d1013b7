/*
 * Builds the mission rewards section. bindData reads a MissionRewards payload from templateData,
 * inflates a titled list and fills a MissionRewardsAdapter with viewport-scaled 156 by 159 cards.
 * It then inserts the view into the given container at the template's positionId. A tapped card is
 * logged with its 1-based position and then opens a description dialog.
 */
package com.selvifen.templates.lifestyle.mission

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.MissionRewards
import com.selvifen.dataclass.Rewards
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.MissionRewardsTemplateBinding
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.viewmodels.SharedViewModel

class MissionRewardsTemplate(aContext: Context, val mSharedViewModel: SharedViewModel?) : BaseTemplate() {
    private var mContext: Context = aContext

    fun bindData(llContainer: LinearLayout) {
        templateData?.let {
            // A null payload stops binding. A null or empty item list also adds nothing to
            // llContainer.
            val data = it.data as MissionRewards? ?: return
            if (!data.items.isNullOrEmpty()) {
                val mItemView = MissionRewardsTemplateBinding.inflate(
                    LayoutInflater.from(mContext));
                mItemView.tvTitle.text = data.title
                val adapter = MissionRewardsAdapter(mContext)
                adapter.mWidth = JavaUtils().getSizeByViewport(156, mContext)
                adapter.mHeight = JavaUtils().getSizeByViewport(159, mContext)
                adapter.items = data.items

                adapter.setOnClickListener { view ->
                    val clickPosition = mItemView.rvList.rvCustomList?.getChildAdapterPosition(view) ?: 0
                    if (clickPosition < 0) return@setOnClickListener
                    logEvent("click_card",
                        "missionsandrank",
                        2,
                        clickPosition + 1,
                        "popup drawer",
                        adapter.items[clickPosition].title,
                        adapter.items[clickPosition])
                    onItemClick(adapter.items[clickPosition])
                }
                mItemView.rvList.adapter = adapter
                // Records the reward count as text on the shared mission event, for example "3"
                // for three items.
                mSharedViewModel?.mMissionEventObject?.rewardsAvailable = adapter.mItems.size.toString()
                positionTheView(llContainer, it.positionId, mItemView.getRoot())
            }
        }
    }

    /**
     * Only Rewards objects open the dialog, and other types are ignored. mContext must be a
     * BaseActivity for the cast to succeed.
     */
    private fun onItemClick(customObject: Any?) {
        when (customObject) {
            is Rewards -> DialogUtils.showLongDescDialog(mContext as BaseActivity, customObject.title , customObject.description, customObject.subitems)
        }
    }
}

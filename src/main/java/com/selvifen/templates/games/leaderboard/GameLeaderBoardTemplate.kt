/*
 * Renders a single leaderboard reward card from the leaderboard entry and its cumulative score
 * data. It sizes the card and trophy through the viewport helper, then fills in the texts and
 * icons. A missing score or rank shows "0", and each icon loads only when its URL is present. A
 * tap logs the title, score and rank, then forwards the leaderboard object to the item click
 * listener.
 */
package com.selvifen.templates.games.leaderboard

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.templates.games.model.GameLeaderObject
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.RewardCardBinding

class GameLeaderBoardTemplate(aContext: Context) : BaseTemplate() {

    private var mContext: Context = aContext

    fun bindData(llContainer: LinearLayout) {
        val mTemplateData = templateData ?: return
        // Returns without adding a card when data is null; a non-null value of another type makes
        // this cast throw.
        val mData = (mTemplateData.data ?: return) as GameLeaderObject
        val mDataOfBody = mData.data
        val aLeaderboard = mDataOfBody?.leaderboard
        val aCumulativeData = mDataOfBody?.data
        val mBinding = RewardCardBinding.inflate(LayoutInflater.from(mContext))
        mBinding.mcvGameLeaderBoard.apply {
            // The card and trophy use the same 85 height input, so the trophy gets the same height
            // as the card.
            layoutParams.height = JavaUtils().getSizeByViewport(85, mContext)
            layoutParams.width = JavaUtils().getSizeByViewport(328, mContext)
        }
        mBinding.ivTrophy.apply {
            layoutParams.width = JavaUtils().getSizeByViewport(78, mContext)
            layoutParams.height = JavaUtils().getSizeByViewport(85, mContext)
        }
        mBinding.mcvGameLeaderBoard.setOnClickListener { aView ->
            TraceUtils.logE("Games club", "Games club")
            // String templates turn a missing title, score or rank into the text "null" in this
            // label.
            logEvent("click_banner", "leaderboard", 1, 1, "webview", "${aLeaderboard?.title} ${aCumulativeData?.cumulative_score} ${aCumulativeData?.global_rank}", null)
            mItemClickListener?.onItemClick(aView, 0, aLeaderboard)
        }
        mBinding.tvCumulativeValue.text = aCumulativeData?.cumulative_score ?: "0"
        mBinding.tvGlobalRankScore.text = aCumulativeData?.global_rank ?: "0"
        mBinding.tvLeaderboard.text = aLeaderboard?.title
        aLeaderboard?.image?.let { mImageURL ->
            mBinding.ivTrophy.getImages(mImageURL)
        }
        aLeaderboard?.score_icon?.let { mImageURL ->
            mBinding.ivScore.getImages(mImageURL)
        }
        aLeaderboard?.rank_icon?.let { mImageURL ->
            mBinding.ivRank.getImages(mImageURL)
        }
        mBinding.root.tag = mTemplateData.moduleUniqueId
        positionTheView(llContainer, mTemplateData.positionId, mBinding.root)
    }

    /**
     * Loads the URL into the receiver view using the template's stored context, passing null as
     * the last argument.
     */
    private fun AppCompatImageView.getImages(aImageUrl: String) {
        AppImageUtils().loadImageResource(mContext, this, aImageUrl, null)
    }
}

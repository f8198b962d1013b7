/*
 * Builds a user dashboard view with three cards (a profile card, a mission list card and a game
 * banner) and inserts it into a given container. bindData reads the inherited templateData, casts
 * its data to MyIm3WorldMissionObject and inflates one binding. It sizes each card from mWidth and
 * mHeight and wires the journey button from metadata. It then fills mission rows through
 * addMissionCard and getDisplayObject, and fills the profile card through addCards. Last, it loads
 * the banner and passes the finished root to positionTheView.
 */
package com.selvifen.templates.myim3world.userdashboard

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.datamodels.KeyValueData
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.templates.myim3world.model.MyIm3WorldMission
import com.selvifen.templates.myim3world.model.MyIm3WorldMissionObject
import com.selvifen.templates.myim3world.model.Myim3world
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.DrawableUtils
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.databinding.ItemDashboardMissionWorldBinding
import com.ixranix.bimatri.databinding.ItemUserDashboardTemplateBinding
import com.ixranix.bimatri.databinding.Myim3UserCardBinding
import com.ixranix.bimatri.databinding.RowMyim3WorldMissionBinding

class UserDashBoardTemplate(aContext: Context) : BaseTemplate() {

    var mContext = aContext
    /**
     * Every card's width and height goes through getSizeByViewport with these two values, so
     * changing them resizes all three cards together.
     */
    var mWidth = 328
    var mHeight = 180

    fun bindData(llContainer: LinearLayout) {

        // A null templateData or null data returns before anything is inflated or added. Data of
        // any other type makes the cast throw.
        val templateData = (templateData ?: return)
        val mObject = (templateData.data ?: return) as MyIm3WorldMissionObject
        val mBinding = ItemUserDashboardTemplateBinding.inflate(LayoutInflater.from(mContext))


        //width and height of the user card
        mBinding.userCard.root.layoutParams.width = JavaUtils().getSizeByViewport(mWidth, mContext)
        mBinding.userCard.root.layoutParams.height = JavaUtils().getSizeByViewport(mHeight, mContext)

        //btn details
        mBinding.btnJourney.background = DrawableUtils.getButtonRoundedDrawable(mContext)

        // Declared outside the metadata block because the banner click listener further down also
        // reads it; a null title falls back to an empty string in both places.
        var mWebTitle: String? = null
        templateData.metadata?.let {
            // If the metadata cannot be turned into an object, the button keeps its layout text
            // and gets no click listener.
            val mData = getMetaObject(it) ?: return@let

            mBinding.btnJourney.text = mData.moreTitle
            mWebTitle = mData.webTitle
            // Without moreURL the button still shows moreTitle but does nothing when tapped.
            val mUrl = mData.moreURL ?: return@let

            mBinding.btnJourney.setOnClickListener { view ->
                mItemClickListener?.onItemClick(
                    view, 0, DeeplinkObject(mUrl, mWebTitle ?: "")
                )
                // Runs after the click is dispatched, once per tap, and logs the button's current
                // text as the label.
                logEvent(
                    "ui_nc_gamesclub_detail",
                    "game",
                    1,
                    1,
                    "game detail page",
                    mBinding.btnJourney.text.toString(),
                    null
                )
            }
        }

        val mData = mObject.data
        val mDataObject = mData.data

        // set mission card
        val mMissions = mDataObject.missions_list
        mBinding.missionCard.clMission.layoutParams.width =
            JavaUtils().getSizeByViewport(mWidth, mContext)
        mBinding.missionCard.clMission.layoutParams.height =
            JavaUtils().getSizeByViewport(mHeight, mContext)
        // A null mission list leaves the card's existing rows untouched.
        addMissionCard(mBinding.missionCard, mMissions)

        //set User Card
        addCards(mBinding.userCard, mData.myim3world, mDataObject)
        val banner_image = mData.myim3world.games_video_image

        // set play Game Card
        mBinding.missionPlayGame.ivBanner.layoutParams.width =
            JavaUtils().getSizeByViewport(mWidth, mContext)
        mBinding.missionPlayGame.ivBanner.layoutParams.height =
            JavaUtils().getSizeByViewport(mHeight, mContext)


        //load banner image
        getImage(mBinding.missionPlayGame.ivBanner, banner_image)
        // Loads the banner with a listener. Only a successful load stops and hides the shimmer, so
        // after a failure the shimmer keeps running over the banner.
        AppImageUtils().loadImageResource(
            mContext, mBinding.missionPlayGame.ivBanner, banner_image, object :
                RequestListener<Drawable> {

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide go on with its default failure handling instead
                    // of treating the failure as handled here.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {

                    mBinding.missionPlayGame.sflBanner.stopShimmer()
                    mBinding.missionPlayGame.sflBanner.visibility = View.GONE
                    // Returning false lets Glide still set the drawable on the image view itself.
                    return false
                }
            })

        mBinding.missionPlayGame.ivBanner.setOnClickListener { view ->
            mItemClickListener?.onItemClick(
                view, 0, DeeplinkObject(mData.myim3world.games_video_url, mWebTitle ?: "")
            )
        }
        // Called only after every card is filled, so the view handed over with positionId is
        // complete.
        positionTheView(
            llContainer,
            templateData.positionId,
            mBinding.root
        )
    }

    private fun addMissionCard(
        mCard: ItemDashboardMissionWorldBinding,
        mMissions: List<String>?
    ) {

        mMissions?.let {
            val mData = getDisplayObject(it)
            // Clearing first keeps a repeated bind from stacking duplicate rows.
            mCard.llMissionPoints.removeAllViews()
            mData.forEach {
                val mChildBinding =
                    RowMyim3WorldMissionBinding.inflate(LayoutInflater.from(mContext))
                // getDisplayObject stores each mission string as value, so a list like ["A","B"]
                // gives two rows in the same order.
                mChildBinding.tvKey.text = it.value
                mCard.llMissionPoints.addView(mChildBinding.root)
            }
        }
    }

    private fun addCards(
        mBinding: Myim3UserCardBinding,
        mMyim3World: Myim3world,
        mData: MyIm3WorldMission
    ) {

        mBinding.cvMyIM3.layoutParams.width = JavaUtils().getSizeByViewport(mWidth, mContext)
        mBinding.cvMyIM3.layoutParams.height = JavaUtils().getSizeByViewport(mHeight, mContext)

        mBinding.tvName.text = mData.nick_name
        mBinding.subText.text = mData.gamer_type
        mData.rank?.let {
            mBinding.rankText.text = it
            // The rank text is set first, then the block is hidden if the rank is empty or equals
            // "N/A" in any letter case. INVISIBLE keeps the block's space in the layout.
            if (it.equals("N/A", true) || it.isEmpty())
                mBinding.llRankText.visibility = View.INVISIBLE
        } ?: run {
            // A null rank hides the block the same way, and the rank text is left as it was.
            mBinding.llRankText.visibility = View.INVISIBLE
        }

        mBinding.tvFollowerCount.text = mData.follower.toString()
        mBinding.tvFollowingCount.text = mData.following.toString()
        mBinding.coinCount.text = mData.coin.toString()
        mBinding.diamondCount.text = mData.diamond.toString()
        mBinding.fameCount.text = mData.fame.toString()

        getImage(mBinding.ivFame, mMyim3World.fame_icon)
        getImage(mBinding.ivCoin, mMyim3World.coin_icon)
        getImage(mBinding.ivDiamond, mMyim3World.diamond_icon)
        getImage(mBinding.ivBoy, mData.avatarImage ?: "")

    }

    /**
     * Loads without a listener, so the caller gets no signal on success or failure.
     */
    private fun getImage(mUserImg: AppCompatImageView, url: String?) {
        AppImageUtils().loadImageResource(
            mContext, mUserImg, url, null
        )
    }

    /**
     * Wraps each string as the value of a KeyValueData with empty key and third field, keeping
     * list order. A null list gives an empty list, not null.
     */
    private fun getDisplayObject(mMission: List<String>?): ArrayList<KeyValueData> {

        val mListData = ArrayList<KeyValueData>()
        if (mMission != null) {
            for (data in mMission) {
                mListData.add(KeyValueData("", data, ""))
            }
        }
        return mListData
    }
}

/*
 * Builds the games block of a screen from an EntertainmentObject whose data map holds lists of
 * NCItem keyed by category name. bindData inflates one container and places it with
 * positionTheView. It then takes three known categories out of the map in a fixed order: a
 * featured section, a horizontal new-games strip and a fun-games grid. Any keys left over are
 * shown as more fun-games sections. Each section inflates its own binding and appends it to the
 * container root, so sections appear in the order they are bound. Item taps log two analytics
 * events and are passed to mItemClickListener with the template's accessControl, while see-all
 * taps open the GAMECONTENT deeplink.
 */
package com.selvifen.templates.games

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.R
import com.selvifen.dataclass.NCItem
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.buy.model.EntertainmentObject
import com.selvifen.templates.games.adapters.NewGamesAdapter
import com.selvifen.templates.rectsquare.RectSquareAdapter
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.HorizontalSpaceItemDecoration
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.TraceUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixranix.bimatri.databinding.FavouriteGamesTemplateBinding
import com.ixranix.bimatri.databinding.GameSectionLayoutBinding
import com.ixranix.bimatri.databinding.ItemFunGamesTemplateBinding
import com.ixranix.bimatri.databinding.TemplateGamesBinding

import android.graphics.drawable.Drawable

/**
 * Template that turns categorised game lists into stacked sections inside a LinearLayout; mContext
 * must be a BaseActivity for the see-all deeplinks to work, because it is cast to one on click.
 */
class GamesTemplate(aContext: Context) : BaseTemplate() {

    /**
     * Exposed as a plain field for Java callers; every inflation, resource lookup, adapter and
     * image load in this class uses it.
     */
    @JvmField
    var mContext: Context = aContext
    /**
     * Does nothing when the template has no data or the category map is empty, so no empty
     * container is added in those cases.
     */
    fun bindData(llContainer: LinearLayout) {
        if (templateData?.data != null) {
            val lObject = (templateData?.data as EntertainmentObject)
            if (lObject.data.isNotEmpty()) {
                val binding = TemplateGamesBinding.inflate(LayoutInflater.from(mContext))
                // A missing positionId is passed as -1 and left to positionTheView to handle.
                val positionId = templateData?.positionId ?: -1
                positionTheView(llContainer, positionId, binding.root)
                // The key is removed rather than read, so the loop at the end does not render this
                // category a second time. The map itself is changed, so a later bindData on the
                // same data object no longer finds these three keys. A value that is not a list or
                // is empty gives null, and the section is skipped.
                var games = (lObject.data.remove("Game Unggulan") as? List<NCItem>)?.takeIf { it.isNotEmpty() }
                games?.let {
                    bindTemplateFavouriteGames(
                        binding,
                        it.first().feedCategory,
                        it,
                        templateData!!
                    )
                }
                // Same remove-then-bind pattern; the section title comes from the first item's
                // feedCategory, not from the map key.
                games = (lObject.data.remove("Game Baru") as? List<NCItem>)?.takeIf { it.isNotEmpty() }
                games?.let {
                    bindTemplateNewGames(binding, it.first().feedCategory, it, templateData!!)
                }

                // The known fun-games key is bound before the loop, so it always comes ahead of
                // the other leftover categories.
                games = (lObject.data.remove("Game Seru") as? List<NCItem>)?.takeIf { it.isNotEmpty() }
                games?.let {
                    bindOtherFunGames(binding, it.first().feedCategory, it, templateData!!)
                }

                // Any remaining categories are shown as additional fun games sections
                lObject.data.forEach { (k, v) ->
                    (lObject.data[k] as? List<NCItem>)?.let { itemList: List<NCItem> ->
                        bindOtherFunGames(binding, k, itemList, templateData!!)
                    }
                }
            }
        }
    }

    /**
     * Featured section: one large highlighted game with a see-all icon, followed by a grid of the
     * rest of the list. Callers pass a non-empty list, so taking the first item cannot fail.
     */
    private fun bindTemplateFavouriteGames(
        aBinding: TemplateGamesBinding,
        aTitle: String,
        items: List<NCItem>,
        aTemplateData: TemplateData
    ) {

        val bidnding = FavouriteGamesTemplateBinding.inflate(LayoutInflater.from(mContext))
        bidnding.tvHeaderTitle.text = aTitle
        // The cast needs a mutable ArrayList and throws otherwise. Removing the top item changes
        // the caller's list too, so items and updatedItems both no longer hold it from here on.
        val updatedItems = items as ArrayList<NCItem>
        // The first item is shown as the highlighted game and taken out of the list
        val topItem = updatedItems.removeAt(0)
        bidnding.tvFavGames.text = topItem.title

        // The shadow frame behind the highlighted image is shown only in this section.
        bidnding.flShadow.visibility = View.VISIBLE

        // The shimmer over the top image runs until getImages gets a load result.
        getImages(bidnding.shimmerViewIcon, topItem.gif, bidnding.ivReactSquare)
        // The highlighted game is always reported as position 0 and is not logged, unlike the grid
        // taps below.
        InstrumentationCallbacks.setOnClickListenerCalled(bidnding.ivReactSquare) {
            mItemClickListener?.onItemClick(
                it,
                0,
                topItem,
                aTemplateData.accessControl
            )
        }

        // The bundle sends topItem separately under gameItem, because the gameItems list has
        // already lost it to removeAt(0).
        bidnding.ivSeeAll.run {
            visibility = View.VISIBLE
            InstrumentationCallbacks.setOnClickListenerCalled(this) {
                DeeplinkHandler.redirectToPage(mContext as BaseActivity, "GAMECONTENT",
                    Bundle().apply {
                        putString("title", aTitle)
                        putParcelable("gameItem", topItem)
                        putParcelableArrayList("gameItems", items as ArrayList<out NCItem>)
                        putInt("accessControl", aTemplateData.accessControl)
                    })
            }
        }
        // Grid positions index the list after the top item was removed. For example, the second
        // game overall is position 0 here and is logged as 1.
        bidnding.rvRectSquare.run {
            val rectAdapter = RectSquareAdapter(mContext, false)
            rectAdapter.showTitle(true)
            rectAdapter.setItems(updatedItems)
            rectAdapter.setOnClickListener(View.OnClickListener {
                val position = bidnding.rvRectSquare.getChildAdapterPosition(it)
                // getChildAdapterPosition returns a negative value when the view is no longer
                // bound to an adapter item, and such taps are ignored.
                if (position < 0) return@OnClickListener
                // Two events are logged for each tap, one under the generic game label and one
                // under the section title, with a 1-based position.
                logEvent(
                    "ui_nc_gamesclub_detail",
                    "game",
                    1,
                    position + 1,
                    "game detail page",
                    (rectAdapter.items[position] as NCItem).title ?: "",
                    rectAdapter.items[position]
                )
                logEvent(
                    "click_content",
                    aTitle,
                    1,
                    position + 1,
                    "game detail page",
                    (rectAdapter.items[position] as NCItem).title ?: "",
                    rectAdapter.items[position]
                )
                mItemClickListener?.onItemClick(
                    it,
                    position,
                    rectAdapter.items[position],
                    aTemplateData.accessControl
                )
            })
            adapter = rectAdapter
        }
        aBinding.root.addView(bidnding.root)
    }


    /**
     * New-games strip: a list with 8dp gaps between items, a title and no see-all link.
     */
    private fun bindTemplateNewGames(
        aBinding: TemplateGamesBinding,
        aTitle: String,
        items: List<NCItem>,
        aTemplateData: TemplateData
    ) {
        // The spacing is read from resources in pixels so it scales with screen density.
        val itemDecoration = HorizontalSpaceItemDecoration(
            mContext.resources.getDimensionPixelSize(R.dimen._8dp)
        )
        val bidnding = GameSectionLayoutBinding.inflate(LayoutInflater.from(mContext))
        bidnding.tvLeaderboard.text = aTitle
        val newGamesAdapter = NewGamesAdapter(mContext)
        bidnding.rvNewGames.addItemDecoration(itemDecoration)
        // Uses the same position guard, double logging and forwarding as the other sections.
        newGamesAdapter.setOnClickListener(View.OnClickListener {
            val position = bidnding.rvNewGames.getChildAdapterPosition(it)
            if (position < 0) return@OnClickListener
            logEvent(
                "ui_nc_gamesclub_detail",
                "game",
                1,
                position + 1,
                "game detail page",
                (newGamesAdapter.items[position] as NCItem).title ?: "",
                newGamesAdapter.items[position]
            )
            logEvent(
                "click_content",
                aTitle,
                1,
                position + 1,
                "game detail page",
                (newGamesAdapter.items[position] as NCItem).title ?: "",
                newGamesAdapter.items[position]
            )
            mItemClickListener?.onItemClick(
                it,
                position,
                newGamesAdapter.items[position],
                aTemplateData.accessControl
            )
        })
        // Throws if the caller's list is not an ArrayList.
        newGamesAdapter.setItems(items as ArrayList<NCItem>)
        bidnding.rvNewGames.adapter = newGamesAdapter

        aBinding.root.addView(bidnding.root)
    }

    /**
     * Generic fun-games section, used for the known fun-games key and for every leftover category.
     * For leftovers the map key becomes the title, and the list may be empty because those entries
     * skip the non-empty check.
     */
    private fun bindOtherFunGames(
        aBinding: TemplateGamesBinding,
        aTitle: String,
        items: List<NCItem>,
        aTemplateData: TemplateData
    ) {
        val binding = ItemFunGamesTemplateBinding.inflate(LayoutInflater.from(mContext))
        binding.tvFunGamesTitle.text = aTitle
        binding.tvShowAll.run {
            visibility = View.VISIBLE
            InstrumentationCallbacks.setOnClickListenerCalled(this) {
                // The show-all tap logs a fixed position of 1 and the link's own visible label
                // instead of a game title, once per label.
                logEvent(
                    "click_showalltitle",
                    "game",
                    1,
                    1,
                    "game detail page",
                    binding.tvShowAll.text.toString(),
                    null
                )
                logEvent(
                    "click_showalltitle",
                    aTitle,
                    1,
                    1,
                    "detail page",
                    binding.tvShowAll.text.toString(),
                    null
                )
                // Unlike the featured section, this bundle has no gameItem, only the title, the
                // full list and accessControl.
                DeeplinkHandler.redirectToPage(mContext as BaseActivity, "GAMECONTENT",
                    Bundle().apply {
                        putString("title", aTitle)
                        putParcelableArrayList("gameItems", items as ArrayList<out NCItem>)
                        putInt("accessControl", aTemplateData.accessControl)
                    })
            }
        }


        binding.rvFunGames.run {
            val rectAdapter = RectSquareAdapter(mContext, false)
            // Every fun-games section, including leftover categories, passes the same image key to
            // the adapter.
            rectAdapter.setImageKey("gameseru")
            rectAdapter.setItems(items as ArrayList<NCItem>)
            // Resolves the tapped row, skips unbound views, logs twice and forwards the item with
            // this template's accessControl.
            rectAdapter.setOnClickListener(View.OnClickListener {
                val position = binding.rvFunGames.getChildAdapterPosition(it)
                if (position < 0) return@OnClickListener
                logEvent(
                    "ui_nc_gamesclub_detail",
                    "game",
                    1,
                    position + 1,
                    "game detail page",
                    (rectAdapter.items[position] as NCItem).title ?: "",
                    rectAdapter.items[position]
                )
                logEvent(
                    "click_content",
                    aTitle,
                    1,
                    position + 1,
                    "game detail page",
                    (rectAdapter.items[position] as NCItem).title ?: "",
                    rectAdapter.items[position]
                )
                mItemClickListener?.onItemClick(
                    it,
                    position,
                    rectAdapter.items[position],
                    aTemplateData.accessControl
                )
            })
            adapter = rectAdapter
        }
        aBinding.root.addView(binding.root)
    }

    /**
     * Loads a single image through AppImageUtils and uses the Glide callbacks only to control the
     * shimmer placeholder. The shimmer may be null, in which case only the image loads.
     */
    private fun getImages(
        shimmerFrameLayout: ShimmerFrameLayout?,
        aImageUrl: String?,
        aImageView: AppCompatImageView
    ) {

        with(AppImageUtils()) {
            loadImageResource(
                mContext, aImageView, aImageUrl,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        aE: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // The failure is sent to TraceUtils. The shimmer stops animating but stays
                        // visible in place of the missing image.
                        aE?.let(TraceUtils::logException)
                        shimmerFrameLayout?.stopShimmer()
                        // Returning false lets Glide continue its normal handling, such as showing
                        // any error drawable on the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?, model: Any,
                        target: Target<Drawable>, dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // On success the shimmer is stopped and removed from layout so the loaded
                        // image shows through.
                        shimmerFrameLayout?.run {
                            stopShimmer()
                            visibility = View.GONE
                        }
                        return false
                    }
                }

            )
        }
    }
}

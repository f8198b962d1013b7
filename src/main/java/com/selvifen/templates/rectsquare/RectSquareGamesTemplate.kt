/*
 * Builds one section view from template data: a large tile for the first item, a list for the
 * items after it and, for banner data, a show-all tile for the last banner. The view is then
 * placed into a container through positionTheView. bindData picks a path by the data's runtime
 * type: banner data is handled inline, while native content or a plain item list goes through
 * bindNativeContent. Header text and the see-all links come from the metadata through setSeeAll.
 * Images load through getImages, whose listener stops the shimmer. Every tap goes to
 * mItemClickListener, and native-content taps are first logged through logEvent.
 */
package com.selvifen.templates.rectsquare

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
import com.selvifen.ModulesConstants
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.NCItem
import com.selvifen.dataclass.NativeContentObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixranix.bimatri.databinding.RectSquareGamesTemplateBinding

class RectSquareGamesTemplate(aContext: Context, val mSharedViewModel: SharedViewModel?) :
    BaseTemplate() {

    /**
     * Set only by setSeeAll and only to a non-empty URL, so a missing or empty URL leaves any
     * earlier value in place.
     */
    private var mMetaMoreUrl: String? = null
    private var mContext: Context = aContext

    /**
     * Adds nothing to llContainer when the template data or its data is null, when the banner or
     * item list is empty, or when the data is none of the three handled types.
     */
    fun bindData(llContainer: LinearLayout) {
        getTemplateData()?.let { templateData ->

            templateData.data?.let { templateItemsData ->
                val binding = RectSquareGamesTemplateBinding.inflate(LayoutInflater.from(mContext))

                val metaData = templateData.metadata
                // Title and description are written only when the metadata yields attributes;
                // otherwise they keep whatever the inflated layout shows.
                metaData?.let { getMetaObject(it) }?.let { attributes ->
                    binding.tvHeaderTitle.text = attributes.title
                    binding.tvHeaderDesc.text = attributes.description
                    setSeeAll(binding, attributes)
                }

                if (templateItemsData is BannersData) {

                    // A null banner list counts as empty, so the early return also covers it.
                    val items: List<BannerInfo> = templateItemsData.bannerInfo ?: mutableListOf()
                    if (items.isEmpty()) {
                        return
                    }

                    // The cast keeps the same list object, so the removals below shorten the list
                    // held by the template data itself.
                    val mutableItems = items as ArrayList<BannerInfo>

                    // The first banner fills the large tile, the last one the show-all tile; the rest go to the list
                    val firstBannerInfo = mutableItems.removeAt(0)
                    // After the first removal, items is the same shortened list, so this index is
                    // its last element. Five banners give the large tile index 0, the show-all
                    // tile index 4 and the list the three in between. A single banner leaves no
                    // last banner to take.
                    val lastBannerInfo = if (mutableItems.isEmpty()) null else mutableItems.removeAt(items.size - 1)
                    binding.ivReactSquare.setOnClickListener {
                        // The large tile always reports position 0 together with the template's
                        // access control.
                        mItemClickListener?.onItemClick(it, 0, firstBannerInfo, templateData.accessControl)
                    }

                    getImages(
                        binding.shimmerViewIcon,
                        firstBannerInfo.src,
                        binding.ivReactSquare
                    )

                    // For module 3156 the show-all tile is hidden, but the last banner has still
                    // been taken off the list, so that banner is shown nowhere.
                    if (templateData.moduleId == 3156) {
                        binding.mcvShowAll.visibility = View.GONE
                    } else if (lastBannerInfo != null) {
                        // No shimmer is passed for this tile, so only the image load runs. When
                        // there was just one banner, this branch is skipped and the image view
                        // gets no image and no click handler here.
                        getImages(null, lastBannerInfo.src, binding.appCompatImageView)
                        binding.appCompatImageView.setOnClickListener {
                            // Passes 0 as the last argument, not templateData.accessControl as the
                            // other taps do.
                            mItemClickListener?.onItemClick(it, 0, lastBannerInfo, 0)
                        }
                    }

                    val rvRectSquare = binding.rvRectSquare
                    // The flag is true only for modules 1041 and 3156.
                    val adapter = RectSquareAdapter(
                        mContext,
                        templateData.moduleId == 1041 || templateData.moduleId == 3156
                    )
                    // List positions start at 0 for the second banner. With five banners, tapping
                    // the first list entry reports position 0 and the banner that started at index
                    // 1, the same position number as the large tile.
                    adapter.setItems(mutableItems)
                    adapter.setOnClickListener { view ->
                        val position = rvRectSquare.getChildAdapterPosition(view)
                        // getChildAdapterPosition returns -1 (NO_POSITION) for a view with no
                        // current adapter position, so such taps are dropped before the list is
                        // indexed.
                        if (position < 0) return@setOnClickListener
                        mItemClickListener?.onItemClick(
                            view,
                            position,
                            adapter.getItems()[position],
                            templateData.accessControl
                        )
                    }

                    rvRectSquare.adapter = adapter
                    // The section joins llContainer only after the adapter and all click handlers
                    // are in place.
                    positionTheView(llContainer, templateData.positionId, binding.root)
                } else if (templateItemsData is NativeContentObject) {
                    bindNativeContent(
                        templateItemsData.data.items,
                        binding,
                        templateData,
                        llContainer
                    )
                } else if (templateItemsData is List<*>) {
                    // The cast is unchecked, so the list's elements are only checked as NCItem
                    // when they are read.
                    val items = (templateItemsData as List<NCItem>)
                    bindNativeContent(
                        items,
                        binding,
                        templateData,
                        llContainer
                    )
                }
            }
        }
    }

    /**
     * Works like the banner path, except that there is no show-all item and every item after the
     * first goes to the list. The large tile loads `image` rather than `src`, and each tap is
     * logged before it is dispatched.
     */
    private fun bindNativeContent(
        items: List<NCItem>,
        mBinding: RectSquareGamesTemplateBinding,
        templateData: TemplateData,
        llContainer: LinearLayout
    ) {
        if (items.isEmpty()) {
            return
        }
        // As in bindData, removing the first item shortens the caller's own list.
        val mutableItems = items as ArrayList<NCItem>
        val firstBannerInfo = mutableItems.removeAt(0)
        if (templateData.moduleId == 3156) {
            mBinding.mcvShowAll.visibility = View.GONE
        }

        // Only LS_GAMES modules show the first item's title with the shadow layer made visible.
        if (templateData.moduleId == ModulesConstants.LS_GAMES) {
            mBinding.tvFavGames.text = firstBannerInfo.title
            mBinding.flShadow.visibility = View.VISIBLE
        }
        mBinding.ivReactSquare.setOnClickListener {
            // The large tile logs order 1, but list taps log their 0-based position, so tapping
            // the first list entry logs order 0.
            logEvent(templateData, "click_content",
                1,
                "webview",firstBannerInfo.title ?: "",firstBannerInfo)

            mItemClickListener?.onItemClick(it, 0, firstBannerInfo, templateData.accessControl)
        }

        getImages(
            mBinding.shimmerViewIcon,
            firstBannerInfo.image,
            mBinding.ivReactSquare
        )

        val rvRectSquare = mBinding.rvRectSquare
        // The adapter flag is always false on this path, whatever the module.
        val adapter = RectSquareAdapter(mContext, false)
        adapter.setItems(mutableItems)
        adapter.setOnClickListener { view ->
            val position = rvRectSquare.getChildAdapterPosition(view)
            if (position < 0) return@setOnClickListener
            // The event is logged before the click is dispatched, and both use the same adapter
            // item.
            logEvent(templateData, "click_content",
                position,
                "webview",
                (adapter.getItems()[position] as NCItem).title ?: "",
                adapter.getItems()[position] as NCItem
            )
            mItemClickListener?.onItemClick(
                view,
                position,
                adapter.getItems()[position],
                templateData.accessControl
            )
        }

        rvRectSquare.adapter = adapter
        positionTheView(llContainer, templateData.positionId, mBinding.root)
    }

    private fun setSeeAll(binding: RectSquareGamesTemplateBinding, metaAttributes: MetaAttributes) {
        // Does nothing at all when moreTitle is null or empty: ivSeeAll keeps its layout
        // visibility and neither view gets a click handler.
        if (!metaAttributes.moreURL.isNullOrEmpty()) {
            mMetaMoreUrl = metaAttributes.moreURL
        }
        if (!metaAttributes.moreTitle.isNullOrEmpty()) {
            val ivSeeAll = binding.ivSeeAll
            ivSeeAll.visibility = View.VISIBLE
            ivSeeAll.text = metaAttributes.moreTitle

            ivSeeAll.setOnClickListener {
                // moreURL is read when the tap happens, so a null URL makes the tap do nothing;
                // ivSeeAll and mcvShowAll send the same deeplink.
                metaAttributes.moreURL?.let { moreUrl ->
                    mItemClickListener?.onItemClick(
                        it,
                        0,
                        DeeplinkObject(
                            moreUrl,
                            metaAttributes.webTitle
                        ),
                        0
                    )
                }
            }

            binding.customTextView.text = metaAttributes.moreTitle
            binding.mcvShowAll.setOnClickListener {
                metaAttributes.moreURL?.let { moreUrl ->
                    mItemClickListener?.onItemClick(
                        it,
                        0,
                        DeeplinkObject(
                            moreUrl,
                            metaAttributes.webTitle
                        ),
                        0
                    )
                }
            }
        }
    }

    private fun getImages(
        shimmerFrameLayout: ShimmerFrameLayout?,
        aImageUrl: String?, aImageView: AppCompatImageView
    ) {
        // Results are reported through the listener below; shimmerFrameLayout may be null, and
        // then only the image is loaded.
        AppImageUtils().loadImageResource(
            mContext,
            aImageView,
            aImageUrl,
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    e?.let {
                        // A null GlideException is not logged, but the shimmer is still stopped.
                        TraceUtils.logException(e)
                    }
                    shimmerFrameLayout?.stopShimmer()
                    // Returning false lets Glide go on with its own failure handling on the
                    // target. Unlike on success, the shimmer stays visible here, only stopped.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    shimmerFrameLayout?.let {
                        it.stopShimmer()
                        it.visibility = View.GONE
                    }
                    // Returning false lets Glide place the drawable into the image view itself.
                    return false
                }
            })
    }

    private fun logEvent(
        aTemplateData: TemplateData, aEvent: String, aOrder: Int,
        aNextState: String, aLabel: String,aNCItem: NCItem
    ) {
        val eventData = getEventData(
            aTemplateData,
            aEvent,
            aOrder,
            aNextState,
            aLabel
        )
        // The category set by getEventData is overwritten, so every event from this template is
        // filed under "gamesclub".
        eventData.category = "gamesclub"
        mLogEventListener?.logEvent(eventData, 1, aNCItem)
    }
}

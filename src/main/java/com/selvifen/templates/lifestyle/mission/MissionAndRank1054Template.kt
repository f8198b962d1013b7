/*
 * Builds a mission-and-rank section. bindData inflates the layout, fills the header from the
 * template metadata, feeds the cards of the first item group into a horizontal MissionRankAdapter,
 * and then places the root into the given container. The first card of that group starts as the
 * selected partner. A card tap (onItemClick, through the adapter) replaces the selection, reloads
 * the banner when the card has one, and redirects. A banner tap (onClick) redirects with whichever
 * card is selected, and guest users are sent to the onboarding page on both paths.
 */
package com.selvifen.templates.lifestyle.mission

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.MainActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.Item
import com.selvifen.extensions.visible
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.TemplateMissionRank1054Binding

class MissionAndRank1054Template(aContext: Context) : BaseTemplate(), View.OnClickListener, OnItemClickListener {

    var mBinding: TemplateMissionRank1054Binding? = null
    private var mContext: Context = aContext
    /**
     * The cast throws if the context passed to the constructor is not a MainActivity, so the
     * template can only be built from that activity.
     */
    private var mActivity: MainActivity = mContext as MainActivity
    var items: List<Item>? = null
    var adapter: MissionRankAdapter? = null
    private var mSelectedPartner: Item? = null
    /**
     * This is read once at construction, so the click handlers that compare it with GUEST do not
     * see a user type that changes later.
     */
    private val mUserType =
        AppPreference.getInstance(mActivity.application).getFromStore("userType", "")

    fun bindData(llContainer: LinearLayout) {
        // When the template has no data, nothing is inflated or added to the container; the data
        // must be an Item or the cast below throws.
        val mData = getTemplateData()?.data
        if (mData != null) {
            val item = mData as Item
            mBinding = TemplateMissionRank1054Binding.inflate(LayoutInflater.from(mContext))
            // The height is scaled from a 366-unit viewport size instead of coming from the layout
            // XML.
            mBinding!!.clMainRoot.layoutParams.height = JavaUtils().getSizeByViewport(366, mContext)
            items = item.items
            getTemplateData()?.metadata?.let { jsonObject ->
                getMetaObject(jsonObject)?.let { meta ->
                    mBinding?.let { binding ->
                        meta.description?.let {
                            binding.tvMFSHeaderTitle.text = meta.title
                            binding.tvMFSTitle.text = meta.description
                        } ?: kotlin.run {
                            binding.tvMFSHeaderTitle.visibility = View.GONE
                            binding.tvMFSTitle.text = meta.title
                        }
                        binding.tvMore.text = meta.moreTitle
                        // The see-all text gets a click listener only when a more URL exists; the
                        // URL then goes to the listener as a DeeplinkObject with position 0, and a
                        // missing web title is sent as an empty string.
                        meta.moreURL?.let { url ->
                            binding.tvMore.setOnClickListener {
                                logEvent("click_showalltitle", 1, "missions_onboarding", binding.tvMore.text.toString())
                                mItemClickListener?.onItemClick(
                                    it,
                                    0,
                                    DeeplinkObject(
                                        url,
                                        meta.webTitle ?: ""
                                    ),
                                    0
                                )
                            }
                        }
                    }
                }
            }
            // Banner taps go to onClick below, which redirects with the currently selected card.
            mBinding?.ivMfs?.setOnClickListener(this)
            mBinding?.rvItems?.layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

            adapter = MissionRankAdapter()
            // Only the cards of the first group are shown. If that list is missing or is not an
            // ArrayList, the adapter gets an empty list, so a null first group yields no cards.
            adapter?.setItems((items?.getOrNull(0)?.items as? ArrayList<Item?>) ?: ArrayList())
            adapter?.setOnItemClickListener(this)
            // Both sizes are checked before get(0), so empty groups leave no selection and leave
            // the category text unset.
            if ((items?.size ?: 0) > 0 && (items?.get(0)?.items?.size ?: 0) > 0) {
                mSelectedPartner =
                    items?.get(0)?.items?.get(0)
                mBinding?.tvMFSCategory?.text = items?.get(0)?.shortDescription
            }
            // Fall back to the first item's banner when the selected item has no method
            if (mSelectedPartner != null && (mSelectedPartner?.method == null || mSelectedPartner?.method?.isEmpty() == true || mSelectedPartner?.method.equals(
                    "null",
                    ignoreCase = true
                ))
            ) {
                // When the first card has a non-blank method, no banner is loaded here and the
                // shimmer is never started.
                loadBannerImage(items?.get(0)?.items?.get(0)?.banner)
            }
            mBinding?.rvItems?.adapter = adapter
            mBinding?.root?.tag = getTemplateData()?.moduleUniqueId
            // The root is tagged with the module id and then placed by positionId;
            // getTemplateData() is non-null here because mData came from it.
            positionTheView(llContainer, getTemplateData()!!.positionId, mBinding!!.root)
        }
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        // The adapter must pass an Item as the custom object, or this cast throws.
        mSelectedPartner = customObject  as Item
        // Positions are logged one-based, so the first card logs 1.
        logEvent("click_card", position.plus(1), "missions_onboarding", mSelectedPartner?.title?:"")
        // A card without a banner still becomes the selection, and the previously loaded banner
        // stays on screen.
        if (mSelectedPartner?.banner != null) {
            loadBannerImage(mSelectedPartner?.banner)
        }
        // Guests, and taps on the card showing the showAllMission view, always go to the onboarding
        // page whatever card was tapped.
        if (mUserType == "GUEST" || view.findViewById<View>(R.id.showAllMission)?.visibility == View.VISIBLE) {
            DeeplinkHandler.redirectToPage(
                mActivity,
                "MISSIONSONBOARDING",
                null
            )
        } else {
            DeeplinkHandler.redirectToPage(mActivity, customObject)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivMfs -> {
                if (mUserType == "GUEST") {
                    logEvent("click_banner", 1, "missions_onboarding", mSelectedPartner?.title?:"")
                    DeeplinkHandler.redirectToPage(
                        mActivity,
                        "MISSIONSONBOARDING",
                        null
                    )
                } else {
                    // Non-guests are redirected with the first card from bindData or the last
                    // tapped card, which is null if no group had cards.
                    DeeplinkHandler.redirectToPage(mActivity, mSelectedPartner)
                }
            }
        }
    }

    /**
     * This requires bindData to have inflated the binding, since ivMfs is force-unwrapped; a null
     * URL leaves the current banner and shimmer untouched.
     */
    private fun loadBannerImage(url: String?) {
        if (url != null) {
            mBinding?.sflBanner?.startShimmer()
            mBinding?.sflBanner?.visible()
            AppImageUtils().loadImageResource(
                mContext, mBinding?.ivMfs!!, url,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        ex: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (ex != null)
                            TraceUtils.logException(ex)
                        mBinding?.sflBanner?.stopShimmer()
                        // On failure the shimmer stops but stays visible; returning false lets
                        // Glide go on with its own failure handling for the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        mBinding?.sflBanner?.stopShimmer()
                        // The shimmer placeholder is hidden only after a successful load;
                        // returning false lets Glide set the drawable on ivMfs.
                        mBinding?.sflBanner?.visibility = View.GONE
                        return false
                    }
                }
            )
        }
    }

    private fun logEvent(
        aEvent: String = "",
        aPosition: Int = 1,
        aNextState: String = "",
        aLabel: String = ""
    ) {
        // This fills in the fixed section name rank mission, the value 1 and a null last argument,
        // so callers give only the event, position, next state and label.
        logEvent(
            aEvent,
            "rank mission",
            1,
            aPosition,
            aNextState,
            aLabel,
            null
        )
    }
}

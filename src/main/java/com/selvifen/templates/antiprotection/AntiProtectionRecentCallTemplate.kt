/*
 * Builds a recent-calls card and places it in a container, but only when the AntiProtection check
 * reports an active user and a permission count of zero. bindData fills the titles from the
 * template metadata, then asks AntiProtection for the recent call list through a callback, showing
 * either an adapter-backed list or an empty state with an icon. handleOverlay covers the card
 * until the "RECENT_CALL_ACTIVE" preference is set by the got-it button, and it cuts the list to
 * two rows while the overlay is up. Row clicks come back through onCallLogItemClick, which uses
 * the AntiProtection instance that bindData stored. Every analytics event goes through
 * logProtectionRecentCallEvent to the MainActivity.
 */
package com.selvifen.templates.antiprotection

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.MainActivity
import com.selvifen.antispamlib.callmonitor.ui.calllog.adapter.CallLogAdapter
import com.selvifen.antispamlib.callmonitor.ui.calllog.adapter.CallLogListener
import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.Item
import com.selvifen.funtional.AntiProtection
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.utils.JavaUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixranix.bimatri.databinding.TemplateRecentCallBinding

class AntiProtectionRecentCallTemplate(var aContext: Context) : BaseTemplate(), TemplateEvent,
    CallLogListener {

    /**
     * The constructor requires the context to be a MainActivity, because the cast throws
     * ClassCastException for any other context.
     */
    private var mActivity: MainActivity = aContext as MainActivity
    private var mJavaUtils = JavaUtils()
    /**
     * Assigned only in bindData, so row clicks that arrive before a successful bind are ignored.
     */
    private var mAntiProtection: AntiProtection? = null
    /**
     * Category for every logged event; bindData replaces it with the metadata title2 when that
     * value is non-null.
     */
    private var aCategory: String = "Recent call"

    /**
     * Adds nothing to the container when template data, its data, its metadata or the meta object
     * is null, or when either AntiProtection check fails.
     */
    fun bindData(llContainer: LinearLayout) {
        getTemplateData()?.let { templateData ->
            if (templateData.data != null) {
                val protection = AntiProtection(mActivity)
                mAntiProtection = protection
                if (protection.isAntiProtectionOnlyPlusActiveUser()) {
                    // Only a permission count of exactly zero builds the card; any other count
                    // leaves the container untouched.
                    if (protection.getPermissionCount() == 0) {
                        val mBinding: TemplateRecentCallBinding =
                            TemplateRecentCallBinding.inflate(LayoutInflater.from(mActivity))
                        templateData.metadata?.let { metaData ->
                            getMetaObject(metaData)?.let {
                                aCategory = it.title2 ?: "Recent call"
                                mBinding.tvTitle.text = it.title2
                                mBinding.tvShowAll.text = it.showAllCardText
                                // Reports an item of type "calllogs_sdk" at position 1 to the
                                // click listener, then logs the click with the button text as its
                                // label.
                                mBinding.tvShowAll.setOnClickListener { view ->
                                    mItemClickListener?.onItemClick(
                                        view, 1, Item(
                                            type = "calllogs_sdk"
                                        )
                                    )
                                    logProtectionRecentCallEvent(
                                        "click_showall",
                                        aLabel = mBinding.tvShowAll.text.toString(),
                                        aAny = protection.getProtectionTypeObject()
                                    )
                                }
                                mBinding.tvWelcomeTitle.text = it.title ?: ""
                                mBinding.tvWelcomeDescription.text = it.description
                                // The callback hides the shimmer before it checks the result, so
                                // the shimmer is gone whether the list is empty or filled.
                                protection.getRecentCallList { recentCallList ->
                                    mBinding.llShimmer.visibility = View.GONE
                                    if (recentCallList != null && recentCallList.isNotEmpty()) {
                                        val adapter =
                                            CallLogAdapter(mActivity)
                                        adapter.setCallLogListener(this)
                                        mBinding.tvShowAll.visibility = View.VISIBLE
                                        mBinding.clNoRecentCall.visibility = View.GONE
                                        adapter.setLayoutType(2)
                                        // This cast expects the callback to deliver an ArrayList;
                                        // any other List implementation throws ClassCastException.
                                        adapter.setCallLogs(recentCallList as ArrayList<CallLogEntryObject>)
                                        mBinding.crvRecentCallList.adapter = adapter
                                        mBinding.crvRecentCallList.visibility = View.VISIBLE
                                        adapter.notifyDataSetChanged()
                                        // handleOverlay can replace the adapter's data with the
                                        // first two entries right after it is set here.
                                        handleOverlay(
                                            mBinding,
                                            it.getMoreTitle() ?: "",
                                            protection,
                                            recentCallList,
                                            adapter
                                        )
                                    } else {
                                        mBinding.crvRecentCallList.visibility =
                                            View.GONE
                                        mBinding.tvNoCallTitle.text =
                                            it.subTitle ?: ""
                                        mBinding.tvShowAll.visibility = View.GONE
                                        // With no height argument the icon is square: 46 viewport
                                        // units for both width and height.
                                        loadImage(
                                            mBinding.sfCall,
                                            mBinding.ivCall,
                                            it.icon ?: "",
                                            46,
                                        )
                                        mBinding.clNoRecentCall.visibility = View.VISIBLE
                                        // The empty-state card uses a clipped height of 230
                                        // viewport units instead of the default 252.
                                        handleOverlay(
                                            mBinding,
                                            it.getMoreTitle() ?: "",
                                            protection,
                                            overlayViewHeight = 230
                                        )
                                    }
                                }
                                // Tags the view with the module's unique id before it is
                                // positioned in the container.
                                mBinding.root.tag = templateData.moduleUniqueId
                                positionTheView(llContainer, templateData.positionId, mBinding.root)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sizes the shimmer and the image to the same viewport-scaled box, and shows the image only
     * after Glide reports success. For example, size 46 with no height gives width = height =
     * getSizeByViewport(46).
     */
    private fun loadImage(
        shimmerViewIcon: ShimmerFrameLayout,
        aImageView: AppCompatImageView,
        aImageUrl: String,
        mImageSize: Int,
        mHeight: Int? = null
    ) {
        val mWith = mJavaUtils.getSizeByViewport(mImageSize, mActivity)
        // A null height falls back to the computed width, so the box stays square.
        val mHeight = mHeight?.let {
            mJavaUtils.getSizeByViewport(it, mActivity)
        } ?: mWith
        // The layout params are changed in place, without setLayoutParams, so the new size applies
        // on the next layout pass.
        val params: ViewGroup.LayoutParams = shimmerViewIcon.layoutParams
        params.width = mWith
        params.height = mHeight
        shimmerViewIcon.startShimmer()
        shimmerViewIcon.visibility = View.VISIBLE
        val imageUrl = aImageUrl.trim()
        // A blank or whitespace-only URL skips loading, which leaves the shimmer running and the
        // image's visibility unchanged.
        if (imageUrl.isNotEmpty()) {
            val layoutParams: ViewGroup.LayoutParams = aImageView.layoutParams
            layoutParams.width = mWith
            layoutParams.height = mHeight
            AppImageUtils().loadImageResource(
                mActivity,
                aImageView,
                imageUrl,
                object : RequestListener<Drawable> {
                    // Returning false here and in onResourceReady lets Glide go on and update the
                    // target as it normally would.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        shimmerViewIcon.stopShimmer()
                        shimmerViewIcon.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        shimmerViewIcon.stopShimmer()
                        shimmerViewIcon.visibility = View.GONE
                        // The image becomes visible only on success; on failure only the shimmer
                        // is hidden.
                        aImageView.visibility = View.VISIBLE
                        return false
                    }

                })
        }
    }

    /**
     * Maps the entry type to a flag (1 scam, 2 spam, 3 unverified, 4 verified, anything else
     * unknown), adds caller details to the protection object, logs the click and then opens the
     * detail screen.
     */
    override fun onCallLogItemClick(callLogEntry: CallLogEntryObject, position: Int) {
        mAntiProtection?.let { antiProtection ->
            val scamFlag = when (callLogEntry.type) {
                1 -> {
                    "scam"
                }

                2 -> {
                    "spam"
                }

                3 -> {
                    "unverified"
                }

                4 -> {
                    "verified"
                }

                else -> {
                    "unknown"
                }
            }
            // When the protection object is null, the event is still logged but carries no Msisdn,
            // Caller or Flag entries.
            val aAnyObject = antiProtection.getProtectionTypeObject()
            aAnyObject?.let {
                aAnyObject!!.put("Msisdn", callLogEntry.number)
                aAnyObject!!.put("Caller", callLogEntry.name)
                aAnyObject!!.put("Flag", scamFlag)
            }
            // Positions are logged one-based, so the first row reports position 1.
            logProtectionRecentCallEvent(
                "click_btn",
                position + 1,
                aLabel = scamFlag,
                aAny = aAnyObject
            )
            antiProtection.openCallLogDetail(callLogEntry, position)
        }
    }

    /**
     * Builds an EventObject from the screen name, the current category and the given action, then
     * logs it with type 2.
     */
    private fun logProtectionRecentCallEvent(
        aEventName: String, aPosition: Int = 1, aNextState: String = "", aLabel: String = "",
        aAny: Any? = null
    ) {
        logEvent(
            EventObject(
                screenName = screenName,
                category = aCategory,
                action = aEventName,
                properties = EventProperties(
                    parent_component = getTemplateData()?.moduleId.toString(),
                    position = aPosition,
                    nvp_next_state = aNextState,
                    label = aLabel
                )
            ), 2, aAny
        )
    }

    /**
     * Forwards every event unchanged to the hosting MainActivity.
     */
    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        mActivity.logEvent(aEventObject, aType, aAny)
    }

    /**
     * Either shows the card fully or covers it with the report overlay, depending on the stored
     * flag. Show-all is disabled while the overlay is up, and the card is fixed at
     * overlayViewHeight viewport units, 252 by default.
     */
    private fun handleOverlay(
        mBinding: TemplateRecentCallBinding,
        gotItTitle: String,
        protection: AntiProtection,
        callRecentList: List<CallLogEntryObject>? = null,
        adapter: CallLogAdapter? = null,
        overlayViewHeight: Int = 252
    ) {
        // The overlay is shown until the user has dismissed it once
        val isAntiVisitCard = AppPreference.getInstance(mActivity)
            .getBooleanFromStore("RECENT_CALL_ACTIVE", false)
        // The two branches cover both values of the flag, so exactly one of them runs on every
        // call.
        when {
            isAntiVisitCard -> {
                mBinding.flReportOverlay.visibility = View.GONE
                mBinding.tvShowAll.isEnabled = true
                // WRAP_CONTENT lets the card grow back to fit the whole list.
                mBinding.clAntiScamPeace.layoutParams.height =
                    LinearLayout.LayoutParams.WRAP_CONTENT
            }

            !isAntiVisitCard -> {
                mBinding.flReportOverlay.visibility = View.VISIBLE
                mBinding.tvShowAll.isEnabled = false
                mBinding.clAntiScamPeace.layoutParams.height =
                    mJavaUtils.getSizeByViewport(overlayViewHeight, mActivity)
                if (callRecentList != null && adapter != null) {
                    // Keeps at most the first two entries under the overlay, so a list of five
                    // shows two rows and a list of one shows one.
                    adapter.setCallLogs(ArrayList(callRecentList.take(2)))
                    adapter.notifyDataSetChanged()
                }
                mBinding.tvGotItBtn.text = gotItTitle
                // Dismissing the overlay restores the card, saves the flag and logs the button
                // text as the event label.
                mBinding.tvGotItBtn.setOnClickListener {
                    mBinding.flReportOverlay.visibility = View.GONE
                    mBinding.tvShowAll.isEnabled = true
                    mBinding.clAntiScamPeace.layoutParams.height =
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    // Once stored, later binds take the first branch and never show the overlay
                    // again.
                    AppPreference.getInstance(mActivity)
                        .addBooleanToStore("RECENT_CALL_ACTIVE", true)
                    // The full list is put back only when more than two entries exist, since a
                    // list of two or fewer was never trimmed. The cast again expects an ArrayList.
                    if (callRecentList != null && callRecentList.size > 2 && adapter != null) {
                        adapter.setCallLogs(callRecentList as ArrayList<CallLogEntryObject>)
                        adapter.notifyDataSetChanged()
                    }
                    logProtectionRecentCallEvent(
                        "click_btn",
                        aLabel = mBinding.tvGotItBtn.text.toString(),
                        aAny = protection.getProtectionTypeObject()
                    )
                }
            }
        }

    }

}

/*
 * Builds a horizontally scrolling section of episode items from the template data and inserts it
 * into a given container. bindData inflates the layout and fills the title and the see-all link
 * from the metadata that getMetaObject picks. It also sets up a WeeklyTopEpisodeAdapter with click
 * handling that logs an event before passing the item to mItemClickListener. eventName is shared
 * state: it becomes AUDIOSERIES for the trending audio series module, and it then drives the log
 * labels, each clicked item's navigationType and the type sent to the category details page.
 * Nothing is drawn when the template data, its data or the list is missing or empty.
 */
package com.selvifen.templates.podcast.weeklytopepsiode

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.selvifen.ModulesConstants
import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.R
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.NCItem
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.materialintro.utils.TraceUtils
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.HorizontalSpaceItemDecoration
import com.selvifen.uitemplates.databinding.WeeklyEpisodeTemplateBinding
import com.selvifen.uitemplates.datamodels.TemplateData
import java.util.ArrayList
import java.util.Locale

@StabilityInferred(parameters = 0)
class WeeklyTopEpisodeTemplate(aContext: Context) : BaseTemplate() {
    var mContext: Context = aContext
    /**
     * Stays PODCAST unless bindData sees the trending audio series module, and nothing sets it
     * back, so binding this instance again with another module keeps AUDIOSERIES.
     */
    var eventName = "PODCAST"

    @SuppressLint("ClickableViewAccessibility")
    fun bindData(llContainer: LinearLayout) {
        getTemplateData()?.let { templateData ->
            if (templateData.moduleId == ModulesConstants.AUDIO_SERIES_TRENDING) {
                eventName = "AUDIOSERIES"
            }

            val it = templateData.data
            if (it != null) {
                val binder = WeeklyEpisodeTemplateBinding.inflate(LayoutInflater.from(mContext))
                templateData.metadata?.let { metadata ->
                    getMetaObject(metadata)?.let { tag ->
                        binder.tvTitle.text = tag.title
                    }
                }
                // The data is expected to be a list of NCItem; setSeeAll later casts the same
                // object to an ArrayList of Parcelable for the see-all page.
                val weekTopList = it as MutableList<NCItem>
                TraceUtils.logE("weeklist", weekTopList.toString())
                if (weekTopList.isNotEmpty()) {
                    // Only the first item decides partner display: partners of 2 or more gives
                    // true, while 1 or null leaves it false.
                    var partnerIsTrue = false
                    weekTopList[0].partners?.let { partners ->
                        if (partners >= 2) partnerIsTrue = true
                    }
                    val adapter = WeeklyTopEpisodeAdapter(mContext)
                    val margin = mContext.resources
                        .getDimensionPixelSize(R.dimen._8dp)
                    binder.rvList.addItemDecoration(HorizontalSpaceItemDecoration(margin))
                    adapter.showWeekTopPartner(partnerIsTrue)
                    adapter.setType(1)

                    if (weekTopList.isNotEmpty()) {
                        setSeeAll(binder, templateData, it)
                        adapter.setMItems(weekTopList)
                    } else {
                        adapter.setMItems(weekTopList)
                        binder.tvSeeAll.gone()
                    }

                    adapter.setOnClickListener { view ->
                        binder.rvList.getChildAdapterPosition(view).let { pos ->
                            if (pos < 0) return@let
                            val items = adapter.getItems()[pos] as NCItem

                            var categoryName = binder.tvTitle.text.toString()
                            // The logged position is one-based, so the first card (pos 0) is
                            // reported as 1, and the label becomes "podcast detail" or
                            // "audioseries detail" depending on eventName.
                            logEvent(
                                "click_content",
                                categoryName,
                                1,
                                pos + 1,
                                "${eventName.lowercase(Locale.ROOT)} detail",
                                templateData.title ?: "",
                                items
                            )
                            // navigationType is written onto the list item itself before
                            // forwarding, so the listener can tell podcast items from audio series
                            // items.
                            items.navigationType = eventName
                            mItemClickListener?.onItemClick(
                                view,
                                pos,
                                items,
                                templateData.accessControl
                            )
                        }
                    }
                    binder.rvList.adapter = adapter
                    binder.root.tag = templateData.moduleUniqueId
                    positionTheView(llContainer, templateData.positionId, binder.root)
                }
            }
        }
    }

    /**
     * Shows and wires the see-all text only when the metadata resolves to attributes; otherwise
     * the view is left as inflated.
     */
    private fun setSeeAll(
        binder: WeeklyEpisodeTemplateBinding,
        aTemplateData: TemplateData,
        it: Any
    ) {
        val tvSeeAll = binder.tvSeeAll
        aTemplateData.metadata?.let { metadata ->
            getMetaObject(metadata)?.let { tag ->
                tvSeeAll.text = tag.moreTitle
                tvSeeAll.visible()

                tvSeeAll.setOnClickListener { _ ->
                    val categoryName = binder.tvTitle.text.toString()
                    logEvent(
                        "click_seealltitle",
                        categoryName,
                        1,
                        1,
                        "${eventName.lowercase(Locale.ROOT)} list page",
                        binder.tvSeeAll.text.toString(),
                        null
                    )
                    // When moreURL is null, the click is only logged. The value "self", in any
                    // letter case, opens the in-app category details page with the full list, and
                    // any other value goes to the listener as a deeplink at position 0.
                    tag.moreURL?.let { moreURL ->
                        if (moreURL.equals("self", true)) {
                            val bundle = Bundle()
                            bundle.putString("title", tag.title)
                            bundle.putString("NavScreen", "2")
                            bundle.putParcelableArrayList(
                                "episodeDetails",
                                it as ArrayList<out Parcelable?>
                            )
                            bundle.putInt("accessControl", aTemplateData.accessControl)
                            bundle.putInt(
                                "type",
                                if (eventName.equals("PODCAST", true)) 1 else 2
                            )
                            // mContext must be a BaseActivity at this point.
                            DeeplinkHandler.redirectToPage(mContext as BaseActivity, "CATEGORYDETAILS", bundle)
                        } else {
                            mItemClickListener?.onItemClick(
                                tvSeeAll, 0,
                                DeeplinkObject(moreURL, tag.webTitle ?: ""),
                                aTemplateData.accessControl
                            )
                        }
                    }
                }
            }
        }
    }
}

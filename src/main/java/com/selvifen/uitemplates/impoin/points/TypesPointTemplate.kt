/*
 * Builds the points section: a title, a "more" button and a list of banner items, all in one
 * inflated layout that is then placed into the container. It needs templateData with non-null
 * data, and otherwise adds nothing. Metadata sets the title and the more-button target. Banner
 * data fills the list adapter. Clicks on the button or on a list item are logged and then passed
 * to mItemClickListener.
 */
package com.selvifen.uitemplates.impoin.points

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.AvailablePointTemplateBinding

class TypesPointTemplate(aContext: Context) : BaseTemplate() {

    var mContext: Context = aContext

    fun bindData(llContainer: LinearLayout){
        val lTemplate = templateData ?: return
        val lData = lTemplate.data ?: return
        // The layout is inflated before any data checks below, so it is positioned even when the
        // metadata or banner list is missing.
        val bindingAdapter = AvailablePointTemplateBinding.inflate(LayoutInflater.from(mContext))

        lTemplate.metadata?.let { lMetaJson ->

            val lMetaObj = getMetaObject(lMetaJson) ?: return@let
            bindingAdapter.tvAvailablePoint.text = lMetaObj.title

            // Does nothing on click when moreURL is null, so the button stays visible but inert.
            bindingAdapter.btnMoreIMPoin.setOnClickListener {

                if (lMetaObj.moreURL != null) {
                    logEvent(
                        "click_btn",
                        "impoin",
                        -1,
                        1,
                        "more info impoin page",
                        bindingAdapter.btnMoreIMPoin.text.toString(),
                        null
                    )
                    // The listener receives a MetaAttributes holding only the more title and URL,
                    // with position fixed at 0.
                    val lAttr = MetaAttributes(
                        moreTitle = lMetaObj.moreTitle, moreURL = lMetaObj.moreURL
                    )
                    mItemClickListener?.onItemClick(
                        it,
                        0,
                        lAttr
                    )
                }
            }
        }

        if (lData is BannersData){
            lData.bannerInfo?.let { lBannerInfoArray ->

                val adapter = TypesPointAdapter(mContext)
                // The cast requires bannerInfo to be an ArrayList at runtime, not just any List.
                adapter.setItems(lBannerInfoArray as ArrayList<BannerInfo>)

                // region [ListenerCallbacks]
                adapter.setOnClickListener {
                    // Resolves the tapped view back to its adapter position. This returns a
                    // negative value for a view no longer bound, which is skipped so items is
                    // never indexed out of range.
                    val lIndexClick =
                        bindingAdapter.rvAvailablePoint.getChildAdapterPosition(it)
                    if (lIndexClick < 0) return@setOnClickListener
                    logEvent(
                        "click_btn",
                        "impoin",
                        -1,
                        1,
                        adapter.items[lIndexClick].url,
                        adapter.items[lIndexClick].title,
                        null
                    )
                    mItemClickListener?.onItemClick(
                        it,
                        lIndexClick,
                        adapter.items[lIndexClick]
                    )
                }
                // endregion

                bindingAdapter.rvAvailablePoint.adapter = adapter
            }
        }

        // Runs whether or not the metadata or banner branches above succeeded.
        positionTheView(llContainer, lTemplate.positionId, bindingAdapter.root)
    }
}

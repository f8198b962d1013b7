/*
 * Builds the games club row: it reads a package list from the template data, fills the title and
 * "see all" link from metadata, and shows the packages in a RecyclerView. When the package data
 * has a square recommendation image, a banner item goes first. Tapping the banner forwards
 * mMoreUrl to the item click listener. Tapping any other item logs it and opens the package
 * details page.
 */
package com.selvifen.templates.games.club

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.PackagesObject
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.JavaUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.databinding.TemplateGameClubBinding

/**
 * aContext must be a BaseActivity, because tapping a package item casts it to open the details
 * page.
 */
class GameClubTemplate(val aContext: Context, val mSharedViewModel: SharedViewModel?) : BaseTemplate() {

    /**
     * Set during bindData and read when the banner is tapped; if it stays null, a banner tap does
     * nothing.
     */
    private var mMoreUrl: String? = null

    fun bindData(llContainer: LinearLayout) {
        val mTemplateData = templateData ?: return
        // Returns without adding a row when data is null; any non-null value that is not a
        // PackagesObject makes this cast throw.
        val mData = (mTemplateData.data ?: return) as PackagesObject
        var webTitle: String? = null
        val mPackageTemplate = mData.data
        val mList = mPackageTemplate.commercialPackage
        // An empty or missing package list adds no row, even when a banner image exists.
        if (mList.isNullOrEmpty()) return
        mMoreUrl = mPackageTemplate.url
        val mBinding = TemplateGameClubBinding.inflate(LayoutInflater.from(aContext))
        mTemplateData.metadata?.let { mMetaData ->
            getMetaObject(mMetaData)?.let { mMetaAttributes ->
                mBinding.tvGClubTitle.text = mMetaAttributes.title
                webTitle = mMetaAttributes.webTitle
                setSeeAll(mBinding, mMetaAttributes)
                // The package URL takes priority, so the metadata moreURL is used only when the
                // package data had none.
                if (mMoreUrl == null) {
                    mMoreUrl = mMetaAttributes.moreURL
                }
            }
        }

        val commercialAttr = mPackageTemplate.commercialAttribute
        val squareImage = commercialAttr?.recommendationImageSquare
        // A package that holds only the square image serves as the banner.
        val cp = if (squareImage == null) null else CommercialPackage(firstImageSquare = squareImage)

        val aGameAdapter = GamesClubAdapterV2(aContext).apply {
            mWidth = JavaUtils().getSizeByViewport(158, aContext)
            mHeight = JavaUtils().getSizeByViewport(270, aContext)
            val list = mList as ArrayList<CommercialPackage>
            // The banner is inserted at index 0, which moves the first real package to position 1.
            cp?.let { list.add(0, it) }
            items = list
        }
        aGameAdapter.setOnClickListener { aView ->
            val position = mBinding.rvGClub.getChildAdapterPosition(aView)
            // getChildAdapterPosition returns -1 for a view that no longer has an adapter
            // position, so such taps are ignored.
            if (position < 0) return@setOnClickListener
            // An item with a square image is the leading banner that opens the full list
            if (aGameAdapter.items[position].firstImageSquare != null) {
                mMoreUrl?.let { aMoreURL ->
                    logEvent("click_showallbanner", "subscription", 1, 1, aMoreURL, aGameAdapter.items[position].packageName ?: "", aGameAdapter.items[position])
                    this.mItemClickListener?.onItemClick(aView, 0, DeeplinkObject(aMoreURL, webTitle), mTemplateData.accessControl)
                }
                return@setOnClickListener
            }
            // Logged positions are 1-based: with a banner present, the first package sits at index
            // 1 and logs as 2.
            logEvent("click_product", "subscription", 1, position + 1, "package detail page", aGameAdapter.items[position].packageName ?: "", aGameAdapter.items[position])
            DeeplinkHandler.redirectToPage(aContext as BaseActivity, "PACKAGESDETAILS", Bundle().apply { putParcelable("packDetails", aGameAdapter.items[position]) })
        }
        mBinding.rvGClub.adapter = aGameAdapter
        mBinding.root.tag = mTemplateData.moduleUniqueId
        positionTheView(llContainer, mTemplateData.positionId, mBinding.root)
    }

    private fun setSeeAll(mBinding: TemplateGameClubBinding, aMetaAttributes: MetaAttributes) {
        // With no moreTitle, the link keeps its layout visibility and gets no click listener.
        if (aMetaAttributes.moreTitle.isNullOrEmpty().not()) {
            mBinding.tvShowAll.apply {
                visibility = View.VISIBLE
                text = aMetaAttributes.moreTitle

                setOnClickListener { aView ->
                    aMetaAttributes.moreURL?.let { aMoreUrl ->
                        logEvent("click_showalltitle", "subscription", 1, 1, "subscription landing page", mBinding.tvShowAll.text.toString(), null)
                        // Unlike the banner tap, this passes 0 instead of the template's access
                        // control.
                        mItemClickListener?.onItemClick(aView, 0, DeeplinkObject(aMoreUrl, aMetaAttributes.webTitle), 0)
                    }
                }
            }
        }
    }
}

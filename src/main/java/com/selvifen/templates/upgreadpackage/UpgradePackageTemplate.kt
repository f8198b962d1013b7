/*
 * Builds a packages section from the template's PackagesObject data and adds it to a LinearLayout.
 * The host sets the default pack and footer backgrounds first, then calls bindData. bindData
 * inflates the binding, fills the header and see-all controls from the metadata, and hands the
 * package list to an UpgradePackageAdapter. Clicks on the header link, the see-all card and the
 * banner log an event and pass a DeeplinkObject to mItemClickListener. Clicks on a package
 * navigate to the pack details destination. All click events share mEventCategory, which is read
 * from the metadata during binding.
 */
package com.selvifen.templates.upgreadpackage

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.navigation.NavOptions

import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.PackagesObject
import com.selvifen.uitemplates.BaseTemplate
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.UpgreadePackageTemplateBinding

import java.util.ArrayList

class UpgradePackageTemplate(val aContext: Context) : BaseTemplate() {

    private var mAdapter: UpgradePackageAdapter<CommercialPackage>? = null
    private var mDefaultPackBg = ""
    private var mDefaultFooterBg = ""
    /**
     * Filled from the metadata's eventCategories during bindData and read by each click handler
     * when it fires; stays empty if no metadata object is found.
     */
    private var mEventCategory: String = ""

    /**
     * Only stored here; the value reaches the adapter when bindData runs, so both setters must be
     * called before it to take effect.
     */
    fun setDefaultPackBg(aDefaultPackBg: String) {
        mDefaultPackBg = aDefaultPackBg
    }

    fun setDefaultFooterBg(aDefaultFooterBg: String) {
        mDefaultFooterBg = aDefaultFooterBg
    }

    @SuppressLint("SetTextI18n")
    fun bindData(llContainer: LinearLayout) {
        // Returns early without inflating or adding any view when the template data, its payload
        // or the package list is null or empty.
        val moduleData = this.getTemplateData() ?: return
        val data = moduleData.data ?: return
        // The cast assumes the payload is a PackagesObject; any other type throws
        // ClassCastException.
        val packData = (data as PackagesObject).data

        val packagesList = packData.commercialPackage
        if (packagesList.isNullOrEmpty()) {
            return
        }
        val binding = UpgreadePackageTemplateBinding.inflate(LayoutInflater.from(this.aContext))

        val moduleInfo = moduleData.metadata
        moduleInfo?.let { metaData ->
            getMetaObject(metaData)?.let { metaObject ->


                mEventCategory = metaObject.eventCategories ?: ""
                binding.tvUpgreadHeaderTitle.text = metaObject.title


                setSeeAll(binding, metaObject)


                // With showAllCardText present, the card shows that text and its click logs
                // position 1 and opens showAllCardUrl; without it the card is hidden.
                metaObject.showAllCardText?.let {
                    binding.customTextView.text = it
                    binding.mcvSeeAll.setOnClickListener { view ->
                        logEvent(
                            "click_showallcard",
                            mEventCategory,
                            2,
                            1,
                            metaObject.showAllCardUrl ?: "",
                            binding.customTextView.text.toString(),
                            null
                        )
                        mItemClickListener?.onItemClick(
                            view,
                            0,
                            DeeplinkObject(metaObject.showAllCardUrl ?: "", metaObject.webTitle)
                        )
                    }
                } ?: run {
                    binding.mcvSeeAll.visibility = View.GONE
                }
            }

        }

        // Upgread packs section

        val adapter = UpgradePackageAdapter<CommercialPackage>(this.aContext)
        adapter.setDefaultPackBg(mDefaultPackBg)
        adapter.setDefaultFooterBg(mDefaultFooterBg)

        // A recommendation banner, when present, is shown as the first item
        val packageData = packData.commercialAttribute?.recommendationImageSquare?.let {
            CommercialPackage(firstImageSquare = it)
        }
        // The cast needs a java.util.ArrayList, and the banner is inserted into that same list, so
        // every pack shifts one place: a banner plus 3 packs gives 4 items, with the first pack at
        // position 1.
        val list = packagesList as ArrayList<CommercialPackage>
        packageData?.let {
            list.add(0, it)
        }
        adapter.setItems(list)
        binding.rvUpgread.adapter = adapter
        mAdapter = adapter


        adapter.setOnClickListener {

            // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view without an
            // adapter position, so such clicks are ignored.
            val pos = binding.rvUpgread.getChildAdapterPosition(it)
            if (pos < 0) return@setOnClickListener
            val packageItem = adapter.getItems()[pos] as CommercialPackage
            // A non-null firstImageSquare marks the banner item; it opens moreURL only when that
            // URL is non-empty and never reaches the package navigation below.
            if (packageItem.firstImageSquare != null) {
                moduleData.metadata?.let { metaData ->
                    this.getMetaObject(metaData)?.let { metaObject ->
                        if (!metaObject.moreURL.isNullOrEmpty()) {

                            logEvent(
                                "click_showallbanner",
                                mEventCategory,
                                2,
                                1,
                                metaObject.moreURL ?: "",
                                metaObject.webTitle ?: "",
                                null
                            )
                            mItemClickListener?.onItemClick(
                                it,
                                0,
                                DeeplinkObject(
                                    metaObject.moreURL ?: "",
                                    metaObject.webTitle
                                )
                            )
                        }
                    }
                }
                return@setOnClickListener
            }


            // pos is the adapter position, so it counts the banner when one is present.
            logEvent(
                "click_product",
                mEventCategory,
                2,
                pos,
                "product detail page",
                packageItem.packageName ?: "",
                packageItem
            )


            val options: NavOptions? = NavOptions.Builder()
                .setEnterAnim(R.anim.fade_slide_in)
                .build()
            // The adapter's context must be a BaseActivity; with a null navController nothing
            // happens, otherwise the package travels as a Parcelable under packDetails.
            val basePanacheActivity = adapter.aContext as BaseActivity
            basePanacheActivity.navController?.navigate(
                R.id.navigate_packs_v2_details,
                Bundle().apply { putParcelable("packDetails", packageItem) }, options
            )
        }

        positionTheView(llContainer, moduleData.positionId, binding.root)

    }

    /**
     * set show all button option
     */
    private fun setSeeAll(
        binding: UpgreadePackageTemplateBinding, metaAttributes: MetaAttributes
    ) {
        // tvShowAll is made visible only for a non-empty moreTitle, otherwise its layout
        // visibility is left as is; a click does nothing while moreURL is null.
        if (!metaAttributes.moreTitle.isNullOrEmpty()) {
            binding.tvShowAll.visibility = View.VISIBLE
            binding.tvShowAll.text = metaAttributes.moreTitle
            binding.tvShowAll.setOnClickListener { view: View ->
                metaAttributes.moreURL?.let { url ->
                    logEvent(
                        "click_seealltitle",
                        mEventCategory,
                        2,
                        1,
                        url,
                        binding.tvShowAll.text.toString(),
                        null
                    )
                    //handling deeplink
                    this.mItemClickListener?.onItemClick(
                        view, 0, DeeplinkObject(url, metaAttributes.webTitle)
                    )
                }
            }

        }


    }


}

/*
 * Builds one titled, horizontally scrolling list of TV and movie items from templateData and adds
 * it to a container. bindData inflates the binding, decides whether partners are shown, picks a
 * header variant from the module id, sourceId and metadata, and sets up an adapter whose clicks
 * either open the partner content page through DeeplinkHandler or go to mItemClickListener.
 * setSeeAll sets up the show-all label, but only for the last header variant. showPartner,
 * metaTitle and mTemplate are written during bindData and read later inside click handlers, so
 * those handlers see the values from the latest bind.
 */
package com.selvifen.templates.tvandmovie

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.ModulesConstants
import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.NCItem
import com.selvifen.uitemplates.BaseTemplate
import com.ixranix.bimatri.databinding.ItemTvMovieTemplateBinding

class TvMovieListTemplate(aContext: Context) : BaseTemplate() {

    /**
     * Each redirect in the click handlers casts this context to BaseActivity, so a plain Context
     * here makes those clicks throw ClassCastException.
     */
    private var mContext: Context = aContext
    private var mTemplate: String? = null
    /**
     * Starts true and is only lowered or forced back to true inside bindData; the adapter and both
     * redirect bundles read it.
     */
    var showPartner:Boolean = true
    private var metaTitle:String?=null

    fun bindData(llContainer: LinearLayout) {
        if (templateData != null && templateData?.data != null) {
            val list: ArrayList<NCItem> = templateData?.data as ArrayList<NCItem>
            if (list.isNotEmpty()) {
               // Only the first item's partner count decides partner display for the whole list: a
               // count of 1 or null sets showPartner false, while a count of 3 leaves it as it
               // was.
               var partnerCount= list[0].partners
                partnerCount?.let {
                    if (partnerCount < 2) {
                        showPartner = false
                    }
                } ?: kotlin.run {
                    showPartner = false
                }
                val binding: ItemTvMovieTemplateBinding =
                    ItemTvMovieTemplateBinding.inflate(LayoutInflater.from(mContext))
                // The user list module always shows partners, whatever the first item's count.
                if (templateData?.moduleId == ModulesConstants.LS_MY_TV_MOVIE_LIST_USER) {
                    showPartner = true
                }
                // Three header variants: the user module shows the secondary title row and hides
                // the divider and show-all; sourceId 4 shows the primary title without show-all;
                // any other source shows the primary title and lets setSeeAll decide.
                if (templateData?.metadata != null) {
                    val attribute: MetaAttributes? = getMetaObject(templateData?.metadata!!)
                    attribute?.let {
                        mTemplate = attribute.template
                        if (templateData?.moduleId == ModulesConstants.LS_MY_TV_MOVIE_LIST_USER) {
                            showPartner = true
                            metaTitle = attribute.title
                            binding.tvTvMovieTitleUser.text = attribute.title
                            binding.divider25.visibility = View.GONE
                            binding.rlTitleSecondary.visibility = View.VISIBLE
                            binding.tvShowAll.visibility=View.GONE
                        } else {
                            // When sourceId is null, the comparison with 4 is false, so this case
                            // falls into the see-all branch.
                            if (templateData?.sourceId != null && templateData?.sourceId == 4) {
                                binding.divider25.visibility = View.VISIBLE
                                binding.rlTitleSecondary.visibility = View.GONE
                                metaTitle = attribute?.title
                                binding.tvTvMovieTitle.text = attribute?.title
                                binding.tvShowAll.visibility=View.GONE
                            } else {
                                binding.divider25.visibility = View.VISIBLE
                                binding.rlTitleSecondary.visibility = View.GONE
                                metaTitle = attribute?.title
                                binding.tvTvMovieTitle.text = attribute?.title
                                setSeeAll(binding, attribute!!, templateData!!.accessControl)
                            }
                        }
                    }
                }

                val rvTvMovieList: RecyclerView = binding.rvTvMovieList
                val adapter = TvMovieListAdapter<NCItem>(mContext)
                adapter.showMoviePartner(showPartner)
                adapter.setItems(list)
                adapter.setOnClickListener { view ->
                    val position = binding.rvTvMovieList.getChildAdapterPosition(view)
                    // getChildAdapterPosition gives a negative value for a view with no adapter
                    // position, and indexing adapter.items with it would throw.
                    if (position < 0) return@setOnClickListener
                    // Both events carry a 1-based position, so tapping the first item logs
                    // position 1.
                    logEvent("click_content","movies",1,position+1
                        ,"movies detail page",(adapter.items[position] as NCItem).title?:""
                        ,adapter.items[position])

                    logEvent("Watch_movies","movies",1,position+1
                        ,"movies detail page",(adapter.items[position] as NCItem).title?:""
                        ,adapter.items[position])

                    // Items without a url open the partner content list
                    if ((adapter.items[position] as NCItem).url == "") {
                        // Only an empty-string url takes this path; a null url is not equal to ""
                        // and goes to the item listener instead.
                        DeeplinkHandler.redirectToPage(
                            mContext as BaseActivity,
                            "PARTNER_CONTENT_MORE",
                            Bundle().apply {
                                // metaTitle and mTemplate stay null when metadata is missing or
                                // gives no attributes.
                                putString("title", metaTitle)
                                putString("template", mTemplate)
                                putString(
                                    "partnerUrl",
                                    (adapter.items[position] as NCItem).partnerApiUrl
                                )
                                putBoolean("showPartner", showPartner)
                                // "type" is added only when sourceId is non-null, so the receiving
                                // page can find it absent.
                                templateData?.sourceId?.let {
                                    putInt(
                                        "type",
                                        it.toInt()
                                    )
                                }
                                // The whole list is passed, not just the tapped item; the cast
                                // expects data to be an ArrayList of NCItem.
                                putParcelableArrayList(
                                    "content",
                                    templateData?.data as ArrayList<NCItem>
                                )
                                putInt(
                                    "accessControl",
                                    templateData!!.accessControl
                                )
                            }
                        )
                    } else {
                        // Items with a non-empty url are handed to the listener along with the
                        // template's access control value.
                        mItemClickListener?.onItemClick(
                            view,
                            position,
                            adapter.items[position],
                            templateData!!.accessControl
                        )
                    }
                }

                rvTvMovieList.adapter = adapter

                // The root is tagged with the module's unique id before it is placed.
                binding.root.tag = templateData?.moduleUniqueId

                // Runs only for a non-empty list, so an empty or null data list adds nothing to
                // llContainer.
                positionTheView(
                    llContainer,
                    templateData!!.positionId,
                    binding.root
                )
            }
        }
    }

    /**
     * Reached only for non-user modules whose sourceId is not 4; lockType carries the template's
     * accessControl.
     */
    private fun setSeeAll(
        binding: ItemTvMovieTemplateBinding,
        metaAttributes: MetaAttributes,
        lockType: Int
    ) {
        // A null or empty moreTitle leaves show-all hidden and sets no click listener.
        if (metaAttributes.moreTitle != null && metaAttributes.moreTitle!!.isNotEmpty()) {
            binding.tvShowAll.visibility = View.VISIBLE
            binding.tvShowAll.text = metaAttributes.moreTitle
            if (TextUtils.isEmpty(metaAttributes.moreTitle)) {
                binding.tvShowAll.visibility = View.GONE
            }
            // metaAttributes is captured by the listener, so clicks use the moreURL and webTitle
            // that were present at bind time.
            binding.tvShowAll.setOnClickListener { view ->

                if (TextUtils.isEmpty(metaAttributes.moreURL)
                    || ("self".equals(metaAttributes.moreURL, true))
                ) {
                    logEvent("click_showalltitle","movies",1,1,
                        "movies landing page",binding.tvShowAll.text.toString(),null)

                    // Unlike an item click, this bundle has no partnerUrl, so the receiving page
                    // gets only the list, title, template and flags.
                    DeeplinkHandler.redirectToPage(
                        mContext as BaseActivity,
                        "PARTNER_CONTENT_MORE",
                        Bundle().apply {
                            putString("title", metaTitle)
                            putString("template", mTemplate)
                            putBoolean("showPartner", showPartner)
                            templateData?.sourceId?.let {
                                putInt(
                                    "type",
                                    it.toInt()
                                )
                            }
                            putParcelableArrayList(
                                "content",
                                templateData?.data as ArrayList<NCItem>
                            )
                            // lockType is used here instead of reading accessControl again from
                            // templateData.
                            putInt("accessControl", lockType)
                        }
                    )
                } else {
                    // The emptiness check above already rules out null here, so this block always
                    // runs in the else case.
                    metaAttributes.moreURL?.let {
                        logEvent("click_showalltitle","movies",1,1,
                            "movies landing page",binding.tvShowAll.text.toString(),null)

                        // Position 0 is passed because the click comes from the header, not from a
                        // list row; the deeplink title falls back to "" when webTitle is null.
                        mItemClickListener?.onItemClick(
                            view,
                            0,
                            DeeplinkObject(it, metaAttributes.webTitle ?: ""),
                            lockType
                        )
                    }
                }
            }
        } else {
            binding.tvShowAll.visibility = View.GONE
        }
    }

}

/*
 * Builds a tabbed offer section into a container. It reads the template metadata for the header
 * and the see-all link, then moves modules whose cvm type matches the user's to the front. When a
 * module uses the collabonation template, the section waits for a package request and then keeps
 * or drops that module's tab. It then creates one fragment page per module that has a method, and
 * sizes the pager to the page being shown. mCategory is set in bindData before any page is built,
 * and mSubcategory is updated on each page change and read by see-all click logging.
 */
package com.selvifen.templates.onlyforyou

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import com.selvifen.controls.adapter.BaseViewPagerAdapterNew
import com.selvifen.controls.callbacks.TabItemClickListener
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.Module
import com.selvifen.dataclass.PackagesObject
import com.selvifen.network.ApiService
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.OfferHematTemplateBinding

import java.util.Locale

/**
 * Binds an offer section into a host LinearLayout through bindData, and handles tab callbacks from
 * the category tab layout.
 */
class BestOfferSuperHematTemplate(val aContext: Context, val mSharedViewModel: SharedViewModel?): BaseTemplate(), TabItemClickListener {
    private var mSelectedTabPosition = 0
    /**
     * Assigned in bindData before any binding work, so it is only safe to read after bindData got
     * past its template and data null checks.
     */
    private lateinit var offerBinding: OfferHematTemplateBinding
    /**
     * Stays null until showFragments runs; updateViewPagerHeight returns early while it is null.
     */
    private  var mPagerAdapter: BaseViewPagerAdapterNew?=null
    /**
     * The first onPageSelected call, for the initial page, only sets this flag, so tab logging
     * starts from the second selection on.
     */
    private var parentTabClicked = false
    /**
     * Holds the package response only when its commercialPackage list is non-empty; only the
     * collabonation module's fragment receives it.
     */
    private var mCollabonationPackageObject: PackagesObject? = null

    private var mDefaultPackBg =""
    private var mDefaultFooterBg =""

    /**
     * Set from the template metadata title, or empty when the title is null, and passed to every
     * page and to every log event.
     */
    private var mCategory = ""
    private var mSubcategory = ""
    /**
     * Compared case-insensitively against each module's template to find the collabonation module.
     */
    private var mCollabonation = "collabonation"

    fun setDefaultPackBg(aDefaultPackBg: String) {
        mDefaultPackBg = aDefaultPackBg
    }

    fun setDefaultFooterBg(aDefaultFooterBg: String) {
        mDefaultFooterBg = aDefaultFooterBg
    }

    /**
     * Returns without adding anything when the template data or its data is null; otherwise it
     * either binds at once or binds from the collabonation request's callbacks.
     */
    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData() ?: return
        val modules = (templateData.data ?: return) as List<Module>
        val binding = OfferHematTemplateBinding.inflate(LayoutInflater.from(aContext))
        offerBinding = binding
        templateData.metadata?.let {
            // return@let only skips the header and see-all setup; the modules are still bound when
            // the metadata cannot be parsed.
            val metaAttributes = getMetaObject(it) ?: return@let
            binding.tvHeaderDesc.text = metaAttributes.title
            mCategory = metaAttributes.title ?: ""
            setSeeAll(binding, metaAttributes)
        }

        var isCollabonation = false
        var collabonationApi = ""
        val userCVMType = mSharedViewModel?.dashBoardData?.cvmType ?: ""

        // An empty or absent cvm type only matches modules whose cvmType is an empty string.
        val sortedModules = reorderModulesByCvmType(modules!!, userCVMType)

        // A module whose metadata cannot be parsed is skipped; if several modules use the
        // collabonation template, the method of the last one is used.
        sortedModules!!.forEach { module ->
            module.metadata?.let {
                val metaAttributes = getMetaObject(it) ?: return@forEach
                if(metaAttributes?.template?.equals(mCollabonation, ignoreCase = true) == true){
                    isCollabonation = true
                    collabonationApi = module.method ?: ""
                }
            }
        }

        // Without a collabonation module, the pages are built synchronously; otherwise nothing is
        // shown until the request calls back.
        if(isCollabonation == false) {
            bindBestOffer(sortedModules, llContainer, binding, templateData)
        }
        else if(isCollabonation == true) {
            val domain = AppSettings.getInstance().getPropertyValue("domain")
            // The domain setting and the module method are joined as-is, with no separator added.
            val url = domain + collabonationApi
            val collabonationApiService = ApiService(aContext, object : IResponseHandler {
                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    if (aResults != null) {
                        // The cast relies on the request below asking for PackagesObject.
                        val responseObject = aResults as PackagesObject
                        responseObject?.data?.let {
                            val resArray = it.commercialPackage
                            if (resArray != null) {
                                // An empty package list drops the collabonation tab while keeping
                                // the rest of the section.
                                if (resArray.isEmpty()) {
                                    //remove
                                    bindBestOffer(
                                        removeCollabonationModule(sortedModules),
                                        llContainer,
                                        binding,
                                        templateData
                                    )
                                } else {
                                    // Stored before bindBestOffer so showFragments can pass it to
                                    // the collabonation fragment.
                                    mCollabonationPackageObject = responseObject
                                    //show
                                    bindBestOffer(sortedModules, llContainer, binding, templateData)
                                }
                            } else {
                                //remove
                                bindBestOffer(
                                    removeCollabonationModule(sortedModules),
                                    llContainer,
                                    binding,
                                    templateData
                                )
                            }
                        } ?: bindBestOffer(
                            removeCollabonationModule(sortedModules),
                            llContainer,
                            binding,
                            templateData
                        )
                    } else {
                        //remove
                        bindBestOffer(
                            removeCollabonationModule(sortedModules),
                            llContainer,
                            binding,
                            templateData
                        )
                    }
                }

                // A failed request still shows the section, only without the collabonation tab.
                override fun onError(aOnError: APIOnError) {
                    //remove
                    bindBestOffer(
                        removeCollabonationModule(sortedModules),
                        llContainer,
                        binding,
                        templateData
                    )
                }

                // This callback and onSessionExpired bind nothing, so in those cases the section
                // is never added to the container.
                override fun onCSATSurvey(aSurvey: String) {
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }

            })
            collabonationApiService.disableProgress()
            collabonationApiService.initRequest(8001, url, "{}", PackagesObject::class.java, "")
        }
    }

    /**
     * Creates one fragment and one tab object per module that has a method, chooses the tab mode
     * from the page count, and links the tab layout to the pager.
     */
    private fun showFragments(
        list: List<Module>,
        aBinding: OfferHematTemplateBinding,
        category: String,
        aParentModuleId: Int,
        aTemplatePosition: Int
    ) {
        aBinding.tlCategory.setTabItemClickListener(this)
        // aContext must be an AppCompatActivity, or the cast throws ClassCastException.
        mPagerAdapter = BaseViewPagerAdapterNew((aContext as AppCompatActivity).supportFragmentManager,
            (aContext as AppCompatActivity).lifecycle
        )

        val pagedModules = list.filter { it.method != null }
        pagedModules.forEach {
            val method = it.method
            if (method != null) {
                // When the title is null, toString gives the text "null", and that text is passed
                // as the subcategory.
                val subcategory = it?.metadata?.let { getMetaObject(it) }?.title.toString()
                val isCollabonation = it?.metadata?.let { getMetaObject(it) }?.template?.equals(mCollabonation, ignoreCase = true) == true
                mPagerAdapter?.items?.add(BestOfferHematFragment.newInstance(it, category,subcategory, aParentModuleId, aTemplatePosition, if(isCollabonation) mCollabonationPackageObject else null))
                // A tab object is added only when the metadata parses, while the fragment above is
                // added either way.
                it?.metadata?.let { getMetaObject(it) }?.let { metaAttributes ->
                    mPagerAdapter?.objects?.add(TabObject(metaAttributes.title ?: "", metaAttributes.icon ?: ""))
                }
            }
        }

        // With 1 page the tabs are hidden; with 2 pages the tabs are fixed and get 16 px of start
        // padding; with 0 or 3 or more pages the tabs scroll.
        when(pagedModules.size) {
            1 ->  {
                aBinding.tlCategory.visibility = View.GONE
            }
            2 -> {
                aBinding.tlCategory.tabMode = TabLayout.MODE_FIXED
                aBinding.tlCategory.setPaddingRelative(16,aBinding.tlCategory.paddingTop,0,aBinding.tlCategory.paddingBottom)
            }
            else -> aBinding.tlCategory.tabMode = TabLayout.MODE_SCROLLABLE
        }

        aBinding.vpOffer.adapter = mPagerAdapter
        aBinding.vpOffer.isUserInputEnabled = true
        aBinding.vpOffer.offscreenPageLimit = 2

        // Keeps the selected tab, mSubcategory and the pager height in step with the visible page.
        aBinding.vpOffer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                aBinding.tlCategory.selectTab(aBinding.tlCategory.getTabAt(position))

                pagedModules[position].metadata?.let{
                    mSubcategory = getMetaObject(it)?.title ?: ""
                    if (parentTabClicked) {
                        // The tab position is logged 1-based, so the second page logs 2.
                        logEvent("click_tabOutline",category,getMetaObject(it)?.title ?: "",2,position+1,"",getMetaObject(it)?.title ?: "",null)
                    }
                    parentTabClicked=true
                }

                // The 100 ms delay gives the newly selected fragment time to lay out before it is
                // measured.
                Handler(Looper.getMainLooper()).postDelayed({ updateViewPagerHeight(aBinding) }, 100)
            }

        })

        aBinding.tlCategory.setViewPager2(aBinding.vpOffer)
        mPagerAdapter?.apply {
            // Creates the tabs from the tab objects gathered in the loop above.
            aBinding.tlCategory.createTabs(this.objects)
        }
    }

    /**
     * Always shows the see-all label; a click does something only when moreURL is non-null.
     */
    private fun setSeeAll(binding: OfferHematTemplateBinding, metaAttributes: MetaAttributes) {
        binding.tvSeeAll.apply {
            visibility = View.VISIBLE
            text = metaAttributes.moreTitle
            setOnClickListener { it ->
                metaAttributes.moreURL?.let { url ->
                    logEvent("click_showalltitle",mCategory,mSubcategory,2,1,url,metaAttributes.moreTitle ?: "",null)
                    mItemClickListener?.onItemClick(it, 0, DeeplinkObject(url, metaAttributes.webTitle ?: ""))
                }
            }
        }
    }

     /**
      * Resizes the pager to the natural height of the current fragment's view, so pages of
      * different heights do not clip or leave gaps.
      */
     fun updateViewPagerHeight(mBinding: OfferHematTemplateBinding) {
        val currentPosition = mBinding.vpOffer.currentItem
        //Get the current fragment
         val mCurrentFragment = (mPagerAdapter ?: return).items[currentPosition]
            // Post a Runnable to the Handler, to be run after the layout pass
        mBinding.vpOffer.post {
            // Get the itemView of the current fragment
            val itemView = mCurrentFragment.view

            // Measure the height of the itemView
            if (itemView != null) {
                // Exact pager width with unspecified height yields the height the content wants at
                // that width.
                itemView.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        mBinding.vpOffer.width,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val parentHeight = itemView.measuredHeight

                // Update the view pager layout params
                val layoutParams = mBinding.vpOffer.layoutParams
                // Setting layout params only on a change avoids an extra layout pass.
                if (layoutParams.height != parentHeight) {
                    layoutParams.height = parentHeight
                    mBinding.vpOffer.layoutParams = layoutParams
                }
            }
        }
    }

    override fun onTabSelected(position: Int, tab: TabLayout.Tab?) {
       if(tab != null){
           if(position == R.id.tlCategory) {
               mPagerAdapter?.notifyDataSetChanged()
               TraceUtils.logE("TAB_SELECTED", "TAB_SELECTED")
           }
       }
    }

    override fun onTabUnselected(position: Int, tab: TabLayout.Tab?) {

    }

    /**
     * Stable partition by case-insensitive cvm type: with cvmType "gold" and modules A(x),
     * B(GOLD), C(gold), the result is B, C, A.
     */
    private fun reorderModulesByCvmType(modules: List<Module>, cvmType: String): List<Module> {
        val matchingModules = mutableListOf<Module>()
        val nonMatchingModules = mutableListOf<Module>()

        // Loop through modules to separate matching and non-matching
        modules.forEach { module ->
            if (module?.metadata?.let { getMetaObject(it) }?.cvmType?.uppercase(Locale.ROOT) == cvmType.uppercase(Locale.ROOT)) {
                matchingModules.add(module)
            } else {
                nonMatchingModules.add(module)
            }
        }

        // If matchingModules is empty, return the original list to preserve order
        return if (matchingModules.isEmpty()) modules else matchingModules + nonMatchingModules
    }
    private fun reorderModulesByCvmType1(modules: List<Module>, cvmType: String): List<Module> {
        // Sorting by condition
        return modules.sortedWith { m1, m2 ->
            val isM1Matching = m2.metadata?.let { getMetaObject(it) }?.cvmType == cvmType
            val isM2Matching = m1.metadata?.let { getMetaObject(it) }?.cvmType == cvmType
            // Matching ones come first, so compare them
            isM1Matching.compareTo(isM2Matching)
        }
    }

    /**
     * Returns a new list without modules whose template equals the collabonation template,
     * ignoring case.
     */
    private fun removeCollabonationModule(modules: List<Module>): List<Module> {
        val newArray = ArrayList<Module>()
        modules.forEach {
            // The value is null when there is no metadata, no parseable attributes or no template,
            // and such modules are kept.
            val isTemplateTrue = it?.metadata?.let { metadata ->
                val metaAttrObj = getMetaObject(metadata)
                metaAttrObj?.template?.let { template ->
                    !template.equals(mCollabonation,true)
                }
            }
            // Modules without a template are kept
            if (isTemplateTrue != false) {
                newArray.add(it)
            }
        }
        return newArray
    }

    /**
     * Builds the pages, then hands the root view to the base class to be placed at the template's
     * position in the container.
     */
    private fun bindBestOffer(
        sortedModules: List<Module>,
        llContainer: LinearLayout,
        binding: OfferHematTemplateBinding,
        templateData: TemplateData
    ) {
        showFragments(
            sortedModules,
            binding,
            mCategory,
            templateData.moduleId,
            templateData.positionId
        )
        // Tags the root with the module's unique id, so this section's view carries its module id.
        binding.root.tag = templateData.moduleUniqueId

        super@BestOfferSuperHematTemplate.positionTheView(
            llContainer,
            templateData.positionId,
            binding.root
        )
    }
}

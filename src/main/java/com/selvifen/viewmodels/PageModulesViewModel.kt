/*
 * Drives the content of a dynamic page. It asks the repository for the page's module list, then
 * for each module's data, and turns every answer into LiveData updates that fragments observe.
 * Each request carries an integer id, and onSuccess and onError route results by that id. Fixed
 * ids cover modules, categories, login text, hyper personalization and deeplinks; the other ids
 * come from module positions, or from UniqueIdManager for slot requests. Category fetches are sent
 * once per data source, and each request is parked as pending until the category map arrives.
 * Several event-style LiveData are set and then reset so that each value is delivered once.
 */
package com.selvifen.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.ModulesConstants
import com.selvifen.common.ODPAESEncryption
import com.selvifen.dataclass.APIObject
import com.selvifen.dataclass.BannersObject
import com.selvifen.dataclass.Category
import com.selvifen.dataclass.HPContentObject
import com.selvifen.dataclass.HPDataObject
import com.selvifen.dataclass.IMPoinRewardObject
import com.selvifen.dataclass.Item
import com.selvifen.dataclass.MissionRewardsObject
import com.selvifen.dataclass.Module
import com.selvifen.dataclass.NCItem
import com.selvifen.dataclass.NativeContentDataObject
import com.selvifen.dataclass.NativeContentObject
import com.selvifen.dataclass.PackagesObject
import com.selvifen.dataclass.PartnerContentObject1
import com.selvifen.dataclass.QuizTemplateObject
import com.selvifen.dataclass.SlotContentObject
import com.selvifen.dataclass.SubCategoryObject
import com.selvifen.dataclass.TipsObject
import com.selvifen.dataclass.VideoShort
import com.selvifen.dataclass.VideoShortCoverObject
import com.selvifen.datamodels.SystemRequirementObject
import com.selvifen.datamodels.TokenRequestModel
import com.selvifen.datamodels.WaitingRequestObject
import com.selvifen.modules.buy.model.EntertainmentObject
import com.selvifen.modules.e2e.model.CaseDetailObject
import com.selvifen.modules.emergencyservice.model.EmergencyServiceObject
import com.selvifen.modules.favourite.model.FavouriteObject
import com.selvifen.modules.hubshopping.model.HubShoppingObject
import com.selvifen.modules.lifestyle.model.MyTVLsHomeObject
import com.selvifen.modules.myim3.model.LoginData
import com.selvifen.modules.myim3.model.LoginDetails
import com.selvifen.modules.myim3.model.LoginObject
import com.selvifen.modules.myim3.model.LoginTelcoObject
import com.selvifen.modules.myim3.model.dynamicmodule.DynamicModuleResponse
import com.selvifen.modules.myim3.model.dynamicmodule.RuleModuleResp
import com.selvifen.modules.platinumreferral.model.PlatinumReferralDashboardResponse
import com.selvifen.modules.reloadbalance.model.ReloadBalanceObject
import com.selvifen.modules.vasflashsale.model.VASFlashSaleObject
import com.selvifen.network.common.AppSettings
import com.selvifen.network.response.APIOnError
import com.selvifen.repositories.PageModulesRepository
import com.selvifen.storage.AppPreference
import com.selvifen.templates.games.model.GameLeaderObject
import com.selvifen.templates.myim3world.model.MyIm3WorldMissionObject
import com.selvifen.templates.needatten.model.NeedAttenObject
import com.selvifen.uitemplates.datamodels.KlikFilmProfileObject
import com.selvifen.utils.TraceUtils
import com.google.gson.Gson
import java.util.Locale

/**
 * The instance is its own repository callback: the repository is built with this instance, and
 * each getAPIData call passes it too, so results come back through onSuccess and onError.
 */
class PageModulesViewModel(application: Application) : AndroidBaseViewModel(application) {

    /**
     * Hands out request ids for slot calls and keeps, per id, the pairs onSuccess uses to split
     * one slot response among modules.
     */
    private val mUniqueIdManager = UniqueIdManager()
    private var mRepository: PageModulesRepository = PageModulesRepository(this,
        mApplication.appVersion
    )
    /**
     * Errors for the hyper personalization request, including a success whose data is null; set
     * then reset to null.
     */
    val apiContextualError: MutableLiveData<APIOnError?> = MutableLiveData()
    /**
     * Failures of page module and category requests, set then reset to null so each failure
     * reaches observers once.
     */
    val apiError: MutableLiveData<APIOnError?> = MutableLiveData()
    val apiSession: MutableLiveData<APIOnError?> = MutableLiveData()
    /**
     * Module list of the current page after rule priorities are applied; never reset, so an
     * observer attached later still gets the last list.
     */
    val mPageModules: MutableLiveData<List<Module>?> = MutableLiveData()
    val mLoginDetails: MutableLiveData<LoginData?> = MutableLiveData()
    val mLifeStyleDeeplinkItem: MutableLiveData<Item?> = MutableLiveData()
    val dynamicModuleResponse: MutableLiveData<DynamicModuleResponse?> = MutableLiveData()
    private val mPageRssFeedModules: MutableLiveData<List<Module>?> = MutableLiveData()
    /**
     * Request ids made through getDynamicCategories, mapped to their item id; processCategory
     * checks this map to route the result to mTemplateData.
     */
    private val mDynamicCategoryRequests: MutableMap<Int, Int?> = LinkedHashMap()
    val mPageModulesReady = MutableLiveData<Boolean?>()
    /** A redemption of an app-wide campaign (AWCP) offer that failed; the pack pages observe it. */
    val onRedeemAWCPFailed = MutableLiveData<Boolean?>()
    /**
     * Category lists merged from every category response, keyed by item id as text; later
     * getCategories calls are served from here without a request.
     */
    private val mCategories: MutableLiveData<Map<String?, List<Category?>?>?> = MutableLiveData()
    val mCategoriesData: MutableLiveData<List<Category?>?> = MutableLiveData()
    val mHpeData: MutableLiveData<HPContentObject?> = MutableLiveData()
    /**
     * Category requests waiting for their data source to load, keyed by request id; only the first
     * request for an id is stored.
     */
    private var mCategoryPendingRequests: MutableMap<Int, WaitingRequestObject?> = LinkedHashMap()
    /**
     * One-shot template results as (id, data), set then reset to null.
     */
    val mTemplateData: MutableLiveData<Pair<Int, Any>?> = MutableLiveData()
    /**
     * Fixed request ids that onSuccess and onError match against.
     */
    private val mPageModulesPRId: Int = 100
    private val mPageModulesRssFeedId: Int = 107
    private val mCategoriesPRId: Int = 102
    private val mLoginTemplatePRId: Int = 103
    val mHpeRequestPRId: Int = 105
    private val mOtherPageModulesPRId: Int = 110
    private val mLifeStyleDeeplinkRId: Int = 111

    /**
     * Must be set before the module response arrives; only "home" and "lifestyle" get rule
     * priorities applied.
     */
    var currentPageName: String = ""
    /**
     * Data source names already requested, each appended as "##name", so one category request is
     * sent per source.
     */
    private var mUniqueCategoryPages: String = ""

    fun getLoginTemplateDetails(aCls: Class<*>) {
        mRepository.getLoginTemplateDetails(mLoginTemplatePRId, this, aCls)
    }

    fun getPageModules(aPageName: String) {
        TraceUtils.logE(
            "NetworkCoverage5GFragment------->",
            "getPageModules method call"
        )
        // Both flags are read from app preferences on each call, defaulting to false.
        val isSpTravel = AppPreference.getInstance(getApplication<Application>()).getBooleanFromStore(
            "issptravel", false)
        val isLQIm3 = AppPreference.getInstance(getApplication<Application>()).getBooleanFromStore(
            "isLowQuotamyIM3", false)
        // Travel wins when both flags are set: travel gives 4, low quota alone gives 2, neither
        // gives -1.
        val sourceType = if(isSpTravel) 4 else if(isLQIm3) 2 else -1

        // The module list comes back to onSuccess under mPageModulesPRId.
        mRepository.getPageModule(
            mPageModulesPRId, aPageName,
            mUserClass, sourceType
        )
    }

    /**
     * Dispatches one module's data request by its datatype, matched case-insensitively; a module
     * lacking datatype, source id or data source, or with an unknown datatype, requests nothing.
     */
    fun getModuleData(aContext: Context, aModule: Module) {
        // The module position, or 1 when absent, becomes the request id, so a category module at
        // position 5 is answered under request id 5.
        val position = aModule.position ?: 1
        val itemId: Int
        val dataType: String? = aModule.datatype
        if (dataType != null && aModule.sourceId != null) {
            itemId = aModule.sourceId!!.toInt()
            val dataSource = aModule.datasource
            if (dataSource != null) {
                when (dataType.lowercase(Locale.ROOT)) {
                    "api" -> {
                        var method: String? = aModule.method
                        if (method != null) {
                            // For these module ids a category filter from the English metadata is
                            // appended, e.g. method "list" with catId 7 becomes "list?catid=7";
                            // without a catId the method is sent unchanged.
                            if (aModule.moduleId == ModulesConstants.LS_BANNERS || aModule.moduleId == 3394 || aModule.moduleId == 3393 || aModule.moduleId == 3248) {
                                val en = aModule.metadata?.en
                                if (en?.catId != null) {
                                    method += "?catid=${en.catId}"
                                }
                            }
                            // A five-argument call resolves to the overload that needs no default
                            // parameters.
                            getAPIData(aContext, position, method, dataSource, itemId)
                        }
                    }

                    "category" -> getCategories(position, itemId, dataSource)
                    "banners" -> getBanners(position, itemId, dataSource)
                    "datacollectiongroup" -> getDataCollections(position, itemId, dataSource)
                    "datacollection" -> getDataCollections(position, itemId, dataSource)
                }
            }
        }
    }

    fun getDataCollections(aRequestId: Int, aItemId: Int, aDataSource: String) {
        // Falls back to "en" when no activity is attached; the other request builders below do the
        // same.
        val langId = mApplication.activity?.mLanguageId ?: "en"
        mRepository.getDataCollections(
            aRequestId, aItemId.toString(), langId,
            aDataSource,
            mUserClass
        )
    }

    /**
     * Like getDataCollections, but also passes the tile keys to the repository.
     */
    fun getDataCollectionsGroup(
        aRequestId: Int,
        aItemId: Int,
        aDataSource: String,
        aTileKeys: String
    ) {
        val langId = mApplication.activity?.mLanguageId ?: "en"
        mRepository.getDataCollectionsGroup(
            aRequestId, aItemId.toString(), langId,
            aDataSource,
            mUserClass, aTileKeys)
    }

    fun getDataCollectionsByMappingKey(aItemId: Int, aDataSource: String, aMappingKey: String) {
        val langId = mApplication.activity?.mLanguageId ?: "en"
        TraceUtils.logE("-----> getDataCollectionsByMappingKey", "getDataCollectionsByMappingKey")
        // The result arrives under mLifeStyleDeeplinkRId and is published once on
        // mLifeStyleDeeplinkItem.
        mRepository.getDataCollectionsByMappingKey(
            mLifeStyleDeeplinkRId, aItemId.toString(),
            langId, aDataSource, mUserClass, aMappingKey
        )
    }

    /**
     * Serves cached category data at once. Otherwise it parks the request and fetches the data
     * source unless a fetch for that source was already sent, so several modules sharing one
     * source cause a single category request.
     */
    fun getCategories(aRequestId: Int, aItemId: Int, aDataSource: String) {
        val data = mCategories.value?.get(aItemId.toString())
        if (data != null) {
            processCategory(aRequestId, data)
        } else {
            if (!mCategoryPendingRequests.containsKey(aRequestId)) {
                val requestObject = WaitingRequestObject(0, 0, -1)
                requestObject.requestId = aRequestId
                requestObject.sourceId = aItemId
                requestObject.pageName = aDataSource
                mCategoryPendingRequests[aRequestId] = requestObject
            }
            // Case-insensitive: once "Home" has been requested the record holds "##Home", and a
            // later "home" request is not sent again.
            if (!mUniqueCategoryPages.lowercase(Locale.ROOT).contains(aDataSource.lowercase(Locale.ROOT))) {
                mUniqueCategoryPages += "##$aDataSource"
                val langId = mApplication.activity?.mLanguageId ?: "en"
                mRepository.getCategories(
                    mCategoriesPRId, aDataSource, langId,
                    mUserClass
                )
            }
        }
    }

    /**
     * Marks the request as dynamic before taking the shared path, so processCategory sends its
     * result to mTemplateData instead of mCategoriesData.
     */
    fun getDynamicCategories(aRequestId: Int, aItemId: Int, aDataSource: String) {
        mDynamicCategoryRequests[aRequestId] = aItemId
        getCategories(aRequestId, aItemId, aDataSource)
    }

    fun getBanners(aRequestId: Int, aItemId: Int, aDataSource: String) {
        val langId = mApplication.activity?.mLanguageId ?: "en"
        var newDataSource = aDataSource
        // Inserts the language before the extension, e.g. "banners.json" with language "id"
        // becomes "banners_id.json".
        val regx = Regex(".json")
        newDataSource = regx.replace(newDataSource, "_$langId.json")

        mRepository.getBanners(
            aRequestId, aItemId.toString(), newDataSource,
            mUserClass
        )
    }

    /**
     * Routes each repository result by request id; any exception while casting or handling is
     * logged and that result is dropped.
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        try {
            when (aRequestId) {
                mLoginTemplatePRId -> {
                    var loginDetails: LoginDetails? = null
                    if (aResults is LoginObject) {
                        loginDetails = aResults.loginDetails
                    } else if (aResults is LoginTelcoObject) {
                        loginDetails = aResults.loginDetails
                    }
                    if (loginDetails != null) {
                        // Only an exact "en" language gets English text; any other value, or no
                        // attached activity, gets the id variant.
                        val item: LoginData? =
                            if (mApplication.activity?.mLanguageId == "en") loginDetails.en else loginDetails.id
                        // Set then reset so observers act on the login text once.
                        mLoginDetails.value = item
                        mLoginDetails.value = null
                    }
                }

                mPageModulesPRId -> {
                    val modules = aResults as List<Module>

                    TraceUtils.logE(
                        "NetworkCoverage5GFragment------->",
                        "getPageModules method onSuccess")

                    // keep the received positions before rule priorities are applied
                    for (modulefor in modules) {
                        modulefor.originalPosition = modulefor.position
                    }
                    try {
                        // filterModules holds the same Module objects as modules, so position
                        // changes below also show in the fallback list.
                        var filterModules = modules
                        if (currentPageName == "home" || currentPageName == "lifestyle") {
                            dynamicModuleResponse.value?.let {
                                val ruleModuleReponse: List<RuleModuleResp?>? = it.data?.ruleModuleResp
                                ruleModuleReponse?.let { ruleModuleResp ->
                                    filterModules.forEach { module ->
                                        var moduleResp: RuleModuleResp? = null
                                        // Rules are matched to modules by id; modules without a
                                        // rule keep their position.
                                        moduleResp = ruleModuleResp.find { it?.id == module.id }

                                        if (moduleResp != null) {
                                            // A priority of -100 removes the module from the
                                            // published list; any other priority becomes its
                                            // position.
                                            module.position = moduleResp.priority
                                            if (moduleResp.priority == -100){
                                                // filter this module from list
                                                filterModules = filterModules.filterNot {
                                                    it.id == moduleResp.id
                                                }
                                            }
                                            else{
                                                module.position = moduleResp.priority
                                            }

                                        }
                                    }
                                }

                            }
                        }
                        mPageModules.value = filterModules
                    } catch (ex: Exception) {
                        // If rule handling throws, the unfiltered list is published, and positions
                        // already changed stay changed.
                        mPageModules.value = modules
                    }

                    TraceUtils.logE(
                        "NetworkCoverage5GFragment------->",
                        "getPageModules method mPageModulesReady.value true"
                    )

                    // Pulsed true then false so observers react once per module response.
                    mPageModulesReady.value = true
                    mPageModulesReady.value = false
                }

                mPageModulesRssFeedId -> {
                    val modules = aResults as List<Module>
                    mPageRssFeedModules.value = modules
                }

                mCategoriesPRId -> {
                    // New entries are merged over the cache; for a key present in both, the new
                    // list wins.
                    val data = aResults as MutableMap<String?, List<Category?>?>
                    mCategories.value = mCategories.value?.plus(data) ?: data

                    val categories = mCategories.value
                    if (categories != null) {
                        var requestObject: WaitingRequestObject?
                        var tCategories: List<Category?>?
                        for (category in mCategoryPendingRequests) {
                            requestObject = category.value
                            tCategories = categories[requestObject?.sourceId.toString()]
                            mUniqueCategoryPages = mUniqueCategoryPages.replace(
                                "${requestObject?.pageName?.lowercase(
                                    Locale.ROOT)}##", "")
                            if (tCategories != null) {
                                // The request id is stored on the first category. An empty list
                                // has no first category, so nothing is stored.
                                tCategories.firstOrNull()?.pagePosition = requestObject?.requestId!!
                                processCategory(requestObject!!.requestId, tCategories)
                            }
                        }
                        // Fulfilled requests are dropped; those whose item id is still missing
                        // wait for a later category response.
                        mCategoryPendingRequests.values.removeAll { categories[it?.sourceId.toString()] != null }
                    }
                }

                mHpeRequestPRId -> {
                    // A response without data is reported as a contextual error carrying the hyper
                    // personalization id.
                    val data = (aResults as HPDataObject).data
                    if(data != null) {
                        mHpeData.value = data
                    } else {
                        apiContextualError.value = APIOnError(mHpeRequestPRId)
                        apiContextualError.value = null
                    }
                }

                mLifeStyleDeeplinkRId -> {
                    // A null result publishes nothing.
                    aResults?.let {
                        mLifeStyleDeeplinkItem.value = aResults as Item
                        mLifeStyleDeeplinkItem.value = null
                    }
                }

                else -> {

                    aResults?.let {
                        // Ids from getSlotAPIData map to pairs. The second value picks the slot
                        // key, e.g. 2 reads "s2", and the first value keys the published result.
                        var moduleIds = mUniqueIdManager.getModuleIdsForUniqueId(aRequestId)

                        if (moduleIds != null) {
                            for (moduleId in moduleIds) {
                                var data = aResults as SlotContentObject
                                var content = data.data.slots["s" + moduleId.second]
                                if (content != null) {

                                    // Partners of the response are attached to the first item
                                    // only, which is cast to NCItem.
                                    if (content.isNotEmpty())
                                        (content[0] as NCItem).partners = data.data.partners


                                    mTemplateData.value = moduleId.first to content
                                    mTemplateData.value = null

                                    // The slot bookkeeping for this id is deleted once a slot with
                                    // content has been published.
                                    mUniqueIdManager.deleteDataByUniqueId(aRequestId)
                                }
                            }
                        } else {
                            // Any other id publishes the raw result under that id, such as module
                            // data requested with its module position.
                            mTemplateData.value = aRequestId to aResults;
                            mTemplateData.value = null
                        }
                    }
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    override fun onError(aOnError: APIOnError) {
        // Hyper personalization, page module and category failures are surfaced here. Errors for
        // all other request ids are dropped.
        when(aOnError.aRequestId) {
            mPageModulesPRId, mCategoriesPRId -> {
                apiError.value = aOnError
                apiError.value = null
            }
            mHpeRequestPRId -> {
                apiContextualError.value = aOnError
                apiContextualError.value = null
            }
        }
    }

    private fun processCategory(aRequestId: Int, aCategoryData: List<Category?>) {
        // While a dynamic request is recorded for this id, the result goes out keyed by request
        // id. Then that recorded dynamic request is cleared.
        if (mDynamicCategoryRequests.containsKey(aRequestId)) {
            mTemplateData.value = Pair(aRequestId, aCategoryData)
            mTemplateData.value = null
            mDynamicCategoryRequests.remove(aRequestId)
        } else {
            mCategoriesData.value = aCategoryData
        }
    }

    /**
     * Sends a slot request under an id from mUniqueIdManager; when the manager returns -1, no
     * request is sent.
     */
    fun getSlotAPIData(
        aContext: Context,
        aRequestAPI: String,
        aDataSource: String,
        aSourceId: Int,
        aModulePosition: Int
    ) {
        // For source id 12 the body is {"sourceid":"12"}.
        val sourceIdBody = "{\"sourceid\":\"$aSourceId\"}"
        val requestId = mUniqueIdManager.getUniqueIdToUrl(aRequestAPI, aModulePosition, aSourceId)

        if (requestId != -1) {
            mRepository.getAPIData(
                aContext, requestId,
                aRequestAPI, sourceIdBody,
                getDataSourceClass(aDataSource), this
            )
        }
    }

    /**
     * A five-argument call picks the overload below, so this one runs only when a module id or
     * page is passed.
     */
    fun getAPIData(
        aContext: Context,
        aRequestId: Int,
        aRequestAPI: String,
        aDataSource: String,
        aSourceId: Int,
        aModuleId:Int =-1,
        page: Int=0
    ) {

            // Live TV shorts send the page number instead of the source id, e.g. page 3 gives
            // {"page":"3"}.
            val sourceId =
                if(aModuleId ==ModulesConstants.LS_LIVE_TV_SHORTS){
                    "{\"page\":\"$page\"}"
                }else {
                    "{\"sourceid\":\"$aSourceId\"}"
                }
            mRepository.getAPIData(
                aContext, aRequestId, aRequestAPI, sourceId,
                getDataSourceClass(aDataSource), this
            )


    }

    fun getAPIData(
        aContext: Context, aRequestId: Int,
        aRequestAPI: String,
        aDataSource: String, aSourceId: Int
    ) {
        val sourceId = "{\"sourceid\":\"$aSourceId\"}"
        mRepository.getAPIData(
            aContext, aRequestId, aRequestAPI, sourceId,
            getDataSourceClass(aDataSource), this
        )
    }

    fun getAPIData(
        aContext: Context, aRequestId: Int,
        aRequestAPI: String,
        aDataSource: String, aSourceId: Int, aType: String
    ) {
            // Adds a type field, e.g. source 12 with type "tv" gives
            // {"sourceid":"12","type":"tv"}.
            val sourceId = "{\"sourceid\":\"$aSourceId\",\"type\":\"$aType\"}"
            mRepository.getAPIData(
                aContext, aRequestId, aRequestAPI, sourceId,
                getDataSourceClass(aDataSource), this
            )
    }

    /**
     * Chooses the class a response is parsed into from the lowercased data source name, e.g.
     * "Contents" gives SlotContentObject; unknown names fall back to APIObject.
     */
    private fun getDataSourceClass(aDataSource: String): Class<*> {
        return when (aDataSource.lowercase(Locale.ROOT)) {
            "contents" -> SlotContentObject::class.java
            "seriescontent" -> NativeContentDataObject::class.java
            "favourites" -> FavouriteObject::class.java
            "attention" -> NeedAttenObject::class.java
            "covers" -> VideoShortCoverObject::class.java
            "shorts" -> VideoShort::class.java
            "myim3world" -> MyIm3WorldMissionObject::class.java
            "packages" -> PackagesObject::class.java
            "rewards" -> IMPoinRewardObject::class.java
            "missions" -> MissionRewardsObject::class.java
            "slots" -> SlotContentObject::class.java
            "banners" -> BannersObject::class.java
            "trivia" -> QuizTemplateObject::class.java
            "quotes" -> NativeContentObject::class.java
            "api" -> PackagesObject::class.java
            "partners" -> SubCategoryObject::class.java
            "subcategories" -> SubCategoryObject::class.java
            "nativecontent" -> NativeContentObject::class.java
            "denoms" -> ReloadBalanceObject::class.java
            "gamesworld" -> GameLeaderObject::class.java
            "catgnativecontent" -> EntertainmentObject::class.java
            "systemrequirement" -> SystemRequirementObject::class.java
            "tips" -> TipsObject::class.java
            "hubshopping" -> HubShoppingObject::class.java
            "emgservices" -> EmergencyServiceObject::class.java
            "platinumcircle" -> PlatinumReferralDashboardResponse::class.java
            "platinumreferral" -> PlatinumReferralDashboardResponse::class.java
            "klickflim" -> KlikFilmProfileObject::class.java
            "bimatvchannels" -> PartnerContentObject1::class.java
            "flashcontent" -> VASFlashSaleObject::class.java
            "lstvchannels" -> MyTVLsHomeObject::class.java
            "tvchannels" -> EntertainmentObject::class.java
            "e2e" -> CaseDetailObject::class.java
            else -> APIObject::class.java
        }
    }


    /**** Hyper personalized Code ***/
    fun getHpeData(aContext: Context, aTokenData: TokenRequestModel? = null) {
        // Without a token, no request is sent.
        if (aTokenData != null) {
            // The token model is serialized to JSON and encrypted. It is posted to the endpoint
            // from the hyperPersonalization app setting, and the answer is parsed as HPDataObject
            // under mHpeRequestPRId.
            val requestData = Gson().toJson(aTokenData)
            val encryptedData = ODPAESEncryption("<HYPER_ENCRYPTION_KEY>").encryptNew(requestData)
            val request = AppSettings.getInstance().getPropertyValue("hyperPersonalization")
            mRepository.getAPIData(
                aContext,
                mHpeRequestPRId,
                request,
                encryptedData,
                HPDataObject::class.java,
                this)
        }
    }

    /**
     * Resets mUniqueIdManager, which holds the slot request mapping used by getSlotAPIData and
     * onSuccess.
     */
    fun clearIds() {
        mUniqueIdManager.clear()
    }
}

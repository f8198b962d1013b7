/*
 * Supplies the building blocks of dynamically composed pages: modules, categories, data
 * collections, banners and direct API data. Most methods pass their arguments to the
 * DynamicAssetsManager singleton along with the constructor's shared response handler and app
 * version. getAPIData and getLoginTemplateDetails instead take a callback for each call.
 */
package com.selvifen.repositories

import android.content.Context
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings
import com.selvifen.utils.TraceUtils

/**
 * Every DynamicAssetsManager call answers through mIResponseHandler. aAppVersion is a var that is
 * read at each call, so changing it affects later requests only.
 */
class PageModulesRepository(
    @JvmField val mIResponseHandler: IResponseHandler, @JvmField var aAppVersion: String = ""
) : BaseRepository() {

    /**
     * aSPTravelLowQuotaId is passed through untouched, between the rule id and the handler.
     */
    fun getPageModule(aRequestId: Int, aPageName: String, aRuleId: String, aSPTravelLowQuotaId: Int) {
        DynamicAssetsManager.getInstance().getPageModules(
            aRequestId, aPageName, aRuleId, aSPTravelLowQuotaId, mIResponseHandler, aAppVersion
        )
    }

    fun getCategories(aRequestId: Int, aPageName: String, aLanguage: String, aRuleId: String) {
        DynamicAssetsManager.getInstance().getPageModuleCategories(
            aRequestId,
            aPageName,
            aLanguage,
            aRuleId,
            mIResponseHandler,
            aAppVersion
        )
    }

    /**
     * The signature takes aItem before aPageName, but the manager receives the page name first.
     * Callers must follow the signature's order.
     */
    fun getDataCollections(
        aRequestId: Int, aItem: String, aLanguage: String,
        aPageName: String, aRuleId: String
    ) {
        DynamicAssetsManager.getInstance().getPageModuleDataCollection(
            aRequestId,
            aPageName,
            aItem,
            aLanguage,
            aRuleId,
            mIResponseHandler,
            aAppVersion
        )
    }

        /**
         * Same as getDataCollections, with aTileKeys added as the last argument after the app
         * version.
         */
        fun getDataCollectionsGroup(
            aRequestId: Int,
            aItem: String,
            aLanguage: String,
            aPageName: String,
            aRuleId: String,
            aTileKeys: String
        ) {
            DynamicAssetsManager.getInstance().getPageModuleDataCollectionGroup(
                aRequestId,
                aPageName,
                aItem,
                aLanguage,
                aRuleId,
                mIResponseHandler,
                aAppVersion,
                aTileKeys
            )
        }

        /**
         * Same pattern as getDataCollectionsGroup, with aMappingKey taking the place of aTileKeys.
         */
        fun getDataCollectionsByMappingKey(
            aRequestId: Int,
            aItem: String,
            aLanguage: String,
            aPageName: String,
            aRuleId: String,
            aMappingKey: String
        ) {
                    // This logs at error level on every call, whatever the outcome.
                    TraceUtils.logE("-----> getDataCollectionsByMappingKey 2", " 2 getDataCollectionsByMappingKey")

            DynamicAssetsManager.getInstance().getPageModuleDataCollectionByMappingKey(
                aRequestId,
                aPageName,
                aItem,
                aLanguage,
                aRuleId,
                mIResponseHandler,
                aAppVersion,
                aMappingKey
            )
        }

    /**
     * The banner call takes no language argument, unlike categories and data collections.
     */
    fun getBanners(
        aRequestId: Int, aItem: String, aPageName: String,
        aRuleId: String
    ) {
        DynamicAssetsManager.getInstance().getPageModuleBanners(
            aRequestId, aPageName, aItem, aRuleId,
            mIResponseHandler, aAppVersion
        )
    }

    fun getAPIData(
        aContext: Context, aRequestId: Int, aRequestAPI: String,
        aRequestBody: String, aCls: Class<*>,
        aResponseCallback: IResponseHandler
    ) {
        val mApiService = ApiService(aContext, aResponseCallback)
        mApiService.disableProgress()
        mApiService.initRequest(
            aRequestId, AppSettings.getInstance()
                .getPropertyValue("domain") + aRequestAPI, aRequestBody, aCls, ""
        )
    }

    /**
     * Reads the same appconfig.json as PermissionsRepository, but the caller picks the class it is
     * parsed into.
     */
    fun getLoginTemplateDetails(aRequestId: Int, aResponseCallback: IResponseHandler, aCls: Class<*>) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "appconfig.json",
            aResponseCallback, aCls
        )
    }
}

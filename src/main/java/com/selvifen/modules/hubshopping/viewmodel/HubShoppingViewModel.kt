/*
 * Fetches Hub Shopping data through HubShoppingRepository and reports each result to the caller's
 * IDataHandler, tagged with a fixed request id. The ids are 1 for categories, 2 for empty-state
 * content, 3 for products, 4 for search no-data content, 5 for filter data and 6 for sort options.
 * getProductList records the total product count in a field that getTotalProductCount reads back.
 * The category list is held by reference through setCategoryList and getAvailableCategoryList.
 * Both no-data loaders pick English or the other locale's content from the activity's language id.
 * Several callbacks drop errors without notifying the handler.
 */
package com.selvifen.modules.hubshopping.viewmodel

import android.app.Application
import android.content.Context

import com.selvifen.callbacks.IDataHandler
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.datamodels.HubShoppingNoDataObject
import com.selvifen.datamodels.HubShoppingSearchNoDataObject
import com.selvifen.modules.hubshopping.model.HubShopCategory
import com.selvifen.modules.hubshopping.model.HubShoppingData
import com.selvifen.modules.hubshopping.model.HubShoppingObject
import com.selvifen.modules.hubshopping.model.ProductFilterData
import com.selvifen.modules.hubshopping.model.ProductListFilters
import com.selvifen.modules.hubshopping.model.ProductListRequest
import com.selvifen.modules.hubshopping.model.ShoppingCategoriesObject
import com.selvifen.modules.hubshopping.repositories.HubShoppingRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel
import com.google.gson.Gson
import com.ixranix.bimatri.R

/**
 * Hub Shopping view model.
 * @param application Application
 */
class HubShoppingViewModel(application: Application) :
    AndroidBaseViewModel(application) {

    /**
     * Holds the shopping categories list.
     */
    private var fetchedCategoryList: ArrayList<HubShopCategory> = arrayListOf()

    /**
     * Holds the fetched product list.
     */
    private var fetchedProductList: ArrayList<HubShoppingData> = arrayListOf()

    /**
     * Holds 0 until a product-list response object arrives, and keeps its previous value when a
     * response is null.
     */
    private var mTotalProductCount = 0

    /**
     * Repository used for all Hub Shopping API calls.
     */
    private val mRepository = HubShoppingRepository()

    /**
     * Request ID of the product list filter call.
     */
    private val mProductListFilterDId = 5

    /**
     * Hub Shopping Product Category List.
     * @return ArrayList<HubShopCategory>
     */
    fun getAvailableCategoryList(): ArrayList<HubShopCategory> {
        // Returns the held list itself, not a copy, so a caller's changes to it are seen here.
        return fetchedCategoryList
    }

    /**
     * Assign the available list to category object
     * @param list ArrayList<HubShopCategory>
     */
    fun setCategoryList(list: ArrayList<HubShopCategory>) {
        // Stores the reference, so later edits to the passed list show through
        // getAvailableCategoryList.
        this.fetchedCategoryList = list
    }

    /**
     * Hub Shopping Product List.
     * @return ArrayList<HubShoppingData>
     */
    fun getAvailableProductList(): ArrayList<HubShoppingData> {
        return fetchedProductList
    }

    /**
     * Reflects only the product responses whose success callback has already run.
     */
    fun getTotalProductCount(): Int = mTotalProductCount

    /**
     * On success, a non-empty list goes to onDataSuccess(1, list). A missing or empty list is
     * reported as an onDataError with id 1.
     */
    fun getCategories(
        aContext: Context,
        aIDataHandler: IDataHandler,
        aPartnerCode: String?,
        aIndex: String?,
        aCategoryListUrl: String?
    ) {
        // By default the URL is the configured domain followed by aCategoryListUrl.
        var categoryUrl: String =
            AppSettings.getInstance().getPropertyValue("domain")
                .plus(aCategoryListUrl.toString())
        // With a partner code, the default is replaced by the shoppingCategoriesListPartnerCode
        // template, with (PCODE) and (INDEX) substituted case-sensitively. A null aIndex becomes
        // "0", so partner "AB" with no index yields the template filled with AB and 0.
        if (aPartnerCode != null) {
            categoryUrl = AppSettings.getInstance()
                .getPropertyValue("shoppingCategoriesListPartnerCode")
                .replace("(PCODE)", aPartnerCode, false)
                .replace("(INDEX)", aIndex ?: "0", false)
        }
        mRepository.getCategories(aContext,
            1,
            object : IResponseHandler {
                override fun onSessionExpired(aOnError: APIOnError) {

                }

                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    // A null result passes this cast and is treated as an empty list. A non-null
                    // result of another type throws ClassCastException.
                    val data = aResults as ShoppingCategoriesObject?
                    val list = data?.hubShopCategories
                    if (list.isNullOrEmpty()) {
                        aIDataHandler.onDataError(
                            APIOnError(
                                1,
                                aContext.getString(R.string.wwutpyrptaifm)
                            )
                        )
                        return
                    }
                    aIDataHandler.onDataSuccess(1, list)
                }

                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

                override fun onCSATSurvey(aSurvey: String) {

                }
            },
            categoryUrl
        )
    }

    /**
     * Loads search no-data content with id 4 and forwards only the block for the current language.
     * Errors produce no callback.
     */
    fun showSearchNoData(aIDataHandler: IDataHandler) {
        mRepository.showSearchNoData(
            4,
            object : IResponseHandler {
                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    val data = aResults as HubShoppingSearchNoDataObject

                    val displayData: CommonNoDataDisplayData? =
                        if (mApplication.activity?.mLanguageId == "en") {
                            data.hubShoppingSearch?.en
                        } else {
                            data.hubShoppingSearch?.id
                        }
                    // If the selected block is null, the handler is not called.
                    displayData?.let {
                        aIDataHandler.onDataSuccess(4, it)
                    }

                }

                override fun onError(aOnError: APIOnError) {
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }

                override fun onCSATSurvey(aSurvey: String) {
                }

            }
        )
    }

    fun getProductList(
        aContext: Context,
        url: String,
        request: ProductListRequest,
        aIDataHandler: IDataHandler
    ) {
        // url is appended directly to the domain with nothing in between.
        val productListUrl = AppSettings.getInstance().getPropertyValue("domain") + url
        // The request object is serialized with Gson and passed to the repository as JSON text.
        val jsonRequest = Gson().toJson(request)
        mRepository.getProductsByCategory(aContext,
            3,
            productListUrl,
            jsonRequest,
            object : IResponseHandler {
                override fun onSessionExpired(aOnError: APIOnError) {

                }

                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    val data = aResults as HubShoppingObject?
                    if (data != null) {
                        mTotalProductCount = data.totalCount
                    }
                    val list = data?.data
                    // A null response or an empty data list becomes onDataError with id 3 and the
                    // same message used for categories.
                    if (list.isNullOrEmpty()) {
                        aIDataHandler.onDataError(
                            APIOnError(
                                3,
                                aContext.resources.getString(R.string.wwutpyrptaifm)
                            )
                        )
                        return
                    }
                    aIDataHandler.onDataSuccess(3, list)
                }

                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

                override fun onCSATSurvey(aSurvey: String) {

                }
            })
    }

    /**
     * Uses mProductListFilterDId (5) as both the request id and the success tag. Null results and
     * errors produce no callback.
     */
    fun fetchProductListFilterData(aIDataHandler: IDataHandler) {
        mRepository.getProductListFilter(
            mProductListFilterDId,
            object : IResponseHandler {
                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    aResults?.let {
                        aIDataHandler.onDataSuccess(mProductListFilterDId, it as ProductListFilters)
                    }
                }

                override fun onError(aOnError: APIOnError) {
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }

                override fun onCSATSurvey(aSurvey: String) {
                }

            }
        )
    }

    /**
     * Works like showSearchNoData but uses request id 2 and the hubShopping block of
     * HubShoppingNoDataObject.
     */
    fun getEmptyData(aIDataHandler: IDataHandler) {
        mRepository.showEmptyData(
            2,
            object : IResponseHandler {
                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    // The cast is non-null, so a null result throws here.
                    val data = aResults as HubShoppingNoDataObject
                    val displayData: CommonNoDataDisplayData? =
                        if (mApplication.activity?.mLanguageId == "en") {
                            data.hubShopping?.en
                        } else {
                            data.hubShopping?.id
                        }
                    displayData?.let {
                        aIDataHandler.onDataSuccess(2, it)
                    }

                }

                override fun onError(aOnError: APIOnError) {
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }

                override fun onCSATSurvey(aSurvey: String) {
                }

            }
        )
    }

    /**
     * Makes the same repository call as fetchProductListFilterData but tags it 6 and forwards only
     * filters.hubShoppingSort. The handler is called even when that value is null.
     */
    fun getProductListSortDialog(aIDataHandler: IDataHandler) {
        mRepository.getProductListFilter(
            6,
            object : IResponseHandler {
                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    // The cast is non-null, so a null result throws instead of being skipped.
                    val data = aResults as ProductListFilters
                    val filters: ProductFilterData? = data.filters
                    aIDataHandler.onDataSuccess(6, filters?.hubShoppingSort)

                }

                override fun onError(aOnError: APIOnError) {
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }

                override fun onCSATSurvey(aSurvey: String) {

                }

            }
        )
    }
}

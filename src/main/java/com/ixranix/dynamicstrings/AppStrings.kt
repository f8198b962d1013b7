/*
 * Keeps one shared set of UI strings, loaded asynchronously from a translations asset and switched
 * between its en and id maps. Creating the instance requests the asset, and on success stores all
 * translations and picks the map for the current companion language. setLanguage changes that
 * language and, once an instance exists, reselects the map through updateLanguage. The Context
 * overloads fall back to Android string resources when no usable stored value exists.
 */
package com.ixranix.dynamicstrings

import android.content.Context
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.dynamicasset.model.AppStringTranslationsObject
import com.selvifen.dynamicasset.model.Translations
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError

class AppStrings {

    var mStrings : Map<String, String>? = null
    var mTranslations : Translations? = null

    companion object {
        var mAppStrings : AppStrings? = null
        var mLanguage = "en"
        var mOldLanguage = ""
        /**
         * The first call creates the instance, which starts the asset load; later calls return the
         * same object.
         */
        fun getInstance() : AppStrings {
            mAppStrings?.let {
                return it
            }
            mAppStrings = AppStrings()
            return mAppStrings as AppStrings
        }
        fun setLanguage(aLanguage : String){
            mLanguage = aLanguage
            mAppStrings?.updateLanguage()
        }
    }
    // Loads the translations asset and selects the strings for the current language
    init {
        DynamicAssetsManager.getInstance().getAssetPage(
            1,
            "translations.json",
            object : IResponseHandler {
                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    val obj = aResults as? AppStringTranslationsObject
                    obj?.let {
                        mTranslations = it.translations
                        // Any language other than exactly "en" selects the id map.
                        mStrings = if(mLanguage == "en") it.translations.en else it.translations.id
                    }
                }

                override fun onError(aOnError: APIOnError) {
                }

                override fun onCSATSurvey(aSurvey: String) {
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }
            },
            AppStringTranslationsObject::class.java
        )
    }

    fun updateLanguage(){
        // mOldLanguage starts empty, so the first call always reselects; the comparison ignores
        // case.
        if(!mOldLanguage.equals(mLanguage, true)) {
            mTranslations?.let {
                mStrings = if(mLanguage == "en") it.en else it.id
            }
            mOldLanguage = mLanguage
        }
    }

    /**
     * Returns an empty string both before the asset loads and for unknown keys.
     */
    fun getString(aKey : String) : String{
        return mStrings?.let {
            return it.get(aKey) ?: ""
        } ?: ""
    }

    fun getString(aContext : Context, aKey : String, aResourceId: Int) : String{
        // An empty stored value counts as missing, so the resource string is used instead.
        val str = mStrings?.let { s->
            s.get(aKey)?.let {
                if(it.isNotEmpty()) {
                    return@let it
                }
                return@let null
            }
        }
        return str?:aContext.getString(aResourceId)
    }

    fun getString(aContext : Context, aKey : String, aResourceId: Int, aVal : String) : String{
        val str = mStrings?.let { s->
            s.get(aKey)?.let {
                if(it.isNotEmpty()) {
                    // Placeholders are replaced as plain text, e.g. "%1$s left" with aVal "3"
                    // gives "3 left".
                    return@let it.replace("%1\$s", aVal)
                }
                return@let null
            }
        }
        return str?:aContext.getString(aResourceId, aVal)
    }

    fun getString(aContext : Context, aKey : String, aResourceId: Int, aVal : String, aVal1 : String) : String{
        val str = mStrings?.let { s->
            s.get(aKey)?.let {
                if(it.isNotEmpty()) {
                    return@let it.replace("%1\$s", aVal).replace("%2\$s", aVal1)
                }
                return@let null
            }
        }
        return str?:aContext.getString(aResourceId, aVal, aVal1)
    }
}

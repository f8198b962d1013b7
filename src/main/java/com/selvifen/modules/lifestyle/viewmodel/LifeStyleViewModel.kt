package com.selvifen.modules.lifestyle.viewmodel

import android.app.Application
import com.selvifen.dataclass.Item
import com.selvifen.viewmodels.AndroidBaseViewModel

/**
 * The lifestyle page's own state: the category that is open ([mLastSelectedModule], null on the
 * main page), kept while the page's view is rebuilt.
 */
class LifeStyleViewModel(application: Application) : AndroidBaseViewModel(application) {

    var mLastSelectedModule: Item? = null

    /**
     * The header item titled [aTitle] that leads back to the main page (its url is
     * LIFESTYLE_EXPLORE, which resets the page).
     */
    fun getLifeStyleItem(aTitle: String): Item? = Item(title = aTitle, url = "LIFESTYLE_EXPLORE")
}

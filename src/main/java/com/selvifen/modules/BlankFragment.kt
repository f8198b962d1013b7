package com.selvifen.modules

import com.selvifen.dataclass.Item

/**
 * A lifestyle category's page inside the lifestyle page: the page modules of the category's page,
 * shown by [ChildBlankFragment]. A category item opens the page of its mapping key, a page id its
 * own page; the state names the page's events.
 */
object BlankFragment {

    @JvmStatic
    fun newInstance(aCategoryItem: Item, getState: String, eventTitle: String): ChildBlankFragment =
        ChildBlankFragment.newInstance(aCategoryItem.title.orEmpty(), false, aCategoryItem.mappingKey.orEmpty(), getState, eventTitle)

    @JvmStatic
    fun newInstance(aPageTitle: String, isPrefix: Boolean, aPageId: String, getState: String, eventTitle: String): ChildBlankFragment =
        ChildBlankFragment.newInstance(aPageTitle, isPrefix, aPageId, getState, eventTitle)
}

/*
 * Sets the fragment's isMoreItemClicked flag to false once the categories dialog reports loading
 * done; a false report changes nothing.
 */
package com.selvifen.modules.lifestyle

import com.selvifen.dialogs.LifeStyleCategoriesDialog

class LifestyleFragmentV1CategoryLoadedCallback(val fragment: LifestyleFragmentV1) : LifeStyleCategoriesDialog.CategoryLoaded {
	override fun isCategoryLoaded(isLoaded: Boolean) {
		if (isLoaded) {
			fragment.isMoreItemClicked = false
		}
	}
}

/*
 * On OK with an Item, resets the shared reward tab position and the activity's sub-category id,
 * then shows that category; cancel does nothing.
 */
package com.selvifen.modules.lifestyle

import com.selvifen.dataclass.Item
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.modules.lifestyle.viewmodel.LSVoucherPromoTabPositionModel

class LifestyleFragmentV1CategoryPopupCallbacks(val fragment: LifestyleFragmentV1) : IDialogCallbacks {

	override fun onOK(aRequestId: Int, obj: Any?) {
		// A null or non-Item payload is ignored, and aRequestId is never checked.
		if (obj != null && obj is Item) {
			fragment.mSharedViewModel.mLSRewardTabPositionModel = LSVoucherPromoTabPositionModel()
			fragment.mActivity.mLifeStyleSubCategoryId = null
			fragment.showSelectedCategory(obj)
		}
	}

	override fun onCancel(aRequestId: Int, obj: Any?) {}
}

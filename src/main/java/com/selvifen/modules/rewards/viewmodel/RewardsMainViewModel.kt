package com.selvifen.modules.rewards.viewmodel

import androidx.lifecycle.ViewModel

/**
 * What the rewards tab keeps for its pages while they come and go: the sub-tab each page had
 * selected (-1: none to restore) and the selected product of the IMPoin rewards list.
 */
class RewardsMainViewModel : ViewModel() {
    var mImPoinSubTabPosition = -1
    var mSubTabPosition = -1
    var mActiveVoucherTabPosition = -1
    var mProductSelectionPos = 0
}

/*
 * Turns the level popup carried by ImPointData into a LevelUpDownDialogObject and hands it to
 * DialogUtils for display in mActivity; nothing is shown when popup is null.
 */
package com.selvifen.modules.rewards.impoin

import com.selvifen.base.BaseActivity
import com.selvifen.dialogs.model.LevelUpDownDialogObject
import com.selvifen.dialogs.model.PositiveButton
import com.selvifen.modules.myim3.model.ImPointData
import com.selvifen.utils.DialogUtils

class IMPoinUpgradeDowngrade(val mActivity: BaseActivity) {

    // Shows the level upgrade/downgrade popup when the data carries one.
    fun showPopUp(imPointData: ImPointData) {
        val popup = imPointData.popup
        popup?.let { levelPopUp ->
            val dialogObject = LevelUpDownDialogObject().apply {
                // The request id and mState are constants, so only type, icon, title, description
                // and button text vary with the data.
                this.aRequestId = 101
                this.popupType = levelPopUp.type
                this.aImage = levelPopUp.icon
                this.aTitle = levelPopUp.title
                this.aMessage = levelPopUp.description
                this.positiveButton = PositiveButton(title = levelPopUp.buttonText)
                this.mState = "IMPoin_Upgrade_Downgrade"
            }
            DialogUtils.showMissionAndRankProgressLevelPopup(mActivity, dialogObject, null)
        }
    }

}

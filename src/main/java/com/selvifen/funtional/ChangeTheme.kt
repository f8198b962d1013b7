/*
 * Switches the app between light and dark mode from a toggle value, stores the choice, and then
 * shows a confirmation bottom dialog whose content comes from GlobalViewModel. A toggle of 1
 * stores false under "themeActive" and forces light mode, while 0 stores true and forces dark
 * mode. Any other value does nothing. The dialog appears only when the view model is non-null and
 * its request succeeds, since errors are ignored.
 */
package com.selvifen.funtional

import androidx.appcompat.app.AppCompatDelegate

import com.selvifen.base.BaseActivity
import com.selvifen.callbacks.IDataHandler
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.utils.DialogUtils
import com.selvifen.viewmodels.GlobalViewModel

class ChangeTheme(
    val mActivity: BaseActivity,
    private var mGlobalViewModel: GlobalViewModel?
) {

    fun changeTheme(aToggleState: Int) {
        when (aToggleState) {
            1 -> {
                // The preference and the activity's theme-change flag are written before
                // setDefaultNightMode, which can recreate running activities, so the new state is
                // already stored when they restart.
                AppPreference.getInstance(mActivity)
                    .addBooleanToStore("themeActive", false)
                mActivity.setThemeChange(true)

                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

                mGlobalViewModel?.getChangeModeLightPopUp(object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        // The result must be a CommonDialogDisplayData; null or any other type
                        // throws at this cast.
                        showThemeModeConformationPopUp(aResults as CommonDialogDisplayData)
                    }

                    override fun onDataError(aOnError: APIOnError) {
                        // Do Nothing
                    }
                })
            }
            0 -> {
                AppPreference.getInstance(mActivity)
                    .addBooleanToStore("themeActive", true)
                mActivity.setThemeChange(true)

                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                mGlobalViewModel?.getChangeModeDarkPopUp(object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        showThemeModeConformationPopUp(aResults as CommonDialogDisplayData)
                    }

                    override fun onDataError(aOnError: APIOnError) {
                        // Do Nothing
                    }
                })
            }
        }
    }

    private fun showThemeModeConformationPopUp(mChange: CommonDialogDisplayData) {
        val mUpdateProfileObject = CommonDialogObject()
        // Request id -1 and the state pair "change theme" to "account page" go to DialogUtils with
        // no callbacks, since the last two arguments are null.
        mUpdateProfileObject.aRequestId = -1

        mUpdateProfileObject.aImage = mChange.icon
        mUpdateProfileObject.aTitle = mChange.title
        mUpdateProfileObject.aMessage = mChange.desc

        val mPositiveButtonObject = PositiveButtonObject()
        mPositiveButtonObject.aText = mChange.positiveButtonTitle

        mUpdateProfileObject.aPositiveButton = mPositiveButtonObject

        mUpdateProfileObject.aState = "change theme"
        mUpdateProfileObject.aNextState = "account page"

        DialogUtils.showBottomMessageDialog(mActivity, mUpdateProfileObject, null, null)
    }
}

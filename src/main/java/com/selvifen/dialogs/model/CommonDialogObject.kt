package com.selvifen.dialogs.model

import android.os.Parcelable
import android.view.Gravity
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

 /**
 * Common dialog object used for configuration data
 * @property aRequestId request id
 * @property isCloseRequired flag to show close button if not need to hide mention false
 * @property aImage icon to show on screen as image resource or any image url
 * @property aTitle title text message
 * @property aTitleGravity alignment for title message
 * @property aMessage content text message
 * @property aMessageGravity alignment for content message
 * @property aPositiveButton positive button object
 * @property aNegativeButton negative button object
 * @property aNote note object
 * @property aTermsConditions term condition text message if any
 * @property aMessageTwo second description text message
 * @property aTitleTwo second title of the dialog
 * @property aMessageTextColor color variable used to change dialog's message text color
 * @property aTitleTextColor color variable used to change dialog's title text color
 * @property aState analytics
 * @property aCategory analytics screen category
 * @property aSubCategory analytics screen subcategory
 * @property aNextState analytics
 * @property aCloseAction close action flag, default false
 * @property aCloseActionNextState next state for the close action, default null
 */
@Parcelize
data class CommonDialogObject(
    var aRequestId: Int = -1,
    var isCloseRequired: Boolean = true,
    var aImage: @RawValue Any = -1,
    var aTitle: String = "",
    var aTitleGravity: Int = Gravity.CENTER,
    var aMessage: String = "",
    var aMessageGravity: Int = Gravity.CENTER,
    var aPositiveButton: PositiveButtonObject? = null,
    var aNegativeButton: NegativeButtonObject? = null,
    var aNote: NoteObject? = null,
    var aTermsConditions: String? = "",

    var aMessageTwo: String? = "",
    var aTitleTwo: String? = "",

    // Customized colors for dialog
    var aMessageTextColor: Int = -1,
    var aState: String? = null,
    var aCategory: String = "",
    var aSubCategory: String = "",
    var aNextState: String = "",
    var aCloseAction: Boolean = false,
    var aCloseActionNextState: String? = null,
    var aTitleTextColor: Int = -1,
) : Parcelable

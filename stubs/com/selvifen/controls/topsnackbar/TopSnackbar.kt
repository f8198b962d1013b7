// Stand-in for the top snackbar library copied into the app's controls module (its sources are not in
// the tree): only its layout class, which the top-view dialog layout names, is used.
package com.selvifen.controls.topsnackbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class TopSnackbar private constructor() {

    /** The snackbar's root: a vertical row holding the message content. */
    class SnackbarLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
    ) : LinearLayout(context, attrs) {
        init {
            orientation = VERTICAL
        }
    }
}

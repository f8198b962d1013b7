package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

interface CallbackManager {
    /**
    Passes the result of Activity#onActivityResult to the manager.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /**
    Creates the default CallbackManager implementation.
     */
    object Factory {
        @JvmStatic
        fun create(): CallbackManager = CallbackManagerImpl()
    }

    /**
    ActivityResultParameters contains the request code, result code, and data intent from the
    original call to Activity#onActivityResult
     */
    data class ActivityResultParameters(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?
    )
}

/*
 * Callback that receives the image file after a camera capture.
 */
package com.selvifen.callbacks

import java.io.File

interface ImageCallback {
    fun onCamera(filename: File)
}

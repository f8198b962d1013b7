/*
 * Starts a camera capture or a gallery pick for a BaseActivity. selectCamera creates a timestamped
 * JPEG file, exposes it through a FileProvider URI and launches the capture intent through
 * activityResultHandler, whose callback hands the file to the stored imageCallback.
 * activityResultHandler must be set before selectCamera is called, or no intent is launched.
 * selectImage reports its result through the activity's own result handling under the given
 * requestCode.
 */
package com.selvifen.common

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore

import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider

import com.selvifen.base.BaseActivity
import com.selvifen.callbacks.ImageCallback
import com.selvifen.utils.TraceUtils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("StaticFieldLeak")
object ImageFileManager {

    /**
     * Shared launcher for the camera intent; while it is null, selectCamera launches nothing.
     */
    var activityResultHandler: ActivityResultHandler<Intent, ActivityResult>? = null

    var imageCallback: ImageCallback? = null


    /**
     * Creates an empty file named "JPEG_yyyyMMdd_HHmmss_" plus the random part that createTempFile
     * adds, ending in ".jpg", in the app's external pictures directory. Any exception is logged
     * and null is returned, and selectCamera then does nothing.
     */
    fun createImageFile(mActivity: BaseActivity): File? {
        return try {
            File.createTempFile(
                "JPEG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + "_",
                /* prefix */
                ".jpg",  /* suffix */
                mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) /* directory */
            )
        } catch (e: Exception) {
            TraceUtils.logException(e)
            null
        }
    }

    fun selectCamera(mActivity: BaseActivity, requestCode: Int, imageCallback: ImageCallback?) {
        // Stored before launching so the result lambda reads it; each call replaces the callback
        // from any earlier call.
        ImageFileManager.imageCallback = imageCallback
        if (!mActivity.isFinishing && !mActivity.isDestroyed) {
            try {
                val file = createImageFile(mActivity)
                if (file != null) {
                    val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    val imageUri =
                        FileProvider.getUriForFile(
                            mActivity, mActivity.packageName + ".provider", file
                        )
                    // The read grant and EXTRA_OUTPUT let the camera app write the full image into
                    // the file created above.
                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                    cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1)

                    // A null result means no installed app handles the capture intent, so the user
                    // gets a toast instead.
                    if (cameraIntent.resolveActivity(mActivity.packageManager) != null) {
                        activityResultHandler?.launch(cameraIntent) {
                            ImageFileManager.imageCallback?.onCamera(file)
                        }
                    } else mActivity.showToast("Camera is Unavailable")
                }
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }
    }

    fun selectImage(mActivity: BaseActivity, requestCode: Int) {
        val photoPickerIntent = Intent()
        photoPickerIntent.type = "image/*"
        photoPickerIntent.action = Intent.ACTION_GET_CONTENT
        mActivity.startActivityForResult(
            Intent.createChooser(photoPickerIntent, "Select Picture"), requestCode
        )
    }
}

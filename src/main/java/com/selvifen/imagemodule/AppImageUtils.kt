package com.selvifen.imagemodule

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.selvifen.common.ODPRC4
import com.selvifen.storage.AppPreference
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils

import java.io.File

class AppImageUtils : ImageUtils() {


    /**
     * Loading the image to the Image view – which reads the URL’s and creates the the bitmap and set as the image into the view
     * if any exception occurs, it is logged
     *
     * @param aImageView - The image view from the UI
     * @param aURL - The URL string as input to load that as Bitmap
     * @param aListener - The call back listener to get notified after load is completed
     */
    fun loadImageResourceWithRoundedCorners(
        aContext: Context?,
        aImageView: AppCompatImageView,
        aURL: String?,
        aListener: RequestListener<Drawable>?
    ) {
        try {
            aContext?.let {
                loadImageWithRoundedCorners(
                    it,
                    aImageView,
                    aURL,
                    aListener,
                    getImageHeaders(it)
                )
            }
        } catch (aException: Exception) {
            TraceUtils.logException(aException)
        }
    }

    /**
     * Loading the image to the Image view – which reads the URL’s and creates the the bitmap and set as the image into the view
     * if any exception occurs, it is logged
     *
     * @param aImageView - The image view from the UI
     * @param aURL - The URL string as input to load that as Bitmap
     * @param aListener - The call back listener to get notified after load is completed
     */

    fun loadImageResource(
        aContext: Context?,
        aImageView: AppCompatImageView,
        aURL: String?,
        aListener: RequestListener<Drawable>?
    ) {
        try {

            aContext?.let { loadImage(it, aImageView, aURL, aListener, getImageHeaders(it)) }

        } catch (aException: Exception) {
            TraceUtils.logException(aException)
        }
    }

    /**
     * As loadImageResource, cropped to a circle.
     */
    fun loadCircularImageResource(
        aContext: Context?,
        aImageView: AppCompatImageView,
        aURL: String?,
        aListener: RequestListener<Drawable>?
    ) {
        try {
            aContext?.let {
                if (Utils.isInValidContext(it)) return
                val url = if (aURL.isNullOrEmpty()) " " else aURL
                Glide.with(it)
                    .load(GlideUrl(url, getImageHeaders(it)))
                    .listener(aListener)
                    .circleCrop()
                    .timeout(3 * 60 * 1000)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(aImageView)
            }
        } catch (aException: Exception) {
            TraceUtils.logException(aException)
        }
    }

    fun getImageDrawable(
        aContext: Context,
        aURL: String?,
        aListener: RequestListener<Drawable>?
    ) {
        aURL.let {
            if (it.isNullOrEmpty()) {
                return
            }
        }

        val headers = aContext.applicationContext?.let { getImageHeaders(it) }
        val url = GlideUrl(aURL, headers)
        Glide.with(aContext)
            .load(url)
            .timeout(
                180000
            )
            .listener(aListener)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            // A target keeps the listener on the main thread, where callers update their views.
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {}
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Method to read the required image headers from the preference for the image loading
     *
     * @param aContext - The context will be used to access preference
     * @returns Headers - The Glide URL model header that is required to load image from server
     */
    fun getImageHeaders(aContext: Context): Headers {
        val msisdn = AppPreference.getInstance(aContext).getFromStore(
            "selectedMSISDN"
        ) ?: ""

        val tokenId = AppPreference.getInstance(aContext).getFromStore(
            "tokenId"
        ) ?: ""
        return LazyHeaders.Builder()
            .addHeader("X-IMI-TOKENID", tokenId)
            .addHeader("X-IMI-CHILD-LINENO", getEncryptedMSISDN(msisdn))
            .addHeader("X-IMI-SERVICEKEY", "YOUR_SERVICE_KEY").build()
    }

    /*
*
* Encrypting the MSISDN for adding in header
* */
    private fun getEncryptedMSISDN(aMSISDN: String): String {
        val msisdn = Utils.getMSISDNCountryAppended(aMSISDN)
        val objRC4 = ODPRC4("YOUR_ENCRYPTION_KEY")
        return objRC4.encrypt(msisdn)
    }

    fun loadProfileImage(
        aContext: Context?,
        aImageView: ImageView?,
        url: String?,
        aListener: RequestListener<Drawable?>?,
        aDrawable: Int
    ) {
        try {
            aContext?.let {
                if (!Utils.isInValidContext(it)) {
                    val mUrl =
                        GlideUrl(
                            url,
                            getImageHeaders(it)
                        )
                    aImageView?.let {
                        Glide.with(aContext)
                            .load(mUrl)
                            .timeout(180000)
                            .listener(aListener)
                            .optionalCircleCrop()
                            .apply(
                                RequestOptions()
                                    .placeholder(aDrawable)
                                    .signature(ObjectKey(System.currentTimeMillis()))
                            )
                            .into(aImageView)
                    }
                }
            }

        } catch (aException: Exception) {
            TraceUtils.logException(aException)
        }
    }


    fun loadCircleImage(
        aContext: Context?,
        aImageView: ImageView?,
        url: String?,
        aListener: RequestListener<Bitmap>,
        aDrawable: Int
    ) {
        try {
            aContext?.let {
                if (!Utils.isInValidContext(it)) {
                    val mUrl =
                        GlideUrl(
                            url,
                            getImageHeaders(it)
                        )
                    aImageView?.let {
                        Glide.with(aContext)
                            .asBitmap()
                            .load(mUrl)
                            .timeout(180000)
                            .listener(aListener)
                            .circleCrop()
                            .apply(
                                RequestOptions()
                                    .placeholder(aDrawable)
                                    .signature(ObjectKey(System.currentTimeMillis()))
                            )
                            .into(aImageView)
                    }
                }
            }

        } catch (aException: Exception) {
            TraceUtils.logException(aException)
        }
    }

    /**
     * Loading the image to the Image view – which reads the URL’s and creates the the bitmap and set as the image into the view
     * if any exception occurs, it is logged
     *
     * @param aImageView - The image view from the UI
     * @param aURL - The URL string as input to load that as Bitmap
     * @param aListener - The call back listener to get notified after load is completed
     */
    fun loadImageResourceRounderBottomCorner(
        aContext: Context?,
        aImageView: AppCompatImageView,
        aURL: String?,
        aListener: RequestListener<Drawable>?,
        aLeftTop: Float,
        aLeftBottom: Float,
        aRightTop: Float,
        aRightBottom: Float
    ) {
        try {
            aContext?.let {
                loadImageRounderBottomCorner(
                    it,
                    aImageView,
                    aURL,
                    aListener,
                    getImageHeaders(it),
                    aLeftTop,
                    aLeftBottom,
                    aRightTop,
                    aRightBottom
                )
            }
        } catch (aException: Exception) {
            TraceUtils.logException(aException)
        }
    }

    /**
     * Cancels any pending image load for the image view and clears it with Glide.
     *
     * @param aContext - The context used to obtain the Glide request manager
     * @param aImageView - The original image view to reset
     */
    fun cancelRequest(aContext: Context, aImageView: AppCompatImageView) {
        Glide.with(aContext).clear(aImageView)
    }

    fun getImageDrawableForNavigation(
        aContext: Context,
        aURL: String?,
        aListener: CustomTarget<Bitmap?>
    ) {
        aURL.let {
            if (it.isNullOrEmpty()) {
                return
            }
        }

        val headers = aContext.applicationContext?.let { getImageHeaders(it) }
        val url = GlideUrl(aURL, headers)
        Glide.with(aContext)
            .asBitmap()
            .load(url)
            .circleCrop()
            .timeout(180000)
            .override(100, 100) // Limit the size of the bitmap
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE) // Disable disk caching
            .signature(ObjectKey(System.currentTimeMillis()))
            .into(
                aListener
            )
    }

    fun getImageDrawableForNavigationFromFile(
        aContext: Context,
        aFilePath: String?,
        aListener: CustomTarget<Bitmap?>
    ) {
        if (aFilePath.isNullOrEmpty()) {
            TraceUtils.logE("Image File Error", "File path is empty or null")
            return
        }

        try {
            // Check if file exists and is readable
            val file = File(aFilePath)
            TraceUtils.logE("Image File Debug", "Attempting to load file: $aFilePath")
            TraceUtils.logE("Image File Debug", "File exists: ${file.exists()}")
            TraceUtils.logE("Image File Debug", "File is readable: ${file.canRead()}")
            TraceUtils.logE("Image File Debug", "File size: ${file.length()} bytes")

            if (!file.exists()) {
                TraceUtils.logE("Image File Error", "File does not exist: $aFilePath")
                return
            }

            if (!file.canRead()) {
                TraceUtils.logE("Image File Error", "File is not readable: $aFilePath")
                return
            }

            // Load directly from the File object
            Glide.with(aContext)
                .asBitmap()
                .load(file) // Load directly from File object
                .timeout(180000)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE) // Don't cache local files
                .signature(ObjectKey(System.currentTimeMillis())) // Prevent caching issues
                .into(aListener)

        } catch (e: Exception) {
            TraceUtils.logException(e)
            TraceUtils.logE("Image File Error", "Exception loading file: ${e.message}")
        }
    }

    /** Told the picture once it is loaded (null when it could not be), and whether it came from memory. */
    interface LoadImageCallback {
        fun onLoaded(bitmap: Bitmap?, isAlreadyCashed: Boolean)
    }

    /** Loads as the overload taking a Glide listener does, and hands the picture to aCallback. */
    fun loadImageResource(
        aContext: Context?,
        aImageView: AppCompatImageView,
        aURL: String?,
        aCallback: LoadImageCallback
    ) {
        loadImageResource(aContext, aImageView, aURL, object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                aCallback.onLoaded(null, false)
                return false
            }

            override fun onResourceReady(
                resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
            ): Boolean {
                aCallback.onLoaded((resource as? android.graphics.drawable.BitmapDrawable)?.bitmap, dataSource == DataSource.MEMORY_CACHE)
                return false
            }
        })
    }

    /**
     * Told once whether an image load succeeded or failed.
     */
    interface ImageLoadCallback {
        fun onSuccess()
        fun onFailure()
    }

    /**
     * Loads as the overload taking a Glide listener does, and reports the outcome to aCallback.
     * Glide still puts its own result on the image view.
     */
    fun loadImageResource(
        aContext: Context?,
        aImageView: AppCompatImageView,
        aURL: String?,
        aCallback: ImageLoadCallback
    ) {
        loadImageResource(aContext, aImageView, aURL, object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                aCallback.onFailure()
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                aCallback.onSuccess()
                return false
            }
        })
    }

    /**
     * Loads as the overload taking a Glide listener does, and calls aOnLoaded once the load has
     * succeeded or failed.
     */
    fun loadImageResource(
        aContext: Context?,
        aImageView: AppCompatImageView,
        aURL: String?,
        aOnLoaded: () -> Unit
    ) {
        loadImageResource(aContext, aImageView, aURL, object : ImageLoadCallback {
            override fun onSuccess() = aOnLoaded()
            override fun onFailure() = aOnLoaded()
        })
    }
}

/*
 * Loads images into views with Glide, either from a remote URL wrapped in a GlideUrl with optional
 * headers or from a local file. Each method returns early when Utils.isInValidContext rejects the
 * context. It then builds one request chain that ends in into(view), and logs through TraceUtils
 * any exception thrown while building it. The URL variants differ in headers, placeholders,
 * listener, corner transforms and disk caching.
 */
package com.selvifen.imagemodule

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils

import java.io.File

open class ImageUtils {

    /**
     * Null headers fall back to Headers.DEFAULT. A null or empty aURL makes the GlideUrl
     * constructor throw, which the catch only logs, so nothing is loaded. aDrawable serves as both
     * the placeholder and the error image.
     */
    open fun loadImage(
        aContext: Context?,
        aImageView: AppCompatImageView?,
        aURL: String?,
        aDrawable:Int ,
        aHeaders: Headers? = null) {
        try {
            if (Utils.isInValidContext(aContext)) return
            val glideUrl = GlideUrl(aURL, aHeaders ?: Headers.DEFAULT)
            if (aContext != null && aImageView != null) {
                Glide.with(aContext)
                    .load(glideUrl)
                    .placeholder(aDrawable)
                    .error(aDrawable)
                    .into(aImageView)
            }
        }catch (e:Exception)
        {
            TraceUtils.logException(e)
        }
    }

    fun loadImage(
        aContext: Context,
        aImageView: AppCompatImageView,
        aURL: String?,
        aListener: RequestListener<Drawable>?,
        aHeaders: Headers
    ) {
        try {
            if (Utils.isInValidContext(aContext)) return
            // GlideUrl rejects an empty string, so a null or empty URL becomes a single space. The
            // request then still reaches Glide, which reports its outcome to aListener rather than
            // throwing here.
            val url = if(aURL.isNullOrEmpty()) " " else aURL
            val glideUrl = GlideUrl(url, aHeaders)

            // 3 * 60 * 1000 is 180000 ms, a three-minute timeout. RESOURCE keeps only the decoded
            // image in the disk cache, not the downloaded data.
            Glide.with(aContext)
                .load(glideUrl)
                .listener(aListener)
                .timeout(3 * 60 * 1000)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(aImageView)
        }catch (e:Exception)
        {
            TraceUtils.logException(e)
        }
    }
    fun loadImage(
        aContext: Context,
        aImageView: ImageView,
        aURL: String?
    ) {
        try {
            if (Utils.isInValidContext(aContext)) return
            val url = if(aURL.isNullOrEmpty()) " " else aURL
            val glideUrl = GlideUrl(url)

            // No headers, placeholder, listener or cache strategy are set here, so Glide's
            // defaults apply.
            Glide.with(aContext)
                .load(glideUrl)
                .timeout(3 * 60 * 1000)
                .into(aImageView)
        }catch (e:Exception)
        {
            TraceUtils.logException(e)
        }
    }
    fun loadImageWithRoundedCorners(
        aContext: Context,
        aImageView: AppCompatImageView,
        aURL: String?,
        aListener: RequestListener<Drawable>?,
        aHeaders: Headers
    ) {
        try {
            if (Utils.isInValidContext(aContext)) return
            val url = if(aURL.isNullOrEmpty()) " " else aURL
            val glideUrl = GlideUrl(url, aHeaders)

            // The disk cache holds the image after rounding, since RESOURCE caches the transformed
            // result.
            Glide.with(aContext)
                .load(glideUrl)
                .listener(aListener)
                .transform(RoundedCorners(20)) // 20 is the corner radius
                .timeout(3 * 60 * 1000)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(aImageView)
        }catch (e:Exception)
        {
            TraceUtils.logException(e)
        }
    }

    fun loadImageRounderBottomCorner(
        aContext: Context,
        aImageView: AppCompatImageView,
        aURL: String?,
        aListener: RequestListener<Drawable>?,
        aHeaders: Headers,
        aLeftTop:Float,
        aLeftBottom:Float,
        aRightTop:Float,
        aRightBottom:Float
    ) {
        try {
            if (Utils.isInValidContext(aContext)) return
            val url = if(aURL.isNullOrEmpty()) " " else aURL
            val glideUrl = GlideUrl(url, aHeaders)

            // GranularRoundedCorners takes radii clockwise from the top left (topLeft, topRight,
            // bottomRight, bottomLeft), so the parameters are passed out of their declared order.
            // For example, 16f for only aLeftBottom and aRightBottom rounds just the lower edge.
            Glide.with(aContext)
                .load(glideUrl)
                .listener(aListener)
                .timeout(3 * 60 * 1000)
                .transform(GranularRoundedCorners(aLeftTop,aRightTop,aRightBottom,aLeftBottom))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(aImageView)
        }catch (e:Exception)
        {
            TraceUtils.logException(e)
        }
    }

    open fun loadImageFromFilePath(
        aContext: Context,
        aImageView: ImageView,
        aFilePath: String,
        @DrawableRes aPlaceHolder: Int,
        @DrawableRes aErrorDrawable: Int
    ) {
        if (Utils.isInValidContext(aContext)) return
        // An empty path becomes a single space before it is wrapped in a File.
        val path = if (aFilePath.isEmpty()) " "
        else aFilePath
        try {
            val requestOptions = RequestOptions()
                .error(aErrorDrawable).placeholder(aPlaceHolder)

            // The source is already a local file, so DiskCacheStrategy.NONE skips the disk cache;
            // 180000 ms matches the three-minute timeout of the URL methods.
            Glide.with(aContext).load(File(path))
                .apply(requestOptions)
                .timeout(180000)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(aImageView)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }
}

/*
 * Loads images into ImageViews with Glide, from remote URLs or local files. Each method first
 * returns early when Utils.isInValidContext rejects the context, then builds a single Glide
 * request. Exceptions raised while building the request are passed to TraceUtils.logException
 * instead of propagating. URL-based methods wrap the address in a GlideUrl, adding headers where
 * supplied, and turn a null or empty URL into a single space so GlideUrl always gets a non-empty
 * string. Every request except the nullable overload uses a 180-second timeout.
 */
package com.selvifen.antispamlib.callmonitor.utils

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
import java.io.File

open class ImageUtils {

    /**
     * Null context or view makes this a no-op. The same drawable serves as placeholder and error
     * image, and no timeout or cache options are set, so Glide's defaults apply.
     */
    open fun loadImage(aContext: Context?, aImageView: AppCompatImageView?, aURL: String?, aDrawable: Int) {
        try {
            if (Utils.isInValidContext(aContext)) {
                return
            }

            // These null checks are required for the smart cast, because Glide.with and into need
            // non-null arguments.
            if (aContext != null && aImageView != null) {
                Glide.with(aContext).load(aURL)
                    .placeholder(aDrawable)
                    .error(aDrawable)
                    .into(aImageView)
            }
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
        }
    }

    fun loadImage(aContext: Context, aImageView: AppCompatImageView, aURL: String?, aListener: RequestListener<Drawable>?, aHeaders: Headers) {
        try {
            if (Utils.isInValidContext(aContext)) {
                return
            }
            var s = aURL
            if (aURL == null || aURL.isEmpty()) {
                s = " "
            }
            // The headers travel with the request, so protected image endpoints receive them on
            // every fetch.
            val url = GlideUrl(s, aHeaders)

            Glide.with(aContext)
                .load(url)
                .listener(aListener)
                .timeout(180_000)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(aImageView)
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
        }
    }

    /**
     * This overload takes a plain ImageView and no headers. It sets no cache options, so Glide's
     * default caching applies.
     */
    fun loadImage(aContext: Context, aImageView: ImageView, aURL: String?) {
        try {
            if (Utils.isInValidContext(aContext)) {
                return
            }

            var s = aURL
            if (aURL == null || aURL.isEmpty()) {
                s = " "
            }

            val url = GlideUrl(s)

            Glide.with(aContext)
                .load(url)
                    .timeout(180_000)
                .into(aImageView)
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
        }
    }

    fun loadImageWithRoundedCorners(aContext: Context, aImageView: AppCompatImageView, aURL: String?, aListener: RequestListener<Drawable>?, aHeaders: Headers) {
        try {
            if (Utils.isInValidContext(aContext)) {
                return
            }

            var s = aURL
            if (aURL == null || aURL.isEmpty()) {
                s = " "
            }
            val url = GlideUrl(s, aHeaders)

            Glide.with(aContext)
                .load(url)
                .listener(aListener)
                .transform(RoundedCorners(20))
                .timeout(180_000)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(aImageView)
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
        }
    }

    /**
     * Despite the name, all four corner radii are set by the caller.
     */
    fun loadImageRounderBottomCorner(aContext: Context, aImageView: AppCompatImageView, aURL: String?, aListener: RequestListener<Drawable>?, aHeaders: Headers, aLeftTop: Float, aLeftBottom: Float, aRightTop: Float, aRightBottom: Float) {
        try {
            if (Utils.isInValidContext(aContext)) {
                return
            }

            var s = aURL
            if (aURL == null || aURL.isEmpty()) {
                s = " "
            }
            val url = GlideUrl(s, aHeaders)

            Glide.with(aContext)
                .load(url)
                .listener(aListener)
                .timeout(180_000)
                .skipMemoryCache(true)
                .transform(GranularRoundedCorners(aLeftTop, aRightTop, aRightBottom, aLeftBottom))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(aImageView)
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
        }
    }



    open fun loadImageFromFilePath(aContext: Context, aImageView: ImageView, aFilePath: String, @DrawableRes aPlaceHolder: Int, @DrawableRes aErrorDrawable: Int) {
        // This check sits outside the try, so an exception from it reaches the caller instead of
        // being logged.
        if (Utils.isInValidContext(aContext)) {
            return
        }

        // An empty path becomes File(" "), which the request can still take, so the error drawable
        // is shown.
        val s = if (aFilePath.isEmpty()) " " else aFilePath
        try {
            val options = RequestOptions()
                .error(aErrorDrawable)
                .placeholder(aPlaceHolder)

            Glide.with(aContext)
                .load(File(s))
                .apply(options)
                .timeout(180_000)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(aImageView)
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
        }
    }
}

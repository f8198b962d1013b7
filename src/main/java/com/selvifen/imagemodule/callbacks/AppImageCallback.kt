package com.selvifen.imagemodule.callbacks

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

/**
 * Image load listener that can be passed wherever AppImageUtils takes a Glide RequestListener.
 * A failed load calls onError and a finished one onPositive; both return false so Glide still
 * puts its own result on the target. onDownloadComplete is for loads that save the image to a file.
 */
interface AppImageCallback : RequestListener<Drawable> {

    fun onError()

    fun onPositive(drawable: Drawable?, dataSource: DataSource?)

    fun onDownloadComplete(dir: File?, aImageURL: String?)

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        onError()
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        onPositive(resource, dataSource)
        return false
    }
}

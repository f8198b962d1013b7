package com.example.youtubesdksample

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView

/**
 * Draws a view into a bitmap and shows a blurred copy of it in an ImageView.
 */
object BlurViewUtils {

    /**
     * Scale used for the blur: the bitmap is shrunk by this factor and stretched back with
     * filtering, which smears the detail.
     */
    private const val BLUR_SCALE = 8

    /**
     * Returns the view as drawn now, or null while it has no size yet (before layout) or when the
     * activity is going away.
     */
    fun captureViewBitmap(aActivity: Activity, aView: View): Bitmap? {
        if (aActivity.isFinishing || aActivity.isDestroyed) return null
        if (aView.width <= 0 || aView.height <= 0) return null
        val bitmap = Bitmap.createBitmap(aView.width, aView.height, Bitmap.Config.ARGB_8888)
        aView.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Puts a blurred copy of aBitmap into aImageView.
     */
    fun applyBlur(aContext: Context, aBitmap: Bitmap, aImageView: ImageView) {
        val width = (aBitmap.width / BLUR_SCALE).coerceAtLeast(1)
        val height = (aBitmap.height / BLUR_SCALE).coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(aBitmap, width, height, true)
        val blurred = Bitmap.createScaledBitmap(small, aBitmap.width, aBitmap.height, true)
        aImageView.setImageBitmap(blurred)
    }
}

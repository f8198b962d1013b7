/*
 * Renders text as a QR code bitmap with ZXing. Both methods encode a square matrix sized from a
 * float, then copy it row by row into an ARGB_8888 bitmap: black for set modules, white otherwise.
 * encodeAsBitmap uses the library's default margin and lets WriterException reach the caller.
 * getQrAsBitmap sets the margin to zero and returns null on any exception.
 */
package com.selvifen.utils

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix

class QRUtils {
    /**
     * The float size is truncated, so 199.9 requests 199 by 199 pixels. ZXing can return a larger
     * matrix when the content needs more modules than that, and w and h below follow the matrix,
     * not the request.
     */
    @Throws(WriterException::class)
    fun encodeAsBitmap(clipboard: String?, QR_HEIGHT: Float): Bitmap? {

        val multiFormatWriter = MultiFormatWriter()
        val result: BitMatrix = multiFormatWriter.encode(
            clipboard,
            BarcodeFormat.QR_CODE,
            QR_HEIGHT.toInt(),
            QR_HEIGHT.toInt(),
            null
        )

        val w = result.width
        val h = result.height
        val pixels = IntArray(w * h)
        for (y in 0 until h) {
            // Pixels are stored row-major with stride w. For w = 200, module (3, 2) lands at index
            // 2 * 200 + 3 = 403, matching the stride passed to setPixels.
            val offset = y * w
            for (x in 0 until w) {
                pixels[offset + x] = if (result[x, y]) Color.BLACK else Color.WHITE
            }
        }

        val bitmap =
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    fun getQrAsBitmap(aText: String?, aSize: Float): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val writer = MultiFormatWriter()
            val hintMap: MutableMap<EncodeHintType, Int> = HashMap()
            // MARGIN 0 removes the quiet zone, so the code fills the bitmap edge to edge.
            hintMap[EncodeHintType.MARGIN] = 0
            val matrix = writer.encode(aText, BarcodeFormat.QR_CODE, aSize.toInt(), aSize.toInt(), hintMap)
            val width = matrix.width
            val height = matrix.height
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] = if (matrix[x, y]) Color.BLACK else Color.WHITE
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }
}

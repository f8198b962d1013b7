/*
 * Shows a payment QR card: the request object's string becomes a QR bitmap, with a title, header
 * and accepted-mode icon rows, and optional nmid and expiry lines. Callers must call setContext
 * and setDataObject (and setIDialogListener if they want a callback) before the view is created,
 * because onViewCreated reads those fields once. When aRequestId matches mDownloadDRId or
 * mShareDRId, a delayed task snapshots llScanToPay into a bitmap. It then either saves the bitmap
 * as a PNG through MediaStore and reports onOK, or writes it as a JPEG under a FileProvider URI
 * and opens a share chooser.
 */
package com.selvifen.dialogs

import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat

import com.selvifen.base.BaseActivity
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.ScanToPayRequestObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.QRUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.DialogScanToPayBinding

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@StabilityInferred(parameters = 0)
class ScanToPayDialog : BaseDialog() {

    /**
     * Assigned in onCreateView; as a lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: DialogScanToPayBinding
    /**
     * When null, onViewCreated skips all sizing and content, so the dialog shows the bare inflated
     * layout.
     */
    private var mActivity: BaseActivity? = null
    private var mJavaUtils = JavaUtils()
    private var mScanToPayObject: ScanToPayRequestObject? = null
    /**
     * Notified only after a successful save, as onOK(mDownloadDRId, null); the share path never
     * calls it.
     */
    private var mCallbacks: IDialogCallbacks? = null
    /**
     * Compared with aRequestId: 1 saves the snapshot, 2 shares it, and any other value only
     * displays the card.
     */
    private var mDownloadDRId = 1
    private var mShareDRId = 2

    companion object {
        @JvmStatic
        fun newInstance(): ScanToPayDialog {
            return ScanToPayDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // BaseDialog's dialogSettings runs before inflation, and tapping outside the dialog
        // cancels it.
        dialogSettings()
        dialog?.setCanceledOnTouchOutside(true)
        mBinding = DialogScanToPayBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setDataObject(scanToPayObject: ScanToPayRequestObject){
        this.mScanToPayObject = scanToPayObject
    }

    fun setContext(activity: BaseActivity) {
        mActivity = activity
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back key is routed to handleBackPressed, and returning true stops the dialog's
        // default cancel handling.
        dialog?.setOnKeyListener { _: DialogInterface, keyCode: Int, _: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                handleBackPressed()
                return@setOnKeyListener true
            }
            false
        }
        // Sizes are design units converted by getSizeByViewport: the card is 328 wide and the QR
        // image 200 by 200.
        val layoutParams = mBinding.llScanToPay.layoutParams
        mActivity?.let { activity ->
            layoutParams.width = mJavaUtils.getSizeByViewport(328, activity)
            val qrImgParams = mBinding.ivQRCode.layoutParams
            qrImgParams.width = mJavaUtils.getSizeByViewport(200, activity)
            qrImgParams.height = mJavaUtils.getSizeByViewport(200, activity)
            var dialogHeight = 435
            mScanToPayObject?.let { scanPayObject ->
                generateQRImage(scanPayObject.aImage)
                mBinding.tvTitle.text = scanPayObject.aTitle
                // index picks the icon size: for three header images the widths are 34, 32 and 32
                // units, each with 8-unit left and right margins.
                var index = 0
                for (img in scanPayObject.mHeaderImages) {
                    val view = AppCompatImageView(activity).also {
                        // The first header image is slightly larger than the rest
                        if (index == 0) {
                            val value = mJavaUtils.getSizeByViewport(34, activity)
                            it.layoutParams = LinearLayout.LayoutParams(value, value)
                        } else {
                            val value = mJavaUtils.getSizeByViewport(32, activity)
                            it.layoutParams = LinearLayout.LayoutParams(value, value)
                        }
                        val value = mJavaUtils.getSizeByViewport(8, activity)
                        // LinearLayout.LayoutParams extends MarginLayoutParams, so this cast
                        // succeeds and keeps the size set just above.
                        it.layoutParams = (it.layoutParams as ViewGroup.MarginLayoutParams).also { params ->
                            params.setMargins(
                                value,
                                0,
                                value,
                                0
                            )
                        }
                    }
                    index++
                    AppImageUtils().loadImageResource(activity, view, img, null)
                        mBinding.llHeaderImages.addView(view)
                }
                val acceptedModes = scanPayObject.mAcceptedModes
                // Each accepted mode gets a 24-unit square icon with 8-unit side margins, appended
                // to llImages.
                for (img in acceptedModes){
                    AppCompatImageView(activity).also {
                        val value = mJavaUtils.getSizeByViewport(24, activity)
                        it.layoutParams = LinearLayout.LayoutParams(value, value)
                        val value1 = mJavaUtils.getSizeByViewport(8, activity)
                        it.layoutParams = (it.layoutParams as ViewGroup.MarginLayoutParams).also { params ->
                            params.setMargins(
                                value1,
                                0,
                                value1,
                                0
                            )
                        }
                        AppImageUtils().loadImageResource(activity, it, img, null)
                        mBinding.llImages.addView(it)
                    }
                }
                // Shown only when the trimmed nmid is non-empty; otherwise tvNmid keeps its
                // layout-defined visibility.
                scanPayObject.nmid?.let {
                    val nmid = it.trim()
                    if (nmid.isNotEmpty()){
                        mBinding.tvNmid.also { node ->
                            node.text = nmid
                            node.visibility = View.VISIBLE
                        }
                    }
                }
                // The date and zone are trimmed, and a null zone counts as empty. Date "D" with
                // zone "Z" gives "D\nZ"; a blank date with zone "Z" still gives "\nZ", which shows
                // the line. Both blank hide it and keep height 435.
                scanPayObject.expiryDateTime?.let {
                    val date = it.trim()
                    val zone = scanPayObject.expiryZone?.trim() ?: ""
                    val dateTime = if (zone.isNotEmpty()) "$date\n$zone" else date
                    if (dateTime.isNotEmpty()){
                        // Extra room for the payment date line
                        dialogHeight = 535
                        mBinding.tvPaymentDate.also { paymentDate ->
                            paymentDate.visibility = View.VISIBLE
                            // The string resource's [DATE] placeholder is replaced with dateTime
                            // before styling.
                            SpannableUtils().setOoredoHeavyTextSpanStyle(activity, paymentDate, activity.resources.getString(
                                com.ixranix.bimatri.R.string.pbd).replace("[DATE]", dateTime), "", com.ixranix.bimatri.R.color.black1)
                        }
                    }
                }
                // Wait for the layout to be drawn before capturing it for the requested action
                Handler(Looper.getMainLooper()).postDelayed({
                    // The capture uses measured sizes, so it must run after layout;
                    // Bitmap.createBitmap throws for a zero width or height.
                    val requestId = scanPayObject.aRequestId
                    if (requestId == mDownloadDRId) {
                        storeToDevice(captureQRCodeScreenShot(view = mBinding.llScanToPay))
                     }
                     else if (requestId == mShareDRId){
                        shareQrCodeDetailToOtherApplication(captureQRCodeScreenShot(view = mBinding.llScanToPay))
                    }
                }, 1000)
            }
            // Runs even when no request object was set, leaving the height at 435 units.
            mBinding.mcvQR.layoutParams.height = mJavaUtils.getSizeByViewport(dialogHeight, activity)
        }
    }

    private fun handleBackPressed() {
        closeDialog()
    }

    /**
     * Any exception from QR generation is printed and leaves ivQRCode unchanged; the bitmap is
     * sized to 200 units using the fragment's context.
     */
    private fun generateQRImage(qrcode: String){
        try {
            if (qrcode.isNotEmpty()) {
                mBinding.ivQRCode.setImageBitmap(
                    QRUtils().getQrAsBitmap(qrcode, mJavaUtils.getSizeByViewport(200, context).toFloat())
                )
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Draws the view tree into an ARGB_8888 bitmap at 4 bytes per pixel, so a 900 by 1300 view
     * needs about 4.7 MB.
     */
    private fun captureQRCodeScreenShot(view: View): Bitmap {
        val screenshot = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(screenshot)
        view.draw(canvas)
        return screenshot
    }

    private fun shareQrCodeDetailToOtherApplication(screenshotBitmap: Bitmap) {
        // Nothing is written or shared when no activity was set.
        mActivity?.let { activity ->
            val timeStamp = SimpleDateFormat(
                "yyyyMMdd_HHmmss",
                Locale.getDefault()
            ).format(Date())
            // createTempFile adds random characters between the timestamp prefix and ".jpg",
            // keeping names unique in the app-specific external Pictures directory.
            val imageFile = File.createTempFile("Screenshot_$timeStamp", ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
            try {
                    val outputStream = FileOutputStream(imageFile)
                    // The JPEG is written at quality 100; an IOException here is only printed.
                    screenshotBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    outputStream.flush()
                    outputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // The authority must match a provider declared as packageName + ".provider";
            // getUriForFile throws IllegalArgumentException if that provider's paths do not cover
            // the file's directory.
            val screenshotUri = FileProvider.getUriForFile(activity, "${activity.packageName}.provider", imageFile)
            val shareIntent = Intent(Intent.ACTION_SEND)
            // The HTML share message is reduced to plain text, using HtmlCompat on N and above and
            // Html otherwise; a null message becomes an empty string.
            val shareMessage = mScanToPayObject?.shareMessage?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
                } else {
                    Html.fromHtml(it).toString()
                }
            } ?: ""
            shareIntent.type = "image/*"
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri)
            val chooseApp = Intent.createChooser(shareIntent, "Scan to Pay")
            // Checks that some app handles the ACTION_SEND intent; if none does, a toast is shown
            // and the dialog stays open.
            if (shareIntent.resolveActivity(activity.packageManager) != null) {
                // After a further second, the dialog is closed before the chooser starts.
                Handler(Looper.getMainLooper()).postDelayed({
                    closeDialog()
                    activity.startActivity(chooseApp)
                }, 1000)
            } else {
                activity.showToast(requireContext().getString(R.string.naatsts))
            }
        }
    }

    private fun storeToDevice(screenshotBitmap: Bitmap) {
        try {
            val state = Environment.getExternalStorageState()
            // Returns silently, with no callback or toast, unless external storage is
            // MEDIA_MOUNTED.
            if (state!= Environment.MEDIA_MOUNTED) return
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "Scantopay_${System.currentTimeMillis()}.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                // Places the image under Pictures/Download with a millisecond timestamp in its
                // name; RELATIVE_PATH is a MediaStore column from API 29.
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Download")
            }
            val contentResolver = context?.contentResolver
            // insert may return null, and then nothing is written and no callback fires.
            val uri = contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            try {
                uri?.let { imageUri ->
                    contentResolver?.openOutputStream(imageUri)?.use { outputStream ->
                        screenshotBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        closeDialog()
                        mCallbacks?.onOK(mDownloadDRId, null)
                    }
                }
            } catch (ie: IOException) {
                TraceUtils.logException(ie)
            }
        } catch (ex: java.lang.Exception) {
            TraceUtils.logException(ex)
            mActivity?.showToast(requireContext().getString(com.ixranix.bimatri.R.string.utdtqrc))
        }
    }

}

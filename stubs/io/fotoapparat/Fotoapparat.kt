// Stand-in for Fotoapparat's Fotoapparat (Fotoapparat is not served by the registry): drives the platform camera
// (android.hardware.Camera). start() opens the camera the lens selector picks and shows its preview in the
// CameraView; stop() releases it; updateConfiguration switches the flash mode (torch/off). A camera that is
// missing or fails to open is reported to cameraErrorCallback. Photos and frame processing are not offered.
@file:Suppress("DEPRECATION")

package io.fotoapparat

import android.content.Context
import android.hardware.Camera
import android.view.View
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.selector.LensPositionSelector
import io.fotoapparat.selector.back
import io.fotoapparat.view.CameraView

/**
 * The scaleType and focusView arguments are stored but never used here, whereas Fotoapparat
 * applies the scale type to the CameraView and uses the focus view for tap to focus.
 */
class Fotoapparat @JvmOverloads constructor(
    private val context: Context,
    private val view: CameraView,
    private val focusView: View? = null,
    private val lensPosition: LensPositionSelector = back(),
    private val scaleType: ScaleType = ScaleType.CenterCrop,
    private val cameraErrorCallback: (CameraException) -> Unit = {}
) {
    private var camera: Camera? = null

    fun start() {
        if (camera != null) return
        val byLens = LinkedHashMap<LensPosition, Int>()
        for (cameraId in 0 until Camera.getNumberOfCameras()) {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(cameraId, info)
            val lens = if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) LensPosition.Front else LensPosition.Back
            byLens.putIfAbsent(lens, cameraId)
        }
        val id = lensPosition(byLens.keys)?.let { byLens[it] }
        if (id == null) {
            cameraErrorCallback(CameraException("No camera for the requested lens position"))
            return
        }
        // The camera is opened and configured on the calling thread, unlike Fotoapparat, which
        // runs its camera work on its own background executor.
        val opened = try {
            Camera.open(id)
        } catch (e: RuntimeException) {
            cameraErrorCallback(CameraException("Failed to open camera $id", e))
            return
        }
        camera = opened
        view.whenSurfaceReady { surface ->
            try {
                camera?.apply {
                    setPreviewTexture(surface)
                    startPreview()
                }
            } catch (e: Exception) {
                cameraErrorCallback(CameraException("Failed to start the camera preview", e))
            }
        }
    }

    fun stop() {
        view.cancelPending()
        camera?.let {
            try {
                it.stopPreview()
            } catch (e: RuntimeException) {
                // The preview may not have started.
            }
            it.release()
        }
        camera = null
    }

    fun updateConfiguration(newConfiguration: UpdateConfiguration) {
        val selector = newConfiguration.flashMode ?: return
        val cam = camera ?: return
        try {
            val parameters = cam.parameters
            val supported = parameters.supportedFlashModes.orEmpty().mapNotNull { toFlash(it) }
            val flash = selector(supported) ?: return
            parameters.flashMode = toMode(flash)
            cam.parameters = parameters
        } catch (e: RuntimeException) {
            cameraErrorCallback(CameraException("Failed to update the camera configuration", e))
        }
    }

    private fun toFlash(mode: String): Flash? = when (mode) {
        Camera.Parameters.FLASH_MODE_OFF -> Flash.Off
        Camera.Parameters.FLASH_MODE_ON -> Flash.On
        Camera.Parameters.FLASH_MODE_AUTO -> Flash.Auto
        Camera.Parameters.FLASH_MODE_RED_EYE -> Flash.AutoRedEye
        Camera.Parameters.FLASH_MODE_TORCH -> Flash.Torch
        else -> null
    }

    private fun toMode(flash: Flash): String = when (flash) {
        Flash.Off -> Camera.Parameters.FLASH_MODE_OFF
        Flash.On -> Camera.Parameters.FLASH_MODE_ON
        Flash.Auto -> Camera.Parameters.FLASH_MODE_AUTO
        Flash.AutoRedEye -> Camera.Parameters.FLASH_MODE_RED_EYE
        Flash.Torch -> Camera.Parameters.FLASH_MODE_TORCH
    }
}

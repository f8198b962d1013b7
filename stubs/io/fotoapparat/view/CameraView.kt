// Stand-in for Fotoapparat's CameraView (Fotoapparat is not served by the registry): a FrameLayout holding the
// TextureView the preview is drawn on.
package io.fotoapparat.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView
import android.widget.FrameLayout

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textureView = TextureView(context)
    private var pending: ((SurfaceTexture) -> Unit)? = null

    init {
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                pending?.invoke(surface)
                pending = null
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) = Unit

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
        }
    }

    /** Calls [block] with the preview surface now, or once it is available. */
    internal fun whenSurfaceReady(block: (SurfaceTexture) -> Unit) {
        val surface = textureView.surfaceTexture
        if (surface != null) block(surface) else pending = block
    }

    internal fun cancelPending() {
        pending = null
    }
}

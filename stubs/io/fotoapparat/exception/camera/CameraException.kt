// Stand-in for Fotoapparat's CameraException (Fotoapparat is not served by the registry): a camera that could not
// be opened or driven.
package io.fotoapparat.exception.camera

class CameraException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)

// Stand-in for Fotoapparat's LensPosition (Fotoapparat is not served by the registry): which way a camera faces.
package io.fotoapparat.characteristic

sealed class LensPosition {
    object Front : LensPosition()
    object Back : LensPosition()
    object External : LensPosition()
}

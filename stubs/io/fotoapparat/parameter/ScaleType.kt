// Stand-in for Fotoapparat's ScaleType (Fotoapparat is not served by the registry): how the preview fills its
// view.
package io.fotoapparat.parameter

sealed class ScaleType {
    object CenterCrop : ScaleType()
    object CenterInside : ScaleType()
}

// Stand-in for Fotoapparat's UpdateConfiguration (Fotoapparat is not served by the registry): the camera settings
// to change while it runs; null leaves a setting as it is.
package io.fotoapparat.configuration

import io.fotoapparat.selector.FlashSelector

data class UpdateConfiguration(
    val flashMode: FlashSelector? = null
)

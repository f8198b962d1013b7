// Stand-in for Fotoapparat's lens and flash selectors (Fotoapparat is not served by the registry): each picks its
// value from those a camera offers, or null when the camera lacks it.
package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.parameter.Flash

typealias LensPositionSelector = Iterable<LensPosition>.() -> LensPosition?

typealias FlashSelector = Iterable<Flash>.() -> Flash?

fun back(): LensPositionSelector = { firstOrNull { it == LensPosition.Back } }

fun front(): LensPositionSelector = { firstOrNull { it == LensPosition.Front } }

fun torch(): FlashSelector = { firstOrNull { it == Flash.Torch } }

fun off(): FlashSelector = { firstOrNull { it == Flash.Off } }

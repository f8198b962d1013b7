/*
 * Declares an empty internal class in this package that holds no data.
 */
package com.selvifen.antispamlib.callmonitor.utils

internal /* synthetic */ class SimSlotDetectorExternalSyntheticApiModelOutline5

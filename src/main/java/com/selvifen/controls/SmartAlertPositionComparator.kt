/*
 * Orders SmartAlert items by ascending position, counting a null position as 0.
 */
package com.selvifen.controls

import com.selvifen.datamodels.SmartAlert

internal class SmartAlertPositionComparator : Comparator<SmartAlert> {
    override fun compare(o1: SmartAlert, o2: SmartAlert): Int {
        return compareValues((o1.position ?: 0), (o2.position ?: 0))
    }
}

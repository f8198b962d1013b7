package com.selvifen.modules.activepacks

import com.selvifen.datamodels.PackagesList

import kotlin.comparisons.compareValues

/**
 * A comparator is used to compare the [PackagesList] based on [PackagesList.isActivePack]
 */
class ActivePackDescendingComparator : Comparator<PackagesList> {
    /**
     * Arguments are swapped, so higher isActivePack values sort first.
     */
    override fun compare(o1: PackagesList, o2: PackagesList) = compareValues(o2.isActivePack, o1.isActivePack)
}

/*
 * Orders packs descending for the "other options" filter, as the mirror of the ascending
 * comparator. Both packs are reduced to one key, either the tariff or the parsed quota, and the
 * mapping field is read again on every compare.
 */
package com.selvifen.modules.buy

import com.selvifen.dataclass.CommercialPackage
import kotlin.comparisons.compareValues
import kotlin.jvm.internal.Ref

/**
 * Descending order by tariff when the mapping field is "TARIFF", otherwise by total data quota.
 */
class PacksListFragmentFilterByOtherOptionsDescComparator<T>(val mappingField: Ref.ObjectRef<Any?>) :
    Comparator<T> {

    override fun compare(a: T, b: T): Int {
        // Passing b's key first reverses compareValues, so the larger value sorts first.
        return compareValues(
            b.let {
                val ba = b as CommercialPackage
                // A blank, "0" or non-numeric quota counts as 0.0, so such packs sort last when
                // ordering by quota.
                val bv =
                    ba.commercialAttribute?.totalDataQuota?.trim()?.takeIf { it.isNotEmpty() && it != "0" }
                        ?.toDoubleOrNull() ?: 0.0
                if ((mappingField.element as String?).equals("TARIFF", true)) ba.tariff else bv
            },
            a.let {
                val aa = a as CommercialPackage
                val av =
                    aa.commercialAttribute?.totalDataQuota?.trim()?.takeIf { it.isNotEmpty() && it != "0" }
                        ?.toDoubleOrNull() ?: 0.0
                // The "TARIFF" match ignores case. Any other or null mapping value selects the
                // quota.
                if ((mappingField.element as String?).equals(
                        "TARIFF",
                        true
                    )
                ) aa.tariff else av
            }
        )
    }
}

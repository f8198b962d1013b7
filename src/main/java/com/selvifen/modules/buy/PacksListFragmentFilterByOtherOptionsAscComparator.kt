/*
 * Orders packs ascending for the "other options" filter. The mapping field is read on every
 * compare, so changing its element changes the ordering the next time a sort runs.
 */
package com.selvifen.modules.buy

import com.selvifen.dataclass.CommercialPackage
import kotlin.comparisons.compareValues
import kotlin.jvm.internal.Ref

/**
 * Ascending order by tariff when the mapping field is "TARIFF", otherwise by total data quota.
 */
class PacksListFragmentFilterByOtherOptionsAscComparator<T>(val mappingField: Ref.ObjectRef<Any?>) :
    Comparator<T> {

    override fun compare(a: T, b: T): Int {
        val aa = a as CommercialPackage
        // A quota that is blank, exactly "0" or not a number becomes 0.0, so " 1.5 " gives 1.5 and
        // "abc" gives 0.0.
        val av = aa.commercialAttribute?.totalDataQuota?.trim()?.takeIf {
            it.isNotEmpty() && it != "0"
        }?.toDoubleOrNull() ?: 0.0
        // The "TARIFF" match ignores case, and a null mapping field sorts by quota.
        return compareValues(
            if ((mappingField.element as String?).equals("TARIFF", true)) aa.tariff else av,
            b.let {
                val ba = b as CommercialPackage
                val bv =
                    ba.commercialAttribute?.totalDataQuota?.trim()?.takeIf { it.isNotEmpty() && it != "0" }
                        ?.toDoubleOrNull() ?: 0.0
                if ((mappingField.element as String?).equals("TARIFF", true)) ba.tariff else bv
            }
        )
    }
}

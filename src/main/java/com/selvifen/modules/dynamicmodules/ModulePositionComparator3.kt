/*
 * Ranks Modules by position, ascending: positions 2 and 5 give a negative result, which keeps 2
 * first.
 */
package com.selvifen.modules.dynamicmodules

import com.selvifen.dataclass.Module
import java.util.Comparator

class ModulePositionComparator3 : Comparator<Module> {
    override fun compare(first: Module, second: Module): Int = compareValues(first.position, second.position)
}
